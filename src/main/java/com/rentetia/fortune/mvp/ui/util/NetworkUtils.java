/*
 * Classifies the device's active network as a NetworkType using the NetworkInfo API. A null
 * context or a missing ConnectivityManager gives NETWORK_UNKNOWN. No network, or one that is not
 * connected, gives NETWORK_NO. A connected network is classed by its transport type.
 */
package com.rentetia.fortune.mvp.ui.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network of the device from ConnectivityManager.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    @SuppressWarnings("deprecation")
    public static NetworkType getNetworkType(Context context) {
        if (context == null) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is not yet connected is reported as no network.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.NETWORK_MOBILE;
            default:
                // Connected transports other than Wi-Fi, Ethernet and mobile, such as VPN or
                // Bluetooth, fall here.
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
