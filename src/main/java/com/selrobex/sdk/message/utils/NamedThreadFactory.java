/*
 * Names each thread with a fixed prefix plus a counter starting at 1, so the prefix "worker-"
 * gives worker-1, worker-2 and so on.
 */
package com.selrobex.sdk.message.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory
{
	protected final AtomicInteger threadNumber = new AtomicInteger(1);
	protected final String namePrefix;
	protected final ThreadGroup group;

	public NamedThreadFactory(String name)
	{
		namePrefix = name;
		group = Thread.currentThread().getThreadGroup();
	}

	public Thread newThread(String name, Runnable runnable)
	{
		return new Thread(runnable, name);
	}

	@Override
	public Thread newThread(Runnable runnable)
	{
		Thread thread = this.newThread(namePrefix + threadNumber.getAndIncrement(), runnable);
		// A new Thread inherits the daemon flag of the thread that creates it, so this keeps
		// threads non-daemon even when the factory runs on a daemon thread.
		if (thread.isDaemon()) thread.setDaemon(false);

		return thread;
	}
}
