/*
 * Extends CodeInfo with a low and a high 32-bit mask, set through setters and serialized as the
 * low mask followed by the high mask.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 跟遮罩相关的信息
 */
public class MaskInfo extends CodeInfo{

	/**
	 * 低位遮罩
	 */
	private int mLowMask;
	
	/**
	 * 高位遮罩
	 */
	private int mHighMask;
	
	
	
	/**
	 * 设置 低位遮罩 的值
	 */
	public void setLowMask(int mLowMask) {
		this.mLowMask = mLowMask;
	}

	/**
	 * 设置 高位遮罩 的值
	 */
	public void setHighMask(int mHighMask) {
		this.mHighMask = mHighMask;
	}

	/**
	 * 将自身所有的变量转换成字节数组
	 */
	@Override
	public byte[] toByteArray(){
		
		int valueOffset = 0;
		
		// Sized by the inherited getLength; only the first 8 bytes are written, and any remaining
		// bytes stay zero.
		byte[] data = new byte[this.getLength()];
		
		System.arraycopy(ByteArrayUtil.intToByteArray(mLowMask), 0, data, valueOffset, 4);
		valueOffset += 4;
		
		System.arraycopy(ByteArrayUtil.intToByteArray(mHighMask), 0, data, valueOffset, 4);
		
		return data;
	}
	
}
