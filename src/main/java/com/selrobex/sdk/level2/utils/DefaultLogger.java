/*
 * Logger that writes to the console with printf. Info and debug lines go to standard output, and
 * warnings and errors go to standard error. Each line is prefixed with an HH:mm:ss.SSS time, a
 * level letter and TAG.
 */
package com.selrobex.sdk.level2.utils;

import com.selrobex.sdk.level2.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DefaultLogger implements Logger {

    private static final String TAG = "[YRKJ_LEVEL2] ";

    /**
     * 默认开关关闭
     */
    private boolean enable = false;

    private final DateFormat format = new SimpleDateFormat("HH:mm:ss.SSS");

    public DefaultLogger() {
    }

    /**
     * A new logger prints nothing until enable(true) is called, since every method checks this
     * flag first.
     */
    @Override
    public void enable(boolean enable) {
        this.enable = enable;
    }


    @Override
    public void i(String message, Object... agrs) {
        // message is joined into the printf format string, so any % in it is read as a format
        // specifier and filled from agrs.
        if (enable)
            System.out.printf(format.format(new Date()) + " [I] " + TAG + message + "\n", agrs);
    }

    @Override
    public void w(String message, Object... agrs) {
        if (enable)
            System.err.printf(format.format(new Date()) + " [W] " + TAG + message + "\n", agrs);
    }

    @Override
    public void d(String message, Object... agrs) {
        if (enable)
            System.out.printf(format.format(new Date()) + " [D] " + TAG + message + "\n", agrs);
    }

    @Override
    public void e(String message, Object... agrs) {
        if (enable)
            System.err.printf(format.format(new Date()) + " [E] " + TAG + message + "\n", agrs);
    }

    @Override
    public void e(Throwable throwable, String message, Object... agrs) {
        if (enable) {
            System.err.printf(format.format(new Date()) + " [E] " + TAG + message + "\n", agrs);
            // The stack trace follows the message on standard error.
            throwable.printStackTrace();
        }
    }
}
