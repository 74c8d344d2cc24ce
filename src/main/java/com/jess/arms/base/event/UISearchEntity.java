/*
 * Holds eight values for one entry, seven Strings and one boolean, behind plain getters and
 * setters with no logic or validation.
 */
package com.jess.arms.base.event;

public class UISearchEntity {


    /**
     * A String, not a boolean, so callers must compare its text and handle null.
     */
    private String isConcern;

    private String hqTypeCode;

    private String market;

    private String stockCode;

    private String stockName;

    private String nameChispel;

    /**
     * The price is kept as text, so any arithmetic must first parse it and cope with null or
     * non-numeric input.
     */
    private String lastPrice;

    /**
     * By JavaBean naming, isLock() and setLock() describe a property called lock, not isLock,
     * which matters to any tool that maps beans by their accessors.
     */
    private boolean isLock;

    public String getHqTypeCode() {
        return this.hqTypeCode;
    }

    public String getIsConcern() {
        return this.isConcern;
    }

    public String getLastPrice() {
        return this.lastPrice;
    }

    public String getMarket() {
        return this.market;
    }

    public String getNameChispel() {
        return this.nameChispel;
    }

    public String getStockCode() {
        return this.stockCode;
    }

    public String getStockName() {
        return this.stockName;
    }

    public boolean isLock() {
        return this.isLock;
    }

    public void setHqTypeCode(String hqTypeCode) {
        this.hqTypeCode = hqTypeCode;
    }

    public void setIsConcern(String isConcern) {
        this.isConcern = isConcern;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setLock(boolean isLock) {
        this.isLock = isLock;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setNameChispel(String nameChispel) {
        this.nameChispel = nameChispel;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }
}
