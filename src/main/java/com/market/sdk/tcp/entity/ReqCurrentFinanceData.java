/*
 * Serializes a request for a stock's latest financial data as a single 4-byte field holding
 * lastDate.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 请求个股最新财务数据
 *
 */
public class ReqCurrentFinanceData implements IQuoteRequest {

    public static final int LENGTH = 4;

    private long lastDate;//last nDate

    @Override
    public byte[] toByteArray() {
        byte b[] = new byte[getLength()];
        // Only the first four bytes of longToByteArray's output are copied, so the long is
        // narrowed on the wire to the four bytes that LENGTH allows.
        System.arraycopy(ByteArrayUtil.longToByteArray(lastDate), 0, b, 0, 4);
        return b;
    }

    public long getLastDate() {
        return lastDate;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    @Override
    public void check() throws Exception {

    }

    @Override
    public int getLength() {
        return LENGTH;
    }
}
