/*
 * Decodes one daily bar (date, open, high, low, close, volume, turnover) from a byte array and
 * exposes it through getters, with date helpers that split the stored date number into calendar
 * fields. Two binary layouts are parsed. The three-argument constructor reads a fixed record whose
 * size getLength() reports, ending with a national-debt ratio. The four-argument constructor first
 * reads a 4-byte size, then the same price fields with volume before turnover, and, when isKsh is
 * set, two 8-byte ATP fields. The bigTag flag given at construction widens volume and turnover
 * from 4 to 8 bytes in both layouts.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class StockCompDayDataEx {
    /**
     * Set by the constructor; it decides whether volume and turnover take 4 or 8 bytes in the
     * buffer, and so whether getLength() reports 32 or 40.
     */
    private boolean bigTag = false;// 是否是int64协议，如果是，他需要兼容开高收低

    /**
     * Raw date number. Values below 100000000 are read as YYYYMMDD digits; larger ones have
     * 19900000 added and are then read as YYYYMMDDHHmm digits by the date helpers.
     */
    private long date;

    private long openPrice;
    private long maxPrice;
    private long minPrice;
    private long closePrice;
    /**
     * Held as a Number so either an int or a long read fits. It is null until a parsing
     * constructor or setTotal fills it, and getTotal() needs it non-null.
     */
    private Number total;// 总手
    /**
     * Same rules as total: null until parsed or set, and required by getMoney() and
     * getMoneyValue().
     */
    private Number money;// 金额
    /**
     * Filled only by the three-argument constructor; stays 0 otherwise.
     */
    private int nationalDebtRatio;
    /**
     * ATP成交量与ATP成交额
     */
    private Number mATPTotal;
    /**
     * Both ATP fields are filled only by the four-argument constructor when isKsh is true, or by
     * their setters. Otherwise they are null, and the getters turn null into 0.
     */
    private Number mATPMoney;

    public Long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * 获取四位年份+两位月份+两位日期
     *
     * @return 四位年份+两位月份+两位日期格式的时间
     */
    public int getDate_YYYYMMDD() {
        // 100000000 is the first 9-digit value, so any 8-digit YYYYMMDD number is returned
        // unchanged. A longer value is shifted by 19900000 and divided by 10000, which drops its
        // last four (hour and minute) digits.
        if (date < 100000000) { // 判断是int32的还是int64的

            return (int) date;
        }
        return (int) ((date + 19900000) / 10000);
    }

    /**
     * 获取年份：4位
     *
     * @return
     */
    public int getDateOfYear() {
        // In the 8-digit form, dividing by 10000 keeps the first four digits. In the long form,
        // dividing the shifted value by 100000000 drops the eight trailing MMDDHHmm digits.
        if (date < 100000000) {// 返回int32的协议数据
            return (int) (date / 10000);
        }
        // 默认返回int64的协议数据
        return (int) ((date + 19900000) / 100000000);
    }

    /**
     * 获取月份： 1月=01，12月=12
     *
     * @return
     */
    public int getDateOfMonth() {
        // Month is the digit pair after the year. With v = date + 19900000, it is (date % 10000) /
        // 100 in the short form and (v % 100000000) / 1000000 in the long form.
        if (date < 100000000) {// 返回int32的协议数据
            return (int) ((date % 10000) / 100);
        }
        // 默认返回int64的协议数据
        return (int) (((date + 19900000) % 100000000) / 1000000);
    }

    /**
     * 获取日期： 1日=01，31日=31
     *
     * @return
     */
    public int getDateOfDay() {
        // Day is the last two digits in the short form. In the long form it is the pair just above
        // the HHmm digits.
        if (date < 100000000) {// 返回int32的协议数据
            return (int) (date % 100);
        }
        // 默认返回int64的协议数据
        return (int) (((date + 19900000) % 1000000) / 10000);
    }

    /**
     * 获取小时7 ： 1时=01，23时=23
     *
     * @return
     */
    public int getDateOfHour() {
        // The 8-digit form carries no time of day, so hour and minute are 0 for it.
        if (date < 100000000) {// 返回int32的协议数据
            return 0;
        }
        return (int) (((date + 19900000) % 10000) / 100);
    }

    /**
     * Minute is the last two digits of the shifted long-form value, or 0 for the 8-digit form.
     */
    public int getDateOfminute() {
        if (date < 100000000) {// 返回int32的协议数据
            return 0;
        }
        // 默认返回int64的协议数据
        return (int) ((date + 19900000) % 100);
    }

    public long getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(long openPrice) {
        this.openPrice = openPrice;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(long minPrice) {
        this.minPrice = minPrice;
    }

    public long getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(long closePrice) {
        this.closePrice = closePrice;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    /**
     * Needs money to be set, which holds after either parsing constructor or setMoney. For
     * example, a stored 25 yields 25000, while getMoneyValue() returns 25.
     */
    public long getMoney() {
        return this.money.longValue() * 1000; // 单位为千，这里要乘以1000
    }

    /**
     * 这是直接的value值，不是公式计算后的值
     *
     * @return
     */
    public long getMoneyValue() {
        return this.money.longValue();
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Needs total to be set by a parsing constructor or setTotal before it is called.
     */
    public long getTotal() {
        return this.total.longValue();
    }

    public int getNationalDebtRatio() {
        return nationalDebtRatio;
    }

    public void setBigTag(boolean bigTag) {
        this.bigTag = bigTag;
    }

    public boolean isBigTag() {
        return this.bigTag;
    }

    /**
     * Leaves total and money null, so setTotal and setMoney must run before their getters.
     */
    public StockCompDayDataEx() {
        super();
    }

    /**
     * Parses the fixed three-argument layout at offset 0 with 4-byte volume and turnover.
     */
    public StockCompDayDataEx(byte[] b) throws Exception {
        this(b, 0, false);
    }

    public StockCompDayDataEx(byte[] b, boolean bigTag) throws Exception {
        this(b, 0, bigTag);
    }

    /**
     * Returns 0 rather than failing when no ATP volume was parsed or set.
     */
    public long getATPTotal() {
        boolean isAtp = false;
        if (mATPTotal != null) {
            isAtp = true;
        }
        if (isAtp) {
            return mATPTotal.longValue();
        }
        return 0;
    }

    public void setmATPTotal(Number mATPTotal) {
        this.mATPTotal = mATPTotal;
    }

    public long getATPMoney() {
        boolean isAtp = false;
        if (mATPMoney != null) {
            isAtp = true;
        }
        if (isAtp) {
            return mATPMoney.longValue();
        }
        return 0;
    }

    public void setmATPMoney(Number mATPMoney) {
        this.mATPMoney = mATPMoney;
    }

    /**
     * 获取属性数据的总字节数
     *
     * @return
     */
    public int getLength() {
        // Size of the three-argument layout: 5×4 bytes of date and prices, volume and turnover at
        // 4 or 8 bytes each, plus the 4-byte ratio. That gives 20+8+4 = 32 or 20+16+4 = 40. The
        // isKsh case reports 76.
        if (isKsh) {
            return 76;
        } else {
            return bigTag ? 40 : 32;
        }
    }

    /**
     * Set only by the four-argument constructor; it adds the ATP fields to the parse and switches
     * getLength() to 76.
     */
    private boolean isKsh = false;
    /**
     * Unsigned 4-byte size read at the start of the four-argument layout.
     */
    private long mSize;

    /**
     * Reads the size-prefixed layout in this order: 4-byte size, date, four prices, volume,
     * turnover, then (when isKsh) ATP volume and ATP turnover as 8 bytes each. With bigTag and
     * isKsh the fields span 4+20+16+16 = 56 bytes.
     */
    public StockCompDayDataEx(byte[] bytes, int off, boolean bigTag, boolean isKsh) throws Exception {
        this.isKsh = isKsh;
        int offset = off;
        mSize = ByteArrayTool.byteArrayToInt_unsigned(bytes, offset);
        // Rejects the buffer when fewer than mSize bytes remain from the start offset.
        if (bytes.length < offset + mSize) {
            throw new Exception("Can't Constructs StockCompDayDataEx Object");
        }
        offset += 4;
        this.bigTag = bigTag;
        this.date = ByteArrayTool.byteArrayToInt_unsigned(bytes, offset);
        offset += 4;
        this.openPrice = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 4;
        this.maxPrice = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 4;
        this.minPrice = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 4;
        this.closePrice = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 4;
        // In this layout volume comes before turnover, the reverse of the three-argument
        // constructor.
        if (bigTag) {
            this.total = ByteArrayTool.byteArrayToLong(bytes, offset);
            offset += 8;
        } else {
            this.total = ByteArrayUtil.byteArrayToInt(bytes, offset);
            offset += 4;
        }
        if (bigTag) {
            this.money = ByteArrayTool.byteArrayToLong(bytes, offset);
            offset += 8;
        } else {
            this.money = ByteArrayUtil.byteArrayToInt(bytes, offset);
            offset += 4;
        }
        if (isKsh) {
            this.mATPTotal = ByteArrayTool.byteArrayToLong(bytes, offset);
            offset += 8;
            this.mATPMoney = ByteArrayTool.byteArrayToLong(bytes, offset);
        }
    }

    /**
     * Reads the fixed layout: date, four prices, turnover, volume, then the 4-byte ratio.
     */
    public StockCompDayDataEx(byte[] bytes, int offset, boolean bigTag) throws Exception {
        this.bigTag = bigTag;
        // isKsh is still false here, so getLength() yields 32 or 40 from bigTag alone; bigTag must
        // be assigned before this check.
        if (bytes.length < getLength() + offset) {
            throw new Exception("Can't Constructs StockCompDayDataEx Object");
        }

        this.bigTag = bigTag;

        this.date = ByteArrayTool.byteArrayToInt_unsigned(bytes, offset);
        offset += 4;
        this.openPrice = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 4;
        this.maxPrice = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 4;
        this.minPrice = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 4;
        this.closePrice = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 4;
        if (bigTag) {
            this.money = ByteArrayTool.byteArrayToLong(bytes, offset);
            offset += 8;
        } else {
            this.money = ByteArrayUtil.byteArrayToInt(bytes, offset);
            offset += 4;
        }
        if (bigTag) {
            this.total = ByteArrayTool.byteArrayToLong(bytes, offset);
            offset += 8;
        } else {
            this.total = ByteArrayUtil.byteArrayToInt(bytes, offset);
            offset += 4;
        }
        // The ratio sits at byte 28 from the start offset, or at byte 36 with bigTag.
        this.nationalDebtRatio = ByteArrayUtil.byteArrayToInt(bytes, offset);
    }
}
