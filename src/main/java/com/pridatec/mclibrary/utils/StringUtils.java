package com.pridatec.mclibrary.utils;

import android.widget.TextView;

/**
 * Text helpers.
 */
public class StringUtils {

    /**
     * The view's text without leading and trailing blanks.
     */
    public static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }
}
