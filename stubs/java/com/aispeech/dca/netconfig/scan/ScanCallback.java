/*
 * Stand-in for com.aispeech.dca.netconfig.scan.ScanCallback from the AISpeech DCA SDK (com.aispeech.dca, no public artifact).
 */
package com.aispeech.dca.netconfig.scan;

import java.util.List;

public interface ScanCallback {
    void onScanResults(List<ScanResult> scanResults);

    void onScanFailed(int errorCode);
}
