/*
 * Decodes one fixed 96-byte futures quote record into int fields and exposes them through getters,
 * plus a bid/ask volume ratio. The constructor reads twenty-four consecutive 4-byte values. These
 * fill both the fields inherited from AbstractRealTimeData (open, high, low, last price, total,
 * best bid and ask, hand) and the futures-only fields declared here. getLength reports the same 96
 * bytes, so a caller can step past the record in a packed buffer.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 期货实时行情数据
 */
public class QHRealTimeData extends AbstractRealTimeData {
    /**
     * Twenty-four 4-byte fields give 24 * 4 = 96; the last read starts at off + 92 and ends
     * exactly at off + 96.
     */
    public static final int LENGTH=96;

    /**
     * The futures-only fields below hold the raw ints taken from the record, with no scaling
     * applied in this class.
     */
    private int chiCangLiang;          /* 持仓量 */
    private int  preSettlementPrice;   /* 昨结*/
    private int settlementPrice;       /* 结算*/
    private int  currentClose;         /* 今收盘*/
    private int  hisHigh;              /* 历史最高*/
    private int  hisLow;               /* 历史最低*/
    private int  upperLim;             /* 涨停价*/
    private int  lowerLim;             /* 跌停价*/
    private int preChiCangLiang;
    private int positionOpen;
    private int  positionFlat;
    private int  nominalOpen;
    private int  nominalFlat;
    private int  preClose;             /* 昨收 */

    public QHRealTimeData(byte[] b) throws Exception {
        this(b, 0);
    }

    /**
     * The buffer is checked before any field is read, so no half-filled object is built: with a
     * 100-byte array and off = 10, 100 < 106 and the constructor throws at once.
     */
    public QHRealTimeData(byte[] b, int off) throws Exception {
        if (b.length < off + LENGTH) {
            throw new Exception("Can't Constructs QHRealTimeData Object");
        }
        open = ByteArrayUtil.byteArrayToInt(b, off);
        maxPrice = ByteArrayUtil.byteArrayToInt(b, off + 4);
        minPrice = ByteArrayUtil.byteArrayToInt(b, off + 8);
        newPrice = ByteArrayUtil.byteArrayToInt(b, off + 12);
        // Unlike every other field in this record, total is read through ByteArrayTool's unsigned
        // conversion rather than ByteArrayUtil.byteArrayToInt.
        total = ByteArrayTool.byteArrayToInt_unsigned(b, off + 16);
        chiCangLiang = ByteArrayUtil.byteArrayToInt(b, off + 20);
        buyPrice1 = ByteArrayUtil.byteArrayToInt(b, off + 24);
        buyCount1 = ByteArrayUtil.byteArrayToInt(b, off + 28);
        sellPrice1 = ByteArrayUtil.byteArrayToInt(b, off + 32);
        sellCount1 = ByteArrayUtil.byteArrayToInt(b, off + 36);
        preSettlementPrice = ByteArrayUtil.byteArrayToInt(b, off + 40);
        settlementPrice = ByteArrayUtil.byteArrayToInt(b, off + 44);
        currentClose = ByteArrayUtil.byteArrayToInt(b, off + 48);
        hisHigh = ByteArrayUtil.byteArrayToInt(b, off + 52);
        hisLow = ByteArrayUtil.byteArrayToInt(b, off + 56);
        upperLim = ByteArrayUtil.byteArrayToInt(b, off + 60);
        lowerLim = ByteArrayUtil.byteArrayToInt(b, off + 64);
        // The inherited hand field is read from offset 68, after the price limits, rather than
        // next to the other inherited fields at the start of the record.
        hand = ByteArrayUtil.byteArrayToInt(b, off + 68);
        preChiCangLiang = ByteArrayUtil.byteArrayToInt(b, off + 72);
        positionOpen = ByteArrayUtil.byteArrayToInt(b, off + 76);
        positionFlat = ByteArrayUtil.byteArrayToInt(b, off + 80);
        nominalOpen = ByteArrayUtil.byteArrayToInt(b, off + 84);
        nominalFlat = ByteArrayUtil.byteArrayToInt(b, off + 88);
        preClose = ByteArrayUtil.byteArrayToInt(b, off + 92);
    }

    /**
     * 获取持仓
     */
    public int getChiCangLiang() {
        return chiCangLiang;
    }

    /**
     * 获取昨结
     */
    public int getPreSettlementPrice() {
        return preSettlementPrice;
    }

    /**
     * 获取结算价格
     */
    public int getSettlementPrice() {
        return settlementPrice;
    }

    /**
     * 获取今收
     */
    public int getCurrentClose() {
        return currentClose;
    }

    /**
     * 获取历史最高值
     */
    public int getHisHigh() {
        return hisHigh;
    }

    /**
     * 获取历史最低值
     */
    public int getHisLow() {
        return hisLow;
    }

    /**
     * 获取涨停价
     */
    public int getUpperLim() {
        return upperLim;
    }

    /**
     * 获取跌停价
     */
    public int getLowerLim() {
        return lowerLim;
    }

    public int getPreChiCangLiang() {
        return preChiCangLiang;
    }

    public int getPositionOpen() {
        return positionOpen;
    }

    /**
     * 获取平仓
     */
    public int getPositionFlat() {
        return positionFlat;
    }

    public int getNominalOpen() {
        return nominalOpen;
    }

    public int getNominalFlat() {
        return nominalFlat;
    }

    /**
     * 获取昨收
     */
    public int getPreClose() {
        return preClose;
    }

    /**
     * 获取委比
     */
    public float getWeibi() {
        // Computes (buy1 - sell1) / (buy1 + sell1) in float: buyCount1 = 300 and sellCount1 = 100
        // give 200 / 400 = 0.5, and when both counts are zero the float division yields NaN
        // instead of throwing.
        float f = (float)(this.buyCount1 - this.sellCount1) / (this.buyCount1 + this.sellCount1);

        return f;
    }

    @Override
    public int getLength() {
        return LENGTH;
    }
}
