/*
 * Covers the home tab as a guest, started through HomeSteps.guest: its lists, the banner's images
 * and auto-advance, reloading after the served content changes, the section tabs, the city label,
 * and the main screen's tabs and exit. Lists are read as on-screen text through AppDriver.texts,
 * titles and label. The class runs with native graphics, so the banner's bitmaps carry real pixels
 * that the test can read.
 */
package com.pridatec.tourism.home;

import static com.pridatec.tourism.home.HomeSteps.guest;
import static com.pridatec.tourism.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridatec.mclibrary.utils.SPUtils;
import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.CityChooseActivity;
import com.pridatec.tourism.activity.MainActivity;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The home tab, its section tabs, the city, and the main screen's tabs and exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    private String label(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void homePageShowsBannerRecommendedAndSectionsAndReloadsOnPull() throws Exception {
        guest(app);
        // The recommended rows alternate name and price, and a free course shows a word where
        // other courses show an amount.
        assertEquals(Arrays.asList("导游讲解技巧入门", "免费", "景区服务礼仪", "￥99.00", "酒店前台实务", "￥199.00"), texts(app.find("recy_recommend")));
        assertEquals(Arrays.asList("导游讲解技巧入门", "景区服务礼仪", "导游资格考试题库", "旅游服务套餐", "导游带团线下实训"),
                titles("recy_occu"));
        assertEquals(Arrays.asList("酒店前台实务", "客房服务标准", "酒店礼仪线下工作坊"), titles("recy_hotel"));
        assertEquals("导游服务", label("tv_question_title"));
        assertEquals("酒店服务", label("tv_course_title"));

        ViewGroup banner = (ViewGroup) app.find("banner");
        // The banner holds its pages in child 0 and its dots in child 1, the same layout
        // selectedDot relies on.
        ViewGroup pages = (ViewGroup) banner.getChildAt(0);
        // The stand-in's banner1-3 are solid blue, orange and green.
        Set<String> images = new TreeSet<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Only the top-left pixel is read, since each banner image is one colour.
            int p = app.picture((ImageView) pages.getChildAt(i)).getPixel(0, 0);
            // Red above blue means orange; otherwise green above blue means green; anything else
            // is blue. For example (0, 0, 255) fails both tests and becomes blue. The TreeSet
            // sorts the names, so page order does not matter.
            images.add(Color.red(p) > Color.blue(p) ? "orange" : Color.green(p) > Color.blue(p) ? "green" : "blue");
        }
        assertEquals("[blue, green, orange]", images.toString());
        assertEquals(0, selectedDot(banner));
        // After 4000 ms the banner has advanced by one page on its own.
        app.waitFor(4000);
        assertEquals(1, selectedDot(banner));

        // The fourth course becomes recommended, and only a reload from the pull on sc_view can
        // put its name into the recommended list.
        HomeSteps.serve(d -> d.getAsJsonArray("courses").get(3).getAsJsonObject().addProperty("is_recommend", 1));
        app.pull("sc_view");
        assertTrue(texts(app.find("recy_recommend")).contains("导游资格考试题库"));
    }

    /** Which of the banner's dots is the current page's. */
    private int selectedDot(ViewGroup banner) {
        ViewGroup dots = (ViewGroup) banner.getChildAt(1);
        assertEquals(3, dots.getChildCount());
        for (int i = 0; i < dots.getChildCount(); i++) {
            ImageView dot = (ImageView) dots.getChildAt(i);
            if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.dot_home_select) {
                return i;
            }
        }
        // Returns -1 when no dot uses the selected drawable, so the caller's assertEquals fails.
        return -1;
    }

    /** The course names of a list (its rows' tv_title). */
    private List<String> titles(String list) {
        List<String> out = new ArrayList<>();
        ViewGroup g = (ViewGroup) app.find(list);
        for (int i = 0; i < g.getChildCount(); i++) {
            // Reads only the rows currently laid out as children, which is every row for these
            // short lists.
            out.add(((TextView) g.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    @Test
    public void sectionTabsFilterTheirOwnSection() {
        guest(app);
        app.tap("带团实务");
        // A tab filters only its own section: here the guide list changes while the hotel list
        // keeps all three rows.
        assertEquals(Arrays.asList("景区服务礼仪", "导游资格考试题库", "导游带团线下实训"), titles("recy_occu"));
        assertEquals(Arrays.asList("酒店前台实务", "客房服务标准", "酒店礼仪线下工作坊"), titles("recy_hotel"));
        app.tap("客房服务");
        assertEquals(Arrays.asList("客房服务标准"), titles("recy_hotel"));
        assertEquals(Arrays.asList("景区服务礼仪", "导游资格考试题库", "导游带团线下实训"), titles("recy_occu"));
        app.tap("讲解技巧");
        assertEquals(Arrays.asList("导游讲解技巧入门", "旅游服务套餐"), titles("recy_occu"));
    }

    @Test
    public void cityShowsTheFixUnlessOneWasChosen() {
        guest(app);
        assertEquals("全国", label("tv_address"));

        // Without the permission the label shows the country-wide default; once coarse location is
        // granted, a new guest start shows the located city.
        app.grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        guest(app);
        assertEquals("北京市", label("tv_address"));

        app.tap("tv_address");
        app.top(CityChooseActivity.class);
        assertEquals(Arrays.asList("城市选择", "B", "北京", "C", "成都", "重庆"), app.texts().subList(0, 6));
        View bar = ((ViewGroup) app.find("ll_city_sidebar")).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // Taken as seven equal letter slots, 6.5 / 7 of the height is the middle of the seventh;
        // e.g. a height of 700 gives y = 650, which must select X.
        float y = bar.getHeight() * 6.5f / 7;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        app.settle();
        assertEquals("X", label("tv_city_letter"));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        app.settle();
        // Releasing on X scrolls the list past B, so Beijing is no longer among the shown texts.
        assertFalse(app.texts().contains("北京"));
        app.tap("厦门");

        app.top(MainActivity.class);
        assertEquals("厦门", label("tv_address"));
        // The choice is saved under "cityName", which is why the next guest start still shows it.
        assertEquals("厦门", SPUtils.getString(app.top(), "cityName", ""));
        guest(app);
        assertEquals("厦门", label("tv_address"));
    }

    @Test
    public void tabsKeepTheirPagesAndBackTwiceWithinTwoSecondsExits() throws InterruptedException {
        guest(app);
        app.tap("带团实务");
        app.tap("iv_question");
        assertTrue(app.texts().contains("错题本"));
        // The tab being shown is disabled, so tapping it again does nothing.
        assertFalse(app.find("iv_question").isEnabled());
        app.tap("iv_home");
        assertEquals(Arrays.asList("景区服务礼仪", "导游资格考试题库", "导游带团线下实训"), titles("recy_occu"));

        app.back();
        assertEquals("再按一次退出程序", app.toast());
        Thread.sleep(2100); // the app reads the wall clock
        app.back();
        // Waiting past two seconds means the second back starts a new window and shows the toast
        // again rather than exiting, giving two toasts.
        assertEquals(2, ShadowToast.shownToastCount());
        app.top(MainActivity.class);
        // Turns System.exit into an exception the test can catch; the empty checkPermission allows
        // everything else, including setting the manager back to null.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            app.back();
            fail("no exit");
        } catch (SecurityException e) {
            // The third back falls within two seconds of the second, so the app exits with status
            // 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so later tests run without the exit trap.
            System.setSecurityManager(null);
        }
    }
}
