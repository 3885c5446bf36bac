/*
 * The constructor builds a header row and a 6 by 7 grid of day cells once. fill() then rewrites
 * each cell's number, colour, background and date tag for the month held in year and month. Paging
 * changes those two fields and calls showCalendar(), which fills the grid and notifies the
 * listener. addMarks and setCalendarDayBgColor fill the grid again without notifying. The grid
 * stays blank until one of these methods is called, because the constructor only picks the current
 * month.
 */
package com.pridatec.mclibrary.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Month grid: a week-day header and six weeks of days, Sunday first; days of the neighbouring
 * months are grey. Marks and day colours are drawables behind given days ("yyyy-MM-dd"); a mark
 * wins over a day colour and draws the day number in white. lastMonth and nextMonth page the
 * month; each shown month is reported (month 1-12) to the date-changed listener, and a tapped day
 * to the click listener.
 */
public class KCalendar extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Holds the number TextViews, not their cells; fill() writes them row by row, and each cell's
     * click reads the tag of its own entry.
     */
    private final TextView[][] days = new TextView[6][7];
    /**
     * Both maps key dates in the "yyyy-MM-dd" form that format() makes, and map them to drawable
     * resource ids; a key in any other form never matches a cell.
     */
    private final Map<String, Integer> marks = new HashMap<>();
    private final Map<String, Integer> dayBgs = new HashMap<>();
    /**
     * month runs 1-12 here while Calendar uses 0-11, so fill() subtracts 1 when it builds dates.
     */
    private int year;
    private int month;
    private OnCalendarClickListener onCalendarClickListener;
    private OnCalendarDateChangedListener onCalendarDateChangedListener;

    public KCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout header = new LinearLayout(context);
        for (String name : WEEK) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#999999"));
            header.addView(tv, new LayoutParams(0, (int) (32 * density), 1));
        }
        addView(header);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                FrameLayout cell = new FrameLayout(context);
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                // The number sits in a fixed 34 dp square centred in its 42 dp high cell, so a
                // background drawable shows behind the number only and does not fill the whole
                // cell.
                cell.addView(tv, new FrameLayout.LayoutParams((int) (34 * density), (int) (34 * density), Gravity.CENTER));
                // Copies of the loop indexes for the listener; the date is read from the tag at
                // click time, so it follows the month shown then, and it is null before the first
                // fill.
                final int r = row, c = col;
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCalendarClickListener != null) {
                            onCalendarClickListener.onCalendarClick(r, c, (String) days[r][c].getTag());
                        }
                    }
                });
                days[row][col] = tv;
                line.addView(cell, new LayoutParams(0, (int) (42 * density), 1));
            }
            addView(line);
        }
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
    }

    public void addMarks(Map<String, Integer> map) {
        marks.putAll(map);
        fill();
    }

    public void setCalendarDayBgColor(String date, int drawableRes) {
        dayBgs.put(date, drawableRes);
        fill();
    }

    public void lastMonth() {
        // Pre-decrement moves the month first; going back from January wraps to December of the
        // year before.
        if (--month < 1) {
            month = 12;
            year--;
        }
        showCalendar();
    }

    public void nextMonth() {
        // Going forward from December wraps to January, and the year goes up by one.
        if (++month > 12) {
            month = 1;
            year++;
        }
        showCalendar();
    }

    /**
     * Draws the current month and reports it to the date-changed listener.
     */
    public void showCalendar() {
        fill();
        if (onCalendarDateChangedListener != null) {
            onCalendarDateChangedListener.onCalendarDateChanged(year, month);
        }
    }

    private void fill() {
        String today = format(Calendar.getInstance());
        Calendar day = Calendar.getInstance();
        // clear() drops the current time of day, so only the year, month and day set next count.
        day.clear();
        day.set(year, month - 1, 1);
        // Steps back to the Sunday on or before the 1st. If the 1st is a Wednesday, DAY_OF_WEEK is
        // 4 and SUNDAY is 1, so 3 days are subtracted. A month that starts on a Sunday starts at
        // its own 1st.
        day.add(Calendar.DATE, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        // The 42 cells always run past the month's end into the next month, whose days are greyed.
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                TextView tv = days[row][col];
                String date = format(day);
                boolean inMonth = day.get(Calendar.MONTH) == month - 1;
                tv.setText(String.valueOf(day.get(Calendar.DATE)));
                tv.setTag(date);
                // A mark is preferred. With neither a mark nor a day colour, the background is
                // cleared so that a reused cell does not keep an earlier month's drawable.
                Integer bg = marks.containsKey(date) ? marks.get(date) : dayBgs.get(date);
                if (bg != null) {
                    tv.setBackgroundResource(bg);
                } else {
                    tv.setBackground(null);
                }
                if (!inMonth) {
                    tv.setTextColor(Color.parseColor("#cccccc"));
                } else if (marks.containsKey(date)) {
                    tv.setTextColor(Color.WHITE);
                } else {
                    // Today is highlighted only when it falls in the shown month and is not
                    // marked.
                    tv.setTextColor(Color.parseColor(date.equals(today) ? "#ff813c" : "#333333"));
                }
                day.add(Calendar.DATE, 1);
            }
        }
    }

    private static String format(Calendar c) {
        // Locale.US keeps the digits ASCII, so the keys match the date strings callers use
        // whatever the default locale.
        return String.format(Locale.US, "%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.onCalendarClickListener = listener;
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
        this.onCalendarDateChangedListener = listener;
    }

    public interface OnCalendarClickListener {
        void onCalendarClick(int row, int col, String dateFormat);
    }

    public interface OnCalendarDateChangedListener {
        void onCalendarDateChanged(int year, int month);
    }
}
