/*
 * Decodes a stock real-time record from a byte array: the open, maxPrice, minPrice and newPrice
 * values, total, totalAmount, five buy levels and five sell levels, then hand and nationDebtratio.
 * The layout depends on the protocol type held by the DtkConfig singleton. When it is 64, total,
 * totalAmount and every level count take 8 bytes; otherwise they take 4. The constructor reads the
 * fields strictly in wire order and advances an index as it goes. getLength reports the matching
 * record size, so a caller such as YRStockRealTimeExt can step past the record. The level-one
 * price and count and the trailing fields are kept in the superclass, and levels two to five are
 * held here.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.use.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class YRStockRealTimeData extends AbstractRealTimeData {

    /**
     * Record size in the 32-bit layout: four prices (16), total and totalAmount (4 each), ten
     * level prices (40), ten level counts (40), then hand and nationDebtratio (8), giving 112.
     */
    public static final int LENGTH = 112;
    /** 64 位协议下的数据长度 */
    public static final int LENGTH_INT64 = 160;
    /**
     * Counts for buy levels two to five are longs so that the 8-byte values of the 64-bit layout
     * fit. In the 32-bit layout they are widened from 4-byte ints.
     */
    private long buyCount2;
    private long buyCount3;
    private long buyCount4;
    private long buyCount5;
    /**
     * Prices for buy levels two to five take 4 bytes in either layout.
     */
    private int buyPrice2;
    private int buyPrice3;
    private int buyPrice4;
    private int buyPrice5;
    /**
     * Counts for sell levels two to five are sized the same way as the buy counts.
     */
    private long sellCount2;
    private long sellCount3;
    private long sellCount4;
    private long sellCount5;
    private int sellPrice2;
    private int sellPrice3;
    private int sellPrice4;
    private int sellPrice5;

    /**
     * Parses starting at offset 0 of the array.
     */
    public YRStockRealTimeData(byte[] values) {
        this(values, 0);
    }

    public long getBuyCount2() {
        return this.buyCount2;
    }

    public long getBuyCount3() {
        return this.buyCount3;
    }

    public long getBuyCount4() {
        return this.buyCount4;
    }

    public long getBuyCount5() {
        return this.buyCount5;
    }

    public int getBuyPrice2() {
        return this.buyPrice2;
    }

    public int getBuyPrice3() {
        return this.buyPrice3;
    }

    public int getBuyPrice4() {
        return this.buyPrice4;
    }

    public int getBuyPrice5() {
        return this.buyPrice5;
    }

    @Override
    public int getLength() {
        // The protocol type is read at call time, so it must still match the value used during
        // parsing. Otherwise the reported length differs from the number of bytes the constructor
        // actually consumed.
        return DtkConfig.getInstance().getProtocolType() == 64 ? LENGTH_INT64 : LENGTH;
    }

    public long getSellCount2() {
        return this.sellCount2;
    }

    public long getSellCount3() {
        return this.sellCount3;
    }

    public long getSellCount4() {
        return this.sellCount4;
    }

    public long getSellCount5() {
        return this.sellCount5;
    }

    public int getSellPrice2() {
        return this.sellPrice2;
    }

    public int getSellPrice3() {
        return this.sellPrice3;
    }

    public int getSellPrice4() {
        return this.sellPrice4;
    }

    public int getSellPrice5() {
        return this.sellPrice5;
    }

    /**
     * Sums all ten buy and sell counts, including level one from the superclass, and returns (buy
     * - sell) / sum. For example, buys totalling 300 and sells totalling 100 give 200 / 400 = 0.5.
     * When the sum is zero, the division is skipped and 0 is returned.
     */
    public float getWeibi() {
        float v = 0.0f;
        long x = this.buyCount1 + this.buyCount2 + this.buyCount3 + this.buyCount4 + this.buyCount5 + this.sellCount1 + this.sellCount2 + this.sellCount3 + this.sellCount4 + this.sellCount5;
        if(x != 0) {
            v = (float)(this.buyCount1 + this.buyCount2 + this.buyCount3 + this.buyCount4 + this.buyCount5 - this.sellCount1 - this.sellCount2 - this.sellCount3 - this.sellCount4 - this.sellCount5) / (float)x;
        }
        return v;
    }

    /**
     * Every read is followed by advancing index by the number of bytes it consumed. Reordering any
     * step therefore shifts every field read after it.
     */
    public YRStockRealTimeData(byte[] values, int index) {
        super();
        try {
            // At least LENGTH bytes must remain from index; otherwise the else branch throws. Any
            // failure, including one raised inside the byte readers, reaches the catch below.
            if(values.length >= index + LENGTH) {
                this.open = ByteArrayUtil.byteArrayToInt(values, index);
                index += 4;
                this.maxPrice = ByteArrayUtil.byteArrayToInt(values, index);
                index += 4;
                this.minPrice = ByteArrayUtil.byteArrayToInt(values, index);
                index += 4;
                this.newPrice = ByteArrayUtil.byteArrayToInt(values, index);
                index += 4;
                // In the 64-bit layout total is an 8-byte long. Otherwise it is read as an
                // unsigned 4-byte int, so values up to 4294967295 stay positive.
                if(DtkConfig.getInstance().getProtocolType() == 64) {
                    this.total = ByteArrayTool.byteArrayToLong(values, index);
                    index += 8;
                } else {
                    this.total = ByteArrayTool.byteArrayToInt_unsigned(values, index);
                    index += 4;
                }
                // totalAmount is an 8-byte long in the 64-bit layout and a 4-byte float otherwise.
                if(DtkConfig.getInstance().getProtocolType() == 64) {
                    this.totalAmount = ByteArrayTool.byteArrayToLong(values, index);
                    index += 8;
                } else {
                    this.totalAmount = ByteArrayUtil.byteArrayToFloat(values, index);
                    index += 4;
                }
                // Each buy level is a 4-byte price followed by a count whose width follows the
                // protocol type, as level one here shows.
                this.buyPrice1 = ByteArrayUtil.byteArrayToInt(values, index);
                index += 4;
                if(DtkConfig.getInstance().getProtocolType() == 64) {
                    this.buyCount1 = ByteArrayTool.byteArrayToLong(values, index);
                    index += 8;
                } else {
                    this.buyCount1 = ByteArrayUtil.byteArrayToInt(values, index);
                    index += 4;
                }
                this.buyPrice2 = ByteArrayUtil.byteArrayToInt(values, index);
                index += 4;
                if(DtkConfig.getInstance().getProtocolType() == 64) {
                    this.buyCount2 = ByteArrayTool.byteArrayToLong(values, index);
                    index += 8;
                } else {
                    this.buyCount2 = ByteArrayUtil.byteArrayToInt(values, index);
                    index += 4;
                }
                this.buyPrice3 = ByteArrayUtil.byteArrayToInt(values, index);
                index += 4;
                if(DtkConfig.getInstance().getProtocolType() == 64) {
                    this.buyCount3 = ByteArrayTool.byteArrayToLong(values, index);
                    index += 8;
                } else {
                    this.buyCount3 = ByteArrayUtil.byteArrayToInt(values, index);
                    index += 4;
                }
                this.buyPrice4 = ByteArrayUtil.byteArrayToInt(values, index);
                index += 4;
                if(DtkConfig.getInstance().getProtocolType() == 64) {
                    this.buyCount4 = ByteArrayTool.byteArrayToLong(values, index);
                    index += 8;
                } else {
                    this.buyCount4 = ByteArrayUtil.byteArrayToInt(values, index);
                    index += 4;
                }
                this.buyPrice5 = ByteArrayUtil.byteArrayToInt(values, index);
                index += 4;
                if(DtkConfig.getInstance().getProtocolType() == 64) {
                    this.buyCount5 = ByteArrayTool.byteArrayToLong(values, index);
                    index += 8;
                } else {
                    this.buyCount5 = ByteArrayUtil.byteArrayToInt(values, index);
                    index += 4;
                }
                // The five sell levels repeat the buy-level pattern.
                this.sellPrice1 = ByteArrayUtil.byteArrayToInt(values, index);
                index += 4;
                if(DtkConfig.getInstance().getProtocolType() == 64) {
                    this.sellCount1 = ByteArrayTool.byteArrayToLong(values, index);
                    index += 8;
                } else {
                    this.sellCount1 = ByteArrayUtil.byteArrayToInt(values, index);
                    index += 4;
                }
                this.sellPrice2 = ByteArrayUtil.byteArrayToInt(values, index);
                index += 4;
                if(DtkConfig.getInstance().getProtocolType() == 64) {
                    this.sellCount2 = ByteArrayTool.byteArrayToLong(values, index);
                    index += 8;
                } else {
                    this.sellCount2 = ByteArrayUtil.byteArrayToInt(values, index);
                    index += 4;
                }
                this.sellPrice3 = ByteArrayUtil.byteArrayToInt(values, index);
                index += 4;
                if(DtkConfig.getInstance().getProtocolType() == 64) {
                    this.sellCount3 = ByteArrayTool.byteArrayToLong(values, index);
                    index += 8;
                } else {
                    this.sellCount3 = ByteArrayUtil.byteArrayToInt(values, index);
                    index += 4;
                }
                this.sellPrice4 = ByteArrayUtil.byteArrayToInt(values, index);
                index += 4;
                if(DtkConfig.getInstance().getProtocolType() == 64) {
                    this.sellCount4 = ByteArrayTool.byteArrayToLong(values, index);
                    index += 8;
                } else {
                    this.sellCount4 = ByteArrayUtil.byteArrayToInt(values, index);
                    index += 4;
                }
                this.sellPrice5 = ByteArrayUtil.byteArrayToInt(values, index);
                index += 4;
                if(DtkConfig.getInstance().getProtocolType() == 64) {
                    this.sellCount5 = ByteArrayTool.byteArrayToLong(values, index);
                    index += 8;
                } else {
                    this.sellCount5 = ByteArrayUtil.byteArrayToInt(values, index);
                    index += 4;
                }
                // hand and nationDebtratio are the last two 4-byte ints of the record. index is
                // not advanced after the final read.
                super.hand = ByteArrayUtil.byteArrayToInt(values, index);
                index += 4;
                super.nationDebtratio = ByteArrayUtil.byteArrayToInt(values, index);
            } else {
                throw new Exception("Can\'t Constructs StockRealTimeData Object");
            }
        } catch(Throwable e) {
            throw rethrow(e);
        }
    }

    /** 不声明受检异常而原样抛出 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
