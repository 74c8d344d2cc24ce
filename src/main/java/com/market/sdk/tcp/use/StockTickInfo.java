/*
 * Carries one tick or trade-detail row through the CommonTick interface: a time string plus a
 * second byte, price, volume, best buy and sell prices, a buy-or-sell flag, chicang, the unmatched
 * quantity and an isTick flag. Every setter stores its argument unchecked, so callers are
 * responsible for valid values.
 */
package com.market.sdk.tcp.use;

import com.selrobex.sdk.message.listener.CommonTick;

public class StockTickInfo implements CommonTick {
    private long volume;
    private String time;
    /**
     * A byte holds -128 to 127, so a second from 0 to 59 fits without loss.
     */
    private byte second;
    private long chicang;
    /** Unmatched quantity of a call-auction row (782 answer). */
    private long qtyLeft;
    private double buyPrice;
    private double sellPrice;
    /**
     * Stored as the raw byte passed to setBuyOrSell; no value is checked or mapped here.
     */
    private byte buyOrSell;
    private double price;
    private boolean isTick;


    @Override
    public byte getBuyOrSell() {
        return buyOrSell;
    }

    @Override
    public double getBuyPrice() {
        return buyPrice;
    }

    public long getChicang() {
        return chicang;
    }

    @Override
    public double getPrice() {
        return price;
    }

    @Override
    public byte getSecond() {
        return second;
    }

    @Override
    public double getSellPrice() {
        return sellPrice;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public long getVolume() {
        return volume;
    }

    @Override
    public boolean isTick() {
        // Reads the one field that both setIsTick and setTick write, so whichever was called last
        // decides the result.
        return isTick;
    }

    @Override
    public void setBuyOrSell(byte buyOrSell) {
        this.buyOrSell = buyOrSell;
    }

    @Override
    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }

    @Override
    public void setChicang(long chicang) {
        this.chicang = chicang;
    }

    @Override
    public void setIsTick(boolean isTick) {
        this.isTick = isTick;
    }

    /** Same flag as setIsTick, under the name Kotlin callers use for the isTick property. */
    public void setTick(boolean isTick) {
        this.isTick = isTick;
    }

    @Override
    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public void setSecond(byte second) {
        this.second = second;
    }

    @Override
    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    @Override
    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public void setVolume(long volume) {
        this.volume = volume;
    }

    public long getQtyLeft() {
        return qtyLeft;
    }

    /**
     * Any long is accepted here, negative values included.
     */
    public void setQtyLeft(long qtyLeft) {
        this.qtyLeft = qtyLeft;
    }
}
