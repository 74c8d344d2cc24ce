package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.pojo.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 权证等衍生品实时数据
 */
public class OPTRealTimeData extends AbstractRealTimeData {
	
	/**
	 * 数据的最小长度  长度为132字节
	 */
	public static final int LENGTH = 132;
	
	private static final int OPT_BS_NR = 5;
	
	/**
	 * 买盘中第二档的报价  WARRANT报价
	 */
	private int buyPrice2;
	
	/**
	 * 买盘中第二档的买个数 WARRANT报价
	 */
	private int buyCount2;
	
	/**
	 * 买盘中第三档的报价  WARRANT报价
	 */
	private int buyPrice3;
	
	/**
	 * 买盘中第三档的买个数 WARRANT报价
	 */
	private int buyCount3;
	
	/**
	 * 买盘中第四档的报价  WARRANT报价
	 */
	private int buyPrice4;
	
	/**
	 * 买盘中第四档的买个数 WARRANT报价
	 */
	private int buyCount4;
	
	/**
	 * 买盘中第五档的报价  WARRANT报价
	 */
	private int buyPrice5;
	
	/**
	 * 买盘中第五档的买个数 WARRANT报价
	 */
	private int buyCount5;
	
	/**
	 * 卖盘中第二档的报价  WARRANT报价
	 */
	private int sellPrice2;
	
	/**
	 * 卖盘中第二档的卖个数 WARRANT报价
	 */
	private int sellCount2;
	
	/**
	 * 卖盘中第三档的报价  WARRANT报价
	 */
	private int sellPrice3;
	
	/**
	 * 卖盘中第三档的卖个数 WARRANT报价
	 */
	private int sellCount3;
	
	/**
	 * 卖盘中第四档的报价  WARRANT报价
	 */
	private int sellPrice4;
	
	/**
	 * 卖盘中第四档的卖个数 WARRANT报价
	 */
	private int sellCount4;
	
	/**
	 * 卖盘中第五档的报价  WARRANT报价
	 */
	private int sellPrice5;
	
	/**
	 * 卖盘中第五档的卖个数 WARRANT报价
	 */
	private int sellCount5;
	
	/**
	 * 买价
	 */
	private OrderUnit[] bid;
	
	/**
	 * 卖价
	 */
	private OrderUnit[] offer;
	
	/**
	 * 1 - '集合竞价', 2 - '连续交易', 3 - '休市或闭市', '0'-无意义
	 */
	private char[] tradingPhase = new char[4];
	
	/**
	 * 结算价(日线)
	 */
	private int jieSuanPrice;
	
	/**
	 * 集合竞价价格
	 */
	private int autionPrice;
	
	/**
	 * 上次结算价
	 */
	private int preJieSuanPrice;
	
	/**
	 * 集合竞价量
	 */
	private float autionQty;
	
	/**
	 * 昨持仓
	 */
	private float totalLongPosition;
	
	/**
	 * 本类自有的 hand 值，与父类的同名字段分开保存
	 */
	private int hand;
	
	/**
	 * 构造方法OPTRealTimeData
	 *
	 * @param data 2进制数组
	 * @throws Exception 异常
	 */
	public OPTRealTimeData(byte[] data) throws Exception{
		this(data, 0);
	}

	/**
	 * 构造方法OPTRealTimeData
	 *
	 * @param data 2进制数组
	 * @param offset 偏移位置
	 * @throws Exception 异常
	 */
	public OPTRealTimeData(byte[] data, int offset) throws Exception {
		
		// Requires 132 bytes from offset. In the layout with totalAmount that is 11 four-byte
		// fields (44), 10 order units of 8 (80), 4 phase bytes and a 4-byte hand: 44 + 80 + 4 + 4
		// = 132.
		if( data.length < offset + LENGTH )
			throw new Exception("Can't Constructs OPTRealTimeData Object");
		
		int valueOffset=offset;
		open = ByteArrayUtil.byteArrayToInt(data, valueOffset);
		valueOffset+=4;
		
		maxPrice = ByteArrayUtil.byteArrayToInt(data, valueOffset);
		valueOffset+=4;
		
		minPrice = ByteArrayUtil.byteArrayToInt(data, valueOffset);
		valueOffset+=4;
		
		newPrice = ByteArrayUtil.byteArrayToInt(data, valueOffset);
		valueOffset+=4;
        
		jieSuanPrice = ByteArrayUtil.byteArrayToInt(data, valueOffset);
		valueOffset+=4;
		
		autionPrice = ByteArrayUtil.byteArrayToInt(data, valueOffset);
		valueOffset+=4;
		
		// Volume arrives as a 4-byte float and is truncated to a long, so 1234.9 becomes 1234 and
		// NaN becomes 0.
		total = Float.valueOf(ByteArrayUtil.byteArrayToFloat(data, valueOffset)).longValue();
		valueOffset += 4;
		
		
		// In protocol type 64, totalAmount is not in the stream and is not set here. Every
		// following field then sits 4 bytes earlier.
		if (DtkConfig.getInstance().getProtocolType() != 64) {
		    totalAmount = ByteArrayUtil.byteArrayToFloat(data, valueOffset);
			valueOffset+=4;
		}
		
		preJieSuanPrice = ByteArrayUtil.byteArrayToInt(data, valueOffset);
		valueOffset+=4;
		
		autionQty = ByteArrayUtil.byteArrayToFloat(data, valueOffset);
		valueOffset+=4;
		
		totalLongPosition = ByteArrayUtil.byteArrayToFloat(data, valueOffset);
		valueOffset+=4;
        	
		// Five bid levels, then five offer levels, each an 8-byte OrderUnit (int price, float
		// quantity).
		bid = new OrderUnit[5];
		offer = new OrderUnit[5];
		
		for (int i=0;i<5;i++){
			bid[i]=new OrderUnit(data, valueOffset);
			valueOffset+=8;
		}
		
		for (int i=0;i<5;i++){
			offer[i]=new OrderUnit(data, valueOffset);
			valueOffset+=8;
		}
		for (int i=0; i<4 ; i++) {
			tradingPhase[i] = (char) data[valueOffset];
			valueOffset++;
		}
		// Assigns this class's own hand field, which getHand returns, not the inherited one.
		hand = ByteArrayUtil.byteArrayToInt(data, valueOffset);
		
		// Needs bid and offer filled above.
		intFivePrice();
	}
	
	/**
	 * 功能：用买卖盘初始化五档价格和数量
	 */
	private void intFivePrice() {
		// Float quantities are cast to int. The fraction is dropped, out-of-range values clamp to
		// Integer.MIN_VALUE or Integer.MAX_VALUE, and NaN gives 0.
		buyPrice1 = bid[0].getPrice();
		buyCount1 = (int) bid[0].getQty();
		
		buyPrice2 = bid[1].getPrice();
		buyCount2 = (int) bid[1].getQty();
		
		buyPrice3 = bid[2].getPrice();
		buyCount3 = (int) bid[2].getQty();
		
		buyPrice4 = bid[3].getPrice();
		buyCount4 = (int) bid[3].getQty();
		
		buyPrice5 = bid[4].getPrice();
		buyCount5 = (int) bid[4].getQty();
		
		sellPrice1 = offer[0].getPrice();
		sellCount1 = (int) offer[0].getQty();
		
		sellPrice2 = offer[1].getPrice();
		sellCount2 = (int) offer[1].getQty();
		
		sellPrice3 = offer[2].getPrice();
		sellCount3 = (int) offer[2].getQty();
		
		sellPrice4 = offer[3].getPrice();
		sellCount4 = (int) offer[3].getQty();
		
		sellPrice5 = offer[4].getPrice();
		sellCount5 = (int) offer[4].getQty();
		
	}

	/**
	 * 获取集合竞价价格
	 *
	 * @return 集合竞价价格
	 */
	public int getAutionPrice() {
		return autionPrice;
	}

	/**
	 * 获取上次结算价
	 *
	 * @return int 上次结算价
	 */
	public int getPreJieSuanPrice() {
		return preJieSuanPrice;
	}

	/**
	 * 获取集合竞价量
	 *
	 * @return 集合竞价量
	 */
	public float getAutionQty() {
		return autionQty;
	}
	
	/**
	 * 获取昨持仓
	 * @return 昨持仓
	 */
	public float getPrePosition() {
		return totalLongPosition;
	}

	/**
	 * 获取买价
	 *
	 * @return 买价
	 */
	public OrderUnit[] getBid() {
		return bid;
	}

	/**
	 * 获取卖价
	 *
	 * @return 卖价
	 */
	public OrderUnit[] getOffer() {
		return offer;
	}

	/**
	 * 功能：返回1 - '集合竞价', 2 - '连续交易', 3 - '休市或闭市', '0'-无意义
	 *
	 * @return char[] 1 - '集合竞价', 2 - '连续交易', 3 - '休市或闭市', '0'-无意义
	 */
	public char[] getTradingPhase() {
		return tradingPhase;
	}

	/**
	 * 获取 hand 值
	 *
	 * @return int hand 值
	 */
	@Override
	public int getHand() {
		return hand;
	}
	
	/**
	 * 功能：返回买盘中第二档的报价
	 *
	 * @return int 买盘中第二档的报价
	 */
	public int getBuyPrice2() {
		return buyPrice2;
	}

	
	/**
	 * 功能：返回买盘中第二档的买个数
	 *
	 * @return int 买盘中第二档的买个数
	 */
	public int getBuyCount2() {
		return buyCount2;
	}

	
	/**
	 * 功能：返回买盘中第三档的报价
	 *
	 * @return int 买盘中第三档的报价
	 */
	public int getBuyPrice3() {
		return buyPrice3;
	}

	
	/**
	 * 功能：返回买盘中第三档的买个数
	 *
	 * @return int 买盘中第三档的买个数
	 */
	public int getBuyCount3() {
		return buyCount3;
	}

	
	/**
	 * 功能：返回买盘中第四档的报价
	 *
	 * @return int 买盘中第四档的报价
	 */
	public int getBuyPrice4() {
		return buyPrice4;
	}

	
	/**
	 * 功能：返回买盘中第四档的买个数
	 *
	 * @return int 买盘中第四档的买个数
	 */
	public int getBuyCount4() {
		return buyCount4;
	}

	
	/**
	 * 功能：返回买盘中第五档的报价
	 *
	 * @return int 买盘中第五档的报价
	 */
	public int getBuyPrice5() {
		return buyPrice5;
	}

	
	/**
	 * 功能：返回买盘中第五档的买个数
	 *
	 * @return int 买盘中第五档的买个数
	 */
	public int getBuyCount5() {
		return buyCount5;
	}

	
	/**
	 * 功能：返回卖盘中第二档的报价
	 *
	 * @return int 卖盘中第二档的报价
	 */
	public int getSellPrice2() {
		return sellPrice2;
	}

	
	/**
	 * 功能：返回卖盘中第二档的卖个数
	 *
	 * @return int 卖盘中第二档的卖个数
	 */
	public int getSellCount2() {
		return sellCount2;
	}

	
	/**
	 * 功能：返回卖盘中第三档的报价
	 *
	 * @return int 卖盘中第三档的报价
	 */
	public int getSellPrice3() {
		return sellPrice3;
	}

	
	/**
	 * 功能：返回卖盘中第三档的卖个数
	 *
	 * @return int 卖盘中第三档的卖个数
	 */
	public int getSellCount3() {
		return sellCount3;
	}

	
	/**
	 * 功能：返回卖盘中第四档的报价
	 *
	 * @return int 卖盘中第四档的报价
	 */
	public int getSellPrice4() {
		return sellPrice4;
	}

	
	/**
	 * 功能：返回卖盘中第四档的卖个数
	 *
	 * @return int 卖盘中第四档的卖个数
	 */
	public int getSellCount4() {
		return sellCount4;
	}

	
	/**
	 * 功能：返回卖盘中第五档的报价
	 *
	 * @return int 卖盘中第五档的报价
	 */
	public int getSellPrice5() {
		return sellPrice5;
	}

	
	/**
	 * 功能：返回卖盘中第五档的卖个数
	 *
	 * @return int 卖盘中第五档的卖个数
	 */
	public int getSellCount5() {
		return sellCount5;
	}
	
	
	
	/**
	 * 将自身所有的变量转换成字节数组
	 */
	public byte[] toByteArray(){
		
		// Always writes the 132-byte layout with totalAmount present, whatever the protocol type.
		int valueOffset = 0;
		
		byte[] data = new byte[LENGTH];
		
		System.arraycopy(ByteArrayUtil.intToByteArray(open), 0, data, valueOffset, 4);
		valueOffset += 4;
		
		System.arraycopy(ByteArrayUtil.intToByteArray(maxPrice), 0, data, valueOffset, 4);
		valueOffset += 4;
		
		System.arraycopy(ByteArrayUtil.intToByteArray(minPrice), 0, data, valueOffset, 4);
		valueOffset += 4;
		
		System.arraycopy(ByteArrayUtil.intToByteArray(newPrice), 0, data, valueOffset, 4);
		valueOffset += 4;
		
		System.arraycopy(ByteArrayUtil.intToByteArray(jieSuanPrice), 0, data, valueOffset, 4);
		valueOffset += 4;
		
		System.arraycopy(ByteArrayUtil.intToByteArray(autionPrice), 0, data, valueOffset, 4);
		valueOffset += 4;
		
		System.arraycopy(ByteArrayUtil.floatToByteArray((float) total), 0, data, valueOffset, 4);
		valueOffset += 4;
		
		System.arraycopy(ByteArrayUtil.floatToByteArray(totalAmount), 0, data, valueOffset, 4);
		valueOffset += 4;
		
		System.arraycopy(ByteArrayUtil.intToByteArray(preJieSuanPrice), 0, data, valueOffset, 4);
		valueOffset += 4;
		
		System.arraycopy(ByteArrayUtil.floatToByteArray(autionQty), 0, data, valueOffset, 4);
		valueOffset += 4;
		
		System.arraycopy(ByteArrayUtil.floatToByteArray(totalLongPosition), 0, data, valueOffset, 4);
		valueOffset += 4;
		 
		// Each level is written as a 4-byte price followed by a 4-byte float quantity, the order
		// OrderUnit reads them.
		for (int i=0;i<5;i++){
			System.arraycopy(ByteArrayUtil.intToByteArray(bid[i].getPrice()), 0, data, valueOffset, 4);
			valueOffset += 4;
			
			System.arraycopy(ByteArrayUtil.floatToByteArray(bid[i].getQty()), 0, data, valueOffset, 4);
			valueOffset += 4;
		}
		for (int i=0;i<5;i++){
			System.arraycopy(ByteArrayUtil.intToByteArray(offer[i].getPrice()), 0, data, valueOffset, 4);
			valueOffset +=4;
			
			System.arraycopy(ByteArrayUtil.floatToByteArray(offer[i].getQty()), 0, data, valueOffset, 4);
			valueOffset +=4;
		}
		for (int i=0;i<4;i++){
			// The narrowing cast keeps only the low 8 bits of each char.
			data[valueOffset] = (byte) tradingPhase[i];
			valueOffset +=1;
		}
		System.arraycopy(ByteArrayUtil.intToByteArray(hand), 0, data, valueOffset, 4);
		
		return data;
	}

	
	/**
	 * 获取对象的实际长度
	 *
	 * @return 对象的实际长度
	 */
	@Override
	public int getLength() {
		return LENGTH;
	}
}
