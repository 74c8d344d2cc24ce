/*
 * Broadcast receiver that handles two things: a heartbeat alarm and network connectivity changes.
 * On each heartbeat alarm it runs YRLevelTwo.healthCheck and re-arms the alarm only if that check
 * passes. On connectivity changes it forwards only the transitions between connected and
 * disconnected to YRLevelTwo, or initializes and starts the service if YRLevelTwo has not started
 * yet. The static helpers arm and cancel the alarm, query connectivity, and register a single
 * shared receiver instance on the application context.
 */
package com.selrobex.sdk.level2.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;

import com.selrobex.sdk.level2.YRLevelTwo;
import com.selrobex.sdk.level2.client.YRLevelTwoConfig;

/**
 * 广播接收器（一是用于网络状态监听；二是用于定时发送心跳）
 */
public final class YRLevelTwoReceiver extends BroadcastReceiver {
    public final static String HEALTH_CHECK_ACTION = "com.market.HEALTH_CHECK";

    /**
     * Delay before the next heartbeat alarm, in milliseconds; it is read each time the alarm is
     * re-armed, so a change takes effect from the next cycle.
     */
    public static int heartbeatIntervalMs = 5000;
    /**
     * The last state this receiver has seen, shared across all instances; it lets repeated
     * connectivity broadcasts with an unchanged state be ignored.
     */
    public static NetworkInfo.State networkState = NetworkInfo.State.UNKNOWN;

    public YRLevelTwoReceiver() {
    }

    /**
     * Lazy holder, so the shared instance is created on the first register or unregister call.
     */
    private static class InstanceHolder {
        private static final YRLevelTwoReceiver INSTANCE = new YRLevelTwoReceiver();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        YRLevelTwoConfig.instance.getLogger().d("<<< onReceive app " + action);
        if (HEALTH_CHECK_ACTION.equals(action)) {
            YRLevelTwoConfig.instance.getLogger().d("<<< onReceive heartbeat" + HEALTH_CHECK_ACTION);
            if (!YRLevelTwo.getInstance().hasStarted())
                return;
            if (!YRLevelTwo.getInstance().isRunning())
                return;
            // The alarm is one-shot, so a failed health check, or an SDK that is stopped or not
            // running, ends the heartbeat chain until scheduleHealthCheck is called again.
            if (YRLevelTwo.getInstance().healthCheck()) {
                scheduleHealthCheck(context, heartbeatIntervalMs);
            }
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            YRLevelTwoConfig.instance.getLogger().d("<<< onReceive connect change");
            //判断是否有网络
            if (isNetworkConnected(context)) {
                // Reacts only to a change from any other state, so two CONNECTED broadcasts in a
                // row trigger a single onNetStateChange(true).
                if (networkState != NetworkInfo.State.CONNECTED) {
                    networkState = NetworkInfo.State.CONNECTED;
                    if (YRLevelTwo.getInstance().hasStarted()) {
                        YRLevelTwo.getInstance().onNetStateChange(true);
                    } else {
                        YRLevelTwo.getInstance().checkInit(context).startService();
                    }
                }
            } else {
                if (networkState != NetworkInfo.State.DISCONNECTED) {
                    networkState = NetworkInfo.State.DISCONNECTED;
                    YRLevelTwo.getInstance().onNetStateChange(false);
                }
            }
        }
    }

    public static void scheduleHealthCheck(Context context, int delay) {
        final Intent i = new Intent(HEALTH_CHECK_ACTION);
        // Request code 0 and the same action make this PendingIntent match the one built in
        // cancelHealthCheck, so a cancel call removes this alarm.
        final PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // API 23 and later use setExactAndAllowWhileIdle, API 19 to 22 use setExact, and older
        // versions use plain set; all three use elapsed time since boot, so a heartbeat with delay
        // 5000 fires 5 s after this call whatever the wall clock does.
        if (Build.VERSION.SDK_INT >= 23) {
            // Wakeup device to fire alarm in doze mode.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, pi);
        } else if (Build.VERSION.SDK_INT >= 19) {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, pi);
        } else {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, pi);
        }
    }

    public static void cancelHealthCheck(Context context) {
        final Intent i = new Intent(HEALTH_CHECK_ACTION);
        final PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pi);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A null active network counts as disconnected.
        return info != null && info.isConnected();
    }

    public static void registerNetworkReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        // Registers on the application context so the registration is not tied to the calling
        // component's lifetime.
        context.getApplicationContext().registerReceiver(InstanceHolder.INSTANCE, intentFilter);
    }

    public static void unregisterNetworkReceiver(Context context) {
        context.unregisterReceiver(InstanceHolder.INSTANCE);
    }
}
