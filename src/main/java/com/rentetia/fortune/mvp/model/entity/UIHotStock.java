/*
 * Holds one stock's code, name, market and isConcern text, together with a Realtime object,
 * through plain accessors with no logic.
 */
package com.rentetia.fortune.mvp.model.entity;

import com.selrobex.sdk.message.use.Realtime;

public class UIHotStock {

    /**
     * isConcern is a String here, unlike the int of the same name in UIHotSearchEntity.
     */
    private String isConcern;
    private String market;
    /**
     * realtime is null until set and is stored by reference, so changes made to the passed
     * Realtime object show through getRealtime.
     */
    private Realtime realtime;
    private String stockCode;
    private String stockName;

    public Realtime getRealtime() {
        return realtime;
    }

    public void setRealtime(Realtime realtime) {
        this.realtime = realtime;
    }

    public String getIsConcern() {
        return isConcern;
    }

    public String getMarket() {
        return market;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setIsConcern(String isConcern) {
        this.isConcern = isConcern;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }
}
