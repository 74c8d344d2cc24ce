/*
 * Creates a single shared instance on first use and runs each non-null runnable on its cached
 * thread pool. That pool grows as needed and reuses idle threads.
 */
package com.evvovik.android.stock.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared background executor for short tasks.
 */
public class ThreadPoolManager {

    private static volatile ThreadPoolManager instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        // Double-checked locking on the class: the second null check inside the lock keeps
        // concurrent first callers from creating two instances.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        if (runnable != null) {
            executor.execute(runnable);
        }
    }
}
