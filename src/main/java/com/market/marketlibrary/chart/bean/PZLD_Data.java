/*
 * Keeps five preset doubles, two NaN-initialised doubles and one boolean flag as plain mutable
 * fields behind getters and setters with no logic.
 */
package com.market.marketlibrary.chart.bean;

public class PZLD_Data {

    private double LX = 0.0;
    private double HIGH100 = 100.0;
    private double HIGH80 = 80.0;
    /**
     * HIGH60 and HIGH58 start at 60 and 58, alongside the 0, 100 and 80 presets above. Each can be
     * overwritten independently; nothing keeps the levels ordered.
     */
    private double HIGH60 = 60.0;
    private double HIGH58 = 58.0;
    /**
     * CPX and SSQS read NaN until set, so an unset value is detected with Double.isNaN. An
     * equality check against NaN is always false.
     */
    private double CPX = Double. NaN;
    private double SSQS = Double. NaN;
    private boolean PZLD;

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

    public double getHIGH60() {
        return HIGH60;
    }

    public void setHIGH60(double HIGH60) {
        this.HIGH60 = HIGH60;
    }

    public double getHIGH58() {
        return HIGH58;
    }

    public void setHIGH58(double HIGH58) {
        this.HIGH58 = HIGH58;
    }

    public double getCPX() {
        return CPX;
    }

    public void setCPX(double CPX) {
        this.CPX = CPX;
    }

    public double getSSQS() {
        return SSQS;
    }

    public void setSSQS(double SSQS) {
        this.SSQS = SSQS;
    }

    public boolean isPZLD() {
        return PZLD;
    }

    public void setPZLD(boolean PZLD) {
        this.PZLD = PZLD;
    }


}
