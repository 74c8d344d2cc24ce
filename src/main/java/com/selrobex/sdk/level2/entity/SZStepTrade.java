/*
 * Serializable value holder for one step-trade record, usable wherever a CommonSpecificDeal is
 * expected; it only stores what is set and computes nothing. Its fields line up with
 * SpecificSZDealUsePage except sSecurityIDSource, but several have narrower or wider types there,
 * so copying between the two needs care with conversions.
 */
package com.selrobex.sdk.level2.entity;

import com.selrobex.sdk.level2.listener.CommonSpecificDeal;

import java.io.Serializable;

public class SZStepTrade implements Serializable, CommonSpecificDeal {

    private long bidApplSeqNum;
    private long applSeqNum;
    private long lastQty;
    /**
     * lastPx and lastQty are raw longs with no scaling or unit applied in this class;
     * SpecificSZDealUsePage holds lastPx as an int, so copying a value above 2,147,483,647 there
     * needs a narrowing cast that changes it.
     */
    private long lastPx;
    private long offerApplSeqNum;
    /**
     * execType is a signed byte, so only -128 to 127 fit; widening it to an int keeps the sign,
     * e.g. (byte) 0x80 becomes -128.
     */
    private byte execType;
    private String mdStreamID;
    private int actionDay;
    private long transactTime;
    private String sSecurityIDSource;
    private String securityID;
    /**
     * channelNo is a short, holding -32,768 to 32,767.
     */
    private short channelNo;

    public int getActionDay() {
        return actionDay;
    }

    public long getApplSeqNum() {
        return applSeqNum;
    }

    public long getBidApplSeqNum() {
        return bidApplSeqNum;
    }

    public short getChannelNo() {
        return channelNo;
    }

    public byte getExecType() {
        return execType;
    }

    public long getLastPx() {
        return lastPx;
    }

    public long getLastQty() {
        return lastQty;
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

    public long getTransactTime() {
        return transactTime;
    }

    /**
     * The accessor pair keeps the field's leading lowercase s; renaming only one side breaks the
     * property pairing that reflective tools derive from getter and setter names.
     */
    public String getsSecurityIDSource() {
        return sSecurityIDSource;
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

    public void setChannelNo(short channelNo) {
        this.channelNo = channelNo;
    }

    public void setExecType(byte execType) {
        this.execType = execType;
    }

    public void setLastPx(long lastPx) {
        this.lastPx = lastPx;
    }

    public void setLastQty(long lastQty) {
        this.lastQty = lastQty;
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

    public void setTransactTime(long transactTime) {
        this.transactTime = transactTime;
    }

    public void setsSecurityIDSource(String sSecurityIDSource) {
        this.sSecurityIDSource = sSecurityIDSource;
    }
}
