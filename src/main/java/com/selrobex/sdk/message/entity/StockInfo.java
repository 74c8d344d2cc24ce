/*
 * Extends the base code record with four int fields read directly after it: previous close,
 * five-day average volume, and the upper and lower price limits.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

public class StockInfo extends CodeInfo
{
    private int prevClose;//昨收
    private int fivDayVol;//5日均量
    private int upperLimit;//涨停价
    private int lowerLimit;//跌停价

    public int getFivDayVol()
    {
        return fivDayVol;
    }

    public int getLowerLimit()
    {
        return lowerLimit;
    }

    public int getPrevClose()
    {
        return prevClose;
    }

    public int getUpperLimit()
    {
        return upperLimit;
    }

    public void setFivDayVol(int fivDayVol)
    {
        this.fivDayVol = fivDayVol;
    }

    public void setLowerLimit(int lowerLimit)
    {
        this.lowerLimit = lowerLimit;
    }

    public void setPrevClose(int prevClose)
    {
        this.prevClose = prevClose;
    }

    public void setUpperLimit(int upperLimit)
    {
        this.upperLimit = upperLimit;
    }

    public StockInfo()
    {
        super();
    }

    /**
     * Parses only the base part, so the four extra fields keep their default of 0.
     */
    public StockInfo(byte[] byteValue)
    {
        super(byteValue, 0);
    }

    public StockInfo(byte[] byteValue, int offset)
    {
        super(byteValue, offset);
        // getLength gives the size of the base part, which moves the offset past the bytes the
        // superclass consumed. The four 4-byte fields are then read from the 16 bytes that follow.
        offset += getLength();
        prevClose = (ByteArrayTool.byteArrayToInt(byteValue, offset));
        offset += 4;
        fivDayVol = (ByteArrayTool.byteArrayToInt(byteValue, offset));
        offset += 4;
        upperLimit = (ByteArrayTool.byteArrayToInt(byteValue, offset));
        offset += 4;
        lowerLimit = (ByteArrayTool.byteArrayToInt(byteValue, offset));
        offset += 4;
    }
}
