/*
 * Stand-in for com.aispeech.dca.netconfig.link.softAp.SoftApLinkManager from the AISpeech DCA SDK (com.aispeech.dca, no public artifact): the soft-AP
 * link to a speaker. The Wi-Fi questions are answered from this device's WifiManager and
 * ConnectivityManager.
 */
package com.aispeech.dca.netconfig.link.softAp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.aispeech.dca.netconfig.link.LinkManager;

public class SoftApLinkManager extends LinkManager {
    private static SoftApLinkManager instance;

    private SoftApLinkManager(Context context) {
        super(context);
    }

    public static synchronized SoftApLinkManager getInstance(Context context) {
        if (instance == null) instance = new SoftApLinkManager(context);
        return instance;
    }

    public boolean isWifiEnabled() {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wm != null && wm.isWifiEnabled();
    }

    public boolean isWifiConnect() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) return false;
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** The SSID of the current Wi-Fi network, without quotes, or "" if it is not known. */
    public String getCurrentNetworkSSID() {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm != null ? wm.getConnectionInfo() : null;
        String ssid = info != null ? info.getSSID() : null;
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) return "";
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
