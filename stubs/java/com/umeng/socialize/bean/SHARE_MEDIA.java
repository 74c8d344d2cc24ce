/*
 * Stand-in for com.umeng.socialize.bean.SHARE_MEDIA from Umeng U-Share (com.umeng.umsdk:share-core,
 * not served): the share / sign-in platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
