/*
 * Holds a market snapshot for one conceptual classification as a plain data object. It covers its
 * own price fields, change and amplitude, a best-performing and a worst-performing stock, rising
 * and falling counts, trading totals, turnover and valuation figures, fund flows, buy and sell
 * amounts and an entrust rate. Every field is a String with a plain getter and setter, so no
 * parsing, formatting or computing happens here, and callers must convert values before doing any
 * arithmetic on them.
 */
package com.example.marketmain.entity;

public class FundInnerEntity {

    private String id;
    /**
     * The code and the name identify the classification and are set separately, so nothing here
     * keeps the two in step.
     */
    private String conceptualClassiCode;
    private String conceptualClassiName;
    /**
     * These price fields stay as text exactly as received, so an empty or non-numeric value is
     * stored without complaint.
     */
    private String lastPx;
    private String openPx;
    private String pxChange;
    private String pxChangeRate;
    /**
     * Amplitude is stored directly and is not derived here from highPx, lowPx or preClose.
     */
    private String amplitude;
    private String preClose;
    private String highPx;
    private String lowPx;
    private String topStockName;
    /**
     * The topStock fields and the two topPx fields that follow describe a single stock, separate
     * from the classification's own price fields above.
     */
    private String topStockCode;
    private String topPxChange;
    private String topPxChangeRate;
    /**
     * The lowStock fields and the two lowPx change fields below describe a single stock. They are
     * separate from lowPx, which sits with the classification's own prices.
     */
    private String lowStockName;
    private String lowStockCode;
    private String lowPxChange;
    private String lowPxChangeRate;
    /**
     * upCount and downCount are strings, so a caller adding or comparing them must parse them
     * first.
     */
    private String upCount;
    private String downCount;
    /**
     * The trading totals are kept as text, and any unit or scale is whatever the source supplied.
     */
    private String businessBalance;
    private String businessAmount;
    /**
     * Stored as free text, and no date or time format is enforced here.
     */
    private String updateTime;
    private String turnoverRatio;
    private String circulationValue;
    private String marketValue;
    private String peRate;
    /**
     * fundIn, fundOut and netFundIn are three independent values, and netFundIn is not computed
     * from the other two in this class.
     */
    private String fundIn;
    private String fundOut;
    private String netFundIn;
    private String buyAmount;
    private String sellAmount;
    /**
     * Like the other fields, the rate is a String, with no range check or percent handling.
     */
    private String entrustRate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConceptualClassiCode() {
        return conceptualClassiCode;
    }

    public void setConceptualClassiCode(String conceptualClassiCode) {
        this.conceptualClassiCode = conceptualClassiCode;
    }

    public String getConceptualClassiName() {
        return conceptualClassiName;
    }

    public void setConceptualClassiName(String conceptualClassiName) {
        this.conceptualClassiName = conceptualClassiName;
    }

    public String getLastPx() {
        return lastPx;
    }

    public void setLastPx(String lastPx) {
        this.lastPx = lastPx;
    }

    public String getOpenPx() {
        return openPx;
    }

    public void setOpenPx(String openPx) {
        this.openPx = openPx;
    }

    public String getPxChange() {
        return pxChange;
    }

    public void setPxChange(String pxChange) {
        this.pxChange = pxChange;
    }

    public String getPxChangeRate() {
        return pxChangeRate;
    }

    public void setPxChangeRate(String pxChangeRate) {
        this.pxChangeRate = pxChangeRate;
    }

    public String getAmplitude() {
        return amplitude;
    }

    public void setAmplitude(String amplitude) {
        this.amplitude = amplitude;
    }

    public String getPreClose() {
        return preClose;
    }

    public void setPreClose(String preClose) {
        this.preClose = preClose;
    }

    public String getHighPx() {
        return highPx;
    }

    public void setHighPx(String highPx) {
        this.highPx = highPx;
    }

    public String getLowPx() {
        return lowPx;
    }

    public void setLowPx(String lowPx) {
        this.lowPx = lowPx;
    }

    public String getTopStockName() {
        return topStockName;
    }

    public void setTopStockName(String topStockName) {
        this.topStockName = topStockName;
    }

    public String getTopStockCode() {
        return topStockCode;
    }

    public void setTopStockCode(String topStockCode) {
        this.topStockCode = topStockCode;
    }

    public String getTopPxChange() {
        return topPxChange;
    }

    public void setTopPxChange(String topPxChange) {
        this.topPxChange = topPxChange;
    }

    public String getTopPxChangeRate() {
        return topPxChangeRate;
    }

    public void setTopPxChangeRate(String topPxChangeRate) {
        this.topPxChangeRate = topPxChangeRate;
    }

    public String getLowStockName() {
        return lowStockName;
    }

    public void setLowStockName(String lowStockName) {
        this.lowStockName = lowStockName;
    }

    public String getLowStockCode() {
        return lowStockCode;
    }

    public void setLowStockCode(String lowStockCode) {
        this.lowStockCode = lowStockCode;
    }

    public String getLowPxChange() {
        return lowPxChange;
    }

    public void setLowPxChange(String lowPxChange) {
        this.lowPxChange = lowPxChange;
    }

    public String getLowPxChangeRate() {
        return lowPxChangeRate;
    }

    public void setLowPxChangeRate(String lowPxChangeRate) {
        this.lowPxChangeRate = lowPxChangeRate;
    }

    public String getUpCount() {
        return upCount;
    }

    public void setUpCount(String upCount) {
        this.upCount = upCount;
    }

    public String getDownCount() {
        return downCount;
    }

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    public String getBusinessBalance() {
        return businessBalance;
    }

    public void setBusinessBalance(String businessBalance) {
        this.businessBalance = businessBalance;
    }

    public String getBusinessAmount() {
        return businessAmount;
    }

    public void setBusinessAmount(String businessAmount) {
        this.businessAmount = businessAmount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getTurnoverRatio() {
        return turnoverRatio;
    }

    public void setTurnoverRatio(String turnoverRatio) {
        this.turnoverRatio = turnoverRatio;
    }

    public String getCirculationValue() {
        return circulationValue;
    }

    public void setCirculationValue(String circulationValue) {
        this.circulationValue = circulationValue;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public String getPeRate() {
        return peRate;
    }

    public void setPeRate(String peRate) {
        this.peRate = peRate;
    }

    public String getFundIn() {
        return fundIn;
    }

    public void setFundIn(String fundIn) {
        this.fundIn = fundIn;
    }

    public String getFundOut() {
        return fundOut;
    }

    public void setFundOut(String fundOut) {
        this.fundOut = fundOut;
    }

    public String getNetFundIn() {
        return netFundIn;
    }

    public void setNetFundIn(String netFundIn) {
        this.netFundIn = netFundIn;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public String getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(String sellAmount) {
        this.sellAmount = sellAmount;
    }

    public String getEntrustRate() {
        return entrustRate;
    }

    public void setEntrustRate(String entrustRate) {
        this.entrustRate = entrustRate;
    }
}
