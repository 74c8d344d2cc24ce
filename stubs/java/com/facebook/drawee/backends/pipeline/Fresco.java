/*
 * Stand-in for com.facebook.drawee.backends.pipeline.Fresco (com.facebook.fresco:fresco). The app
 * only calls Fresco.initialize and shows no Fresco views; the real library pulls in native
 * image pipelines, so this only records that initialize ran.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    private static volatile boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean hasBeenInitialized() {
        return initialized;
    }
}
