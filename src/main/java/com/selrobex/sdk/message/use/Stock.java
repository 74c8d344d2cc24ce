/*
 * Carries a security's identity fields (code, optional alias code, code type, name, previous close
 * and a marker) and is Serializable so it can be written out with them. Equality and hashing
 * depend only on the stock code; the other fields, alias included, never affect them.
 */
package com.selrobex.sdk.message.use;

import android.text.TextUtils;

import java.io.Serializable;

public class Stock implements Serializable {
    protected int mCodeType;
    protected double mPreClosePrice;
    protected long mSpecialMarker;
    protected String mStockName;
    protected String mStockcode;
    /**
     * Only consulted by getOriginalStockcode; equals and hashCode ignore it.
     */
    private String aliasCode;

    public Stock() {
    }

    public Stock(String stockcode, int codeType) {
        this.mStockcode = stockcode;
        this.mCodeType = codeType;
    }

    /**
     * Matches on stock code alone, so new Stock("A", 1) equals new Stock("A", 2) even though their
     * code types differ.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (getStockcode().equals(((Stock) o).getStockcode())) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same single field as equals so equal stocks hash alike; a null code hashes to 0.
     */
    public int hashCode() {
        return mStockcode == null ? 0 : mStockcode.hashCode();
    }

    public String getAliasCode() {
        return this.aliasCode;
    }

    public int getCodeType() {
        return this.mCodeType;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike: with no alias this returns mStockcode, and with
     * alias "X" it returns "X" whatever the code is.
     */
    public String getOriginalStockcode() {
        return TextUtils.isEmpty(this.aliasCode) ? this.mStockcode : this.aliasCode;
    }

    public double getPreClosePrice() {
        return this.mPreClosePrice;
    }

    public long getSpecialMarker() {
        return this.mSpecialMarker;
    }

    public String getStockName() {
        return this.mStockName;
    }

    public String getStockcode() {
        return this.mStockcode;
    }

    public void setAliasCode(String aliasCode) {
        this.aliasCode = aliasCode;
    }

    public void setCodeType(int codeType) {
        this.mCodeType = codeType;
    }

    public void setPreClosePrice(double mPreClosePrice) {
        this.mPreClosePrice = mPreClosePrice;
    }

    public void setSpecialMarker(long mSpecialMarker) {
        this.mSpecialMarker = mSpecialMarker;
    }

    public void setStockName(String mStockName) {
        this.mStockName = mStockName;
    }

    public void setStockcode(String mStockcode) {
        this.mStockcode = mStockcode;
    }
}
