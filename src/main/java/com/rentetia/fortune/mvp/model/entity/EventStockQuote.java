/*
 * Holds a stock code, a code type and a from type, built by one of two constructors. The int-only
 * constructor sets just fromType, leaving the code null and codeType 0. The two-argument
 * constructor sets the code and codeType and leaves fromType 0.
 */
package com.rentetia.fortune.mvp.model.entity;

/**
 * 个股行情切换股票代码
 */
public class EventStockQuote {

    private String stockCode;
    private int codeType;
    private int fromType;

    public EventStockQuote(int fromType) {
        this.fromType = fromType;
    }

    public int getCodeType() {
        return codeType;
    }

    public int getFromType() {
        return fromType;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public EventStockQuote(String stockCode, int codeType) {
        this.stockCode = stockCode;
        this.codeType = codeType;
    }
}
