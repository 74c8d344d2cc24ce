package com.selrobex.sdk.level2.listener;

/**
 * 心跳回调接口定义
 */
public interface HeartBeatListener {
    /**
     * 接收到心跳时的回调方法
     */
    void onHeartbeat();
}
