// Stand-in for a package of unknown origin (no published library matches it). Written from the callers in
// this repo: app information.
package com.freeds.tool.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's version name. */
public final class AppInforUtil {
    private AppInforUtil() {}

    /** versionName of the app's package, or "" when it cannot be read. */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
