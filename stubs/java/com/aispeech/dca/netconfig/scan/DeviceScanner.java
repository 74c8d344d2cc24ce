/*
 * Stand-in for com.aispeech.dca.netconfig.scan.DeviceScanner from the AISpeech DCA SDK (com.aispeech.dca, no public artifact): scans for speakers. No
 * speaker is found here: startScan reports an empty result list on the main thread.
 */
package com.aispeech.dca.netconfig.scan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class DeviceScanner {
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean scanning;

    public DeviceScanner(Context context) {
    }

    public void startScan(final ScanCallback callback) {
        scanning = true;
        if (callback != null) {
            main.post(() -> {
                if (scanning) callback.onScanResults(new ArrayList<>());
            });
        }
    }

    public void stopScan() {
        scanning = false;
    }
}
