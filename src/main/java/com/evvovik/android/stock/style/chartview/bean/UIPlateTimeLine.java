/*
 * Plain record for one time-line point: two long times, an int sequence number, and price, change,
 * volume, amount, time and classification values kept as strings. Each field has one getter and
 * one setter that store and return the value unchanged, with no parsing, validation or derived
 * field.
 */
package com.evvovik.android.stock.style.chartview.bean;

public class UIPlateTimeLine {

    /**
     * Both times are primitives, so an unset record reports 0 rather than null, and nothing here
     * ties rtime to ctime or orders them.
     */
    private long rtime;
    private long ctime;
    /**
     * These values are Strings, not numbers. A caller that compares or computes with them must
     * parse them first and handle null, which each getter returns until its setter runs.
     */
    private String preClose;
    private String tradeDate;
    private String closeTrade;
    private String openTrade;
    private String highTrade;
    private String lowTrade;
    private String lastPx;
    private String changeTrade;
    private String volTrade;
    private String amount;
    private String pctChg;
    private String avgPrice;
    /**
     * atime and hqminute are also text, unlike rtime and ctime, so no conversion happens between
     * the string and long time fields.
     */
    private String atime;
    private String hqminute;
    /**
     * The three classification fields are independent, and setting one neither fills nor checks
     * the others.
     */
    private String conceptualClassiName;
    private String conceptualClassiCode;
    private String conceptIndexCode;
    /**
     * seq defaults to 0 and any int is accepted, so uniqueness or ordering across records must
     * come from whoever sets it.
     */
    private int seq;

    public String getAmount() {
        return amount;
    }

    public String getAtime() {
        return atime;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public String getChangeTrade() {
        return changeTrade;
    }

    public String getCloseTrade() {
        return closeTrade;
    }

    public String getConceptIndexCode() {
        return conceptIndexCode;
    }

    public String getConceptualClassiCode() {
        return conceptualClassiCode;
    }

    public String getConceptualClassiName() {
        return conceptualClassiName;
    }

    public long getCtime() {
        return ctime;
    }

    public String getHighTrade() {
        return highTrade;
    }

    public String getHqminute() {
        return hqminute;
    }

    public String getLastPx() {
        return lastPx;
    }

    public String getLowTrade() {
        return lowTrade;
    }

    public String getOpenTrade() {
        return openTrade;
    }

    public String getPctChg() {
        return pctChg;
    }

    public String getPreClose() {
        return preClose;
    }

    public long getRtime() {
        return rtime;
    }

    public int getSeq() {
        return seq;
    }

    /**
     * The trade date is returned exactly as stored, and no date format is enforced on it.
     */
    public String getTradeDate() {
        return tradeDate;
    }

    public String getVolTrade() {
        return volTrade;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setChangeTrade(String changeTrade) {
        this.changeTrade = changeTrade;
    }

    public void setCloseTrade(String closeTrade) {
        this.closeTrade = closeTrade;
    }

    public void setConceptIndexCode(String conceptIndexCode) {
        this.conceptIndexCode = conceptIndexCode;
    }

    public void setConceptualClassiCode(String conceptualClassiCode) {
        this.conceptualClassiCode = conceptualClassiCode;
    }

    public void setConceptualClassiName(String conceptualClassiName) {
        this.conceptualClassiName = conceptualClassiName;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setHighTrade(String highTrade) {
        this.highTrade = highTrade;
    }

    public void setHqminute(String hqminute) {
        this.hqminute = hqminute;
    }

    public void setLastPx(String lastPx) {
        this.lastPx = lastPx;
    }

    public void setLowTrade(String lowTrade) {
        this.lowTrade = lowTrade;
    }

    public void setOpenTrade(String openTrade) {
        this.openTrade = openTrade;
    }

    public void setPctChg(String pctChg) {
        this.pctChg = pctChg;
    }

    public void setPreClose(String preClose) {
        this.preClose = preClose;
    }

    public void setRtime(long rtime) {
        this.rtime = rtime;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setVolTrade(String volTrade) {
        this.volTrade = volTrade;
    }
}
