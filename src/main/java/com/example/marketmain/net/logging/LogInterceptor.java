package com.example.marketmain.net.logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Request logging, set by level. At NONE nothing is logged and the request passes through.
 */
public class LogInterceptor implements Interceptor {

    public enum Level {
        NONE
    }

    private final Level level;

    public LogInterceptor(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
