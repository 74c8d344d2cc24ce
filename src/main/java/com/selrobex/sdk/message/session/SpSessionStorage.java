package com.selrobex.sdk.message.session;

import android.content.SharedPreferences;

/**
 * Session data of the YRMarket client in its SharedPreferences (YRMarket.cfg): the session id the
 * server hands out in heartbeat answers and the day (yyyyMMdd) the code table was last saved.
 */
public final class SpSessionStorage {

    private static final String KEY_SESSION = "YRMARKET_KEY_SESSION";
    private static final String KEY_CODE_DAY = "YRMARKET_KEY_CODE_DAY";

    private final SharedPreferences sp;

    public SpSessionStorage(SharedPreferences sp) {
        this.sp = sp;
    }

    public void saveSession(long value) {
        sp.edit().putLong(KEY_SESSION, value).apply();
    }

    public long getSession() {
        return sp.getLong(KEY_SESSION, 0);
    }

    public void clearSession() {
        sp.edit().remove(KEY_SESSION).apply();
    }

    public void saveCodeDay(int yyyyMMdd) {
        sp.edit().putInt(KEY_CODE_DAY, yyyyMMdd).apply();
    }

    public int getCodeDay() {
        return sp.getInt(KEY_CODE_DAY, 0);
    }
}
