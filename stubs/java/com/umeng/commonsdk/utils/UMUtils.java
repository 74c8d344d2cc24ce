/*
 * Stand-in for com.umeng.commonsdk.utils.UMUtils from the Umeng common SDK (not served).
 * isMainProgress really checks whether the calling process is the app's main process.
 */
package com.umeng.commonsdk.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * The current process counts as main when its name equals the app's process name; if its name
 * cannot be found, the package name is used, which matches the default process name.
 */
public class UMUtils {
    public static boolean isMainProgress(Context context) {
        String main = context.getApplicationInfo().processName;
        if (main == null) main = context.getPackageName();
        return main.equals(currentProcessName(context));
    }

    static String currentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (name != null) return name;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
            if (infos != null) {
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : infos) {
                    if (info.pid == pid) return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
