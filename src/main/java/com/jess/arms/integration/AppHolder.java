package com.jess.arms.integration;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Access to the application context and AppManager from code that has no context of its own, plus unique
 * ids for Handler messages (nextMessageWhat / nextMessageId) and views (generateId).
 */
public final class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    private static final AtomicInteger NEXT_ID = new AtomicInteger(0x00FF0000);

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppManager.getAppManager().getApplication();
    }

    public static AppManager getAppManager() {
        return AppManager.getAppManager();
    }

    public static int nextMessageWhat() {
        return AppManager.k();
    }

    public static int nextMessageId() {
        return AppManager.k();
    }

    public static int generateId() {
        return NEXT_ID.incrementAndGet();
    }
}
