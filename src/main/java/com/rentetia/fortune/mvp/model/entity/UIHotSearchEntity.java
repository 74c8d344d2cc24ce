/*
 * Holds one stock entry's code, name, hqTypeCode and isConcern value, with plain accessors.
 * isConcern is an int here but a String in UIHotStock, so code handling both must convert between
 * them: the int 1 and the text "1" are not equal as objects.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIHotSearchEntity {

    private String hqTypeCode;
    private int isConcern;
    private String stockCode;
    private String stockName;

    public String getHqTypeCode() {
        return hqTypeCode;
    }

    public int getIsConcern() {
        return isConcern;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setHqTypeCode(String hqTypeCode) {
        this.hqTypeCode = hqTypeCode;
    }

    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }
}
