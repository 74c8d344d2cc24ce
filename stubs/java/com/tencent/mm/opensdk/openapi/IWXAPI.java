/*
 * Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI from the WeChat Open SDK
 * (com.tencent.mm.opensdk:wechat-sdk-android, not served).
 */
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
    boolean isWXAppInstalled();
}
