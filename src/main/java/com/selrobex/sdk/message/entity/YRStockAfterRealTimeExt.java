/*
 * Holds an after-hours quote that can be decoded from a variable-length buffer or built empty and
 * filled through setters. Decoding reads two shorts, a CodeInfo block of its own length, time,
 * close, volume and money totals, and the after-hours fixed-price totals. It then reads the first
 * bid and ask level and hands the remaining bytes to YRStockAfterRealTimeExtOther. Count widths
 * depend on DtkConfig's protocol type when decoding. Only buyPrice1, buyCount1, sellPrice1 and
 * sellCount1 of the inherited fields are set by decoding.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.use.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class YRStockAfterRealTimeExt extends AbstractRealTimeData {

    public float getATPMoney() {
        return mATPMoney;
    }

    public int getATPTotal() {
        return mATPTotal;
    }

    public int getClosePrice() {
        return mClosePrice;
    }

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public short getCurrentMin() {
        return mCurrentMin;
    }

    public YRStockAfterRealTimeExtOther getHsStockAfterRealTimeExtOther() {
        return hsStockAfterRealTimeExtOther;
    }

    public short getIsATP() {
        return isATP;
    }

    @Override
    public int getLength() {
        // Reports mSize as read from the buffer or set by setSize, not a count of bytes actually
        // consumed.
        return mSize;
    }

    public float getMoney() {
        return mMoney;
    }

    public short getSecond() {
        return mSecond;
    }

    public short getSize() {
        return mSize;
    }

    /**
     * Returns this class's own mTotal, which the constructor fills. The inherited total is not set
     * by decoding.
     */
    public long getmTotal() {
        return mTotal;
    }

    public void setATPMoney(float mATPMoney) {
        this.mATPMoney = mATPMoney;
    }

    public void setATPTotal(int mATPTotal) {
        this.mATPTotal = mATPTotal;
    }

    public void setClosePrice(int mClosePrice) {
        this.mClosePrice = mClosePrice;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public void setCurrentMin(short mCurrentMin) {
        this.mCurrentMin = mCurrentMin;
    }

    public void setHsStockAfterRealTimeExtOther(
            YRStockAfterRealTimeExtOther hsStockAfterRealTimeExtOther) {
        this.hsStockAfterRealTimeExtOther = hsStockAfterRealTimeExtOther;
    }

    public void setIsATP(short isATP) {
        this.isATP = isATP;
    }

    public void setMoney(float mMoney) {
        this.mMoney = mMoney;
    }

    public void setSecond(short mSecond) {
        this.mSecond = mSecond;
    }

    public void setSize(short mSize) {
        this.mSize = mSize;
    }

    public void setTotal(long mTotal) {
        this.mTotal = mTotal;
    }

    private short isATP;
    private short mSize;
    private CodeInfo codeInfo;
    private short mCurrentMin;
    private short mSecond;
    private int mClosePrice;
    private long mTotal;
    private float mMoney;
    private int mATPTotal;
    private float mATPMoney;
    private YRStockAfterRealTimeExtOther hsStockAfterRealTimeExtOther;

    /**
     * Leaves every field at its default. Callers fill it through the setters.
     */
    public YRStockAfterRealTimeExt() {

    }
    
    public YRStockAfterRealTimeExt(byte[] buf,int offset) {
    	isATP = ByteArrayUtil.byteArrayToShort(buf, offset);
        offset += 2;
        mSize = ByteArrayUtil.byteArrayToShort(buf, offset);
        offset += 2;
        // CodeInfo decides its own width, so every later offset moves with codeInfo.getLength().
        codeInfo = new CodeInfo(buf, offset);
        
        offset += codeInfo.getLength();
        mCurrentMin = ByteArrayUtil.byteArrayToShort(buf, offset);
        offset += 2;
        mSecond = ByteArrayUtil.byteArrayToShort(buf, offset);
        offset += 2;
        mClosePrice = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        // Read as a 4-byte int and widened into the long field.
        mTotal = ByteArrayTool.byteArrayToInt(buf, offset); // 总成交量
        offset += 4;
        mMoney = ByteArrayUtil.byteArrayToFloat(buf, offset);// 总成交金额
        offset += 4;
        mATPTotal = ByteArrayUtil.byteArrayToInt(buf, offset);// 盘后定价总成交量
        offset += 4;
        mATPMoney = ByteArrayUtil.byteArrayToFloat(buf, offset);// 盘后定价总成交金额
        offset += 4;

        // 买一价
        buyPrice1 = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        // Protocol type 64 carries 8-byte bid and ask counts instead of 4-byte ones, so this block
        // is 24 bytes, not 16.
        if(DtkConfig.getInstance().getProtocolType() == 64) {
            buyCount1 = ByteArrayTool.byteArrayToLong(buf, offset);
            offset += 8;
        } else {
            buyCount1 = ByteArrayUtil.byteArrayToInt(buf, offset);// 买一量
            offset += 4;
        }
        // 卖一价
        sellPrice1 = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        if(DtkConfig.getInstance().getProtocolType() == 64) {
            sellCount1 = ByteArrayTool.byteArrayToLong(buf, offset);// 卖一量
            offset += 8;
        } else {
            sellCount1 = ByteArrayUtil.byteArrayToInt(buf, offset);// 卖一量
            offset += 4;
        }
        
        // Starts right after the ask count: offset + 4 + CodeInfo length + 24 + 16, or + 24 under
        // protocol type 64. For example, with a 10-byte CodeInfo that is 54 in the 4-byte case.
        hsStockAfterRealTimeExtOther = new YRStockAfterRealTimeExtOther(buf, offset);
    }

}
