/*
 * Builds the whole screen in code, with no layout file: a selectable TextView filled from
 * App.getBug sits inside a white ScrollView, so long error text can be scrolled and copied.
 */
package com.pridatec.mclibrary.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridatec.mclibrary.app.App;

/**
 * Shows the error text last kept with App.setBug.
 */
public class BugAboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        // 16 dp turned into pixels, e.g. 32 px on every side at density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextIsSelectable(true);
        // When no error text has been kept, a fixed placeholder text is shown instead.
        tv.setText(App.getBug() == null ? "暂无错误信息" : App.getBug());
        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(Color.WHITE);
        scrollView.addView(tv);
        setContentView(scrollView);
    }
}
