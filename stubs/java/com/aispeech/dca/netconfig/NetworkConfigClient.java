/*
 * Stand-in for com.aispeech.dca.netconfig.NetworkConfigClient from the AISpeech DCA SDK (com.aispeech.dca, no public artifact): hands Wi-Fi settings to
 * a speaker. A speaker in range (one of the Bluetooth devices this host's adapter has) takes the Wi-Fi name and
 * password with the app's uid and goes on the network, which the DeviceManager then reports for that uid; the
 * result (0, or ERR_NO_DEVICE for a speaker not in range) comes on the main thread.
 */
package com.aispeech.dca.netconfig;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.aispeech.dca.DcaSdk;
import com.aispeech.dca.netconfig.link.LinkManager;

public class NetworkConfigClient {
    public static final int ERR_NO_DEVICE = -1;

    public interface NetworkConfigListener {
        void onNetworkConfigResult(int code, String msg);
    }

    public void configNetworkForRemoteDevice(LinkManager linkManager, BluetoothDevice device, String ssid,
                                             String password, String uid, final NetworkConfigListener listener) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean inRange = device != null && adapter != null && adapter.isEnabled() && adapter.getBondedDevices().contains(device);
        if (inRange) {
            DcaSdk.getDeviceManager().onDeviceNetwork(device, ssid, uid);
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (inRange) listener.onNetworkConfigResult(0, "network configured: " + ssid);
                else listener.onNetworkConfigResult(ERR_NO_DEVICE, "no device");
            });
        }
    }
}
