package com.jess.arms.base;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope of every reply of the app's HTTP API: code, message and the payload. The server answers 200
 * for success.
 */
public class BaseResponse<T> implements Serializable {

    public static final int SUCCESS_CODE = 200;

    public int code;

    public String message;

    public T data;

    /** Links of uploaded files (the upload reply). */
    private List<String> url;

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return this.data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<String> getUrl() {
        return this.url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }

    public boolean isSuccess() {
        return this.code == SUCCESS_CODE;
    }
}
