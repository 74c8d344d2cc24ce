/*
 * Reads a 20-byte block: a reserved int, a stop flag int, and a 12-byte speed block parsed by
 * StockRealTimeExt_Other_Speed.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

public class StockRealTimeExt_Other
{
    public static final int STOCK_STATE_NORMAL = 0x00; // 普通状态
    public static final int STOCK_STATE_STOP_FOREVER = 0x01; // 长期停牌
    public static final int STOCK_STATE_STOP_TEMP = 0x02; // 临时停牌

    /**
     * 4 + 4 bytes for ext1 and stopFlag, plus the 12-byte speed block, makes 20. StockRealTimeExt
     * steps over this block by this constant.
     */
    public static final int LENGTH = 4 * 5;

    public long getExt1()
    {
        return ext1;
    }

    public long getStopFlag()
    {
        return stopFlag;
    }

    public StockRealTimeExt_Other_Speed getSpeed()
    {
        return speed;
    }

    private long ext1;// 保留
    private long stopFlag;// 停牌标识

    private StockRealTimeExt_Other_Speed speed;// 涨速

    public StockRealTimeExt_Other(byte[] byteValue)
    {
        this(byteValue, 0);

    }

    public StockRealTimeExt_Other(byte[] byteValue, int offset)
    {
        int index = offset;
        ext1 = (ByteArrayTool.byteArrayToInt(byteValue, index));
        index += 4;
        stopFlag = (ByteArrayTool.byteArrayToInt(byteValue, index));
        index += 4;
        // The speed block starts right after the two ints, at offset + 8.
        speed = new StockRealTimeExt_Other_Speed(byteValue, index);
        index += speed.getLength();
    }

    public int getLength()
    {
        return LENGTH;
    }
}
