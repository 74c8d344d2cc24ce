/*
 * Money-flow figures made of five In/Out pairs (main, sp, large, medium, little) plus mainSub. All
 * eleven fields are ints with plain accessors.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIFundFlow {
    /**
     * Every field is an int, so each holds whole numbers from -2147483648 to 2147483647 and starts
     * at 0.
     */
    private int mainOut;
    private int mainIn;
    private int spOut;
    private int spIn;
    private int largeIn;
    private int largeOut;
    private int mediumIn;
    private int mediumOut;
    private int littleIn;
    private int littleOut;
    /**
     * mainSub is only stored. No method here computes it from mainIn and mainOut, so it holds
     * whatever was last set, 0 by default.
     */
    private int mainSub;

    public int getMainOut() {
        return mainOut;
    }

    public void setMainOut(int mainOut) {
        this.mainOut = mainOut;
    }

    public int getMainIn() {
        return mainIn;
    }

    public void setMainIn(int mainIn) {
        this.mainIn = mainIn;
    }

    public int getSpOut() {
        return spOut;
    }

    public void setSpOut(int spOut) {
        this.spOut = spOut;
    }

    public int getSpIn() {
        return spIn;
    }

    public void setSpIn(int spIn) {
        this.spIn = spIn;
    }

    public int getLargeIn() {
        return largeIn;
    }

    public void setLargeIn(int largeIn) {
        this.largeIn = largeIn;
    }

    public int getLargeOut() {
        return largeOut;
    }

    public void setLargeOut(int largeOut) {
        this.largeOut = largeOut;
    }

    public int getMediumIn() {
        return mediumIn;
    }

    public void setMediumIn(int mediumIn) {
        this.mediumIn = mediumIn;
    }

    public int getMediumOut() {
        return mediumOut;
    }

    public void setMediumOut(int mediumOut) {
        this.mediumOut = mediumOut;
    }

    public int getLittleIn() {
        return littleIn;
    }

    public void setLittleIn(int littleIn) {
        this.littleIn = littleIn;
    }

    public int getLittleOut() {
        return littleOut;
    }

    public void setLittleOut(int littleOut) {
        this.littleOut = littleOut;
    }

    public int getMainSub() {
        return mainSub;
    }

    /**
     * Setting mainIn or mainOut leaves mainSub unchanged.
     */
    public void setMainSub(int mainSub) {
        this.mainSub = mainSub;
    }
}
