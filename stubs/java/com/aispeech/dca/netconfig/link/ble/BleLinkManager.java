/*
 * Stand-in for com.aispeech.dca.netconfig.link.ble.BleLinkManager from the AISpeech DCA SDK (com.aispeech.dca, no public artifact): the Bluetooth LE
 * link to a speaker: NetworkConfigClient hands the Wi-Fi settings over it to a speaker in range.
 */
package com.aispeech.dca.netconfig.link.ble;

import android.content.Context;

import com.aispeech.dca.netconfig.link.LinkManager;

public class BleLinkManager extends LinkManager {
    private static BleLinkManager instance;

    private BleLinkManager(Context context) {
        super(context);
    }

    public static synchronized BleLinkManager getInstance(Context context) {
        if (instance == null) instance = new BleLinkManager(context);
        return instance;
    }
}
