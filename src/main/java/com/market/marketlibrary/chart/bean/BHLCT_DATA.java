package com.market.marketlibrary.chart.bean;

/**
 * Values of the energy indicator (BHLCT_Util): energy, its 16-bar EMA and the EMA of that. NaN until computed.
 */
public class BHLCT_DATA {
    private double energy = Double.NaN;
    private double energy1 = Double.NaN;
    private double energy2 = Double.NaN;

    public double getEnergy() {
        return energy;
    }

    public void setEnergy(double energy) {
        this.energy = energy;
    }

    public double getEnergy1() {
        return energy1;
    }

    public void setEnergy1(double energy1) {
        this.energy1 = energy1;
    }

    public double getEnergy2() {
        return energy2;
    }

    public void setEnergy2(double energy2) {
        this.energy2 = energy2;
    }
}
