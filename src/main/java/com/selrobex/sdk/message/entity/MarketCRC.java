/*
 * Pairs a 2-byte market type with a 4-byte CRC value. toBytes and the byte constructor share one
 * 6-byte layout, with the type at byte 0 and the CRC at byte 2.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.io.Serializable;

public class MarketCRC implements Serializable{
	private static final long serialVersionUID = 4484201522356869229L;
	
	public static final int LENGTH = 6;
	
	public int m_lCRC;
	public short m_nType;
	
	public MarketCRC(short nType, int lCRC)
	{
		m_nType = nType;
		m_lCRC = lCRC;
	}

	public int getCRC() {
		return m_lCRC;
	}

	public short getMarketType() {
		return m_nType;
	}
	
	public byte[] toBytes()
	{
		// LENGTH 6 = 2 bytes of type + 4 bytes of CRC; the byte order is whatever ByteArrayUtil
		// uses.
		byte[] temp = new byte[LENGTH];
		System.arraycopy(ByteArrayUtil.shortToByteArray(m_nType), 0, temp, 0, 2);
		System.arraycopy(ByteArrayUtil.intToByteArray(m_lCRC), 0, temp, 2, 4);
		
		return temp;
	}
	
	public MarketCRC(byte[] in,int offset){
		m_nType = ByteArrayUtil.byteArrayToShort(in, offset);offset += 2;
		m_lCRC = ByteArrayUtil.byteArrayToInt(in, offset);offset += 4;
	}
}
