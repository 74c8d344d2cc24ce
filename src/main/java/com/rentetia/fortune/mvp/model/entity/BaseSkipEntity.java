/*
 * Holds a back flag, a platform code, a user id, a token and an int named NavivePush as protected
 * mutable fields with plain getters and setters, so subclasses can read the fields directly. Only
 * deviceType has a starting value, "1"; the rest keep Java defaults (false, null, 0) until set.
 */
package com.rentetia.fortune.mvp.model.entity;

public class BaseSkipEntity {

    protected boolean canBack;

    /** 客户端平台 */
    protected String deviceType = "1";

    protected String userId;

    protected String token;

    protected int NavivePush;

    public String getDeviceType() {
        return deviceType;
    }

    public int getNavivePush() {
        return NavivePush;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCanBack() {
        return canBack;
    }

    public void setCanBack(boolean canBack) {
        this.canBack = canBack;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setNavivePush(int navivePush) {
        NavivePush = navivePush;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
