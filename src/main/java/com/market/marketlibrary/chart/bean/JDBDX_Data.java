package com.market.marketlibrary.chart.bean;

/**
 * Values of the JDBDX indicator (JDBDX_Util): X1 = (C+L+H)/3, red = EMA(X1,5), green = EMA(red,10). NaN until computed.
 */
public class JDBDX_Data {
    private double X1 = Double.NaN;
    private double red = Double.NaN;
    private double green = Double.NaN;

    public double getX1() {
        return X1;
    }

    public void setX1(double x1) {
        X1 = x1;
    }

    public double getRed() {
        return red;
    }

    public void setRed(double red) {
        this.red = red;
    }

    public double getGreen() {
        return green;
    }

    public void setGreen(double green) {
        this.green = green;
    }
}
