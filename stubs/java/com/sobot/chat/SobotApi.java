// Stand-in for Sobot's SobotApi (not served by any registry). No customer-service chat is here: it
// records in the log what it is asked (init, open a chat).
package com.sobot.chat;

import android.content.Context;
import android.util.Log;

import com.sobot.chat.api.model.Information;

public class SobotApi {
    private static final String TAG = "SobotApi";

    public static void initSobotSDK(Context context, String appkey, String partnerId) {
        Log.i(TAG, "initSobotSDK appkey=" + appkey + " partnerId=" + partnerId);
    }

    public static void startSobotChat(Context context, Information info) {
        Log.i(TAG, "startSobotChat appkey=" + (info == null ? null : info.getAppkey()));
    }
}
