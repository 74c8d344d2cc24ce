/*
 * Holds a price and a volume and decodes them from bytes: an unsigned 4-byte price, then a total
 * that is 8 bytes when DtkConfig's protocol type is 64 and 4 unsigned bytes otherwise.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.use.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;

/**
 * 报价数量对象
 * 
 */
public class PriceVolItem
{
	public final static int LENGTH = 8;
	
	public final static int LENGTH_INT64 = 12;
	
	/**
	 * 买卖报价
	 * m_nNewPrice
	 */
	private long newPrice;
	
	/**
	 * 买卖数量
	 * m_lTotal
	 */
	private long total;

	public PriceVolItem(byte[] temp) {
		this(temp,0);
	}
	
	/**
	 * Static and read from the current config, so it gives 12 or 8 bytes for the protocol type set
	 * at call time, not the one in force when an item was parsed.
	 */
	public static int getLength()
	{
		return DtkConfig.getInstance().getProtocolType() == 64 ? LENGTH_INT64 : LENGTH;
	}
	
	public long getNewPrice() {
		return newPrice;
	}

	public long getTotal() {
		return total;
	}

	public void setNewPrice(long newPrice) {
		this.newPrice = newPrice;
	}

	public void setTotal(long total) {
		this.total = total;
	}
	
	@Override
	public String toString() {
		return "price: " + newPrice + "; volume: " + total;
	}

	public PriceVolItem(byte[] in,int offset){
		if (in.length < LENGTH +offset) {
			throw sneakyThrow(new Exception("Can't Constructs PriceVolItem Object"));
		}
		// Stored in a long, so unsigned values above the int maximum stay positive.
		this.newPrice = ByteArrayTool.byteArrayToInt_unsigned(in,offset);offset += 4;
		if (DtkConfig.getInstance().getProtocolType() == 64) 
		{
			total = ByteArrayTool.byteArrayToLong(in, offset);
		} 
		else 
		{
			total = ByteArrayTool.byteArrayToInt_unsigned(in,offset);
		}
		
		
	}

	/**
	 * Leaves both values at 0; PriceVolExtItem relies on this constructor and fills the fields
	 * through the setters.
	 */
	public PriceVolItem() {
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
