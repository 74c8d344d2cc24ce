/*
 * Decodes a small block of trade figures whose width depends on the protocol type held in the
 * shared DtkConfig instance. When that type is 64, the current, outside and inside values are read
 * as 8-byte longs. Otherwise they are 4-byte ints, so the block is 36 or 24 bytes long. getLength
 * reads the same setting, so callers stepping through consecutive blocks get the right stride only
 * if the protocol type does not change between parsing and measuring.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.use.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class StockOtherData
{
    /**
     * 24 is 2 + 2 for time and second, 3 × 4 for the three counters, and 4 + 4 for the two
     * trailing ints. LENGTH_INT64 widens the three counters to 8 bytes each, giving 36.
     */
    public static final int LENGTH = 24;
    public static final int LENGTH_INT64 = 36;
    private int time;
    private short second;
    private long current;
    private long outside;
    private long inside;
    private byte tradeState;
    private int data1;
    private int data2;

    public static int getLength()
    {
        return DtkConfig.getInstance().getProtocolType() == 64 ? LENGTH_INT64 : LENGTH;
    }

    public long getCurrent()
    {
        return current;
    }

    public int getData1()
    {
        return data1;
    }

    public int getData2()
    {
        return data2;
    }

    public long getInside()
    {
        return inside;
    }

    public long getOutside()
    {
        return outside;
    }

    public short getSecond()
    {
        return second;
    }

    public int getTime()
    {
        return time;
    }

    public byte getTradeState()
    {
        return tradeState;
    }

    public void setCurrent(int current)
    {
        this.current = current;
    }

    public void setData1(int data1)
    {
        this.data1 = data1;
    }

    public void setData2(int data2)
    {
        this.data2 = data2;
    }

    public StockOtherData()
    {
    }

    public void setInside(int inside)
    {
        this.inside = inside;
    }

    public void setOutside(int outside)
    {
        this.outside = outside;
    }

    public void setSecond(short second)
    {
        this.second = second;
    }

    public void setTime(int time)
    {
        this.time = time;
    }

    public void setTradeState(byte tradeState)
    {
        this.tradeState = tradeState;
    }

    public StockOtherData(byte[] byteValue)
    {
        this(byteValue, 0);
    }

    public StockOtherData(byte[] byteValue, int offset)
    {
        try
        {
            if (byteValue.length < offset + LENGTH)
                throw new Exception("Can't Construct StockOtherData Object");
            // time is read from a 2-byte short and widened into the int field, so it only holds
            // short-sized values.
            time = (ByteArrayUtil.byteArrayToShort(byteValue, offset));
            offset += 2;
            second = (ByteArrayUtil.byteArrayToShort(byteValue, offset));
            offset += 2;

            // The protocol type is looked up again for each of the three counters. All three
            // lookups must agree, or the later offsets will not line up.
            if (DtkConfig.getInstance().getProtocolType() == 64)
            {
                current = ByteArrayTool.byteArrayToLong(byteValue, offset);
                offset += 8;
            }
            else
            {
                current = ByteArrayUtil.byteArrayToInt(byteValue, offset);
                offset += 4;
            }

            if (DtkConfig.getInstance().getProtocolType() == 64)
            {
                outside = ByteArrayTool.byteArrayToLong(byteValue, offset);
                offset += 8;
            }
            else
            {
                outside = ByteArrayUtil.byteArrayToInt(byteValue, offset);
                offset += 4;
            }

            if (DtkConfig.getInstance().getProtocolType() == 64)
            {
                inside = ByteArrayTool.byteArrayToLong(byteValue, offset);
                offset += 8;
            }
            else
            {
                inside = ByteArrayUtil.byteArrayToInt(byteValue, offset);
                offset += 4;
            }

            tradeState = byteValue[offset];
            data1 = ByteArrayUtil.byteArrayToInt(byteValue, offset);
            offset += 4;
            data2 = ByteArrayUtil.byteArrayToInt(byteValue, offset);
        }
        catch (Throwable e)
        {
            // Passes the short-input Exception, or any parsing failure, to the caller unchanged,
            // even though the constructor declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    // rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
