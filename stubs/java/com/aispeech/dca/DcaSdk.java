/*
 * Stand-in for com.aispeech.dca.DcaSdk from the AISpeech DCA SDK (com.aispeech.dca, no public artifact). The SDK keeps its context and current
 * device id; its one DeviceManager stands in for the DCA cloud (the speakers on the network and the bound ones).
 */
package com.aispeech.dca;

import android.content.Context;

import com.aispeech.dca.device.DeviceManager;

public class DcaSdk {
    private static Context context;
    private static DcaConfig config;
    private static String currentDeviceId;
    private static boolean debugLog;
    private static final DeviceManager DEVICE_MANAGER = new DeviceManager();

    public static void initialize(Context ctx, DcaConfig cfg) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        config = cfg;
        debugLog = cfg != null && cfg.isDebugLog();
    }

    public static Context getContext() {
        return context;
    }

    public static DeviceManager getDeviceManager() {
        return DEVICE_MANAGER;
    }

    public static String getCurrentDeviceId() {
        return currentDeviceId;
    }

    public static void setCurrentDeviceId(String deviceId) {
        currentDeviceId = deviceId;
    }

    public static void openDebugLog() {
        debugLog = true;
    }
}
