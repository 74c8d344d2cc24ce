/*
 * Decodes one Hong Kong real-time quote block into the fields inherited from AbstractRealTimeData,
 * plus the spreads, five buy and sell counts and IEV. The constructor reads fields strictly in
 * stream order and calls setAllPrice last. setAllPrice derives price levels 2 to 5, which the
 * stream does not carry, from the best prices and the spreads. getWeibi reduces the ten counts to
 * a single buy/sell imbalance ratio.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.pojo.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class HKStockRealTimeData extends AbstractRealTimeData{
    /**
     * Size of the block when the total-amount float is present: 22 fields of 4 bytes give 88.
     */
    public static final int LENGTH = 88;
    /**
     * Price levels 2 to 5 are never read from the stream; setAllPrice computes them.
     */
    private int buyPrice2;
    private int buyPrice3;
    private int buyPrice4;
    private int buyPrice5;
    /**
     * Best bid and best ask as received; the per-level spreads below are used to step away from
     * them.
     */
    private int buyPrice;
    private int buySpread;
    private int sellPrice;
    private int sellSpread;
    private int buyCount2;
    private int buyCount3;
    private int buyCount4;
    private int buyCount5;
    private int sellCount2;
    private int sellCount3;
    private int sellCount4;
    private int sellCount5;
    private int IEV;
    private int sellPrice2;
    private int sellPrice3;
    private int sellPrice4;
    private int sellPrice5;

    public HKStockRealTimeData(byte[] stream) throws Exception {
        this(stream, 0);
    }

    public HKStockRealTimeData(byte[] stream, int index) throws Exception {
        // This check always requires 88 bytes after index, whatever the protocol type.
        if (stream.length < index + LENGTH){
            throw new Exception("Can't Constructs StockRealTimeData Object");
        }
        open = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        maxPrice = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        minPrice = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        newPrice = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        // total is read with ByteArrayTool.byteArrayToInt_unsigned, unlike the ByteArrayUtil int
        // reads around it.
        total = ByteArrayTool.byteArrayToInt_unsigned(stream, index);
        index += 4;
        // When the global DtkConfig protocol type is 64, the block has no total-amount float.
        // Every later field then starts 4 bytes earlier, and totalAmount is not set here.
        if (DtkConfig.getInstance().getProtocolType() != 64) {
            totalAmount = ByteArrayUtil.byteArrayToFloat(stream, index);
            index += 4;
        }
        buyPrice = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        buySpread = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        sellPrice = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        sellSpread = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        buyCount1 = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        buyCount2 = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        buyCount3 = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        buyCount4 = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        buyCount5 = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        sellCount1 = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        sellCount2 = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        sellCount3 = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        sellCount4 = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        sellCount5 = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        hand = ByteArrayUtil.byteArrayToInt(stream, index);
        index += 4;
        IEV = ByteArrayUtil.byteArrayToInt(stream, index);

        // Must run after buyPrice, sellPrice and both spreads are read, because it copies and
        // steps from them.
        setAllPrice();
    }

    public int getBuyPrice2()
    {
        return buyPrice2;
    }

    public int getBuyCount2()
    {
        return buyCount2;
    }

    public int getBuyPrice3()
    {
        return buyPrice3;
    }

    public int getBuyCount3()
    {
        return buyCount3;
    }

    public int getBuyPrice4()
    {
        return buyPrice4;
    }

    public int getBuyCount4()
    {
        return buyCount4;
    }

    public int getBuyPrice5()
    {
        return buyPrice5;
    }

    public int getBuyCount5()
    {
        return buyCount5;
    }

    public int getSellPrice2()
    {
        return sellPrice2;
    }

    public int getSellCount2()
    {
        return sellCount2;
    }

    public int getSellPrice3()
    {
        return sellPrice3;
    }

    public int getSellCount3()
    {
        return sellCount3;
    }

    public int getSellPrice4()
    {
        return sellPrice4;
    }

    public int getSellCount4()
    {
        return sellCount4;
    }

    public int getSellPrice5()
    {
        return sellPrice5;
    }

    public int getSellCount5()
    {
        return sellCount5;
    }

    public int getBuyPrice()
    {
        return buyPrice;
    }

    public int getBuySpread()
    {
        return buySpread;
    }

    public int getSellPrice()
    {
        return sellPrice;
    }

    public int getSellSpread()
    {
        return sellSpread;
    }


    public int getIEV()
    {
        return IEV;
    }

    // 买卖盘差/结果
    public float getWeibi(){
        float weibi;
        // Total buy count minus total sell count over all five levels.
        float sub = buyCount1 + buyCount2 + buyCount3 + buyCount4 + buyCount5 - sellCount1 - sellCount2 - sellCount3 - sellCount4 - sellCount5;
        long sum = buyCount1 + buyCount2 + buyCount3 + buyCount4 + buyCount5 + sellCount1 + sellCount2 + sellCount3 + sellCount4 + sellCount5;
        // Example: buy counts summing to 300 and sell counts summing to 100 give 200 / 400 = 0.5.
        // When all counts are zero the result is 0, not a division by zero.
        if (sum != 0)
            weibi = sub / sum;
        else weibi = 0;
        return weibi;
    }

    // 由买卖一价和价差推算2~5档价格
    public void setAllPrice(){
        // Each buy level is one buySpread below the level above it; buyPrice 1000 with spread 10
        // gives 990, 980, 970 and 960.
        this.buyPrice1 = this.buyPrice;

        // A zero spread sets levels 2 to 5 to 0 rather than repeating the best price.
        if (buySpread != 0)
            this.buyPrice2 = this.buyPrice1 - this.buySpread;
        else
            this.buyPrice2 = 0;

        if (buySpread != 0)
            this.buyPrice3 = this.buyPrice2 - this.buySpread;
        else
            this.buyPrice3 = 0;

        if (buySpread != 0)
            this.buyPrice4 = this.buyPrice3 - this.buySpread;
        else
            this.buyPrice4 = 0;

        if (buySpread != 0)
            this.buyPrice5 = this.buyPrice4 - this.buySpread;
        else
            this.buyPrice5 = 0;

        // Sell levels climb by sellSpread; sellPrice 1010 with spread 10 gives 1020, 1030, 1040
        // and 1050.
        this.sellPrice1 = this.sellPrice;

        if (sellSpread != 0)
            this.sellPrice2 = this.sellPrice1 + this.sellSpread;
        else
            this.sellPrice2 = 0;

        if (sellSpread != 0)
            this.sellPrice3 = this.sellPrice2 + this.sellSpread;
        else
            this.sellPrice3 = 0;

        if (sellSpread != 0)
            this.sellPrice4 = this.sellPrice3 + this.sellSpread;
        else
            this.sellPrice4 = 0;

        if (sellSpread != 0)
            this.sellPrice5 = this.sellPrice4 + this.sellSpread;
        else
            this.sellPrice5 = 0;

    }

    @Override
    public int getLength() {
        return LENGTH;
    }


}
