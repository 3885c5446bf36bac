/*
 * Runs the app under Robolectric through an AppDriver made anew for each test, and checks each
 * screen by the texts it shows. The stored flag isFirstLogin decides where the start goes: the
 * first test has the guide set it to false, and the other two tests set it to false themselves.
 */
package com.pridatec.tourism.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pridatec.mclibrary.utils.SPUtils;
import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.activity.login.GuideActivity;
import com.pridatec.tourism.activity.login.LoginSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the first-run guide, the login chooser and the four tabs of a guest. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @Test
    public void guideLeadsInOnceAndIsThenSkipped() {
        app.launch(GuideActivity.class);
        // Four passes (page 1 to 4), each one left swipe, before the button is tapped.
        for (int page = 1; page < 5; page++) {
            app.swipe("left");
        }
        app.tap("立即体验");
        app.top(LoginSelectActivity.class);
        assertEquals(1, app.stackSize());
        // The flag is read with a default of true, so this passes only if the guide stored false,
        // not if the key is missing.
        assertTrue(!SPUtils.getBoolean(app.top(), "isFirstLogin", true));

        app.launch(GuideActivity.class);
        app.top(LoginSelectActivity.class);
    }

    @Test
    public void guestBrowsesTheFourTabs() {
        SPUtils.saveBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "isFirstLogin", false);
        app.launch(GuideActivity.class);
        app.tap("随便看看");
        app.top(MainActivity.class);
        assertTrue(app.texts().contains("推荐课程"));
        app.tap("题库");
        assertTrue(app.texts().contains("错题本"));
        app.tap("发现");
        assertTrue(app.texts().contains("积分商城"));
        app.tap("我的");
        assertTrue(app.texts().contains("点击登录"));
        app.tap("首页");
        assertTrue(app.texts().contains("推荐课程"));
    }

    @Test
    public void recreatedMainScreenShowsOneTab() {
        SPUtils.saveBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "isFirstLogin", false);
        app.launch(GuideActivity.class);
        app.tap("随便看看");
        app.tap("发现");
        // After recreation the home text shows and the 发现 text does not, so the screen comes back
        // on its first tab rather than the one tapped last.
        app.top().recreate();
        app.settle();
        assertTrue(app.texts().contains("推荐课程"));
        assertFalse(app.texts().contains("积分商城"));
        app.tap("发现");
        assertTrue(app.texts().contains("积分商城"));
        assertFalse(app.texts().contains("推荐课程"));
    }
}
