/*
 * Snapshot of one followed stock, holding its code, name, quote and trading figures, plus the
 * market. Every field is a String, numeric ones included, so the class does no parsing and keeps
 * the text exactly as set.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIConcernStock {


    /**
     * stockCode : 600519
     * stockName : 贵州茅台
     * hq_type_code : 1
     * lastPx : 983.63
     * ctime : 1567651288
     * pxChangeRate : -0.0104
     * businessAmount : 2897.00
     * businessBalance : 2845266.00
     * market : SSE
     */

    private String stockCode;
    private String stockName;
    /**
     * hq_type_code keeps its underscore name so it matches the sample key, and its accessors
     * follow it as getHq_type_code and setHq_type_code.
     */
    private String hq_type_code;
    private String lastPx;
    private String ctime;
    /**
     * pxChangeRate is signed (sample -0.0104), so parse it before comparing or sorting. As
     * Strings, "-0.0104" sorts before "-0.5", even though -0.5 is the smaller number.
     */
    private String pxChangeRate;
    private String businessAmount;
    private String businessBalance;
    /**
     * market is free text, with no check against a fixed set of values.
     */
    private String market;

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

    public String getHq_type_code() {
        return hq_type_code;
    }

    public void setHq_type_code(String hq_type_code) {
        this.hq_type_code = hq_type_code;
    }

    public String getLastPx() {
        return lastPx;
    }

    public void setLastPx(String lastPx) {
        this.lastPx = lastPx;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getPxChangeRate() {
        return pxChangeRate;
    }

    public void setPxChangeRate(String pxChangeRate) {
        this.pxChangeRate = pxChangeRate;
    }

    public String getBusinessAmount() {
        return businessAmount;
    }

    public void setBusinessAmount(String businessAmount) {
        this.businessAmount = businessAmount;
    }

    public String getBusinessBalance() {
        return businessBalance;
    }

    public void setBusinessBalance(String businessBalance) {
        this.businessBalance = businessBalance;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }
}
