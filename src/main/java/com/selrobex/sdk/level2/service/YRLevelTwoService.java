/*
 * Background service that keeps the SDK connection alive. On start it initializes YRLevelTwo if
 * needed, starts the connection when a network is present, and registers the network receiver. On
 * destroy it stops all heartbeat work, tears down YRLevelTwo, and sets an alarm that restarts the
 * service after retryDelaySeconds. Each failed initialization doubles that delay, and a successful
 * start resets it. It also broadcasts connect and disconnect events, and it runs a Handler-based
 * health check each time a heartbeat is reported.
 */
package com.selrobex.sdk.level2.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.selrobex.sdk.level2.YRLevelTwo;
import com.selrobex.sdk.level2.listener.ClientListener;
import com.selrobex.sdk.level2.listener.HeartBeatListener;
import com.selrobex.sdk.level2.receiver.YRLevelTwoReceiver;

/**
 * 后台连接服务，核心组件
 * <p>
 * 1、销毁后定时重启
 * 2、心跳机制（连接状态监听）
 */
public final class YRLevelTwoService extends Service implements ClientListener, HeartBeatListener {
    public final static String CONNECTIVITY_ACTION = "com.level2.CONNECTIVITY_CHANGE";
    public final static String CONNECT_STATE_EXTRA = "connect_state";

    /**
     * Static so the backoff survives across service instances: failed starts give restart delays
     * of 10, 20, then 40 s, and a successful start resets the value to 5.
     */
    private static int retryDelaySeconds = 5;
    private Handler handler = new Handler();
    /**
     * Same gating as the receiver's alarm path, but it runs on the main-thread Handler; it
     * re-posts itself every 5000 ms only while healthCheck returns true.
     */
    private Runnable healthCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (!YRLevelTwo.getInstance().hasStarted())
                return;
            if (!YRLevelTwo.getInstance().isRunning())
                return;
            if (YRLevelTwo.getInstance().healthCheck()) {
                handler.postDelayed(this, 5000);
            }
        }
    };

    public YRLevelTwoService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Removes any restart alarm left by an earlier onDestroy, because the service is already
        // running again.
        cancelRestart(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (!YRLevelTwo.getInstance().hasStarted()) {
            YRLevelTwo.getInstance().checkInit(this).create(this);
        }
        // Checked again because create may fail, in which case hasStarted is still false.
        if (YRLevelTwo.getInstance().hasStarted()) {
            if (YRLevelTwoReceiver.isNetworkConnected(this)) {
                YRLevelTwo.getInstance().start();
            }
            YRLevelTwoReceiver.registerNetworkReceiver(this);
            retryDelaySeconds = 5;
            return super.onStartCommand(intent, START_STICKY, startId);
        } else {
            int retCode = super.onStartCommand(intent, flags, startId);
            // Stopping the service leads to onDestroy, which schedules a restart using the doubled
            // delay.
            stopSelf();
            retryDelaySeconds += retryDelaySeconds;
            return retCode;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending health-check runnable.
        handler.removeCallbacksAndMessages(null);
        YRLevelTwoReceiver.cancelHealthCheck(this);
        YRLevelTwo.getInstance().destroy(false);
        // Runs on every destroy, including after a successful run, which then restarts after the
        // reset 5 s delay.
        scheduleRestart(this, retryDelaySeconds);
    }

    @Override
    public void onConnected() {
        Intent intent = new Intent(CONNECTIVITY_ACTION);
        // The category lets receivers filter for this SDK's connectivity broadcasts.
        intent.addCategory("com.selrobex.sdk.level2");
        intent.putExtra(CONNECT_STATE_EXTRA, true);
        sendBroadcast(intent);
    }

    @Override
    public void onDisConnected() {
        Intent intent = new Intent(CONNECTIVITY_ACTION);
        intent.addCategory("com.selrobex.sdk.level2");
        intent.putExtra(CONNECT_STATE_EXTRA, false);
        sendBroadcast(intent);
    }

    @Override
    public void onLoginServerOk() {

    }

    @Override
    public void onLoginServerError(int errno, String errmsg) {

    }

    @Override
    public void onSyncTemplateOk() {

    }

    @Override
    public void onHeartbeat() {
        handler.postDelayed(healthCheckRunnable, 5000);
    }

    private static PendingIntent createServicePendingIntent(Context context) {
        return PendingIntent.getService(context, 0, new Intent(context, YRLevelTwoService.class), PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private static void scheduleRestart(Context context, int delay) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Converts the delay from seconds to milliseconds on the wall clock (5 becomes 5000 ms);
        // RTC_WAKEUP wakes the device when the alarm fires.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay * 1000, createServicePendingIntent(context));
    }

    /**
     * Builds an Intent that matches the one used in scheduleRestart, so the cancel finds and
     * removes that alarm.
     */
    public static void cancelRestart(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(createServicePendingIntent(context));
    }
}
