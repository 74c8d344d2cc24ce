/*
 * Stand-in for com.aispeech.dca.netconfig.NetworkConfigClient from the AISpeech DCA SDK (com.aispeech.dca, no public artifact): hands Wi-Fi settings to
 * a speaker. No speaker can be reached here, so configuring reports failure (ERR_NO_DEVICE) on the
 * main thread.
 */
package com.aispeech.dca.netconfig;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.aispeech.dca.netconfig.link.LinkManager;

public class NetworkConfigClient {
    public static final int ERR_NO_DEVICE = -1;

    public interface NetworkConfigListener {
        void onNetworkConfigResult(int code, String msg);
    }

    public void configNetworkForRemoteDevice(LinkManager linkManager, BluetoothDevice device, String ssid,
                                             String password, String uid, final NetworkConfigListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNetworkConfigResult(ERR_NO_DEVICE, "no device"));
        }
    }
}
