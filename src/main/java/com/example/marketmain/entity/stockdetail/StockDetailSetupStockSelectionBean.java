/*
 * Mutable value object for one stock, holding its code, display name and int code type. It is
 * filled either by the three-argument constructor or by the setters after the empty constructor.
 */
package com.example.marketmain.entity.stockdetail;

public class StockDetailSetupStockSelectionBean {
    protected String mStockcode;
    protected String mStockName;
    protected int mCodeType;
    /**
     * Leaves code and name null and code type 0 until the setters run.
     */
    public StockDetailSetupStockSelectionBean() {
    }
    public StockDetailSetupStockSelectionBean(String stockcode, String stockname, int codetype) {
        this.mStockcode = stockcode;
        this.mStockName = stockname;
        this.mCodeType = codetype;
    }

    public String getStockcode() {
        return mStockcode;
    }

    public void setStockcode(String stockcode) {
        this.mStockcode = stockcode;
    }

    public String getStockName() {
        return mStockName;
    }

    public void setStockName(String stockName) {
        this.mStockName = stockName;
    }

    public int getCodeType() {
        return mCodeType;
    }

    public void setCodeType(int codeType) {
        this.mCodeType = codeType;
    }
}
