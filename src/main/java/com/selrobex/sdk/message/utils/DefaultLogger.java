/*
 * Logger that writes lines of the form time [level] [MKTSDK] message, sending debug and info to
 * standard output and warnings and errors to standard error. It starts disabled, and every method
 * prints nothing until enable(true) is called.
 */
package com.selrobex.sdk.message.utils;

import com.selrobex.sdk.message.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DefaultLogger implements Logger {

	private static final String TAG = "[MKTSDK] ";
	private final DateFormat format;
	private boolean enable;

	public DefaultLogger() {
		format = new SimpleDateFormat("HH:mm:ss.SSS");
		enable = false;
	}

	@Override
	public void d(String aMessage, Object... args) {
		if (enable) {
			// The message becomes part of the printf format, so args fill its % specifiers.
			System.out.printf(format.format(new Date()) + " [D] " + TAG + aMessage + "\n", args);
		}
	}

	@Override
	public void e(Throwable e, String aMessage, Object... args) {
		if (enable) {
			System.err.printf(format.format(new Date()) + " [E] " + TAG + aMessage + "\n", args);
			// The stack trace follows the message line.
			e.printStackTrace();
		}
	}

	@Override
	public void enable(boolean en) {
		enable = en;
	}

	@Override
	public void i(String aMessage, Object... args) {
		if (enable) {
			System.out.printf(format.format(new Date()) + " [I] " + TAG + aMessage + "\n", args);
		}
	}

	@Override
	public void w(String aMessage, Object... args) {
		if (enable) {
			System.err.printf(format.format(new Date()) + " [W] " + TAG + aMessage + "\n", args);
		}

	}

	@Override
	public void e(String aMessage, Object... args) {
		if (enable) {
			System.err.printf(format.format(new Date()) + " [E] " + TAG + aMessage + "\n", args);
		}
	}
}
