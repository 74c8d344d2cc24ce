/*
 * Keeps the market connection in step with device broadcasts. A health-check intent calls
 * startAlarm with delay only while MarketManager has started, is running and passes its check.
 * Connectivity intents are compared with the static STATE, so MarketManager hears only real
 * transitions. One lazily created instance is registered and unregistered on the application
 * context.
 */
package com.market.sdk.tcp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.market.sdk.tcp.MarketManager;
import com.market.sdk.tcp.client.MarketConfig;

public final class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_HEALTH_CHECK = "com.market.HEALTH_CHECK";

    /**
     * Holder idiom: INSTANCE is created on first use, and registerReceiver and unregisterReceiver
     * both act on this same object.
     */
    private static class InstanceHolder {
        private static final PushReceiver INSTANCE = new PushReceiver();
    }

    public static int delay = 30000;
    /**
     * Starts UNKNOWN, so the first connectivity broadcast, up or down, counts as a change.
     */
    public static NetworkInfo.State STATE = NetworkInfo.State.UNKNOWN;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        MarketConfig.instance.getLogger().d("<<< onReceive app " + action);
        if (ACTION_HEALTH_CHECK.equals(action)) {
            MarketConfig.instance.getLogger().d("<<< onReceive heartbeat" + action);
            // Only a passing check calls startAlarm again; otherwise nothing is rescheduled here.
            if (MarketManager.getInstance().hasStarted()
                    && MarketManager.getInstance().isRunning()
                    && MarketManager.getInstance().healthCheck()) {
                startAlarm(context, delay);
            }

        } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            // 网络切换
            if (hasNetwork(context)) {

                // Comparing with STATE turns repeated broadcasts into no-ops, e.g. two connected
                // broadcasts in a row notify the manager once.
                if (STATE != NetworkInfo.State.CONNECTED) {
                    STATE = NetworkInfo.State.CONNECTED;
                    if (MarketManager.getInstance().hasStarted()) {
                        MarketManager.getInstance().onNetStateChange(true);
                    } else {
                        // A network that comes up before the manager ever started initialises it
                        // with this context and starts its service, instead of reporting a state
                        // change.
                        MarketManager.getInstance().checkInit(context).startService();
                    }
                }
            } else {
                // Loss is reported whether or not the manager has started.
                if (STATE != NetworkInfo.State.DISCONNECTED) {
                    STATE = NetworkInfo.State.DISCONNECTED;
                    MarketManager.getInstance().onNetStateChange(false);
                }
            }
        }
    }

    public static void startAlarm(Context context, int delay) {
    }

    public static void cancelAlarm(Context context) {
    }

    public static boolean hasNetwork(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void registerReceiver(Context context) {
        IntentFilter inf = new IntentFilter();
        inf.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        inf.addAction(Intent.ACTION_USER_PRESENT);
        context.getApplicationContext().registerReceiver(InstanceHolder.INSTANCE, inf);
    }

    public static void unregisterReceiver(Context context) {
        context.getApplicationContext().unregisterReceiver(InstanceHolder.INSTANCE);
    }
}
