// Stand-in for MVPArms (com.jess.arms) BaseApplication: runs the AppDelegate.
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;

/**
 * This stub builds a delegate in onCreate when none exists; MVPArms makes it only in
 * attachBaseContext and skips onCreate without one.
 */
public class BaseApplication extends Application implements App {
    private AppDelegate appDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (appDelegate == null) {
            appDelegate = new AppDelegate(base);
        }
        appDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (appDelegate == null) {
            appDelegate = new AppDelegate(this);
        }
        appDelegate.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (appDelegate != null) {
            appDelegate.onTerminate(this);
        }
    }

    @Override
    public AppComponent getAppComponent() {
        return appDelegate.getAppComponent();
    }
}
