/*
 * Drives course search under Robolectric, checking hot terms, typed terms, the search history and
 * how results page in. Each test gets a fresh AppDriver, enters as a guest through
 * HomeSteps.guest, then taps and types by view id or shown text and compares the texts on screen.
 * The paging tests first call cases to widen the served catalogue, then run the search. They then
 * scroll the result list to its end so that it asks for the next page, and count the adapter's
 * rows after each scroll.
 */
package com.pridatec.tourism.home;

import static com.pridatec.tourism.home.HomeSteps.guest;
import static com.pridatec.tourism.AppDriver.texts;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.activity.SearchActivity;
import com.pridatec.tourism.activity.course.CourseListActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching courses: hot terms, typed terms, the history, and the result pages. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @Test
    public void searchByHotTermTypedTermAndHistory() {
        guest(app);
        app.tap("ll_search");
        app.top(SearchActivity.class);
        // The hot terms in flow_view_group, in the order they are shown.
        assertEquals(Arrays.asList("导游", "讲解", "酒店", "礼仪"), texts(app.find("flow_view_group")));
        app.enter("et_search");
        // An empty search box gives only a toast and does not leave SearchActivity.
        assertEquals("请输入搜索内容", app.toast());
        app.top(SearchActivity.class);

        app.type("et_search", "酒店");
        app.enter("et_search");
        app.top(CourseListActivity.class);
        // by name, and 客房服务标准 by its keywords
        assertEquals(Arrays.asList("酒店", "酒店前台实务", "￥199.00", "客房服务标准", "免费", "酒店礼仪线下工作坊", "￥300.00"), app.texts());
        app.back();
        // AppDriver.find looks inside the flow group for the view showing "讲解", so tapping a hot
        // term searches at once without typing.
        app.tap(AppDriver.find(app.find("flow_view_group"), "讲解"));
        assertEquals(Arrays.asList("讲解", "导游讲解技巧入门", "免费"), app.texts());
        app.back();

        // The history lists the most recent search first, because "讲解" was searched after "酒店".
        assertEquals(Arrays.asList("讲解", "酒店"), texts(app.find("swipe_target")));
        app.tap(AppDriver.find(app.find("swipe_target"), "酒店"));
        assertEquals("酒店前台实务", app.texts().get(1));
        app.back();
        // Searching "酒店" again from the history moves it to the front instead of adding a second
        // entry.
        assertEquals(Arrays.asList("酒店", "讲解"), texts(app.find("swipe_target")));
        app.tap("tv_history_del");
        assertEquals(Collections.emptyList(), texts(app.find("swipe_target")));
        app.type("et_search", "无此课程");
        app.enter("et_search");
        // A term with no match leaves only the term itself among the page's texts, with no course
        // rows.
        assertEquals(Arrays.asList("无此课程"), app.texts());
    }

    /** The stand-in serves count more catalogue courses, named 案例课N. */
    private static void cases(int count) throws Exception {
        // Each added course is a deep copy of the course at index 1, so setting its id and name
        // leaves the model untouched. For example, count 3 adds ids 101 to 103, named 案例课1 to
        // 案例课3.
        HomeSteps.serve(d -> {
            JsonArray courses = d.getAsJsonArray("courses");
            JsonObject model = courses.get(1).getAsJsonObject();
            for (int i = 1; i <= count; i++) {
                JsonObject c = model.deepCopy();
                c.addProperty("id", 100 + i);
                c.addProperty("name", "案例课" + i);
                courses.add(c);
            }
        });
    }

    /**
     * Scrolls to the last adapter position so the list's load-more asks for the next page, and
     * returns the same list so the caller can count its rows.
     */
    private RecyclerView scrolledToEnd() {
        RecyclerView list = (RecyclerView) app.find("recy_course");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Lets the page request and the adapter update finish before the count is read.
        app.settle();
        return list;
    }

    /** As a guest, the search for 案例 while the stand-in serves that many cases. */
    private void searchedCases(int count) throws Exception {
        // The catalogue must be widened before the search runs, so the extra courses are in the
        // answer.
        cases(count);
        guest(app);
        app.tap("ll_search");
        app.type("et_search", "案例");
        app.enter("et_search");
    }

    @Test
    public void aResultPageThatFailedIsAskedAgain() throws Exception {
        searchedCases(22);
        // With searchKeyWords failing, the request for the second page fails and the list keeps
        // its first 20 rows.
        backend.Backend.failCalls("searchKeyWords");
        assertEquals(20, HomeSteps.scrolledDown(app, "recy_course"));
        // Once calls go through again, the next scroll asks for page two again and reaches 22.
        backend.Backend.failCalls();
        assertEquals(22, HomeSteps.scrolledDown(app, "recy_course"));
    }

    @Test
    public void resultsComeTwentyAPageUntilAShortPage() throws Exception {
        searchedCases(22);
        RecyclerView list = (RecyclerView) app.find("recy_course");
        assertEquals(20, list.getAdapter().getItemCount());
        // 20 from the first page plus a short page of 2, which ends the list.
        assertEquals(22, scrolledToEnd().getAdapter().getItemCount());

        cases(45);
        // The last page was short, so scrolling asks for nothing more and the count stays at 22
        // even though 45 are now served.
        assertEquals(22, scrolledToEnd().getAdapter().getItemCount());
        list.scrollToPosition(0);
        app.settle();
        // Pulling from the top starts again at page one: 20, then 40, then a short page of 5 makes
        // 45, and a further scroll keeps 45.
        app.pull("recy_course");
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(40, scrolledToEnd().getAdapter().getItemCount());
        assertEquals(45, scrolledToEnd().getAdapter().getItemCount());
        assertEquals(45, scrolledToEnd().getAdapter().getItemCount());
    }
}
