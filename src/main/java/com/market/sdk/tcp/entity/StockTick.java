/*
 * Decodes one tick record: a 2-byte time, a direction byte, a second byte, then last, buy and sell
 * prices and an open-interest value as 4-byte ints. The volume is 8 bytes wide under protocol type
 * 64 and 4 bytes otherwise. The constructor may override the direction byte from the prices it has
 * read, and setters let callers adjust most fields after parsing.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.pojo.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class StockTick {

	/**
	 * 2 + 1 + 1 + 4 price + 4 volume + 4 buy + 4 sell + 4 open interest = 24; with an 8-byte
	 * volume it is 28.
	 */
	public static final int LENGTH = 24;

	public static final int LENGTH_INT64 = 28;

	private short time; // 分时
	private byte buyOrSell; // 多空方向 0 空 1 多
	private byte second; // 秒
	private long price; // 最新价
	private long volume; // 成交量
	private long buyPrice; // 买价
	private long sellPrice; // 卖价
	private long chicang; // 持仓量

	public StockTick(byte[] buf) {
		this(buf, 0);
	}

	public StockTick(byte[] buf, int offset) {
		time = ByteArrayUtil.byteArrayToShort(buf, offset);
		offset += 2;

		buyOrSell = buf[offset];
		offset += 1;

		second = buf[offset];
		offset += 1;

		price = ByteArrayUtil.byteArrayToInt(buf, offset);
		offset += 4;

		if (DtkConfig.getInstance().getProtocolType() == 64) {
			volume = ByteArrayTool.byteArrayToLong(buf, offset);
			offset += 8;
		} else {
			volume = ByteArrayUtil.byteArrayToInt(buf, offset);
			offset += 4;
		}

		buyPrice = ByteArrayUtil.byteArrayToInt(buf, offset);
		offset += 4;

		sellPrice = ByteArrayUtil.byteArrayToInt(buf, offset);
		offset += 4;

		// The direction from the wire is kept unless the last price is above the sell price, which
		// forces 1; e.g. price 1005 against sell 1000 gives 1. The check runs only after both
		// prices are read, and it never sets 0.
		if (price > sellPrice) { // 最新价>卖价 判断为买
			this.buyOrSell = 1;
		}

		chicang = ByteArrayUtil.byteArrayToInt(buf, offset);
		offset += 4;
	}

	public void setSecond(byte second) {
		this.second = second;
	}

	public void setPrice(long price) {
		this.price = price;
	}

	public void setSellPrice(long sellPrice) {
		this.sellPrice = sellPrice;
	}

	public void setBuyPrice(long buyPrice) {
		this.buyPrice = buyPrice;
	}

	public void setChicang(long chicang) {
		this.chicang = chicang;
	}

	public void setTime(short time) {
		this.time = time;
	}

	public short getTime() {
		return time;
	}

	public byte getBuyOrSell() {
		return buyOrSell;
	}

	public byte getSecond() {
		return second;
	}

	public long getPrice() {
		return price;
	}

	public long getVolume() {
		return volume;
	}

	public void setVolume(long volume){
		this.volume = volume;
	}

	public long getBuyPrice() {
		return buyPrice;
	}

	public long getSellPrice() {
		return sellPrice;
	}

	public long getChicang() {
		return chicang;
	}

	/**
	 * Being static and read from the current configuration, it gives the stride of packed ticks
	 * without an instance; e.g. under type 64 the n-th tick starts at n*28.
	 */
	public static int getLength() {
		return DtkConfig.getInstance().getProtocolType() == 64 ? LENGTH_INT64 : LENGTH;
	}

}
