/*
 * Mutable holder for three strings describing a login, each read and written through a plain
 * getter and setter with no checks; every field is null until its setter runs.
 */
package com.rentetia.fortune.service.bean;

/**
 * 登录
 */
public class LoginAction {
    private String analog_stock_account_id;
    private String pushSession;
    private String userId;

    public String getAnalog_stock_account_id() {
        return analog_stock_account_id;
    }

    public String getPushSession() {
        return pushSession;
    }

    public String getUserId() {
        return userId;
    }

    public void setAnalog_stock_account_id(String analog_stock_account_id) {
        this.analog_stock_account_id = analog_stock_account_id;
    }

    public void setPushSession(String pushSession) {
        this.pushSession = pushSession;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
