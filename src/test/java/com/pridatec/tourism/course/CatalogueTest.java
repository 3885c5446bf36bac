/*
 * Acceptance tests for the course catalogue and the course page, driven through AppDriver from the
 * signed-in home screen. Helpers read the course names on screen, pick a category and a sort order
 * in the filter popup, and edit the served data through HomeSteps.serve. Backend.failCalls makes
 * chosen calls fail. slowNextCall and sendSlow hold back and then release one RxJava subscription,
 * to test late or outdated replies. The two methods share the slow list and must be used in that
 * order.
 */
package com.pridatec.tourism.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.activity.course.AllCourseActivity;
import com.pridatec.tourism.activity.course.CourseMainActivity;
import com.pridatec.tourism.activity.mine.MineCollectionListActivity;
import com.pridatec.tourism.home.HomeSteps;

import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Jobs 1 and 2: the course list with its filter and sort, and the course page with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * The eight seeded course names, in the order the unfiltered list shows them. shown() uses
     * this list to filter the screen text down to course names.
     */
    private static final List<String> NAMES = List.of("导游讲解技巧入门", "景区服务礼仪", "酒店前台实务", "导游资格考试题库",
            "旅游服务套餐", "客房服务标准", "导游带团线下实训", "酒店礼仪线下工作坊");
    private AppDriver app;

    /**
     * Every test starts on the full course list, which is opened from the home screen.
     */
    @Before
    public void setUp() {
        app = new AppDriver();
        app.signIn("13800000000", "123456");
        app.tap("find_all_layout");
    }

    /** The course names on screen, in order. */
    private List<String> shown() {
        // Keeps the order of the screen text and drops everything that is not a seeded course
        // name, so prices and labels do not affect list comparisons.
        List<String> out = new ArrayList<>(app.texts());
        out.retainAll(NAMES);
        return out;
    }

    /** Picks a category in the popup: a parent, then the child at its index. */
    private void category(String parent, int child) {
        app.tap("course_tv");
        app.tap(parent);
        // The child is picked by position in the popup's ListView, because several categories can
        // share text with other views on screen.
        app.tap(((ListView) app.find("lv_child")).getChildAt(child));
    }

    private void sort(String order) {
        app.tap("sort_tv");
        // Finds the order's index in the activity's sort_str array and taps that row. An unknown
        // order gives index -1, and getChildAt(-1) returns null.
        app.tap(((ListView) app.find("lv_child")).getChildAt(List.of(app.top(AllCourseActivity.class).sort_str).indexOf(order)));
    }

    @Test
    public void browseFilterByCategoryAndSort() {
        // Only the first five names are on screen before scrolling.
        assertEquals(NAMES.subList(0, 5), shown());
        assertTrue(app.texts().containsAll(List.of("免费", "￥99.00", "￥199.00")));
        category("导游服务", 1);
        assertTrue(app.texts().contains("带团实务"));
        assertEquals(List.of("景区服务礼仪", "导游资格考试题库", "导游带团线下实训"), shown());
        // Sorting by highest price leaves this three-course filter in the same order.
        sort("价格最高");
        assertEquals(List.of("景区服务礼仪", "导游资格考试题库", "导游带团线下实训"), shown());
        // With 不限 the sort by highest price stays active, so the whole list comes back ordered by
        // price.
        category("不限", 0);
        assertEquals(List.of("酒店礼仪线下工作坊", "旅游服务套餐", "酒店前台实务", "景区服务礼仪", "导游资格考试题库"), shown());
    }

    @Test
    public void coursePageTabsAndCollecting() {
        app.tap("景区服务礼仪");
        app.top(CourseMainActivity.class);
        assertTrue(app.texts().containsAll(List.of("景区服务礼仪", "￥99.00", "158人购买", "好评度95%", "刘老师", "景区服务培训师。", "立即购买")));
        app.tap("目录");
        app.tap("第一章 接待礼仪");
        assertTrue(app.texts().containsAll(List.of("授课方式:视频", "视频（2)", "1.1 仪容仪表", "试看", "1.2 接待用语")));
        app.tap("评价");
        assertTrue(app.texts().containsAll(List.of("学员评论（1）", "王导游", "礼仪细节讲得清楚，值得反复看。")));
        app.tap("相关");
        assertEquals(List.of("导游讲解技巧入门", "导游资格考试题库"), shown());
        app.tap("导游资格考试题库");
        // Opening a related course starts a new course page whose intent carries id 4.
        assertEquals("4", app.top(CourseMainActivity.class).getIntent().getStringExtra("id"));
        assertTrue(app.texts().contains("￥49.00"));
        app.back();

        // After collecting, the button reads 已收藏. The course is then found in 我的收藏, and tapping
        // 已收藏 there removes it, which the refreshed list confirms.
        app.tap("收藏");
        assertEquals("收藏成功", app.toast());
        assertTrue(app.texts().contains("已收藏"));
        app.back();
        app.back();
        app.tap("发现");
        app.tap("我的收藏");
        app.top(MineCollectionListActivity.class);
        app.tap("景区服务礼仪");
        app.tap("已收藏");
        assertEquals("已取消收藏", app.toast());
        app.back();
        app.tap("iv_title_left");
        app.tap("我的收藏");
        assertFalse(app.texts().contains("景区服务礼仪"));
    }

    @Test
    public void aFailedPageOfReviewsIsAskedForAgain() throws Exception {
        // Adds 24 copies of reviews[2], named 评论1 to 评论24, so the reviews come in more than one
        // page.
        HomeSteps.serve(data -> {
            for (int i = 1; i <= 24; i++) {
                JsonObject r = data.getAsJsonArray("reviews").get(2).getAsJsonObject().deepCopy();
                r.addProperty("content", "评论" + i);
                data.getAsJsonArray("reviews").add(r);
            }
        });
        app.tap("景区服务礼仪");
        app.tap("评价");
        RecyclerView list = (RecyclerView) app.find("recy_eval");
        // Only getCourseEval fails while scrolling to the end, so the next page's request fails.
        Backend.failCalls("getCourseEval");
        list.scrollBy(0, 100000);
        app.settle();
        // Clears the failures. Scrolling up and then down again must ask for the failed page once
        // more. The final check passes only once that page has arrived.
        Backend.failCalls();
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        app.settle();
        list.scrollBy(0, 100000);
        assertTrue(app.texts().toString(), app.texts().contains("礼仪细节讲得清楚，值得反复看。"));
    }

    @Test
    public void fourPapersOfAPackageAreEvenlySpaced() throws Exception {
        // Gives the package (courses[4]) four papers, so the paper grid lays out four cells in one
        // row.
        HomeSteps.serve(data -> data.getAsJsonArray("courses").get(4).getAsJsonObject().getAsJsonObject("items")
                .add("shiti", JsonParser.parseString("[4, 1, 2, 6]")));
        app.tap("旅游服务套餐");
        app.tap("目录");
        RecyclerView grid = (RecyclerView) app.find("recy_course_paper");
        View[] cells = {grid.getChildAt(0), grid.getChildAt(1), grid.getChildAt(2), grid.getChildAt(3)};
        // The gap between the first two cells is the reference. The other gaps must equal it, and
        // the left margin must equal the right margin.
        int gap = cells[1].getLeft() - cells[0].getRight();
        assertEquals(gap, cells[2].getLeft() - cells[1].getRight());
        assertEquals(gap, cells[3].getLeft() - cells[2].getRight());
        assertEquals(cells[0].getLeft(), grid.getWidth() - cells[3].getRight());
    }

    @Test
    public void packageListsItsCoursesWhichOpen() {
        app.tap("旅游服务套餐");
        assertTrue(app.texts().contains("套餐详情"));
        app.tap("目录");
        assertTrue(app.texts().containsAll(List.of("视频（2）试卷（1）", "视频（2）", "景区服务礼仪", "酒店前台实务", "试卷（1）", "导游资格考试题库")));
        app.tap("酒店前台实务");
        assertEquals("3", app.top(CourseMainActivity.class).getIntent().getStringExtra("id"));
    }

    /** Calls held back by a slow network, sent by {@link #sendSlow()}. */
    private final List<Runnable> slow = new CopyOnWriteArrayList<>();

    /** The network turns slow for the next call the app makes: it leaves only at {@link #sendSlow()}. */
    private void slowNextCall() {
        // Keeps the handler already installed so that every task, held or not, still goes through
        // it.
        Function<? super Runnable, ? extends Runnable> driver = RxJavaPlugins.getScheduleHandler();
        // A one-element array, so that the lambda can clear the flag after the first match.
        boolean[] armed = {true};
        RxJavaPlugins.setScheduleHandler(r -> {
            // Only the first task whose class name ends in SubscribeTask is caught. Later tasks,
            // and every task after that match, pass straight through.
            if (armed[0] && r.getClass().getName().endsWith("SubscribeTask")) {
                armed[0] = false;
                // Scheduling the held task only records it in slow. The real subscription runs
                // later, in sendSlow.
                Runnable hold = () -> slow.add(r);
                return driver.apply(hold);
            }
            return driver.apply(r);
        });
    }

    private void sendSlow() throws InterruptedException {
        // Runs each held task on its own thread and waits for it to finish, so the held calls run
        // one after another, off the main thread.
        for (Runnable r : slow) {
            Thread t = new Thread(r);
            t.start();
            t.join();
        }
        // Empties the list for the next use, then settles so the replies reach the screen.
        slow.clear();
        app.settle();
    }

    @Test
    public void categoriesArrivingAfterTheFilterOpenedShowInIt() throws Exception {
        // Goes back to the home screen so that the next call is made by a freshly opened list.
        app.back();
        slowNextCall();
        app.tap("find_all_layout");
        app.tap("course_tv");
        // The popup is opened and closed while the category request is still held. The categories
        // must show when the popup is opened again after the reply.
        app.back();
        sendSlow();
        app.tap("course_tv");
        assertTrue(app.texts().containsAll(List.of("导游服务", "酒店服务")));
    }

    @Test
    public void aFailedOrOutdatedNextPageDoesNotSpoilTheList() throws Exception {
        app.back();
        // Adds 15 copies of courses[1], with ids 101 to 115 and names 案例课1 to 案例课15, giving 8 + 15
        // = 23 courses.
        HomeSteps.serve(d -> {
            JsonArray courses = d.getAsJsonArray("courses");
            for (int i = 1; i <= 15; i++) {
                JsonObject c = courses.get(1).getAsJsonObject().deepCopy();
                c.addProperty("id", 100 + i);
                c.addProperty("name", "案例课" + i);
                courses.add(c);
            }
        });
        app.tap("find_all_layout");
        int all = NAMES.size() + 15;
        backend.Backend.failCalls("getAllCourse");
        // While getAllCourse fails, scrolling stops after 20 rows. Once the failure is cleared,
        // scrolling again loads all 23, so the failed page was requested again.
        assertEquals(20, HomeSteps.scrolledDown(app, "recy_course"));
        backend.Backend.failCalls();
        assertEquals(all, HomeSteps.scrolledDown(app, "recy_course"));

        RecyclerView list = (RecyclerView) app.find("recy_course");
        list.scrollToPosition(0);
        app.settle();
        app.pull("recy_course");
        // Holds the next subscription. The next-page request made while scrolling down is held, so
        // the list stops at 20.
        slowNextCall();
        assertEquals(20, HomeSteps.scrolledDown(app, "recy_course"));
        list.scrollToPosition(0);
        app.settle();
        // A second refresh runs before the held next page is released. Its late rows belong to the
        // older list and must not add to the 23 or replace the first rows.
        app.pull("recy_course");
        sendSlow();
        assertTrue(shown().containsAll(List.of("导游讲解技巧入门", "景区服务礼仪")));
        assertEquals(all, HomeSteps.scrolledDown(app, "recy_course"));
    }
}
