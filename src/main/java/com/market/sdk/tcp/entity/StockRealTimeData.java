/*
 * Decodes one fixed-size real-time quote record from a byte buffer: summary prices, totals, five
 * buy and five sell price/volume levels, then two trailing ints. The constructor walks the buffer
 * field by field with a running offset, so the read order is the wire layout. The singleton
 * configuration's protocol type picks the layout: when it is 64, the totals and every level volume
 * are 8-byte longs, otherwise they are 4 bytes. getLength reports the byte size of the active
 * layout, which callers use to step past the record, and getWeibi derives the order imbalance from
 * the ten level volumes.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.pojo.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class StockRealTimeData       extends AbstractRealTimeData
{
	/**
	 * Size of the 4-byte layout: four prices (16) + total and amount (8) + ten price/volume pairs
	 * at 8 bytes each (80) + two trailing ints (8) = 112.
	 */
	public static final int	LENGTH	= 112;
	/**
	 * Size of the 8-byte layout: four prices (16) + total and amount at 8 bytes each (16) + ten
	 * pairs of a 4-byte price and an 8-byte volume (120) + two trailing ints (8) = 160.
	 */
	public static final int LENGTH_INT64 = 160;

	// 买盘
	private int				buyPrice2;						// 购二价
	private long            buyCount2;                      // 购二量

	private int				buyPrice3;						// 购三价
	private long            buyCount3;                      // 购三量

	private int				buyPrice4;						// 购四价
	private long            buyCount4;                      // 购四量

	private int				buyPrice5;						// 购五价
	private long            buyCount5;                      // 购五量


	// 卖盘
	private int				sellPrice2;						// 卖二价
	private long            sellCount2;                     // 卖二量

	private int				sellPrice3;						// 卖三价
	private long            sellCount3;                     // 卖三量

	private int				sellPrice4;						// 卖四价
	private long            sellCount4;                     // 卖四量

	private int				sellPrice5;						// 卖五价
	private long            sellCount5;                     // 卖五量


	public StockRealTimeData(byte[] buf) throws Exception{
		this(buf, 0);
	}

	/**
	 * Reads from offset, and no field is set before the length check passes. Prices are always
	 * 4-byte ints; only the total, the amount and the level volumes change width with the protocol
	 * type.
	 */
	public StockRealTimeData(byte[] buf, int offset) throws Exception
	{
		// Throws when fewer than the record length for the protocol type remain after offset.
		if (buf.length >= offset+(DtkConfig.getInstance().getProtocolType()==64 ? LENGTH_INT64 : LENGTH))
		{
			open = ByteArrayUtil.byteArrayToInt(buf, offset);
			offset += 4;

			maxPrice = ByteArrayUtil.byteArrayToInt(buf, offset);
			offset += 4;

			minPrice = ByteArrayUtil.byteArrayToInt(buf, offset);
			offset += 4;

			newPrice = ByteArrayUtil.byteArrayToInt(buf, offset);
			offset += 4;

			// The protocol type is fetched again before each variable-width field, so the record
			// decodes consistently only if the type stays the same for the whole construction.
			if(DtkConfig.getInstance().getProtocolType()==64){
				total = ByteArrayTool.byteArrayToLong(buf, offset);
				offset += 8;
			}else{
				// In the 4-byte layout the total is read with the unsigned reader into the long
				// field.
				total = ByteArrayTool.byteArrayToInt_unsigned(buf, offset);
				offset += 4;
			}

			if(DtkConfig.getInstance().getProtocolType()==64){
				totalAmount = ByteArrayTool.byteArrayToLong(buf, offset);
				offset += 8;
			}else{
				// The amount is a 4-byte float in the 4-byte layout but an 8-byte long in the 64
				// layout.
				totalAmount = ByteArrayUtil.byteArrayToFloat(buf, offset);
				offset += 4;
			}

			buyPrice1 = ByteArrayUtil.byteArrayToInt(buf, offset);
			offset += 4;

			if(DtkConfig.getInstance().getProtocolType()==64){
				buyCount1 = ByteArrayTool.byteArrayToLong(buf, offset);
				offset += 8;
			}else{
				buyCount1 = ByteArrayUtil.byteArrayToInt(buf, offset);
				offset += 4;
			}

			buyPrice2 = ByteArrayUtil.byteArrayToInt(buf, offset);
			offset += 4;

			if(DtkConfig.getInstance().getProtocolType()==64){
				buyCount2 = ByteArrayTool.byteArrayToLong(buf, offset);
				offset += 8;
			}else{
				buyCount2 = ByteArrayUtil.byteArrayToInt(buf, offset);
				offset += 4;
			}

			buyPrice3 = ByteArrayUtil.byteArrayToInt(buf, offset);
			offset += 4;

			if(DtkConfig.getInstance().getProtocolType()==64){
				buyCount3 = ByteArrayTool.byteArrayToLong(buf, offset);
				offset += 8;
			}else{
				buyCount3 = ByteArrayUtil.byteArrayToInt(buf, offset);
				offset += 4;
			}

			buyPrice4 = ByteArrayUtil.byteArrayToInt(buf, offset);
			offset += 4;

			if(DtkConfig.getInstance().getProtocolType()==64){
				buyCount4 = ByteArrayTool.byteArrayToLong(buf, offset);
				offset += 8;
			}else{
				buyCount4 = ByteArrayUtil.byteArrayToInt(buf, offset);
				offset += 4;
			}

			buyPrice5 = ByteArrayUtil.byteArrayToInt(buf, offset);
			offset += 4;

			if(DtkConfig.getInstance().getProtocolType()==64){
				buyCount5 = ByteArrayTool.byteArrayToLong(buf, offset);
				offset += 8;
			}else{
				buyCount5 = ByteArrayUtil.byteArrayToInt(buf, offset);
				offset += 4;
			}

			sellPrice1 = ByteArrayUtil.byteArrayToInt(buf, offset);
			offset += 4;

			if(DtkConfig.getInstance().getProtocolType()==64){
				sellCount1 = ByteArrayTool.byteArrayToLong(buf, offset);
				offset += 8;
			}else{
				sellCount1 = ByteArrayUtil.byteArrayToInt(buf, offset);
				offset += 4;
			}

			sellPrice2 = ByteArrayUtil.byteArrayToInt(buf, offset);
			offset += 4;

			if(DtkConfig.getInstance().getProtocolType()==64){
				sellCount2 = ByteArrayTool.byteArrayToLong(buf, offset);
				offset += 8;
			}else{
				sellCount2 = ByteArrayUtil.byteArrayToInt(buf, offset);
				offset += 4;
			}

			sellPrice3 = ByteArrayUtil.byteArrayToInt(buf, offset);
			offset += 4;

			if(DtkConfig.getInstance().getProtocolType()==64){
				sellCount3 = ByteArrayTool.byteArrayToLong(buf, offset);
				offset += 8;
			}else{
				sellCount3 = ByteArrayUtil.byteArrayToInt(buf, offset);
				offset += 4;
			}

			sellPrice4 = ByteArrayUtil.byteArrayToInt(buf, offset);
			offset += 4;

			if(DtkConfig.getInstance().getProtocolType()==64){
				sellCount4 = ByteArrayTool.byteArrayToLong(buf, offset);
				offset += 8;
			}else{
				sellCount4 = ByteArrayUtil.byteArrayToInt(buf, offset);
				offset += 4;
			}

			sellPrice5 = ByteArrayUtil.byteArrayToInt(buf, offset);
			offset += 4;

			if(DtkConfig.getInstance().getProtocolType()==64){
				sellCount5 = ByteArrayTool.byteArrayToLong(buf, offset);
				offset += 8;
			}else{
				sellCount5 = ByteArrayUtil.byteArrayToInt(buf, offset);
				offset += 4;
			}

			hand = ByteArrayUtil.byteArrayToInt(buf, offset);
			offset += 4;

			// Last field of the record; the offset is not advanced because nothing more is read.
			nationDebtratio = ByteArrayUtil.byteArrayToInt(buf, offset);
		}
		else
		{
			// Reached when the length check fails; e.g. a 150-byte buffer at offset 0 under
			// protocol type 64, which needs 160.
			throw new Exception("Can't Constructs StockRealTimeData Object");
		}
	}

	public int getBuyPrice2()
	{
		return buyPrice2;
	}

    public long getBuyCount2()
    {
        return buyCount2;
    }

	public int getBuyPrice3()
	{
		return buyPrice3;
	}

    public long getBuyCount3()
    {
        return buyCount3;
    }

	public int getBuyPrice4()
	{
		return buyPrice4;
	}

    public long getBuyCount4()
    {
        return buyCount4;
    }

	public int getBuyPrice5()
	{
		return buyPrice5;
	}

    public long getBuyCount5()
    {
        return buyCount5;
    }

	public int getSellPrice2()
	{
		return sellPrice2;
	}

    public long getSellCount2()
    {
        return sellCount2;
    }

	public int getSellPrice3()
	{
		return sellPrice3;
	}

    public long getSellCount3()
    {
        return sellCount3;
    }

	public int getSellPrice4()
	{
		return sellPrice4;
	}

    public long getSellCount4()
    {
        return sellCount4;
    }

	public int getSellPrice5()
	{
		return sellPrice5;
	}

    public long getSellCount5()
    {
        return sellCount5;
    }

	@Override
	public int getLength()
	{
		// Evaluated at call time from the current configuration, not from the layout used when the
		// record was parsed.
		return DtkConfig.getInstance().getProtocolType()==64 ? LENGTH_INT64 : LENGTH;
	}

	/**
	 * 委比
	 * @return
	 */
	public float getWeibi(){
		// Weibi is (sum of the five buy volumes - sum of the five sell volumes) / sum of all ten,
		// so it lies in -1..1 for non-negative volumes; e.g. buys totalling 300 and sells
		// totalling 100 give 200 / 400 = 0.5.
		float s = buyCount1+buyCount2+buyCount3+buyCount4+buyCount5-(sellCount1+sellCount2+sellCount3+sellCount4+sellCount5);
		long b = buyCount1+buyCount2+buyCount3+buyCount4+buyCount5+sellCount1+sellCount2+sellCount3+sellCount4+sellCount5;
		// An empty book, with all ten volumes zero, returns 0 instead of dividing by zero.
		return b==0 ? 0 : s/b;

	}
}
