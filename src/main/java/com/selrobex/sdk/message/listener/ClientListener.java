/*
 * Callbacks a client reports to: network connect and disconnect, server login success or failure,
 * and template sync done.
 */
package com.selrobex.sdk.message.listener;

public interface ClientListener {
    // 网络连接回调
    void onConnected();

    // 网络断开回调
    void onDisConnected();

    // 登录回调
    void onLoginServerOk();

    void onLoginServerError(int errorCode, String errMsg);

    // 同步模板回调
    void onSyncTemplateOk();
}
