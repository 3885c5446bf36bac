// Stand-in for BiliShare's ShareImage (not served by any registry): an image given by URL.
package com.bilibili.socialize.share.core.shareparam;

public class ShareImage {
    private final String url;

    public ShareImage(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
