/*
 * Holds a profit analysis as four groups of five Strings: average total assets, maximum profit
 * rates, profit rates and return rates. Each group covers the whole span and the week, month,
 * quarter and year. Every field is read and written through a plain getter and setter, with no
 * parsing, validation or link between fields. A maximum is therefore never checked against its
 * period value, and averages are never recomputed here.
 */
package com.norvonix.sdk.simulation_trade.mvp.model.entity;

public class UIProfitAnalyze {

    /**
     * Average total assets in the month
     */
    private String avgMonthTatolAssert;
    /**
     * Average quarterly total assets
     */
    private String avgQuarterTatolAssert;
    /**
     * Average total assets
     */
    private String avgTatolAssert;
    /**
     * Average weekly total assets
     */
    private String avgWeekTatolAssert;
    /**
     * Average annual total assets
     */
    private String avgYearTatolAssert;

    /**
     * Maximum monthly yield
     */
    private String maxMonthProfitRate;
    /**
     * Maximum yield
     */
    private String maxProfitRate;

    /**
     * Maximum quarterly yield
     */
    private String maxQuarterProfitRate;
    /**
     * Maximum weekly yield
     */
    private String maxWeekProfitRate;
    /**
     * Maximum annual yield
     */
    private String maxYearProfitRate;

    /**
     * Monthly profit
     */
    private String monthProfitRate;
    /**
     * Monthly total return
     */
    private String monthReturnRate;
    /**
     * Total return on investment
     */
    private String profitRate;
    /**
     * Quarterly profit
     */
    private String quarterProfitRate;
    /**
     * Total quarterly rate of return
     */
    private String quarterReturnRate;
    /**
     * Total return
     */
    private String returnRate;
    /**
     * Weekly profit
     */
    private String weekProfitRate;
    /**
     * Weekly total return
     */
    private String weekReturnRate;
    /**
     * Annual profit
     */
    private String yearProfitRate;
    /**
     * Total annual earnings
     */
    private String yearReturnRate;

    /**
     * The five average getters share one pattern: each returns its stored String, or null while
     * its setter has not run.
     */
    public String getAvgMonthTatolAssert() {
        return avgMonthTatolAssert;
    }

    public String getAvgQuarterTatolAssert() {
        return avgQuarterTatolAssert;
    }

    public String getAvgTatolAssert() {
        return avgTatolAssert;
    }

    public String getAvgWeekTatolAssert() {
        return avgWeekTatolAssert;
    }

    public String getAvgYearTatolAssert() {
        return avgYearTatolAssert;
    }

    /**
     * The maximum group mirrors the average group with the same five spans. No getter here
     * computes a maximum; each only returns what was set.
     */
    public String getMaxMonthProfitRate() {
        return maxMonthProfitRate;
    }

    public String getMaxProfitRate() {
        return maxProfitRate;
    }

    public String getMaxQuarterProfitRate() {
        return maxQuarterProfitRate;
    }

    public String getMaxWeekProfitRate() {
        return maxWeekProfitRate;
    }

    public String getMaxYearProfitRate() {
        return maxYearProfitRate;
    }

    /**
     * Each span has both a profit rate and a return rate field, kept independent: setting one
     * never updates the other.
     */
    public String getMonthProfitRate() {
        return monthProfitRate;
    }

    public String getMonthReturnRate() {
        return monthReturnRate;
    }

    /**
     * getProfitRate and getReturnRate are the whole-span members of their groups, alongside the
     * week, month, quarter and year variants.
     */
    public String getProfitRate() {
        return profitRate;
    }

    public String getQuarterProfitRate() {
        return quarterProfitRate;
    }

    public String getQuarterReturnRate() {
        return quarterReturnRate;
    }

    public String getReturnRate() {
        return returnRate;
    }

    public String getWeekProfitRate() {
        return weekProfitRate;
    }

    public String getWeekReturnRate() {
        return weekReturnRate;
    }

    public String getYearProfitRate() {
        return yearProfitRate;
    }

    public String getYearReturnRate() {
        return yearReturnRate;
    }

    /**
     * Setters store the given String as is and accept null, empty or non-numeric input without
     * complaint. Anything that later parses these values must cope with such input.
     */
    public void setAvgMonthTatolAssert(String avgMonthTatolAssert) {
        this.avgMonthTatolAssert = avgMonthTatolAssert;
    }

    public void setAvgQuarterTatolAssert(String avgQuarterTatolAssert) {
        this.avgQuarterTatolAssert = avgQuarterTatolAssert;
    }

    public void setAvgTatolAssert(String avgTatolAssert) {
        this.avgTatolAssert = avgTatolAssert;
    }

    public void setAvgWeekTatolAssert(String avgWeekTatolAssert) {
        this.avgWeekTatolAssert = avgWeekTatolAssert;
    }

    public void setAvgYearTatolAssert(String avgYearTatolAssert) {
        this.avgYearTatolAssert = avgYearTatolAssert;
    }

    public void setMaxMonthProfitRate(String maxMonthProfitRate) {
        this.maxMonthProfitRate = maxMonthProfitRate;
    }

    /**
     * Setting the whole-span maximum leaves the per-period maximums untouched, and the reverse
     * holds too.
     */
    public void setMaxProfitRate(String maxProfitRate) {
        this.maxProfitRate = maxProfitRate;
    }

    public void setMaxQuarterProfitRate(String maxQuarterProfitRate) {
        this.maxQuarterProfitRate = maxQuarterProfitRate;
    }

    public void setMaxWeekProfitRate(String maxWeekProfitRate) {
        this.maxWeekProfitRate = maxWeekProfitRate;
    }

    public void setMaxYearProfitRate(String maxYearProfitRate) {
        this.maxYearProfitRate = maxYearProfitRate;
    }

    public void setMonthProfitRate(String monthProfitRate) {
        this.monthProfitRate = monthProfitRate;
    }

    public void setMonthReturnRate(String monthReturnRate) {
        this.monthReturnRate = monthReturnRate;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public void setQuarterProfitRate(String quarterProfitRate) {
        this.quarterProfitRate = quarterProfitRate;
    }

    public void setQuarterReturnRate(String quarterReturnRate) {
        this.quarterReturnRate = quarterReturnRate;
    }

    public void setReturnRate(String returnRate) {
        this.returnRate = returnRate;
    }

    public void setWeekProfitRate(String weekProfitRate) {
        this.weekProfitRate = weekProfitRate;
    }

    public void setWeekReturnRate(String weekReturnRate) {
        this.weekReturnRate = weekReturnRate;
    }

    public void setYearProfitRate(String yearProfitRate) {
        this.yearProfitRate = yearProfitRate;
    }

    public void setYearReturnRate(String yearReturnRate) {
        this.yearReturnRate = yearReturnRate;
    }
}
