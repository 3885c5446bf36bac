// Stand-in for BiliShare's SocializeListeners (not served by any registry): how a share goes.
package com.bilibili.socialize.share.core;

public class SocializeListeners {
    public interface ShareListener {
        void onStart(SocializeMedia type);

        void onProgress(SocializeMedia type, String progressDesc);

        void onSuccess(SocializeMedia type, int code);

        void onError(SocializeMedia type, int code, Throwable error);

        void onCancel(SocializeMedia type);
    }
}
