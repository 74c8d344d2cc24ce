package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 用于表示买卖的委托单元
 */
public class OrderUnit{

	/**
	 * 数据的长度
	 */
	public static final int LENGTH = 8;
	
	/**
	 * 买卖价格
	 */
	private int price;
	
	/**
	 * 买卖价格对应的数量
	 */
	private float qty;
	
	/**
	 * 功能：OrderUnit的无参构造函数
	 */
	public OrderUnit(){
		
	}
	
	/**
	 * 功能：OrderUnit的构造函数
	 *
	 * @param data 字节数组
	 * @throws Exception 异常
	 */
	public OrderUnit(byte[] data) throws Exception{
		this(data, 0);
	}
	
	/**
	 * 功能：OrderUnit的构造函数
	 *
	 * @param data 字节数组
	 * @param offset 偏移位置
	 * @throws Exception 异常
	 */
	public OrderUnit(byte[] data, int offset) throws Exception {
		
		// Needs 8 bytes from offset: a 4-byte int price, then a 4-byte float quantity. Throws
		// before reading if fewer remain.
		if( data.length < offset + LENGTH )
			throw new Exception("Can't Constructs OrderUnit Object");
		
		int valueOffset = offset;
		
		price = ByteArrayUtil.byteArrayToInt(data, valueOffset);
		valueOffset += 4;
		
		qty = ByteArrayUtil.byteArrayToFloat(data, valueOffset);
	}

	
	/**
	 * 获取委托价
	 *
	 * @return int 委托价
	 */
	public int getPrice() {
		return price;
	}

	
	/**
	 * 获取 委托量
	 *
	 * @return float 委托量
	 */
	public float getQty() {
		return qty;
	}
	
}
