/*
 * Counts the started activities of the process to detect foreground and background switches and
 * notifies the registered listeners. init registers the single instance with the Application once,
 * and getInstance fails until init has run. onActivityStarted raises the count and fires
 * onForeground only on the switch out of background. onActivityStopped lowers it and fires
 * onBackground when it reaches zero. The other lifecycle callbacks do nothing.
 */
package com.selrobex.sdk.message.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app comes to the foreground (first started activity) and goes to the
 * background (last started activity stopped). YRMarket restarts its client on foreground.
 */
public final class AppForegroundMonitor implements Application.ActivityLifecycleCallbacks {

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    private static AppForegroundMonitor instance;

    /**
     * Copy-on-write, so a listener may add or remove listeners inside its callback without
     * disturbing the loop in progress.
     */
    private final List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    private int startedCount;
    private boolean foreground;

    private AppForegroundMonitor() {
    }

    /**
     * Later calls, even with another Application, return the existing instance without registering
     * again.
     */
    public static synchronized AppForegroundMonitor init(Application application) {
        if (instance == null) {
            instance = new AppForegroundMonitor();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static synchronized AppForegroundMonitor getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppForegroundMonitor is not initialised, call init(Application) first");
        }
        return instance;
    }

    public boolean isForeground() {
        return foreground;
    }

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: A starts (count 1, onForeground), B starts (2), A stops (1, no event), B stops
        // (0, onBackground).
        startedCount++;
        if (!foreground) {
            foreground = true;
            for (ForegroundListener listener : listeners) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Floors at zero, so a stop without a matching start cannot push the count negative.
        if (startedCount > 0) {
            startedCount--;
        }
        if (foreground && startedCount == 0) {
            foreground = false;
            for (ForegroundListener listener : listeners) {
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
