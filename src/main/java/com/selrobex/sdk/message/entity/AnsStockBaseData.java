/*
 * Parses stock base data: after the 16-byte header it reads a 2-byte count, a version byte and a
 * struct-size byte, then decodes that many StockInfo entries, each taking 8 plus struct-size
 * bytes.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

public class AnsStockBaseData extends AnswerData {

	/**
	 * 数据条数
	 */
	private short mSize;
	/**
	 * 版本
	 */

	private byte version;
	/**
	 * 结构长度
	 */
	private byte mStructSize;
	private List<StockInfo> stockInfoList;

	public AnsStockBaseData(byte[] buff, int off) {
		super(buff, off);

		off += 16;
		mSize = ByteArrayTool.byteArrayToShort(buff, off);
		off += 2;
		version = buff[off];
		off += 1;

		mStructSize = buff[off];
		off += 1;
		stockInfoList = new ArrayList();
		for (int i = 0; i < mSize; i++) {
			StockInfo stockInfo = new StockInfo(buff, off);
			stockInfoList.add(stockInfo);
			// Example with off 0 and struct size 20: entries are 28 bytes apart, so the first
			// starts at 20 and the second at 48.
			off += 8 + mStructSize;
		}
	}

	public short getSize() {
		return mSize;
	}

	/**
	 * Linear search by code string; returns the first match or null.
	 */
	public StockInfo getStockInfo(String code) {
		for(StockInfo stockinfo:stockInfoList){
			if(stockinfo.getCode().equals(code)){
				return stockinfo;
			}
			
		}
		return null;
	}

	public List<StockInfo> getStockInfoList() {
		return stockInfoList;
	}
	
	public byte getStructSize() {
		return mStructSize;
	}

	public byte getVersion() {
		return version;
	}

}
