/*
 * Decodes a fixed 16-byte record of time, price, quantity and remaining quantity, each 4 bytes
 * wide.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 试盘信息
 */
public class StockVirtualAuction
{
    private long time;
    private long price;// int
    private float qty;
    private float qtyLeft;

    public StockVirtualAuction(byte[] byteValue, int offset)
    {
        int index = offset;
        // The 4-byte time and price values are widened into long fields.
        time = (ByteArrayTool.byteArrayToInt(byteValue, index));
        index += 4;
        price = (ByteArrayUtil.byteArrayToInt(byteValue, index));
        index += 4;
        // The float is stored as read, so the fraction is kept. For example, 12.7 is stored
        // as 12.7. The same applies to qtyLeft.
        qty = (ByteArrayUtil.byteArrayToFloat(byteValue, index));// float
        index += 4;
        qtyLeft = (ByteArrayUtil.byteArrayToFloat(byteValue, index));
        index += 4;
    }

    public long getPrice()
    {
        return price;
    }

    public float getQty()
    {
        return qty;
    }

    public float getQtyLeft()
    {
        return qtyLeft;
    }

    public long getTime()
    {
        return time;
    }

    public void setPrice(long price)
    {
        this.price = price;
    }

    public void setQty(float qty)
    {
        this.qty = qty;
    }

    public void setQtyLeft(float qtyLeft)
    {
        this.qtyLeft = qtyLeft;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    /**
     * Matches the four 4-byte fields read by the constructor. Callers stepping through consecutive
     * records depend on this value.
     */
    public static int getLength()
    {
        return 4 * 4;
    }
}
