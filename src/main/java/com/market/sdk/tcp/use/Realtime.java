/*
 * Serializable real-time quote record. Identity data (code, code type, name, previous close and
 * special marker) lives in an owned Stock and is read and written through delegating accessors,
 * while prices, volumes, market-breadth counts and indicators are plain fields. Optional
 * sub-records for the order book, the financials and the after-hours data, plus separate rise and
 * fall Stock objects, are attached by reference and stay null until set. toString prints most
 * fields for logging.
 */
package com.market.sdk.tcp.use;

import java.io.Serializable;

/**
 * Serializing a Realtime also writes its Stock and any attached sub-records, so the class of each
 * referenced object must itself implement Serializable, or writeObject fails with
 * NotSerializableException.
 */
public class Realtime implements Serializable {
    /**
     * Starts as a fresh Stock, and setStock replaces null with a new Stock, so through the public
     * API the delegating accessors always have an object to call. Because the field is protected,
     * a subclass can still assign null to it directly.
     */
    protected Stock mStock =  new Stock();
    protected int mType;
    protected int mTradeMinutes;    //交易时间:分钟
    protected int mTradeStatus;     //交易状态
    protected double mOpenPrice;    //开盘价
    protected double mNewPrice;     //最新价
    protected double mHighPrice;    //最高价
    protected double mLowPrice;     //最低价
    /**
     * The volume totals are longs, while mHand below is an int, so the two overflow at different
     * sizes.
     */
    protected long mTotalVolume;
    /**
     * Stored as a float, which keeps about seven significant digits, so a turnover of 123456789
     * reads back as 123456792.
     */
    protected float mTotalMoney;     //成交总金额
    protected long mCurrent;
    /**
     * The change and change percent are kept as ready-made strings, so their formatting and sign
     * are decided by whoever sets them; both are null until set.
     */
    protected String mPriceChange; //涨跌
    protected String mPriceChangePercent; //涨跌幅


    protected String blockName;// 板块名称
    /**
     * This field and mTreasuryBondsRate carry the same comment, but they are independent:
     * setNationDebtratio and setTreasuryBondsRate write different fields, and neither updates the
     * other.
     */
    protected int nationDebtratio;//国债利率
    protected int mRiseSpeed;         //涨速统计
    protected int mHand;           //总手 单位：股
    protected double mHighLimitPrice;     //最高涨停价
    protected double mLowLimitPrice;      //最低跌停价
    protected double mTurnoverRatio; //换手率
    protected long mOutside;            //外盘
    protected long mInside;            //内盘
    /**
     * The volume ratio, entrust rate and entrust difference are floats stored exactly as set;
     * nothing in this class computes them.
     */
    protected float volumeRatio; //量比
    protected float entrustRate; //委比
    protected float entrustDiff; //委差
    protected String chiSpellingGrp; //拼音所在的分组
    protected float fiveSpeedUp;        //5分钟涨速 %
    protected double amplitude;     //振幅
    protected double fundValue;        //基金净值
    /**
     * A short second value kept apart from mTradeMinutes; the two are set independently.
     */
    protected short second;
    protected double circulationStockValue; //流通市值（期货的保证金率，港股美股提供流通股本）
    protected int mTreasuryBondsRate; //国债利率
    protected int mTotalStocks;   //总涨家数
    protected int TotalStock2;     //总平家数
    protected int mRiseCount;       //上涨家数
    protected int mFallCount;
    protected long mBuyCount;       //总买盘数
    protected long mSellCount;      //总卖盘数
    protected int mLead;       //领先指数
    protected int mRiseTrend;       //新涨停趋势
    protected int mFallTrend;       //新跌停趋势
    protected int mADL;           //涨跌比 涨:跌 比
    protected int mTradeNumber;    //交易笔数
    /**
     * data2 and isAddThis are the only scalar fields left out of toString, so log output does not
     * show them.
     */
    protected int data2;
    protected boolean isAddThis;

    public int getADL() {
        return mADL;
    }

    public double getAmplitude() {
        return amplitude;
    }

    public String getBlockName() {
        return blockName;
    }

    public long getBuyCount() {
        return mBuyCount;
    }

    public String getChiSpellingGrp() {
        return chiSpellingGrp;
    }

    public double getCirculationStockValue() {
        return circulationStockValue;
    }

    /**
     * Code, code type, name, previous close and special marker have no fields in this class; their
     * accessors read and write the current mStock, so they follow whichever Stock was installed
     * last.
     */
    public String getCode() {
        return mStock.getStockcode();
    }

    public int getCodeType() {
        return mStock.getCodeType();
    }

    public long getCurrent() {
        return mCurrent;
    }

    public int getData2() {
        return data2;
    }

    public float getEntrustDiff() {
        return entrustDiff;
    }

    public float getEntrustRate() {
        return entrustRate;
    }

    public int getFallCount() {
        return mFallCount;
    }

    /**
     * Returns a field declared near the end of the class with no initializer, so it is null until
     * setFallStock is called. The same holds for the rise Stock and the three sub-records.
     */
    public Stock getFallStock() {
        return fallStock;
    }

    public int getFallTrend() {
        return mFallTrend;
    }

    public FinancialZEntity getFinancialZEntity() {
        return financialZEntity;
    }

    public FiveRangeData getFiveRangeData() {
        return fiveRangeData;
    }

    public float getFiveSpeedUp() {
        return fiveSpeedUp;
    }

    public double getFundValue() {
        return fundValue;
    }

    public int getHand() {
        return mHand;
    }

    public double getHighLimitPrice() {
        return mHighLimitPrice;
    }

    public double getHighPrice() {
        return mHighPrice;
    }

    public long getInside() {
        return mInside;
    }

    public KshAfterData getKshAfterData() {
        return kshAfterData;
    }

    public int getLead() {
        return mLead;
    }

    public double getLowLimitPrice() {
        return mLowLimitPrice;
    }

    public double getLowPrice() {
        return mLowPrice;
    }

    public String getName() {
        return mStock.getStockName();
    }

    public int getNationDebtratio() {
        return nationDebtratio;
    }

    public double getNewPrice() {
        return mNewPrice;
    }

    public double getOpenPrice() {
        return mOpenPrice;
    }

    public long getOutside() {
        return mOutside;
    }
    /**
     * The value is read from mStock rather than from a field of this class, so replacing the Stock
     * through setStock changes it too.
     */
    public double getPreClosePrice(){
        return mStock.getPreClosePrice();
    }

    public String getPriceChange() {
        return mPriceChange;
    }

    public String getPriceChangePercent() {
        return mPriceChangePercent;
    }

    public int getRiseCount() {
        return mRiseCount;
    }

    public int getRiseSpeed() {
        return mRiseSpeed;
    }

    public Stock getRiseStock() {
        return riseStock;
    }

    public int getRiseTrend() {
        return mRiseTrend;
    }

    public short getSecond() {
        return second;
    }

    public long getSellCount() {
        return mSellCount;
    }

    public long getSpecialMarker() {
        return mStock.getSpecialMarker();
    }

    /**
     * Returns the live Stock, not a copy, so changes made through it show up in getCode, getName
     * and the other delegating getters.
     */
    public Stock getStock() {
        return mStock;
    }

    public float getTotalMoney() {
        return mTotalMoney;
    }

    public int getTotalStock2() {
        return TotalStock2;
    }

    public int getTotalStocks() {
        return mTotalStocks;
    }

    public long getTotalVolume() {
        return mTotalVolume;
    }

    public int getTradeMinutes() {
        return mTradeMinutes;
    }

    public int getTradeNumber() {
        return mTradeNumber;
    }

    public int getTradeStatus() {
        return mTradeStatus;
    }

    public int getTreasuryBondsRate() {
        return mTreasuryBondsRate;
    }

    public double getTurnoverRatio() {
        return mTurnoverRatio;
    }

    public int getType() {
        return mType;
    }

    public float getVolumeRatio() {
        return volumeRatio;
    }

    /**
     * The is-prefixed getter paired with setAddThis follows the JavaBean boolean pattern, so bean
     * tools see a property named addThis.
     */
    public boolean isAddThis() {
        return isAddThis;
    }

    public void setADL(int ADL) {
        mADL = ADL;
    }

    public void setAddThis(boolean addThis) {
        isAddThis = addThis;
    }

    public void setAmplitude(double amplitude) {
        this.amplitude = amplitude;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setBuyCount(long buyCount) {
        mBuyCount = buyCount;
    }

    public void setChiSpellingGrp(String chiSpellingGrp) {
        this.chiSpellingGrp = chiSpellingGrp;
    }

    public void setCirculationStockValue(double circulationStockValue) {
        this.circulationStockValue = circulationStockValue;
    }

    /**
     * Writes into the current Stock. A later call to setStock discards this code along with the
     * old Stock, so install the Stock first and set identity fields afterwards.
     */
    public void setCode(String code) {
        mStock.setStockcode(code);
    }

    public void setCodeType(int codeType) {
        mStock.setCodeType(codeType);
    }

    public void setCurrent(long current) {
        mCurrent = current;
    }

    public void setData2(int data2) {
        this.data2 = data2;
    }

    public void setEntrustDiff(float entrustDiff) {
        this.entrustDiff = entrustDiff;
    }

    public void setEntrustRate(float entrustRate) {
        this.entrustRate = entrustRate;
    }

    public void setFallCount(int fallCount) {
        mFallCount = fallCount;
    }

    public void setFallStock(Stock fallStock) {
        this.fallStock = fallStock;
    }

    public void setFallTrend(int fallTrend) {
        mFallTrend = fallTrend;
    }

    public void setFinancialZEntity(FinancialZEntity financialZEntity) {
        this.financialZEntity = financialZEntity;
    }

    public void setFiveRangeData(FiveRangeData fiveRangeData) {
        this.fiveRangeData = fiveRangeData;
    }

    public void setFiveSpeedUp(float fiveSpeedUp) {
        this.fiveSpeedUp = fiveSpeedUp;
    }

    public void setFundValue(double fundValue) {
        this.fundValue = fundValue;
    }

    public void setHand(int hand) {
        mHand = hand;
    }

    public void setHighLimitPrice(double highLimitPrice) {
        mHighLimitPrice = highLimitPrice;
    }

    public void setHighPrice(double highPrice) {
        mHighPrice = highPrice;
    }

    public void setInside(long inside) {
        mInside = inside;
    }

    public void setKshAfterData(KshAfterData kshAfterData) {
        this.kshAfterData = kshAfterData;
    }

    public void setLead(int lead) {
        mLead = lead;
    }

    public void setLowLimitPrice(double lowLimitPrice) {
        mLowLimitPrice = lowLimitPrice;
    }

    public void setLowPrice(double lowPrice) {
        mLowPrice = lowPrice;
    }

    public void setName(String name) {
        mStock.setStockName(name);
    }

    public void setNationDebtratio(int nationDebtratio) {
        this.nationDebtratio = nationDebtratio;
    }

    public void setNewPrice(double newPrice) {
        mNewPrice = newPrice;
    }

    public void setOpenPrice(double openPrice) {
        mOpenPrice = openPrice;
    }

    public void setOutside(long outside) {
        mOutside = outside;
    }

    public void setPreClosePrice(double preClosePrice){
        mStock.setPreClosePrice(preClosePrice);
    }
    public void setPriceChange(String priceChange) {
        mPriceChange = priceChange;
    }

    public void setPriceChangePercent(String priceChangePercent) {
        mPriceChangePercent = priceChangePercent;
    }

    public void setRiseCount(int riseCount) {
        mRiseCount = riseCount;
    }

    public void setRiseSpeed(int riseSpeed) {
        mRiseSpeed = riseSpeed;
    }

    public void setRiseStock(Stock riseStock) {
        this.riseStock = riseStock;
    }

    public void setRiseTrend(int riseTrend) {
        mRiseTrend = riseTrend;
    }

    public void setSecond(short second) {
        this.second = second;
    }

    public void setSellCount(long sellCount) {
        mSellCount = sellCount;
    }

    public void setSpecialMarker(long specialMarker) {
        mStock.setSpecialMarker(specialMarker);
    }

    /**
     * Passing null installs a new empty Stock instead of null, which also drops any code, name or
     * previous close set before.
     */
    public void setStock(Stock stock) {
        mStock = stock == null ? new Stock() : stock;
    }

    public void setTotalMoney(float totalMoney) {
        mTotalMoney = totalMoney;
    }

    public void setTotalStock2(int totalStock2) {
        TotalStock2 = totalStock2;
    }

    public void setTotalStocks(int totalStocks) {
        mTotalStocks = totalStocks;
    }

    public void setTotalVolume(long totalVolume) {
        mTotalVolume = totalVolume;
    }

    public  void setTradeMinutes(int tradeMinutes)
    {
        mTradeMinutes = tradeMinutes;
    }

    public void setTradeNumber(int tradeNumber) {
        mTradeNumber = tradeNumber;
    }

    public void setTradeStatus(int tradeStatus) {
        mTradeStatus = tradeStatus;
    }

    public void setTreasuryBondsRate(int treasuryBondsRate) {
        mTreasuryBondsRate = treasuryBondsRate;
    }

    public void setTurnoverRatio(double turnoverRatio) {
        mTurnoverRatio = turnoverRatio;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setVolumeRatio(float volumeRatio) {
        this.volumeRatio = volumeRatio;
    }

    /**
     * These are ordinary instance fields even though they are declared after the methods. With no
     * initializer each starts null, and their setters store whatever reference is passed,
     * including null.
     */
    protected Stock fallStock;
    protected Stock riseStock;
    protected FiveRangeData fiveRangeData; //五档及更多
    protected FinancialZEntity financialZEntity; //财务情况
    protected KshAfterData kshAfterData;   //快速行情
    /**
     * Builds one string from most fields, calling toString on mStock and on the three sub-records;
     * a null sub-record prints as "null" instead of throwing. The rise and fall Stocks are not
     * included.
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

    public void setPopcPrice() {
    }
}
