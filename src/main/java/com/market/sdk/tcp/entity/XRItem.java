/*
 * Holds one ex-rights record: a time, bonus-share and allotment ratios, an allotment price and a
 * per-share cash bonus. The constructor reads these five 4-byte values in order from a byte array,
 * and toByteArray writes them back at the same fixed offsets, so a record keeps its values through
 * a round trip in the 20-byte form. The remit mode is neither read nor written and stays 0 unless
 * it is set.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class XRItem  implements IQuoteRequest{

    /**
     * Five 4-byte fields: the time at 0, then four floats at 4, 8, 12 and 16.
     */
    public static final int LENGTH = 20;
    
	/**除权时间*/
	private int time;
	/**送股*/
	private float giveStockRate;
	/**配股*/
	private float allotmentStockRate;
	/**配股价*/
	private float allotmentStockPrice;
	/**派息(每股)*/
	private float cashBonus;
	
	/**红利发放方式*/
	private short remitMode;

	/**
	 * Needs 20 bytes from offset; the two-byte remit mode is not part of this layout.
	 */
	public XRItem(byte[] b, int offset){
		time = ByteArrayUtil.byteArrayToInt(b, offset);
		offset += 4;

		giveStockRate = ByteArrayUtil.byteArrayToFloat(b, offset);
		offset += 4;

		allotmentStockRate = ByteArrayUtil.byteArrayToFloat(b, offset);
		offset += 4;

		allotmentStockPrice = ByteArrayUtil.byteArrayToFloat(b, offset);
		offset += 4;

		cashBonus = ByteArrayUtil.byteArrayToFloat(b, offset);
		offset += 4;

	}
	
	@Override
	public byte[] toByteArray(){
	    // Each field is written at a fixed offset instead of a running one, in the same order the
	    // constructor reads them.
	    byte[] b = new byte[LENGTH];
	    System.arraycopy(ByteArrayUtil.intToByteArray(time), 0, b, 0, 4);
	    System.arraycopy(ByteArrayUtil.floatToByteArray(giveStockRate), 0, b, 4, 4);
	    System.arraycopy(ByteArrayUtil.floatToByteArray(allotmentStockRate), 0, b, 8, 4);
	    System.arraycopy(ByteArrayUtil.floatToByteArray(allotmentStockPrice), 0, b, 12, 4);
	    System.arraycopy(ByteArrayUtil.floatToByteArray(cashBonus), 0, b, 16, 4);
	    return b;
	}

	/**
	 * Same value as getTime, widened to long.
	 */
	public long getTimes(){
		return time;
	}

	public int getTime()
	{
		return time;
	}

	public void setTime(int time)
	{
		this.time = time;
	}

	public float getGiveStockRate()
	{
		return giveStockRate;
	}

	public void setGiveStockRate(float giveStockRate)
	{
		this.giveStockRate = giveStockRate;
	}

	public float getAllotmentStockRate()
	{
		return allotmentStockRate;
	}

	public void setAllotmentStockRate(float allotmentStockRate)
	{
		this.allotmentStockRate = allotmentStockRate;
	}

	public float getAllotmentStockPrice()
	{
		return allotmentStockPrice;
	}

	public void setAllotmentStockPrice(float allotmentStockPrice)
	{
		this.allotmentStockPrice = allotmentStockPrice;
	}

	public float getCashBonus()
	{
		return cashBonus;
	}

	public void setCashBonus(float cashBonus)
	{
		this.cashBonus = cashBonus;
	}

	public short getRemitMode()
	{
		return remitMode;
	}

	public void setRemitMode(short remitMode)
	{
		this.remitMode = remitMode;
	}

    @Override
    public int getLength()
    {
        return LENGTH;
    }

    @Override
    public void check() throws Exception
    {
    }
}
