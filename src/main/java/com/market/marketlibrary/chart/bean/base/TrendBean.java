package com.market.marketlibrary.chart.bean.base;

/**
 * Chooses the overlap layout: K-line overlap, volume overlap, or centred.
 */
public enum TrendBean {
    UP,//k线重叠状态
    DOWN,//量能重叠状态
    MIDDLE //都在中间显示
}
