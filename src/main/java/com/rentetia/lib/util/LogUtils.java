/*
 * Wraps android.util.Log behind a process-wide switch that starts off, so no message reaches
 * logcat until openLoging has been called; nothing in this class turns it back off. One set of
 * overloads takes a tag on each call, the other uses a shared tag that setTag replaces.
 */
package com.rentetia.lib.util;

import android.util.Log;

public class LogUtils {
    private static boolean LOGING = false;
    private static String TAG = "TAG";

    public static void setTag(String tag) {
        TAG = tag;
    }

    public static void openLoging() {
        LOGING = true;
    }

    public static void v(String Tag, String msg) {
        if (LOGING) {
            Log.v(Tag, msg);
        }
    }

    public static void d(String Tag, String msg) {
        if (LOGING) {
            Log.d(Tag, msg);
        }
    }

    public static void i(String Tag, String msg) {
        if (LOGING) {
            Log.i(Tag, msg);
        }
    }

    public static void w(String Tag, String msg) {
        if (LOGING) {
            Log.w(Tag, msg);
        }
    }

    public static void e(String Tag, String msg) {
        if (LOGING) {
            Log.e(Tag, msg);
        }
    }

    /**
     * The single-argument forms read TAG at call time, so a setTag made anywhere changes the tag
     * of every later line logged through them.
     */
    public static void v(String msg) {
        if (LOGING) {
            Log.v(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (LOGING) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (LOGING) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (LOGING) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (LOGING) {
            Log.e(TAG, msg);
        }
    }
}
