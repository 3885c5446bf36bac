package com.pridatec.tourism.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.activity.course.CourseMainActivity;
import com.pridatec.tourism.activity.mine.course.CourseBuyActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mine › 已购订单: the bought courses and opening one. */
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
        assertEquals(2, Collections.frequency(app.texts(), "评价"));

        app.tap("兵马俑英语讲解");
        app.top(CourseMainActivity.class);
        assertTrue(app.texts().contains("已购买"));
    }
}
