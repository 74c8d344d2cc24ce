/*
 * Decodes an extended price/volume entry: a size and version header, then price, volume, ext1 and
 * stopFlag. The volume takes 8 bytes under protocol type 64 and 4 otherwise. It implicitly runs
 * PriceVolItem's no-argument constructor and fills price and volume through the parent's setters,
 * because the parent's byte layout has no header.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.pojo.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;

/**
 * 买卖报价，这里的version表现出来的版本的区别主要体现在后面的长度
 */
public class PriceVolExtItem extends PriceVolItem {

	/**
	 * 数据的长度
	 */
	public static final int LENGTH = 20;
	/**
	 * The 20-byte layout with the volume widened from 4 to 8 bytes.
	 */
	public static final int LENGTH_INT64 = 24;
	
	/**
	 * 数据的长度
	 */
	private short size;
	
	/**
	 * 版本号
	 */
	private short version;
	
	/**
	 * 有效手数
	 */
	private long ext1;
	
	private long stopFlag;
	
	
	
	/**
	 * 功能：PriceVolExtItem构造函数，实现对象的初始化
	 *
	 * @param data 字节数据
	 * @throws Exception 异常
	 */
	public PriceVolExtItem(byte[] data) throws Exception{
		this(data, 0);
	}

	/**
	 * 功能：PriceVolExtItem构造函数，实现对象的初始化
	 *
	 * @param data 字节数据
	 * @param offset 偏移量
	 * @throws Exception 异常
	 */
	public PriceVolExtItem(byte[] data, int offset) throws Exception {
		
		// Guards only the 20-byte size, also under type 64.
		if( data.length < offset + LENGTH )
			throw new Exception("Can't Constructs PriceVolExtItem Object");

		int valueOffset = offset;

		size = ByteArrayTool.byteArrayToShort(data, valueOffset);
		valueOffset += 2;
		
		version = ByteArrayTool.byteArrayToShort(data, valueOffset);
		valueOffset += 2;
		
		setNewPrice(ByteArrayTool.byteArrayToInt_unsigned(data, valueOffset));
		valueOffset += 4;

		long total = 0;
		if (DtkConfig.getInstance().getProtocolType() == 64) {
			total = ByteArrayTool.byteArrayToLong(data, valueOffset);
			valueOffset += 8;
		} else {
			total = ByteArrayTool.byteArrayToInt_unsigned(data, valueOffset);
			valueOffset += 4;
		}
		setTotal(total);
		ext1 = ByteArrayTool.byteArrayToInt_unsigned(data, valueOffset);
		valueOffset += 4;
		
		stopFlag = ByteArrayTool.byteArrayToInt_unsigned(data, valueOffset);
	}

	
	/**
	 * 功能：获取PriceVolExtItem的字节长度
	 *
	 * @return 字节长度
	 */
	public short getSize() {
		return size;
	}

	
	/**
	 * 功能：获取version
	 *
	 * @return version
	 */
	public short getVersion() {
		return version;
	}

	
	public long getExt1() {
		return ext1;
	}
	
	/**
	 * 功能：获取stopFlag
	 *
	 * @return stopFlag
	 */
	public long getStopFlag() {
		return stopFlag;
	}
	
	@Override
	public String toString() {
		return "size:" + size+"; version:" + version+"; price: " + getNewPrice()+"; volume: " + getTotal()
		+"; ext1: " + ext1+"; stopFlag: " + stopFlag;
	}
	
	/**
	 * Static, so it does not replace PriceVolItem.getLength; calling getLength through this class
	 * still yields the parent's 8 or 12.
	 */
	public static int getExtLength() {
		return DtkConfig.getInstance().getProtocolType() == 64 ? LENGTH_INT64 : LENGTH;
	}
}
