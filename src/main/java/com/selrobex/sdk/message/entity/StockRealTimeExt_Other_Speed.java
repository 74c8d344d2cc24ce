/*
 * Reads a 12-byte block holding a float rise speed followed by two reserved ints widened to long.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

public class StockRealTimeExt_Other_Speed
{
    public static final int LENGTH = 4 * 3;

    public long getRes1()
    {
        return res1;
    }

    public long getRes2()
    {
        return res2;
    }

    public float getSpeedUp()
    {
        return speedUp;
    }

    private float speedUp;
    private long res1;
    private long res2;

    public StockRealTimeExt_Other_Speed(byte[] byteValue)
    {
        this(byteValue, 0);

    }

    public StockRealTimeExt_Other_Speed(byte[] byteValue, int offset)
    {

        int index = offset;
        // The float comes first, so res1 starts at offset + 4 and res2 at offset + 8.
        speedUp = (ByteArrayTool.byteArrayToFloat(byteValue, index));
        index += 4;
        res1 = (ByteArrayTool.byteArrayToInt(byteValue, index));
        index += 4;
        res2 = (ByteArrayTool.byteArrayToInt(byteValue, index));
        index += 4;
    }

    public int getLength()
    {
        return LENGTH;
    }
}
