/*
 * Keeps one lazily created instance whose cached thread pool runs submitted runnables. Threads are
 * reused when idle and added when all are busy, and a null runnable is dropped.
 */
package com.evvovik.android.stock.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared background executor for short tasks.
 */
public class ThreadPool {

    private static volatile ThreadPool instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static ThreadPool getInstance() {
        // The first check skips locking once the instance exists, and the volatile field makes the
        // new instance visible to other threads.
        if (instance == null) {
            synchronized (ThreadPool.class) {
                if (instance == null) {
                    instance = new ThreadPool();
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
