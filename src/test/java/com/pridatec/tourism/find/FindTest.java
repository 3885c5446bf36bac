/*
 * Checks the find tab end to end as a signed-in user: the card banner and its dots, news, the
 * points shop, offline courses with class sign-in, rankings, and guest redirects to login. Each
 * test gets a fresh AppDriver from setUp and usually enters through find(), which signs in and
 * then taps the tab. Some tests change the backend before any screen loads, through
 * HomeSteps.serve, Backend.failCalls or App's listRows, so these calls must come before the taps
 * that load the lists.
 */
package com.pridatec.tourism.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.pridatec.mclibrary.activity.WebActivity;
import com.pridatec.mclibrary.utils.SPUtils;
import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.course.CourseMainActivity;
import com.pridatec.tourism.activity.find.InformationActivity;
import com.pridatec.tourism.activity.find.IntegralShopListActivity;
import com.pridatec.tourism.activity.find.OfflineCourseActivity;
import com.pridatec.tourism.activity.find.OfflineCourseDetailsActivity;
import com.pridatec.tourism.activity.find.RankActivity;
import com.pridatec.tourism.activity.login.GuideActivity;
import com.pridatec.tourism.activity.login.LoginSelectActivity;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.home.HomeSteps;

import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The find tab: cards, news, the points shop, offline courses and rankings. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    /**
     * Every account here uses the same password, so only the phone number varies between callers.
     */
    private void find(String tel) {
        app.signIn(tel, "123456");
        app.tap("发现");
    }

    /**
     * A dot counts as selected when its drawable was created from dot_find_select; i indexes the
     * children of ll_point_view, which are one dot per card.
     */
    private boolean dotSelected(int i) {
        ImageView dot = (ImageView) ((ViewGroup) app.find("ll_point_view")).getChildAt(i);
        return shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.dot_find_select;
    }

    @Test
    public void cardsScaleMoveTheDotAndOpenTheirPage() {
        find("13800000000");
        assertEquals(3, ((ViewGroup) app.find("ll_point_view")).getChildCount());
        assertTrue(dotSelected(0));
        RecyclerView cards = (RecyclerView) app.find("recy_banner");
        // The card behind the first is drawn at a smaller horizontal scale than the one in front.
        assertTrue(cards.getChildAt(1).getScaleX() < cards.getChildAt(0).getScaleX());
        cards.smoothScrollToPosition(1);
        // Gives the smooth scroll 1500 ms to finish, so the dot has moved by the time it is
        // checked.
        app.waitFor(1500);
        assertTrue(dotSelected(1) && !dotSelected(0));
        app.tap("服务之星");
        WebActivity web = app.top(WebActivity.class);
        assertTrue(app.texts().contains("服务之星"));
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/media/news2.html"));
    }

    @Test
    public void newsListOpensTheTappedItem() {
        find("13800000000");
        app.tap("全网资讯");
        app.top(InformationActivity.class);
        assertTrue(app.texts().containsAll(List.of("暑期旅游市场持续升温", "景区服务质量提升行动")));
        app.tap("导游资格考试报名开始");
        assertEquals("导游资格考试报名开始", app.top(WebActivity.class).getIntent().getStringExtra("title"));
    }

    @Test
    public void shopShowsMyPointsAndOpensTheCourse() {
        find("13800000000");
        app.tap("积分商城");
        app.top(IntegralShopListActivity.class);
        assertTrue(app.texts().containsAll(List.of("我的积分:120", "景区服务礼仪", "200积分")));
        app.tap("酒店前台实务");
        CourseMainActivity course = app.top(CourseMainActivity.class);
        // The course is passed to CourseMainActivity as a string extra, so the id is compared as
        // "3" and not as a number.
        assertEquals("3", course.getIntent().getStringExtra("id"));
        assertTrue(app.texts().contains("300积分"));
    }

    @Test
    public void offlineCourseSignInWhenEnrolledElseTheCoursePage() {
        find("13800000000");
        app.tap("线下课程");
        app.top(OfflineCourseActivity.class);
        assertTrue(app.texts().containsAll(List.of("线下报名", "导游带团线下实训", "酒店礼仪线下工作坊")));
        app.tap("导游带团线下实训");
        app.top(OfflineCourseDetailsActivity.class);
        assertTrue(app.texts().contains("西安市雁塔区旅游培训中心"));
        app.tap("联系客服");
        app.tap("签到");
        assertEquals("签到成功", app.toast());
        // A successful sign-in disables tv_class_buy, and reopening the same course shows the
        // signed-in label, so the state comes back from the server and not only from the screen.
        assertFalse(app.find("tv_class_buy").isEnabled());
        app.back();
        app.tap("导游带团线下实训");
        assertTrue(app.texts().contains("已签到"));
        app.back();
        // This second course has no enrolment for the account, so sign-in shows a prompt to enrol
        // and then opens the course page for id "8".
        app.tap("酒店礼仪线下工作坊");
        app.tap("签到");
        assertEquals("您还未报名该课程，请先报名", app.toast());
        assertEquals("8", app.top(CourseMainActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void myEnrolmentsListOnlyMine() {
        app.signIn("13800000000", "123456");
        app.tap("我的");
        app.tap("我的报名");
        app.top(OfflineCourseActivity.class);
        List<String> t = app.texts();
        assertTrue(t.containsAll(List.of("我的报名", "导游带团线下实训", "已报名")));
        assertFalse(t.contains("酒店礼仪线下工作坊"));
    }

    @Test
    public void guestLogsInForCollectionsSpokenTestsAndClassSignIn() {
        // This is the same preference write that HomeSteps.guest makes before it launches
        // GuideActivity.
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "isFirstLogin", false);
        app.launch(GuideActivity.class);
        app.tap("随便看看");
        app.tap("发现");
        app.tap("我的收藏");
        // Each guarded action, whether collections, starting a spoken test or class sign-in, opens
        // the login chooser; back returns to the screen that asked.
        app.top(LoginSelectActivity.class);
        app.back();
        app.tap("口语评测");
        app.tap("开始评测");
        app.top(LoginSelectActivity.class);
        app.back();
        // The second back also leaves the spoken-test screen, so the next tap lands on the find
        // tab.
        app.back();
        app.tap("线下课程");
        app.tap("导游带团线下实训");
        app.tap("签到");
        app.top(LoginSelectActivity.class);
        app.tap("tv_login_phone");
        app.type("et_login_phone", "13800000000");
        app.type("et_login_password", "123456");
        app.tap("tv_login");
        // After logging in, the app returns to the course details screen, where the same sign-in
        // tap now succeeds.
        app.top(OfflineCourseDetailsActivity.class);
        app.tap("签到");
        assertEquals("签到成功", app.toast());
    }

    /** Rows as name, count: study minutes or questions answered. */
    private void assertRanks(String... rows) {
        List<String> t = app.texts();
        int at = 0;
        // For each name, its count must be the text two places after it; e.g. "李导游" needs "210分钟"
        // at indexOf + 2. A missing name gives -1, and the && stops before get is called.
        for (int i = 0; i < rows.length; i += 2) {
            at = t.indexOf(rows[i]);
            assertTrue(rows[i] + " in " + t, at >= 0 && t.get(at + 2).equals(rows[i + 1]));
        }
        // Counting every text that ends in minutes or questions catches extra rows; 6 arguments
        // give 6 / 2 = 3 expected rows.
        assertEquals(rows.length / 2, t.stream().filter(s -> s.endsWith("分钟") || s.endsWith("题")).count());
        // Checks that names appear in the order given, comparing each name with the one before it
        // by its first position.
        for (int i = 2; i < rows.length; i += 2) {
            assertTrue(t.indexOf(rows[i - 2]) < t.indexOf(rows[i]));
        }
    }

    @Test
    public void rankingsByStudyTimeAndByQuestions() {
        find("13800000000");
        app.tap("排行榜");
        app.top(RankActivity.class);
        app.tap("月榜");
        assertRanks("李导游", "210分钟", "王导游", "100分钟", "张讲解员", "30分钟");
        app.tap("答题排行");
        assertRanks("李导游", "40题", "张讲解员", "25题", "王导游", "12题");
        // The answer ranking also shows a percentage per row, and all three must be present.
        assertTrue(app.texts().containsAll(List.of("85%", "60%", "75%")));
    }

    @Test
    public void newsShopAndOfflineListsLoadTheNextPages() {
        // With only two rows per page, the lists need further pages before their later entries can
        // show.
        App.getInstance().listRows = 2;
        find("13800000000");
        app.tap("全网资讯");
        assertTrue(app.texts().contains("景区服务质量提升行动"));
        app.back();
        app.tap("积分商城");
        assertTrue(app.texts().containsAll(List.of("景区服务礼仪", "酒店前台实务", "导游资格考试题库")));
        app.back();
        // At one row per page, the second offline course can only show if a second page was
        // loaded.
        App.getInstance().listRows = 1;
        app.tap("线下课程");
        assertTrue(app.texts().containsAll(List.of("导游带团线下实训", "酒店礼仪线下工作坊")));
    }

    /** The stand-in serves 12 more news, shop items and accounts who studied today: 15, 15 and 13 rows. */
    private static void longLists() throws IOException {
        // Twelve copies of the first news item, the first shop item and the second account are
        // added, each with its own title or name. The accounts also get distinct ids 101 to 112
        // and phones 13700000001 to 13700000012, so each counts as a separate person.
        HomeSteps.serve(d -> {
            for (int i = 1; i <= 12; i++) {
                JsonObject news = d.getAsJsonArray("news").get(0).getAsJsonObject().deepCopy();
                news.addProperty("title", "资讯" + i);
                d.getAsJsonArray("news").add(news);
                JsonObject item = d.getAsJsonArray("shop").get(0).getAsJsonObject().deepCopy();
                item.addProperty("name", "商品" + i);
                d.getAsJsonArray("shop").add(item);
                JsonObject user = d.getAsJsonArray("accounts").get(1).getAsJsonObject().deepCopy();
                user.addProperty("id", String.valueOf(100 + i));
                user.addProperty("tel", String.valueOf(13700000000L + i));
                user.addProperty("name", "导游" + i);
                d.getAsJsonArray("accounts").add(user);
            }
        });
    }

    private void nextPageFailsThenLoads(String list, String call, int rows) {
        // Only the named call fails, so the first scroll stops at the first page of 10 rows;
        // calling failCalls() with no names clears the failures, and the second scroll must fetch
        // the page that failed. E.g. news goes from 10 rows to 15.
        backend.Backend.failCalls(call);
        assertEquals(10, HomeSteps.scrolledDown(app, list));
        backend.Backend.failCalls();
        assertEquals(rows, HomeSteps.scrolledDown(app, list));
    }

    @Test
    public void aNextPageThatFailedIsAskedAgain() throws Exception {
        longLists();
        // Ten rows per page leaves the 15, 15 and 13 rows from longLists split over two pages.
        App.getInstance().listRows = 10;
        find("13800000000");
        app.tap("全网资讯");
        nextPageFailsThenLoads("recy_view", "getInformation", 15);
        app.back();
        app.tap("积分商城");
        nextPageFailsThenLoads("rcy_view", "getIntegralShopListData", 15);
        app.back();
        app.tap("排行榜");
        nextPageFailsThenLoads("recy_rank", "getRinkingTimeList", 13);
    }

    @Test
    public void shopSpinnerStopsWhenItsListFails() {
        find("13800000000");
        // The failure is set before the shop opens, so its first load fails and the spinner must
        // still have stopped.
        backend.Backend.failCalls("getIntegralShopListData");
        app.tap("积分商城");
        assertFalse(((SwipeRefreshLayout) app.find("swipe_refresh")).isRefreshing());
        backend.Backend.failCalls();
        // Once failures are cleared, a pull on the list reloads it and the items appear.
        app.pull("rcy_view");
        assertTrue(app.texts().contains("景区服务礼仪"));
    }
}
