package com.market.sdk.tcp.utils;

import com.market.sdk.tcp.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DefaultLogger implements Logger {
    private static final String TAG = "[ZFXF] ";


    /**
     * One formatter is shared by every call on this instance, producing millisecond time stamps.
     */
    private final DateFormat format;
    private boolean enable;

    public DefaultLogger() {
        this.format = new SimpleDateFormat("HH:mm:ss.SSS");
        this.enable = false;
    }

    @Override
    public void enable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void d(String s, Object... args) {
        if( this.enable ) {
            System.out.printf(format.format(new Date()) + " [D] " + TAG + s  + "\n", args);
        }
    }

    @Override
    public void i(String s, Object... args) {
        if( this.enable ) {
            System.out.printf(format.format(new Date()) + " [I] " + TAG + s  + "\n", args);
        }
    }

    @Override
    public void w(String s, Object... args) {
        if( this.enable ) {
            System.err.printf(format.format(new Date()) + " [W] " + TAG + s  + "\n", args);
        }
    }

    @Override
    public void e(Throwable throwable, String s, Object... args) {
        if( this.enable ) {
            System.err.printf(format.format(new Date()) + " [E] " + TAG + s  + "\n", args);
            // The stack trace is printed after the message line, and only while logging is
            // enabled.
            throwable.printStackTrace();
        }
    }

    @Override
    public void e(String s, Object... args) {
        if( this.enable ) {
            System.err.printf(format.format(new Date()) + " [E] " + TAG + s  + "\n", args);
        }
    }
}
