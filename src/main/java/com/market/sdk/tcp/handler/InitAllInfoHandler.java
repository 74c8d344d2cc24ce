/*
 * Ignores the answer's content and starts a background thread that saves the code table in mode 1.
 * When the save succeeds, the thread notifies the client listener with both the sync-ok and the
 * template-ok callbacks and logs the finish time. A failed save produces no callback.
 */
package com.market.sdk.tcp.handler;

import com.market.sdk.tcp.Logger;
import com.market.sdk.tcp.MessageHandler;
import com.market.sdk.tcp.client.MarketConfig;
import com.market.sdk.tcp.entity.AnswerData;
import com.market.sdk.tcp.listener.ClientListener;
import com.market.sdk.tcp.server.connection.Connection;
import com.market.sdk.tcp.utils.DateUtil;
import com.market.sdk.tcp.utils.FileUtils;
import com.rentetia.lib.util.LogUtils;

/**
 * 代码表文件下载
 */
public class InitAllInfoHandler implements MessageHandler {

    private static final String TAG = "InitAllInfoHandler";

    private final Logger logger = MarketConfig.instance.getLogger();

    @Override
    public void handle(AnswerData data, Connection connection) {

        // 处理代码表返回数据
        saveCodeMeter();
    }

    private void saveCodeMeter() {
        LogUtils.i(TAG, "开始更新代码表: " + DateUtil.getNowTime("HH:mm:ss"));
        // The save runs off the calling thread, so handle returns before the table is written.
        // Each call starts a new thread, with no check for one already running.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (FileUtils.saveCodeChart(logger, 1)) {
                    // 初始化码表成功
                    ClientListener listener = MarketConfig.instance.getClientListener();
                    if (listener != null) {
                        listener.onSyncTemplateOk();
                        listener.onTemplateOK();
                    }
                    LogUtils.i(TAG, "代码表更新完成: " + DateUtil.getNowTime("HH:mm:ss"));
                }
            }
        }).start();
    }
}
