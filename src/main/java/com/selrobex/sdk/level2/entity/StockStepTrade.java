/*
 * Mutable serializable record for one trade, filled through its setters and read back through its
 * getters with no checks or conversions in between. Price is held as an int, while quantity, money
 * and the buy and sell numbers are held as longs. Implementing the CommonSpecificDeal marker lets
 * this record be passed wherever that type is expected.
 */
package com.selrobex.sdk.level2.entity;

import com.selrobex.sdk.level2.listener.CommonSpecificDeal;

import java.io.Serializable;

/**
 * Carries no serialVersionUID, so any change to the fields alters the default serialized form and
 * breaks reading of older streams.
 */
public class StockStepTrade implements Serializable, CommonSpecificDeal {
    private int actionDay;

    private byte tradeBSflag;

    private long tradeBuyNo;

    private int tradeChannel;

    private int tradeIndex;

    private long tradeMoney;

    private int tradePrice;

    private long tradeQty;

    private long tradeSellNo;

    private int tradeTime;

    /**
     * The no-argument constructor leaves every field at zero, so a record is only meaningful after
     * its setters have been called.
     */
    public StockStepTrade() {
    }

    public int getActionDay() {
        return actionDay;
    }

    public byte getTradeBSflag() {
        return tradeBSflag;
    }

    public long getTradeBuyNo() {
        return tradeBuyNo;
    }

    public int getTradeChannel() {
        return tradeChannel;
    }

    public int getTradeIndex() {
        return tradeIndex;
    }

    public long getTradeMoney() {
        return tradeMoney;
    }

    public int getTradePrice() {
        return tradePrice;
    }

    public long getTradeQty() {
        return tradeQty;
    }

    public long getTradeSellNo() {
        return tradeSellNo;
    }

    public int getTradeTime() {
        return tradeTime;
    }

    public void setActionDay(int actionDay) {
        this.actionDay = actionDay;
    }

    public void setTradeBSflag(byte b) {
        this.tradeBSflag = b;
    }

    public void setTradeBuyNo(long v) {
        this.tradeBuyNo = v;
    }

    public void setTradeChannel(int v) {
        this.tradeChannel = v;
    }

    public void setTradeIndex(int v) {
        this.tradeIndex = v;
    }

    public void setTradeMoney(long v) {
        this.tradeMoney = v;
    }

    public void setTradePrice(int tradePrice) {
        this.tradePrice = tradePrice;
    }

    public void setTradeQty(long v) {
        this.tradeQty = v;
    }

    public void setTradeSellNo(long v) {
        this.tradeSellNo = v;
    }

    public void setTradeTime(int tradeTime) {
        this.tradeTime = tradeTime;
    }
}
