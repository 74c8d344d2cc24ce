/*
 * Pairs a list of PriceVolItem history entries with one AbstractRealTimeData snapshot, both set
 * and read only through plain accessors. The list stays null until setPriceVolItems is called.
 */
package com.market.sdk.tcp.entity;

import java.util.List;

/**
 * 抽象分时图结构
 * 分别是某个个股实时数据+历史分时
 */
public abstract class AbstractTrend extends AnswerData {
    protected List<PriceVolItem> priceVolItems = null;
    protected AbstractRealTimeData realTime;
    protected boolean ischanged = false;

    /**
     * 获取该股票的分时历史单项列表
     */
    public List<PriceVolItem> getPriceVolItems() {
        return priceVolItems;
    }

    public void setPriceVolItems(List<PriceVolItem> items) {
        priceVolItems = items;
    }

    /**
     * 获取该股票分时图的实时价格等数据
     */
    public AbstractRealTimeData getStockRealTime() {
        return realTime;
    }

    public void setRealTime(AbstractRealTimeData data) {
        realTime = data;
    }
}
