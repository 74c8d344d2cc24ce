/*
 * Holds after-hours trading figures for one code: time of day as minute and second, a close price,
 * volume and amount, the closing-auction volume and amount, a closing-auction flag and an extra
 * nested record. All values come in through setters, and nothing is derived or validated here.
 */
package com.market.sdk.tcp.pojo;

import com.market.sdk.tcp.entity.CodeInfo;
import com.market.sdk.tcp.entity.StockAfterRealTimeExtOther;

import java.io.Serializable;

public class KshAfterData implements Serializable{
    /**
     * Both object fields stay null until set; for Java serialization to succeed, non-null values
     * must themselves be serializable.
     */
    private CodeInfo codeInfo;
    /**
     * Time is split into two shorts, so the caller joins minute and second itself.
     */
    private short mCurrentMin;
    private short mSecond;
    private double mClosePrice;
    /**
     * Volume is a long here but the closing-auction volume below is an int, so very large volumes
     * fit only in this field.
     */
    private long mTotal;
    private double mMoney;//盘后金额

    private int mATPTotal;//盘后ATP成交量
    private double mATPMoney;//盘后ATP成交额

    /**
     * A short rather than a boolean, so the meaning of each value is left to the code that fills
     * and reads it.
     */
    private short isATP;//是否是收盘集合竞价时间
    private StockAfterRealTimeExtOther stockAfterRealTimeExtOther;

    public short getIsATP() {
        return isATP;
    }

    public void setIsATP(short isATP) {
        this.isATP = isATP;
    }

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public short getCurrentMin() {
        return mCurrentMin;
    }

    public void setCurrentMin(short currentMin) {
        mCurrentMin = currentMin;
    }

    public short getSecond() {
        return mSecond;
    }

    public void setSecond(short second) {
        mSecond = second;
    }

    public double getClosePrice() {
        return mClosePrice;
    }

    public void setClosePrice(double closePrice) {
        mClosePrice = closePrice;
    }

    public long getTotal() {
        return mTotal;
    }

    public void setTotal(long total) {
        mTotal = total;
    }

    public double getMoney() {
        return mMoney;
    }

    public void setMoney(double money) {
        mMoney = money;
    }

    public int getATPTotal() {
        return mATPTotal;
    }

    public void setATPTotal(int ATPTotal) {
        mATPTotal = ATPTotal;
    }

    public double getATPMoney() {
        return mATPMoney;
    }

    public void setATPMoney(double ATPMoney) {
        mATPMoney = ATPMoney;
    }

    public StockAfterRealTimeExtOther getStockAfterRealTimeExtOther() {
        return stockAfterRealTimeExtOther;
    }

    public void setStockAfterRealTimeExtOther(StockAfterRealTimeExtOther stockAfterRealTimeExtOther) {
        this.stockAfterRealTimeExtOther = stockAfterRealTimeExtOther;
    }
}
