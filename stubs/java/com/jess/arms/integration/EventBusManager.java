// Stand-in for MVPArms (com.jess.arms) EventBusManager over the real greenrobot EventBus
// (a(event) = post, b(event) = postSticky, a(Class) = removeStickyEvent; b() = getInstance).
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

    public static EventBusManager b() {
        return getInstance();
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

    public void a(Object event) {
        post(event);
    }

    public void b(Object event) {
        postSticky(event);
    }

    public <T> T a(Class<T> eventType) {
        return removeStickyEvent(eventType);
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
