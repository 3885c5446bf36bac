/*
 * Static helpers that share no state apart from the compiled phone pattern. Input checks and MD5
 * work on plain strings. The version and pixel-size helpers read from the given Context's package
 * manager and resources. Time helpers convert between the current clock, seconds and formatted
 * dates in the default locale. The network helpers read the active network's connection state.
 */
package com.pridatec.mclibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Common helpers: texts, md5, versions, sizes, times and network state.
 */
public class Utils {
    /**
     * Compiled once and shared; matches() must cover the whole text, so a 12-digit number or one
     * containing spaces fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    /**
     * MD5 of the UTF-8 text, as 32 lower-case hex digits.
     */
    public static String getMd5(String text) {
        try {
            // A null text throws NullPointerException here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns a negative byte into 0-255 so "%02x" always gives two digits: -1
                // becomes "ff", and 10 becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Asks for the app's own package, which is always installed, so the checked exception is
     * rethrown unchecked rather than passed to callers.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVersion(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the platform has no such dimen, and the height is then reported
        // as 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dp2Px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 1 dp at density
        // 1.5 is 1.5 + 0.5 = 2.0, giving 2 instead of 1.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp, Context context) {
        return dp2Px(context, dp);
    }

    /**
     * Now, in seconds since 1970 (the server's time unit).
     */
    public static long getTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * A time in seconds since 1970 as "yyyy-MM-dd".
     */
    public static String getTime(long seconds) {
        // Seconds are multiplied by 1000 because Date takes milliseconds; a new formatter is built
        // on each call.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getTimeToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * Milliseconds as "mm:ss", e.g. 65000 gives "01:05".
     */
    public static String millsecondsToMinuteSecondStr(long ms) {
        long seconds = ms / 1000;
        // Minutes are not capped at 60: 3725000 ms is 3725 s, giving "62:05".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo() returns null when no network is active, which this method and
        // isWifiConnection both treat as not connected.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 1 when the active network is Wi-Fi, 0 otherwise.
     */
    public static int isWifiConnection(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Wi-Fi must be both the active network and connected; mobile data, or Wi-Fi that is still
        // connecting, gives 0.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
