/*
 * Stores search keywords as one JSON string in a private preferences file. addSearchHistory reads
 * the list, edits it and writes the whole array back, and clearSearchHistory removes the key so
 * the next read starts from an empty array.
 */
package com.pridatec.tourism.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史
 * Keeps the newest first, without repeats and at most MAX_HISTORY entries, as a JSON array.
 */
public class SharePrefeshUtils {
    private static final String PREFS = "search_history";
    private static final String KEY = "history";
    private static final int MAX_HISTORY = 10;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static List<String> getSearchHistory(Context context) {
        List<String> list = new ArrayList<>();
        try {
            // A missing key parses as an empty array. On a JSONException, whatever was read before
            // the error is returned.
            JSONArray array = new JSONArray(prefs(context).getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void addSearchHistory(Context context, String keyword) {
        List<String> list = getSearchHistory(context);
        // Removing an earlier copy moves the keyword to the front: with [a, b, c], adding b gives
        // [b, a, c].
        list.remove(keyword);
        list.add(0, keyword);
        JSONArray array = new JSONArray();
        // Entries past the tenth are not written, so the oldest entry falls off.
        for (int i = 0; i < list.size() && i < MAX_HISTORY; i++) {
            array.put(list.get(i));
        }
        prefs(context).edit().putString(KEY, array.toString()).apply();
    }

    public static void clearSearchHistory(Context context) {
        prefs(context).edit().remove(KEY).apply();
    }
}
