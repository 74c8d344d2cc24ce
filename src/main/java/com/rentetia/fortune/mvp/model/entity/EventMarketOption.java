/*
 * Holds a stock info string, an int concern value and an int position, all set through setters. It
 * matches EventOption field for field, except that there the concern value is a String.
 */
package com.rentetia.fortune.mvp.model.entity;

/**
 * 列表添加自选成功数据更新
 */
public class EventMarketOption {
    private String mStockInfo;
    private int mIsConcern;
    private int mPositon;

    public int getmIsConcern() {
        return mIsConcern;
    }

    public int getmPositon() {
        return mPositon;
    }

    public String getmStockInfo() {
        return mStockInfo;
    }

    public void setmIsConcern(int mIsConcern) {
        this.mIsConcern = mIsConcern;
    }

    public void setmPositon(int mPositon) {
        this.mPositon = mPositon;
    }

    public void setmStockInfo(String mStockInfo) {
        this.mStockInfo = mStockInfo;
    }
}
