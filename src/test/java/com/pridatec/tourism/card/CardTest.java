/*
 * Drives the 卡券 screen through AppDriver and checks what the user sees and the toasts that appear.
 * Each test starts signed in on the card list, which setUp opens. Codes are entered through the
 * redeem helper. The checks cover codes that are accepted, unknown, already used or expired. They
 * also cover exchanging a card for its course, reading coupon details, and a recreated screen that
 * must show its tab content only once.
 */
package com.pridatec.tourism.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.mine.AddCardVoucherActivity;
import com.pridatec.tourism.activity.mine.card.CardExchangeActivity;
import com.pridatec.tourism.activity.mine.card.CardVoucherActivity;
import com.pridatec.tourism.activity.mine.card.CouponsDetailsActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Mine › 卡券: the lists, redeeming a code, exchanging a card for its course, coupon details. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {
    private AppDriver app;

    /**
     * Runs before every test, so each test starts on the card list with the signed-in user, even
     * the test that builds its own screen.
     */
    @Before
    public void setUp() {
        app = new AppDriver();
        app.signIn("13800000000", "123456");
        app.tap("我的");
        app.tap("ll_card");
    }

    /**
     * Opens the add screen from the current list, enters the code and submits it. It does not
     * close the add screen, so the caller presses back when needed.
     */
    private void redeem(String code) {
        app.tap("tv_add");
        app.type("et_card", code);
        app.tap("bt_get");
    }

    @Test
    public void redeemACardExchangeItForItsCourseAndReadACoupon() {
        assertTrue(app.texts().contains("景区服务礼仪"));
        app.tap("tv_add");
        assertTrue(app.texts().contains("兑换卡券"));
        // Submitting an empty field is refused with a prompt, and the add screen stays on top.
        app.tap("bt_get");
        assertEquals("请输入卡券号", app.toast());
        app.type("et_card", "KA-1002");
        app.tap("bt_get");
        assertEquals("添加成功", app.toast());
        // A successful redemption closes the add screen and returns to the card list, where the
        // new card can then be tapped.
        app.top(CardVoucherActivity.class);

        app.tap("酒店前台实务");
        app.top(CardExchangeActivity.class);
        assertTrue(app.texts().contains("￥199.00"));
        // After the exchange the list marks the card 已使用. Opening the card again shows no 兑换
        // action, so a card cannot be exchanged twice.
        app.tap("兑换");
        assertEquals("兑换成功", app.toast());
        assertTrue(app.texts().toString(), app.texts().contains("已使用"));
        app.tap("酒店前台实务");
        assertFalse(app.texts().contains("兑换"));
        app.back();

        // Switches the list to the coupon tab. The coupon detail screen must show its amount,
        // type, scope, validity and description.
        app.tap("rb_coupon");
        app.tap("新人立减券");
        app.top(CouponsDetailsActivity.class);
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("20", "现金券", "全部课程", "永久有效", "全部课程可用，立减20元。")));
        app.back();
        app.back();

        // The exchanged course appears in the bought-course list, with 卡券兑换 as how it was
        // obtained.
        app.tap("tv_class_buy");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("酒店前台实务", "卡券兑换", "兑换成功")));
    }

    @Test
    public void aCodeIsRedeemedOnceAndOnlyIfKnown() {
        redeem("KA-9999");
        assertEquals("卡券号无效", app.toast());
        app.top(AddCardVoucherActivity.class);
        app.back();
        redeem("KA-1001");
        assertEquals("该卡券已被使用", app.toast());
        app.back();
        app.tap("rb_coupon");
        // The code is accepted in lower case, and QUAN-2002 in upper case is later refused as
        // already used, so codes match without regard to case.
        redeem("quan-2002");
        assertEquals("添加成功", app.toast());
        app.back();
        // Reopens the card screen so that the coupon list is loaded again and shows the new 8.5 折
        // coupon.
        app.tap("ll_card");
        app.tap("rb_coupon");
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("前台课程折扣券", "折", "8.5")));
        app.tap("前台课程折扣券");
        app.top(CouponsDetailsActivity.class);
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("8.5", "折", "折扣券", "《酒店前台实务》减免15%。")));
        app.back();
        redeem("QUAN-2002");
        assertEquals("该卡券已被使用", app.toast());
    }

    /** Recreated (turned, or restored after the system ended the app), the screen shows its tab once. */
    @Test
    public void aRecreatedScreenShowsItsTabOnce() {
        // Builds the activity on its own, apart from the driver's navigation, so that recreate()
        // can be called on its controller.
        ActivityController<CardVoucherActivity> screen = Robolectric.buildActivity(CardVoucherActivity.class).setup();
        app.settle();
        screen.recreate();
        app.settle();
        View tabs = screen.get().findViewById(R.id.fl_container);
        // Counts the name only inside fl_container. A tab added a second time on recreation would
        // make the count 2.
        assertEquals(1, Collections.frequency(AppDriver.texts(tabs), "景区服务礼仪"));
    }

    @Test
    public void anExpiredCardOffersNoExchange() {
        // An expired code is still added and is listed as 已过期. Its exchange page offers no 兑换.
        redeem("KA-1003");
        assertTrue(app.texts().contains("已过期"));
        app.tap("已过期");
        app.top(CardExchangeActivity.class);
        assertFalse(app.texts().contains("兑换"));
    }
}
