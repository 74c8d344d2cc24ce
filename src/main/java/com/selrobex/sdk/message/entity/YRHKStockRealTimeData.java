/*
 * Decodes a Hong Kong stock real-time quote from a byte block into the inherited price, volume and
 * level-1 fields plus the fields declared here. The constructor checks that 88 bytes are available
 * and reads the fields in wire order. It then calls setAllPrice to derive price levels 2 to 5,
 * because the block carries only one price and one spread per side. Whether a float turnover field
 * is present depends on the protocol type in the shared DtkConfig singleton.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.use.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 【HKStock】
 * 港股实时数据
 *
 */
public class YRHKStockRealTimeData extends AbstractRealTimeData {

    /**
     * 22 fields of 4 bytes each, counting the float turnover that protocol 0x40 omits.
     */
    public static final int LENGTH = 88;

    /**
     * Level-1 prices and per-level spreads as read; setAllPrice expands them into the five-level
     * prices.
     */
    private int buyPrice;
    private int buySpread;
    private int sellPrice;
    private int sellSpread;

    private int buyPrice2;
    private int buyCount2;
    private int buyPrice3;
    private int buyCount3;
    private int buyPrice4;
    private int buyCount4;
    private int buyPrice5;
    private int buyCount5;

    private int sellPrice2;
    private int sellCount2;
    private int sellPrice3;
    private int sellCount3;
    private int sellPrice4;
    private int sellCount4;
    private int sellPrice5;
    private int sellCount5;

    private int IEV;

    public YRHKStockRealTimeData(byte[] bytes) {
        this(bytes, 0);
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

    public int getBuyPrice() {
        return buyPrice;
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

    public int getBuySpread() {
        return buySpread;
    }

    public int getIEV() {
        return IEV;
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

    public int getSellPrice() {
        return sellPrice;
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

    public int getSellSpread() {
        return sellSpread;
    }

    public float getWeibi() {
        // Example: buy counts totalling 300 and sell counts totalling 100 give (300 - 100) / 400 =
        // 0.5. The result stays within -1 to 1 when all counts are non-negative, and is 0 when
        // both sides are empty.
        long allBuyCount = buyCount1 + buyCount2 + buyCount3 + buyCount4 + buyCount5;
        // The sell sum is widened to long before adding, and the combined total stays long.
        long allSellCount = sellCount1 + sellCount2 + sellCount3 + sellCount4 + sellCount5;
        long totalCount = allBuyCount + allSellCount;
        if (totalCount != 0) {
            // The float cast applies to the difference before the division, so the division is
            // done in floating point instead of truncating to 0.
            return (float) (allBuyCount - allSellCount) / totalCount;
        } else {
            return 0f;
        }
    }

    /**
     * Derives levels 2–5 by stepping from level 1 by the spread, e.g. buyPrice 1000 and buySpread
     * 10 give 1000, 990, 980, 970, 960. sellPrice 1010 and sellSpread 10 give 1010, 1020, 1030,
     * 1040, 1050. A side's derived levels are 0 when its own spread is 0.
     */
    public void setAllPrice() {
        buyPrice1 = buyPrice;
        buyPrice2 = (buySpread != 0) ? buyPrice1 - buySpread : 0;
        buyPrice3 = (buySpread != 0) ? buyPrice2 - buySpread : 0;
        buyPrice4 = (buySpread != 0) ? buyPrice3 - buySpread : 0;
        buyPrice5 = (buySpread != 0) ? buyPrice4 - buySpread : 0;

        sellPrice1 = sellPrice;
        sellPrice2 = (sellSpread != 0) ? sellPrice1 + sellSpread : 0;
        sellPrice3 = (sellSpread != 0) ? sellPrice2 + sellSpread : 0;
        sellPrice4 = (sellSpread != 0) ? sellPrice3 + sellSpread : 0;
        sellPrice5 = (sellSpread != 0) ? sellPrice4 + sellSpread : 0;
    }

    public YRHKStockRealTimeData(byte[] bytes, int len) {
        try {
            // Requires 88 bytes from len; the Exception raised here reaches the caller unchanged
            // through sneakyThrow.
            if (bytes.length < len + LENGTH) {
                throw new Exception("Can't Constructs StockRealTimeData Object");
            }
            open = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            maxPrice = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            minPrice = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            newPrice = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;

            total = ByteArrayTool.byteArrayToInt_unsigned(bytes, len);
            len += 4;

            // Protocol type 0x40 omits the float turnover, so every later field sits 4 bytes
            // earlier and totalAmount is not assigned here.
            if (DtkConfig.getInstance().getProtocolType() != 0x40) {
                totalAmount = ByteArrayUtil.byteArrayToFloat(bytes, len);
                len += 4;
            }

            // From here the block carries one price and one spread per side; levels 2 to 5 are not
            // on the wire.
            buyPrice = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            buySpread = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            sellPrice = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            sellSpread = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;

            buyCount1 = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            buyCount2 = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            buyCount3 = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            buyCount4 = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            buyCount5 = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;

            sellCount1 = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            sellCount2 = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            sellCount3 = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            sellCount4 = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;
            sellCount5 = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;

            hand = ByteArrayUtil.byteArrayToInt(bytes, len);
            len += 4;

            IEV = ByteArrayUtil.byteArrayToInt(bytes, len);

            // Must run after the price and spread reads, because it copies buyPrice and sellPrice
            // into the level-1 fields and steps outward from them.
            setAllPrice();

        } catch (Throwable tr) {
            // sneakyThrow always throws; the throw keyword here only satisfies the compiler that
            // the constructor ends.
            throw sneakyThrow(tr);
        }
    }

    @Override
    public int getLength() {
        return LENGTH;
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so callers need no throws clause
        // while the original exception object, checked or not, propagates unchanged.
        throw (T) thrown;
    }
}
