/*
 * Stand-in for the device manager of the AISpeech DCA SDK (com.aispeech.dca, no public artifact) (returned by DcaSdk.getDeviceManager). No smart
 * speaker and no DCA cloud can be reached here: every call ends in onFailure(ERR_NO_DEVICE, ...)
 * on the main thread.
 */
package com.aispeech.dca.device;

import android.os.Handler;
import android.os.Looper;

import com.aispeech.dca.Callback;
import com.aispeech.dca.Callback2;
import com.aispeech.dca.device.bean.DeviceBean;
import com.aispeech.dca.entity.device.DcaAuthCodeResult;
import com.aispeech.dca.entity.device.DeviceNetState;

import java.util.List;

public class DeviceManager {
    public static final int ERR_NO_DEVICE = -1;
    public static final String MSG_NO_DEVICE = "no device";

    private final Handler main = new Handler(Looper.getMainLooper());

    public void getDeviceNetWork(String uid, Callback<DeviceNetState> callback) {
        fail(callback);
    }

    public void getDcaAuthCode(String deviceId, String codeVerifier, Callback<DcaAuthCodeResult> callback) {
        fail(callback);
    }

    public void deviceAuth(boolean isRetry, String authCode, String codeVerifier, Callback2 callback) {
        fail(callback);
    }

    public void bindDevice(DeviceBean bean, Callback2 callback) {
        fail(callback);
    }

    public void unbindDevice(Callback2 callback) {
        fail(callback);
    }

    public void queryDevices(Callback<List<DeviceBean>> callback) {
        fail(callback);
    }

    private void fail(Callback<?> callback) {
        if (callback != null) main.post(() -> callback.onFailure(ERR_NO_DEVICE, MSG_NO_DEVICE));
    }

    private void fail(Callback2 callback) {
        if (callback != null) main.post(() -> callback.onFailure(ERR_NO_DEVICE, MSG_NO_DEVICE));
    }
}
