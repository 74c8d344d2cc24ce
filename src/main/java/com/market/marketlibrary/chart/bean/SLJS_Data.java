/*
 * Stores four doubles, AMV0, ql, zl and jl, each defaulting to 0 and reached through a plain
 * getter and setter with no logic between them.
 */
package com.market.marketlibrary.chart.bean;

public class SLJS_Data {

    private double AMV0;
    private double ql;
    private double zl;
    private double jl;

    public double getAMV0() {
        return AMV0;
    }

    public void setAMV0(double AMV0) {
        this.AMV0 = AMV0;
    }

    public double getQl() {
        return ql;
    }

    public void setQl(double ql) {
        this.ql = ql;
    }

    public double getZl() {
        return zl;
    }

    public void setZl(double zl) {
        this.zl = zl;
    }

    public double getJl() {
        return jl;
    }

    public void setJl(double jl) {
        this.jl = jl;
    }
}
