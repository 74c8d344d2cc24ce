/*
 * Parses an extended real-time record. It reads a 2-byte size and a 2-byte version, then the core
 * real-time block, then a 20-byte block of stop flag and speed data, and optionally an after-hours
 * block. The core values are copied into fields of the base type, so they can be read from there
 * without calling getStockRealTime. getLength sums the parts, except when the DtkConfig protocol
 * type is 64, where it returns the fixed 184.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.use.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;

/**
 * 股票实时数据
 */
public class StockRealTimeExt extends AbstractRealTimeData
{
    public static final int LENGTH = 136;
    public static final int LENGTH_INT64 = 184;
    private short size;
    private short version;

    public YRStockRealTimeData getStockRealTime()
    {
        return stockRealTime;
    }

    private YRStockRealTimeData stockRealTime;
    private StockRealTimeExt_Other stockOther;// 其他信息
    private YRStockAfterRealTimeExt stockAfterRealTimeExt;

    public StockRealTimeExt(byte[] byteValue)
    {
        this(byteValue, 0);
    }

    /**
     * Must run after stockRealTime has been parsed, since it reads every value from that object.
     */
    private void initData(YRStockRealTimeData stockRealTime)
    {
        this.buyCount1 = stockRealTime.getBuyCount1();
        this.buyPrice1 = stockRealTime.getBuyPrice1();
        this.hand = stockRealTime.getHand();
        this.maxPrice = stockRealTime.getMaxPrice();
        this.minPrice = stockRealTime.getMinPrice();
        this.nationDebtratio = stockRealTime.getNationDebtratio();
        this.newPrice = stockRealTime.getNewPrice();
        this.open = stockRealTime.getOpen();
        this.sellCount1 = stockRealTime.getSellCount1();
        this.sellPrice1 = stockRealTime.getSellPrice1();
        this.total = stockRealTime.getTotal();
        this.totalAmount = stockRealTime.getTotalAmount();
    }

    @Override
    public int getLength()
    {
        if (DtkConfig.getInstance().getProtocolType() == 64)
            return LENGTH_INT64;
        else
        {
            // 24 covers the 4 header bytes plus the 20-byte other block. The after-hours length is
            // added only when that block was parsed or set through the setter.
            int length = 24 + stockRealTime.getLength();
            if (stockAfterRealTimeExt != null)
                length += stockAfterRealTimeExt.getLength();
            return length;
        }
    }

    public short getSize()
    {
        return size;
    }

    public StockRealTimeExt_Other getStockOther()
    {
        return stockOther;
    }

    public short getVersion()
    {
        return version;
    }

    public void setStockAfterRealTimeExt(YRStockAfterRealTimeExt stockAfterRealTimeExt)
    {
        this.stockAfterRealTimeExt = stockAfterRealTimeExt;
    }

    public YRStockAfterRealTimeExt getStockAfterRealTimeExt()
    {
        return stockAfterRealTimeExt;
    }

    public StockRealTimeExt(byte[] byteValue, int offset)
    {
        int index = offset;
        size = (ByteArrayTool.byteArrayToShort(byteValue, index));
        index += 2;
        version = (ByteArrayTool.byteArrayToShort(byteValue, index));
        index += 2;
        stockRealTime = new YRStockRealTimeData(byteValue, index);
        index += stockRealTime.getLength();
        initData(stockRealTime);
        // The two-argument constructor stops here, so the after-hours block stays null unless
        // setStockAfterRealTimeExt is called.
        stockOther = new StockRealTimeExt_Other(byteValue, index);
    }

    public StockRealTimeExt(byte[] byteValue, int offset, boolean hasAfter)
    {
        int index = offset;
        size = (ByteArrayTool.byteArrayToShort(byteValue, index));
        index += 2;
        version = (ByteArrayTool.byteArrayToShort(byteValue, index));
        index += 2;
        stockRealTime = new YRStockRealTimeData(byteValue, index);
        index += stockRealTime.getLength();
        initData(stockRealTime);
        stockOther = new StockRealTimeExt_Other(byteValue, index);
        index += StockRealTimeExt_Other.LENGTH;
        // The after-hours block is parsed only when bytes remain after the other block, and it is
        // taken to start at that point.
        if (hasAfter)
        {
            if (index != byteValue.length)
            {
                // remaining bytes hold the after-hours data
                stockAfterRealTimeExt = new YRStockAfterRealTimeExt(byteValue, index);
            }
        }
    }
}
