/*
 * Carries one executed trade deal for a paged deal list and supplies a section tag through
 * SuspensionEntity. isShowSuspension always returns true, so every deal takes part in that
 * tagging. getSuspensionTag derives the tag from orderDate alone. TradePresenter.loadTradeDeals
 * delivers these items to the view inside a BasePage, and the presenter itself does no grouping.
 */
package com.norvonix.sdk.simulation_trade.mvp.model.entity;

import com.evvovik.android.stock.style.suspension.SuspensionEntity;
import com.evvovik.android.stock.util.TimeFormatter;

public class UITradeDeal implements SuspensionEntity {

    private String codeType;
    /**
     * Quantity is an int, while price and value are doubles; dealValue is stored as given and is
     * not computed from dealPrice and dealNum here.
     */
    private int dealNum;
    private double dealPrice;
    private String dealType;
    private double dealValue;
    private String market;
    /**
     * orderDate must match yyyyMMdd, the input pattern getSuspensionTag passes to TimeFormatter.
     * orderTime is kept separately and plays no part in the tag.
     */
    private String orderDate;
    private String orderTime;
    private String stockCode;
    private String stockName;

    public String getCodeType() {
        return codeType;
    }

    public int getDealNum() {
        return dealNum;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public String getDealType() {
        return dealType;
    }

    public double getDealValue() {
        return dealValue;
    }

    public String getMarket() {
        return market;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        // The tag is reformatted on every call, from the compact pattern to the dashed one, so an
        // eight-digit year-month-day value gains two separators. Deals with equal orderDate
        // strings produce equal tags.
        return TimeFormatter.formatDate(orderDate, "yyyyMMdd", "yyyy-MM-dd");
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setDealNum(int dealNum) {
        this.dealNum = dealNum;
    }

    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public void setDealValue(double dealValue) {
        this.dealValue = dealValue;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }
}
