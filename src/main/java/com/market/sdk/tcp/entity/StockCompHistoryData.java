/*
 * Decodes a fixed 20-byte history record from a byte array and exposes it through getters and
 * setters. The record holds latest price, volume, average price, and buy and sell counts. The
 * static LENGTH and getLength() give callers the record size for stepping through consecutive
 * records.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

public class StockCompHistoryData {

    /**
     * Layout: 4-byte latest price, 4-byte unsigned volume, 4-byte float average, 4-byte buy count
     * and 4-byte sell count.
     */
    public static final int LENGTH = 20;

    private long newPrice;
    private long total;
    private float avgPrice;
    private long buyCount;
    private long sellCount;

    public StockCompHistoryData(byte[] bytes) throws Exception {
        this(bytes, 0);
    }

    public StockCompHistoryData(byte[] bytes, int offset) throws Exception {
        // All 20 bytes must lie inside the array before any field is read. For example, a 40-byte
        // array accepts offsets 0 through 20.
        if (bytes.length < offset + LENGTH) {
            throw new Exception("Can't Constructs StockCompHistoryData Object");
        }
        this.newPrice = ByteArrayTool.byteArrayToInt(bytes, offset);
        offset += 4;
        // Volume is read unsigned, so it stays non-negative in the long field; the price and
        // counts are read signed.
        this.total = ByteArrayTool.byteArrayToInt_unsigned(bytes, offset);
        offset += 4;
        this.avgPrice = ByteArrayTool.byteArrayToFloat(bytes, offset);
        offset += 4;
        // 买
        this.buyCount = ByteArrayTool.byteArrayToInt(bytes, offset);
        offset += 4;
        // 卖
        this.sellCount = ByteArrayTool.byteArrayToInt(bytes, offset);
    }

    public long getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(long newPrice) {
        this.newPrice = newPrice;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public float getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(float avgPrice) {
        this.avgPrice = avgPrice;
    }

    public long getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(long buyCount) {
        this.buyCount = buyCount;
    }

    public long getSellCount() {
        return sellCount;
    }

    public void setSellCount(long sellCount) {
        this.sellCount = sellCount;
    }

    public static int getLength() {
        return LENGTH;
    }
}
