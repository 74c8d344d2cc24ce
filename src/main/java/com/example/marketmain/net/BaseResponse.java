package com.example.marketmain.net;

/**
 * The app server's envelope {success, code, message, data}. A response counts as a success when
 * its code is 200; any other code carries the server's message.
 */
public class BaseResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
