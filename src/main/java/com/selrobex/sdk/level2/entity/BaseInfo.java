/*
 * Carries one decoded payload of type T together with an int index, an int message type and a
 * stock code string; the accessors do no checks, so unset ints read 0 and unset references read
 * null.
 */
package com.selrobex.sdk.level2.entity;

/**
 * 对于各种返回的基本信息，应该包含返回值，以及一些基本属性
 */
public class BaseInfo<T> {
    private T data;
    private int index;
    private int msgType;
    private String stockCode;

    public T getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }
}
