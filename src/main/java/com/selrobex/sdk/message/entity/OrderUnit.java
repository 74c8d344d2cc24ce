/*
 * Decodes an 8-byte price/quantity pair: a 4-byte int price followed by a 4-byte float quantity.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

public class OrderUnit {
	/**
	 * 报文长度
	 */
	public  static final int   LENGTH = 8;
	
	private int price;
	private float qty;
	
	
	public OrderUnit(byte[] in){
		this(in,0);
	}
	public OrderUnit(byte[] in,int offset){
		// Throws the checked Exception unchecked through sneakyThrow when fewer than 8 bytes
		// remain from offset.
		if (in.length < LENGTH +offset) {
			throw sneakyThrow(new Exception("Can't Constructs OrderUnit Object"));
		}
		price = ByteArrayUtil.byteArrayToInt(in,offset);offset += 4;
		
		qty = ByteArrayUtil.byteArrayToFloat(in,offset);offset += 4;
	}
	
	/**
	 * Leaves price and qty at 0, for callers that need an empty unit.
	 */
	public OrderUnit()
	{
	}
	public int getPrice() {
		return price;
	}
	public float getQty() {
		return qty;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
