/*
 * Extends the common module's application class and keeps static access to the running instance
 * and its context, filled in during onCreate. Two static checks read boolean flags from the app's
 * manifest meta-data to tell a release build from a test build and to detect a simulated release
 * mode.
 */
package com.rentetia.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

public abstract class BaseApplication extends com.market.commonmodule.base.BaseApplication {

    public static String TOKEN;//用户登录token

    private static BaseApplication mBaseApplication;

    protected static Context mContext;

    public static Context getAppContext() {
        // Delegates to the parent class's static getter instead of returning mContext.
        return com.market.commonmodule.base.BaseApplication.getAppContext();
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first so the parent's setup completes before the statics below are
        // set.
        super.onCreate();

        mContext = getApplicationContext();

        // Until this line runs, getApp returns null.
        mBaseApplication = this;

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public static BaseApplication getApp() {
        return mBaseApplication;
    }

    /*
     * 获取环境值
     * true: 正式环境
     * false：测试环境
     * */
    public static boolean isReleaseEnvironment() {
        ApplicationInfo appInfo = null;
        try {
            // Needs the parent class's getApp to return a live application, since it supplies both
            // the package manager and the package name.
            appInfo = com.market.commonmodule.base.BaseApplication.getApp().getApplicationContext()
                    .getPackageManager()
                    .getApplicationInfo(com.market.commonmodule.base.BaseApplication.getApp().getPackageName(), PackageManager.GET_META_DATA);
            if (null != appInfo && null != appInfo.metaData) {
                // Bundle.getBoolean yields false when the key is absent, so meta-data without this
                // key counts as a test environment.
                return appInfo.metaData.getBoolean("IS_RELEASE_ENVIRONMENT");
            } else {
                // No meta-data at all, like a failed lookup below, is treated as release.
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return true;
        }
    }

    /*
     * 获取模拟值
     * true: 模拟环境
     * false：正常环境
     * */
    public static boolean isSimulatedReleaseEnvironment() {
        ApplicationInfo appInfo = null;
        try {
            appInfo = com.market.commonmodule.base.BaseApplication.getApp().getApplicationContext()
                    .getPackageManager()
                    .getApplicationInfo(com.market.commonmodule.base.BaseApplication.getApp().getPackageName(), PackageManager.GET_META_DATA);
            if (null != appInfo && null != appInfo.metaData) {
                return appInfo.metaData.getBoolean("IS_SIMULATED_RELEASE_ENVIRONMENT");
            } else {
                // Missing meta-data or a failed lookup is treated as a normal, non-simulated
                // environment.
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }


}
