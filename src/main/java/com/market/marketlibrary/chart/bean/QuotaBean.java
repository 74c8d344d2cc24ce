/*
 * Carries a number, an int color and a select flag, all set by the constructor. Number and select
 * can be changed later through their setters, but color has no setter and stays as constructed.
 */
package com.market.marketlibrary.chart.bean;

public class QuotaBean {
    private int number;
    private boolean select;

    public int getColor() {
        return color;
    }

    private int color;

    public QuotaBean(int number, int color, boolean select) {
        this.number = number;
        this.color = color;
        this.select = select;
    }

    public int getNumber() {
        return number;
    }

    public boolean isSelect() {
        return select;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
