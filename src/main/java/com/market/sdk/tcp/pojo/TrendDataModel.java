package com.market.sdk.tcp.pojo;

/**
 * Holds one point of an intraday trend line: lead price, price and average price as floats, traded
 * amount as a long and the time as a preformatted string. Values are stored as given, with no
 * checks or conversion.
 */
public class TrendDataModel {
    private float mLeadPrice;
    private float mPrice;
    private long mTradeAmount;
    private float mAvgPrice;
    /**
     * The time is kept as text, so ordering or parsing it is left to the caller.
     */
    private String mTime;

    public float getLeadPrice() {
        return mLeadPrice;
    }

    public void setLeadPrice(float leadPrice) {
        mLeadPrice = leadPrice;
    }

    public float getPrice() {
        return mPrice;
    }

    public void setPrice(float price) {
        mPrice = price;
    }

    public long getTradeAmount() {
        return mTradeAmount;
    }

    public void setTradeAmount(long tradeAmount) {
        mTradeAmount = tradeAmount;
    }

    public float getAvgPrice() {
        return mAvgPrice;
    }

    public void setAvgPrice(float avgPrice) {
        mAvgPrice = avgPrice;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }
}
