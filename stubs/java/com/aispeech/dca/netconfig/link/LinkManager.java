/*
 * Stand-in for com.aispeech.dca.netconfig.link.LinkManager from the AISpeech DCA SDK (com.aispeech.dca, no public artifact): the link (BLE or
 * soft-AP) used to hand Wi-Fi settings to a speaker.
 */
package com.aispeech.dca.netconfig.link;

import android.content.Context;

public abstract class LinkManager {
    protected final Context context;

    protected LinkManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
