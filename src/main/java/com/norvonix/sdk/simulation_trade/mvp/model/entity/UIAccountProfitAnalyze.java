/*
 * Holds one set of account performance figures. These are overall, week, month, quarter and year
 * profit rates, return, maximum profit, success and turnover rates, running days, holding period,
 * strategy type and a win message, plus two counts. Every figure but the counts is kept as a
 * String exactly as set, with no parsing or checks. Readers must convert the figures and handle
 * null or empty values themselves.
 */
package com.norvonix.sdk.simulation_trade.mvp.model.entity;

public class UIAccountProfitAnalyze  {

    /**
     * Mark number
     */
     private int markNum;
    /**
     * Maximum profit
     */
    private String maxProfit;
    /**
     * Monthly profit rate
     */
    private String monthProfitRate;

    /**
     * Total profit rate
     */
    private String profitRate;
    /**
     * Quarterly rate of return
     */
    private String quarterProfitRate;
    /**
     * Total return
     */
    private String returnRate;

    /**
     * Running days
     */
    private String runningDay;
    /**
     * Holding period
     */
    private String shareCycle;

    /**
     * Total buys
     */
    private int subNum;
    /**
     * Success rate
     */
    private String successRate;

    /**
     * Volume turnover
     */
    private String turnoverRate;
    /**
     * Strategy type
     */
    private String type;
    /**
     * Week yield
     */
    private String weekProfitRate;
    /**
     * Winning details
     */
    private String winMsg;
    /**
     * Annual yield
     */
    private String yearProfitRate;


    /**
     * markNum and subNum are primitive ints, so an instance that never had them set reports 0, not
     * null. The String getters return null until their setter runs.
     */
    public int getMarkNum() {
        return markNum;
    }

    public String getMaxProfit() {
        return maxProfit;
    }

    public String getMonthProfitRate() {
        return monthProfitRate;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public String getQuarterProfitRate() {
        return quarterProfitRate;
    }

    public String getReturnRate() {
        return returnRate;
    }

    public String getRunningDay() {
        return runningDay;
    }

    public String getShareCycle() {
        return shareCycle;
    }

    public int getSubNum() {
        return subNum;
    }

    public String getSuccessRate() {
        return successRate;
    }

    public String getTurnoverRate() {
        return turnoverRate;
    }

    /**
     * The strategy type is a free String; nothing here limits it to any set of values.
     */
    public String getType() {
        return type;
    }

    public String getWeekProfitRate() {
        return weekProfitRate;
    }

    public String getWinMsg() {
        return winMsg;
    }

    public String getYearProfitRate() {
        return yearProfitRate;
    }

    /**
     * Each setter replaces only its own field outright; no setter touches any other field or
     * checks its input.
     */
    public void setMarkNum(int markNum) {
        this.markNum = markNum;
    }

    public void setMaxProfit(String maxProfit) {
        this.maxProfit = maxProfit;
    }

    public void setMonthProfitRate(String monthProfitRate) {
        this.monthProfitRate = monthProfitRate;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public void setQuarterProfitRate(String quarterProfitRate) {
        this.quarterProfitRate = quarterProfitRate;
    }

    public void setReturnRate(String returnRate) {
        this.returnRate = returnRate;
    }

    public void setRunningDay(String runningDay) {
        this.runningDay = runningDay;
    }

    public void setShareCycle(String shareCycle) {
        this.shareCycle = shareCycle;
    }

    public void setSubNum(int subNum) {
        this.subNum = subNum;
    }

    public void setSuccessRate(String successRate) {
        this.successRate = successRate;
    }

    public void setTurnoverRate(String turnoverRate) {
        this.turnoverRate = turnoverRate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeekProfitRate(String weekProfitRate) {
        this.weekProfitRate = weekProfitRate;
    }

    public void setWinMsg(String winMsg) {
        this.winMsg = winMsg;
    }

    public void setYearProfitRate(String yearProfitRate) {
        this.yearProfitRate = yearProfitRate;
    }



}
