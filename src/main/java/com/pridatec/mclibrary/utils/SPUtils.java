/*
 * Reads and writes strings and booleans in the private preferences file "mc_config", opening it
 * through the given context on every call. Saves use apply(), which updates the in-memory values
 * at once and writes to disk in the background, so a read right after a save already sees the new
 * value.
 */
package com.pridatec.mclibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's shared preferences file "mc_config".
 */
public class SPUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("mc_config", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    /**
     * A null value removes the key.
     */
    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
