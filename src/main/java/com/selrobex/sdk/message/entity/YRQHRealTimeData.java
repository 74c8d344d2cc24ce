/*
 * Decodes a fixed 96-byte real-time record made of 24 consecutive 4-byte integers. Prices, volume,
 * open interest, best bid and ask, settlement, limits, historical range and position changes are
 * read into fields. Only the first bid/ask level is carried. getWeibi derives a ratio from that
 * level's counts. The constructor must receive at least 96 bytes from offset or it throws.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class YRQHRealTimeData extends AbstractRealTimeData {
    /**
     * 24 fields times 4 bytes. The last field, preClose, is read at offset + 92.
     */
    public static final int LENGTH = 96;
    /**
     * 持仓量
     */
    private int chiCangLiang;
    /**
     * 上次结算价
     */
    private int preSettlementPrice;
    /**
     * 结算价
     */
    private int settlementPrice;
    /**
     * 今收盘
     */
    private int currentClose;
    /**
     * 历史最高
     */
    private int hisHigh;
    /**
     * 历史最低
     */
    private int hisLow;
    /**
     * 最高限价
     */
    private int upperLim;
    /**
     * 最低限价
     */
    private int lowerLim;
    /**
     * 昨持仓量
     */
    private int preChiCangLiang;
    /**
     * 日增仓量
     */
    private int positionOpen;
    /**
     * 日减仓量
     */
    private int positionFlat;
    /**
     * 名义开仓量
     */
    private int nominalOpen;
    /**
     * 名义平仓量
     */
    private int nominalFlat;
    /**
     * 昨收盘
     */
    private int preClose;

    public YRQHRealTimeData(byte[] buf) {
        this(buf, 0);
    }

    public int getChiCangLiang() {
        return chiCangLiang;
    }

    public int getCurrentClose() {
        return currentClose;
    }

    public int getHisHigh() {
        return hisHigh;
    }

    public int getHisLow() {
        return hisLow;
    }

    public int getLowerLim() {
        return lowerLim;
    }

    public int getNominalFlat() {
        return nominalFlat;
    }

    public int getNominalOpen() {
        return nominalOpen;
    }

    public int getPositionFlat() {
        return positionFlat;
    }

    public int getPositionOpen() {
        return positionOpen;
    }

    public int getPreChiCangLiang() {
        return preChiCangLiang;
    }

    public int getPreClose() {
        return preClose;
    }

    public int getPreSettlementPrice() {
        return preSettlementPrice;
    }

    public int getSettlementPrice() {
        return settlementPrice;
    }

    public int getUpperLim() {
        return upperLim;
    }

    /**
     * 期货的虚实度 = （委买总量-委卖总量）/委买总量+委卖总量
     */
    public float getWeibi() {
        // The difference is cast to float before dividing, so this is float division. With buy 300
        // and sell 100 the result is (300 - 100) / 400 = 0.5. When both counts are zero it yields
        // NaN, not an exception.
        return (float) (buyCount1 - sellCount1) / (buyCount1 + sellCount1);
    }

    public YRQHRealTimeData(byte[] buf, int offset) {
        // Throws the checked Exception through sneakyThrow before any field is set, so a short
        // buffer leaves no partly decoded object.
        if (buf.length < offset + YRQHRealTimeData.LENGTH)
            throw sneakyThrow(new Exception("Can't Constructs YRQHRealTimeData Object"));
        open = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        maxPrice = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        minPrice = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        newPrice = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        // Read as unsigned, so a 4-byte value with the top bit set becomes a large positive total
        // rather than a negative one.
        total = ByteArrayTool.byteArrayToInt_unsigned(buf, offset);
        offset += 4;
        chiCangLiang = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        // Bytes 24 to 39 hold the single bid and ask level as price, count, price, count.
        buyPrice1 = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        buyCount1 = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        sellPrice1 = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        sellCount1 = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        preSettlementPrice = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        settlementPrice = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        currentClose = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        hisHigh = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        hisLow = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        upperLim = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        lowerLim = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        // hand is at bytes 68 to 71, between the price limits and the previous-day open interest.
        hand = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        preChiCangLiang = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        positionOpen = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        positionFlat = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        nominalOpen = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        nominalFlat = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        preClose = ByteArrayUtil.byteArrayToInt(buf, offset);
    }

    @Override
    public int getLength() {
        return YRQHRealTimeData.LENGTH;
    }

    // 抛出受检异常而无需声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Same inference trick as elsewhere: T becomes RuntimeException, so the checked Exception
        // escapes without a throws clause.
        throw (T) thrown;
    }

}
