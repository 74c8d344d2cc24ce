/*
 * Decides from a code-table time answer whether to save the code table again. It compares the
 * server's update time, in seconds, with the time kept in session storage. It saves when no
 * storage exists, when nothing is stored yet, or when the server time is later; otherwise it only
 * reports sync ok. A successful save stores the server time, so a later answer with the same time
 * skips the save.
 */
package com.market.sdk.tcp.handler;

import com.market.sdk.tcp.Logger;
import com.market.sdk.tcp.MessageHandler;
import com.market.sdk.tcp.client.MarketConfig;
import com.market.sdk.tcp.entity.AnsSysCodeTime;
import com.market.sdk.tcp.entity.AnswerData;
import com.market.sdk.tcp.listener.ClientListener;
import com.market.sdk.tcp.server.connection.Connection;
import com.market.sdk.tcp.server.connection.SessionStorage;
import com.market.sdk.tcp.utils.FileUtils;

import java.util.Date;

/**
 * 代码表文件下载
 */
public class InitCodeHandler implements MessageHandler {

    private final Logger logger = MarketConfig.instance.getLogger();

    @Override
    public void handle(AnswerData data, Connection connection) {

        if (data != null && data.getStream() != null) {
            // 记录代码表更新的时间
            AnsSysCodeTime ansSysCodeTime = new AnsSysCodeTime(data.getStream());

            long mStartDate = this.getCodeTimeValue(); // 上次更新的秒时间戳

            // A value of -1 means no session storage is configured. The table is still saved, but
            // its time cannot be remembered.
            if (-1 == mStartDate) {
                this.saveCodeMeter(ansSysCodeTime.getUpdateTime());
            } else {

                // A stored 0 means no time has been recorded yet. If the server sends 0 while a
                // time is stored, neither branch runs and no callback fires.
                if (mStartDate == 0) {
                    // 更新代码表
                    this.saveCodeMeter(ansSysCodeTime.getUpdateTime());
                } else if (ansSysCodeTime.getUpdateTime() != 0) {
                    // 秒时间戳

                    // 上次更新的,毫秒时间戳
                    Date mStartTimeDate = new Date(mStartDate * 1000);

                    // 服务器最新的,毫秒时间戳
                    Date mCurrentDate = new Date(ansSysCodeTime.getUpdateTime() * 1000);

                    // Both values are seconds multiplied by 1000 to give Date milliseconds. For
                    // example, stored 1000 and server 1060 make the server date later, so the
                    // table is saved.
                    logger.d("mCurrentDate = " + mCurrentDate + " mStartDate = " + mStartTimeDate);

                    // 更新时间比本地大，说明已经做了更新操作
                    if (mCurrentDate.after(mStartTimeDate)) {
                        // 下载代码表
                        this.saveCodeMeter(ansSysCodeTime.getUpdateTime());
                    } else {
                        // A server time that is not later than the stored one means the local
                        // table is current, so only sync ok is sent.
                        ClientListener listener = MarketConfig.instance.getClientListener();
                        if (listener != null) {
                            listener.onSyncTemplateOk();
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the save synchronously on the calling thread. The time is stored and the listener told
     * only when the save succeeds.
     */
    private void saveCodeMeter(long updateTime) {
        logger.d("saveCodeMeter updateTime = " + updateTime);
        if (FileUtils.saveCodeChart(logger, 1)) {
            this.setCodeTimeValue(updateTime);
            // 初始化码表成功
            ClientListener listener = MarketConfig.instance.getClientListener();
            if (listener != null) {
                listener.onSyncTemplateOk();
            }
        }
    }

    /**
     * 设置 代码表上次更新的时间戳,秒
     */
    private void setCodeTimeValue(long updateTime) {
        SessionStorage sessionStorage = MarketConfig.instance.getSessionStorage();
        if (sessionStorage == null) {
            return;
        }
        sessionStorage.saveCodeChangeTime(updateTime);
    }

    /**
     * 获取 代码表上次更新的时间戳,秒
     */
    private long getCodeTimeValue() {
        // Returns -1 when no storage exists, which handle treats as "save but do not remember".
        SessionStorage sessionStorage = MarketConfig.instance.getSessionStorage();
        if (sessionStorage == null) {
            return -1;
        }
        return sessionStorage.getCodeChangeTime();
    }
}
