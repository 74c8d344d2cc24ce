/*
 * Holds one stock's code, name, previous close and change rate as plain fields. Nothing is
 * computed from them, so the change rate is never checked against the close price.
 */
package com.rentetia.fortune.mvp.model.entity;

public class StockInfo {
    /**
     * 昨日收盘价
     */
    private double   lastPx;
    /**
     * 股票涨跌幅
     */
    private double   pxChangeRate;

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    /**
     * 股票码
     */
    private String   stockCode;
    /**
     * 股票名字
     */
    private String   stockName;

    /**
     * Both doubles default to 0.0 until set, and a reader cannot tell that default apart from a
     * real zero.
     */
    public double getLastPx() {
        return lastPx;
    }

    public void setLastPx(double lastPx) {
        this.lastPx = lastPx;
    }

    public double getPxChangeRate() {
        return pxChangeRate;
    }

    public void setPxChangeRate(double pxChangeRate) {
        this.pxChangeRate = pxChangeRate;
    }

}
