/*
 * Holds one point of a time-ordered price series: the values taken from the data (time label,
 * price, volume, change figures) and the positions a chart works out for that point. Every field
 * is read and written only through a plain getter and setter, and no setter derives, checks or
 * updates any other field. Whatever code fills in a price or volume must also set the matching
 * coordinate or height before the point is used for drawing.
 */
package com.market.marketlibrary.chart.bean;

/**
 * 分时数据,包含绘图时所需x,y等属性
 */
public class TimeShareData {
    /** 时间 */
    private String time;
    /** 金额 */
    private float price;
    /** 成交量 */
    private long tradeAmount;
    /** 涨幅 */
    private float priceChange;
    /**
     * Kept apart from priceChange and never computed from it here, so the two can disagree if a
     * caller sets only one of them.
     */
    private float priceChangeRatio;
    /** 结算价 */
    private float SPrice;

    // below for chart drawing
    private float priceY;
    private float avgPriceY;
    private float priceChangeRatioY;

    /**
     * Stored as a height, not a Y position like the price coordinates above, and it is just as
     * independent of tradeAmount.
     */
    private float tradeAmountHeight;
    private float x;
    private float wavgPrice;

    public float getSPrice() {
        return SPrice;
    }

    public void setSPrice(float SPrice) {
        this.SPrice = SPrice;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public long getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(long tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public float getPriceChange() {
        return priceChange;
    }

    public void setPriceChange(float priceChange) {
        this.priceChange = priceChange;
    }

    public float getPriceChangeRatio() {
        return priceChangeRatio;
    }

    public void setPriceChangeRatio(float priceChangeRatio) {
        this.priceChangeRatio = priceChangeRatio;
    }

    public float getPriceY() {
        return priceY;
    }

    public void setPriceY(float priceY) {
        this.priceY = priceY;
    }

    public float getTradeAmountHeight() {
        return tradeAmountHeight;
    }

    public void setTradeAmountHeight(float tradeAmountHeight) {
        this.tradeAmountHeight = tradeAmountHeight;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getAvgPriceY() {
        return avgPriceY;
    }

    public void setAvgPriceY(float avgPriceY) {
        this.avgPriceY = avgPriceY;
    }

    public float getWavgPrice() {
        return wavgPrice;
    }

    public void setWavgPrice(float wavgPrice) {
        this.wavgPrice = wavgPrice;
    }

    public float getPriceChangeRatioY() {
        return priceChangeRatioY;
    }

    public void setPriceChangeRatioY(float priceChangeRatioY) {
        this.priceChangeRatioY = priceChangeRatioY;
    }
}
