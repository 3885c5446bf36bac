/*
 * Builds an answer option row in code: a fixed-size round label followed by the option text, which
 * fills the rest of the row. The checked flag is kept here and drawn by recolouring one shared
 * oval drawable. A click flips the flag first and then calls the listener, so the listener can
 * read the new state with getChecked. A disabled row ignores clicks.
 */
package com.pridatec.tourism.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 试卷选项：字母圆圈 + 选项文字。点击切换选中状态后回调 OnUserCheck；setEnable(false) 时不响应点击。
 */
public class PaperOptView extends LinearLayout implements View.OnClickListener {
    private final TextView tvCheck;
    private final TextView tvText;
    private final GradientDrawable circle = new GradientDrawable();
    private boolean checked;
    private OnUserCheck onUserCheck;

    public interface OnUserCheck {
        void onCheck();
    }

    public PaperOptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // One dp in whole pixels. The cast truncates, so at a density of 1.5 this is 1 and 12 * dp
        // gives 12 px.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setPadding(12 * dp, 10 * dp, 12 * dp, 10 * dp);
        tvCheck = new TextView(context);
        tvCheck.setGravity(Gravity.CENTER);
        tvCheck.setTextSize(14);
        circle.setShape(GradientDrawable.OVAL);
        tvCheck.setBackground(circle);
        // The label is square, so the oval background draws as a circle.
        addView(tvCheck, new LayoutParams(28 * dp, 28 * dp));
        tvText = new TextView(context);
        tvText.setTextSize(15);
        tvText.setTextColor(Color.parseColor("#333333"));
        // Zero width with weight 1 gives the text the remaining width, where it wraps instead of
        // pushing the circle aside.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.leftMargin = 12 * dp;
        addView(tvText, params);
        setOnClickListener(this);
        // Gives the circle its fill and stroke before any caller sets a state.
        setCheck(false);
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    public void setCheckText(String text) {
        tvCheck.setText(text);
    }

    public boolean getChecked() {
        return checked;
    }

    /**
     * Only repaints and never calls the listener, so setting state from code raises no callback.
     */
    public void setCheck(boolean check) {
        checked = check;
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        circle.setColor(check ? Color.parseColor("#5facf6") : Color.WHITE);
        circle.setStroke(dp, check ? Color.parseColor("#5facf6") : Color.parseColor("#999999"));
        tvCheck.setTextColor(check ? Color.WHITE : Color.parseColor("#333333"));
    }

    /**
     * onClick also checks isEnabled, so a disabled row never flips even if a click still arrives.
     */
    public void setEnable(boolean enable) {
        setEnabled(enable);
        setClickable(enable);
    }

    public void setOnUserCheck(OnUserCheck onUserCheck) {
        this.onUserCheck = onUserCheck;
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        setCheck(!checked);
        if (onUserCheck != null) {
            onUserCheck.onCheck();
        }
    }
}
