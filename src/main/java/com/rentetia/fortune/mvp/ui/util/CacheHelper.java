package com.rentetia.fortune.mvp.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string cache of the MVP pages (e.g. the user's VIP permissions), kept in the app's
 * private preferences file "mvp_cache". put and save are the same write.
 */
public final class CacheHelper {
    private static final String FILE = "mvp_cache";

    private CacheHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String read(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        save(context, key, value);
    }

    public static void removeCache(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
