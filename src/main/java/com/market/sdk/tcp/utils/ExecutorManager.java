package com.market.sdk.tcp.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared threads of the quote client: one dispatch thread (answers and listener callbacks run
 * there in arrival order) and one timer thread (reconnects, network probes). shutdown() stops both;
 * the next getter call starts fresh ones, so a client created after destroy() still works.
 */
public enum ExecutorManager {
    INSTANCE;

    private ExecutorService dispatchThread;
    private ScheduledExecutorService timerThread;

    public synchronized ExecutorService getDispatchThread() {
        if (dispatchThread == null || dispatchThread.isShutdown()) {
            dispatchThread = Executors.newSingleThreadExecutor(new NamedThreadFactory("market-dispatch-"));
        }
        return dispatchThread;
    }

    public synchronized ScheduledExecutorService getTimerThread() {
        if (timerThread == null || timerThread.isShutdown()) {
            timerThread = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("market-timer-"));
        }
        return timerThread;
    }

    public synchronized void shutdown() {
        if (dispatchThread != null) {
            dispatchThread.shutdown();
            dispatchThread = null;
        }
        if (timerThread != null) {
            timerThread.shutdownNow();
            timerThread = null;
        }
    }
}
