// Stand-in for BiliShare's SocializeMedia (not served by any registry): the share targets.
package com.bilibili.socialize.share.core;

public enum SocializeMedia {WEIXIN, WEIXIN_MONMENT, QQ, QZONE}
