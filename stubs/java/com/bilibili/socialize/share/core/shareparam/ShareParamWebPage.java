// Stand-in for BiliShare's ShareParamWebPage (not served by any registry): a web page share with a
// thumbnail.
package com.bilibili.socialize.share.core.shareparam;

public class ShareParamWebPage extends BaseShareParam {
    private ShareImage thumb;

    public ShareParamWebPage(String title, String content, String targetUrl) {
        super(title, content, targetUrl);
    }

    public void setThumb(ShareImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return super.toString() + " | thumb " + thumb;
    }
}
