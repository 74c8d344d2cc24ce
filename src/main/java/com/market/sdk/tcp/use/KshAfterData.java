/*
 * Serializable after-hours quote for one security: a closing price, money and volume totals,
 * after-hours turnover and volume, the session minute and second, a flag that says whether
 * after-hours data exists, and references to its CodeInfo and a StockAfterRealTimeExtOther record.
 * Every member is a plain getter or setter, so values are stored exactly as set and none is
 * derived from another.
 */
package com.market.sdk.tcp.use;

import com.market.sdk.tcp.entity.CodeInfo;
import com.market.sdk.tcp.entity.StockAfterRealTimeExtOther;

import java.io.Serializable;

/**
 * 快速行情盘后数据
 */
public class KshAfterData  implements Serializable{
    private double mClosePrice;      //收盘价
    private double mMoney;
    private long mTotal;
    private double mATPMoney;  //盘后成交金额，精确到元
    /**
     * This is an int, unlike the long mTotal, so it can hold at most 2,147,483,647 shares.
     */
    private int mATPTotal;  //盘后成交量，单位 股
    private short mCurrentMin;  //当前距开盘分钟数（盘后固定结束为 240）
    private short mSecond; //用于处理服务器的广播数据，深圳 shn 进行转换
    /**
     * This flag defaults to 0 on a new object, so the ATP fields only carry data once a producer
     * sets it to 1.
     */
    private short isATP;// 是否有盘后数据，0－无，1－有
    /**
     * Both references start as null, and their getters do no null handling.
     */
    private StockAfterRealTimeExtOther stockAfterRealTimeExtOther;
    private CodeInfo codeInfo;

    public double getATPMoney() {
        return mATPMoney;
    }

    public int getATPTotal() {
        return mATPTotal;
    }

    public double getClosePrice() {
        return mClosePrice;
    }

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public short getCurrentMin() {
        return mCurrentMin;
    }

    public short getIsATP() {
        return isATP;
    }

    public double getMoney() {
        return mMoney;
    }

    public short getSecond() {
        return mSecond;
    }

    public StockAfterRealTimeExtOther getStockAfterRealTimeExtOther() {
        return stockAfterRealTimeExtOther;
    }

    public long getTotal() {
        return mTotal;
    }

    public void setATPMoney(double ATPMoney) {
        mATPMoney = ATPMoney;
    }

    public void setATPTotal(int ATPTotal) {
        mATPTotal = ATPTotal;
    }

    public void setClosePrice(double closePrice) {
        mClosePrice = closePrice;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public void setCurrentMin(short currentMin) {
        mCurrentMin = currentMin;
    }

    public void setIsATP(short isATP) {
        this.isATP = isATP;
    }

    public void setMoney(double money) {
        mMoney = money;
    }

    public void setSecond(short second) {
        mSecond = second;
    }

    public void setStockAfterRealTimeExtOther(StockAfterRealTimeExtOther stockAfterRealTimeExtOther) {
        this.stockAfterRealTimeExtOther = stockAfterRealTimeExtOther;
    }

    public void setTotal(long total) {
        mTotal = total;
    }
}
