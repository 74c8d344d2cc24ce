/*
 * Decodes an extended price/volume entry whose layout depends on DtkConfig's protocol type. It
 * reads a size short and a version short, then an unsigned 4-byte price. The total follows, 8
 * bytes in protocol 64 or 4 unsigned bytes otherwise, then two unsigned 4-byte values. The price
 * and total go into the PriceVolItem fields through its setters.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.use.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;

public class PriceVolExtItem extends PriceVolItem
{
	public final static int LENGTH = 20;
	
	public final static int LENGTH_INT64 = 24;
	
	private short size;
	private short version;
	
	/***
	 * sReserve
	 */
	private long ext1;
	
	/***
	 * stopFlag
	 */
	private long stopFlag;
	
	public PriceVolExtItem(byte[] in) {
		this(in,0);
	}

	public static int getExtLength()
	{
		// For example, protocol 64 gives 2+2+4+8+4+4 = 24 bytes, and any other protocol gives
		// 2+2+4+4+4+4 = 20.
		return DtkConfig.getInstance().getProtocolType() == 64 ? LENGTH_INT64 : LENGTH;
	}
	
	public long getExt1() {
		return ext1;
	}

	public short getSize() {
		return size;
	}

	public long getStopFlag() {
		return stopFlag;
	}

	public short getVersion() {
		return version;
	}
	
	@Override
	public String toString() {
		return "size:" + size + "; version:" + version + "; price: " + getNewPrice() + "; volume: " + getTotal() + "; ext1: " + ext1 + "; stopFlag: " + stopFlag;
	}

	/**
	 * PriceVolItem's no-argument constructor runs implicitly, so the parent parses nothing and
	 * this constructor fills the fields through setters.
	 */
	public PriceVolExtItem(byte[] in,int offset){
		if (in.length < LENGTH +offset) {
			throw sneakyThrow(new Exception("Can't Constructs PriceVolExtItem Object"));
		}
		size = ByteArrayTool.byteArrayToShort(in, offset);offset += 2;
		version = ByteArrayTool.byteArrayToShort(in, offset);offset += 2;
		setNewPrice(ByteArrayTool.byteArrayToInt_unsigned(in, offset));offset += 4;

		// The protocol type is read from the shared config at parse time, and every later field
		// lines up only if it matches the layout of the bytes.
		if (DtkConfig.getInstance().getProtocolType() == 64) 
		{
			setTotal(ByteArrayTool.byteArrayToLong(in, offset));
			offset += 8;
		}
		else
		{
			setTotal(ByteArrayTool.byteArrayToInt_unsigned(in, offset));
			offset += 4;
		}
	
		ext1 = ByteArrayTool.byteArrayToInt_unsigned(in, offset);offset += 4;
		
		stopFlag = ByteArrayTool.byteArrayToInt_unsigned(in, offset);offset += 4;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
