/*
 * Carries one time-share chart as a bean: the summary prices sit in numeric fields beside the list
 * of TrendDataModel points. Each setter stores and each getter returns its value with no checks.
 */
package com.example.marketmain.entity;

import com.market.sdk.tcp.pojo.TrendDataModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Data of one time-share (trend) chart: the points and the price summary drawn above them (previous close, last, high, low, amount, change).
 */
public class TimeChartReplenishEntity implements java.io.Serializable {

    private String stockCode;
    /**
     * Most prices are float but newPrice is double, so comparing them widens the float; a float
     * keeps about seven significant digits, so a totalAmount of 123456789 is stored as 123456792.
     */
    private float preClosePrice;
    private double newPrice;
    private float maxPrice;
    private float minPrice;
    private float totalAmount;
    /**
     * The change and its percent are strings kept as given; nothing here works them out from
     * newPrice and preClosePrice.
     */
    private String priceChange;
    private String priceChangePercent;
    private int openTime;
    /**
     * Starts empty rather than null, so a fresh instance can be iterated at once; the setter can
     * still replace it with null.
     */
    private List<TrendDataModel> trendDataModelList = new ArrayList<>();

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public float getPreClosePrice() {
        return preClosePrice;
    }

    public void setPreClosePrice(float preClosePrice) {
        this.preClosePrice = preClosePrice;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPriceChange() {
        return priceChange;
    }

    public void setPriceChange(String priceChange) {
        this.priceChange = priceChange;
    }

    public String getPriceChangePercent() {
        return priceChangePercent;
    }

    public void setPriceChangePercent(String priceChangePercent) {
        this.priceChangePercent = priceChangePercent;
    }

    public int getOpenTime() {
        return openTime;
    }

    public void setOpenTime(int openTime) {
        this.openTime = openTime;
    }

    public List<TrendDataModel> getTrendDataModelList() {
        return trendDataModelList;
    }

    public void setTrendDataModelList(List<TrendDataModel> trendDataModelList) {
        this.trendDataModelList = trendDataModelList;
    }

}
