/*
 * Decodes a fixed 132-byte real-time record of five-level quotes into this object and can encode
 * it back with toByteArray. The constructor reads prices and floats in a fixed order, builds five
 * bid and five offer OrderUnit levels, then the trading-phase bytes and hand. It finishes by
 * calling intFivePrice, which copies those levels into the flat
 * buyPriceN/buyCountN/sellPriceN/sellCountN fields. The flat getters and getBid/getOffer therefore
 * report the same levels. Whether totalAmount is present on input depends on the protocol type set
 * in DtkConfig at parse time.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.use.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class YROPTRealTimeData extends AbstractRealTimeData {
    /**
     * Sum of the full layout: 11 four-byte scalars (44), then 5 bid and 5 offer levels of 8 bytes
     * each (80), 4 phase bytes and a 4-byte hand, giving 44 + 80 + 4 + 4 = 132.
     */
    public static final int LENGTH = 132;

    /**
     * Sizes both bid and offer, and is the loop bound in both the constructor and toByteArray, so
     * changing it changes the record length.
     */
    private static final int OPT_BS_NR = 5;// 呼买单档位
    /**
     * 买入序列
     */
    private OrderUnit[] bid = new OrderUnit[OPT_BS_NR];
    /**
     * 卖出序列
     */
    private OrderUnit[] offer = new OrderUnit[OPT_BS_NR];
    /**
     * 交易阶段信息
     */
    private char[] tradingPhase = new char[4];

    /**
     * These three prices are stored as raw ints. They sit at bytes 16 and 20 (settlement and
     * auction) and at byte 32 (previous settlement) when totalAmount is present.
     */
    private int jieSuanPrice;
    private int autionPrice;
    private int preJieSuanPrice;

    /**
     * Both values are 4-byte floats on the wire. totalLongPosition is the value getPrePosition
     * returns.
     */
    private float autionQty;
    private float totalLongPosition;

    private int hand;

    private int buyCount2;

    private int buyCount3;

    private int buyCount4;

    private int buyCount5;



    private int buyPrice2;



    private int buyPrice3;



    private int buyPrice4;



    private int buyPrice5;


    private int sellCount2;


    private int sellCount3;


    private int sellCount4;


    private int sellCount5;


    private int sellPrice2;


    private int sellPrice3;


    private int sellPrice4;


    private int sellPrice5;

    public YROPTRealTimeData(byte[] buf) {
        this(buf, 0);
    }

    /**
     * Must run only after both arrays are filled, since it reads bid[0..4] and offer[0..4]. The
     * float quantities are truncated toward zero by the int cast, so a qty of 12.9 becomes a count
     * of 12.
     */
    private void intFivePrice() {
        buyPrice1 = bid[0].getPrice();
        buyCount1 = (int) bid[0].getQty();
        buyPrice2 = bid[1].getPrice();
        buyCount2 = (int) bid[1].getQty();
        buyPrice3 = bid[2].getPrice();
        buyCount3 = (int) bid[2].getQty();
        buyPrice4 = bid[3].getPrice();
        buyCount4 = (int) bid[3].getQty();
        buyPrice5 = bid[4].getPrice();
        buyCount5 = (int) bid[4].getQty();
        sellPrice1 = offer[0].getPrice();
        sellCount1 = (int) offer[0].getQty();
        sellPrice2 = offer[1].getPrice();
        sellCount2 = (int) offer[1].getQty();
        sellPrice3 = offer[2].getPrice();
        sellCount3 = (int) offer[2].getQty();
        sellPrice4 = offer[3].getPrice();
        sellCount4 = (int) offer[3].getQty();
        sellPrice5 = offer[4].getPrice();
        sellCount5 = (int) offer[4].getQty();
    }

    public int getAutionPrice() {
        return autionPrice;
    }

    public float getAutionQty() {
        return autionQty;
    }

    /**
     * Returns the array held by this object, so changes made through it reach toByteArray. They do
     * not reach the flat buyPriceN fields, which are filled once in the constructor.
     */
    public OrderUnit[] getBid() {
        return bid;
    }

    public int getBuyCount2() {
        return buyCount2;
    }

    public int getBuyCount3() {
        return buyCount3;
    }

    public int getBuyCount4() {
        return buyCount4;
    }

    public int getBuyCount5() {
        return buyCount5;
    }

    public int getBuyPrice2() {
        return buyPrice2;
    }

    public int getBuyPrice3() {
        return buyPrice3;
    }

    public int getBuyPrice4() {
        return buyPrice4;
    }

    public int getBuyPrice5() {
        return buyPrice5;
    }

    @Override
    public int getHand() {
        return hand;
    }

    public OrderUnit[] getOffer() {
        return offer;
    }

    public int getPreJieSuanPrice() {
        return preJieSuanPrice;
    }

    /**
     * Returns totalLongPosition, read from the float just before the bid levels.
     */
    public float getPrePosition() {
        return totalLongPosition;
    }

    public int getSellCount2() {
        return sellCount2;
    }

    public int getSellCount3() {
        return sellCount3;
    }

    public int getSellCount4() {
        return sellCount4;
    }

    public int getSellCount5() {
        return sellCount5;
    }

    public int getSellPrice2() {
        return sellPrice2;
    }

    public int getSellPrice3() {
        return sellPrice3;
    }

    public int getSellPrice4() {
        return sellPrice4;
    }

    public int getSellPrice5() {
        return sellPrice5;
    }

    public char[] getTradingPhase() {
        return tradingPhase;
    }

    /**
     * Writes the fields in the same order the constructor reads them, always including
     * totalAmount. Each OrderUnit is written as a 4-byte int price followed by a 4-byte float qty.
     */
    public byte[] toByteArray() {
        byte[] buf = new byte[LENGTH];
        int offset = 0;
        System.arraycopy(ByteArrayUtil.intToByteArray(open), 0, buf, offset, 4);
        offset += 4;
        System.arraycopy(ByteArrayUtil.intToByteArray(maxPrice), 0, buf, offset, 4);
        offset += 4;
        System.arraycopy(ByteArrayUtil.intToByteArray(minPrice), 0, buf, offset, 4);
        offset += 4;
        System.arraycopy(ByteArrayUtil.intToByteArray(newPrice), 0, buf, offset, 4);
        offset += 4;
        System.arraycopy(ByteArrayUtil.intToByteArray(jieSuanPrice), 0,
                buf, offset, 4);
        offset += 4;
        System.arraycopy(ByteArrayUtil.intToByteArray(autionPrice), 0, buf, offset, 4);
        offset += 4;
        // total is a long but goes out as a float. Values above 2^24 can lose their lowest digits,
        // for example 16777217 is written as 16777216.
        System.arraycopy(ByteArrayUtil.floatToByteArray((float) total), 0, buf, offset, 4);
        offset += 4;
        System.arraycopy(ByteArrayUtil.floatToByteArray(totalAmount), 0,
                buf, offset, 4);
        offset += 4;
        System.arraycopy(ByteArrayUtil.intToByteArray(preJieSuanPrice), 0, buf, offset, 4);
        offset += 4;
        System.arraycopy(ByteArrayUtil.floatToByteArray(autionQty), 0,
                buf, offset, 4);
        offset += 4;
        System.arraycopy(ByteArrayUtil.floatToByteArray(totalLongPosition),
                0, buf, offset, 4);
        offset += 4;
        // 接着是买入序列
        for (int i = 0; i < OPT_BS_NR; i++) {
            System.arraycopy(ByteArrayUtil.intToByteArray(bid[i].getPrice()),
                    0, buf, offset, 4);
            offset += 4;
            System.arraycopy(ByteArrayUtil.floatToByteArray(bid[i].getQty()),
                    0, buf, offset, 4);
            offset += 4;
        }
        // 然后是卖出序列
        for (int i = 0; i < OPT_BS_NR; i++) {
            System.arraycopy(ByteArrayUtil.intToByteArray(offer[i].getPrice()),
                    0, buf, offset, 4);
            offset += 4;
            System.arraycopy(ByteArrayUtil.floatToByteArray(offer[i].getQty()),
                    0, buf, offset, 4);
            offset += 4;
        }
        // Keeps only the low 8 bits of each char. A phase byte read as 0xFF becomes char 0xFFFF in
        // the constructor and is written back as 0xFF again.
        for (int i = 0; i < 4; i++) {
            buf[offset] = (byte) (tradingPhase[i]);
            offset += 1;
        }
        // hand is the last field, at bytes 128 to 131, so offset is not advanced afterwards.
        System.arraycopy(ByteArrayUtil.intToByteArray(hand), 0, buf, offset, 4);
        return buf;
    }

    /**
     * The length check asks for the full 132 bytes from offset even when protocol type 64 makes
     * the decoder read only 128 of them.
     */
    public YROPTRealTimeData(byte[] buf, int offset) {
        if (buf.length < offset + YROPTRealTimeData.LENGTH)
            throw sneakyThrow(new Exception("Can't Constructs YROPTRealTimeData Object"));
        open = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        maxPrice = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        minPrice = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        newPrice = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        jieSuanPrice = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        autionPrice = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        // The float on the wire is truncated toward zero into the long field, so 1500.75 becomes
        // 1500.
        total = Float.valueOf(ByteArrayUtil.byteArrayToFloat(buf, offset)).longValue();
        offset += 4;
        // With protocol type 64 no totalAmount is read and offset is not moved. Every later field
        // is then taken 4 bytes earlier, and totalAmount keeps its default.
        if(DtkConfig.getInstance().getProtocolType() != 64) {
            totalAmount = ByteArrayUtil.byteArrayToFloat(buf, offset);
            offset += 4;
        }
        preJieSuanPrice = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        autionQty = ByteArrayUtil.byteArrayToFloat(buf, offset);
        offset += 4;
        totalLongPosition = ByteArrayUtil.byteArrayToFloat(buf, offset);
        offset += 4;
        // 接着是买入序列
        for (int i = 0; i < OPT_BS_NR; i++) {
            // Each OrderUnit is built from the 8 bytes at offset, which is why the offset steps by
            // 8 per level.
            bid[i] = new OrderUnit(buf, offset);
            offset += 8;
        }
        // 然后是卖出序列
        for (int i = 0; i < OPT_BS_NR; i++) {
            offer[i] = new OrderUnit(buf, offset);
            offset += 8;
        }
        for (int i = 0; i < 4; i++) {
            // A byte cast to char is sign-extended, so bytes 0x80 to 0xFF map to chars 0xFF80 to
            // 0xFFFF, not to 0x80 to 0xFF.
            tradingPhase[i] = (char) buf[offset++];
        }
        hand = ByteArrayUtil.byteArrayToInt(buf, offset);
        // Runs last because it needs every bid and offer level already built.
        intFivePrice();
    }

    @Override
    public int getLength() {
        return YROPTRealTimeData.LENGTH;
    }

    // 抛出受检异常而无需声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the erased cast does no check at
        // run time. The checked Exception passed in therefore propagates unchanged. The return
        // type only lets callers write "throw sneakyThrow(...)"; the method never returns.
        throw (T) thrown;
    }
}
