/*
 * Holds one snapshot of price, volume and trading fields for a single security as a plain mutable
 * bean: callers fill it through setters and read it back through getters, and no validation or
 * derived value is computed here. The code, code type, name, previous close and special marker are
 * not stored on Realtime itself but forwarded to a contained Stock, which the constructor creates
 * and setStock keeps non-null. The other nested objects are held by reference exactly as passed
 * in. toString writes every field, nested objects included, into one Realtime{...} line.
 */
package com.selrobex.sdk.message.use;

public class Realtime {
    /**
     * Until a setter runs, each numeric field keeps Java's default of zero and each String or
     * object field stays null, so a zero price or count here cannot be told apart from one that
     * was never set.
     */
    protected float fiveSpeedUp;
    protected double fundValue;
    protected int mADL;
    protected long mBuyCount;
    protected long mCurrent;
    protected int mFallCount;
    protected int mFallTrend;
    protected int mHand;
    protected double mHighLimitPrice;
    protected double mHighPrice;
    protected long mInside;
    protected int mLead;
    protected double mLowLimitPrice;
    protected double mLowPrice;
    protected double mNewPrice;
    protected double mOpenPrice;
    protected long mOutside;
    /**
     * Both change values are kept as ready-made text, so nothing in this class computes them from
     * mNewPrice and the previous close held in mStock.
     */
    protected String mPriceChange;
    protected String mPriceChangePercent;
    protected int mRiseCount;
    protected int mRiseSpeed;
    protected int mRiseTrend;
    protected long mSellCount;
    protected float mTotalMoney;
    protected int mTotalStocks;
    protected long mTotalVolume;
    protected int mTradeMinutes;
    protected int mTradeNumber;
    protected int mTradeStatus;
    protected int mTreasuryBondsRate;
    protected double mTurnoverRatio;
    protected int mType;
    protected double amplitude;
    /**
     * These nested objects start as null and are only ever assigned whole by their setters;
     * getters return the same references, so changes made through them are seen by every holder.
     */
    protected FinancialZEntity financialZEntity;
    protected FiveRangeData fiveRangeData;
    protected float entrustRate;
    protected String blockName;
    protected int nationDebtratio;
    protected KshAfterData kshAfterData;
    /**
     * Backing store for the code, code type, name, previous close and special marker accessors
     * below; the constructor and setStock together keep it non-null, which is what lets those
     * accessors dereference it without a check.
     */
    protected Stock mStock;
    protected int TotalStock2;
    protected float volumeRatio;
    protected float entrustDiff;
    protected short second;
    protected String chiSpellingGrp;

    /**
     * Creating the Stock up front means setCode, setName and the other forwarding calls work on a
     * fresh instance without first calling setStock.
     */
    public Realtime() {
        this.mStock = new Stock();
    }

    public int getADL() {
        return this.mADL;
    }

    public double getAmplitude() {
        return this.amplitude;
    }

    public String getBlockName() {
        return this.blockName;
    }

    public long getBuyCount() {
        return this.mBuyCount;
    }

    public String getChiSpellingGrp() {
        return this.chiSpellingGrp;
    }

    /**
     * Reads the plain code from mStock, not getOriginalStockcode, so an alias set on the Stock is
     * never returned here.
     */
    public String getCode() {
        return this.mStock.getStockcode();
    }

    public int getCodeType() {
        return this.mStock.getCodeType();
    }

    public long getCurrent() {
        return this.mCurrent;
    }

    public float getEntrustDiff() {
        return this.entrustDiff;
    }

    public float getEntrustRate() {
        return this.entrustRate;
    }

    public int getFallCount() {
        return this.mFallCount;
    }

    public int getFallTrend() {
        return this.mFallTrend;
    }

    public FinancialZEntity getFinancialZEntity() {
        return this.financialZEntity;
    }

    public FiveRangeData getFiveRangeData() {
        return this.fiveRangeData;
    }

    public float getFiveSpeedUp() {
        return this.fiveSpeedUp;
    }

    public double getFundValue() {
        return this.fundValue;
    }

    public int getHand() {
        return this.mHand;
    }

    public double getHighLimitPrice() {
        return this.mHighLimitPrice;
    }

    public double getHighPrice() {
        return this.mHighPrice;
    }

    public long getInside() {
        return this.mInside;
    }

    public KshAfterData getKshAfterData() {
        return this.kshAfterData;
    }

    public int getLead() {
        return this.mLead;
    }

    public double getLowLimitPrice() {
        return this.mLowLimitPrice;
    }

    public double getLowPrice() {
        return this.mLowPrice;
    }

    /**
     * Forwarded to mStock, so the name changes whenever setStock swaps in another Stock.
     */
    public String getName() {
        return this.mStock.getStockName();
    }

    public int getNationDebtratio() {
        return this.nationDebtratio;
    }

    public double getNewPrice() {
        return this.mNewPrice;
    }

    public double getOpenPrice() {
        return this.mOpenPrice;
    }

    public long getOutside() {
        return this.mOutside;
    }

    /**
     * The previous close lives on the Stock, not here: after setStock(other), this returns other's
     * value and any value set earlier through setPreClosePrice is left on the old Stock.
     */
    public double getPreClosePrice() {
        return this.mStock.getPreClosePrice();
    }

    public String getPriceChange() {
        return this.mPriceChange;
    }

    public String getPriceChangePercent() {
        return this.mPriceChangePercent;
    }

    public int getRiseCount() {
        return this.mRiseCount;
    }

    public int getRiseSpeed() {
        return this.mRiseSpeed;
    }

    public int getRiseTrend() {
        return this.mRiseTrend;
    }

    public short getSecond() {
        return this.second;
    }

    public long getSellCount() {
        return this.mSellCount;
    }

    /**
     * Forwarded like the other identity fields; the value is stored on the Stock, not on this
     * Realtime.
     */
    public long getSpecialMarker() {
        return this.mStock.getSpecialMarker();
    }

    /**
     * Returns the live instance rather than a copy, so setters called on the result change what
     * getCode, getName and the other forwarding getters return.
     */
    public Stock getStock() {
        return this.mStock;
    }

    public float getTotalMoney() {
        return this.mTotalMoney;
    }

    public int getTotalStock2() {
        return this.TotalStock2;
    }

    public int getTotalStocks() {
        return this.mTotalStocks;
    }

    public long getTotalVolume() {
        return this.mTotalVolume;
    }

    public int getTradeMinutes() {
        return this.mTradeMinutes;
    }

    public int getTradeNumber() {
        return this.mTradeNumber;
    }

    public int getTradeStatus() {
        return this.mTradeStatus;
    }

    public int getTreasuryBondsRate() {
        return this.mTreasuryBondsRate;
    }

    public double getTurnoverRatio() {
        return this.mTurnoverRatio;
    }

    public int getType() {
        return this.mType;
    }

    public float getVolumeRatio() {
        return this.volumeRatio;
    }

    public void setADL(int mADL) {
        this.mADL = mADL;
    }

    public void setAmplitude(double amplitude) {
        this.amplitude = amplitude;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setBuyCount(long mBuyCount) {
        this.mBuyCount = mBuyCount;
    }

    public void setChiSpellingGrp(String chiSpellingGrp) {
        this.chiSpellingGrp = chiSpellingGrp;
    }

    /**
     * Writes into the current mStock; if that Stock was passed in through setStock and is also
     * held elsewhere, the other holder sees the new code too, and equals and hashCode on that
     * Stock change with it.
     */
    public void setCode(String stockCode) {
        this.mStock.setStockcode(stockCode);
    }

    public void setCodeType(int codeType) {
        this.mStock.setCodeType(codeType);
    }

    public void setCurrent(long mCurrent) {
        this.mCurrent = mCurrent;
    }

    public void setEntrustDiff(float entrustDiff) {
        this.entrustDiff = entrustDiff;
    }

    public void setEntrustRate(float entrustRate) {
        this.entrustRate = entrustRate;
    }

    public void setFallCount(int mFallCount) {
        this.mFallCount = mFallCount;
    }

    public void setFallTrend(int mFallTrend) {
        this.mFallTrend = mFallTrend;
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

    public void setHand(int mHand) {
        this.mHand = mHand;
    }

    public void setHighLimitPrice(double mHighLimitPrice) {
        this.mHighLimitPrice = mHighLimitPrice;
    }

    public void setHighPrice(double mHighPrice) {
        this.mHighPrice = mHighPrice;
    }

    public void setInside(long mInside) {
        this.mInside = mInside;
    }

    public void setKshAfterData(KshAfterData kshAfterData) {
        this.kshAfterData = kshAfterData;
    }

    public void setLead(int mLead) {
        this.mLead = mLead;
    }

    public void setLowLimitPrice(double mLowLimitPrice) {
        this.mLowLimitPrice = mLowLimitPrice;
    }

    public void setLowPrice(double mLowPrice) {
        this.mLowPrice = mLowPrice;
    }

    public void setName(String stockName) {
        this.mStock.setStockName(stockName);
    }

    public void setNationDebtratio(int nationDebtratio) {
        this.nationDebtratio = nationDebtratio;
    }

    public void setNewPrice(double mNewPrice) {
        this.mNewPrice = mNewPrice;
    }

    public void setOpenPrice(double mOpenPrice) {
        this.mOpenPrice = mOpenPrice;
    }

    public void setOutside(long mOutside) {
        this.mOutside = mOutside;
    }

    public void setPopcPrice() {
    }

    public void setPreClosePrice(double preClosePrice) {
        this.mStock.setPreClosePrice(preClosePrice);
    }

    public void setPriceChange(String mPriceChange) {
        this.mPriceChange = mPriceChange;
    }

    public void setPriceChangePercent(String mPriceChangePercent) {
        this.mPriceChangePercent = mPriceChangePercent;
    }

    public void setRiseCount(int mRiseCount) {
        this.mRiseCount = mRiseCount;
    }

    public void setRiseSpeed(int mRiseSpeed) {
        this.mRiseSpeed = mRiseSpeed;
    }

    public void setRiseTrend(int mRiseTrend) {
        this.mRiseTrend = mRiseTrend;
    }

    public void setSecond(short second) {
        this.second = second;
    }

    public void setSellCount(long mSellCount) {
        this.mSellCount = mSellCount;
    }

    public void setSpecialMarker(long marker) {
        this.mStock.setSpecialMarker(marker);
    }

    /**
     * A null argument is swapped for a new empty Stock so mStock is never null; for example
     * setStock(null) followed by getCode() returns null instead of throwing. A non-null argument
     * is kept by reference, not copied, and replaces the code, type, name, previous close and
     * marker all at once.
     */
    public void setStock(Stock stock) {
        if (stock == null) {
            stock = new Stock();
        }
        this.mStock = stock;
    }

    public void setTotalMoney(float mTotalMoney) {
        this.mTotalMoney = mTotalMoney;
    }

    public void setTotalStock2(int totalStock2) {
        this.TotalStock2 = totalStock2;
    }

    public void setTotalStocks(int mTotalStocks) {
        this.mTotalStocks = mTotalStocks;
    }

    public void setTotalVolume(long mTotalVolume) {
        this.mTotalVolume = mTotalVolume;
    }

    public void setTradeMinutes(int mTradeMinutes) {
        this.mTradeMinutes = mTradeMinutes;
    }

    public void setTradeNumber(int mTradeNumber) {
        this.mTradeNumber = mTradeNumber;
    }

    public void setTradeStatus(int mTradeStatus) {
        this.mTradeStatus = mTradeStatus;
    }

    public void setTreasuryBondsRate(int mTreasuryBondsRate) {
        this.mTreasuryBondsRate = mTreasuryBondsRate;
    }

    public void setTurnoverRatio(double mTurnoverRatio) {
        this.mTurnoverRatio = mTurnoverRatio;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public void setVolumeRatio(float volumeRatio) {
        this.volumeRatio = volumeRatio;
    }

    /**
     * Appends every field in a fixed order, wrapping the four String fields in single quotes; a
     * null String therefore prints as 'null'. Stock has no toString of its own, so the mStock
     * entry shows Object's default class name and hex hash, which here comes from the stock code's
     * hash.
     */
    public String toString() {
        return new StringBuilder("Realtime{mStock=").append(this.mStock).append(", mTradeMinutes=").append(this.mTradeMinutes).append(", mTradeStatus=").append(this.mTradeStatus).append(", mOpenPrice=").append(this.mOpenPrice).append(", mNewPrice=").append(this.mNewPrice).append(", mHighPrice=").append(this.mHighPrice).append(", mLowPrice=").append(this.mLowPrice).append(", mTotalVolume=").append(this.mTotalVolume).append(", mTotalMoney=").append(this.mTotalMoney).append(", mCurrent=").append(this.mCurrent).append(", mPriceChange='").append(this.mPriceChange).append('\'').append(", mPriceChangePercent='").append(this.mPriceChangePercent).append('\'').append(", blockName='").append(this.blockName).append('\'').append(", nationDebtratio=").append(this.nationDebtratio).append(", mRiseSpeed=").append(this.mRiseSpeed).append(", mHand=").append(this.mHand).append(", mHighLimitPrice=").append(this.mHighLimitPrice).append(", mLowLimitPrice=").append(this.mLowLimitPrice).append(", mTurnoverRatio=").append(this.mTurnoverRatio).append(", mOutside=").append(this.mOutside).append(", mInside=").append(this.mInside).append(", volumeRatio=").append(this.volumeRatio).append(", entrustRate=").append(this.entrustRate).append(", entrustDiff=").append(this.entrustDiff).append(", chiSpellingGrp='").append(this.chiSpellingGrp).append('\'').append(", fiveSpeedUp=").append(this.fiveSpeedUp).append(", amplitude=").append(this.amplitude).append(", fundValue=").append(this.fundValue).append(", second=").append(this.second).append(", mTreasuryBondsRate=").append(this.mTreasuryBondsRate).append(", mTotalStocks=").append(this.mTotalStocks).append(", TotalStock2=").append(this.TotalStock2).append(", mRiseCount=").append(this.mRiseCount).append(", mFallCount=").append(this.mFallCount).append(", mBuyCount=").append(this.mBuyCount).append(", mSellCount=").append(this.mSellCount).append(", mRiseTrend=").append(this.mRiseTrend).append(", mFallTrend=").append(this.mFallTrend).append(", mType=").append(this.mType).append(", mADL=").append(this.mADL).append(", mLead=").append(this.mLead).append(", mTradeNumber=").append(this.mTradeNumber).append(", fiveRangeData=").append(this.fiveRangeData).append(", financialZEntity=").append(this.financialZEntity).append(", kshAfterData=").append(this.kshAfterData).append('}').toString();
    }
}
