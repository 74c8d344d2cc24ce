/*
 * Keeps one foreground flag by counting started activities. init registers a single shared
 * instance with the Application, and get() throws until init has run. The start and stop callbacks
 * move the counter. Listeners hear only the changes between foreground and background, not every
 * start or stop.
 */
package com.market.sdk.tcp.server;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app comes to the foreground (first started activity) and goes to the
 * background (last started activity stopped). MarketManager stops the quote client in background
 * and restarts it in foreground.
 */
public final class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static ForegroundCallbacks instance;

    /**
     * Copy-on-write lets a listener add or remove listeners during a notification loop without a
     * ConcurrentModificationException; the running loop keeps its snapshot.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int startedCount;
    private boolean foreground;

    private ForegroundCallbacks() {
    }

    /**
     * Synchronized with a null check, so repeated init calls register only once, and later calls
     * ignore their Application argument.
     */
    public static synchronized ForegroundCallbacks init(Application application) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static synchronized ForegroundCallbacks get() {
        if (instance == null) {
            throw new IllegalStateException("ForegroundCallbacks is not initialised, call init(Application) first");
        }
        return instance;
    }

    public boolean isForeground() {
        return foreground;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // The count is always above 0 right after the increment, so only the first start notifies;
        // for example, A starts (count 1, foreground event), then B starts (count 2, no event).
        if (!foreground && startedCount > 0) {
            foreground = true;
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the count from going negative when a stop arrives without a matching start.
        if (startedCount > 0) {
            startedCount--;
        }
        // When switching from A to B, B starts (count 2) before A stops (count 1), so the count
        // never reaches 0 and no background event fires.
        if (foreground && startedCount == 0) {
            foreground = false;
            for (Listener listener : listeners) {
                listener.onBecameBackground();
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
