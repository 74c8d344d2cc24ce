/*
 * Keeps chart settings as public fields: a short candle mode starting at 0, and four average
 * lines, each with a show flag starting true and a count of 5, 10, 20 and 60 respectively.
 * copyFrom overwrites all nine fields from another model.
 */
package com.rentetia.fortune.mvp.model.entity;

public class KLineSettingModel {
    public boolean avgLineShow1 = true;
    public boolean avgLineShow2 = true;
    public boolean avgLineShow3 = true;
    public boolean avgLineShow4 = true;

    public short candleMode = 0;

    public int avgLineCount1 = 5;
    public int avgLineCount2 = 10;
    public int avgLineCount3 = 20;
    public int avgLineCount4 = 60;

    /**
     * Sets the four show flags to the same true value their declarations already give, so
     * construction leaves every default as declared.
     */
    public KLineSettingModel() {
        this.avgLineShow1 = true;
        this.avgLineShow2 = true;
        this.avgLineShow3 = true;
        this.avgLineShow4 = true;
    }

    /** Takes every setting of the other model, so an edited copy can be kept apart from the stored one. */
    public void copyFrom(KLineSettingModel other) {
        // other must not be null, because this first read of other.candleMode would throw a
        // NullPointerException before any field changes.
        candleMode = other.candleMode;
        avgLineCount1 = other.avgLineCount1;
        avgLineCount2 = other.avgLineCount2;
        avgLineCount3 = other.avgLineCount3;
        avgLineCount4 = other.avgLineCount4;
        avgLineShow1 = other.avgLineShow1;
        avgLineShow2 = other.avgLineShow2;
        avgLineShow3 = other.avgLineShow3;
        avgLineShow4 = other.avgLineShow4;
    }

}
