/*
 * Serializes a tick traversal request as the security's code info followed directly by a 2-byte
 * count, in a fixed 12-byte buffer.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 遍历数据包
 *
 */
public class ReqLimitTick implements IQuoteRequest {
    public static final int LENGTH = 12;

    private CodeInfo codeInfo;
    private short count;  /* 请求数量 */

    @Override
    public byte[] toByteArray() {
        byte b[] = new byte[getLength()];
        int index = 0;
        // codeInfo must be set before serializing; the count is written right after however many
        // bytes the code info reports.
        System.arraycopy(codeInfo.toByteArray(), 0, b, index, codeInfo.getLength());
        index += codeInfo.getLength();
        System.arraycopy(ByteArrayUtil.shortToByteArray(count), 0, b, index, 2);
        return b;
    }

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public int getCount() {
        return count;
    }

    /**
     * The int is narrowed to short, so 70000 is stored as 70000 - 65536 = 4464, and getCount
     * returns that stored value widened back to int.
     */
    public void setCount(int count) {
        this.count = (short) count;
    }

    @Override
    public void check() throws Exception {

    }

    @Override
    public int getLength() {
        return LENGTH;
    }
}
