/*
 * Holds one record of 34 text fields and does nothing else. The fields cover fund in and out
 * figures, counts, and a code and name for a top stock and a low stock. Each field has one getter
 * and one setter. Values are only stored and returned: nothing is computed, checked or kept in
 * step between fields, so any pairing or arithmetic belongs to the caller.
 */
package com.rentetia.fortune.mvp.model.entity;

/**
 * 资金流入
 */

public class UIFundIn {

    /**
     * Every field here is a String, so a numeric-looking value stays as the exact text that was
     * set. A caller must parse it before doing arithmetic. Comparing these values as text
     * misorders them: "10" sorts before "9".
     */
    private String amplitude;
    private String buyAmount;
    /**
     * conceptualClassiCode and conceptualClassiName are not linked. Changing one leaves the other
     * as it was, so a caller must set both to keep them matching.
     */
    private String conceptualClassiCode;
    private String downCount;
    /**
     * fundIn, fundOut and netFundIn are three independent fields, and nothing derives one from the
     * others. For example, setting fundIn to "5" and fundOut to "3" leaves netFundIn null, or at
     * its old value, until setNetFundIn is called.
     */
    private String fundIn;
    private String highPx;
    private String lastPx;
    private String lowPxChange;
    private String marketValue;
    private String openPx;
    private String pxChange;
    private String sellAmount;
    private String topPxChangeRate;
    /**
     * updateTime is free text with no format enforced. Parsing it into a time, and handling a null
     * or malformed value, is up to the caller.
     */
    private String updateTime;
    private String businessAmount;
    private String businessBalance;
    private String circulationValue;
    private String conceptualClassiName;
    private String entrustRate;
    private String fundOut;
    private String lowPx;
    private String lowPxChangeRate;
    /**
     * lowStockCode/lowStockName and topStockCode/topStockName are two code-name pairs stored as
     * four separate fields. Nothing stops a code and a name from different stocks being mixed.
     */
    private String lowStockCode;
    private String lowStockName;
    private String netFundIn;
    private String peRate;
    private String preClose;
    private String pxChangeRate;
    private String topPxChange;
    private String topStockCode;
    private String topStockName;
    private String turnoverRatio;
    private String upCount;
    /**
     * id is declared last, but its accessors sit in alphabetical order with the rest; field order
     * has no effect on behaviour.
     */
    private String id;

    /**
     * Each getter returns the stored reference directly, which is null for any field never set. No
     * default such as an empty string is substituted, so callers that display or parse these
     * values need a null check.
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

    public String getDownCount() {
        return downCount;
    }

    public String getEntrustRate() {
        return entrustRate;
    }

    public String getFundIn() {
        return fundIn;
    }

    public String getFundOut() {
        return fundOut;
    }

    public String getHighPx() {
        return highPx;
    }

    public String getId() {
        return id;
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
     * Each setter stores its argument unchanged and accepts null, empty or non-numeric text
     * without trimming or checks. A later call simply replaces the earlier value.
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

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    public void setEntrustRate(String entrustRate) {
        this.entrustRate = entrustRate;
    }

    public void setFundIn(String fundIn) {
        this.fundIn = fundIn;
    }

    public void setFundOut(String fundOut) {
        this.fundOut = fundOut;
    }

    public void setHighPx(String highPx) {
        this.highPx = highPx;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Like the other setters, this one changes only its own field: setting updateTime neither
     * alters nor clears any other field.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
