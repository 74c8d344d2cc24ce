/*
 * Flat mutable record of thirty-seven fields: count is the only int and the other thirty-six are
 * Strings, each with a getter and setter that pass the value straight through. No method computes,
 * checks or links one field to another. Related values such as pxChange and lastPx, or upCount,
 * downCount and flatCount, are kept exactly as set and may disagree. Unset String fields read as
 * null and count reads as 0.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIPlateListBean {

    /**
     * Every numeric-looking field here is held as text, so signs, percent marks and decimal places
     * stay exactly as set, and a caller must parse before any arithmetic or numeric sort.
     */
    private String amplitude;
    private String businessAmount;
    private String businessBalance;
    private String buyAmount;
    private String circulationValue;
    private String conceptualClassiCode;
    private String conceptualClassiName;
    /**
     * count is the only primitive field: unlike the String fields it can never be null and
     * defaults to 0, so a 0 here cannot tell a real zero from a value that was never set.
     */
    private int count;
    /**
     * downCount, flatCount and upCount are Strings while count is an int, so summing them or
     * comparing them with count needs parsing first; nothing ties their total to count.
     */
    private String downCount;
    private String entrustRate;
    private String flatCount;
    /**
     * fundIn, fundOut and netFundIn are three independent fields; netFundIn is not computed from
     * the other two here, so it holds whatever was set even if that differs from their difference.
     */
    private String fundIn;
    private String fundOut;
    /**
     * h3type is stored as an opaque String; no code here reads or tests its value.
     */
    private String h3type;
    private String highPx;
    private String lastPx;
    private String lowPx;
    /**
     * lowPxChange, lowPxChangeRate, lowStockCode and lowStockName are separate fields with no link
     * between them in this class, so a caller that switches to another stock must set all four to
     * keep them consistent.
     */
    private String lowPxChange;
    private String lowPxChangeRate;
    private String lowStockCode;
    private String lowStockName;
    private String marketValue;
    private String min5Chgpct;
    private String netFundIn;
    private String openPx;
    private String peRate;
    /**
     * preClose is not used to derive pxChange or pxChangeRate here; all three are set separately.
     */
    private String preClose;
    private String pxChange;
    private String pxChangeRate;
    private String sellAmount;
    /**
     * The same holds for topPxChange, topPxChangeRate, topStockCode and topStockName: four
     * independent fields that only stay consistent if set together.
     */
    private String topPxChange;
    private String topPxChangeRate;
    private String topStockCode;
    private String topStockName;
    private String turnoverRatio;
    private String upCount;
    /**
     * updateTime is plain text with no format enforced, so comparing two values orders them as
     * strings, not as times.
     */
    private String updateTime;

    /**
     * Getters return the stored reference directly, so null comes back for any String field never
     * set.
     */
    public String getAmplitude() {
        return amplitude;
    }

    public String getBusinessAmount() {
        return businessAmount;
    }

    public String getBusinessBalance() {
        return businessBalance;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public String getCirculationValue() {
        return circulationValue;
    }

    public String getConceptualClassiCode() {
        return conceptualClassiCode;
    }

    public String getConceptualClassiName() {
        return conceptualClassiName;
    }

    /**
     * Returns the primitive, so callers get 0, never null, when count was never set.
     */
    public int getCount() {
        return count;
    }

    public String getDownCount() {
        return downCount;
    }

    public String getEntrustRate() {
        return entrustRate;
    }

    public String getFlatCount() {
        return flatCount;
    }

    public String getFundIn() {
        return fundIn;
    }

    public String getFundOut() {
        return fundOut;
    }

    public String getH3type() {
        return h3type;
    }

    public String getHighPx() {
        return highPx;
    }

    public String getLastPx() {
        return lastPx;
    }

    public String getLowPx() {
        return lowPx;
    }

    public String getLowPxChange() {
        return lowPxChange;
    }

    public String getLowPxChangeRate() {
        return lowPxChangeRate;
    }

    public String getLowStockCode() {
        return lowStockCode;
    }

    public String getLowStockName() {
        return lowStockName;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public String getMin5Chgpct() {
        return min5Chgpct;
    }

    public String getNetFundIn() {
        return netFundIn;
    }

    public String getOpenPx() {
        return openPx;
    }

    public String getPeRate() {
        return peRate;
    }

    public String getPreClose() {
        return preClose;
    }

    public String getPxChange() {
        return pxChange;
    }

    public String getPxChangeRate() {
        return pxChangeRate;
    }

    public String getSellAmount() {
        return sellAmount;
    }

    public String getTopPxChange() {
        return topPxChange;
    }

    public String getTopPxChangeRate() {
        return topPxChangeRate;
    }

    public String getTopStockCode() {
        return topStockCode;
    }

    public String getTopStockName() {
        return topStockName;
    }

    public String getTurnoverRatio() {
        return turnoverRatio;
    }

    public String getUpCount() {
        return upCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters store the argument as given, null or empty string included, and never trim or
     * validate it.
     */
    public void setAmplitude(String amplitude) {
        this.amplitude = amplitude;
    }

    public void setBusinessAmount(String businessAmount) {
        this.businessAmount = businessAmount;
    }

    public void setBusinessBalance(String businessBalance) {
        this.businessBalance = businessBalance;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setCirculationValue(String circulationValue) {
        this.circulationValue = circulationValue;
    }

    public void setConceptualClassiCode(String conceptualClassiCode) {
        this.conceptualClassiCode = conceptualClassiCode;
    }

    public void setConceptualClassiName(String conceptualClassiName) {
        this.conceptualClassiName = conceptualClassiName;
    }

    /**
     * Accepts any int, negatives included; no range check is made.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    public void setEntrustRate(String entrustRate) {
        this.entrustRate = entrustRate;
    }

    public void setFlatCount(String flatCount) {
        this.flatCount = flatCount;
    }

    public void setFundIn(String fundIn) {
        this.fundIn = fundIn;
    }

    public void setFundOut(String fundOut) {
        this.fundOut = fundOut;
    }

    public void setH3type(String h3type) {
        this.h3type = h3type;
    }

    public void setHighPx(String highPx) {
        this.highPx = highPx;
    }

    public void setLastPx(String lastPx) {
        this.lastPx = lastPx;
    }

    public void setLowPx(String lowPx) {
        this.lowPx = lowPx;
    }

    public void setLowPxChange(String lowPxChange) {
        this.lowPxChange = lowPxChange;
    }

    public void setLowPxChangeRate(String lowPxChangeRate) {
        this.lowPxChangeRate = lowPxChangeRate;
    }

    public void setLowStockCode(String lowStockCode) {
        this.lowStockCode = lowStockCode;
    }

    public void setLowStockName(String lowStockName) {
        this.lowStockName = lowStockName;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public void setMin5Chgpct(String min5Chgpct) {
        this.min5Chgpct = min5Chgpct;
    }

    public void setNetFundIn(String netFundIn) {
        this.netFundIn = netFundIn;
    }

    public void setOpenPx(String openPx) {
        this.openPx = openPx;
    }

    public void setPeRate(String peRate) {
        this.peRate = peRate;
    }

    public void setPreClose(String preClose) {
        this.preClose = preClose;
    }

    public void setPxChange(String pxChange) {
        this.pxChange = pxChange;
    }

    public void setPxChangeRate(String pxChangeRate) {
        this.pxChangeRate = pxChangeRate;
    }

    public void setSellAmount(String sellAmount) {
        this.sellAmount = sellAmount;
    }

    public void setTopPxChange(String topPxChange) {
        this.topPxChange = topPxChange;
    }

    public void setTopPxChangeRate(String topPxChangeRate) {
        this.topPxChangeRate = topPxChangeRate;
    }

    public void setTopStockCode(String topStockCode) {
        this.topStockCode = topStockCode;
    }

    public void setTopStockName(String topStockName) {
        this.topStockName = topStockName;
    }

    public void setTurnoverRatio(String turnoverRatio) {
        this.turnoverRatio = turnoverRatio;
    }

    public void setUpCount(String upCount) {
        this.upCount = upCount;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
