/*
 * Holds one security's money-flow snapshot as text values, plus three chart lists that are kept
 * apart from JSON mapping. The amounts come in a total tier (inflow, outflow, net) and four
 * order-size tiers, each with net, buy and sell. Every amount is a String, so any arithmetic or
 * formatting needs parsing by the caller, and nothing here checks that net equals buy minus sell.
 * Each field is reached only through its own getter and setter, with no derived values and no
 * validation, so a field absent from the source stays null.
 */
package com.example.marketmain.entity;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 股票资金流向
 */
public class StockCapitalFlow {
    @Expose(serialize = false,deserialize = false)
    private List<String> xChartList;

    /**
     * Same exclusion as xChartList, so under an expose-only Gson this list is populated in code
     * and never from JSON.
     */
    @Expose(serialize = false,deserialize = false)
    private List<String> chartFlowList;

    /**
     * Security code, stored as text exactly as received.
     */
    private String secCode;

    /**
     * Trading-day date as a String; no format is enforced, so comparing or sorting dates relies on
     * the text the source supplies.
     */
    private String tdDate;

    /**
     * 资金流入
     */
    private String capitalInflow;
    /**
     * 资金流出
     */
    private String capitalOutflow;
    /**
     * 资金净流入
     */
    private String capitalNetInflow;

    /**
     * 大单净买入金额
     */
    private String largeNetBuyAmt;
    /**
     * 大单买入金额
     */
    private String largeBuyAmt;
    /**
     * 大单卖出金额
     */
    private String largeSellAmt;

    /**
     * 特大单净买入金额
     */
    private String bigNetBuyAmt;
    /**
     * 特大单买入金额
     */
    private String bigBuyAmt;
    /**
     * 特大单卖出金额
     */
    private String bigSellAmt;

    /**
     * 中单净买入金额
     */
    private String middleNetBuyAmt;
    /**
     * 中单买入金额
     */
    private String middleBuyAmt;
    /**
     * 中单卖出金额
     */
    private String middleSellAmt;

    /**
     * 小单净买入金额
     */
    private String smallNetBuyAmt;
    /**
     * 小单买入金额
     */
    private String smallBuyAmt;
    /**
     * 小单卖出金额
     */
    private String smallSellAmt;

    /**
     * Float values with the same Expose exclusion as the other chart lists; unlike the amount
     * fields they are numeric, so chart code can use them without parsing, and nothing keeps their
     * count in step with xChartList.
     */
    @Expose(serialize = false,deserialize = false)
    private List<Float> yChartValueList;

    /**
     * List accessors hand back the stored reference itself, so changes a caller makes to the
     * returned list show up in this object.
     */
    public List<Float> getyChartValueList() {
        return yChartValueList;
    }

    public void setyChartValueList(List<Float> yChartValueList) {
        this.yChartValueList = yChartValueList;
    }

    public List<String> getxChartList() {
        return xChartList;
    }

    public void setxChartList(List<String> xChartList) {
        this.xChartList = xChartList;
    }

    public String getTdDate() {
        return tdDate;
    }

    public void setTdDate(String tdDate) {
        this.tdDate = tdDate;
    }

    public List<String> getChartFlowList() {
        return chartFlowList;
    }

    public void setChartFlowList(List<String> chartFlowList) {
        this.chartFlowList = chartFlowList;
    }

    public String getSecCode() {
        return secCode;
    }

    public void setSecCode(String secCode) {
        this.secCode = secCode;
    }

    /**
     * These accessors, like every other pair here, neither trim nor convert, so an empty string
     * and null pass through unchanged.
     */
    public String getCapitalInflow() {
        return capitalInflow;
    }

    public void setCapitalInflow(String capitalInflow) {
        this.capitalInflow = capitalInflow;
    }

    public String getCapitalOutflow() {
        return capitalOutflow;
    }

    public void setCapitalOutflow(String capitalOutflow) {
        this.capitalOutflow = capitalOutflow;
    }

    public String getCapitalNetInflow() {
        return capitalNetInflow;
    }

    public void setCapitalNetInflow(String capitalNetInflow) {
        this.capitalNetInflow = capitalNetInflow;
    }

    public String getLargeNetBuyAmt() {
        return largeNetBuyAmt;
    }

    public void setLargeNetBuyAmt(String largeNetBuyAmt) {
        this.largeNetBuyAmt = largeNetBuyAmt;
    }

    public String getLargeBuyAmt() {
        return largeBuyAmt;
    }

    public void setLargeBuyAmt(String largeBuyAmt) {
        this.largeBuyAmt = largeBuyAmt;
    }

    public String getLargeSellAmt() {
        return largeSellAmt;
    }

    public void setLargeSellAmt(String largeSellAmt) {
        this.largeSellAmt = largeSellAmt;
    }

    public String getBigNetBuyAmt() {
        return bigNetBuyAmt;
    }

    public void setBigNetBuyAmt(String bigNetBuyAmt) {
        this.bigNetBuyAmt = bigNetBuyAmt;
    }

    public String getBigBuyAmt() {
        return bigBuyAmt;
    }

    public void setBigBuyAmt(String bigBuyAmt) {
        this.bigBuyAmt = bigBuyAmt;
    }

    public String getBigSellAmt() {
        return bigSellAmt;
    }

    public void setBigSellAmt(String bigSellAmt) {
        this.bigSellAmt = bigSellAmt;
    }

    public String getMiddleNetBuyAmt() {
        return middleNetBuyAmt;
    }

    public void setMiddleNetBuyAmt(String middleNetBuyAmt) {
        this.middleNetBuyAmt = middleNetBuyAmt;
    }

    public String getMiddleBuyAmt() {
        return middleBuyAmt;
    }

    public void setMiddleBuyAmt(String middleBuyAmt) {
        this.middleBuyAmt = middleBuyAmt;
    }

    public String getMiddleSellAmt() {
        return middleSellAmt;
    }

    public void setMiddleSellAmt(String middleSellAmt) {
        this.middleSellAmt = middleSellAmt;
    }

    public String getSmallNetBuyAmt() {
        return smallNetBuyAmt;
    }

    public void setSmallNetBuyAmt(String smallNetBuyAmt) {
        this.smallNetBuyAmt = smallNetBuyAmt;
    }

    public String getSmallBuyAmt() {
        return smallBuyAmt;
    }

    public void setSmallBuyAmt(String smallBuyAmt) {
        this.smallBuyAmt = smallBuyAmt;
    }

    public String getSmallSellAmt() {
        return smallSellAmt;
    }

    public void setSmallSellAmt(String smallSellAmt) {
        this.smallSellAmt = smallSellAmt;
    }
}
