// Stand-in for Sobot's Information (not served by any registry): what a customer-service chat is
// opened with (the app key).
package com.sobot.chat.api.model;

public class Information {
    private String appkey;

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }
}
