/*
 * Values are set once by the constructor: a number, an int color and a ma double. The class
 * exposes only getters, so they cannot be changed afterwards.
 */
package com.market.marketlibrary.chart.bean;

public  class PriceMaBean {
    private int number;
    private int color;
    private double ma;

    public PriceMaBean(int number, int color, double ma) {
        this.number = number;
        this.color = color;
        this.ma = ma;
    }


    public int getNumber() {
        return number;
    }


    public int getColor() {
        return color;
    }


    public double getMa() {
        return ma;
    }


}
