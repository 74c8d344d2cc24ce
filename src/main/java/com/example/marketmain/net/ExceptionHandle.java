/*
 * Maps whatever a request threw to an AppException. The checks run in a fixed order, and the first
 * type that matches picks the error code and the user text. The thrown message is kept as the log,
 * and the throwable is kept as the cause.
 */
package com.example.marketmain.net;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Turns whatever a request threw into an AppException with a code and a text the user can read.
 * An AppException passes through unchanged.
 */
public final class ExceptionHandle {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int SSL_ERROR = 1004;
    public static final int TIMEOUT_ERROR = 1006;

    private ExceptionHandle() {
    }

    /**
     * An AppException made earlier, for example from a server code, is returned as it is, so
     * wrapping it again cannot hide its code.
     */
    public static AppException handleException(Throwable e) {
        if (e instanceof AppException) {
            return (AppException) e;
        }
        // A null throwable matches none of the instanceof checks and ends in UNKNOWN. Its log is
        // then null, so AppException uses the user text as the log.
        String log = e == null ? null : e.getMessage();
        // Retrofit's HttpException, an answer with a non-2xx status, gets the same NETWORK_ERROR
        // code and text as the connection failures below.
        if (e instanceof HttpException) {
            return new AppException(NETWORK_ERROR, "网络连接错误，请稍后重试", log, e);
        }
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException || e instanceof MalformedJsonException) {
            return new AppException(PARSE_ERROR, "解析错误，请稍后再试", log, e);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new AppException(NETWORK_ERROR, "网络连接错误，请稍后重试", log, e);
        }
        if (e instanceof SSLException) {
            return new AppException(SSL_ERROR, "证书出错，请稍后再试", log, e);
        }
        // InterruptedIOException also covers socket timeouts, because SocketTimeoutException
        // extends it.
        if (e instanceof InterruptedIOException) {
            return new AppException(TIMEOUT_ERROR, "网络连接超时，请稍后重试", log, e);
        }
        return new AppException(UNKNOWN, "请求失败，请稍后再试", log, e);
    }
}
