/*
 * Mutable holder for one trade entry, two int fields and four String fields, each passed straight
 * through its getter and setter with no checks.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UISpecificDeal {
    // 卖单还是买单
    private int tradeBSFlag;
    //成交价格
    private String tradePrice;
    //成交数量
    private String tradeAmount;
    //成交时间
    private String tradeTime;
    /**
     * Separate from tradeTime: neither setter touches the other field, so a caller that reads both
     * must set both.
     */
    private String tradeTimeOrgin;
    //价格颜色
    private int color;

    public int getColor() {
        return color;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public int getTradeBSFlag() {
        return tradeBSFlag;
    }

    public String getTradePrice() {
        return tradePrice;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getTradeTimeOrgin() {
        return tradeTimeOrgin;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeBSFlag(int tradeBSFlag) {
        this.tradeBSFlag = tradeBSFlag;
    }

    public void setTradePrice(String tradePrice) {
        this.tradePrice = tradePrice;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setTradeTimeOrgin(String tradeTimeOrgin) {
        this.tradeTimeOrgin = tradeTimeOrgin;
    }
}
