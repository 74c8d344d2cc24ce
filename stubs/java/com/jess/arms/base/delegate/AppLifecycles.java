// Stand-in for MVPArms (com.jess.arms) AppLifecycles: hooks the app's ConfigModules add to run in the
// Application's attachBaseContext / onCreate / onTerminate (initSdk: the fork's extra hook, run after onCreate).
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    default void onTerminate(Application application) {
    }

    default void initSdk(Application application) {
    }
}
