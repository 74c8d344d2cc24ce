/*
 * Decodes a composite record: a 2-byte mSize, a 2-byte version, a YRStockRealTimeData block, and
 * then a YRStockRealTimeOther block placed right after it. The stock block's size depends on the
 * protocol type, so the offset of the second block is taken from that block's getLength.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

public class YRStockRealTimeExt extends AbstractRealTimeData {
    private YRStockRealTimeData hsStockRealTimeData;
    private YRStockRealTimeOther hsStockRealTimeOther;
    private short mSize;
    private short version;

    public YRStockRealTimeExt() {
        super();
    }

    public YRStockRealTimeData getHsStockRealTimeData() {
        return this.hsStockRealTimeData;
    }

    public YRStockRealTimeOther getHsStockRealTimeOther() {
        return this.hsStockRealTimeOther;
    }

    @Override
    public int getLength() {
        // The 4 covers the two shorts. Both parts must be set first, either by the byte
        // constructor or by the setters, or this throws NullPointerException.
        return this.hsStockRealTimeData.getLength() + 4 + this.hsStockRealTimeOther.getLength();
    }

    public short getVersion() {
        return this.version;
    }

    public short getmSize() {
        return this.mSize;
    }

    public void setHsStockRealTimeData(YRStockRealTimeData hsStockRealTimeData) {
        this.hsStockRealTimeData = hsStockRealTimeData;
    }

    public void setHsStockRealTimeOther(YRStockRealTimeOther hsStockRealTimeOther) {
        this.hsStockRealTimeOther = hsStockRealTimeOther;
    }

    public void setVersion(short version) {
        this.version = version;
    }

    public void setmSize(short mSize) {
        this.mSize = mSize;
    }

    public YRStockRealTimeExt(byte[] values, int index) {
        super();
        this.mSize = ByteArrayUtil.byteArrayToShort(values, index);
        index += 2;
        this.version = ByteArrayUtil.byteArrayToShort(values, index);
        index += 2;
        // index must move forward by the stock block's size before the second block is read from
        // it.
        this.hsStockRealTimeData = new YRStockRealTimeData(values, index);
        index += this.hsStockRealTimeData.getLength();
        this.hsStockRealTimeOther = new YRStockRealTimeOther(values, index);
        index += this.hsStockRealTimeData.getLength();
    }
}
