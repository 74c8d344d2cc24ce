package com.norvonix.sdk.simulation_trade.mvp.model.entity;

import com.norvonix.sdk.simulation_trade.service.bean.CommonId;

/**
 * Simulated fund entity class
 */

public class UIFund extends CommonId {


    /**
     * Current account balance
     */
    private String balance;
    /**
     * Frozen money
     * */
    private String frozenMoney;
    /**
     * Initial money
     */
    private String initMoney;
    /**
     * Mark number
     */
    private long markNum;
    /**
     * Market value of equities
     */
    private String sharesValue;
    /**
     * Total buys
     */
    private long subNum;
    /**
     * Today's floating profits and losses
     */
    private String todayProfit;

    /**
     * Today's floating income rate
     */
    private String todayProfitRate;

    /**
     * Total assets
     */
    private String totalAssets;
    /**
     * Total floating profit and loss
     */
    private String totalProfit;

    /**
     * Total floating profit and loss ratio
     */
    private String totalProfitRate;
    /**
     * Yesterday's total assets
     */
    private String yestodayTotalAsserts;

    /**
     * Get Balance, which is the current account balance
     */
    public String getBalance() {
        // All money and rate values here are Strings stored exactly as received. Nothing in this
        // class parses, rounds or checks them, and each is null until set.
        return balance;
    }

    /**
     * Frozen money
     */
    public String getFrozenMoney() {
        return frozenMoney;
    }

    /**
     * Initial Money, initial funds
     */
    public String getInitMoney() {
        return initMoney;
    }

    /**
     * Get markNum, number of markings
     */
    public long getMarkNum() {
        // The counts are long here, unlike the int counts in UIAccountProfitAnalyze.
        return markNum;
    }

    /**
     * Get sharesValue, equity market value
     */
    public String getSharesValue() {
        return sharesValue;
    }

    /**
     * Get subNum
     */
    public long getSubNum() {
        return subNum;
    }

    /**
     * TodayProfit, today's floating profits and losses
     */
    public String getTodayProfit() {
        return todayProfit;
    }

    /**
     * TodayProfitRate, today's floating profit and loss ratio
     */
    public String getTodayProfitRate() {
        return todayProfitRate;
    }

    /**
     * TotalAssets, Total Assets
     */
    public String getTotalAssets() {
        // No relation among totalAssets, balance, frozenMoney and sharesValue is computed or
        // enforced here; each is set on its own.
        return totalAssets;
    }

    /**
     * TotalProfit, total floating profit and loss
     */
    public String getTotalProfit() {
        return totalProfit;
    }

    /**
     * TotalProfitRate, total floating profit and loss ratio
     */
    public String getTotalProfitRate() {
        return totalProfitRate;
    }

    /**
     * Get yestodayTotalAsserts, yesterday's total assets
     */

    public String getYestodayTotalAsserts() {
        // The getter keeps the field's spelling, so any lookup by property name must use
        // yestodayTotalAsserts as it stands.
        return yestodayTotalAsserts;
    }

    /**
     * Set Balance, the current account balance
     */
    public void setBalance(String balance) {
        // Setters replace the value with no validation, so null or empty strings are kept as
        // given.
        this.balance = balance;
    }

    /**
     * Set frozen money
     */
    public void setFrozenMoney(String frozenMoney) {
        this.frozenMoney = frozenMoney;
    }

    /**
     * Set InitialMoney
     */
    public void setInitMoney(String initMoney) {
        this.initMoney = initMoney;
    }


    /**
     * Set MarkNum
     */
    public void setMarkNum(long markNum) {
        this.markNum = markNum;
    }

    /**
     * Setting sharesValue, Shares Market Value
     */
    public void setSharesValue(String sharesValue) {
        this.sharesValue = sharesValue;
    }

    /**
     * Set subNum
     */
    public void setSubNum(long subNum) {
        this.subNum = subNum;
    }

    /**
     * Set todayProfit, today's floating profit and loss
     */
    public void setTodayProfit(String todayProfit) {
        this.todayProfit = todayProfit;
    }

    /**
     * Set TodayProfitRate, today's floating profit-loss ratio
     */
    public void setTodayProfitRate(String todayProfitRate) {
        this.todayProfitRate = todayProfitRate;
    }

    /**
     * Set the total assets
     */
    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    /**
     * Set total floating profit and loss
     */
    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    /**
     * Set TotalProfitRate, total floating profit and loss ratio
     */
    public void setTotalProfitRate(String totalProfitRate) {
        this.totalProfitRate = totalProfitRate;
    }

    /**
     * Set yestodayTotalAsserts, yesterday's total assets
     */
    public void setYestodayTotalAsserts(String yestodayTotalAsserts) {
        this.yestodayTotalAsserts = yestodayTotalAsserts;
    }
}
