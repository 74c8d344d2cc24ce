/*
 * Stand-in for com.aliyun.player.bean.InfoCode from the Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer, not served).
 */
package com.aliyun.player.bean;

public enum InfoCode {
    Unknown,
    LoopingStart,
    BufferedPosition,
    CurrentPosition,
    AutoPlayStart
}
