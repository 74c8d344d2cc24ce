/*
 * Lazily builds one process-wide instance that holds a cached thread pool and passes runnables to
 * it. The pool reuses idle threads and creates new ones on demand, and a null runnable is ignored.
 */
package com.evvovik.android.stock.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared background executor for short tasks.
 */
public class TaskExecutor {

    private static volatile TaskExecutor instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        // Double-checked locking: the volatile field publishes the finished instance, and the
        // inner check stops two threads from each creating one.
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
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
