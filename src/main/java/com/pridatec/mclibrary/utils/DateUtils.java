package com.pridatec.mclibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses dates with the patterns below.
 */
public class DateUtils {
    public static final String FORMAT_Y_M_D = "yyyy-MM-dd";
    public static final String FORMAT_YMD = "yyyy.MM.dd";

    public static String getTimeString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Null when text does not match pattern.
     */
    public static Date str2Date(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
