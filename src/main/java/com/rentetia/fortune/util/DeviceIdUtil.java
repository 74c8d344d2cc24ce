package com.rentetia.fortune.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.rentetia.lib.util.SpTools;

import java.util.UUID;

/**
 * The device identification sent with the update check and configuration calls: the Android id,
 * or, where there is none, a random id made once and kept in the preferences.
 */
public class DeviceIdUtil {

    private static final String KEY_DEVICE_ID = "device_id";

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String stored = SpTools.getString(context, KEY_DEVICE_ID, "");
        if (!TextUtils.isEmpty(stored)) {
            return stored;
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        SpTools.setString(context, KEY_DEVICE_ID, id);
        return id;
    }
}
