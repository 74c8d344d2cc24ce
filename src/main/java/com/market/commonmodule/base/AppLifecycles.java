package com.market.commonmodule.base;

import android.app.Application;
import android.content.Context;

/**
 * Hooks a module adds to the application's lifecycle. BaseApplication calls every registered
 * AppLifecycles from its own attachBaseContext, onCreate and onTerminate, and from initSdk.
 */
public interface AppLifecycles {

    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);

    /**
     * Third-party SDK set-up that may only start after the user has agreed to the privacy terms.
     */
    void initSdk(Application application);
}
