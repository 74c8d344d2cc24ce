/*
 * Decodes a 40-byte block of ten unsigned 4-byte counts: five buy counts, then five sell counts,
 * read in order from the given offset.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

public class HKStockRealTimeExt_BSOrder {
	/**
	 * 报文长度
	 */
	public  final static int   LENGTH = 40;
	/**
	 * 扩展委托数量
	 */
	private final static int   EXT_ORDER_COUNT 	= 5;

	/**
	 * The constructor fills these with boxed longs, because unsigned 4-byte values can exceed the
	 * int range; the getters return these arrays themselves.
	 */
	private Long[] buyCount 	= new Long[EXT_ORDER_COUNT];
	private Long[] sellCount 	= new Long[EXT_ORDER_COUNT];

	public HKStockRealTimeExt_BSOrder(byte[] in)
	{
		this(in,0);
	}
	
	public Long[] getBuyCount6To10() {
		return buyCount;
	}

	public Long[] getSellCount6To10() {
		return sellCount;
	}

	public int getLength()
	{
		return LENGTH;
	}
	public HKStockRealTimeExt_BSOrder(byte[] in,int offset){
		// Needs LENGTH bytes from offset: 5 buy plus 5 sell values of 4 bytes each, 40 in all.
		if (in.length < LENGTH +offset) {
			throw sneakyThrow(new Exception("Can't Constructs HKBSOrder Object"));
		}
		// Each step advances offset by 4, so the sell loop starts 20 bytes after the starting
		// offset.
		for (int i = 0; i < EXT_ORDER_COUNT; i++)
		{
			buyCount[i] 	= ByteArrayTool.byteArrayToInt_unsigned(in,offset);offset += 4;
		}
		for (int i = 0; i < EXT_ORDER_COUNT; i++)
		{
			sellCount[i] 	= ByteArrayTool.byteArrayToInt_unsigned(in,offset);offset += 4;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
