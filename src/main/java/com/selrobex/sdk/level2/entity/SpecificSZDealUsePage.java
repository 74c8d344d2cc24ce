/*
 * Serializable record usable as a CommonSpecificDeal that carries the same trade fields as
 * SZStepTrade plus id, market and stockCode, without sSecurityIDSource. Filling it from an
 * SZStepTrade widens channelNo and execType to int automatically. lastPx is an int here and a long
 * there, so it needs an explicit cast.
 */
package com.selrobex.sdk.level2.entity;

import com.selrobex.sdk.level2.listener.CommonSpecificDeal;

import java.io.Serializable;

public class SpecificSZDealUsePage implements CommonSpecificDeal,Serializable {
    private int actionDay;
    private long applSeqNum;
    private long bidApplSeqNum;
    /**
     * channelNo and execType are ints here, so any short or byte value copies in unchanged,
     * including negative ones.
     */
    private int channelNo;
    private int execType;
    /**
     * id is a long kept apart from applSeqNum; nothing here sets or checks one against the other.
     */
    private long id;
    /**
     * lastPx is an int; casting a long above 2,147,483,647 wraps, e.g. (int) 3,000,000,000L gives
     * -1,294,967,296, while lastQty stays a long.
     */
    private int lastPx;
    private long lastQty;
    private String market;
    private String mdStreamID;
    private long offerApplSeqNum;
    private String securityID;
    private String stockCode;
    /**
     * transactTime is a long, as in SZStepTrade, so that value copies across without conversion.
     */
    private long transactTime;

    public int getActionDay() {
        return actionDay;
    }

    public long getApplSeqNum() {
        return applSeqNum;
    }

    public long getBidApplSeqNum() {
        return bidApplSeqNum;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public int getExecType() {
        return execType;
    }

    public long getId() {
        return id;
    }

    public int getLastPx() {
        return lastPx;
    }

    public long getLastQty() {
        return lastQty;
    }

    public String getMarket() {
        return market;
    }

    public String getMdStreamID() {
        return mdStreamID;
    }

    public long getOfferApplSeqNum() {
        return offerApplSeqNum;
    }

    public String getSecurityID() {
        return securityID;
    }

    public String getStockCode() {
        return stockCode;
    }

    public long getTransactTime() {
        return transactTime;
    }

    public void setActionDay(int actionDay) {
        this.actionDay = actionDay;
    }

    public void setApplSeqNum(long applSeqNum) {
        this.applSeqNum = applSeqNum;
    }

    public void setBidApplSeqNum(long bidApplSeqNum) {
        this.bidApplSeqNum = bidApplSeqNum;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setExecType(int execType) {
        this.execType = execType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastPx(int lastPx) {
        this.lastPx = lastPx;
    }

    public void setLastQty(long lastQty) {
        this.lastQty = lastQty;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMdStreamID(String mdStreamID) {
        this.mdStreamID = mdStreamID;
    }

    public void setOfferApplSeqNum(long offerApplSeqNum) {
        this.offerApplSeqNum = offerApplSeqNum;
    }

    public void setSecurityID(String securityID) {
        this.securityID = securityID;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setTransactTime(long transactTime) {
        this.transactTime = transactTime;
    }
}
