/*
 * Carries three results from one cacuDegree call: a max price, a min price and a degree. The
 * caller creates it with initial values and passes it in. cacuDegree overwrites all three through
 * setValues, and the caller reads them back with the getters.
 */
package com.market.marketlibrary.chart.bean.cost;

public class DegreeValue {
    private double dMaxPrice;
    private double dMinPrice;
    private double dDegree;

    public DegreeValue(double dMaxPrice, double dMinPrice, double dDegree) {
        this.dMaxPrice = dMaxPrice;
        this.dMinPrice = dMinPrice;
        this.dDegree = dDegree;
    }

    /**
     * Replaces all three at once, so after a cacuDegree call the values always come from the same
     * calculation.
     */
    public void setValues(double dMaxPrice, double dMinPrice, double dDegree) {
        this.dMaxPrice = dMaxPrice;
        this.dMinPrice = dMinPrice;
        this.dDegree = dDegree;
    }

    public double getdMaxPrice() {
        return dMaxPrice;
    }

    public void setdMaxPrice(double dMaxPrice) {
        this.dMaxPrice = dMaxPrice;
    }

    public double getdMinPrice() {
        return dMinPrice;
    }

    public void setdMinPrice(double dMinPrice) {
        this.dMinPrice = dMinPrice;
    }

    public double getdDegree() {
        return dDegree;
    }

    public void setdDegree(double dDegree) {
        this.dDegree = dDegree;
    }
}
