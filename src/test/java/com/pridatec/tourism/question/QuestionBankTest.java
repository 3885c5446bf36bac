/*
 * Robolectric tests of the question bank tab: course and paper lists with progress counts, the
 * mode dialog, practice with its statistics, the practice settings, collecting, correcting and
 * sharing a question, and random practice. Each test signs in and opens 题库 in setUp, and the paper
 * tests open 导游基础知识模拟卷一 through openPaper. Pages finds pages and options in the pager and holds
 * the right options by title. Progress is checked by backing out to the main screen and reopening
 * the course.
 */
package com.pridatec.tourism.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.MainActivity;
import com.pridatec.tourism.activity.question.AnswerStatisActivity;
import com.pridatec.tourism.activity.question.PaperActivity;
import com.pridatec.tourism.activity.question.QuestionActivity;
import com.pridatec.tourism.activity.question.QuestionCorrectionActivity;
import com.pridatec.tourism.activity.question.QuestionSectionActivity;
import com.pridatec.tourism.base.App;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The question bank's courses and papers, the mode chooser, practice and random practice. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        app.signIn("13800000000", "123456");
        app.tap("题库");
    }

    /**
     * Always the same course and paper; mode is the text tapped in the mode dialog.
     */
    private void openPaper(String mode) {
        app.tap("导游资格考试题库");
        app.tap("导游基础知识模拟卷一");
        app.tap(mode);
    }

    /**
     * Stops at MainActivity; unlike leaveTo in the exam tests, it taps nothing after.
     */
    private void backToBank() {
        while (!(app.top() instanceof MainActivity)) {
            app.tap("iv_title_left");
        }
    }

    @Test
    public void coursesAndTheirPapersShowProgress() {
        List<String> texts = app.texts();
        // 0/7 for the course is the sum of its two papers, 4 and 3 questions.
        assertTrue(texts.containsAll(Arrays.asList("导游讲解技巧入门", "0/3题", "导游资格考试题库", "0/7题")));
        app.tap("导游资格考试题库");
        app.top(QuestionSectionActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("题库", "导游基础知识模拟卷一", "0/4题", "导游政策法规练习", "0/3题")));
    }

    @Test
    public void modeDialogOpensPracticeRecitingOrExam() {
        openPaper("练习模式");
        app.top(QuestionActivity.class);
        assertTrue(AppDriver.texts(Pages.page(app, 1)).contains("确定"));
        app.back();
        app.tap("导游基础知识模拟卷一");
        app.tap("背题模式");
        List<String> recite = AppDriver.texts(Pages.page(app, 1));
        // Recite mode shows the answer at once: a 下一题 button and the right letter C.
        assertTrue(recite.toString(), recite.contains("下一题") && recite.contains("正确答案：") && recite.contains("C"));
        app.back();
        app.tap("导游基础知识模拟卷一");
        app.tap("考试模式");
        app.top(PaperActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("导游基础知识模拟卷一", "30'00", "交卷")));
    }

    @Test
    public void practiseRecordsEachAnswerAndEndsInStatistics() {
        openPaper("练习模式");
        // No option picked: the confirm is refused with a toast.
        Pages.answer(app, 1);
        assertEquals("请选择答案", app.toast());
        Pages.answer(app, 1, "三年");
        List<String> first = AppDriver.texts(Pages.page(app, 1));
        // A right answer reveals the right and chosen letters, the explanation and a 下一题 button.
        assertTrue(first.toString(), first.containsAll(Arrays.asList("正确答案：", "C", "你的答案：", "下一题", "导游证有效期为三年。")));
        app.tap(Pages.page(app, 1).findViewById(R.id.tv_question_next));
        Pages.answer(app, 2, "正确");
        assertTrue(AppDriver.texts(Pages.page(app, 2)).containsAll(Arrays.asList("B", "A")));
        // The wrong choice and the right option get different fills.
        assertEquals(0xffea5214, Pages.colour(app, 2, "正确"));
        assertEquals(0xff14d112, Pages.colour(app, 2, "错误"));
        app.tap("iv_catalog");
        app.tap("4");
        // Catalog numbers are 1-based, pager items 0-based: question 4 is item 3.
        assertEquals(3, Pages.pager(app).getCurrentItem());
        Pages.answerRight(app, 4);
        app.tap(Pages.page(app, 4).findViewById(R.id.tv_question_next));
        // Confirming on the last question opens the statistics.
        app.top(AnswerStatisActivity.class);
        // 3 answered with 2 right is 66.7%, shown as 66%, so the figure is cut down rather than
        // rounded.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("3道", "66%")));
        app.tap("继续答题");
        app.tap(Pages.page(app, 4).findViewById(R.id.tv_question_next));
        // Back from the statistics on question 4, 下一题 only toasts that it is the last.
        assertEquals("当前是最后一道题", app.toast());
        backToBank();
        app.tap("导游资格考试题库");
        assertTrue(app.texts().contains("3/4题"));
    }

    @Test
    public void statisticsExitEndsThePractice() {
        openPaper("练习模式");
        app.tap("iv_catalog");
        app.tap("4");
        Pages.answer(app, 4, "收取小费");
        app.tap(Pages.page(app, 4).findViewById(R.id.tv_question_next));
        // A single wrong answer gives 1道 and 0%.
        assertTrue(app.texts().containsAll(Arrays.asList("1道", "0%")));
        app.tap("退出练习");
        app.top(QuestionSectionActivity.class);
    }

    @Test
    public void settingsSwitchReciteModeAndJumpAfterARightAnswer() {
        openPaper("练习模式");
        app.tap("iv_right");
        app.tap("背题模式");
        app.tap("tv_setting_ok");
        // Page 2 is one the pager already holds; it is redrawn in recite mode too.
        assertTrue(AppDriver.texts(Pages.page(app, 2)).contains("正确答案："));
        app.tap("iv_right");
        app.tap("背题模式");
        app.tap("答对自动跳到下一题");
        app.tap("tv_setting_ok");
        // The second save turns recite mode off again and turns the jump on.
        assertTrue(AppDriver.texts(Pages.page(app, 1)).contains("确定"));
        Pages.answer(app, 1, "一年");
        // A wrong answer does not jump; the pager stays on item 0.
        assertEquals(0, Pages.pager(app).getCurrentItem());
        app.tap(Pages.page(app, 1).findViewById(R.id.tv_question_next));
        Pages.answer(app, 2, "错误");
        // A right answer on question 2 moves straight to item 2.
        assertEquals(2, Pages.pager(app).getCurrentItem());
    }

    @Test
    public void reciteModeHidesTheChoiceMade() {
        openPaper("练习模式");
        Pages.answer(app, 1, "一年");
        assertTrue(AppDriver.texts(Pages.page(app, 1)).contains("你的答案："));
        app.tap("iv_right");
        app.tap("背题模式");
        app.tap("tv_setting_ok");
        List<String> recite = AppDriver.texts(Pages.page(app, 1));
        // Switching to recite mode after answering hides the answer already given.
        assertTrue(recite.toString(), recite.contains("正确答案：") && !recite.contains("你的答案："));
    }

    @Test
    public void settingsApplyWhenTheQuestionsDidNotLoad() {
        // With the paper's questions failing to load, the settings are still saved to App.
        backend.Backend.failCalls("getQuestionPaper");
        openPaper("练习模式");
        app.tap("iv_right");
        app.tap("背题模式");
        app.tap("tv_setting_ok");
        app.top(QuestionActivity.class);
        assertTrue(App.getInstance().getQuestionBack());
    }

    @Test
    public void collectReportAndShareAQuestion() {
        openPaper("练习模式");
        ImageView star = (ImageView) app.find("iv_collection");
        app.tap(star);
        assertEquals(R.drawable.sc, shadowOf(star.getDrawable()).getCreatedFromResId());
        app.tap(star);
        // A second tap takes the collection back off.
        assertEquals(R.drawable.sc_q, shadowOf(star.getDrawable()).getCreatedFromResId());

        app.tap("iv_right");
        app.tap("试题纠错");
        app.top(QuestionCorrectionActivity.class);
        app.tap("btn_submit");
        assertEquals("请输入纠错信息", app.toast());
        app.type("et_content", "选项有误");
        app.tap("btn_submit");
        assertEquals("提交成功，感谢您的纠错", app.toast());
        // 201 is the question_id stored for the first question.
        assertTrue(backend.Backend.stored("corrections").contains("\"question_id\":\"201\",\"content\":\"选项有误\""));
        app.top(QuestionActivity.class);

        app.tap("分享");
        assertTrue(app.texts().contains("分享到"));
        app.tap("微信");
        assertFalse(app.texts().contains("分享到"));
        // The share sheet closes and no error toast appears.
        assertNotEquals("分享参数错误，请重新尝试", app.toast());
    }

    @Test
    public void randomPracticeIsNotRecorded() {
        app.tap("随机练习");
        app.top(QuestionActivity.class);
        // Random practice counts out of 10 questions and hides the collection star.
        assertTrue(app.texts().containsAll(Arrays.asList("随机练习", "/10")));
        assertEquals(View.GONE, app.top().findViewById(R.id.iv_collection).getVisibility());
        // Options can be tapped by their letter as well as by their text.
        Pages.answer(app, 1, "A");
        assertTrue(AppDriver.texts(Pages.page(app, 1)).contains("下一题"));
        backToBank();
        app.tap("导游资格考试题库");
        // Random practice leaves the paper's progress at 0/4.
        assertTrue(app.texts().contains("0/4题"));
    }
}
