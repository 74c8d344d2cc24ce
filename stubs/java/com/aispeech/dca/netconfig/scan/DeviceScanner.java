/*
 * Stand-in for com.aispeech.dca.netconfig.scan.DeviceScanner from the AISpeech DCA SDK (com.aispeech.dca, no public artifact): scans for speakers.
 * The speakers in range are the Bluetooth devices this host's adapter has (its bonded devices): startScan
 * reports them on the main thread, or fails (ERR_ADAPTER_OFF) while there is no adapter or it is off.
 */
package com.aispeech.dca.netconfig.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class DeviceScanner {
    public static final int ERR_ADAPTER_OFF = 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean scanning;

    public DeviceScanner(Context context) {
    }

    public void startScan(final ScanCallback callback) {
        scanning = true;
        if (callback != null) {
            main.post(() -> {
                if (!scanning) return;
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter == null || !adapter.isEnabled()) {
                    callback.onScanFailed(ERR_ADAPTER_OFF);
                    return;
                }
                List<ScanResult> found = new ArrayList<>();
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    ScanResult result = new ScanResult();
                    result.setName(device.getName());
                    result.setAddress(device.getAddress());
                    result.setBluetoothDevice(device);
                    found.add(result);
                }
                callback.onScanResults(found);
            });
        }
    }

    public void stopScan() {
        scanning = false;
    }
}
