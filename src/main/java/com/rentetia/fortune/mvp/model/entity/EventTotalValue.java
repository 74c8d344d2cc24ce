/*
 * Holds four counts (up, down, limit-up and limit-down), each set through its own setter. With
 * only the default constructor, every count starts at 0. No setter checks its value against zero
 * or against the other counts.
 */
package com.rentetia.fortune.mvp.model.entity;

/**
 * 直播间市场的统计
 */
public class EventTotalValue {
    private int upCount;
    private int downCount;
    private int limitUpCount;
    private int limitDownCount;

    public int getDownCount() {
        return downCount;
    }

    public int getLimitDownCount() {
        return limitDownCount;
    }

    public int getLimitUpCount() {
        return limitUpCount;
    }

    public int getUpCount() {
        return upCount;
    }

    public void setDownCount(int downCount) {
        this.downCount = downCount;
    }

    public void setLimitDownCount(int limitDownCount) {
        this.limitDownCount = limitDownCount;
    }

    public void setLimitUpCount(int limitUpCount) {
        this.limitUpCount = limitUpCount;
    }

    public void setUpCount(int upCount) {
        this.upCount = upCount;
    }
}
