/*
 * Holds one point of an intraday trend line: a time label, the price, the average price, the
 * traded amount and a lead price.
 */
package com.market.sdk.tcp.use;

public class TrendDataModel {

    /**
     * time : 0930
     * price : 6831.50
     * avg_price : 6831.50
     * trade_amount : 607.00
     * lead_price : 0.00
     */
    private String time;
    /**
     * Prices are floats, which keep about seven significant digits, enough for a value such as
     * 6831.50.
     */
    private float price;
    private float avgPrice;
    /**
     * tradeAmount is a long, so an amount like the 607.00 in the sample above is kept only as a
     * whole number.
     */
    private long tradeAmount;
    private float leadPrice;

    public float getAvgPrice() {
        return avgPrice;
    }

    public float getLeadPrice() {
        return leadPrice;
    }

    public float getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public long getTradeAmount() {
        return tradeAmount;
    }

    public void setAvgPrice(float avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setLeadPrice(float leadPrice) {
        this.leadPrice = leadPrice;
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
