/*
 * Leveled logging methods that take a message plus arguments, with a switch to turn output on or
 * off.
 */
package com.selrobex.sdk.level2;

public interface Logger {
    void d(String msg, Object... args);

    void e(String msg, Object... args);

    void e(Throwable e, String msg, Object... args);

    void enable(boolean isLogEnabled);

    void i(String msg, Object... args);

    void w(String msg, Object... args);
}
