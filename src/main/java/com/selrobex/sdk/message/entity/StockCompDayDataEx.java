/*
 * Decodes one day bar, or one timed bar, of prices from a byte buffer and exposes its date parts,
 * prices, volume and amount. There are two decoding layouts. The three-argument constructor reads
 * a fixed record of 32 or 40 bytes that ends in a ratio field. The four-argument constructor reads
 * a record that begins with its own size and, when isKsh is set, ends with two extra 8-byte
 * totals. In both layouts bigTag selects 4-byte or 8-byte width for the volume and amount fields,
 * and getLength reports the record size used to step to the next record. Every date accessor
 * splits the same date field, and the encoding is chosen by the field's magnitude.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class StockCompDayDataEx
{
    private long date;
    private long openPrice;
    private long maxPrice;
    private long minPrice;
    private long closePrice;
    /**
     * Held as a Number so the field can carry an int or a long, depending on bigTag. With the
     * no-argument constructor it stays null until setTotal is called, and getTotal throws a
     * NullPointerException before then.
     */
    private Number total;
    private Number money;
    private boolean bigTag = false;
    private long mSize;
    private boolean isKsh;
    /**
     * Filled only by the four-argument constructor when isKsh is true, or by the setter. Otherwise
     * it is null, and the ATP getters report 0.
     */
    private Number mATPTotal;
    private Number mATPMoney;

    public long getATPMoney()
    {
        return this.mATPMoney != null ? this.mATPMoney.longValue() : 0;
    }

    public long getATPTotal()
    {
        return this.mATPTotal != null ? this.mATPTotal.longValue() : 0;
    }

    public long getClosePrice()
    {
        return closePrice;
    }

    public Long getDate()
    {
        return date;
    }

    /**
     * Values below 100000000 are read as yyyyMMdd, so 20240315 gives day 15. A larger value such
     * as 2383251030 becomes 2403151030 after the offset, and (2403151030 % 1000000) / 10000 gives
     * 15.
     */
    public int getDateOfDay()
    {
        // yyyyMMdd
        if (date < 100000000L)
        {
            return (int) (date % 100L);
        }
        else
        {
            // yyMMddHHmm after adding the 19900000 offset
            return (int) (((date + 19900000L) % 1000000L) / 10000L);
        }
    }

    public int getDateOfHour()
    {
        // yyyyMMdd carries no time
        if (date < 100000000L)
        {
            return 0;
        }
        else
        {
            // With the same example 2403151030, % 10000 leaves 1030, and / 100 gives hour 10.
            return (int) (((date + 19900000L) % 10000L) / 100L);
        }
    }

    public int getDateOfMonth()
    {
        // yyyyMMdd
        if (date < 100000000L)
        {
            return (int) ((date % 10000L) / 100L);
        }
        else
        {
            // yyMMddHHmm after adding the 19900000 offset
            return (int) (((date + 19900000L) % 100000000L) / 1000000L);
        }
    }

    /**
     * In the long form the year has two digits: 2403151030 / 100000000 gives 24, while 20240315 /
     * 10000 gives 2024.
     */
    public int getDateOfYear()
    {
        // yyyyMMdd
        if (date < 100000000L)
        {
            return (int) (date / 10000L);
        }
        else
        {
            // yyMMddHHmm after adding the 19900000 offset
            return (int) ((date + 19900000L) / 100000000L);
        }
    }

    public int getDateOfminute()
    {
        // yyyyMMdd carries no time
        if (date < 100000000L)
        {
            return 0;
        }
        else
        {
            // The last two digits are the minute, for example 30 for 2403151030.
            return (int) ((date + 19900000L) % 100);
        }
    }

    /**
     * Both branches drop any time part. The long form yields the six-digit value 240315
     * (2403151030 / 10000), not an eight-digit one.
     */
    public int getDate_YYYYMMDD()
    {
        int temp = 0;
        if (date < 100000000L)
        {
            temp = ((int) date);
        }
        else
        {
            temp = (int) ((date + 19900000L) / 10000L);
        }
        return temp;
    }

    /**
     * For the size-prefixed layout this is the size read from the record itself. Otherwise it is
     * 20 bytes for the date and four prices, plus two fields of 4 or 8 bytes each (8 or 16 in
     * total), plus the 4-byte ratio: 32 or 40.
     */
    public int getLength()
    {
        if (isKsh)
        {
            return (int) mSize;
        }
        else
        {
            return bigTag ? 40 : 32;
        }
    }

    public long getMaxPrice()
    {
        return maxPrice;
    }

    public long getMinPrice()
    {
        return minPrice;
    }

    /**
     * Scales the stored amount by 1000, while getMoneyValue returns the unscaled value. Both throw
     * a NullPointerException if money was never set.
     */
    public long getMoney()
    {
        return money.longValue() * 1000;
    }

    public long getMoneyValue()
    {
        return money.longValue();
    }

    private int nationalDebtRatio;

    public int getNationalDebtRatio()
    {
        return nationalDebtRatio;
    }

    public long getOpenPrice()
    {
        return openPrice;
    }

    public boolean isBigTag()
    {
        return bigTag;
    }

    public StockCompDayDataEx()
    {
    }

    public StockCompDayDataEx(byte[] byteValue)
    {
        this(byteValue, 0, false);
    }

    public StockCompDayDataEx(byte[] byteValue, boolean bigTag)
    {
        this(byteValue, 0, bigTag);
    }

    public StockCompDayDataEx(byte[] byteValue, int offset, boolean bigTag, boolean isKsh)
    {
        try
        {
            this.isKsh = isKsh;
            // The first 4 bytes give the record size, measured from offset, and the bounds check
            // relies on this value before any field is read. With isKsh set, the same value is
            // what getLength returns.
            this.mSize = ByteArrayTool.byteArrayToInt_unsigned(byteValue, offset);
            if (byteValue.length < offset + mSize)
                throw new Exception("Can't Constructs StockCompDayDataEx Object");
            offset += 4;
            this.bigTag = bigTag;
            date = ByteArrayTool.byteArrayToInt_unsigned(byteValue, offset);
            offset += 4;
            openPrice = ByteArrayUtil.byteArrayToInt(byteValue, offset);
            offset += 4;
            maxPrice = ByteArrayUtil.byteArrayToInt(byteValue, offset);
            offset += 4;
            minPrice = ByteArrayUtil.byteArrayToInt(byteValue, offset);
            offset += 4;
            closePrice = (ByteArrayUtil.byteArrayToInt(byteValue, offset));
            offset += 4;

            // In this layout volume comes before amount. The three-argument constructor reads them
            // in the opposite order, so the two layouts cannot be swapped.
            if (bigTag)
            {
                total = ByteArrayTool.byteArrayToLong(byteValue, offset);
                offset += 8;
            }
            else
            {
                total = ByteArrayUtil.byteArrayToInt(byteValue, offset);
                offset += 4;
            }

            if (bigTag)
            {
                money = ByteArrayTool.byteArrayToLong(byteValue, offset);
                offset += 8;
            }
            else
            {
                money = ByteArrayUtil.byteArrayToInt(byteValue, offset);
                offset += 4;
            }
            if (isKsh)
            {
                // The ATP fields are 8 bytes wide whatever the value of bigTag.
                mATPTotal = ByteArrayTool.byteArrayToLong(byteValue, offset);
                offset += 8;

                mATPMoney = ByteArrayTool.byteArrayToLong(byteValue, offset);
            }
        }
        catch (Throwable e)
        {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends.
            // The original exception reaches the caller unwrapped, including the checked one
            // raised for short input.
            throw sneakyThrow(e);
        }
    }

    /**
     * @param bigTag 金额单位字段长度 8 时 long, 4 时 int
     */
    public StockCompDayDataEx(byte[] byteValue, int offset, boolean bigTag)
    {
        try
        {
            // bigTag must be set before the bounds check, because getLength derives the expected
            // 32 or 40 bytes from it.
            this.bigTag = bigTag;
            if (byteValue.length < getLength() + offset)
                throw new Exception("Can't Constructs StockCompDayDataEx Object");
            date = ByteArrayTool.byteArrayToInt_unsigned(byteValue, offset);
            offset += 4;
            openPrice = ByteArrayUtil.byteArrayToInt(byteValue, offset);
            offset += 4;
            maxPrice = ByteArrayUtil.byteArrayToInt(byteValue, offset);
            offset += 4;
            minPrice = ByteArrayUtil.byteArrayToInt(byteValue, offset);
            offset += 4;
            closePrice = (ByteArrayUtil.byteArrayToInt(byteValue, offset));
            offset += 4;

            if (bigTag)
            {
                money = ByteArrayTool.byteArrayToLong(byteValue, offset);
                offset += 8;
            }
            else
            {
                money = ByteArrayUtil.byteArrayToInt(byteValue, offset);
                offset += 4;
            }

            if (bigTag)
            {
                total = ByteArrayTool.byteArrayToLong(byteValue, offset);
                offset += 8;
            }
            else
            {
                total = ByteArrayUtil.byteArrayToInt(byteValue, offset);
                offset += 4;
            }
            // The trailing 4-byte field is read last, at 28 or 36 bytes from the start of the
            // record.
            nationalDebtRatio = ByteArrayUtil.byteArrayToInt(byteValue, offset);
        }
        catch (Throwable e)
        {
            throw sneakyThrow(e);
        }
    }

    public void setBigTag(boolean bigTag)
    {
        this.bigTag = bigTag;
    }

    public void setClosePrice(long closePrice)
    {
        this.closePrice = closePrice;
    }

    public void setDate(long date)
    {
        this.date = date;
    }

    public void setMaxPrice(long maxPrice)
    {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(long minePrice)
    {
        this.minPrice = minePrice;
    }

    public void setMoney(long money)
    {
        this.money = money;
    }

    public void setOpenPrice(long openPrice)
    {
        this.openPrice = openPrice;
    }

    public void setTotal(long total)
    {
        this.total = total;
    }

    public void setmATPMoney(Number mATPMoney)
    {
        this.mATPMoney = mATPMoney;
    }

    public void setmATPTotal(Number mATPTotal)
    {
        this.mATPTotal = mATPTotal;
    }

    public long getTotal()
    {
        return total.longValue();
    }

    // rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
