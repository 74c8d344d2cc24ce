package com.market.commonmodule.base;

import android.app.Application;
import android.content.Context;

import com.market.commonmodule.helper.ConfigModule;
import com.market.commonmodule.helper.ManifestParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base of the app's modules. It keeps the process-wide application and context for
 * the static getters, and runs the AppLifecycles that the ConfigModules named in the manifest
 * register. com.rentetia.base.BaseApplication extends it with the environment flags.
 */
public class BaseApplication extends Application {

    private static BaseApplication sApp;

    private static Context sContext;

    /**
     * Set by the main screen when the process goes to the background (true) or comes back (false).
     */
    public boolean isRunInBackground;

    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sApp = this;
        List<ConfigModule> modules = new ManifestParser(base).parse();
        for (ConfigModule module : modules) {
            module.injectAppLifecycle(base, mAppLifecycles);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        sContext = getApplicationContext();
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(this);
        }
    }

    /**
     * Starts the SDKs that wait for the user's consent; each module's AppLifecycles.initSdk runs.
     */
    public void initSdk() {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.initSdk(this);
        }
    }

    public static BaseApplication getApp() {
        return sApp;
    }

    public static Context getAppContext() {
        if (sContext == null && sApp != null) {
            return sApp.getApplicationContext();
        }
        return sContext;
    }
}
