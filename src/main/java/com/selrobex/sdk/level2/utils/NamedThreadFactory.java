/*
 * ThreadFactory that names threads namePrefix plus a counter starting at 1, as in "io-1" and
 * "io-2", and makes each one non-daemon.
 */
package com.selrobex.sdk.level2.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

	protected final AtomicInteger threadNumber = new AtomicInteger(1);

	protected final String namePrefix;
	protected final ThreadGroup group;

	public NamedThreadFactory(String namePrefix) {
		this.namePrefix = namePrefix;
		this.group = Thread.currentThread().getThreadGroup();
	}

	public Thread newThread(String name, Runnable r) {
		return new Thread(r, name);
	}

	@Override
	public Thread newThread(Runnable r) {
		Thread t = newThread(namePrefix + (threadNumber.getAndIncrement()), r);
		// A new Thread inherits daemon status from the thread that creates it, so this clears it
		// when the factory is called from a daemon thread.
		if (t.isDaemon())
			t.setDaemon(false);
		return t;
	}

}
