/*
 * Mutable holder for after-hours data on one code: the CodeInfo, a close price, total and money,
 * ATP money, total and flag, the current minute and second, and an extension object. There is no
 * validation, and the object fields stay null until set.
 */
package com.selrobex.sdk.message.use;

import com.selrobex.sdk.message.entity.CodeInfo;
import com.selrobex.sdk.message.entity.YRStockAfterRealTimeExtOther;

public class KshAfterData {
    private CodeInfo codeInfo;
    private double mClosePrice;
    private long mTotal;
    private double mMoney;
    private double mATPMoney;
    /**
     * ATP total is an int, while the main total is a long, so values that fit mTotal may not fit
     * here.
     */
    private int mATPTotal;
    /**
     * Flag stored as a short and returned unchanged; this class gives no meaning to its values.
     */
    private short isATP;
    /**
     * Second and current minute are shorts, set and read separately with no range check.
     */
    private short mSecond;
    private short mCurrentMin;
    /**
     * Extra after-hours fields kept as a separate object; null until setStockAfterRealTimeExtOther
     * is called.
     */
    private YRStockAfterRealTimeExtOther stockAfterRealTimeExtOther;

    public CodeInfo getCodeInfo() {
        return this.codeInfo;
    }

    public double getClosePrice() {
        return mClosePrice;
    }

    public long getTotal() {
        return mTotal;
    }

    public double getMoney() {
        return mMoney;
    }

    public double getATPMoney() {
        return mATPMoney;
    }

    public int getATPTotal() {
        return mATPTotal;
    }

    public short getIsATP() {
        return isATP;
    }

    public short getSecond() {
        return mSecond;
    }

    public short getCurrentMin() {
        return mCurrentMin;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public void setClosePrice(double mClosePrice) {
        this.mClosePrice = mClosePrice;
    }

    public void setTotal(long mTotal) {
        this.mTotal = mTotal;
    }

    public void setMoney(double mMoney) {
        this.mMoney = mMoney;
    }

    public void setATPMoney(double mATPMoney) {
        this.mATPMoney = mATPMoney;
    }

    public void setATPTotal(int mATPTotal) {
        this.mATPTotal = mATPTotal;
    }

    public void setIsATP(short isATP) {
        this.isATP = isATP;
    }

    public void setSecond(short mSecond) {
        this.mSecond = mSecond;
    }

    public void setCurrentMin(short mCurrentMin) {
        this.mCurrentMin = mCurrentMin;
    }

    public YRStockAfterRealTimeExtOther getStockAfterRealTimeExtOther() {
        return stockAfterRealTimeExtOther;
    }

    public void setStockAfterRealTimeExtOther(YRStockAfterRealTimeExtOther stockAfterRealTimeExtOther) {
        this.stockAfterRealTimeExtOther = stockAfterRealTimeExtOther;
    }
}
