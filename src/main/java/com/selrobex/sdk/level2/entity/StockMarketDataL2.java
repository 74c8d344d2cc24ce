/*
 * Serializable snapshot of one security's quote state: four list fields for the ask and bid sides,
 * long price, volume and turnover figures, int day, time and status values, and six extra int
 * indicators. It stores exactly what callers set and performs no scaling, validation or
 * derivation. It shares list references with callers rather than copying them. Unset long and int
 * fields read 0 and unset lists read null, so a zero cannot be told apart from a missing value.
 */
package com.selrobex.sdk.level2.entity;

import java.io.Serializable;
import java.util.List;

public class StockMarketDataL2 implements Serializable {

    private int actionDay;
    /**
     * The four side lists are independent; nothing keeps askPrice and askVol, or bidPrice and
     * bidVol, the same length, so code that reads position i from a pair must check both sizes
     * first.
     */
    private List<Long> askPrice;
    private List<Long> askVol;
    private List<Long> bidPrice;
    private List<Long> bidVol;
    private long highLimited;
    private long highPrice;
    private long low;
    private long lowLimited;
    /**
     * match, open, preClose, highPrice, low and the two limit fields are raw longs with no unit or
     * scale applied in this class.
     */
    private long match;
    private long numTrades;
    private long open;
    private long preClose;
    private String prefix;
    private int status;
    private int time;
    /**
     * totalAskVol and totalBidVol are set on their own; nothing sums askVol or bidVol into them,
     * so they may differ from the list totals.
     */
    private long totalAskVol;
    private long totalBidVol;
    private String tradingPhraseCode;
    private long turnover;
    private long volume;
    private long weightedAvgAskPrice;
    private long weightedAvgBidPrice;

    /**
     * These six indicators are ints, unlike the long price fields, so each holds at most
     * 2,147,483,647 and a larger source value needs a narrowing cast.
     */
    private int sd2;
    private int syl1;
    private int syl2;
    private int lOPV;
    private int preIOPV;
    private int yieldToMaturity;

    public int getActionDay() {
        return actionDay;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this snapshot too.
     */
    public List<Long> getAskPrice() {
        return askPrice;
    }

    public List<Long> getAskVol() {
        return askVol;
    }

    public List<Long> getBidPrice() {
        return bidPrice;
    }

    public List<Long> getBidVol() {
        return bidVol;
    }

    public long getHighLimited() {
        return highLimited;
    }

    public long getHighPrice() {
        return highPrice;
    }

    public long getLow() {
        return low;
    }

    public long getLowLimited() {
        return lowLimited;
    }

    public long getMatch() {
        return match;
    }

    public long getNumTrades() {
        return numTrades;
    }

    public long getOpen() {
        return open;
    }

    public long getPreClose() {
        return preClose;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    public long getTotalAskVol() {
        return totalAskVol;
    }

    public long getTotalBidVol() {
        return totalBidVol;
    }

    public String getTradingPhraseCode() {
        return tradingPhraseCode;
    }

    public long getTurnover() {
        return turnover;
    }

    public long getVolume() {
        return volume;
    }

    public long getWeightedAvgAskPrice() {
        return weightedAvgAskPrice;
    }

    public long getWeightedAvgBidPrice() {
        return weightedAvgBidPrice;
    }

    public void setActionDay(int actionDay) {
        this.actionDay = actionDay;
    }

    /**
     * Stores the given list reference without copying; later changes to the caller's list show
     * through the getter.
     */
    public void setAskPrice(List<Long> askPrice) {
        this.askPrice = askPrice;
    }

    public void setAskVol(List<Long> askVol) {
        this.askVol = askVol;
    }

    public void setBidPrice(List<Long> bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setBidVol(List<Long> bidVol) {
        this.bidVol = bidVol;
    }

    public void setHighLimited(long highLimited) {
        this.highLimited = highLimited;
    }

    public void setHighPrice(long highPrice) {
        this.highPrice = highPrice;
    }

    public void setLow(long low) {
        this.low = low;
    }

    public void setLowLimited(long lowLimited) {
        this.lowLimited = lowLimited;
    }

    public void setMatch(long match) {
        this.match = match;
    }

    public void setNumTrades(long numTrades) {
        this.numTrades = numTrades;
    }

    public void setOpen(long open) {
        this.open = open;
    }

    public void setPreClose(long preClose) {
        this.preClose = preClose;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTotalAskVol(long totalAskVol) {
        this.totalAskVol = totalAskVol;
    }

    public void setTotalBidVol(long totalBidVol) {
        this.totalBidVol = totalBidVol;
    }

    public void setTradingPhraseCode(String tradingPhraseCode) {
        this.tradingPhraseCode = tradingPhraseCode;
    }

    public void setTurnover(long turnover) {
        this.turnover = turnover;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public void setWeightedAvgAskPrice(long weightedAvgAskPrice) {
        this.weightedAvgAskPrice = weightedAvgAskPrice;
    }

    public void setWeightedAvgBidPrice(long weightedAvgBidPrice) {
        this.weightedAvgBidPrice = weightedAvgBidPrice;
    }

    public int getPreIOPV() {
        return preIOPV;
    }

    public int getSd2() {
        return sd2;
    }

    public int getSyl1() {
        return syl1;
    }

    public int getSyl2() {
        return syl2;
    }

    public int getYieldToMaturity() {
        return yieldToMaturity;
    }

    /**
     * The accessor pair keeps the field's lowercase-l spelling, giving getlOPV and setlOPV;
     * renaming only one side breaks the pairing that reflective tools derive from accessor names.
     */
    public int getlOPV() {
        return lOPV;
    }

    public void setPreIOPV(int preIOPV) {
        this.preIOPV = preIOPV;
    }

    public void setSd2(int sd2) {
        this.sd2 = sd2;
    }

    public void setSyl1(int syl1) {
        this.syl1 = syl1;
    }

    public void setSyl2(int syl2) {
        this.syl2 = syl2;
    }

    public void setYieldToMaturity(int yieldToMaturity) {
        this.yieldToMaturity = yieldToMaturity;
    }

    public void setlOPV(int lOPV) {
        this.lOPV = lOPV;
    }
}
