/*
 * Holds a 2-byte market type and a 4-byte CRC value. It is built either from the two values or
 * from bytes at an offset. toBytes writes the same 6-byte layout, type first.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.io.Serializable;

/**
 * CRC形式的行情
 */
public class MarketCRC implements Serializable{

	/**
	 * 字节长度为6
	 */
	public static final int LENGTH = 6;
	
	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 4484201522356869229L;
	
	public short m_nType;
	
	public int m_lCRC;
	
	
	public MarketCRC(short nType, int lCRC) {
		m_nType = nType;
		m_lCRC = lCRC;
	}
	
	/**
	 * Reads the type at offset and the CRC at offset+2 without first checking the array length.
	 */
	public MarketCRC(byte[] data, int offset) {
		int valueOffset = offset;
		
		m_nType = ByteArrayUtil.byteArrayToShort(data, valueOffset);
		valueOffset += 2;
		
		m_lCRC = ByteArrayUtil.byteArrayToInt(data, valueOffset);
	}
	
	
	/**
	 * 获取 m_nType 值
	 */
	public short getMarketType(){
		return m_nType;
	}
	
	/**
	 * 获取 m_lCRC 值
	 */
	public int getCRC(){
		return m_lCRC;
	}
	
	/**
	 * 将自身所有的变量转换成字节数组
	 */
	public byte[] toBytes() {
		
		int valueOffset = 0;
		
		byte[] data = new byte[LENGTH];
		
		System.arraycopy(ByteArrayUtil.shortToByteArray(m_nType), 0, data, valueOffset, 2);
		valueOffset += 2;
		
		System.arraycopy(ByteArrayUtil.intToByteArray(m_lCRC), 0, data, valueOffset, 4);
		
		return data;
	}
}
