/*
 * Holds the LX, HIGH100 and HIGH80 numbers and two flags for one point as mutable fields with
 * getters and setters. The constructor presets the numbers and leaves the flags false.
 */
package com.market.marketlibrary.chart.bean;

public class FSB_Data {
    private double LX;
    private double HIGH100;
    private double HIGH80;
    /**
     * LS and FSB are set only by their setters and stay false otherwise.
     */
    private boolean LS;
    private boolean FSB;

    /**
     * LX starts at 0, HIGH100 at 100 and HIGH80 at 80. A setter call changes the value for that
     * instance only.
     */
    public FSB_Data() {
        LX = 0;
        HIGH100 = 100;
        HIGH80 = 80;
    }

    public double getLX() {
        return LX;
    }

    public void setLX(double LX) {
        this.LX = LX;
    }

    public double getHIGH100() {
        return HIGH100;
    }

    public void setHIGH100(double HIGH100) {
        this.HIGH100 = HIGH100;
    }

    public double getHIGH80() {
        return HIGH80;
    }

    public void setHIGH80(double HIGH80) {
        this.HIGH80 = HIGH80;
    }

    public boolean isLS() {
        return LS;
    }

    public void setLS(boolean LS) {
        this.LS = LS;
    }

    public boolean isFSB() {
        return FSB;
    }

    public void setFSB(boolean FSB) {
        this.FSB = FSB;
    }
}
