package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

/**
 * 股票另外一个赋值版的行情
 */
public class IndexRealTimeExt_Other {

	/**
	 * 数据的长度
	 */
	public static final int LENGTH = 32;
	
	/**
	 * 上涨品种代码
	 */
	private String riseCode;
	
	/**
	 * 下跌品种代码
	 */
	private String fallCode;
	
	/**
	 * 当riseCode和fallCode两项代码同时为空时，此项为报价行业的领先指标
	 */
	private String classifiedCode;
	
	/**
	 * 上涨品种数
	 */
	private long rise;
	
	/**
	 * 下跌品种数
	 */
	private long fall;
	
	/**
	 * 功能：IndexRealTimeExt_Other的构造函数
	 *
	 * @param data 字节数组
	 * @throws Exception 异常
	 */
	public IndexRealTimeExt_Other(byte[] data) throws Exception {
		this(data, 0);
	}
	
	/**
	 * 功能：IndexRealTimeExt_Other的构造函数
	 *
	 * @param data 字节数组
	 * @param offset 偏移位置
	 * @throws Exception 异常
	 */
	public IndexRealTimeExt_Other(byte[] data, int offset) throws Exception {
		
		// Layout: three 8-byte codes then two unsigned 4-byte counts, 32 bytes. A short array
		// makes the String constructor throw IndexOutOfBoundsException.
		int valueOffset = offset;
		// Decoded with the platform default charset; padding bytes are not trimmed and stay in the
		// string.
		riseCode = new String(data, valueOffset, 8);
		valueOffset += 8;
		
		fallCode = new String(data, valueOffset, 8);
		valueOffset += 8;
		
		classifiedCode = new String(data, valueOffset, 8);
		valueOffset += 8;
		
		// Read unsigned into a long, so the counts range from 0 to 4294967295.
		rise = ByteArrayTool.byteArrayToInt_unsigned(data, valueOffset);
		valueOffset += 4;
		fall = ByteArrayTool.byteArrayToInt_unsigned(data, valueOffset);
	}
	
	/**
	 * 获取 上涨品种代码
	 * @return
	 */
	public String getRiseCode() {
		return riseCode;
	}

	/**
	 * 获取 下跌品种代码
	 * @return
	 */
	public String getFallCode() {
		return fallCode;
	}

	/**
	 * 获取 classifiedCode 值
	 * @return
	 */
	public String getClassifiedCode() {
		return classifiedCode;
	}

	/**
	 * 获取 上涨品种数
	 * @return
	 */
	public long getRise() {
		return rise;
	}

	/**
	 * 获取 下跌品种数
	 * @return
	 */
	public long getFall() {
		return fall;
	}
	
	/**
	 * 设置 下跌品种数
	 */
	public void setFall(int fall) {
		// The parameter is an int, so values above Integer.MAX_VALUE cannot be set this way, and a
		// negative argument is stored as given.
		this.fall = fall;
	}
	
	/**
	 * 获取对象的实际长度，即32
	 */
	public int getLength() {
		return LENGTH;
	}

}
