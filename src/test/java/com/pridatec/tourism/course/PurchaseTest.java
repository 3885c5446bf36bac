/*
 * Acceptance tests for reporting, buying and reviewing courses, each starting signed in. The
 * course helper always starts from the 首页 tab. redeem adds a coupon through the card screen and
 * checks that it was accepted. myOrders opens the bought-course list. The prices check how a
 * coupon is taken off and which coupon is chosen by default.
 */
package com.pridatec.tourism.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pridatec.mclibrary.activity.WebActivity;
import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.activity.course.CourseMainActivity;
import com.pridatec.tourism.activity.course.OrderConfimActivity;
import com.pridatec.tourism.activity.course.ReportActivity;
import com.pridatec.tourism.activity.mine.course.CourseBuyActivity;
import com.pridatec.tourism.activity.mine.course.CourseEvaluationActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 6, 7 and 8: reporting a course, buying one with a coupon, and reviewing a bought one. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        app.signIn("13800000000", "123456");
    }

    private void course(String name) {
        // Starts from the home tab, so the helper works from any tab.
        app.tap("首页");
        app.tap("find_all_layout");
        app.tap(name);
    }

    /** Mine › 卡券 › 优惠券 › 添加: redeems a coupon code. */
    private void redeem(String code) {
        app.tap("我的");
        app.tap("ll_card");
        app.tap("优惠券");
        app.tap("tv_add");
        app.type("et_card", code);
        app.tap("bt_get");
        assertEquals("添加成功", app.toast());
        // Leaves the add screen and returns to the coupon list, not to the home tab.
        app.back();
    }

    private void myOrders() {
        app.tap("我的");
        app.tap("tv_class_buy");
        app.top(CourseBuyActivity.class);
    }

    @Test
    public void reportNeedsATypeAndADescription() {
        course("景区服务礼仪");
        app.tap("举报");
        app.top(ReportActivity.class);
        assertTrue(app.texts().containsAll(List.of("内容违规", "侵犯版权", "虚假宣传", "其他")));
        // The checks run in a fixed order: first the type is required, then the description. A
        // successful report returns to the course page.
        app.tap("提交");
        assertEquals("请选择举报类型", app.toast());
        app.tap("虚假宣传");
        app.tap("提交");
        assertEquals("请详细描述举报信息", app.toast());
        app.type("et_report", "课程介绍与实际内容不符");
        app.tap("提交");
        assertEquals("举报成功，请耐心等待审核", app.toast());
        app.top(CourseMainActivity.class);
    }

    @Test
    public void pricedCourseMakesAnUnpaidOrderWithTheChosenCoupon() {
        redeem("QUAN-2003");
        course("景区服务礼仪");
        app.tap("立即购买");
        app.top(OrderConfimActivity.class);
        // Picked by default, the 30-off coupon gives 99.00 − 30.00 = 69.00. Choosing 新人立减券 instead
        // gives 99.00 − 20.00 = 79.00.
        assertTrue(app.texts().containsAll(List.of("景区服务礼仪", "￥99.00", "-30.00", "￥69.00")));
        app.tap("ll_preferential");
        assertTrue(app.texts().containsAll(List.of("新人立减券", "导游课程立减券")));
        app.tap("新人立减券");
        assertTrue(app.texts().containsAll(List.of("-20.00", "￥79.00")));
        app.tap("确认支付");
        WebActivity pay = app.top(WebActivity.class);
        assertTrue(app.texts().contains("确认支付"));
        // 确认支付 opens a payment web page whose URL carries the order_id.
        assertTrue(pay.getIntent().getStringExtra("url").contains("order_id="));
        app.back();
        app.top(OrderConfimActivity.class);
        app.back();
        assertTrue(app.texts().contains("立即购买"));
        app.back();
        app.back();
        myOrders();
        // Leaving the payment page without paying does not list the course among bought courses,
        // and the course page still offers 立即购买.
        assertFalse(app.texts().contains("景区服务礼仪"));
    }

    @Test
    public void percentCouponIsTakenOffThePriceAndTheLargestIsChosen() {
        redeem("QUAN-2002");
        course("酒店前台实务");
        app.tap("立即购买");
        // The 15% coupon takes 199.00 × 0.15 = 29.85 off, leaving 169.15. That beats the 20-off
        // coupon, so it is picked by default.
        assertTrue(app.texts().containsAll(List.of("￥199.00", "-29.85", "￥169.15")));
        app.tap("ll_preferential");
        app.tap("新人立减券");
        assertTrue(app.texts().containsAll(List.of("-20.00", "￥179.00")));
        app.back();
        app.back();
        app.tap("景区服务礼仪");
        app.tap("立即购买");
        // The percent coupon does not apply to this course, so the default there is the 20-off
        // coupon, giving 79.00.
        assertTrue(app.texts().containsAll(List.of("-20.00", "￥79.00")));
    }

    @Test
    public void freeCourseIsGrantedAtOnceAndTakesNoCoupon() {
        app.tap("find_all_layout");
        app.tap("course_tv");
        app.tap("酒店服务");
        app.tap("客房服务");
        app.tap("客房服务标准");
        assertTrue(app.texts().contains("免费"));
        app.tap("立即购买");
        // A free course offers no coupon (无) and costs ￥0. Confirming grants it at once, without a
        // payment page.
        assertTrue(app.texts().containsAll(List.of("无", "￥0")));
        app.tap("确认支付");
        assertEquals("购买成功", app.toast());
        app.top(CourseMainActivity.class);
        assertTrue(app.texts().contains("已购买"));
        app.back();
        app.back();
        myOrders();
        assertTrue(app.texts().containsAll(List.of("客房服务标准", "免费", "购买成功")));
    }

    @Test
    public void reviewOfABoughtCourseNeedsFifteenCharactersAndShowsOnItsPage() {
        myOrders();
        // Two bought courses still wait for a review. After one review only one 评价 remains.
        assertEquals(2, Collections.frequency(app.texts(), "评价"));
        app.tap("评价");
        app.top(CourseEvaluationActivity.class);
        // This text has 14 characters counting the full-width commas, one short of the minimum.
        // The next text has 15 and is accepted.
        app.type("et_content", "讲解清楚，例子丰富，很实用啊");
        app.tap("tv_submit");
        assertEquals("评论内容不可少于15字", app.toast());
        app.type("et_content", "讲解清楚，例子丰富，非常实用啊");
        app.tap("tv_submit");
        assertEquals("评价成功", app.toast());
        app.top(CourseBuyActivity.class);
        assertEquals(1, Collections.frequency(app.texts(), "评价"));
        // The review appears on the reviewed course's page under its reviews.
        app.tap("兵马俑英语讲解");
        app.tap("评价");
        assertTrue(app.texts().containsAll(List.of("学员评论（1）", "王导游", "讲解清楚，例子丰富，非常实用啊")));
    }
}
