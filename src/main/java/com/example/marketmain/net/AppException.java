package com.example.marketmain.net;

/**
 * A failed request as the screens see it: the server's code and message, or a local error code
 * and text made by ExceptionHandle from what was thrown.
 */
public class AppException extends Exception {

    private final int errCode;
    private final String errorMsg;
    private final String errorLog;
    private final Throwable throwable;

    public AppException(int errCode, String error) {
        this(errCode, error, error, null);
    }

    public AppException(int errCode, String error, String errorLog, Throwable throwable) {
        super(error, throwable);
        this.errCode = errCode;
        this.errorMsg = error == null ? "" : error;
        this.errorLog = errorLog == null ? this.errorMsg : errorLog;
        this.throwable = throwable;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorLog() {
        return errorLog;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
