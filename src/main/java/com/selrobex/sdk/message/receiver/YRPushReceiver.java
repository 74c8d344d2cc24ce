/*
 * Broadcast receiver that drives reconnects and health checks for the YRMarket singleton.
 * Connectivity broadcasts move a shared static network state between CONNECTED and DISCONNECTED
 * and act only on a change: they either notify YRMarket or, if it has not started, initialise it
 * and start its service. A wake-up alarm built by scheduleHealthCheck delivers the health-check
 * action back to this receiver, which runs healthCheck and re-arms the alarm only on success,
 * forming a self-repeating loop. One lazily created instance is registered on the application
 * context for connectivity and user-present actions.
 */
package com.selrobex.sdk.message.receiver;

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

import com.selrobex.sdk.message.YRMarket;
import com.selrobex.sdk.message.client.YRMarketConfig;

/**
 * 接收网络连接状态的广播和自定义通信广播
 */
public final class YRPushReceiver extends BroadcastReceiver {
    /**
     * Action used both for the alarm's intent and for matching in onReceive; scheduling and
     * cancelling build the same intent with request code 0, so AlarmManager treats them as the
     * same PendingIntent.
     */
    static public final String healthCheckAction = "com.market.HEALTH_CHECK";
    /**
     * Static, so it is shared by every instance and survives between broadcasts; it starts at
     * UNKNOWN, so the first connectivity broadcast always counts as a change in either direction.
     */
    public static NetworkInfo.State networkState = NetworkInfo.State.UNKNOWN;
    /**
     * Delay in milliseconds between health checks (30000 ms is 30 s); read each time the alarm is
     * re-armed.
     */
    public static int heartbeatInterval = 30000;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        YRMarketConfig.instance.getLogger().d("<<< onReceive app " + action);
        if (healthCheckAction.equals(action)) {
            YRMarketConfig.instance.getLogger().d("<<< onReceive heartbeat" + healthCheckAction);
            // All three checks must pass before the next alarm is set; if healthCheck returns
            // false, or the market is stopped, no alarm is re-armed and the loop ends until
            // someone calls scheduleHealthCheck again.
            if (YRMarket.getInstance().hasStarted()) {
                if (YRMarket.getInstance().isRunning()) {
                    // 延迟指定时间再次执行健康检查
                    if (YRMarket.getInstance().healthCheck()) {
                        scheduleHealthCheck(context, heartbeatInterval);
                    }
                }
            }
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            if (isNetworkConnected(context)) {
                // Repeated CONNECTED broadcasts are ignored, so onNetStateChange(true) or a
                // service start happens once per transition.
                if (networkState != NetworkInfo.State.CONNECTED) {
                    networkState = NetworkInfo.State.CONNECTED;
                    if (YRMarket.getInstance().hasStarted()) {
                        YRMarket.getInstance().onNetStateChange(true);
                    } else {
                        // Not started yet: a regained network is the trigger to initialise
                        // YRMarket and launch its service.
                        YRMarket.getInstance().checkInit(context).startService();
                    }
                }
            } else if (networkState != NetworkInfo.State.DISCONNECTED) {
                networkState = NetworkInfo.State.DISCONNECTED;
                YRMarket.getInstance().onNetStateChange(false);
            }
        }
    }

    public static void cancelHealthCheck(Context context) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(healthCheckAction), 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context
                .ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    public static void scheduleHealthCheck(Context context, int delayMilliseconds) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(healthCheckAction), 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context
                .ALARM_SERVICE);
        // Picks the most precise alarm the API level offers: exact even in idle mode from API 23,
        // exact from API 19, otherwise the plain set call, which older systems treat as exact. All
        // use elapsed time since boot, so wall-clock changes do not shift the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + delayMilliseconds, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + delayMilliseconds, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + delayMilliseconds, pendingIntent);
        }
    }

    public static void registerNetworkReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        //监听屏幕解锁事件
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        // Registered on the application context, so the receiver's lifetime is tied to the
        // application rather than to the caller's component.
        context.getApplicationContext().registerReceiver(ReceiverHolder.INSTANCE, intentFilter);
    }

    public static void unregisterNetworkReceiver(Context context) {
        context.unregisterReceiver(ReceiverHolder.INSTANCE);
    }

    /**
     * Holder idiom: the single receiver instance is created on first use of
     * registerNetworkReceiver or unregisterNetworkReceiver, and both use that same object.
     */
    private static class ReceiverHolder {
        private static final YRPushReceiver INSTANCE = new YRPushReceiver();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as disconnected.
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            return mNetworkInfo.isConnected();
        }
        return false;
    }
}
