/*
 * Decodes a fixed 20-byte record made of five consecutive 4-byte integers: a stop flag followed by
 * four reserved values.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 后台股票实时数据
 *
 */
public class YRStockAfterRealTimeExtOther {
    private int mStopFlag;
    private int mReserved1;
    private int mReserved2;
    private int mReserved3;
    private int mReserved4;
    private byte[] value;

    /**
     * This is the fixed size of the record, one 4 for each int that the byte-array constructor
     * reads. A caller can skip past the record by this amount.
     */
    public int getLength() {
        return 4 + 4 + 4 + 4 + 4;
    }

    public YRStockAfterRealTimeExtOther() {
        super();
    }

    public YRStockAfterRealTimeExtOther(byte[] values, int index) {
        mStopFlag = ByteArrayUtil.byteArrayToInt(values, index);
        index += 4;
        mReserved1 = ByteArrayUtil.byteArrayToInt(values, index);
        index += 4;
        mReserved2 = ByteArrayUtil.byteArrayToInt(values, index);
        index += 4;
        mReserved3 = ByteArrayUtil.byteArrayToInt(values, index);
        index += 4;
        mReserved4 = ByteArrayUtil.byteArrayToInt(values, index);
    }

   
}
