/*
 * Keeps one shared instance that holds the application context taken from the first caller's
 * context, and reads the screen width in pixels from its display metrics.
 */
package com.pridatec.tourism.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenTools {
    private static ScreenTools mScreenTools;
    private Context context;

    private ScreenTools(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenTools instance(Context context) {
        if (mScreenTools == null) {
            mScreenTools = new ScreenTools(context);
        }
        return mScreenTools;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
