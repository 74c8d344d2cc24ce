/*
 * Holds a stock info string, a concern value kept as a String and an int position, all set through
 * setters. Unset strings stay null and the position stays 0.
 */
package com.rentetia.fortune.mvp.model.entity;

/**
 * 列表添加自选成功数据更新
 */
public class EventOption {
    private String mStockInfo;
    private String mIsConcern;
    private int mPositon;

    public String getmIsConcern() {
        return mIsConcern;
    }

    public int getmPositon() {
        return mPositon;
    }

    public String getmStockInfo() {
        return mStockInfo;
    }

    public void setmIsConcern(String mIsConcern) {
        this.mIsConcern = mIsConcern;
    }

    public void setmPositon(int mPositon) {
        this.mPositon = mPositon;
    }

    public void setmStockInfo(String mStockInfo) {
        this.mStockInfo = mStockInfo;
    }
}
