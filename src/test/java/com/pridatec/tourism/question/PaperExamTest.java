/*
 * Robolectric tests of the timed exam mode, opened from the 导游资格考试题库 course in setUp. exam opens a
 * paper in exam mode and returns its PaperActivity, so a test can change its timeTotal. runFor
 * lets real time pass alongside the driver because the countdown runs on a java.util.Timer.
 * question reads a page's title and option texts, dropping letter labels. leaveTo backs out to the
 * main screen and opens a tab. Answers are looked up by title through Pages.RIGHT, since question
 * order can change between runs.
 */
package com.pridatec.tourism.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.MainActivity;
import com.pridatec.tourism.activity.question.PaperActivity;
import com.pridatec.tourism.activity.question.PaperStatisActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Timed exams: shuffling, the countdown, submitting by hand or at time-up, the result, redo and review. */
@RunWith(RobolectricTestRunner.class)
public class PaperExamTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        app.signIn("13800000000", "123456");
        app.tap("题库");
        app.tap("导游资格考试题库");
    }

    private PaperActivity exam(String paper) {
        app.tap(paper);
        app.tap("考试模式");
        return app.top(PaperActivity.class);
    }

    /** Lets real time run too (the countdown is a java.util.Timer); stops early at the screen. */
    private boolean runFor(long ms, Class<?> until, String watch) throws InterruptedException {
        // Each round sleeps 100 ms of real time for the Timer thread, then advances the driver by
        // 100 ms so its posts reach the views. seen records whether watch was shown at any poll.
        boolean seen = false;
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end && !until.isInstance(app.top())) {
            Thread.sleep(100);
            app.waitFor(100);
            seen |= app.texts().contains(watch);
        }
        return seen;
    }

    /** Page n's title and option texts, without the letters. */
    private List<String> question(int n) {
        List<String> q = new ArrayList<>();
        q.add(Pages.title(app, n));
        for (String s : AppDriver.texts(Pages.page(app, n).findViewById(R.id.recy_answer))) {
            // Drops single letters A to T, the option labels, so the comparison does not depend on
            // lettering.
            if (!s.matches("[A-T]")) {
                q.add(s);
            }
        }
        return q;
    }

    private void leaveTo(String where) {
        // Taps the back arrow until MainActivity is on top, however many screens are open.
        while (!(app.top() instanceof MainActivity)) {
            app.tap("iv_title_left");
        }
        app.tap(where);
    }

    @Test
    public void takeAShuffledExamSubmitAndReview() throws InterruptedException {
        exam("导游基础知识模拟卷一");
        List<List<String>> seen = new ArrayList<>();
        for (int n = 1; n <= 4; n++) {
            seen.add(question(n));
            // Looked up by the shown title, since the exam may deal the questions in any order.
            List<String> right = Pages.RIGHT.get(Pages.title(app, n));
            Pages.answerRight(app, n);
            // Only single-answer questions get the chosen-row colour checked.
            if (right.size() == 1) {
                assertEquals(0xff4c9ff8, Pages.colour(app, n, right.get(0)));
            }
            // Submitting after one answer warns about unanswered questions; cancelling keeps the
            // exam open.
            if (n == 1) {
                app.tap("tv_submit");
                assertTrue(app.texts().contains("您还有题目尚未完成"));
                app.tap("取消");
            }
        }
        assertEquals("当前是最后一道题", app.toast());
        // The paper's questions and options in their unshuffled order; the dealt pages must differ
        // from it.
        assertNotEquals(Arrays.asList(Arrays.asList("导游证的有效期为几年？", "一年", "两年", "三年", "五年"),
                Arrays.asList("导游可以私自增加购物点。", "正确", "错误"),
                Arrays.asList("游客突发疾病时，导游应首先：", "继续行程", "拨打急救电话并报告旅行社", "让游客自行处理"),
                Arrays.asList("带团前的准备工作包括：", "核对接待计划", "准备导游旗", "了解团队情况", "收取小费")), seen);
        // Void.class can never be on top, so this always waits the full 1.5 s, moving the
        // countdown off its starting value.
        runFor(1500, Void.class, "");
        assertNotEquals("30'00", ((TextView) Pages.page(app, 4).findViewById(R.id.tv_time)).getText().toString());
        app.tap("tv_submit");
        assertTrue(app.texts().contains("您已作答完成"));
        app.tap("交卷");
        app.top(PaperStatisActivity.class);
        // A 4-question paper answered right throughout shows 4 and 100%.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("答题统计", "4", "100%", "用时")));
        app.tap("查看解析");
        app.top(PaperActivity.class);
        // Review mode hides the tab row.
        assertEquals(View.GONE, app.top().findViewById(R.id.ll_tab).getVisibility());
        assertTrue(AppDriver.texts(Pages.page(app, 4)).contains("答案解析"));
        // In review the right option takes a different colour from the one the exam used.
        assertEquals(0xff14d112, Pages.colour(app, 4, Pages.RIGHT.get(Pages.title(app, 4)).get(0)));
        app.tap("iv_right");
        assertEquals(R.drawable.sc, shadowOf(((ImageView) app.find("iv_right")).getDrawable()).getCreatedFromResId());
        leaveTo("导游资格考试题库");
        // Progress records all 4 questions of the paper as done.
        assertTrue(app.texts().contains("4/4题"));
    }

    @Test
    public void timeUpSubmitsAutomaticallyAndRedoStartsAgain() throws InterruptedException {
        PaperActivity paper = exam("导游政策法规练习");
        // This paper's first page is checked in a fixed order, option by option.
        assertEquals(Arrays.asList("《旅游法》自哪一年起施行？", "2009年", "2013年", "2016年"), question(1));
        Pages.answer(app, 1, "2013年");
        Pages.answer(app, 2, "错误");
        assertEquals("导游在执业过程中应当佩戴：", Pages.title(app, 3));
        // The public timeTotal field is set to 2 so the countdown runs out within the 8 s that
        // runFor allows.
        paper.timeTotal = 2;
        // True only if the time-up notice appeared before the statistics screen opened.
        assertTrue(runFor(8000, PaperStatisActivity.class, "考试时间到"));
        app.top(PaperStatisActivity.class);
        // 3 questions, 1 right, so 33%; the time shown is 20分0秒.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("3", "1", "33%", "20分0秒")));
        app.tap("重新答题");
        // Redo opens a new PaperActivity with its countdown back at 20'00.
        assertNotEquals(paper, app.top(PaperActivity.class));
        assertTrue(app.texts().containsAll(Arrays.asList("20'00", "确定")));
        leaveTo("导游资格考试题库");
        // Only the two answered questions count toward progress.
        assertTrue(app.texts().contains("2/3题"));
    }

    @Test
    public void onlyExactAnswersScoreAndWrongOnesGoToTheWrongBook() {
        exam("导游基础知识模拟卷一");
        // The expected background of each answer-grid cell, filled in as each question is handled.
        int[] cells = new int[4];
        for (int n = 1; n <= 4; n++) {
            String title = Pages.title(app, n);
            if (title.startsWith("导游证")) {
                Pages.answer(app, n, "三年");
                cells[n - 1] = R.drawable.bg_answer_2;
            } else if (title.startsWith("导游可以")) {
                Pages.answer(app, n, "正确");
                cells[n - 1] = R.drawable.bg_answer_err;
            } else if (title.startsWith("带团前")) {
                // Two of the three right options count as a wrong answer, the same as an outright
                // wrong pick.
                Pages.answer(app, n, "核对接待计划", "准备导游旗");
                cells[n - 1] = R.drawable.bg_answer_err;
            } else {
                app.tap("iv_catalog");
                // A skipped question is left by jumping through the catalog to the next number, or
                // to its own number when it is the last.
                app.tap(String.valueOf(n + 1 > 4 ? n : n + 1));
                cells[n - 1] = R.drawable.bg_answer_normal;
            }
        }
        app.tap("tv_submit");
        app.tap("交卷");
        // 4 questions with 1 right gives 25%.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("4", "1", "25%")));
        RecyclerView grid = (RecyclerView) app.find("recy_cata");
        for (int n = 0; n < 4; n++) {
            View cell = grid.getChildAt(n).findViewById(R.id.tv_cata);
            assertEquals("cell " + (n + 1), cells[n], shadowOf(cell.getBackground()).getCreatedFromResId());
        }
        leaveTo("错题本");
        // The wrong book gets the wrong and the partial answers, 2 in all; the skipped question is
        // not added.
        assertEquals("2", ((TextView) app.find("tv_num")).getText().toString());
    }
}
