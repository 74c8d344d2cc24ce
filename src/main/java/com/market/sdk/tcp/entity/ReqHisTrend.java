/*
 * Serializes a historical intraday trend request: the security's code info at offset 0, then a
 * 4-byte date always placed at offset 8, in a fixed 16-byte buffer.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 历史分时行情
 */
public class ReqHisTrend implements IQuoteRequest {

    public static final int LENGTH = 16;

    private long date;
    private CodeInfo codeInfo;

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public byte[] toByteArray() {
        byte b[] = new byte[getLength()];
        // codeInfo must be set before this call, because it is dereferenced without a null test.
        System.arraycopy(codeInfo.toByteArray(), 0, b, 0, codeInfo.getLength());
        System.arraycopy(ByteArrayUtil.longToByteArray(date), 0, b, 8, 4);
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
