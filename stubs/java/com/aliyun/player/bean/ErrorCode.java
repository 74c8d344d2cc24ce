/*
 * Stand-in for com.aliyun.player.bean.ErrorCode from the Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer, not served).
 */
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN,
    ERROR_LOADING_TIMEOUT,
    ERROR_NETWORK_UNKNOWN
}
