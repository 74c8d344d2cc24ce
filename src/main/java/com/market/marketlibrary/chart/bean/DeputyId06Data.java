/*
 * Holds three chip amounts for one point, main, floating and locked, as mutable doubles with
 * getters and setters. There is no constructor, so all three start at 0.0.
 */
package com.market.marketlibrary.chart.bean;

public class DeputyId06Data {
    private double mainChip; //主力筹码
    private double floatChip; //浮动筹码
    private double lockChip; //锁定筹码

    /**
     * The getters and setters only copy the value. Nothing checks that the three amounts relate to
     * each other.
     */
    public double getMainChip() {
        return mainChip;
    }

    public void setMainChip(double mainChip) {
        this.mainChip = mainChip;
    }

    public double getFloatChip() {
        return floatChip;
    }

    public void setFloatChip(double floatChip) {
        this.floatChip = floatChip;
    }

    public double getLockChip() {
        return lockChip;
    }

    public void setLockChip(double lockChip) {
        this.lockChip = lockChip;
    }
}
