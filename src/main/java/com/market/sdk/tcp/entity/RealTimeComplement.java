/*
 * Holds supplementary quote details for one security, filled through setters. Equality and hashing
 * depend on mCode alone, so instances can be deduplicated or looked up by code in hash-based
 * collections.
 */
package com.market.sdk.tcp.entity;

public class RealTimeComplement {//实时补充信息
    private double blockLevel;
    private String blockName;
    private double mfLtag;
    private long ml5DayVol;
    private String mCode2;
    private String mCode;
    private String mCodeName;
    private String mCodeType;
    private float preClose;
    private float upPrice;
    private float downPrice;

    public double getBlockLevel() {
        return blockLevel;
    }

    public void setBlockLevel(double blockLevel) {
        this.blockLevel = blockLevel;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public double getMfLtag() {
        return mfLtag;
    }

    public void setMfLtag(double mfLtag) {
        this.mfLtag = mfLtag;
    }

    public long getMl5DayVol() {
        return ml5DayVol;
    }

    public void setMl5DayVol(long ml5DayVol) {
        this.ml5DayVol = ml5DayVol;
    }

    public String getmCode2() {
        return mCode2;
    }

    public void setmCode2(String mCode2) {
        this.mCode2 = mCode2;
    }

    /**
     * Getter and setter names differ for this field: the value is read with getCode and written
     * with setmCode.
     */
    public String getCode() {
        return mCode;
    }

    public float getUpPrice() {
        return upPrice;
    }

    public void setUpPrice(float upPrice) {
        this.upPrice = upPrice;
    }

    public float getPreClose() {
        return preClose;
    }

    public void setPreClose(float preClose) {
        this.preClose = preClose;
    }

    public float getDownPrice() {
        return downPrice;
    }

    public void setDownPrice(float downPrice) {
        this.downPrice = downPrice;
    }

    public String getCodeName() {
        return mCodeName;
    }

    public void setmCodeName(String mCodeName) {
        this.mCodeName = mCodeName;
    }

    public String getCodeType() {
        return mCodeType;
    }

    public void setmCodeType(String mCodeType) {
        this.mCodeType = mCodeType;
    }

    public void setmCode(String mCode) {
        this.mCode = mCode;
    }

    /**
     * Two instances with the same non-null mCode are equal even if every other field differs, for
     * example two objects coded 600000 with different prices; different codes fall back to
     * super.equals, which is reference identity because the class extends Object.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof RealTimeComplement) {
                // A null mCode on this object never matches by code and falls back to
                // identity comparison.
                if (mCode != null && mCode.equals(((RealTimeComplement) obj).mCode)) {
                    return true;
                }
            }
        }

        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal codes give equal hashes, and null-code instances hash to 0
        // while only ever equalling themselves. Calling setmCode on an object already used as a
        // HashSet element or HashMap key changes its hash, so set the code before inserting.
        return mCode == null ? 0 : mCode.hashCode();
    }
}
