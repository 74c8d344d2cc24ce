/*
 * Carries either a source type, or a stock code with its code type. Which one it carries depends
 * on the constructor used, and the setters can fill in the rest.
 */
package com.example.marketmain.entity.event;

public class EventStockQuote {

    private int fromType;

    private String stockCode;
    private int codeType;

    /**
     * This form leaves stockCode null and codeType at 0.
     */
    public EventStockQuote(int fromType) {
        this.fromType = fromType;
    }

    /**
     * This form leaves fromType at 0 unless setFromType is called later.
     */
    public EventStockQuote(String stockCode, int codeType) {
        this.stockCode = stockCode;
        this.codeType = codeType;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }
}
