/*
 * Decodes a 128-byte Hong Kong quote. The first 88 bytes are parsed as HKStockRealTimeData, and
 * the next 40 as HKStockRealTimeExt_BSOrder, which holds the buy and sell counts for levels 6 to
 * 10. initData then copies the basic quote values into this object's own inherited fields. Callers
 * can read those directly here, or use getHKStockRealTimeData for the full set.
 */
package com.market.sdk.tcp.entity;

/**
 * 港股实时行情扩展数据（包含买卖6-10档）
 */
public class HKStockRealTimeExt extends AbstractRealTimeData {
    public static final int LENGTH = 128;
    private byte[] hshkStockRealTimeDataStream;
    private HKStockRealTimeData hkStockRealTimeData;
    private HKStockRealTimeExt_BSOrder hkbsOrder;

    public HKStockRealTimeExt(byte[] stream) throws Exception {
        this(stream, 0);
    }

    public HKStockRealTimeExt(byte[] stream, int index) throws Exception {
        // Checks the combined 128 bytes first; the inner constructors then check their own parts
        // again.
        if (stream.length < index + LENGTH) {
            throw new Exception("Can't Constructs HSHKStockRealTimeExtData Object");
        }

        // Keeps a separate copy of the raw first 88 bytes.
        hshkStockRealTimeDataStream = new byte[HKStockRealTimeData.LENGTH];
        System.arraycopy(stream, index, hshkStockRealTimeDataStream, 0, HKStockRealTimeData.LENGTH);

        hkStockRealTimeData = new HKStockRealTimeData(stream, index);
        // Advancing by the inner object's length puts index at the start of the order-count block,
        // 88 bytes in.
        index += hkStockRealTimeData.getLength(); //返回 = HKStockRealTimeData.LENGTH
        initData(hkStockRealTimeData);

        hkbsOrder = new HKStockRealTimeExt_BSOrder(stream, index);
        index += hkbsOrder.getLength();// 返回 = HKStockRealTimeExt_BSOrder.LENGTH
    }

    //将港股HKStockRealTimeData中的数据填充到基类成员变量中
    private void initData(HKStockRealTimeData StockData_hk) {
        // Only the basic fields are copied. Derived levels 2 to 5, the spreads and IEV remain only
        // on the inner HKStockRealTimeData.
        this.buyCount1 = StockData_hk.getBuyCount1();
        this.buyPrice1 = StockData_hk.getBuyPrice1();
        this.hand = StockData_hk.getHand();
        this.maxPrice = StockData_hk.getMaxPrice();
        this.minPrice = StockData_hk.getMinPrice();
        this.nationDebtratio = StockData_hk.getNationDebtratio();
        this.newPrice = StockData_hk.getNewPrice();
        this.open = StockData_hk.getOpen();
        this.sellCount1 = StockData_hk.getSellCount1();
        this.sellPrice1 = StockData_hk.getSellPrice1();
        this.total = StockData_hk.getTotal();
        this.totalAmount = StockData_hk.getTotalAmount();
    }

    public HKStockRealTimeData getHKStockRealTimeData() {
        return hkStockRealTimeData;
    }

    public HKStockRealTimeExt_BSOrder getHkbsOrder() {
        return hkbsOrder;
    }

    @Override
    public int getLength() {
        return LENGTH;
    }

}
