/*
 * Lazily created shared executor for fire-and-forget tasks. getInstance builds one instance under
 * the class lock, and execute hands each Runnable to its pool.
 */
package com.selrobex.sdk.level2.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskThreadPoolUtil {

    private static TaskThreadPoolUtil taskThreadPoolUtil;

    private ThreadPoolExecutor threadPoolExecutor;

    public TaskThreadPoolUtil() {
        if (this.threadPoolExecutor == null || this.threadPoolExecutor.isShutdown() || this.threadPoolExecutor.isTerminated()) {
            int corePoolSize = 0;
            // With no core threads, an unbounded maximum and a SynchronousQueue, each task goes to
            // an idle thread or a new one, so tasks never wait in a queue. Threads idle for 30
            // seconds exit, so an unused pool holds no threads.
            int maximumPoolSize = Integer.MAX_VALUE;
            long keepAliveTime = 30L;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            //不缓存任务，每个任务直接交给线程执行
            BlockingQueue<Runnable> workQueue = new SynchronousQueue<Runnable>();
            // The default factory makes non-daemon threads named pool-N-thread-M.
            ThreadFactory threadFactory = Executors.defaultThreadFactory();
            //任务被拒绝时由调用线程直接执行
            ThreadPoolExecutor.CallerRunsPolicy handler = new ThreadPoolExecutor.CallerRunsPolicy();

            this.threadPoolExecutor =
                    new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, workQueue, threadFactory, handler);
        }
    }

    /**
     * 简单单例
     */
    public synchronized static TaskThreadPoolUtil getInstance() {
        if (taskThreadPoolUtil == null) {
            taskThreadPoolUtil = new TaskThreadPoolUtil();
        }
        return taskThreadPoolUtil;
    }


    /**
     * 放入线程池运行（互不影响）
     */
    public void execute(Runnable runnable) {
        this.threadPoolExecutor.execute(runnable);
    }
}
