/*
 * Android service that keeps the YRMarket connection alive and restarts itself after being
 * destroyed. onStartCommand goes foreground on API 26+, creates and starts YRMarket when possible
 * and registers the network receiver; if YRMarket still has not started, it stops itself and
 * doubles the restart delay. onDestroy tears down the handler, the alarm health check and the
 * market, then sets a wall-clock alarm that relaunches the service, and onCreate cancels any such
 * pending alarm. As a listener it rebroadcasts connect/disconnect state, and each heartbeat pushes
 * a 30 s health-check timer further out.
 */
package com.selrobex.sdk.message.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.selrobex.sdk.message.YRMarket;
import com.selrobex.sdk.message.listener.ClientListener;
import com.selrobex.sdk.message.listener.HeartBeatListener;
import com.selrobex.sdk.message.receiver.YRPushReceiver;

/**
 * 前台服务，销毁后通过闹钟定时重启
 */
public final class YRMarketService extends Service implements ClientListener, HeartBeatListener {

    public static final String MESSAGE_RECEIVED_ACTION = "com.market.MESSAGE_RECEIVED";
    public static final String CONNECTIVITY_CHANGE_ACTION = "com.market.CONNECTIVITY_CHANGE";
    public static final String CONNECT_STATE_EXTRA = "connect_state";
    public static final String HEARTBEAT_EXTRA = "heartbeat";
    private static final String CHANNEL_ID = "MarketService";
    /**
     * Static, so it survives from one destroyed instance to the next in the same process. Reset to
     * 5 on a successful start and doubled on each failed one: 5, 10, 20, 40 seconds, and so on.
     */
    private static int retryDelaySeconds = 5;
    private Handler handler = new Handler();
    /**
     * Repeats itself every 30 s only while YRMarket is started, running and healthCheck returns
     * true; any false ends the chain until the next heartbeat posts it again.
     */
    private Runnable healthCheckTask = new Runnable() {
        @Override
        public void run() {
            if (YRMarket.getInstance().hasStarted()) {
                if (YRMarket.getInstance().isRunning()) {
                    // 延迟指定时间再次执行健康检查
                    if (YRMarket.getInstance().healthCheck()) {
                        handler.postDelayed(this, 30000);
                    }
                }
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onConnected() {
        // The category lets receivers filter this broadcast by the SDK category as well as by
        // action; the extra carries true here and false in onDisConnected.
        Intent intent = new Intent(CONNECTIVITY_CHANGE_ACTION).addCategory("com.selrobex.sdk.message");
        intent.putExtra(CONNECT_STATE_EXTRA, true);
        sendBroadcast(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A restart alarm left by a previous onDestroy is no longer needed once the service exists
        // again, so it is cleared to avoid a redundant start.
        cancelRestart(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both health-check mechanisms, the handler task and the receiver's alarm, are stopped
        // before YRMarket is destroyed, so neither runs against a destroyed market; the restart
        // alarm is set last.
        handler.removeCallbacksAndMessages(null);
        YRPushReceiver.cancelHealthCheck(this);
        YRMarket.getInstance().destroy(false);
        scheduleRestart(this, retryDelaySeconds);
    }

    @Override
    public void onDisConnected() {
        Intent intent = new Intent(CONNECTIVITY_CHANGE_ACTION).addCategory("com.selrobex.sdk.message");
        intent.putExtra(CONNECT_STATE_EXTRA, false);
        sendBroadcast(intent);
    }

    @Override
    public void onHeartbeat() {
        // Works as a watchdog: each heartbeat clears the pending check and posts a new one 30 s
        // later, so the health check only runs after 30 s without a heartbeat.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(healthCheckTask, 30000);
    }

    @Override
    public void onLoginServerError(int errorCode, String errMsg) {

    }

    @Override
    public void onLoginServerOk() {

    }

    @Override
    public void onSyncTemplateOk() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On API 26+ a notification channel must exist before the foreground notification is
        // built; the notification is built with no content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mManager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "MarketChannel",
                    NotificationManager.IMPORTANCE_HIGH);
            mManager.createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID);
            Notification notification = builder.build();// 获取构建好的Notification

            startForeground(1, notification);// 开始前台服务
        }

        // create may leave YRMarket unstarted, which is why hasStarted is checked again right
        // after.
        if (!YRMarket.getInstance().hasStarted()) {
            YRMarket.getInstance().checkInit(this).create(this);
        }

        if (YRMarket.getInstance().hasStarted()) {
            // Without a network, only the receiver is registered; the later connectivity broadcast
            // calls onNetStateChange to bring the connection up.
            if (YRPushReceiver.isNetworkConnected(this)) {
                YRMarket.getInstance().start();
            }
            YRPushReceiver.registerNetworkReceiver(this);
            retryDelaySeconds = 5;
            return super.onStartCommand(intent, START_STICKY, startId);
        }
        int flag = super.onStartCommand(intent, flags, startId);
        // Stopping here fires onDestroy, which schedules a restart using the delay that is doubled
        // on the next line.
        stopSelf();
        // 启动失败时重启间隔翻倍
        retryDelaySeconds += retryDelaySeconds;
        return flag;
    }

    private static PendingIntent createRestartIntent(Context context) {
        Intent intent = new Intent(context, YRMarketService.class);
        // The same component and request code give an equal PendingIntent each time, so
        // cancelRestart matches the alarm set by scheduleRestart; FLAG_CANCEL_CURRENT replaces any
        // earlier one.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private static void scheduleRestart(Context context, int delaySeconds) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Uses the wall clock with wake-up; delaySeconds is turned into milliseconds, so 5 becomes
        // now plus 5000 ms.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delaySeconds * 1000,
                createRestartIntent(context));
    }

    public static void cancelRestart(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(createRestartIntent(context));
    }
}
