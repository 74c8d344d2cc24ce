/*
 * Holds market breadth counts as plain ints: totals for up, down and flat, paired up and down
 * counts for four percentage bands, and the two limit counts. The fields are primitives, so a
 * value missing from the source reads as 0 rather than null. Nothing checks that the band counts
 * add up to upCount or downCount; each getter and setter only stores and returns its own number.
 */
package com.example.marketmain.entity;

public class UpDownComparedEntity {
    //平盘数
    private int flatCount;

    //上涨数
    private int upCount;

    //下跌数
    private int downCount;

    //0%~2%
    private int zeroTwoUp;

    /**
     * Falling count for the same 0%~2% band as zeroTwoUp; each band below likewise pairs an Up
     * field with a Down field.
     */
    private int zeroTwoDown;

    //2%~5%
    private int twoFiveUp;
    private int twoFiveDown;

    //5%~7%
    private int fiveSevenUp;
    private int fiveSevenDown;

    //7%以上
    private int sevenUp;
    /**
     * Down side of the open-ended top band; whether a move of exactly 7% lands here or in
     * fiveSevenDown is decided by whoever fills these counts, not by this class.
     */
    private int sevenDown;

    //涨停跌停
    private int topCount;
    /**
     * Down-side counterpart of topCount.
     */
    private int lowCount;

    public int getFlatCount() {
        return flatCount;
    }

    public void setFlatCount(int flatCount) {
        this.flatCount = flatCount;
    }

    public int getUpCount() {
        return upCount;
    }

    public void setUpCount(int upCount) {
        this.upCount = upCount;
    }

    public int getDownCount() {
        return downCount;
    }

    public void setDownCount(int downCount) {
        this.downCount = downCount;
    }

    public int getZeroTwoUp() {
        return zeroTwoUp;
    }

    public void setZeroTwoUp(int zeroTwoUp) {
        this.zeroTwoUp = zeroTwoUp;
    }

    public int getZeroTwoDown() {
        return zeroTwoDown;
    }

    public void setZeroTwoDown(int zeroTwoDown) {
        this.zeroTwoDown = zeroTwoDown;
    }

    public int getTwoFiveUp() {
        return twoFiveUp;
    }

    public void setTwoFiveUp(int twoFiveUp) {
        this.twoFiveUp = twoFiveUp;
    }

    public int getTwoFiveDown() {
        return twoFiveDown;
    }

    public void setTwoFiveDown(int twoFiveDown) {
        this.twoFiveDown = twoFiveDown;
    }

    public int getFiveSevenUp() {
        return fiveSevenUp;
    }

    public void setFiveSevenUp(int fiveSevenUp) {
        this.fiveSevenUp = fiveSevenUp;
    }

    public int getFiveSevenDown() {
        return fiveSevenDown;
    }

    public void setFiveSevenDown(int fiveSevenDown) {
        this.fiveSevenDown = fiveSevenDown;
    }

    public int getSevenUp() {
        return sevenUp;
    }

    public void setSevenUp(int sevenUp) {
        this.sevenUp = sevenUp;
    }

    public int getSevenDown() {
        return sevenDown;
    }

    public void setSevenDown(int sevenDown) {
        this.sevenDown = sevenDown;
    }

    public int getTopCount() {
        return topCount;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public int getLowCount() {
        return lowCount;
    }

    public void setLowCount(int lowCount) {
        this.lowCount = lowCount;
    }
}
