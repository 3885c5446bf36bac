package com.pridatec.mclibrary.utils;

import android.widget.TextView;

/**
 * Whether a text, or a field's text, is null or blank.
 */
public class EmptyUtil {

    public static boolean isEmpty(TextView textView) {
        return isEmpty(textView.getText().toString());
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
