/*
 * Reacts to a code-table update notice by saving the code table in mode 2. After a successful save
 * it reads the notice content as JSON. If the JSON has a sys_code_time field, that value is stored
 * as the last code update time. Sync ok is then reported to the client listener. Errors from
 * parsing the notice or saving the table are printed and swallowed.
 */
package com.market.sdk.tcp.handler;

import android.text.TextUtils;

import com.market.sdk.tcp.Logger;
import com.market.sdk.tcp.MessageHandler;
import com.market.sdk.tcp.client.MarketConfig;
import com.market.sdk.tcp.entity.AnsSysNotify;
import com.market.sdk.tcp.entity.AnswerData;
import com.market.sdk.tcp.listener.ClientListener;
import com.market.sdk.tcp.server.connection.Connection;
import com.market.sdk.tcp.server.connection.SessionStorage;
import com.market.sdk.tcp.utils.FileUtils;

import org.json.JSONObject;

/**
 * 股票码表处理类
 */
public class StockFileHandler implements MessageHandler {

    private final Logger logger = MarketConfig.instance.getLogger();

    @Override
    public void handle(AnswerData data, Connection connection) {

        if (data != null && data.getStream() != null) {
            try {
                // 股票代码表更新通知
                AnsSysNotify sysNotify = new AnsSysNotify(data.getStream());

                logger.d("mNotifyAction " + sysNotify.getAction());
                logger.d("mNotifyContent " + sysNotify.getNotifyContent());

                ClientListener listener = MarketConfig.instance.getClientListener();

                // The save runs synchronously on the calling thread. If it fails, the stored time
                // stays unchanged and no callback fires.
                if (FileUtils.saveCodeChart(logger, 2)) {
                    if(!TextUtils.isEmpty(sysNotify.getNotifyContent())) {
                        // Invalid JSON is caught here, so the sync callback still runs
                        // when the download succeeded.
                        try {
                            JSONObject object = new JSONObject(sysNotify.getNotifyContent());
                            // Content without sys_code_time leaves the stored time as it was, yet
                            // sync ok is still reported.
                            if (object.has("sys_code_time")) {
                                Long time = object.getLong("sys_code_time");
                                logger.d("json format sys_code_time = " + time);
                                // 更新成功
                                this.setCodeTimeValue(time);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (listener != null) {
                        listener.onSyncTemplateOk();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置 代码表上次更新的时间戳,秒
     */
    private void setCodeTimeValue(long updateTime) {
        // Without session storage the time is not kept.
        SessionStorage sessionStorage = MarketConfig.instance.getSessionStorage();
        if (sessionStorage == null) {
            return;
        }
        sessionStorage.saveCodeChangeTime(updateTime);
    }
}
