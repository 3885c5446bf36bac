/*
 * Signs in as an account that is due the placement test and answers its four questions page by
 * page in the pager. It checks that an answer is required, that the last page's button reads
 * submit, and the level, score and text on the results screen. Finally it shows that a later
 * launch goes straight to the main screen.
 */
package com.pridatec.tourism.home;

import static com.pridatec.tourism.AppDriver.find;
import static com.pridatec.tourism.home.HomeSteps.pageWith;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.MainActivity;
import com.pridatec.tourism.activity.login.GuideActivity;
import com.pridatec.tourism.activity.measurement.MeasurementDetailsActivity;
import com.pridatec.tourism.activity.measurement.MeasurementPromptActivity;
import com.pridatec.tourism.activity.measurement.MeasurementResultsActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The placement test: due at start, taken a question a page, scored to a level. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    /** Chooses the option on its page (none when null) and taps that page's next button. */
    private void answer(ViewPager pager, String question, String option) {
        // Pages are found by their question text, not by pager position, and the option is then
        // looked up only within that page.
        View page = pageWith(pager, question);
        if (option != null) {
            app.tap(find(page, option));
        }
        app.tap(page.findViewById(R.id.tv_question_next));
    }

    @Test
    public void dueTestIsTakenAndScoredToALevel() {
        HomeSteps.signIn(app, "13900000001");
        app.top(MeasurementPromptActivity.class);
        app.tap("开始测评");
        ViewPager pager = (ViewPager) app.top(MeasurementDetailsActivity.class).findViewById(R.id.vp_answer);
        answer(pager, "1.Which greeting is polite for guests?", null);
        // Going on without an option shows the prompt and leaves the pager on page 0.
        assertEquals("请选择", app.toast());
        assertEquals(0, pager.getCurrentItem());
        answer(pager, "1.Which greeting is polite for guests?", "Welcome!");
        assertEquals(1, pager.getCurrentItem());
        answer(pager, "2.“景区” 的英文是：", "bus stop");
        answer(pager, "3.Please ___ your ticket.", "show");
        View last = pageWith(pager, "4.The museum ___ at 9 am.");
        // Only the last page's next button reads submit, and tapping it opens the results screen.
        assertEquals("提交", ((TextView) last.findViewById(R.id.tv_question_next)).getText().toString());
        answer(pager, "4.The museum ___ at 9 am.", "opens");

        app.top(MeasurementResultsActivity.class);
        // The results screen lists exactly these texts: its title, the level, the score 75 and the
        // remark.
        assertEquals(Arrays.asList("测评结果", "高级", "75", "表现优秀，可以直接学习专项课程。"), app.texts());
        app.tap("iv_title_left");
        app.top(MainActivity.class);
        // A fresh launch now skips the prompt and opens the main screen, so the finished test is
        // no longer due and the sign-in is kept.
        app.launch(GuideActivity.class);
        app.top(MainActivity.class);
    }
}
