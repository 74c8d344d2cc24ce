package com.evvovik.android.stock.util;

import android.util.Log;

/**
 * Logging of the style library: tag and message to android.util.Log. A null message is logged as "null".
 */
public class LogUtil {

    public static boolean enabled = true;

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    /** Console-style trace (the network callers log channel events with it). */
    public static void c(String tag, String msg) {
        d(tag, msg);
    }
}
