/*
 * Holds a stock's identity and a few quote attributes as a serializable bean. Identity is the
 * stock code alone: equals compares codes and hashCode hashes that same code, so the two agree in
 * hash-based collections. An alias code, when set, replaces the code returned by
 * getOriginalStockcode, while equals and hashCode keep using the plain code.
 */
package com.market.sdk.tcp.use;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 股票基类
 */
public class Stock implements Serializable {
    protected String mStockcode;  //股票代码
    protected String mStockName; //名称
    protected double mPreClosePrice; //昨收
    protected long mSpecialMarker;//special_marker
    protected int mCodeType;

    private String aliasCode;//别名id，如果aliasCode不为空，则可以将其作为原始code来用

    public String getAliasCode() {
        return aliasCode;
    }

    public void setAliasCode(String aliasCode) {
        this.aliasCode = aliasCode;
    }

    /**
     * 获取原始code，如果aliasCode不为空，则返回aliasCode
     */
    public String getOriginalStockcode() {
        // TextUtils.isEmpty treats null and "" alike, so an empty alias falls back to mStockcode;
        // with alias "X1" and code "600000" the result is "X1".
        return TextUtils.isEmpty(aliasCode) ? mStockcode : aliasCode;
    }

    public Stock() {
    }

    public int getCodeType() {
        return mCodeType;
    }

    public void setCodeType(int mCodeType) {
        this.mCodeType = mCodeType;
    }

    public Stock(String stockcode, int type) {
        mStockcode = stockcode;
        mCodeType = type;
    }

    public void setStockcode(String mStockcode) {
        this.mStockcode = mStockcode;
    }

    public String getStockcode() {
        return mStockcode;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        } else {
            Stock stock = (Stock) object;
            // Only the codes are compared, so two instances with different code types, names or
            // aliases are equal when their codes match.
            return getStockcode().equals(stock.getStockcode());
        }
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0.
        return mStockcode == null ? 0 : mStockcode.hashCode();
    }

    public void setPreClosePrice(double preClosePrice) {
        mPreClosePrice = preClosePrice;
    }

    public double getPreClosePrice() {
        return mPreClosePrice;
    }


    public void setStockName(String stockName) {
        this.mStockName = stockName;
    }

    public String getStockName() {
        return mStockName;
    }

    public void setSpecialMarker(long specialMarker) {
        this.mSpecialMarker = specialMarker;
    }

    public long getSpecialMarker() {
        return mSpecialMarker;
    }


}
