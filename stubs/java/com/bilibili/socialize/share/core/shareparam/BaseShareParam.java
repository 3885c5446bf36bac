// Stand-in for BiliShare's BaseShareParam (not served by any registry): title, text and link of a
// share.
package com.bilibili.socialize.share.core.shareparam;

public abstract class BaseShareParam {
    protected String title, content, targetUrl;

    protected BaseShareParam(String title, String content, String targetUrl) {
        this.title = title;
        this.content = content;
        this.targetUrl = targetUrl;
    }

    @Override
    public String toString() {
        return title + " | " + content + " | " + targetUrl;
    }
}
