// Stand-in for the QQ Connect SDK's UserInfo (not served by any registry): answers getUserInfo on
// the main thread with the signed-in local account's profile, its nickname from the setting
// stub_qq_nickname; without a signed-in openid it answers onError.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final Context context;
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.context = context.getApplicationContext();
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        int id = context.getResources().getIdentifier("stub_qq_nickname", "string", context.getPackageName());
        final String nickname = id == 0 ? "" : context.getString(id);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || TextUtils.isEmpty(token.getOpenId())) {
                    listener.onError(new UiError(-1, "not signed in", null));
                    return;
                }
                try {
                    JSONObject answer = new JSONObject();
                    answer.put("ret", 0);
                    answer.put("nickname", nickname);
                    listener.onComplete(answer);
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
    }
}
