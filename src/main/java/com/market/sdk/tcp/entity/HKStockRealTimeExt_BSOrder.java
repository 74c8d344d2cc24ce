/*
 * Decodes a 40-byte block of ten 4-byte counts and stores each as a Long. The first five are for
 * buy levels 6 to 10, and the next five for sell levels 6 to 10.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

/**
 * 港股实时行情扩展数据中的买卖6-10档委托量
 */
public class HKStockRealTimeExt_BSOrder {
    private Long[] buyCount = new Long[5];
    private Long[] sellCount = new Long[5];

    public static final int LENGTH = 40;//5*4=20 (买卖各20字节)

    public HKStockRealTimeExt_BSOrder(byte[] stream) throws Exception {
        this(stream, 0);
    }

    public HKStockRealTimeExt_BSOrder(byte[] stream, int index) throws Exception {
        // Throws if fewer than 40 bytes remain after index, which keeps both loops inside the
        // array.
        if (stream.length < index + LENGTH) {
            throw new Exception("Can't Constructs HKBSOrder Object");
        }

        for (int i = 0; i < 5; i++) {//后5档：买档  5*4 = 20个字节
            buyCount[i] = ByteArrayTool.byteArrayToInt_unsigned(stream, index);
            index += 4;
        }
        for (int i = 0; i < 5; i++) {//后5档：卖档   20个字节
            sellCount[i] = ByteArrayTool.byteArrayToInt_unsigned(stream, index);
            index += 4;
        }
    }

    /**
     * Returns the internal array itself, so changes made by the caller alter this object.
     */
    public Long[] getBuyCount6To10() {
        return buyCount;
    }

    public Long[] getSellCount6To10() {
        return sellCount;
    }

    public int getLength() {
        return LENGTH;
    }

}
