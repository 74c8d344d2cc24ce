/*
 * A mutable holder for one date string and ten price and ratio figures, read and written through
 * plain getters and setters with no checks. CostConfigArray.getAnalyseData fills an instance that
 * the caller supplies by calling every setter, so one object can be reused across reads instead of
 * a new one being returned. The Min, Max and Degree fields come in two groups of three. These have
 * the same shape as the values DegreeValue carries.
 */
package com.market.marketlibrary.chart.bean.cost;

public class AnalyseData {
    /**
     * Kept as a plain string with no parsing or format check.
     */
    private String sDate;
    private double dAverageCost;
    private double dMousePrice;
    /**
     * Set together with dProfitTaking when copied from CostConfigArray, whose setProfitRatio
     * writes both in one call.
     */
    private double dProfitRatio;
    private double dProfitTaking;
    /**
     * These three fields, like the Seventy group below, hold a minimum, a maximum and a degree
     * that are always written as a set by the CostConfigArray setters.
     */
    private double dNinetyMin;
    private  double dNinetyMax;
    private double dNinetyDegree;
    private double dSeventyMin;
    private double dSeventyMax;
    private double dSeventyDegree;

    /**
     * Leaves every number at 0.0 and sDate null. CostConfigArray.getAnalyseData overwrites all
     * eleven fields, so this constructor is enough when the object is only used as a target for
     * that call.
     */
    public AnalyseData() {
    }

    /**
     * Each group takes min before max here, while the CostConfigArray setters take max before min.
     * Check the argument order when moving values between the two.
     */
    public AnalyseData(String sDate, double dAverageCost, double dMousePrice
            , double dProfitRatio, double dProfitTaking, double dNinetyMin
            , double dNinetyMax, double dNinetyDegree, double dSeventyMin
            , double dSeventyMax, double dSeventyDegree) {
        this.sDate = sDate;
        this.dAverageCost = dAverageCost;
        this.dMousePrice = dMousePrice;
        this.dProfitRatio = dProfitRatio;
        this.dProfitTaking = dProfitTaking;
        this.dNinetyMin = dNinetyMin;
        this.dNinetyMax = dNinetyMax;
        this.dNinetyDegree = dNinetyDegree;
        this.dSeventyMin = dSeventyMin;
        this.dSeventyMax = dSeventyMax;
        this.dSeventyDegree = dSeventyDegree;
    }

    public String getsDate() {
        return sDate;
    }

    public void setsDate(String sDate) {
        this.sDate = sDate;
    }

    public double getdAverageCost() {
        return dAverageCost;
    }

    public void setdAverageCost(double dAverageCost) {
        this.dAverageCost = dAverageCost;
    }

    /**
     * When copied from CostConfigArray this is never negative, because that class stores any
     * non-positive input as 0.
     */
    public double getdMousePrice() {
        return dMousePrice;
    }

    public void setdMousePrice(double dMousePrice) {
        this.dMousePrice = dMousePrice;
    }

    public double getdProfitRatio() {
        return dProfitRatio;
    }

    public void setdProfitRatio(double dProfitRatio) {
        this.dProfitRatio = dProfitRatio;
    }

    public double getdProfitTaking() {
        return dProfitTaking;
    }

    public void setdProfitTaking(double dProfitTaking) {
        this.dProfitTaking = dProfitTaking;
    }

    public double getdNinetyMin() {
        return dNinetyMin;
    }

    public void setdNinetyMin(double dNinetyMin) {
        this.dNinetyMin = dNinetyMin;
    }

    public double getdNinetyMax() {
        return dNinetyMax;
    }

    public void setdNinetyMax(double dNinetyMax) {
        this.dNinetyMax = dNinetyMax;
    }

    public double getdNinetyDegree() {
        return dNinetyDegree;
    }

    public void setdNinetyDegree(double dNinetyDegree) {
        this.dNinetyDegree = dNinetyDegree;
    }

    public double getdSeventyMin() {
        return dSeventyMin;
    }

    public void setdSeventyMin(double dSeventyMin) {
        this.dSeventyMin = dSeventyMin;
    }

    public double getdSeventyMax() {
        return dSeventyMax;
    }

    public void setdSeventyMax(double dSeventyMax) {
        this.dSeventyMax = dSeventyMax;
    }

    public double getdSeventyDegree() {
        return dSeventyDegree;
    }

    public void setdSeventyDegree(double dSeventyDegree) {
        this.dSeventyDegree = dSeventyDegree;
    }
}
