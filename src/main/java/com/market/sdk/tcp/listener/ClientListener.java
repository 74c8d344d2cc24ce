package com.market.sdk.tcp.listener;

/**
 * Connection, login and code-table callbacks of the quote client. MarketService and the app's
 * StockServiceApi implement it; DefaultClientListener forwards to the one set on MarketConfig.
 */
public interface ClientListener {
    // 网络连接回调
    void onConnected();

    // 网络断开回调
    void onDisConnected();

    // 登录回调
    void onLoginServerOk();

    void onLoginServerError(int errorCode, String errorInfo);

    // 码表下载并入库成功
    void onSyncTemplateOk();

    // 码表可用（已是最新或刚更新）
    void onTemplateOK();
}
