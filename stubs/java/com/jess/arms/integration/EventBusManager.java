// Stand-in for MVPArms (com.jess.arms) EventBusManager over the real greenrobot EventBus.
package com.jess.arms.integration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

public class EventBusManager {
    private static volatile EventBusManager instance;

    protected EventBusManager() {
    }

    public static EventBusManager getInstance() {
        if (instance == null) {
            synchronized (EventBusManager.class) {
                if (instance == null) {
                    instance = new EventBusManager();
                }
            }
        }
        return instance;
    }

    /** Registers the subscriber when it (or a superclass) has @Subscribe methods and is not registered yet. */
    public void register(Object subscriber) {
        if (subscriber != null && haveAnnotation(subscriber) && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        return EventBus.getDefault().removeStickyEvent(eventType);
    }

    public void clear() {
        EventBus.clearCaches();
    }

    private static boolean haveAnnotation(Object subscriber) {
        Class<?> c = subscriber.getClass();
        while (c != null && !c.getName().startsWith("java.") && !c.getName().startsWith("android.")
                && !c.getName().startsWith("androidx.")) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
            c = c.getSuperclass();
        }
        return false;
    }
}
