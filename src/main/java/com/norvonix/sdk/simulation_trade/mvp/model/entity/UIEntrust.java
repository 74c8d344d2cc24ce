/*
 * Holds one order record: stock, market, date and time, price, quantities, trade type and state.
 * It implements SuspensionItem, whose show flag is fixed to true and whose tag is derived from
 * orderDate alone. Two orders with the same orderDate therefore report the same tag. Other fields
 * are plain Strings or numbers, stored and returned without conversion.
 */
package com.norvonix.sdk.simulation_trade.mvp.model.entity;

import com.evvovik.android.stock.style.suspension.SuspensionItem;
import com.evvovik.android.stock.util.TimeFormatter;

public class UIEntrust implements SuspensionItem {
    /**
     * Average price
     */
    private double avgPrice;
    /**
     * Code type
     */
    private String codeType;
    /**
     * Exchange place
     */
    private String market;
    /**
     * Order date
     */
    private String orderDate;
    /**
     * Order number
     */
    private String orderNo;
    /**
     * Order quantity
     */
    private int orderNum;
    /**
     * Order price
     */
    private String orderPrice;
    /**
     * Order time
     */
    private String orderTime;
    /**
     * State
     */
    private String state;
    /**
     * Stock code
     */
    private String stockCode;
    /**
     * Stock name
     */
    private String stockName;
    /**
     * Types of Transactions
     */
    private String tradeType;
    /**
     * Turnover volume
     */
    private int turnoverNum;

    /**
     * avgPrice is a double that defaults to 0.0, while orderPrice is a String that defaults to
     * null. The two are held separately and never derived from each other here.
     */
    public double getAvgPrice() {
        return avgPrice;
    }

    public String getCodeType() {
        return codeType;
    }

    public String getMarket() {
        return market;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * orderNum and turnoverNum are ints that default to 0, so an unset quantity cannot be told
     * apart from a real zero.
     */
    public int getOrderNum() {
        return orderNum;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getState() {
        return state;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    @Override
    public boolean isShowSuspension() {
        // Returns true for every instance; no field is consulted.
        return true;
    }

    @Override
    public String getSuspensionTag() {
        // Passes orderDate with the patterns yyyyMMdd and yyyy-MM-dd to TimeFormatter.formatDate
        // and returns its result unchanged. orderTime plays no part, so orders placed at different
        // times on one date share a tag.
        return TimeFormatter.formatDate(orderDate, "yyyyMMdd", "yyyy-MM-dd");
    }

    public String getTradeType() {
        return tradeType;
    }

    public int getTurnoverNum() {
        return turnoverNum;
    }

    public void setAvgPrice(double avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * The tag is computed on each call, not stored, so a new orderDate shows in the next
     * getSuspensionTag result.
     */
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setTurnoverNum(int turnoverNum) {
        this.turnoverNum = turnoverNum;
    }
}
