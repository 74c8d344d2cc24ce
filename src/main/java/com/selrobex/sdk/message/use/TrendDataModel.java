/*
 * Holds one point of a series: a price and an average price as floats, a time as text and a long
 * trade amount, each stored unchecked by its setter.
 */
package com.selrobex.sdk.message.use;

public class TrendDataModel {
    private float avgPrice;
    private float price;
    private String time;
    private long tradeAmount;

    public float getAvgPrice() {
        return this.avgPrice;
    }

    public float getPrice() {
        return this.price;
    }

    public String getTime() {
        return this.time;
    }

    public long getTradeAmount() {
        return this.tradeAmount;
    }

    public void setAvgPrice(float avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTradeAmount(long tradeAmount) {
        this.tradeAmount = tradeAmount;
    }
}
