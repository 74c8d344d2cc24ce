/*
 * Decodes the header of a history-trend block: date, previous close, a real-time quote block whose
 * size depends on the configured protocol type, and the count of trend points. The two-argument
 * constructor steps over the real-time block. The constructor taking a DataHead decodes it through
 * AbstractRealTimeData.createEntity using the header's private key. getLength() reports the full
 * header size for the current protocol so callers can find what follows.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.pojo.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class StockHistoryTrendHead {
    /**
     * Bytes outside the real-time block: 4 for date, 4 for previous close, 2 for the point count
     * and 2 for alignment.
     */
    public static final int LENGTH = 12;

    private int date;

    private int prevClose;

    /**
     * Never read from the buffer; it only accounts for 2 of the 12 bytes in LENGTH.
     */
    private short alignment;

    private AbstractRealTimeData realTime;

    /**
     * 分时元素值的个数
     */
    private short size;

    public StockHistoryTrendHead(byte[] bytes) throws Exception {
        this(bytes, 0);
    }

    public StockHistoryTrendHead(byte[] bytes, int offset) throws Exception {
        this.date = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 4;
        this.prevClose = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 4;
        // Protocol type 64 means a 160-byte real-time block, anything else 112. The point count is
        // read right after it, at 8 + 160 or 8 + 112 bytes from the start.
        int realTimeSize = DtkConfig.getInstance().getProtocolType() == 64 ? 160 : 112;
        offset += realTimeSize;
        this.size = ByteArrayUtil.byteArrayToShort(bytes, offset);
    }

    public StockHistoryTrendHead(DataHead head, byte[] bytes, int offset) throws Exception {
        this.date = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 4;
        this.prevClose = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 4;
        // Only this constructor fills realTime; after the other constructors getStockRealTime()
        // returns null.
        realTime = AbstractRealTimeData.createEntity(head.getPrivateKey(), bytes, offset);
        int realTimeSize = DtkConfig.getInstance().getProtocolType() == 64 ? 160 : 112;
        offset += realTimeSize;
        this.size = ByteArrayUtil.byteArrayToShort(bytes, offset);
    }

    public long getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public long getPrevClose() {
        return prevClose;
    }

    public void setPrevClose(int prevClose) {
        this.prevClose = prevClose;
    }

    public short getSize() {
        return size;
    }

    public void setSize(short size) {
        this.size = size;
    }

    public AbstractRealTimeData getStockRealTime() {
        return realTime;
    }

    public static int getLength() {
        // For protocol 64 this is 12 + 160 = 172 bytes, otherwise 12 + 112 = 124.
        return DtkConfig.getInstance().getProtocolType() == 64 ? LENGTH + 160 : LENGTH + 112;
    }
}
