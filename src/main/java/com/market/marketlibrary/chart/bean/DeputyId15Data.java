/*
 * Holds per-point values for a main series and an index series, the index close price, its MIN and
 * MAX, and an initFinish flag. These are mutable fields behind getters and setters. The class
 * holds no logic. The constructor marks both EMA3 values unset with NaN. The index close, MIN and
 * MAX start at 0.0.
 */
package com.market.marketlibrary.chart.bean;

public class DeputyId15Data {
    private double main_EMA3;
    private double index_EMA3;
    /**
     * index_ClosePrice, index_MIN and index_MAX start at 0.0, not NaN, so an unset MIN reads as a
     * real zero.
     */
    private double index_ClosePrice;
    private double index_MIN;
    private double index_MAX;

    /**
     * initFinish starts false and only changes through setInitFinish. Nothing here sets it
     * automatically when the other fields are filled.
     */
    private boolean initFinish;

    /**
     * Both EMA3 values start as NaN. Any arithmetic on them gives NaN until a setter stores a
     * number.
     */
    public DeputyId15Data() {
        main_EMA3 = Double.NaN;
        index_EMA3 = Double.NaN;
    }

    public double getMain_EMA3() {
        return main_EMA3;
    }

    public void setMain_EMA3(double main_EMA3) {
        this.main_EMA3 = main_EMA3;
    }

    public double getIndex_EMA3() {
        return index_EMA3;
    }

    public void setIndex_EMA3(double index_EMA3) {
        this.index_EMA3 = index_EMA3;
    }

    public double getIndex_ClosePrice() {
        return index_ClosePrice;
    }

    public void setIndex_ClosePrice(double index_ClosePrice) {
        this.index_ClosePrice = index_ClosePrice;
    }

    public double getIndex_MIN() {
        return index_MIN;
    }

    public void setIndex_MIN(double index_MIN) {
        this.index_MIN = index_MIN;
    }

    public double getIndex_MAX() {
        return index_MAX;
    }

    public void setIndex_MAX(double index_MAX) {
        this.index_MAX = index_MAX;
    }

    public boolean isInitFinish() {
        return initFinish;
    }

    public void setInitFinish(boolean initFinish) {
        this.initFinish = initFinish;
    }
}
