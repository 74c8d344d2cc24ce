/*
 * Decodes a 28-byte block of seven consecutive 4-byte integers. The first six go into the
 * inherited open, maxPrice, minPrice, newPrice, buyPrice1 and sellPrice1 fields, and the last is
 * exposed by getRunOut.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

/***
 * 外汇实时数据
 *
 */
public class ForexRealTimeData extends AbstractRealTimeData {
    public static final int LENGTH = 28;

    public ForexRealTimeData(byte[] bytes){
        this(bytes, 0);
    }

    /***
     *
     * @param bytes 数据字节数组
     * @param index 实际内容起始索引
     */
    public ForexRealTimeData(byte[] bytes, int index){
        // No length check is made, so the caller must supply at least 28 bytes after index.
        open = ByteArrayUtil.byteArrayToInt(bytes, index);
        index += 4;
        maxPrice = ByteArrayUtil.byteArrayToInt(bytes, index);
        index += 4;
        minPrice = ByteArrayUtil.byteArrayToInt(bytes, index);
        index += 4;
        newPrice = ByteArrayUtil.byteArrayToInt(bytes, index);
        index += 4;
        buyPrice1 = ByteArrayUtil.byteArrayToInt(bytes, index);
        index += 4;
        sellPrice1 = ByteArrayUtil.byteArrayToInt(bytes, index);
        index += 4;
        mRunout = ByteArrayUtil.byteArrayToInt(bytes, index);
    }

    private int mRunout;

    public int getRunOut()
    {
        return mRunout;
    }

    @Override
    public int getLength() {
        return LENGTH;
    }
}
