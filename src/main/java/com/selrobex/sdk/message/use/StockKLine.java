/*
 * Holds one period's open, high, low and close prices with volume and money totals, the atp volume
 * and money pair, and a date and a time stored as ints. All fields are public, so callers may read
 * and write them directly or through the getters and setters, which add no checks.
 */
package com.selrobex.sdk.message.use;

public class StockKLine {
    /**
     * Public fields bypass the setters entirely, so no code here can rely on a setter having run
     * before a value is read.
     */
    public long atpMoney;
    public long atpVolume;
    public double closePrice;
    public int date;
    public double highPrice;
    public double lowPrice;
    public long money;
    public double openPrice;
    public int time;
    public long volume;

    public long getAtpMoney() {
        return this.atpMoney;
    }

    public long getAtpVolume() {
        return this.atpVolume;
    }

    public double getClosePrice() {
        return this.closePrice;
    }

    /**
     * The field is an int but the getter widens it to long; setDate still takes an int, so the
     * range is that of int.
     */
    public long getDate() {
        return this.date;
    }

    public double getHighPrice() {
        return this.highPrice;
    }

    public double getLowPrice() {
        return this.lowPrice;
    }

    public long getMoney() {
        return this.money;
    }

    public double getOpenPrice() {
        return this.openPrice;
    }

    /**
     * Widened from int to long in the same way as getDate.
     */
    public long getTime() {
        return this.time;
    }

    public long getVolume() {
        return this.volume;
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

    public void setTime(int time) {
        this.time = time;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }
}
