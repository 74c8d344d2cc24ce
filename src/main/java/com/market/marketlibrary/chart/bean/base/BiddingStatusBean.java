package com.market.marketlibrary.chart.bean.base;

/**
 * 集合竞价状态
 */

public enum BiddingStatusBean {
    /**
     * Phases of the call auction, declared in the order they occur.
     */
    PRE,//盘前
    ING,//盘中
    END//盘后
}
