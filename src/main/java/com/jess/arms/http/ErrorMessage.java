package com.jess.arms.http;

import java.io.Serializable;

/**
 * A failed request as the pages see it: a code (1 = request failed, 2 = no network, -6 = timeout, else the
 * server's own code) and the message to show.
 */
public class ErrorMessage implements Serializable {

    private int code;

    private String msg;

    public ErrorMessage() {
    }

    public ErrorMessage(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return this.msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getErrorMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ErrorMessage{code=" + code + ", msg='" + msg + "'}";
    }
}
