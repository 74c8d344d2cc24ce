/*
 * Serializes a data range request as two 4-byte fields, with beginPos at offset 0 and endPos at
 * offset 4, for a total of LENGTH = 8 bytes.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 请求数据范围
 */
public class ReqDataRange implements IQuoteRequest {
    public static final int LENGTH = 8;
    private long beginPos; //定长4
    private long endPos; //定长4


    public long getBeginPos() {
        return beginPos;
    }

    public void setBeginPos(long beginPos) {
        this.beginPos = beginPos;
    }

    public long getEndPos() {
        return endPos;
    }

    public void setEndPos(long endPos) {
        this.endPos = endPos;
    }

    /**
     * An int argument selects this overload, which widens the value into the same long field that
     * the long overload sets.
     */
    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

    @Override
    public byte[] toByteArray() {
        byte b[] = new byte[getLength()];
        // Each long contributes only the first four bytes of its encoding.
        System.arraycopy(ByteArrayUtil.longToByteArray(beginPos), 0, b, 0, 4);
        System.arraycopy(ByteArrayUtil.longToByteArray(endPos), 0, b, 4, 4);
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
