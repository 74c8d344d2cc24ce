/*
 * Turns the platform's per-activity lifecycle callbacks into app-wide foreground and background
 * events by counting started activities. init registers the single instance with the Application
 * once, and getInstance returns it after that. Callers add or remove AppStateCallback listeners.
 * The first start while in the background turns foreground on and notifies listeners. The stop
 * that brings the count to zero turns it off and notifies them again.
 */
package com.selrobex.sdk.level2.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app comes to the foreground (first started activity) and goes to the
 * background (last started activity stopped). YRLevelTwo restarts its client on foreground.
 */
public final class AppStateMonitor implements Application.ActivityLifecycleCallbacks {

    public interface AppStateCallback {
        void onForeground();

        void onBackground();
    }

    private static AppStateMonitor instance;

    /**
     * Copy-on-write list, so a listener can add or remove itself while a notification loop runs;
     * the loop keeps iterating over the list as it was when it began.
     */
    private final List<AppStateCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * Number of activities between onActivityStarted and onActivityStopped. During a transition
     * where B starts before A stops, the count goes 1, 2, 1, so the app stays in the foreground.
     */
    private int startedCount;
    private boolean foreground;

    private AppStateMonitor() {
    }

    /**
     * Synchronized and idempotent: a second call returns the existing instance without registering
     * again, so events are not delivered twice.
     */
    public static synchronized AppStateMonitor init(Application application) {
        if (instance == null) {
            instance = new AppStateMonitor();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static synchronized AppStateMonitor getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppStateMonitor is not initialised, call init(Application) first");
        }
        return instance;
    }

    public boolean isForeground() {
        return foreground;
    }

    public void addCallback(AppStateCallback listener) {
        listeners.add(listener);
    }

    public void removeCallback(AppStateCallback listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (!foreground) {
            foreground = true;
            for (AppStateCallback listener : listeners) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Floored at zero so a stop without a matching start cannot push the count negative; an
        // example is an activity already started before init.
        if (startedCount > 0) {
            startedCount--;
        }
        if (foreground && startedCount == 0) {
            foreground = false;
            for (AppStateCallback listener : listeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
