/*
 * Decodes one index quote record from a byte array. It fills the price and volume fields inherited
 * from AbstractRealTimeData, plus index counters such as rise and fall counts, trends and ADL. The
 * constructor moves a single cursor through the fields in wire order. DtkConfig's protocol type
 * decides whether total and totalAmount take 4 or 8 bytes each. getLength reports the record size
 * that results from that choice, so a reader stepping through consecutive records can advance by
 * it. After construction the fields are only read through getters.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.pojo.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 指数实时行情
 */
public class IndexRealTimeData extends AbstractRealTimeData{
	
	/**
	 * 数据的最小长度  长度为80字节
	 */
	public static final int LENGTH = 80;
	/**
	 * Record size under protocol type 64: the 80-byte layout plus 4 more bytes for each of total
	 * and totalAmount.
	 */
	public static final int LENGTH_INT64 = 88;
	/**
	 * 数据数组的长度
	 */
	private static final int INDEX_INCRE_VOL_COI = 5;
	
	/**
	 * 上涨家数
	 */
	private short riseCount;
	
	/**
	 * 下跌家数
	 */
	private short fallCount;
	
	/**
	 * 报价指数的总数
	 */
	private int totalStock;
	
	/**
	 * 新股涨跌停家数假设为M，计算方法为：MxN
	 */
	private short type;
	
	/**
	 * 领先指标，用于大盘指数，表示涨跌趋势。其计算方法为：百位x个位x十位x个位
	 */
	private short lead;
	
	/**
	 * 上涨趋势，其计算方法为：AxM(个位x个位) , 当数值为-1时，此项无效
	 */
	private short riseTrend;
	
	/**
	 * 下跌趋势，其计算方法为：AxM(个位x个位) , 当数值为-1时，此项无效
	 */
	private short fallTrend;
	
	/**
	 * 重复的上涨停家数，注意此数据有问题
	 */
	private short totalStock2;
	
	/**
	 * ADL(advanced/decline number)指标。其计算方法为：(某项指数上涨和下跌的差)/上涨和下跌的和 x 1000
	 */
	private int adl;
	
	/**
	 * Receives the five 2-byte values that follow fallTrend; its size, INDEX_INCRE_VOL_COI, fixes
	 * how far the cursor moves there (10 bytes).
	 */
	private short[] no2 = new short[INDEX_INCRE_VOL_COI];
	
	/**
	 * Receives the three 4-byte values that follow adl, 12 bytes in all.
	 */
	private int[] no3 = new int[3];
	
	
	
	/**
	 * 功能：IndexRealTimeData构造函数，实现对象的初始化
	 *
	 * @param data 字节数据
	 * @throws Exception 异常
	 */
	public IndexRealTimeData(byte[] data) throws Exception{
		this(data, 0);
	}

	/**
	 * 功能：IndexRealTimeData构造函数，实现对象的初始化
	 *
	 * @param data 字节数据
	 * @param offset 偏移量
	 * @throws Exception 异常
	 */
	public IndexRealTimeData(byte[] data, int offset) throws Exception {

		// The guard compares against the 80-byte LENGTH whatever the protocol type, and throws
		// before any field is read.
		if( data.length < offset + LENGTH )
			throw new Exception("Can't Constructs HSIndexRealTimeData Object");
		
		int valueOffset = offset;
		
		open = ByteArrayUtil.byteArrayToInt(data, valueOffset);
		valueOffset += 4;
		
		maxPrice = ByteArrayUtil.byteArrayToInt(data, valueOffset);
		valueOffset += 4;
		
		minPrice = ByteArrayUtil.byteArrayToInt(data, valueOffset);
		valueOffset += 4;
		
		newPrice = ByteArrayUtil.byteArrayToInt(data, valueOffset);
		valueOffset +=4;
		
		// Under protocol type 64, total and totalAmount are read as 8-byte values, which shifts
		// every later field by 4 bytes each. For example, riseCount sits at offset+24 normally (16
		// + 4 + 4) and at offset+32 here (16 + 8 + 8).
		if (DtkConfig.getInstance().getProtocolType() == 64) {
			total = ByteArrayTool.byteArrayToLong(data, valueOffset);
			valueOffset += 8;
		} else {
			total = ByteArrayTool.byteArrayToInt_unsigned(data, valueOffset);
			valueOffset +=4;
		}
		if (DtkConfig.getInstance().getProtocolType() == 64) {
			totalAmount = ByteArrayTool.byteArrayToLong(data, valueOffset);
			valueOffset += 8;
		} else {
			totalAmount = ByteArrayUtil.byteArrayToFloat(data, valueOffset);
			valueOffset += 4;
		}
		
		riseCount = ByteArrayUtil.byteArrayToShort(data, valueOffset);
		valueOffset += 2;
		
		fallCount = ByteArrayUtil.byteArrayToShort(data, valueOffset);
		valueOffset += 2;
		
		totalStock = ByteArrayUtil.byteArrayToInt(data, valueOffset);
		valueOffset += 4;
		
		buyCount1 = ByteArrayUtil.byteArrayToInt(data, valueOffset);
		valueOffset += 4;
		
		sellCount1 = ByteArrayUtil.byteArrayToInt(data, valueOffset);
		valueOffset += 4;
		
		type = ByteArrayUtil.byteArrayToShort(data, valueOffset);
		valueOffset += 2;
		
		lead = ByteArrayUtil.byteArrayToShort(data, valueOffset);
		valueOffset += 2;
		
		riseTrend = ByteArrayUtil.byteArrayToShort(data, valueOffset);
		valueOffset += 2;
		
		fallTrend = ByteArrayUtil.byteArrayToShort(data, valueOffset);
		valueOffset += 2;
		
		for (int i = 0; i < INDEX_INCRE_VOL_COI; i ++) {
			no2[i] = ByteArrayUtil.byteArrayToShort(data, valueOffset);
			valueOffset += 2;
		}
		
		totalStock2 = ByteArrayUtil.byteArrayToShort(data, valueOffset);
		valueOffset += 2;
		
		adl = ByteArrayUtil.byteArrayToInt(data, valueOffset);
		valueOffset += 4;
		
		for (int i = 0; i < 3; i ++) {
			no3[i] = ByteArrayUtil.byteArrayToInt(data, valueOffset);
			valueOffset += 4;
		}
		
		// hand is the last field, at offset+76 (or offset+84 under type 64), so the cursor is not
		// advanced afterwards. The bytes consumed total 80 or 88, matching getLength.
		hand = ByteArrayUtil.byteArrayToInt(data, valueOffset);
	}

	
	/**
	 * 功能：获取上涨家数
	 *
	 * @return 上涨家数 
	 */
	public short getRiseCount() {
		return riseCount;
	}

	
	/**
	 * 功能：获取下跌家数
	 *
	 * @return 下跌家数 
	 */
	public short getFallCount() {
		return fallCount;
	}

	
	/**
	 * 功能：获取报价指数的总数
	 *
	 * @return 报价指数的总数 
	 */
	public int getTotalStock() {
		return totalStock;
	}

	
	/**
	 * 功能：获取新股涨跌停家数
	 *
	 * @return 新股涨跌停家数 
	 */
	public short getType() {
		return type;
	}

	
	/**
	 * 功能：获取领先指标
	 *
	 * @return 领先指标 
	 */
	public short getLead() {
		return lead;
	}

	
	/**
	 * 功能：获取上涨趋势
	 *
	 * @return 上涨趋势 
	 */
	public short getRiseTrend() {
		return riseTrend;
	}

	
	/**
	 * 功能：获取下跌趋势
	 *
	 * @return 下跌趋势 
	 */
	public short getFallTrend() {
		return fallTrend;
	}

	
	/**
	 * 功能：获取totalStock2
	 *
	 * @return totalStock2
	 */
	public short getTotalStock2() {
		return totalStock2;
	}

	
	/**
	 * 功能：获取ADL指标
	 *
	 * @return ADL指标 
	 */
	public int getAdl() {
		return adl;
	}


	@Override
	public int getLength() {
		// Reads the protocol type at call time, so it matches the bytes consumed only while the
		// configuration is unchanged since construction.
		return DtkConfig.getInstance().getProtocolType() == 64 ? LENGTH_INT64 : LENGTH;	
	}
	
}
