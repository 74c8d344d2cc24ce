/*
 * Declares the format-string logging calls at four levels used by the market code, plus a switch
 * that turns output on or off.
 */
package com.market.sdk.tcp;

/**
 * 描述：日志接口
 */
public interface Logger {
    void d(String format, Object... args);

    void e(String format, Object... args);

    void e(Throwable throwable, String format, Object... args);

    void enable(boolean enabled);

    void i(String format, Object... args);

    void w(String format, Object... args);
}
