/*
 * Maps each SessionStorage value to one fixed key in the given SharedPreferences. Each save opens
 * its own editor and ends with apply(), so the disk write happens in the background while later
 * reads in the same process already see the new value.
 */
package com.market.sdk.tcp.local;

import android.content.SharedPreferences;

import com.market.sdk.tcp.server.connection.SessionStorage;

/**
 * Session storage in the SDK's SharedPreferences (Market.cfg): session id, time of the last
 * code-table save (seconds), service type and code-table change time.
 */
public final class SPSessionStorage implements SessionStorage {

    private static final String KEY_SESSION = "MARKET_KEY_SESSION";
    private static final String KEY_TIME = "MARKET_KEY_TIME";
    private static final String KEY_SERVICE_TYPE = "MARKET_KEY_SERVICE_TYPE";
    private static final String KEY_CODE_CHANGE_TIME = "MARKET_KEY_CODE_CHANGE_TIME";

    private final SharedPreferences sp;

    public SPSessionStorage(SharedPreferences sp) {
        this.sp = sp;
    }

    @Override
    public void saveSession(long value) {
        sp.edit().putLong(KEY_SESSION, value).apply();
    }

    @Override
    public void saveTime(int value) {
        sp.edit().putInt(KEY_TIME, value).apply();
    }

    @Override
    public long getSession() {
        // A missing entry reads as 0, the same as after clearSession().
        return sp.getLong(KEY_SESSION, 0);
    }

    @Override
    public int getTime() {
        return sp.getInt(KEY_TIME, 0);
    }

    @Override
    public void clearSession() {
        // Removes session and time in one edit and leaves the service type and code-change time in
        // place.
        sp.edit().remove(KEY_SESSION).remove(KEY_TIME).apply();
    }

    @Override
    public void saveServiceType(int value) {
        sp.edit().putInt(KEY_SERVICE_TYPE, value).apply();
    }

    @Override
    public int getServiceType() {
        return sp.getInt(KEY_SERVICE_TYPE, 0);
    }

    @Override
    public void saveCodeChangeTime(long value) {
        sp.edit().putLong(KEY_CODE_CHANGE_TIME, value).apply();
    }

    @Override
    public long getCodeChangeTime() {
        return sp.getLong(KEY_CODE_CHANGE_TIME, 0);
    }
}
