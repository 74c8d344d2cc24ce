/*
 * Base for real-time trend replies that pairs one real-time quote record with a list of
 * price/volume items. getStockRealTime returns realTime whatever its concrete type, and
 * priceVolItems stays null until setPriceVolItems is called.
 */
package com.selrobex.sdk.message.entity;

import java.util.List;

/**
 * @describe 实时走势的消息，不同的类型有不同的走势的实时行情<br>
 *           子类中只是实时行情的类型不一样
 * 
 */

public abstract class AbstractTrend extends AnswerData{

    protected AbstractRealTimeData realTime;

    protected List<PriceVolItem> priceVolItems = null;

    protected boolean ischanged=false;

    public List<PriceVolItem> getPriceVolItems() {
        return priceVolItems;
    }

    public AbstractRealTimeData getStockRealTime() {
        return realTime;
    }

    public void setPriceVolItems(List<PriceVolItem> priceVolItems) {
        this.priceVolItems = priceVolItems;
    }

    public void setRealTime(AbstractRealTimeData realTime) {
        this.realTime = realTime;
    }
}
