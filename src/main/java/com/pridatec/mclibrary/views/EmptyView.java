/*
 * Builds both children in code: an image, and below it a centred grey text. Both are sized to
 * their content and centred in a vertical LinearLayout. The setters fill in the picture and the
 * text after construction; until they are called, both children are empty.
 */
package com.pridatec.mclibrary.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown in place of an empty list: a picture above a line of text.
 */
public class EmptyView extends LinearLayout {
    private ImageView ivPic;
    private TextView tvText;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ivPic = new ImageView(context);
        addView(ivPic, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvText = new TextView(context);
        tvText.setTextColor(Color.parseColor("#999999"));
        // With one argument setTextSize uses sp, so the text follows the user's font-size setting.
        tvText.setTextSize(14);
        tvText.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 12 dp converted to pixels by hand and truncated: at density 2 this gives 24 px.
        params.topMargin = (int) (12 * getResources().getDisplayMetrics().density);
        addView(tvText, params);
    }

    public void setEmptyText(String text) {
        tvText.setText(text);
    }

    public void setEmptyPic(int drawableRes) {
        ivPic.setImageResource(drawableRes);
    }
}
