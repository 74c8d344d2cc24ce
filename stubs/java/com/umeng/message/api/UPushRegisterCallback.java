/*
 * Stand-in for com.umeng.message.api.UPushRegisterCallback from Umeng U-Push (com.umeng.umsdk:push,
 * not served). Receives the device token PushAgent.register hands back.
 */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
