/*
 * Decodes a spot real-time quote from a byte buffer. The layout is seven 4-byte values, then five
 * bid and five offer order units of 8 bytes each, then seven more 4-byte values. After parsing,
 * initFivePrice copies the first bid and offer levels into the inherited level-1 fields and levels
 * 2–5 into this class's fields. The level getters therefore reflect only what the constructor
 * parsed, and the object has no setters.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

public class SpotRealTime extends AbstractRealTimeData
{
	/**
	 * Levels per side; the bid and offer arrays and both parse loops use this size.
	 */
	private final static int SPOT_BS_NR = 5;
	
	/**
	 * 7 × 4 + 10 × 8 + 7 × 4 = 28 + 80 + 28 = 136 bytes.
	 */
	public final static int LENGTH = 136;
	
	private int buyPrice2;
	private int buyCount2;
	private int buyPrice3;
	private int buyCount3;
	private int buyPrice4;
	private int buyCount4;
	private int buyPrice5;
	private int buyCount5;
	
	private int sellPrice2;
	private int sellCount2;
	private int sellPrice3;
	private int sellCount3;
	private int sellPrice4;
	private int sellCount4;
	private int sellPrice5;
	private int sellCount5;
	
	private OrderUnit[]	bid	= new OrderUnit[SPOT_BS_NR]; // 买
	private OrderUnit[]	offer = new OrderUnit[SPOT_BS_NR]; // 卖

	private long avgPrice;// 均价
	private int preJieSuanPrice; // 昨结算
	private int jieSuanPrice; // 今结算
	private long orderAmount; // 委买委卖合计量
	private long prevPosition;// 原持仓量
	private long position; // 持仓量
	private long reserved; // 保留位
	private int hand;// 多空手数

	/**
	 * Parses from the start of the array.
	 */
	public SpotRealTime(byte[] pos) throws Exception 
	{
		this(pos, 0);
	}
	
	public SpotRealTime(byte[] pos, int off) throws Exception
	{
		// i is the read cursor; each field moves it by its own width.
		int i = off;
		
		this.open = ByteArrayTool.byteArrayToInt(pos, i);
		i += 4;
		this.maxPrice = ByteArrayTool.byteArrayToInt(pos, i);
		i += 4;
		this.minPrice = ByteArrayTool.byteArrayToInt(pos, i);
		i += 4;
		this.newPrice = ByteArrayTool.byteArrayToInt(pos, i);
		i += 4;
		
		this.total = ByteArrayTool.byteArrayToInt(pos, i); // 总手
		i += 4;
		// On the wire, position follows total and comes before total amount, unlike the order of
		// the field declarations.
		this.position = ByteArrayTool.byteArrayToInt(pos, i); // 持仓量
		i += 4;
		// The total amount is read as a 4-byte float, not an int.
		this.totalAmount = ByteArrayTool.byteArrayToFloat(pos, i); // 总金额
		i += 4;
		
		// -------------5档买5档卖------------
		for(int t=0; t<SPOT_BS_NR; t++)
		{
			// Bids occupy off+28 to off+67 and offers off+68 to off+107, 8 bytes per level.
			this.bid[t] = new OrderUnit(pos, i);
			i += 8;
		}
		
		for(int t=0; t<SPOT_BS_NR; t++)
		{
			this.offer[t] = new OrderUnit(pos, i);
			i += 8;
		}
		
		// Values read as 4-byte ints are widened into long fields, so the sign is kept.
		this.avgPrice = ByteArrayTool.byteArrayToInt(pos, i); // 均价
		i += 4;
		this.preJieSuanPrice = ByteArrayTool.byteArrayToInt(pos, i); // 昨结算
		i += 4;
		this.jieSuanPrice = ByteArrayTool.byteArrayToInt(pos, i); // 今结算
		i += 4;
		this.orderAmount = ByteArrayTool.byteArrayToInt(pos, i); // 委买委卖合计量
		i += 4;
		this.prevPosition = ByteArrayTool.byteArrayToInt(pos, i); // 原持仓量
		i += 4;
		this.reserved = ByteArrayTool.byteArrayToInt(pos, i); // 保留位
		i += 4;
		// hand is the last field, at off+132, so the record ends at off+136 and the cursor is not
		// moved again.
		this.hand = ByteArrayTool.byteArrayToInt(pos, i); //多空手数
		
		// This must run after both arrays are filled, because it reads every one of their five
		// entries.
		initFivePrice();
	}
	
	/**
	 * Quantities are narrowed with an int cast before they are stored; prices are assigned
	 * directly.
	 */
	private void initFivePrice()
	{
		this.buyPrice1 = this.bid[0].getPrice();
		this.buyCount1 = (int) this.bid[0].getQty();
		this.buyPrice2 = this.bid[1].getPrice();
		this.buyCount2 = (int) this.bid[1].getQty();
		this.buyPrice3 = this.bid[2].getPrice();
		this.buyCount3 = (int) this.bid[2].getQty();
		this.buyPrice4 = this.bid[3].getPrice();
		this.buyCount4 = (int) this.bid[3].getQty();
		this.buyPrice5 = this.bid[4].getPrice();
		this.buyCount5 = (int) this.bid[4].getQty();
		
		this.sellPrice1 = this.offer[0].getPrice();
		this.sellCount1 = (int) this.offer[0].getQty();
		this.sellPrice2 = this.offer[1].getPrice();
		this.sellCount2 = (int) this.offer[1].getQty();
		this.sellPrice3 = this.offer[2].getPrice();
		this.sellCount3 = (int) this.offer[2].getQty();
		this.sellPrice4 = this.offer[3].getPrice();
		this.sellCount4 = (int) this.offer[3].getQty();
		this.sellPrice5 = this.offer[4].getPrice();
		this.sellCount5 = (int) this.offer[4].getQty();
	}

	/**
	 * 持仓量
	 */
	public long getPosition() {
		return position;
	}

	/**
	 * 申买
	 */
	public OrderUnit[] getBid() {
		return bid;
	}

	/**
	 * 申卖
	 */
	public OrderUnit[] getOffer() {
		return offer;
	}

	/**
	 * 均价
	 */
	public long getAvgPrice() {
		return avgPrice;
	}

	/**
	 * 昨结算
	 */
	public int getPreJieSuanPrice() {
		return preJieSuanPrice;
	}

	/**
	 * 今结算
	 */
	public int getJieSuanPrice() {
		return jieSuanPrice;
	}


	/**
	 * 委买委卖合计量
	 */
	public long getOrderAmount() {
		return orderAmount;
	}

	/**
	 * 原持仓量
	 */
	public long getPrevPosition() {
		return prevPosition;
	}

	/**
	 * 保留位
	 */
	public long getReserved() {
		return reserved;
	}
	
	/**
	 * 多空手数
	 */
	@Override
	public int getHand() {
		return hand;
	}

	public int getBuyPrice2() {
		return buyPrice2;
	}

	public int getBuyCount2() {
		return buyCount2;
	}

	public int getBuyPrice3() {
		return buyPrice3;
	}

	public int getBuyCount3() {
		return buyCount3;
	}

	public int getBuyPrice4() {
		return buyPrice4;
	}

	public int getBuyCount4() {
		return buyCount4;
	}

	public int getBuyPrice5() {
		return buyPrice5;
	}

	public int getBuyCount5() {
		return buyCount5;
	}

	public int getSellPrice2() {
		return sellPrice2;
	}

	public int getSellCount2() {
		return sellCount2;
	}

	public int getSellPrice3() {
		return sellPrice3;
	}

	public int getSellCount3() {
		return sellCount3;
	}

	public int getSellPrice4() {
		return sellPrice4;
	}

	public int getSellCount4() {
		return sellCount4;
	}

	public int getSellPrice5() {
		return sellPrice5;
	}

	public int getSellCount5() {
		return sellCount5;
	}
	
	/**
	 * The constant 136 is returned whatever offset the record was parsed from.
	 */
	@Override
	public int getLength() {return LENGTH;}
}
