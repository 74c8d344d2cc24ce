// Stand-in for MVPArms (com.jess.arms) AppManager, which keeps the list of live activities. k() = a new
// unique Handler message id (the fork's own; its name is not known).
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AppManager {
    private static final AtomicInteger NEXT_WHAT = new AtomicInteger(0x1000);
    private static volatile AppManager instance;

    protected final List<Activity> activities = new ArrayList<>();
    protected Application application;
    protected Activity currentActivity;
    private boolean registered;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /** A message id ("what") no other caller gets. */
    public static int k() {
        return NEXT_WHAT.incrementAndGet();
    }

    /** Tracks every activity of the application from now on. */
    public synchronized AppManager init(Application application) {
        this.application = application;
        if (!registered && application != null) {
            registered = true;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    addActivity(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    setCurrentActivity(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (currentActivity == activity) {
                        currentActivity = null;
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    removeActivity(activity);
                }
            });
        }
        return this;
    }

    public synchronized void addActivity(Activity activity) {
        if (application == null && activity != null) {
            application = activity.getApplication();
        }
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public synchronized void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
        addActivity(activity);
    }

    public Application getApplication() {
        return application;
    }

    /** The resumed activity, or null. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /** The most recently started activity still alive, or null. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized List<Activity> getActivityList() {
        return new ArrayList<>(activities);
    }

    /** Finishes every activity (leaves the app). */
    public void appExit() {
        // The library's appExit also kills the process and calls System.exit after finishing the
        // activities, but this stub leaves the process running.
        killAll();
    }

    public synchronized void killAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /** Finishes every activity except those of the given classes. */
    public synchronized void killAll(Class<?>... excludeClasses) {
        List<Class<?>> keep = Arrays.asList(excludeClasses);
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (!keep.contains(activity.getClass())) {
                it.remove();
                activity.finish();
            }
        }
    }

    public synchronized void killActivity(Class<?> activityClass) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(activityClass)) {
                it.remove();
                activity.finish();
            }
        }
    }
}
