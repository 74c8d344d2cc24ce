/*
 * Holds thirteen int counters, each with a getter and setter that return and store it unchanged.
 * Every counter is set on its own: nothing here computes upCount or downCount from the other
 * fields or checks that they add up.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIUpDownCount {

    /**
     * All counters start at 0, so an instance where a setter was never called reads as a zero
     * count rather than as missing.
     */
    private int downCount;
    /**
     * The Up and Down fields come in pairs with the same prefix; each pair is two independent
     * ints, set and read separately.
     */
    private int fiveSevenDown;
    private int fiveSevenUp;
    private int flatCount;
    private int lowCount;
    private int sevenDown;
    private int sevenUp;
    /**
     * topCount and lowCount are also separate ints; nothing ties them to upCount or downCount.
     */
    private int topCount;
    private int twoFiveDown;
    private int twoFiveUp;
    private int upCount;
    private int zeroTwoDown;
    private int zeroTwoUp;

    public int getDownCount() {
        return downCount;
    }

    public int getFiveSevenDown() {
        return fiveSevenDown;
    }

    public int getFiveSevenUp() {
        return fiveSevenUp;
    }

    public int getFlatCount() {
        return flatCount;
    }

    public int getLowCount() {
        return lowCount;
    }

    public int getSevenDown() {
        return sevenDown;
    }

    public int getSevenUp() {
        return sevenUp;
    }

    public int getTopCount() {
        return topCount;
    }

    public int getTwoFiveDown() {
        return twoFiveDown;
    }

    public int getTwoFiveUp() {
        return twoFiveUp;
    }

    public int getUpCount() {
        return upCount;
    }

    public int getZeroTwoDown() {
        return zeroTwoDown;
    }

    public int getZeroTwoUp() {
        return zeroTwoUp;
    }

    /**
     * Accepts any int, including negatives, since no setter here validates its argument.
     */
    public void setDownCount(int downCount) {
        this.downCount = downCount;
    }

    public void setFiveSevenDown(int fiveSevenDown) {
        this.fiveSevenDown = fiveSevenDown;
    }

    public void setFiveSevenUp(int fiveSevenUp) {
        this.fiveSevenUp = fiveSevenUp;
    }

    public void setFlatCount(int flatCount) {
        this.flatCount = flatCount;
    }

    public void setLowCount(int lowCount) {
        this.lowCount = lowCount;
    }

    public void setSevenDown(int sevenDown) {
        this.sevenDown = sevenDown;
    }

    public void setSevenUp(int sevenUp) {
        this.sevenUp = sevenUp;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public void setTwoFiveDown(int twoFiveDown) {
        this.twoFiveDown = twoFiveDown;
    }

    public void setTwoFiveUp(int twoFiveUp) {
        this.twoFiveUp = twoFiveUp;
    }

    public void setUpCount(int upCount) {
        this.upCount = upCount;
    }

    public void setZeroTwoDown(int zeroTwoDown) {
        this.zeroTwoDown = zeroTwoDown;
    }

    public void setZeroTwoUp(int zeroTwoUp) {
        this.zeroTwoUp = zeroTwoUp;
    }
}
