/*
 * Carries one bar's state for an indicator calculation: a few double results, a copy of
 * index_ClosePrice and a flag for the end of the first batch. Each field is set and read only
 * through a plain accessor, and nothing is derived inside.
 */
package com.market.marketlibrary.chart.bean;

public class XDQDX_Data {
    private double GG;
    private double DP;
    /**
     * QRZ starts as NaN, so until it is set every comparison with it is false and any arithmetic
     * with it gives NaN. LZ starts at an explicit 0.
     */
    private double QRZ=Double.NaN;
    private double LZ=0;
    private double index_ClosePrice;
    private boolean initFinish;//是否计算完第一批数据


    public double getGG() {
        return GG;
    }

    public void setGG(double GG) {
        this.GG = GG;
    }

    public double getDP() {
        return DP;
    }

    public void setDP(double DP) {
        this.DP = DP;
    }

    public double getQRZ() {
        return QRZ;
    }

    public void setQRZ(double QRZ) {
        this.QRZ = QRZ;
    }

    public double getLZ() {
        return LZ;
    }

    public void setLZ(double LZ) {
        this.LZ = LZ;
    }

    public double getIndex_ClosePrice() {
        return index_ClosePrice;
    }

    public void setIndex_ClosePrice(double index_ClosePrice) {
        this.index_ClosePrice = index_ClosePrice;
    }

    public boolean isInitFinish() {
        return initFinish;
    }

    public void setInitFinish(boolean initFinish) {
        this.initFinish = initFinish;
    }
}
