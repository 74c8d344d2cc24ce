/*
 * Generic envelope with an int action code, a push token, a device type and a user id of type T,
 * so one class serves ids of different types.
 */
package com.rentetia.fortune.service.bean;

public class PushBaseModel<T> {

    private int action;

    private String pushToken;

    /**
     * Stays 1 unless setDeviceType changes it.
     */
    private int deviceType = 1;//1安卓2ios

    private T userId;

    public int getAction() {
        return action;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getPushToken() {
        return pushToken;
    }

    public T getUserId() {
        return userId;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setUserId(T userId) {
        this.userId = userId;
    }
}
