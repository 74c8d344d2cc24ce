package com.selrobex.sdk.level2.http;

/**
 * Why an HTTP task failed: the HTTP status (or -1 when no answer came) and a message.
 */
public class TaskError {

    public static final int NO_RESPONSE = -1;

    private final int code;
    private final String message;

    public TaskError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
