/*
 * Tests of the daily check-in screen against the real current date. marked walks the calendar's
 * view tree and collects the tags of day views that have a background. expected works out which
 * signed dates should be marked in a month's six-week, Sunday-first grid, counting only months
 * whose data has loaded. Since the seeded days are yesterday and the day before, the month counts
 * and the grids depend on where today falls in the month, and the expectations are computed rather
 * than fixed.
 */
package com.pridatec.tourism.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.activity.mine.SignActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Daily check-in: the month's signed days marked, today signed once, months paged. The account's
 * data signed it in yesterday and the day before, which may fall in the previous month.
 */
@RunWith(RobolectricTestRunner.class)
public class SignTest {
    /**
     * Read once from the system clock; every expected date in the class is relative to it.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    /** The dates the calendar shows marked. */
    private Set<String> marked() {
        // A TreeSet makes the comparison ignore order and prints the dates sorted when a check
        // fails.
        Set<String> out = new TreeSet<>();
        collect(app.find("kcalendar"), out);
        return out;
    }

    private static void collect(View v, Set<String> out) {
        // A day counts as marked only if it is a TextView with a String tag and a background; any
        // other view that is a ViewGroup is searched further.
        if (v instanceof TextView && v.getTag() instanceof String && v.getBackground() != null) {
            out.add((String) v.getTag());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The signed days among those of the loaded months that the month's six-week grid shows. */
    private static Set<String> expected(YearMonth shown, Set<YearMonth> loaded, LocalDate... signed) {
        LocalDate first = shown.atDay(1);
        // Steps back to the grid's Sunday. A month starting on a Wednesday (value 3) starts its
        // grid 3 days earlier; one starting on a Sunday starts on its 1st.
        LocalDate from = first.minusDays(first.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : first.getDayOfWeek().getValue());
        Set<String> out = new TreeSet<>();
        for (LocalDate d : signed) {
            // 42 days is six weeks. A date from a month whose data has not loaded is left out even
            // if the grid shows it.
            if (loaded.contains(YearMonth.from(d)) && !d.isBefore(from) && d.isBefore(from.plusDays(42))) {
                out.add(d.toString());
            }
        }
        return out;
    }

    /**
     * If TODAY is the 2nd, the day before yesterday falls in the previous month, so inThisMonth
     * over the three days gives 2.
     */
    private static int inThisMonth(LocalDate... days) {
        int n = 0;
        for (LocalDate d : days) {
            n += YearMonth.from(d).equals(YearMonth.from(TODAY)) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void signsTodayAndPagesMonths() {
        LocalDate[] seeded = {TODAY.minusDays(1), TODAY.minusDays(2)};
        LocalDate[] all = {TODAY.minusDays(1), TODAY.minusDays(2), TODAY};
        YearMonth now = YearMonth.from(TODAY);
        // Only the current month's data loads when the screen opens; each month paged to is added
        // as the test goes.
        Set<YearMonth> loaded = new HashSet<>(Arrays.asList(now));
        app.signIn("13800000000", "123456");
        app.tap("我的");
        app.tap("ll_user_sign");
        app.top(SignActivity.class);
        assertTrue(app.find("tv_sign_num").isEnabled());
        assertTrue(app.texts().contains("点击签到"));
        assertEquals(expected(now, loaded, seeded), marked());

        app.tap("tv_sign_num");
        // The count is of this month's signed days, including today.
        assertTrue(app.texts().contains((inThisMonth(all)) + "天"));
        assertTrue(app.texts().contains("本月已签到"));
        assertFalse(app.find("tv_sign_num").isEnabled());
        assertEquals(expected(now, loaded, all), marked());

        // Paging left loads the previous month. Its grid can also show current-month days, which
        // stay marked because that month is loaded.
        app.tap("iv_month_left");
        loaded.add(now.minusMonths(1));
        assertTrue(app.texts().contains(now.minusMonths(1).getYear() + "年" + now.minusMonths(1).getMonthValue() + "月"));
        assertEquals(expected(now.minusMonths(1), loaded, all), marked());
        app.tap("iv_month_right");
        // Two taps right pass the current month and reach the next one, whose data then loads too.
        app.tap("iv_month_right");
        loaded.add(now.plusMonths(1));
        assertEquals(expected(now.plusMonths(1), loaded, all), marked());
        // Paging does not change the counter; it still shows this month's total.
        assertTrue(app.texts().contains(inThisMonth(all) + "天"));
    }

    /** Months paged faster than the replies come: each month's days are marked in that month only. */
    @Test
    public void lateMonthsMarkTheirOwnDays() {
        LocalDate[] all = {TODAY.minusDays(1), TODAY.minusDays(2), TODAY};
        YearMonth now = YearMonth.from(TODAY);
        // All three months get requested by the quick taps below.
        Set<YearMonth> loaded = new HashSet<>(Arrays.asList(now.minusMonths(1), now, now.plusMonths(1)));
        app.signIn("13800000000", "123456");
        app.tap("我的");
        app.tap("ll_user_sign");
        app.tap("tv_sign_num");
        // The grid ends on the previous month while the replies for the other two months are still
        // due; only the shown month's days may be marked.
        quickly("iv_month_right", "iv_month_left", "iv_month_left");
        assertEquals(expected(now.minusMonths(1), loaded, all), marked());
        app.tap("iv_month_right");
        quickly("iv_month_left", "iv_month_right", "iv_month_right");
        assertEquals(expected(now.plusMonths(1), loaded, all), marked());
    }

    /** Taps that come before any reply. */
    private void quickly(String... taps) {
        for (String t : taps) {
            // performClick with no settle in between, so none of the replies is handled until the
            // last click is done.
            app.find(t).performClick();
        }
        app.settle();
    }

    /** Once a day: reopened, the screen shows today signed. */
    @Test
    public void oneCheckInADay() {
        String signed = inThisMonth(TODAY.minusDays(1), TODAY.minusDays(2), TODAY) + "天";
        app.signIn("13800000000", "123456");
        app.tap("我的");
        app.tap("ll_user_sign");
        // Taps by the button's text, unlike the other tests, which tap its id.
        app.tap("点击签到");
        app.back();
        app.tap("ll_user_sign");
        assertTrue(app.texts().contains(signed));
        // After reopening, the sign button stays disabled and today stays marked, because the
        // state comes back from the server.
        assertFalse(app.find("tv_sign_num").isEnabled());
        assertTrue(marked().contains(TODAY.toString()));
    }
}
