// Stand-in for BiliShare (not served by any registry). No WeChat or QQ app is installed here, so
// each share ends as it does then: the listener gets onStart and then onError, and the log records
// what was to be shared.
package com.bilibili.socialize.share.core;

import android.app.Activity;
import android.util.Log;

import com.bilibili.socialize.share.core.shareparam.BaseShareParam;

public class BiliShare {
    /** The code onError carries when the target's app is not installed. */
    private static final int CODE_APP_NOT_INSTALLED = -1;
    private static final BiliShare GLOBAL = new BiliShare();
    private BiliShareConfiguration configuration;

    public static BiliShare global() {
        return GLOBAL;
    }

    public void config(BiliShareConfiguration configuration) {
        this.configuration = configuration;
    }

    public void share(Activity activity, SocializeMedia type, BaseShareParam param,
                      SocializeListeners.ShareListener listener) {
        boolean qq = type == SocializeMedia.QQ || type == SocializeMedia.QZONE;
        String app = qq ? "QQ" : "WeChat";
        String appId = configuration == null ? null : qq ? configuration.qqAppId : configuration.weixinAppId;
        Log.i("BiliShare", "share to " + type + " (" + app + " app id " + appId + "): " + param);
        if (listener != null) {
            listener.onStart(type);
            listener.onError(type, CODE_APP_NOT_INSTALLED, new IllegalStateException(app + " is not installed"));
        }
    }
}
