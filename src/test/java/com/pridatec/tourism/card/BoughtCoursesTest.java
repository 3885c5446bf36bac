/*
 * Signs in one account through AppDriver, opens the bought-course list from 我的, and checks its
 * rows, opening one of them, and its paging. The paging test first edits the backend's data with
 * HomeSteps.serve, then turns failures of getCourseBuyList on and off through Backend.failCalls.
 */
package com.pridatec.tourism.card;

import static com.pridatec.tourism.mine.ServicesTest.lateReply;
import static com.pridatec.tourism.mine.ServicesTest.refreshed;
import static com.pridatec.tourism.mine.ServicesTest.scrolledToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.activity.course.CourseMainActivity;
import com.pridatec.tourism.activity.mine.course.CourseBuyActivity;
import com.pridatec.tourism.home.HomeSteps;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Mine › 已购订单: the bought courses, a page at a time, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class BoughtCoursesTest {

    @Test
    public void boughtCoursesAreListedAndOpen() {
        AppDriver app = new AppDriver();
        app.signIn("13800000000", "123456");
        app.tap("我的");
        app.tap("tv_class_buy");
        app.top(CourseBuyActivity.class);
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("已购订单", "兵马俑英语讲解", "¥9.90", "购买成功",
                "导游带团线下实训", "免费")));
        // Two 评价 texts, matching the two bought courses named above.
        assertEquals(2, Collections.frequency(app.texts(), "评价"));

        app.tap("兵马俑英语讲解");
        app.top(CourseMainActivity.class);
        assertTrue(app.texts().contains("已购买"));
    }

    /** 20 a page: a page that failed comes on the next scroll, a refresh is not undone by a late page. */
    @Test
    public void boughtCoursesComeTwentyAPage() throws IOException {
        AppDriver app = new AppDriver();
        // Adds twenty copies of the first course, with ids 101 to 120, each marked bought by a
        // copy of the first account's entry under 7. With the two bought courses already there,
        // that makes 22: one page of 20 and a second page of 2.
        HomeSteps.serve(d -> {
            JsonArray courses = d.getAsJsonArray("courses");
            JsonObject bought = d.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("bought");
            for (int i = 1; i <= 20; i++) {
                JsonObject c = courses.get(0).getAsJsonObject().deepCopy();
                c.addProperty("id", String.valueOf(100 + i));
                courses.add(c);
                bought.add(String.valueOf(100 + i), bought.get("7").deepCopy());
            }
        });
        app.signIn("13800000000", "123456");
        app.tap("我的");
        app.tap("tv_class_buy");
        Backend.failCalls("getCourseBuyList");
        // The list opened with its first 20 rows; getCourseBuyList now answers HTTP 500, so the
        // next page fails and the count stays at 20.
        assertEquals(20, scrolledToEnd(app, "rcy_view"));
        // Passing no names stores an empty set, so calls succeed again and the same scroll fetches
        // the last 2.
        Backend.failCalls();
        assertEquals(22, scrolledToEnd(app, "rcy_view"));

        app.back();
        app.tap("tv_class_buy");
        lateReply(app, () -> scrolledToEnd(app, "rcy_view"), () -> refreshed(app, "rcy_view"));
        assertEquals(20, ((RecyclerView) app.find("rcy_view")).getAdapter().getItemCount());
    }
}
