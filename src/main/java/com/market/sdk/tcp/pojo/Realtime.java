/*
 * Holds one quote snapshot for a single security. Identity data (code, name, code type, special
 * marker, previous close) lives in a nested Stock and is read and written through it, while
 * prices, volumes, counts and ratios sit in fields set directly by whoever parses the reply.
 * Nested objects (five-range data, financials, after-hours data and the rise and fall Stocks) are
 * attached by setters and may stay null. All fields are protected, so subclasses can fill them
 * without the setters, and toString renders most of them for logging.
 */
package com.market.sdk.tcp.pojo;

import com.market.sdk.tcp.use.FiveRangeData;

import java.io.Serializable;

/**
 * 实时行情数据
 */

public class Realtime implements Serializable{
	/**
	 * Starts as an empty Stock, and setStock swaps null for a new Stock, so getCode, getName and
	 * the other delegating accessors do not meet a null mStock unless a subclass assigns null
	 * directly.
	 */
	protected Stock mStock = new Stock();
	protected int mTradeMinutes;
	protected int mTradeStatus;
	protected double mOpenPrice;
	protected double mNewPrice;
	protected double mHighPrice;
	protected double mLowPrice;
	protected long mTotalVolume;
	/**
	 * A float keeps about seven significant digits, so large amounts are rounded: 123456789 is
	 * stored as 123456792. The prices around it are doubles.
	 */
	protected float mTotalMoney;
	protected long mCurrent;
	/**
	 * The change and change percent are stored as strings already formatted by the caller; nothing
	 * here works them out from mNewPrice and the previous close.
	 */
	protected String mPriceChange;
	protected String mPriceChangePercent;


	protected String blockName;//所属板块
	protected int nationDebtratio;//国债利率
	protected int mRiseSpeed;
	protected int mHand;
	protected double mHighLimitPrice;//涨停价
	protected double mLowLimitPrice;//跌停价
	protected double mTurnoverRatio;//换手率
	protected long mOutside;
	protected long mInside;
	protected float volumeRatio;
	protected float entrustRate;//委比
	protected float entrustDiff;//委差
	protected String chiSpellingGrp;
	protected float fiveSpeedUp;
	protected double amplitude;//振幅
	protected double fundValue;
	protected short second;
	protected int mTreasuryBondsRate;
	protected int mTotalStocks;
	protected int TotalStock2;
	protected int mRiseCount;
	protected int mFallCount;
	/**
	 * Buy and sell counts are longs, while the rise and fall counts above are ints.
	 */
	protected long mBuyCount;
	protected long mSellCount;
	protected int mRiseTrend;//最大涨速
	protected int mFallTrend;//最大跌速
	protected int mType;
	protected int mADL;//腾落指标
	protected int mLead;
	protected int mTradeNumber;

	/**
	 * These three nested records stay null until their setters run; getters return them as stored.
	 */
	protected FiveRangeData fiveRangeData;
	protected FinancialZEntity financialZEntity;
	protected KshAfterData kshAfterData;

	/**
	 * Separate Stock references with no tie to mStock; setting them does not change this
	 * snapshot's own code or name.
	 */
	protected Stock riseStock;//最大涨幅
	protected Stock fallStock;//最大跌幅
	/**
	 * These three fields are not included in toString.
	 */
	protected double circulationStockValue;
	protected int data2;
	protected boolean isAddThis;
	public boolean isAddThis() {
		return isAddThis;
	}

	public void setAddThis(boolean addThis) {
		isAddThis = addThis;
	}

	public int getData2() {
		return data2;
	}
	public void setData2(int data2) {
		this.data2 = data2;
	}

	public double getCirculationStockValue() {
		return circulationStockValue;
	}

	public void setCirculationStockValue(double circulationStockValue) {
		this.circulationStockValue = circulationStockValue;
	}

	public Stock getRiseStock() {
		return riseStock;
	}

	public void setRiseStock(Stock riseStock) {
		this.riseStock = riseStock;
	}

	public Stock getFallStock() {
		return fallStock;
	}

	public void setFallStock(Stock fallStock) {
		this.fallStock = fallStock;
	}




	public KshAfterData getKshAfterData() {
		return kshAfterData;
	}

	public void setKshAfterData(KshAfterData kshAfterData) {
		this.kshAfterData = kshAfterData;
	}

	public FinancialZEntity getFinancialZEntity() {
		return financialZEntity;
	}

	public void setFinancialZEntity(FinancialZEntity financialZEntity) {
		this.financialZEntity = financialZEntity;
	}

	/**
	 * Returns the stored reference, so changes made through it show up here.
	 */
	public FiveRangeData getFiveRangeData() {
		return fiveRangeData;
	}

	public String getBlockName() {
		return blockName;
	}

	public void setBlockName(String blockName) {
		this.blockName = blockName;
	}

	public double getHighLimitPrice() {
		return mHighLimitPrice;
	}

	public void setHighLimitPrice(double highLimitPrice) {
		mHighLimitPrice = highLimitPrice;
	}

	public double getLowLimitPrice() {
		return mLowLimitPrice;
	}

	public void setLowLimitPrice(double lowLimitPrice) {
		mLowLimitPrice = lowLimitPrice;
	}

	public int getType() {
		return mType;
	}

	public void setType(int type) {
		mType = type;
	}

	public long getBuyCount() {
		return mBuyCount;
	}

	public void setBuyCount(long buyCount) {
		mBuyCount = buyCount;
	}

	public int getTotalStock2() {
		return TotalStock2;
	}

	public void setTotalStock2(int totalStock2) {
		TotalStock2 = totalStock2;
	}

	public long getSellCount() {
		return mSellCount;
	}

	public void setSellCount(long sellCount) {
		mSellCount = sellCount;
	}

	public float getFiveSpeedUp() {
		return fiveSpeedUp;
	}

	public void setFiveSpeedUp(float fiveSpeedUp) {
		this.fiveSpeedUp = fiveSpeedUp;
	}

	public int getNationDebtratio() {
		return nationDebtratio;
	}

	public void setNationDebtratio(int nationDebtratio) {
		this.nationDebtratio = nationDebtratio;
	}

	public void setFiveRangeData(FiveRangeData fiveRangeData) {
		this.fiveRangeData = fiveRangeData;
	}

	public short getSecond() {
		return second;
	}

	public void setSecond(short second) {
		this.second = second;
	}

	public float getTotalMoney() {
		return mTotalMoney;
	}

	public void setTotalMoney(float totalMoney) {
		mTotalMoney = totalMoney;
	}

	public int getTradeNumber() {
		return mTradeNumber;
	}

	public void setTradeNumber(int tradeNumber) {
		mTradeNumber = tradeNumber;
	}

	public int getTotalStocks() {
		return mTotalStocks;
	}

	public void setTotalStocks(int totalStocks) {
		mTotalStocks = totalStocks;
	}

	public int getRiseCount() {
		return mRiseCount;
	}

	public void setRiseCount(int riseCount) {
		mRiseCount = riseCount;
	}

	public int getFallCount() {
		return mFallCount;
	}

	public void setFallCount(int fallCount) {
		mFallCount = fallCount;
	}

	public int getRiseTrend() {
		return mRiseTrend;
	}

	public void setRiseTrend(int riseTrend) {
		mRiseTrend = riseTrend;
	}

	public int getFallTrend() {
		return mFallTrend;
	}

	public void setFallTrend(int fallTrend) {
		mFallTrend = fallTrend;
	}

	public int getADL() {
		return mADL;
	}

	public void setADL(int ADL) {
		mADL = ADL;
	}

	public int getLead() {
		return mLead;
	}

	public void setLead(int lead) {
		mLead = lead;
	}

	public int getTreasuryBondsRate() {
		return mTreasuryBondsRate;
	}

	public void setTreasuryBondsRate(int treasuryBondsRate) {
		mTreasuryBondsRate = treasuryBondsRate;
	}

	public double getFundValue() {
		return fundValue;
	}

	public void setFundValue(double fundValue) {
		this.fundValue = fundValue;
	}

	public double getAmplitude() {
		return amplitude;
	}

	public void setAmplitude(double amplitude) {
		this.amplitude = amplitude;
	}

	public String getChiSpellingGrp() {
		return chiSpellingGrp;
	}

	public void setChiSpellingGrp(String chiSpellingGrp) {
		this.chiSpellingGrp = chiSpellingGrp;
	}

	public float getVolumeRatio() {
		return volumeRatio;
	}

	public void setVolumeRatio(float volumeRatio) {
		this.volumeRatio = volumeRatio;
	}

	public float getEntrustDiff() {
		return entrustDiff;
	}

	public void setEntrustDiff(float entrustDiff) {
		this.entrustDiff = entrustDiff;
	}

	public float getEntrustRate() {
		return entrustRate;
	}

	public void setEntrustRate(float entrustRate) {
		this.entrustRate = entrustRate;
	}

	public Stock getStock() {
		return mStock;
	}

	/**
	 * Stores the given reference, so later setCode or setName calls also change the Stock the
	 * caller passed in. Replacing mStock changes code, name, code type, special marker and
	 * previous close together.
	 */
	public void setStock(Stock stock) {
		mStock = stock == null ? new Stock() : stock;
	}

	/**
	 * Reads through mStock, so the answer follows whichever Stock was last set.
	 */
	public String getCode() {
		return mStock.getStockcode();
	}

	/**
	 * Writes into the current mStock, not a copy.
	 */
	public void setCode(String code) {
		mStock.setStockcode(code);
	}

	/**
	 * Delegates to mStock like the code accessors, so the marker belongs to the nested Stock.
	 */
	public long getSpecialMarker() {
		return mStock.getSpecialMarker();
	}

	public void setSpecialMarker(long specialMarker) {
		mStock.setSpecialMarker(specialMarker);
	}

	public int getCodeType() {
		return mStock.getCodeType();
	}

	public void setCodeType(int codeType) {
		mStock.setCodeType(codeType);
	}

	public String getName() {
		return mStock.getStockName();
	}

	public void setName(String name) {
		mStock.setStockName(name);
	}

	public double getOpenPrice() {
		return mOpenPrice;
	}

	public void setOpenPrice(double openPrice) {
		mOpenPrice = openPrice;
	}

	public double getHighPrice() {
		return mHighPrice;
	}

	public void setHighPrice(double highPrice) {
		mHighPrice = highPrice;
	}

	public double getLowPrice() {
		return mLowPrice;
	}

	public void setLowPrice(double lowPrice) {
		mLowPrice = lowPrice;
	}

	public double getNewPrice() {
		return mNewPrice;
	}

	public void setNewPrice(double newPrice) {
		mNewPrice = newPrice;
	}

	public long getTotalVolume() {
		return mTotalVolume;
	}

	public void setTotalVolume(long totalVolume) {
		mTotalVolume = totalVolume;
	}

	/**
	 * The previous close is kept in mStock rather than in this class, so it changes when setStock
	 * swaps the Stock.
	 */
	public double getPreClosePrice() {
		return mStock.getPreClosePrice();
	}

	/**
	 * Writes into the current mStock, which may also be held by other objects.
	 */
	public void setPreClosePrice(double preClosePrice) {
		mStock.setPreClosePrice(preClosePrice);
	}

	public void setPopcPrice(){
	}

	public String getPriceChangePercent() {
		return mPriceChangePercent;
	}

	public void setPriceChangePercent(String priceChangePercent) {
		mPriceChangePercent = priceChangePercent;
	}

	public long getCurrent() {
		return mCurrent;
	}

	public void setCurrent(long current) {
		mCurrent = current;
	}

	public String getPriceChange() {
		return mPriceChange;
	}

	public void setPriceChange(String priceChange) {
		mPriceChange = priceChange;
	}

	public int getTradeMinutes() {
		return mTradeMinutes;
	}

	public void setTradeMinutes(int tradeMinutes) {
		mTradeMinutes = tradeMinutes;
	}

	public int getTradeStatus() {
		return mTradeStatus;
	}

	public void setTradeStatus(int tradeStatus) {
		mTradeStatus = tradeStatus;
	}

	public int getRiseSpeed() {
		return mRiseSpeed;
	}

	public void setRiseSpeed(int riseSpeed) {
		mRiseSpeed = riseSpeed;
	}

	public int getHand() {
		return mHand;
	}

	public void setHand(int hand) {
		mHand = hand;
	}

	public double getTurnoverRatio() {
		return mTurnoverRatio;
	}

	public void setTurnoverRatio(double turnoverRatio) {
		mTurnoverRatio = turnoverRatio;
	}

	public long getInside() {
		return mInside;
	}

	public void setInside(long inside) {
		mInside = inside;
	}

	public long getOutside() {
		return mOutside;
	}

	public void setOutside(long outside) {
		mOutside = outside;
	}
	/**
	 * Includes mStock through its own toString and the nested records through theirs; a null
	 * nested record prints as "null".
	 */
	@Override
	public String toString() {
		return "Realtime{" +
				"mStock=" + mStock +
				", mTradeMinutes=" + mTradeMinutes +
				", mTradeStatus=" + mTradeStatus +
				", mOpenPrice=" + mOpenPrice +
				", mNewPrice=" + mNewPrice +
				", mHighPrice=" + mHighPrice +
				", mLowPrice=" + mLowPrice +
				", mTotalVolume=" + mTotalVolume +
				", mTotalMoney=" + mTotalMoney +
				", mCurrent=" + mCurrent +
				", mPriceChange='" + mPriceChange + '\'' +
				", mPriceChangePercent='" + mPriceChangePercent + '\'' +
				", blockName='" + blockName + '\'' +
				", nationDebtratio=" + nationDebtratio +
				", mRiseSpeed=" + mRiseSpeed +
				", mHand=" + mHand +
				", mHighLimitPrice=" + mHighLimitPrice +
				", mLowLimitPrice=" + mLowLimitPrice +
				", mTurnoverRatio=" + mTurnoverRatio +
				", mOutside=" + mOutside +
				", mInside=" + mInside +
				", volumeRatio=" + volumeRatio +
				", entrustRate=" + entrustRate +
				", entrustDiff=" + entrustDiff +
				", chiSpellingGrp='" + chiSpellingGrp + '\'' +
				", fiveSpeedUp=" + fiveSpeedUp +
				", amplitude=" + amplitude +
				", fundValue=" + fundValue +
				", second=" + second +
				", mTreasuryBondsRate=" + mTreasuryBondsRate +
				", mTotalStocks=" + mTotalStocks +
				", TotalStock2=" + TotalStock2 +
				", mRiseCount=" + mRiseCount +
				", mFallCount=" + mFallCount +
				", mBuyCount=" + mBuyCount +
				", mSellCount=" + mSellCount +
				", mRiseTrend=" + mRiseTrend +
				", mFallTrend=" + mFallTrend +
				", mType=" + mType +
				", mADL=" + mADL +
				", mLead=" + mLead +
				", mTradeNumber=" + mTradeNumber +
				", fiveRangeData=" + fiveRangeData +
				", financialZEntity=" + financialZEntity +
				", kshAfterData=" + kshAfterData +
				'}';
	}
}
