/*
 * Holds one ex-rights/ex-dividend record as a fixed 20-byte block: a 4-byte int date followed by
 * four 4-byte floats for bonus-share ratio, rights-issue ratio, rights-issue price and cash
 * dividend. The constructor decodes the block at a given offset. toByteArray encodes the fields
 * back in the same order and at the same positions, so both directions and getLength share the
 * LENGTH constant.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 除权除息行情
 */
public class XRItem implements IQuoteRequest {
    /**
     * Fixed record size: one int plus four floats, 4 bytes each.
     */
    public static final int LENGTH=20;
    /**
     * 除权除息日
     */
    private int time;

    /**
     * 送股比例
     */
    private float giveStockRate;

    /**
     * 配股比例
     */
    private float allotmentStockRate;

    /**
     * 配股价
     */
    private float allotmentStockPrice;

    /**
     * 现金分红
     */
    private float cashBonus;


    /**
     * len is the byte offset of the record, not a length; the record needs 20 bytes from there,
     * and nothing here checks that they exist.
     */
    public XRItem(byte[] bytes,int len) {
        time=ByteArrayUtil.byteArrayToInt(bytes,len);
        len+=4;
        giveStockRate=ByteArrayUtil.byteArrayToFloat(bytes,len);
        len+=4;
        allotmentStockRate=ByteArrayUtil.byteArrayToFloat(bytes,len);
        len+=4;
        allotmentStockPrice=ByteArrayUtil.byteArrayToFloat(bytes,len);
        len+=4;
        cashBonus=ByteArrayUtil.byteArrayToFloat(bytes,len);
    }

    @Override
    public int getLength(){return LENGTH;}


    /*补充一些方便处理的方法*/
    public long getTimes(){
        return time;
    }

    public float getAllotmentStockPrice() {
        return allotmentStockPrice;
    }

    public float getAllotmentStockRate() {
        return allotmentStockRate;
    }

    public float getCashBonus() {
        return cashBonus;
    }

    public float getGiveStockRate() {
        return giveStockRate;
    }

    public int getTime() {
        return time;
    }

    public void setAllotmentStockPrice(float allotmentStockPrice) {
        this.allotmentStockPrice = allotmentStockPrice;
    }

    public void setAllotmentStockRate(float allotmentStockRate) {
        this.allotmentStockRate = allotmentStockRate;
    }

    public void setCashBonus(float cashBonus) {
        this.cashBonus = cashBonus;
    }

    public void setGiveStockRate(float giveStockRate) {
        this.giveStockRate = giveStockRate;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public void check() {

    }

    @Override
    public byte[] toByteArray() {
        // Offsets 0, 4, 8, 12 and 16 follow the order in which the constructor reads the fields.
        byte[] bytes = new byte[LENGTH];
        System.arraycopy(ByteArrayUtil.intToByteArray(time), 0, bytes, 0, 4);
        System.arraycopy(ByteArrayUtil.floatToByteArray(giveStockRate), 0, bytes, 4, 4);
        System.arraycopy(ByteArrayUtil.floatToByteArray(allotmentStockRate), 0, bytes, 8, 4);
        System.arraycopy(ByteArrayUtil.floatToByteArray(allotmentStockPrice), 0, bytes, 12, 4);
        System.arraycopy(ByteArrayUtil.floatToByteArray(cashBonus), 0, bytes, 16, 4);
        return bytes;
    }
}
