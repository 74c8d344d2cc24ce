/*
 * Decodes an index real-time quote from a byte block: inherited price, volume, turnover and
 * level-1 counts, plus rise and fall counts, trend values and constituent totals. The byte layout
 * depends on the protocol type in the DtkConfig singleton, which the constructor and getLength
 * each read separately. The setting must therefore stay the same between parsing a record and
 * asking its length. Under 0x40 volume and turnover are 8-byte values and the record is 88 bytes;
 * otherwise they take 4 bytes each and the record is 80.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.use.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 【Index】
 * 指数实时数据
 */
public class YRIndexRealTimeData extends AbstractRealTimeData {

    /**
     * Non-0x40 layout: 16 bytes of prices, 4 volume, 4 turnover, two shorts (4), three ints (12),
     * four shorts (8), five shorts (10), one short (2), one int (4), three ints (12) and hand (4),
     * 80 in all.
     */
    public static final int LENGTH = 80;
    public static final int LENGTH_INT64 = 88;

    private short riseCount;
    private short fallCount;
    private int totalStock;

    private short type;
    private short lead;
    private short riseTrend;
    private short fallTrend;

    /**
     * Read only to advance the offset; no getter exposes extraShorts or extraInts.
     */
    private short[] extraShorts = new short[5];
    private short totalStock2;
    private int adl;
    private int[] extraInts = new int[3];

    public YRIndexRealTimeData(byte[] bytes) {
        this(bytes, 0);
    }

    public int getAdl() {
        return adl;
    }

    /**
     * 获取跌股数
     */
    public short getFallCount() {
        return fallCount;
    }

    /**
     * 获取下跌趋势
     */
    public short getFallTrend() {
        return fallTrend;
    }

    /**
     * 获取领先指标
     */
    public short getLead() {
        return lead;
    }

    @Override
    public int getLength() {
        if (DtkConfig.getInstance().getProtocolType() == 0x40) {
            return LENGTH_INT64;
        }
        return LENGTH;
    }

    /**
     * 获取涨股数
     */
    public short getRiseCount() {
        return riseCount;
    }

    /**
     * 获取上涨趋势
     */
    public short getRiseTrend() {
        return riseTrend;
    }

    /**
     * 获取指数成份股总只数
     */
    public int getTotalStock() {
        return totalStock;
    }

    public short getTotalStock2() {
        return totalStock2;
    }

    /**
     * 获取领先数据类型
     */
    public short getType() {
        return type;
    }

    public YRIndexRealTimeData(byte[] bytes, int len) {
        try {
            // Requires at least 80 bytes from len; the Exception thrown here is rethrown unchanged
            // by sneakyThrow.
            if (bytes.length < len + LENGTH) {
                throw new Exception("Can't Constructs HSIndexRealTimeData Object");
            }
            open = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            maxPrice = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            minPrice = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            newPrice = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;

            if (DtkConfig.getInstance().getProtocolType() == 0x40) {
                // 0x40 widens volume and turnover to 8 bytes each, which is what makes
                // LENGTH_INT64 8 bytes larger than LENGTH.
                total = ByteArrayTool.byteArrayToLong(bytes, len);
                len += 8;
            } else {
                // Otherwise volume is an unsigned 32-bit value and turnover a 4-byte float.
                total = ByteArrayTool.byteArrayToInt_unsigned(bytes, len);
                len += 4;
            }

            if (DtkConfig.getInstance().getProtocolType() == 0x40) {
                totalAmount = ByteArrayTool.byteArrayToLong(bytes, len);
                len += 8;
            } else {
                totalAmount = ByteArrayUtil.byteArrayToFloat(bytes, len);
                len += 4;
            }

            riseCount = (ByteArrayUtil.byteArrayToShort(bytes, len));
            len += 2;
            fallCount = (ByteArrayUtil.byteArrayToShort(bytes, len));
            len += 2;
            totalStock = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            buyCount1 = (ByteArrayUtil.byteArrayToInt(bytes, len));
            len += 4;
            sellCount1 = (ByteArrayUtil.byteArrayToInt(bytes, len));
            len += 4;
            type = (ByteArrayUtil.byteArrayToShort(bytes, len));
            len += 2;
            lead = (ByteArrayUtil.byteArrayToShort(bytes, len));
            len += 2;
            riseTrend = (ByteArrayUtil.byteArrayToShort(bytes, len));
            len += 2;
            fallTrend = (ByteArrayUtil.byteArrayToShort(bytes, len));
            len += 2;
            // Five shorts, 10 bytes, stored in extraShorts so that totalStock2 lands at its
            // offset.
            for (int i = 0; i < 5; i++) {
                extraShorts[i] = (ByteArrayUtil.byteArrayToShort(bytes, len));
                len += 2;
            }
            totalStock2 = (ByteArrayUtil.byteArrayToShort(bytes, len));
            len += 2;
            adl = (ByteArrayUtil.byteArrayToInt(bytes, len));
            len += 4;
            for (int i = 0; i < 3; i++) {
                extraInts[i] = (ByteArrayUtil.byteArrayToInt(bytes, len));
                len += 4;
            }
            hand = ByteArrayUtil.byteArrayToInt(bytes, len);

        } catch (Throwable tr) {
            // sneakyThrow always throws; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(tr);
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
