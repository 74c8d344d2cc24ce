/*
 * Public-field holder for a device token, device type, token and a nullable action.
 */
package com.rentetia.fortune.request;

public class MessRequest {

    //设备token
    public String deviceToken;

    //0 ios 1 安卓
    public String deviceType;

    public String token;

    /**
     * 动作1预约2取消
     */
    public Integer action;
}
