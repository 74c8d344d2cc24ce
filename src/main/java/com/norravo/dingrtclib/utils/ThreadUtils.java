package com.norravo.dingrtclib.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the RTC engine's callbacks on the main thread.
 */
public class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
