/*
 * Decodes a fixed 16-byte record from a byte array. It holds latest price, volume and three 2-byte
 * values named lead, rise trend and fall trend, exposed through getters, setters and toString.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

public class StockLeadData {

    /**
     * Layout: 4 + 4 bytes of unsigned price and volume, three 2-byte shorts, then 2 alignment
     * bytes that are skipped.
     */
    public static final int LENGTH = 16;

    private long newPrice;

    private long total;

    private short lead;

    private short riseTrend;

    private short fallTrend;

    /**
     * Never assigned, so toString always shows it as 0.
     */
    private short alignment;

    public StockLeadData(byte[] bytes) throws Exception {
        this(bytes, 0);
    }

    public StockLeadData(byte[] bytes, int offset) throws Exception {
        // All 16 bytes from offset must be present before any field is read.
        if (bytes.length < offset + 16) {
            throw new Exception("Can't Constructs StockLeadData Object");
        }

        // Price and volume are read as unsigned 4-byte values into longs, so they stay
        // non-negative.
        this.newPrice = ByteArrayTool.byteArrayToInt_unsigned(bytes, offset);
        offset += 4;
        this.total = ByteArrayTool.byteArrayToInt_unsigned(bytes, offset);
        offset += 4;
        this.lead = ByteArrayTool.byteArrayToShort(bytes, offset);
        offset += 2;
        this.riseTrend = ByteArrayTool.byteArrayToShort(bytes, offset);
        offset += 2;
        this.fallTrend = ByteArrayTool.byteArrayToShort(bytes, offset);
    }

    public long getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(long newPrice) {
        this.newPrice = newPrice;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public short getRiseTrend() {
        return riseTrend;
    }

    public void setRiseTrend(short riseTrend) {
        this.riseTrend = riseTrend;
    }

    public short getLead() {
        return lead;
    }

    public void setLead(short lead) {
        this.lead = lead;
    }

    public short getFallTrend() {
        return fallTrend;
    }

    public void setFallTrend(short fallTrend) {
        this.fallTrend = fallTrend;
    }

    @Override
    public String toString() {
        return "StockLeadData{" + "newPrice=" + newPrice + ", total=" + total + ", lead=" + lead + ", riseTrend=" + riseTrend + ", fallTrend=" + fallTrend + ", alignment=" + alignment + '}';
    }
}
