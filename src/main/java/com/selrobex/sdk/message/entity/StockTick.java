/*
 * Decodes one tick record: time, side flag, second, trade price, volume, best buy and sell prices,
 * and a further int. Only the volume switches between 4 and 8 bytes, following the protocol type
 * in DtkConfig. getLength therefore returns 24 or 28 and must be called under the same setting
 * that was used for parsing.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.use.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class StockTick
{
    /**
     * 24 is 2 for time, 1 for side, 1 for second, then 4 each for price, volume, buy price, sell
     * price and chicang. An 8-byte volume makes it 28.
     */
    public static final int LENGTH = 24;
    public static final int LENGTH_INT64 = 28;
    private short time;
    private byte buyOrSell;
    private byte second;
    private long price;
    private long volume;
    private long buyPrice;
    private long sellPrice;
    private long chicang;

    public static int getLength()
    {
        return DtkConfig.getInstance().getProtocolType() == 64 ? LENGTH_INT64 : LENGTH;
    }

    public byte getBuyOrSell()
    {
        return buyOrSell;
    }

    public long getBuyPrice()
    {
        return buyPrice;
    }

    public long getChicang()
    {
        return chicang;
    }

    public long getPrice()
    {
        return price;
    }

    public byte getSecond()
    {
        return second;
    }

    public long getSellPrice()
    {
        return sellPrice;
    }

    public short getTime()
    {
        return time;
    }

    public long getVolume()
    {
        return volume;
    }

    public StockTick(byte[] byteValue)
    {
        this(byteValue, 0);
    }

    public void setBuyPrice(long buyPrice)
    {
        this.buyPrice = buyPrice;
    }

    public void setChicang(long chicang)
    {
        this.chicang = chicang;
    }

    public void setPrice(long price)
    {
        this.price = price;
    }

    public void setSecond(byte second)
    {
        this.second = second;
    }

    public void setSellPrice(long sellPrice)
    {
        this.sellPrice = sellPrice;
    }

    public void setTime(short time)
    {
        this.time = time;
    }

    public void setVolume(long volume)
    {
        this.volume = volume;
    }

    /**
     * No bounds check is made, so the buffer must hold getLength bytes starting at offset.
     */
    public StockTick(byte[] byteValue, int offset)
    {
        time = (ByteArrayUtil.byteArrayToShort(byteValue, offset));
        offset += 2;
        buyOrSell = (byteValue[offset++]);
        second = (byteValue[offset++]);
        price = (ByteArrayUtil.byteArrayToInt(byteValue, offset));
        offset += 4;
        if (DtkConfig.getInstance().getProtocolType() == 64)
        {
            volume = ByteArrayTool.byteArrayToLong(byteValue, offset);
            offset += 8;
        }
        else
        {
            volume = ByteArrayUtil.byteArrayToInt(byteValue, offset);
            offset += 4;
        }
        buyPrice = (ByteArrayUtil.byteArrayToInt(byteValue, offset));
        offset += 4;
        sellPrice = (ByteArrayUtil.byteArrayToInt(byteValue, offset));
        offset += 4;
        // The side byte read from the data is overwritten with 1 when the trade price is above the
        // sell price, for example price 1005 against sellPrice 1000. Otherwise the value read is
        // kept.
        if (price > sellPrice)
            buyOrSell = 1;
        chicang = (ByteArrayUtil.byteArrayToInt(byteValue, offset));
        offset += 4;
    }
}
