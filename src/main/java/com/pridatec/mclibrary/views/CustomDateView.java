/*
 * Wraps a KCalendar month grid with a title, a today label and previous/next arrows, inflating
 * layout_date into itself. Every constructor looks up the child views before wiring listeners,
 * since the listeners use those fields. Arrow taps step the calendar a month. The date-changed
 * callback updates the title and reports the month as "year-MM". Touch dispatch keeps horizontal
 * drags in this view and hands vertical ones to the parent.
 */
package com.pridatec.mclibrary.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridatec.mclibrary.R;
import com.pridatec.mclibrary.utils.Utils;

import java.util.Calendar;
import java.util.Map;

public class CustomDateView extends LinearLayout {

    private Context context;
    private TextView tvMonth;
    private TextView tvToday;
    private ImageView ivLeftMonth;
    private ImageView ivRightMonth;
    private KCalendar kCalendar;
    private OnDateClickListener listener;
    /**
     * Package-visible and null until set; the date-changed callback checks it before each call.
     */
    OnMonthChangeListener onMonthChangeListener;

    public CustomDateView(Context context) {
        super(context);
        this.context = context;
        initView();
        setListener();
    }

    public CustomDateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        setListener();
    }

    public CustomDateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        setListener();
    }


    /**
     * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout
     * and findViewById can resolve them directly.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_date, this, true);
        tvMonth = findViewById(R.id.tv_month);
        tvToday = findViewById(R.id.tv_today);
        ivLeftMonth = findViewById(R.id.iv_month_left);
        ivRightMonth = findViewById(R.id.iv_month_right);
        kCalendar = findViewById(R.id.kcalendar);
    }

    /**
     * 设置标记日期
     * @param map
     */
    public void setMark(Map<String, Integer> map){
        kCalendar.addMarks(map);
    }

    private void setListener() {

        kCalendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
            }
        });

        kCalendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                // The month is zero-padded for onMonthChangeListener, so March gives "…-03".
                tvMonth.setText(year+"年"+month+"月");

                if(onMonthChangeListener!=null){
                    onMonthChangeListener.onChange(year+"-"+(month<10?"0"+month:month));
                }

            }

        });

        // These handlers only step the calendar; neither sets the title itself, which is left to
        // the date-changed listener.
        ivLeftMonth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                    kCalendar.lastMonth();
            }
        });
        ivRightMonth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                    kCalendar.nextMonth();
            }
        });

        // Called after every listener above is attached, so callbacks raised while the calendar is
        // first shown reach them.
        kCalendar.showCalendar();
    }

    //显示今日信息
    public void solveToday() {
        Calendar calendar = Calendar.getInstance();
        String today = "";
        today += calendar.get(Calendar.YEAR) + "-";
        // Calendar.MONTH is zero-based, so it is incremented: in March get returns 2 and the title
        // reads "3月".
        int todayMonth = calendar.get(Calendar.MONTH) + 1;
        today += todayMonth < 10 ? "0" + todayMonth : todayMonth;
        today += "-";

        tvMonth.setText(calendar.get(Calendar.YEAR) +"年"+ (calendar.get(Calendar.MONTH)+1)+"月");
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.listener = listener;
    }

    public interface OnDateClickListener {
        void onClick(String date);
    }
    public void setOnMonthChangeListener(OnMonthChangeListener onMonthChangeListener) {
        this.onMonthChangeListener = onMonthChangeListener;
    }
    public interface OnMonthChangeListener {
        void onChange(String date);
    }


    /**
     * Raw position of the previous DOWN or MOVE event of the gesture; -1 until the first DOWN.
     */
    int lastX = -1;
    int lastY = -1;

    /**
     * Always passes the event on to super, so it only steers whether the parent may intercept,
     * never what children receive.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On DOWN the parent is told not to intercept, so the gesture starts out owned by
                // this view until a MOVE decides its direction.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = 0;
                int deltaY = 0;

                // Deltas run from the previous event, not the DOWN point: going from (100,200) to
                // (103,210) gives deltaX 3 and deltaY 10, so the parent may intercept; equal
                // deltas keep the gesture here.
                deltaX += Math.abs(x - lastX);
                deltaY += Math.abs(y - lastY);

                // let the parent take over vertical drags, keep horizontal ones here
                if(deltaX < deltaY){
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Resetting the reference each MOVE means only the latest step decides, so
                // ownership can switch mid-gesture.
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:

                break;

        }

        return super.dispatchTouchEvent(ev);
    }

    public void setSelectToday() {
        // The same string highlights the day with dot_ff813c and goes to the listener, which is
        // called only when one has been set.
        String time = Utils.getTimeToday();
        kCalendar.setCalendarDayBgColor(time, R.drawable.dot_ff813c);
        if (listener != null) {
            listener.onClick(time);
        }
    }
}
