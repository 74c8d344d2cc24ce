/*
 * Decodes an after-hours extended quote record in this order: flag and size shorts, a CodeInfo,
 * time, close price, totals, average-price totals, best bid and ask, then a trailing
 * StockAfterRealTimeExtOther block. The width of each bid and ask quantity depends on the global
 * DtkConfig protocol type: 8 bytes when it is 64 and 4 otherwise. Every later offset therefore
 * shifts by 4 for each wide quantity. getLength returns the size read from the record, while the
 * static getLengthEx returns a fixed 84 or 76 from the current config.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.pojo.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class StockAfterRealTimeExt  extends AbstractRealTimeData
{
	/**
	 * 长度
	 */
	private short mSize;

	// 均价标志
	private short isATP;

	// 时间
	private short mCurrentMin;
	private short mSecond;
	// 收盘价
	private int mClosePrice;

	// 总成交量，总成交额
	private long mTotal;
	private float mMoney;
	
	// 均价： ATP 对应的成交量，成交额
	private int mATPTotal;
	private float mATPMoney;

	private StockAfterRealTimeExtOther hsStockAfterRealTimeExtOther;
	
	private CodeInfo codeInfo;

	/**
	 * Leaves every field at its default, so getLength returns 0 until setSize is called.
	 */
	public StockAfterRealTimeExt()
	{
	
	}

	public StockAfterRealTimeExt(byte[] bData, int off)
	{
		int iPos = off;

		// The flag comes before the size on the wire, unlike the order of the field declarations.
		this.isATP = ByteArrayUtil.byteArrayToShort(bData, iPos);

		iPos += 2;
		this.mSize = ByteArrayUtil.byteArrayToShort(bData, iPos);

		iPos += 2;
		this.codeInfo = new CodeInfo(bData, iPos);
		
		// The cursor moves by whatever length the CodeInfo reports, so all later offsets follow
		// its size.
		iPos += this.codeInfo.getLength();
		
		this.mCurrentMin = ByteArrayUtil.byteArrayToShort(bData, iPos);

		iPos += 2;
		this.mSecond = ByteArrayUtil.byteArrayToShort(bData, iPos);

		iPos += 2;
		this.mClosePrice = ByteArrayUtil.byteArrayToInt(bData, iPos);
		iPos += 4;

		// 总成交量
		this.mTotal = ByteArrayTool.byteArrayToInt(bData, iPos);
		iPos += 4;
		// 总成交额
		this.mMoney = ByteArrayUtil.byteArrayToFloat(bData, iPos);

		iPos += 4;
		// 均价成交量
		this.mATPTotal = ByteArrayUtil.byteArrayToInt(bData, iPos);

		// 均价成交额
		iPos += 4;
		this.mATPMoney = ByteArrayUtil.byteArrayToFloat(bData, iPos);

		// 委买一价
		iPos += 4;
		this.buyPrice1 = ByteArrayUtil.byteArrayToInt(bData, iPos);
		
		// 委买一量，64位协议为8字节
		iPos += 4;
		// The config is read during parsing, so records parsed before and after a protocol-type
		// change use different layouts.
		if (DtkConfig.getInstance().getProtocolType() == 64)
		{
			long buyCount1 = ByteArrayTool.byteArrayToLong(bData, iPos);
			this.buyCount1 = buyCount1;
			iPos += 8;
		}
		else
		{
			this.buyCount1 = ByteArrayUtil.byteArrayToInt(bData, iPos);
			iPos += 4;
		}
		
		this.sellPrice1 = ByteArrayUtil.byteArrayToInt(bData, iPos);
		
		// 委卖一量，64位协议为8字节
		iPos += 4;
		if (DtkConfig.getInstance().getProtocolType() == 64)
		{
			long sellCount1 = ByteArrayTool.byteArrayToLong(bData, iPos);
			this.sellCount1 = sellCount1;
			iPos += 8;
		}
		else
		{
			this.sellCount1 = ByteArrayUtil.byteArrayToInt(bData, iPos);
			iPos += 4;
		}

		// The trailing block starts right after the sell quantity and takes the next 20 bytes.
		this.hsStockAfterRealTimeExtOther = new StockAfterRealTimeExtOther(bData, iPos);
	}

	public CodeInfo getCodeInfo() 
	{
		return codeInfo;
	}

	public void setCodeInfo(CodeInfo codeInfo) 
	{
		this.codeInfo = codeInfo;
	}

	public StockAfterRealTimeExtOther getHsStockAfterRealTimeExtOther() {
		return hsStockAfterRealTimeExtOther;
	}

	public void setHsStockAfterRealTimeExtOther(StockAfterRealTimeExtOther hsStockAfterRealTimeExtOther) 
	{
		this.hsStockAfterRealTimeExtOther = hsStockAfterRealTimeExtOther;
	}

	/**
	 * 包含均价标志
	 */
	public short getIsATP() {
		return isATP;
	}

	public void setIsATP(short isATP) {
		this.isATP = isATP;
	}

	public short getSize() {
		return mSize;
	}

	public void setSize(short mSize) {
		this.mSize = mSize;
	}

	public short getCurrentMin() {
		return mCurrentMin;
	}

	public void setCurrentMin(short mCurrentMin) {
		this.mCurrentMin = mCurrentMin;
	}

	public short getSecond() {
		return mSecond;
	}

	public void setSecond(short mSecond) {
		this.mSecond = mSecond;
	}

	public int getClosePrice() {
		return mClosePrice;
	}

	public void setClosePrice(int mClosePrice) {
		this.mClosePrice = mClosePrice;
	}

	public long getmTotal() {
		return mTotal;
	}

	public void setTotal(long mTotal) {
		this.mTotal = mTotal;
	}

	public float getMoney() {
		return mMoney;
	}

	public void setMoney(float mMoney) {
		this.mMoney = mMoney;
	}

	public int getATPTotal() {
		return mATPTotal;
	}

	public void setATPTotal(int mATPTotal) {
		this.mATPTotal = mATPTotal;
	}

	public float getATPMoney() {
		return mATPMoney;
	}

	public void setATPMoney(float mATPMoney) {
		this.mATPMoney = mATPMoney;
	}

	/**
	 * Returns the size read from the record, not a count of the bytes this constructor consumed.
	 */
	@Override
	public int getLength()
	{
		return mSize;
	}
	
	/**
	 * The two results differ by 8, which matches the two quantity fields each growing from 4 to 8
	 * bytes.
	 */
	public static int getLengthEx()
	{
		// 64位协议的成交量字段更长
		if (DtkConfig.getInstance().getProtocolType() == 64)
		{
			return 84;
		}
		
		return 76;
	}
	
}
