/*
 * Holds one bar's working values for an indicator calculation: a run of intermediate numbers, two
 * result values, copies of the index close, low and high prices, and a first-batch flag. Each
 * field is changed only through its own setter and read through its getter. None of the setters
 * derives, checks or links one value to another. The calculating code therefore has to set every
 * value it relies on itself, and it has to refresh the price copies whenever their source changes.
 */
package com.market.marketlibrary.chart.bean;

public class ZLLS_Data {

    /**
     * V1 to V9, VA and VB are stored separately, with no order or relation kept between them here.
     * All of them start at 0.0.
     */
    private double V1;
    private double V2;
    private double V3;
    private double V4;
    private double V5;
    private double V6;
    private double V7;
    private double V8;
    private double V9;
    private double VA;
    private double VB;

    private double LSLD;

    private double XDDN;
    /**
     * QDX starts at 8 rather than 0, so readers get 8 until the calculation overwrites it. XDDN
     * above starts at 0.0.
     */
    private double QDX=8;


    /**
     * These three price copies start at 0.0 and are not tied to any other object, so they only
     * change when their setters are called again.
     */
    private double index_ClosePrice;
    private double index_LowPrice;
    private double index_HighPrice;
    /**
     * Starts false and changes only through setInitFinish; no other setter here touches it.
     */
    private boolean initFinish;//是否计算完第一批数据

    public double getV1() {
        return V1;
    }

    public void setV1(double v1) {
        V1 = v1;
    }

    public double getV2() {
        return V2;
    }

    public void setV2(double v2) {
        V2 = v2;
    }

    public double getV3() {
        return V3;
    }

    public void setV3(double v3) {
        V3 = v3;
    }

    public double getV4() {
        return V4;
    }

    public void setV4(double v4) {
        V4 = v4;
    }

    public double getV5() {
        return V5;
    }

    public void setV5(double v5) {
        V5 = v5;
    }

    public double getV6() {
        return V6;
    }

    public void setV6(double v6) {
        V6 = v6;
    }

    public double getV7() {
        return V7;
    }

    public void setV7(double v7) {
        V7 = v7;
    }

    public double getV8() {
        return V8;
    }

    public void setV8(double v8) {
        V8 = v8;
    }

    public double getV9() {
        return V9;
    }

    public void setV9(double v9) {
        V9 = v9;
    }

    public double getVA() {
        return VA;
    }

    public void setVA(double VA) {
        this.VA = VA;
    }

    public double getVB() {
        return VB;
    }

    public void setVB(double VB) {
        this.VB = VB;
    }

    public double getLSLD() {
        return LSLD;
    }

    public void setLSLD(double LSLD) {
        this.LSLD = LSLD;
    }

    public double getXDDN() {
        return XDDN;
    }

    public void setXDDN(double XDDN) {
        this.XDDN = XDDN;
    }

    public double getQDX() {
        return QDX;
    }

    public void setQDX(double QDX) {
        this.QDX = QDX;
    }

    public double getIndex_ClosePrice() {
        return index_ClosePrice;
    }

    public void setIndex_ClosePrice(double index_ClosePrice) {
        this.index_ClosePrice = index_ClosePrice;
    }

    public double getIndex_LowPrice() {
        return index_LowPrice;
    }

    public void setIndex_LowPrice(double index_LowPrice) {
        this.index_LowPrice = index_LowPrice;
    }

    public double getIndex_HighPrice() {
        return index_HighPrice;
    }

    public void setIndex_HighPrice(double index_HighPrice) {
        this.index_HighPrice = index_HighPrice;
    }

    public boolean isInitFinish() {
        return initFinish;
    }

    public void setInitFinish(boolean initFinish) {
        this.initFinish = initFinish;
    }
}
