package com.pridatec.tourism.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.MainActivity;
import com.pridatec.tourism.activity.question.CollectionActivity;
import com.pridatec.tourism.activity.question.QuestionActivity;
import com.pridatec.tourism.activity.question.QuestionSectionActivity;
import com.pridatec.tourism.activity.question.WrongBookActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wrong-question book and the collected questions, and practising them. */
@RunWith(RobolectricTestRunner.class)
public class WrongBookCollectionTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        // Every test starts signed in and on the 题库 tab, so each helper below starts from the
        // bank's course list.
        app.signIn("13800000000", "123456");
        app.tap("题库");
    }

    /** Practises the first paper of the exam course, answering its first two questions wrong. */
    private void practiseTwoWrong() {
        // Answers 一年 on question 1 and 正确 on question 2; the tests treat both as wrong, which
        // wrongBookPractise… confirms by asserting a count of 2 and a progress of 0/2题.
        app.tap("导游资格考试题库");
        app.tap("导游基础知识模拟卷一");
        app.tap("练习模式");
        Pages.answer(app, 1, "一年");
        // The next arrow is looked up inside page 1's view, so the tap hits the arrow of the
        // question just answered.
        app.tap(Pages.page(app, 1).findViewById(R.id.tv_question_next));
        Pages.answer(app, 2, "正确");
        toBank();
    }

    private void toBank() {
        // Each tap on the title bar's left arrow closes one screen, so the loop works from any
        // depth; it stops only once MainActivity is on top.
        while (!(app.top() instanceof MainActivity)) {
            app.tap("iv_title_left");
        }
    }

    /**
     * Reads tv_num on whichever screen is on top; the wrong book and the collection both show
     * their question count there.
     */
    private String count() {
        return ((TextView) app.find("tv_num")).getText().toString();
    }

    /**
     * Runs from the wrong book or the collection list: the course opens QuestionSectionActivity,
     * whose texts must include the 错题本 header and the paper, and the paper opens QuestionActivity
     * with only the listed questions.
     */
    private void practiseWrongPaper() {
        app.tap("导游资格考试题库");
        app.top(QuestionSectionActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("错题本", "导游基础知识模拟卷一")));
        app.tap("导游基础知识模拟卷一");
        app.top(QuestionActivity.class);
    }

    @Test
    public void wrongBookPractiseRemovesRightAnswersWhenAutoRemoveIsOn() throws Exception {
        practiseTwoWrong();
        app.tap("错题本");
        app.top(WrongBookActivity.class);
        assertEquals("2", count());
        assertTrue(app.texts().containsAll(Arrays.asList("导游资格考试题库", "0/2题")));
        app.tap("cb_remove");
        // The checkbox is stored on the account, so getUserInfo's remove flag must read "1" right
        // after the tap.
        assertEquals("1", Pages.call("getUserInfo").getAsJsonObject("data").get("remove").getAsString());
        practiseWrongPaper();
        assertTrue(app.texts().contains("/2"));
        Pages.answer(app, 1, "三年");
        app.tap(Pages.page(app, 1).findViewById(R.id.tv_question_next));
        Pages.answer(app, 2, "正确");
        // Two back taps close the question page and the section page, landing on
        // WrongBookActivity, which the next line asserts.
        app.tap("iv_title_left");
        app.tap("iv_title_left");
        app.top(WrongBookActivity.class);
        assertEquals("1", count());
        assertTrue(app.texts().contains("1/1题"));
    }

    @Test
    public void withoutAutoRemoveRightAnswersStayAndBackModeIsSaved() throws Exception {
        practiseTwoWrong();
        app.tap("错题本");
        practiseWrongPaper();
        Pages.answer(app, 1, "三年");
        app.tap("iv_title_left");
        app.tap("iv_title_left");
        assertEquals("2", count());
        assertTrue(app.texts().contains("1/2题"));
        app.tap("cb_back");
        assertEquals("1", Pages.call("getUserInfo").getAsJsonObject("data").get("back_model").getAsString());
        practiseWrongPaper();
        assertTrue(AppDriver.texts(Pages.page(app, 2)).contains("正确答案："));
    }

    private boolean checked(String id) {
        return ((CheckBox) app.find(id)).isChecked();
    }

    @Test
    public void modeBoxesGoBackWhenTheChangeFails() {
        backend.Backend.failCalls("changeModel");
        app.tap("错题本");
        app.tap("cb_back");
        app.tap("cb_remove");
        assertFalse(checked("cb_back") || checked("cb_remove"));
        // Back returns to the bank tab, where 我的收藏 is found.
        app.back();
        app.tap("我的收藏");
        app.tap("cb_back");
        assertFalse(checked("cb_back"));
    }

    @Test
    public void collectedQuestionsAreListedAndPractised() throws Exception {
        app.tap("导游资格考试题库");
        app.tap("导游基础知识模拟卷一");
        app.tap("练习模式");
        app.tap("iv_collection");
        Pages.answer(app, 1, "三年");
        app.tap(Pages.page(app, 1).findViewById(R.id.tv_question_next));
        app.tap("iv_collection");
        app.tap("iv_collection");
        toBank();
        app.tap("我的收藏");
        app.top(CollectionActivity.class);
        assertEquals("1", count());
        app.tap("导游资格考试题库");
        assertTrue(app.texts().containsAll(Arrays.asList("导游基础知识模拟卷一", "1/1题")));
        app.tap("导游基础知识模拟卷一");
        app.top(QuestionActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("/1", "1.导游证的有效期为几年？")));
        Pages.answer(app, 1, "两年");
        app.tap("iv_collection");
        app.tap("iv_title_left");
        assertEquals("0", count());
        assertTrue(app.texts().contains("暂无收藏"));
        app.tap("cb_back");
        assertEquals("1", Pages.call("getUserInfo").getAsJsonObject("data").get("back_model").getAsString());
    }
}
