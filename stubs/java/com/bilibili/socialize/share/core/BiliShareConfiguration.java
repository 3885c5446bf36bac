// Stand-in for BiliShare's BiliShareConfiguration (not served by any registry): the QQ and WeChat
// app ids a share would go out with.
package com.bilibili.socialize.share.core;

import android.content.Context;

public class BiliShareConfiguration {
    final String qqAppId, weixinAppId;

    private BiliShareConfiguration(Builder builder) {
        qqAppId = builder.qq;
        weixinAppId = builder.weixin;
    }

    public static class Builder {
        private String qq, weixin;

        public Builder(Context context) {
        }

        public Builder qq(String appId) {
            qq = appId;
            return this;
        }

        public Builder weixin(String appId) {
            weixin = appId;
            return this;
        }

        public BiliShareConfiguration build() {
            return new BiliShareConfiguration(this);
        }
    }
}
