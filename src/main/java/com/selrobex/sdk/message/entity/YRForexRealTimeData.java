/*
 * Decodes a 28-byte foreign-exchange quote as seven consecutive 4-byte ints: open, high, low,
 * latest, bid and ask go into the inherited fields, and one more int is kept in mRunout.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

public class YRForexRealTimeData extends AbstractRealTimeData {

    /**
     * 外汇
     */
    public static final int LENGTH = 28;

    private int mRunout;

    public int getRunOut() {
        return mRunout;
    }

    public YRForexRealTimeData(byte[] bytes) {
        this(bytes, 0);
    }

    /**
     * len is the starting byte offset; no size check is made before the seven reads.
     */
    public YRForexRealTimeData(byte[] bytes, int len) {
        open = ByteArrayUtil.byteArrayToInt(bytes, len);
        len += 4;
        maxPrice = ByteArrayUtil.byteArrayToInt(bytes, len);
        len += 4;
        minPrice = ByteArrayUtil.byteArrayToInt(bytes, len);
        len += 4;
        newPrice = ByteArrayUtil.byteArrayToInt(bytes, len);
        len += 4;
        buyPrice1 = ByteArrayUtil.byteArrayToInt(bytes, len);
        len += 4;
        sellPrice1 = ByteArrayUtil.byteArrayToInt(bytes, len);
        len += 4;
        mRunout = ByteArrayUtil.byteArrayToInt(bytes, len);
    }

    @Override
    public int getLength() {
        return LENGTH;
    }

}
