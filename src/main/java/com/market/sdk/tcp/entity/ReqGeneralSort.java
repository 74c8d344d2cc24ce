/*
 * Serializes a general sort request as four consecutive 2-byte fields: market type, count, sort
 * condition and start position. The class has setters only, and each toByteArray call copies the
 * current values into a fresh 8-byte array.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 请求通用排序
 */
public class ReqGeneralSort implements IQuoteRequest {

    public static final int LENGTH = 8;
    private int mMarketType;    // 市场类型，按2字节发送
    private short mCount;       // 请求数量
    private short mSortType;    // 排序条件
    private short mBegin;       // 请求开始

    public void setReqMarketType(int marketType) {
        this.mMarketType = marketType;
    }

    public void setReqCount(short count) {
        this.mCount = count;
    }

    public void setReqSortType(short sortType) {
        this.mSortType = sortType;
    }

    public void setReqBegin(short begin) {
        this.mBegin = begin;
    }

    @Override
    public byte[] toByteArray() {
        byte[] b = new byte[getLength()];
        // The int market type is narrowed to short, keeping only its low 16 bits: 0x12345 is sent
        // as 0x2345.
        System.arraycopy(ByteArrayUtil.shortToByteArray((short) mMarketType), 0, b, 0, 2);
        System.arraycopy(ByteArrayUtil.shortToByteArray(mCount), 0, b, 2, 2);
        System.arraycopy(ByteArrayUtil.shortToByteArray(mSortType), 0, b, 4, 2);
        System.arraycopy(ByteArrayUtil.shortToByteArray(mBegin), 0, b, 6, 2);
        return b;
    }

    @Override
    public void check() throws Exception {

    }

    @Override
    public int getLength() {
        return LENGTH;
    }
}
