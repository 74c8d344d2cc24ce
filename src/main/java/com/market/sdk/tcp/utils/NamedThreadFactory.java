/*
 * Creates threads named by a fixed prefix plus an atomic counter starting at 1, so prefix "io-"
 * yields "io-1", "io-2" and so on, with distinct numbers even for concurrent callers.
 */
package com.market.sdk.tcp.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程创建类
 */
public final class NamedThreadFactory implements ThreadFactory {
    protected final ThreadGroup group;
    protected final AtomicInteger threadNumber = new AtomicInteger(1);
    protected final String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        group = Thread.currentThread().getThreadGroup();
    }

    public Thread newThread(String name, Runnable runnable) {
        return new Thread(runnable, name);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String name = namePrefix + threadNumber.getAndIncrement();
        Thread ret = newThread(name, runnable);
        // A new Thread inherits daemon status from its creator, so this forces threads from this
        // factory to be non-daemon.
        if (ret.isDaemon())
            ret.setDaemon(false);
        return ret;
    }

}
