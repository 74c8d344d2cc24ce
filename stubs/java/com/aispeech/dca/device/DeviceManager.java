/*
 * Stand-in for the device manager of the AISpeech DCA SDK (com.aispeech.dca, no public artifact) (returned by DcaSdk.getDeviceManager), with the
 * DCA cloud's state in it: the speakers that NetworkConfigClient put on the network (by the uid the app sent with
 * the Wi-Fi settings; a speaker's deviceId is its Bluetooth address), the auth codes given out, the speakers
 * authorised with them and the bound ones. Each call answers from that state, on the main thread; what isn't
 * there ends in onFailure(ERR_NO_DEVICE, ...).
 */
package com.aispeech.dca.device;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.aispeech.dca.Callback;
import com.aispeech.dca.Callback2;
import com.aispeech.dca.DcaSdk;
import com.aispeech.dca.device.bean.DeviceBean;
import com.aispeech.dca.entity.device.DcaAuthCodeResult;
import com.aispeech.dca.entity.device.DeviceNetState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class DeviceManager {
    public static final int ERR_NO_DEVICE = -1;
    public static final String MSG_NO_DEVICE = "no device";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, DeviceNetState> online = new HashMap<>();
    private final Map<String, String[]> authCodes = new HashMap<>();
    private final Set<String> authorised = new HashSet<>();
    private final Map<String, DeviceBean> bound = new LinkedHashMap<>();

    /** The speaker took the Wi-Fi settings with the app's uid and is on the network (NetworkConfigClient's report). */
    public synchronized void onDeviceNetwork(BluetoothDevice device, String ssid, String uid) {
        online.put(uid, new DeviceNetState(device.getAddress().replace(":", "").toLowerCase(), device.getName(), uid, true));
    }

    public synchronized void getDeviceNetWork(String uid, Callback<DeviceNetState> callback) {
        DeviceNetState state = online.get(uid);
        if (state == null) fail(callback);
        else main.post(() -> callback.onSuccess(state));
    }

    public synchronized void getDcaAuthCode(String deviceId, String codeVerifier, Callback<DcaAuthCodeResult> callback) {
        if (!isOnline(deviceId)) {
            fail(callback);
            return;
        }
        DcaAuthCodeResult result = new DcaAuthCodeResult();
        result.setCode(UUID.randomUUID().toString());
        authCodes.put(result.getCode(), new String[]{deviceId, codeVerifier});
        main.post(() -> callback.onSuccess(result));
    }

    public synchronized void deviceAuth(boolean isRetry, String authCode, String codeVerifier, Callback2 callback) {
        String[] issued = authCodes.remove(authCode);
        if (issued == null || !issued[1].equals(codeVerifier)) {
            fail(callback);
            return;
        }
        authorised.add(issued[0]);
        main.post(callback::onSuccess);
    }

    /** The app names the speaker by its deviceId (DeviceBean's deviceName). */
    public synchronized void bindDevice(DeviceBean bean, Callback2 callback) {
        if (!authorised.contains(bean.getDeviceName())) {
            fail(callback);
            return;
        }
        bound.put(bean.getDeviceName(), bean);
        main.post(callback::onSuccess);
    }

    /** Unbinds the current device (DcaSdk.getCurrentDeviceId). */
    public synchronized void unbindDevice(Callback2 callback) {
        String deviceId = DcaSdk.getCurrentDeviceId();
        if (deviceId == null || bound.remove(deviceId) == null) {
            fail(callback);
            return;
        }
        authorised.remove(deviceId);
        main.post(callback::onSuccess);
    }

    public synchronized void queryDevices(Callback<List<DeviceBean>> callback) {
        List<DeviceBean> devices = new ArrayList<>(bound.values());
        main.post(() -> callback.onSuccess(devices));
    }

    private boolean isOnline(String deviceId) {
        for (DeviceNetState state : online.values()) {
            if (state.getDeviceId().equals(deviceId)) return true;
        }
        return false;
    }

    private void fail(Callback<?> callback) {
        if (callback != null) main.post(() -> callback.onFailure(ERR_NO_DEVICE, MSG_NO_DEVICE));
    }

    private void fail(Callback2 callback) {
        if (callback != null) main.post(() -> callback.onFailure(ERR_NO_DEVICE, MSG_NO_DEVICE));
    }
}
