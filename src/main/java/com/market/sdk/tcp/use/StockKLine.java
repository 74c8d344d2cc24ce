/*
 * Holds one candlestick bar: open, close, high and low prices, volume and money totals, date and
 * time, atp money and volume, and any ex-rights items for the bar. The fields are public and also
 * reachable through getters and setters, so both paths read and write the same state.
 */
package com.market.sdk.tcp.use;

import com.market.sdk.tcp.entity.XRItem;

import java.util.ArrayList;
import java.util.List;

public class StockKLine {

    public double openPrice;
    public double closePrice;
    public double highPrice;
    public double lowPrice;
    public long volume;
    public long money;
    public int date;
    public int time;
    public long atpMoney;
    public long atpVolume;
    /**
     * orginDate is held apart from date and is a long, while date is an int.
     */
    public long orginDate;
    /** Ex-rights items that fall on this bar (attached by StockServiceApi from the 1037 answer). */
    public List<XRItem> xrItems;

    public long getAtpMoney() {
        return atpMoney;
    }

    public long getAtpVolume() {
        return atpVolume;
    }

    public double getClosePrice() {
        return closePrice;
    }

    /**
     * Widens the int date to long; setDate still takes an int, so values beyond the int range
     * can't be stored through it, and the same holds for time.
     */
    public long getDate() {
        return date;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public long getMoney() {
        return money;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public long getOrginDate() {
        return orginDate;
    }

    public long getTime() {
        return time;
    }

    public long getVolume() {
        return volume;
    }

    public void setAtpMoney(long atpMoney) {
        this.atpMoney = atpMoney;
    }

    public void setAtpVolume(long atpVolume) {
        this.atpVolume = atpVolume;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public void setOrginDate(long orginDate) {
        this.orginDate = orginDate;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    /**
     * Returns null, not an empty list, until addXrItem has run once or the public field has been
     * assigned.
     */
    public List<XRItem> getXrItems() {
        return xrItems;
    }

    /**
     * Creates the list on first use, so a bar without ex-rights items keeps a null list; items are
     * appended in call order and duplicates are kept.
     */
    public void addXrItem(XRItem item) {
        if (xrItems == null) {
            xrItems = new ArrayList<>();
        }
        xrItems.add(item);
    }
}
