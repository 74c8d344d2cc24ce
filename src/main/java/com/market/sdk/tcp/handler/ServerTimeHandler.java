/*
 * Uses the server time answer to decide whether the code table must be saved again. Session
 * storage holds three values that drive the choice: the last code update time, the last saved
 * server time, and the service type used at that save. A changed service type forces a save. After
 * the first saved time, the table is saved again in three cases: a later server date with the
 * clock at or past 09:08; the same day with the last save before 09:08 and the clock now past it;
 * or a configured update timestamp newer than the saved time. Otherwise template ok is reported.
 * Saves run on one background thread at a time and store all three values on success.
 */
package com.market.sdk.tcp.handler;

import com.market.sdk.tcp.Logger;
import com.market.sdk.tcp.MessageHandler;
import com.market.sdk.tcp.client.MarketConfig;
import com.market.sdk.tcp.entity.AnsServerTime;
import com.market.sdk.tcp.entity.AnswerData;
import com.market.sdk.tcp.listener.ClientListener;
import com.market.sdk.tcp.server.connection.Connection;
import com.market.sdk.tcp.server.connection.SessionStorage;
import com.market.sdk.tcp.utils.DateUtil;
import com.market.sdk.tcp.utils.FileUtils;

import java.util.Date;

/**
 * 服务器时间
 */
public class ServerTimeHandler implements MessageHandler {

    private final Logger logger = MarketConfig.instance.getLogger();

    /**
     * Holds the last save thread, so a new one starts only when none is alive. The 09:08 threshold
     * below is parsed from HH:mm only.
     */
    private Thread thread;

    // 9:08后才服务器才进行码表的更新
    private Date mStartHourDate = DateUtil.formatDate("09:08", "HH:mm");

    @Override
    public void handle(AnswerData data, Connection connection) {

        if (data != null && data.getStream() != null) {
            AnsServerTime ansServerTime = new AnsServerTime(data.getStream(), 0);

            // A value of -1 for either time means no session storage is configured, and the
            // matching branch below is skipped.
            long saveTime = this.getTimeValue(); // 上次保存的时间戳，秒 小时
            long mStartDate = this.getCodeTimeValue(); // 上次更新的秒时间戳

            int serviceType = this.getServiceTypeValue();
            // A service type that differs from the saved one forces the code time to 0, which
            // triggers a save. Without storage, the saved type reads as 1.
            if (serviceType != MarketConfig.instance.getType()) {
                mStartDate = 0;
            }

            if (-1 != mStartDate) {
                // A save started here can be followed by another attempt below; the thread check
                // in saveCodeMeter stops a second one while the first is alive.
                if (mStartDate == 0) {
                    // 更新代码表
                    saveCodeMeter(ansServerTime);
                }
            }

            if (-1 != saveTime) {
                // A saved time of 0 means no server time has been kept yet. It is stored without
                // saving the table or notifying.
                if (saveTime == 0) {
                    this.setTimeValue(ansServerTime.getDateTime());
                } else {
                    // 上次保存的时间
                    Date mSaveDate = DateUtil.getTimeDate(saveTime, "yyyyMMdd");

                    // 服务器最新的
                    Date mCurrentDate = DateUtil.getTimeDate(ansServerTime.getDateTime(), "yyyyMMdd");

                    // 比较本地保存的日期与服务器当前日期，如果不是同一天，说明已跨天，需要重新保存码表信息 包含9：08分钟之后
                    if (mCurrentDate.after(mSaveDate)) {
                        // 服务器最新的
                        Date mCurrentHourDate = DateUtil.getTimeDate(ansServerTime.getDateTime(), "HH:mm");

                        logger.d("mCurrentHourDate = " + mCurrentDate + " mStartHourDate = " + mSaveDate);

                        // Only the HH:mm part of the server time is compared with 09:08. For
                        // example, if the last save was one day and the server is now on the next
                        // day at 09:30, the table is saved; at 08:50 only template ok is sent.
                        if (mCurrentHourDate.getTime() >= mStartHourDate.getTime()) {
                            logger.d("reconnect server login");
                            saveCodeMeter(ansServerTime);
                        } else {
                            ClientListener listener = MarketConfig.instance.getClientListener();
                            if (listener != null) {
                                listener.onTemplateOK();
                            }
                        }

                    } else {

                        // 上次保存的时间点
                        Date mSaveHourDate = DateUtil.getTimeDate(saveTime, "HH:mm");

                        Date mCurrentHourDate = DateUtil.getTimeDate(ansServerTime.getDateTime(), "HH:mm");

                        logger.d("before mCurrentHourDate = " + mCurrentHourDate + " mSaveHourDate = " + mSaveHourDate);

                        // saveTime is multiplied by 1000 before it is compared with this
                        // configured timestamp.
                        long mUpdateDate = MarketConfig.instance.getCodeUpdateTimestamp();

                        // 9:08前保存，9:08后，再次请求
                        if (mCurrentHourDate.getTime() >= mStartHourDate.getTime() && (mSaveHourDate.getTime() < mStartHourDate.getTime() || mUpdateDate > (saveTime * 1000))) {
                            // Same day: the table is saved when the clock is at or past 09:08 and
                            // either the last save was before 09:08 or the configured timestamp is
                            // newer. For example, a save at 08:30 and a server time of 09:10
                            // trigger a save.
                            logger.d("reconnect before server login");
                            saveCodeMeter(ansServerTime);
                        } else {
                            ClientListener listener = MarketConfig.instance.getClientListener();
                            if (listener != null) {
                                listener.onTemplateOK();
                            }
                        }
                    }
                }
            }
            logger.d(">>> server time:" + ansServerTime.getDateTime());
        }
    }

    private void saveCodeMeter(AnsServerTime ansServerTime) {

        // The server time is read before the thread starts and captured by the runnable.
        final long updateTime = ansServerTime.getDateTime();

        logger.d("saveCodeMeter dateTime = " + updateTime);

        // While a save thread is still alive the request is ignored, so no callback is sent for
        // it.
        if (thread == null || !thread.isAlive()) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the background thread. Stored values and callbacks follow only a
                    // successful save, so a failure leaves the old values in place.
                    if (FileUtils.saveCodeChart(logger, 1)) {
                        // 代码表文件更新成功
                        setCodeTimeValue(updateTime);

                        // 保存时间，用于后续下次重新登录时，处理跨天的情况
                        ServerTimeHandler.this.setTimeValue(ansServerTime.getDateTime());

                        setServiceTypeValue(MarketConfig.instance.getType());

                        // 通知上层代码表可以进行查询了
                        ClientListener listener = MarketConfig.instance.getClientListener();
                        if (listener != null) {
                            listener.onSyncTemplateOk();
                            listener.onTemplateOK();
                        }
                    }
                }
            });
            thread.start();
        }
    }

    /**
     * 获取上次调用saveCodeChart/更新码表时的时间，小时
     */
    private int getTimeValue() {
        // Returns -1 when no storage exists, which handle uses to skip the day comparison.
        SessionStorage sessionStorage = MarketConfig.instance.getSessionStorage();
        if (sessionStorage == null) {
            return -1;
        }
        return sessionStorage.getTime();
    }

    /**
     * 设置/保存 调用saveCodeChart/更新码表时的时间
     */
    private void setTimeValue(int time) {
        SessionStorage sessionStorage = MarketConfig.instance.getSessionStorage();
        if (sessionStorage == null) {
            return;
        }
        sessionStorage.saveTime(time);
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
        SessionStorage sessionStorage = MarketConfig.instance.getSessionStorage();
        if (sessionStorage == null) {
            return -1;
        }
        return sessionStorage.getCodeChangeTime();
    }

    /**
     * 设置 默认登录服务类型
     */
    private void setServiceTypeValue(int type) {
        SessionStorage sessionStorage = MarketConfig.instance.getSessionStorage();
        if (sessionStorage == null) {
            return;
        }
        sessionStorage.saveServiceType(type);
    }

    /**
     * 获取 默认登录服务类型
     */
    private int getServiceTypeValue() {
        SessionStorage sessionStorage = MarketConfig.instance.getSessionStorage();
        if (sessionStorage == null) {
            // Returns 1 when no storage exists, so handle compares the configured type against 1.
            return 1;
        }
        return sessionStorage.getServiceType();
    }
}
