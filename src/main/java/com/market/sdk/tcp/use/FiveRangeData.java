/*
 * Serializable five-level order book with bid and ask prices for levels 1 to 5 stored as doubles,
 * and their matching quantities stored as longs, each in its own field with its own getter and
 * setter. Level N on each side pairs priceN with countN. Nothing here checks that prices are
 * ordered or that a count exists for a price that was set. Unset levels read as 0.0 and 0, so a
 * level with no quote cannot be told apart from one quoted at zero.
 */
package com.market.sdk.tcp.use;

import java.io.Serializable;

public class FiveRangeData implements Serializable {
    /**
     * The levels are separate named fields rather than an array, so adding a sixth level needs a
     * new field, getter and setter on each side, and no loop can walk through the levels.
     */
    private double buyPrice1;
    private double buyPrice2;
    private double buyPrice3;
    private double buyPrice4;
    private double buyPrice5;

    private double sellPrice1;
    private double sellPrice2;
    private double sellPrice3;
    private double sellPrice4;
    private double sellPrice5;


    /**
     * Quantities are longs, so a volume such as 3,000,000,000 fits here, where an int would
     * overflow past 2,147,483,647.
     */
    private long buyCount1;
    private long buyCount2;
    private long buyCount3;
    private long buyCount4;
    private long buyCount5;

    private long sellCount1;
    private long sellCount2;
    private long sellCount3;
    private long sellCount4;
    private long sellCount5;

    public long getBuyCount1() {
        return buyCount1;
    }

    public long getBuyCount2() {
        return buyCount2;
    }

    public long getBuyCount3() {
        return buyCount3;
    }

    public long getBuyCount4() {
        return buyCount4;
    }

    public long getBuyCount5() {
        return buyCount5;
    }

    public double getBuyPrice1() {
        return buyPrice1;
    }

    public double getBuyPrice2() {
        return buyPrice2;
    }

    public double getBuyPrice3() {
        return buyPrice3;
    }

    public double getBuyPrice4() {
        return buyPrice4;
    }

    public double getBuyPrice5() {
        return buyPrice5;
    }

    public long getSellCount1() {
        return sellCount1;
    }

    public long getSellCount2() {
        return sellCount2;
    }

    public long getSellCount3() {
        return sellCount3;
    }

    public long getSellCount4() {
        return sellCount4;
    }

    public long getSellCount5() {
        return sellCount5;
    }

    public double getSellPrice1() {
        return sellPrice1;
    }

    public double getSellPrice2() {
        return sellPrice2;
    }

    public double getSellPrice3() {
        return sellPrice3;
    }

    public double getSellPrice4() {
        return sellPrice4;
    }

    public double getSellPrice5() {
        return sellPrice5;
    }

    /**
     * Only this setter gives its parameter a different name from the field, so the plain
     * assignment needs no this prefix; it behaves the same as the other setters.
     */
    public void setBuyCount1(long mBuyCount1) {
        buyCount1 = mBuyCount1;
    }

    public void setBuyCount2(long buyCount2) {
        this.buyCount2 = buyCount2;
    }

    public void setBuyCount3(long buyCount3) {
        this.buyCount3 = buyCount3;
    }

    public void setBuyCount4(long buyCount4) {
        this.buyCount4 = buyCount4;
    }

    public void setBuyCount5(long buyCount5) {
        this.buyCount5 = buyCount5;
    }

    public void setBuyPrice1(double buyPrice1) {
        this.buyPrice1 = buyPrice1;
    }

    public void setBuyPrice2(double buyPrice2) {
        this.buyPrice2 = buyPrice2;
    }

    public void setBuyPrice3(double buyPrice3) {
        this.buyPrice3 = buyPrice3;
    }

    public void setBuyPrice4(double buyPrice4) {
        this.buyPrice4 = buyPrice4;
    }

    public void setBuyPrice5(double buyPrice5) {
        this.buyPrice5 = buyPrice5;
    }

    public void setSellCount1(long sellCount1) {
        this.sellCount1 = sellCount1;
    }

    public void setSellCount2(long sellCount2) {
        this.sellCount2 = sellCount2;
    }

    public void setSellCount3(long sellCount3) {
        this.sellCount3 = sellCount3;
    }

    public void setSellCount4(long sellCount4) {
        this.sellCount4 = sellCount4;
    }

    public void setSellCount5(long sellCount5) {
        this.sellCount5 = sellCount5;
    }

    /**
     * The ask-side setters mirror the bid side: each one overwrites a single field with no check,
     * so a partial update leaves the other levels unchanged.
     */
    public void setSellPrice1(double sellPrice1) {
        this.sellPrice1 = sellPrice1;
    }

    public void setSellPrice2(double sellPrice2) {
        this.sellPrice2 = sellPrice2;
    }

    public void setSellPrice3(double sellPrice3) {
        this.sellPrice3 = sellPrice3;
    }

    public void setSellPrice4(double sellPrice4) {
        this.sellPrice4 = sellPrice4;
    }

    public void setSellPrice5(double sellPrice5) {
        this.sellPrice5 = sellPrice5;
    }
}
