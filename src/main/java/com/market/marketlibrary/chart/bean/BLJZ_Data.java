/*
 * Holds one point's volume, the BL mark with its matching blValue, and the MA5, MA10 and MA20
 * numbers as mutable fields behind getters and setters, with no logic of their own.
 */
package com.market.marketlibrary.chart.bean;

public class BLJZ_Data {
    private double VOLUME;
    private boolean BL; // 标记
    /**
     * blValue is separate from the BL flag, so a reader can check BL and then fetch the number
     * that goes with it.
     */
    private double blValue;
    private double MA5;
    private double MA10;
    private double MA20;

    /**
     * Only blValue starts as NaN. VOLUME, MA5, MA10 and MA20 start at 0.0 and BL starts false.
     */
    public BLJZ_Data() {
        blValue = Double.NaN;
    }

    public double getVOLUME() {
        return VOLUME;
    }

    public void setVOLUME(double VOLUME) {
        this.VOLUME = VOLUME;
    }

    public boolean isBL() {
        return BL;
    }

    public void setBL(boolean BL) {
        this.BL = BL;
    }

    public double getBlValue() {
        return blValue;
    }

    public void setBlValue(double blValue) {
        this.blValue = blValue;
    }

    public double getMA5() {
        return MA5;
    }

    public void setMA5(double MA5) {
        this.MA5 = MA5;
    }

    public double getMA10() {
        return MA10;
    }

    public void setMA10(double MA10) {
        this.MA10 = MA10;
    }

    public double getMA20() {
        return MA20;
    }

    public void setMA20(double MA20) {
        this.MA20 = MA20;
    }
}
