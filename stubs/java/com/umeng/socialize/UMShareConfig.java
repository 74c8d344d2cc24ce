/*
 * Stand-in for com.umeng.socialize.UMShareConfig from Umeng U-Share (not served): options handed
 * to UMShareAPI.setShareConfig; only kept.
 */
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }

    public boolean isNeedAuthOnGetUserInfo() {
        return needAuthOnGetUserInfo;
    }
}
