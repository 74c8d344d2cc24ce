package com.rentetia.fortune.mvp.model.entity;

/**
 * 股票类型: carries the code type of the stock shown, so the K-line knows whether to draw STAR board data.
 */
public class EventStockType {
    private int codeType;

    public EventStockType() {
    }

    public EventStockType(int codeType) {
        this.codeType = codeType;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }
}
