// Stand-in for MVPArms (com.jess.arms) AppManager: the real names over i_2 (its obfuscated twin).
package com.jess.arms.integration;

import android.app.Activity;

public class AppManager extends i_2 {
    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (i_2.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public static AppManager j() {
        return getAppManager();
    }

    public Activity getTopActivity() {
        return f();
    }

    public Activity getCurrentActivity() {
        return d();
    }

    public void appExit() {
        killAll();
    }

    /** Finishes every activity except those of the given classes. */
    public void killAll(Class<?>... excludeClasses) {
        a(excludeClasses);
    }
}
