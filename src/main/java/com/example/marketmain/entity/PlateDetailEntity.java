/*
 * A plain bean for one quote snapshot of a plate. It holds a count, price fields (last, open,
 * change, change rate, amplitude, previous close, high, low) and fund-flow amounts. It also holds
 * valuation figures, the name, code and change of a top stock and a low stock, up, down and flat
 * counts, business balance and amount, an update time, and a conceptual classification code and
 * name. Every field except count is a String, so numeric work needs parsing first. Nothing here
 * derives one field from another or checks that related fields agree.
 */
package com.example.marketmain.entity;

public class PlateDetailEntity {

    /**
     * count is a primitive int, so an instance whose count was never set reports 0, which cannot
     * be told apart from a real count of zero. The other count-like fields are Strings and stay
     * null instead.
     */
    private int count;
    private String entrustRate;
    private String buyAmount;
    private String sellAmount;
    /**
     * netFundIn, fundOut and fundIn are independent strings. Nothing checks that the net value
     * equals inflow minus outflow, so they can disagree if set from different sources.
     */
    private String netFundIn;
    private String fundOut;
    private String fundIn;
    private String peRate;
    private String marketValue;
    private String circulationValue;
    private String turnoverRatio;
    /**
     * min5Chgpct, like the other rate fields, is stored exactly as given; no unit, sign or
     * precision is imposed.
     */
    private String min5Chgpct;

    /**
     * flatCount is a String, as are upCount and downCount further down, while count above is an
     * int. Code that sums or compares these counts has to convert the strings first and handle
     * null or non-numeric text.
     */
    private String flatCount;
    private String lastPx;
    private String openPx;
    private String pxChange;
    private String pxChangeRate;
    private String amplitude;
    private String preClose;
    private String highPx;
    private String lowPx;

    /**
     * The top-stock fields and the low-stock fields form two groups of name, code, change and
     * change rate. Each value is set separately, so a partial update can leave one group
     * describing two different stocks.
     */
    private String topStockName;
    private String topStockCode;
    private String topPxChange;
    private String topPxChangeRate;
    private String lowStockName;
    private String lowStockCode;
    private String lowPxChange;
    private String lowPxChangeRate;
    private String upCount;
    private String downCount;
    private String businessBalance;
    private String businessAmount;
    /**
     * updateTime is a free-form String; no date or time format is parsed or enforced here.
     */
    private String updateTime;
    private String h3type;

    /**
     * These accessors sit above the field they use, which Java allows because declaration order
     * only matters among field initializers. The same layout is used for conceptualClassiName.
     */
    public String getConceptualClassiCode() {
        return conceptualClassiCode;
    }

    public void setConceptualClassiCode(String conceptualClassiCode) {
        this.conceptualClassiCode = conceptualClassiCode;
    }

    /**
     * conceptualClassiCode and conceptualClassiName are not linked by any check, so a code and a
     * name set at different times may not belong together.
     */
    private String conceptualClassiCode;

    public String getConceptualClassiName() {
        return conceptualClassiName;
    }

    public void setConceptualClassiName(String conceptualClassiName) {
        this.conceptualClassiName = conceptualClassiName;
    }

    private String conceptualClassiName;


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

    public String getFlatCount() {
        return flatCount;
    }

    public void setFlatCount(String flatCount) {
        this.flatCount = flatCount;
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

    public String getH3type() {
        return h3type;
    }

    public void setH3type(String h3type) {
        this.h3type = h3type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMin5Chgpct() {
        return min5Chgpct;
    }

    public void setMin5Chgpct(String min5Chgpct) {
        this.min5Chgpct = min5Chgpct;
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
