/*
 * Carries the status code, message, action name and typed payload of one answer, filled by setters
 * and read by getters. isSuccess is its only logic: it compares code with the success constant, so
 * an envelope whose code was never set (0) counts as failed.
 */
package com.selrobex.sdk.level2.entity;

import com.selrobex.sdk.level2.api.protocol.IQuoteResponse;
import com.selrobex.sdk.level2.api.protocol.QuoteConstants;

import java.io.Serializable;

/**
 * Envelope of every Level-2 answer, pushed over the socket or returned by the HTTP queries:
 * {"code":200,"msg":"","action":"B201","data":{...}}. code 200 is success
 * (QuoteConstants.REQUEST_CODE_SUCCESS).
 */
public class BaseResponse<T> implements IQuoteResponse, Serializable {

    private int code;
    private String msg;
    private String action;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * True only for an exact match with the success constant; any other code, including other 2xx
     * values, is a failure.
     */
    public boolean isSuccess() {
        return code == QuoteConstants.REQUEST_CODE_SUCCESS;
    }
}
