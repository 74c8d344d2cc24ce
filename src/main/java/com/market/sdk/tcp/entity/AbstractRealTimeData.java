/*
 * Holds one instrument's real-time quote as int prices and long volumes, and builds the matching
 * concrete subclass for a market straight from raw bytes. createEntity reads the CodeInfo market,
 * then the kind or code type, and hands the stream and offset to the chosen subclass constructor,
 * which does the parsing. The extend flag picks the Ext variants where a market has them. Most
 * fields are protected and exposed read-only; only hand, newPrice and total have setters, and each
 * subclass supplies getLength.
 */
package com.market.sdk.tcp.entity;

/**
 * 实时行情抽象类
 */
public abstract class AbstractRealTimeData {
    public static final int MAXLENGTH = 112;

    /**
     * Best bid and ask at the first level, with the price as int and the volume as long; they are
     * protected so subclasses can assign them, and this class only reads them back.
     */
    protected int buyPrice1;
    protected int sellPrice1;
    protected long buyCount1;
    protected long sellCount1;

    protected int hand;

    protected int open;
    protected int maxPrice;
    protected int minPrice;
    protected int newPrice;
    protected long total;

    //成交金额
    protected float totalAmount;

    /**
     * Starts at 0 and stays 0 unless a subclass writes it; nothing else in this class changes it.
     */
    protected int nationDebtratio = 0;

    public int getBuyPrice1() {
        return buyPrice1;
    }

    public int getSellPrice1() {
        return sellPrice1;
    }

    public long getBuyCount1() {
        return buyCount1;
    }

    public long getSellCount1() {
        return sellCount1;
    }

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    public int getOpen() {
        return open;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getNewPrice() {
        return newPrice;
    }

    public long getTotal() {
        return total;
    }

    //国债逆回购需要
    public int getNationDebtratio() {
        return nationDebtratio;
    }

    /**
     * Same as the four-argument form with extend false, so the plain, non-Ext record type is built
     * wherever a market tells the two apart.
     */
    public static AbstractRealTimeData createEntity(CodeInfo codeInfo, byte[] stream, int offset) throws Exception {
        return createEntity(codeInfo, stream, offset, false);
    }

    public static AbstractRealTimeData createEntity(CodeInfo codeInfo, byte[] stream, int offset, boolean extend) throws Exception {
        AbstractRealTimeData data = null;
        // Markets are matched by exact equality on getMarket(), not by mask; a market that matches
        // none of the branches falls through to StockRealTimeData.
        if (codeInfo.getMarket() == 0x1000) {
            switch (codeInfo.getKind()) {
                case 6:
                    // For kind 6 with extend set, code type 0x1206 takes the two-argument
                    // StockRealTimeExt constructor and every other code type the three-argument
                    // one; the default branch below reverses this, giving only 0x120D the
                    // three-argument form.
                    data = extend ? (codeInfo.getCodeType() == 0x1206 ? new StockRealTimeExt(stream, offset) : new StockRealTimeExt(stream, offset, true)) : new StockRealTimeData(stream, offset);
                    break;
                case 0:
                case 14:
                    data = extend ? new IndexRealTimeExt(stream, offset) : new IndexRealTimeData(stream, offset);
                    break;
                case 15:
                    data = extend ? new StockRealTimeExt(stream, offset, true) : new StockRealTimeData(stream, offset);
                    break;
                default:
                    data = extend ? (codeInfo.getCodeType() == 0x120D ? new StockRealTimeExt(stream, offset, true) : new StockRealTimeExt(stream, offset)) : new StockRealTimeData(stream, offset);
            }
        } else if (codeInfo.getMarket() == 0x3000) {
            // Kind 0 selects the index types; any other kind yields StockRealTimeExt whether
            // extend is set or not.
            data = codeInfo.getKind() != 0 ? (extend ? new StockRealTimeExt(stream, offset) : new StockRealTimeExt(stream, offset)) : (extend ? new IndexRealTimeExt(stream, offset) : new IndexRealTimeData(stream, offset));
        } else if (codeInfo.getMarket() == 0x4000) {//期货市场
            data = new QHRealTimeData(stream, offset);
        } else if (codeInfo.getMarket() == 0x2000) {//港股市场
            data = extend ? new HKStockRealTimeExt(stream, offset) : new HKStockRealTimeData(stream, offset);
        } else if (codeInfo.getMarket() == 0x5000) {
            int codetype = codeInfo.getCodeType();
            // Only the high byte of the code type decides: 0x5312 & 0xFF00 is 0x5300, which picks
            // QHRealTimeData. A high byte other than 0x51, 0x53 or 0x54 leaves data null, and null
            // is returned to the caller.
            if ((codetype & 0xFF00) == 0x5100) {
                data = new IndexRealTimeData(stream, offset);
            } else if ((codetype & 0xFF00) == 0x5300 || (codetype & 0xFF00) == 0x5400) {
                data = new QHRealTimeData(stream, offset);
            }
        } else if (codeInfo.getMarket() == 0x6000) {
            int codetype = codeInfo.getCodeType();
            if ((codetype & 0xFF00) == 0x6100) {
                data = new SpotRealTime(stream, offset);
            } else {
                data = new SpotRealTime(stream, offset);
            }
        } else if (codeInfo.getMarket() == 0x8000) {
            data = new ForexRealTimeData(stream, offset);
        } else if (codeInfo.getMarket() == -24576) {
            data = extend ? new BlockIndexRealTimeExt(stream, offset) : new IndexRealTimeData(stream, offset);
        } else if (codeInfo.getMarket() == 0x7000) {
            data = new OPTRealTimeData(stream, offset);
        } else if (codeInfo.getMarket() == 0xA000) {
            data = extend ? new BlockIndexRealTimeExt(stream, offset) : new IndexRealTimeData(stream, offset);
        } else {
            data = new StockRealTimeData(stream, offset);
        }
        return data;
    }

    public abstract int getLength();

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setNewPrice(int newPrice) {
        this.newPrice = newPrice;
    }

    /**
     * The int argument is widened into the long field, so a total above Integer.MAX_VALUE cannot
     * be set through this method.
     */
    public void setTotal(int total) {
        this.total = total;
    }
}
