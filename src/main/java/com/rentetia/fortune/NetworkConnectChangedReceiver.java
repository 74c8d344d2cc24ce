package com.rentetia.fortune;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.market.sdk.tcp.MarketManager;
import com.rentetia.lib.util.LogUtils;

/**
 * Registered by MainActivity for the Wi-Fi state and Wi-Fi network broadcasts. When a change of
 * Wi-Fi leaves the device connected or without a network, the quote connection is told, so it
 * reconnects on the new network (or waits while there is none).
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkConnectChanged";

    /** Last reported state; null until the first broadcast, so the first one is always passed on. */
    private Boolean mLastConnected;

    /** Identity of the last reported active network; null while there is none. */
    private String mLastNetwork;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            LogUtils.e(TAG, "wifi state " + wifiState);
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            LogUtils.e(TAG, "wifi network " + (info == null ? null : info.getState()));
        } else {
            return;
        }
        boolean connected = isConnected(context);
        String network = activeNetworkKey(context);
        if (mLastConnected != null && mLastConnected == connected && TextUtils.equals(mLastNetwork, network)) {
            return;
        }
        mLastConnected = connected;
        mLastNetwork = network;
        if (MarketManager.getInstance().hasStarted()) {
            MarketManager.getInstance().onNetStateChange(connected);
        }
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo active = cm.getActiveNetworkInfo();
        return active != null && active.isConnected();
    }

    private static String activeNetworkKey(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm == null ? null : cm.getActiveNetworkInfo();
        if (active == null || !active.isConnected()) {
            return null;
        }
        return active.getType() + ":" + active.getSubtype() + ":" + active.getExtraInfo();
    }
}
