package com.evrencoskun.tableview.model;

/**
 * Row header of a ranking table: the stock shown at the start of the row. A fresh header has no
 * name or code, so the row-header holders show dashes for it.
 */
public class RowHeader {
    private String stockName;
    private String stockCode;
    private int codeType;
    /** Set when the header only holds a place for a row whose data has not arrived. */
    private boolean isRecyle;

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public boolean isRecyle() {
        return isRecyle;
    }

    public void setRecyle(boolean recyle) {
        isRecyle = recyle;
    }
}
