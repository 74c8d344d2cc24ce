/*
 * Holds one tick entry as a CommonTick: a trade price with buy and sell prices, volume, the
 * chicang count, a buy-or-sell byte, and a time kept both as text and as a separate byte second.
 * It is a plain bean whose setters store values unchecked.
 */
package com.selrobex.sdk.message.use;

import com.selrobex.sdk.message.listener.CommonTick;

public class StockTickInfo implements CommonTick {
    private byte buyOrSell;
    private double buyPrice;
    private long chicang;
    /**
     * Read through isTick() but written through setIsTick, so the getter and setter names do not
     * match as a bean pair.
     */
    private boolean isTick;
    private double price;
    /**
     * Stored apart from the time string, so the two can be set independently and nothing here
     * keeps them consistent.
     */
    private byte second;
    private double sellPrice;
    private String time;
    private long volume;

    public byte getBuyOrSell() {
        return this.buyOrSell;
    }

    public double getBuyPrice() {
        return this.buyPrice;
    }

    public long getChicang() {
        return this.chicang;
    }

    public double getPrice() {
        return this.price;
    }

    public byte getSecond() {
        return this.second;
    }

    public double getSellPrice() {
        return this.sellPrice;
    }

    public String getTime() {
        return this.time;
    }

    public long getVolume() {
        return this.volume;
    }

    public boolean isTick() {
        return this.isTick;
    }

    public void setBuyOrSell(byte buyOrSell) {
        this.buyOrSell = buyOrSell;
    }

    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setChicang(long chicang) {
        this.chicang = chicang;
    }

    public void setIsTick(boolean flag) {
        this.isTick = flag;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSecond(byte second) {
        this.second = second;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }
}
