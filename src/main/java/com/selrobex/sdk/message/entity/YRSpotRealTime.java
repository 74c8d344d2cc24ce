/*
 * Decodes a 136-byte real-time record with five bid and five offer levels plus position, average
 * price, settlement and order fields. The constructor reads seven scalars, builds the ten
 * OrderUnit levels, reads six more ints and hand, and then calls initFivePrice. initFivePrice
 * copies the levels into the flat level-one to level-five price and count fields. All integer
 * fields are decoded with ByteArrayTool.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

/**
 * 扩展实时数据
 */

public class YRSpotRealTime extends AbstractRealTimeData {

    /**
     * Each of these long fields is filled from a 4-byte int, so its value stays within int range,
     * including negative values.
     */
    private long position;
    private long avgPrice;
    private long prevPosition;
    private long reserved;
    private long orderAmount;

    public long getOrderAmount() {
        return orderAmount;
    }

    public long getPrevPosition() {
        return prevPosition;
    }

    public long getReserved() {
        return reserved;
    }

    public long getAvgPrice() {
        return avgPrice;
    }

    public long getPosition() {
        return position;
    }


    /**
     * 7 scalars (28) + 10 levels of 8 bytes (80) + 6 ints (24) + hand (4) = 136.
     */
    public static final int LENGTH = 136;

    private static final int SPOT_BS_NR = 5;// 接下来的委买序列
    /**
     * 买入序列
     */
    private OrderUnit[] bid = new OrderUnit[SPOT_BS_NR];
    /**
     * 卖出序列
     */
    private OrderUnit[] offer = new OrderUnit[SPOT_BS_NR];

    /**
     * 昨结算
     */
    private int preJieSuanPrice;
    /**
     * 结算价
     */
    private int jieSuanPrice;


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

    public YRSpotRealTime(byte[] buf) {
        this(buf, 0);

    }

    /**
     * Needs all ten levels built first. Quantities are truncated to int, so a qty of 7.6 gives a
     * count of 7.
     */
    private void initFivePrice() {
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

    public int getJieSuanPrice() {
        return jieSuanPrice;
    }

    public OrderUnit[] getOffer() {
        return offer;
    }

    public int getPreJieSuanPrice() {
        return preJieSuanPrice;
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

    /**
     * No length check is made here, unlike the fixed-length checks in the other record
     * constructors.
     */
    public YRSpotRealTime(byte[] buf, int offset) {


        open = ByteArrayTool.byteArrayToInt(buf, offset);
        offset += 4;
        maxPrice = ByteArrayTool.byteArrayToInt(buf, offset);
        offset += 4;
        minPrice = ByteArrayTool.byteArrayToInt(buf, offset);
        offset += 4;
        newPrice = ByteArrayTool.byteArrayToInt(buf, offset);
        offset += 4;
        // total is read as a signed int here, so a value with the top bit set becomes negative.
        total = ByteArrayTool.byteArrayToInt(buf, offset);
        offset += 4;
        position = ByteArrayTool.byteArrayToInt(buf, offset);
        offset += 4;
        // totalAmount is a 4-byte float at bytes 24 to 27, directly before the bid levels.
        totalAmount = ByteArrayTool.byteArrayToFloat(buf, offset);
        offset += 4;

        // 接着是买入序列
        for (int i = 0; i < SPOT_BS_NR; i++) {
            // Bid levels fill bytes 28 to 67 and offer levels fill bytes 68 to 107, at 8 bytes per
            // level.
            bid[i] = new OrderUnit(buf, offset);
            offset += 8;
        }
        // 然后是卖出序列
        for (int i = 0; i < SPOT_BS_NR; i++) {
            offer[i] = new OrderUnit(buf, offset);
            offset += 8;
        }
        // 平均价
        avgPrice = ByteArrayTool.byteArrayToInt(buf, offset);
        offset += 4;

        // 昨结算
        preJieSuanPrice = ByteArrayTool.byteArrayToInt(buf, offset);
        offset += 4;
        // 结算价
        jieSuanPrice = ByteArrayTool.byteArrayToInt(buf, offset);
        offset += 4;

        // Together with avgPrice and the two settlement prices, these fill bytes 108 to 131 as six
        // consecutive ints.
        orderAmount = ByteArrayTool.byteArrayToInt(buf, offset);
        offset += 4;
        prevPosition = ByteArrayTool.byteArrayToInt(buf, offset);
        offset += 4;
        reserved = ByteArrayTool.byteArrayToInt(buf, offset);
        offset += 4;

        // hand closes the record at bytes 132 to 135, so offset is not advanced again.
        hand = ByteArrayTool.byteArrayToInt(buf, offset);
        // Runs last because it reads every bid and offer level.
        initFivePrice();
    }

    @Override
    public int getLength() {
        return YRSpotRealTime.LENGTH;
    }
}
