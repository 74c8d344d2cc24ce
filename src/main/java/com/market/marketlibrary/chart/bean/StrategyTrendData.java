/*
 * Holds one time label and five float values as a plain mutable bean with no logic of its own.
 */
package com.market.marketlibrary.chart.bean;

public class StrategyTrendData {
    /**
     * time starts as null, so getTime on a fresh object returns null; the float fields start at
     * 0.0f.
     */
    private String time;
    /**
     * Floats keep about seven significant digits, fewer than the double fields of the other beans
     * in this package.
     */
    private float strategyYield;
    private float strategyYieldY;
    private float hsYield;
    private float hsYieldY;
    private float x;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getStrategyYield() {
        return strategyYield;
    }

    public void setStrategyYield(float strategyYield) {
        this.strategyYield = strategyYield;
    }

    public float getStrategyYieldY() {
        return strategyYieldY;
    }

    public void setStrategyYieldY(float strategyYieldY) {
        this.strategyYieldY = strategyYieldY;
    }

    public float getHsYield() {
        return hsYield;
    }

    public void setHsYield(float hsYield) {
        this.hsYield = hsYield;
    }

    public float getHsYieldY() {
        return hsYieldY;
    }

    public void setHsYieldY(float hsYieldY) {
        this.hsYieldY = hsYieldY;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }
}
