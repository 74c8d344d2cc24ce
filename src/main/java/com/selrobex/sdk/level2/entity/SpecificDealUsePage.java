/*
 * Serializable trade record usable as a CommonSpecificDeal, with market and stockCode strings, a
 * long id and trade fields held as raw numbers; it only stores values and derives nothing from
 * them.
 */
package com.selrobex.sdk.level2.entity;

import com.selrobex.sdk.level2.listener.CommonSpecificDeal;

import java.io.Serializable;

public class SpecificDealUsePage implements CommonSpecificDeal,Serializable {
    private int actionDay;
    private long id;
    private String market;
    private String stockCode;
    /**
     * tradeBSflag is a plain int; no constants or range checks here limit which values it may
     * hold.
     */
    private int tradeBSflag;
    /**
     * tradeBuyNo and tradeSellNo are ints, so numbers above 2,147,483,647 cannot be stored,
     * whereas the sequence numbers in SpecificSZDealUsePage and SZStepTrade are longs.
     */
    private int tradeBuyNo;
    private int tradeChannel;
    private int tradeIndex;
    /**
     * tradeMoney, tradePrice and tradeQty are independent longs; nothing recomputes tradeMoney
     * from price and quantity, so setting one does not update the others, and no scaling is
     * applied here.
     */
    private long tradeMoney;
    private long tradePrice;
    private long tradeQty;
    private int tradeSellNo;
    /**
     * tradeTime is an int, not a long like transactTime in the SZ records, so copying a value
     * between them needs a narrowing cast.
     */
    private int tradeTime;

    public int getActionDay() {
        return actionDay;
    }

    public long getId() {
        return id;
    }

    public String getMarket() {
        return market;
    }

    public String getStockCode() {
        return stockCode;
    }

    public int getTradeBSflag() {
        return tradeBSflag;
    }

    public int getTradeBuyNo() {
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

    public long getTradePrice() {
        return tradePrice;
    }

    public long getTradeQty() {
        return tradeQty;
    }

    public int getTradeSellNo() {
        return tradeSellNo;
    }

    public int getTradeTime() {
        return tradeTime;
    }

    public void setActionDay(int actionDay) {
        this.actionDay = actionDay;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setTradeBSflag(int tradeBSflag) {
        this.tradeBSflag = tradeBSflag;
    }

    public void setTradeBuyNo(int tradeBuyNo) {
        this.tradeBuyNo = tradeBuyNo;
    }

    public void setTradeChannel(int tradeChannel) {
        this.tradeChannel = tradeChannel;
    }

    public void setTradeIndex(int tradeIndex) {
        this.tradeIndex = tradeIndex;
    }

    public void setTradeMoney(long tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public void setTradePrice(long tradePrice) {
        this.tradePrice = tradePrice;
    }

    public void setTradeQty(long tradeQty) {
        this.tradeQty = tradeQty;
    }

    public void setTradeSellNo(int tradeSellNo) {
        this.tradeSellNo = tradeSellNo;
    }

    public void setTradeTime(int tradeTime) {
        this.tradeTime = tradeTime;
    }
}
