/*
 * Holds one stock pool entry as plain fields: stock identity, buy and sell prices, times,
 * instructions and share text, profit figures and several int codes. No method converts or checks
 * anything, so numeric-looking values kept as Strings stay text until a caller parses them.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIAIStockPoolInfo {

    /**
     * Prices are Strings, so arithmetic on them needs parsing: Double.parseDouble("10.50") gives
     * 10.5, while null or non-numeric text throws.
     */
    private String buyPrice;
    private String buyTime;
    private int codeType;
    private String date;
    private String instruction;
    /**
     * isConcern, codeType and result are ints with no meaning fixed here. Each defaults to 0, so
     * an unset value looks the same as an explicit 0.
     */
    private int isConcern;
    /**
     * maxProfitRate and maxPxChangeRate are Strings while profitRate is a double, so comparing
     * them means parsing the String first. profitRate defaults to 0.0 when never set.
     */
    private String maxProfitRate;
    private String maxPxChangeRate;
    /**
     * productId is an int here but a String in ParameterEntity; converting with String.valueOf(7)
     * gives "7".
     */
    private int productId;
    private String productName;
    private double profitRate;
    /**
     * recommendShare and sellRecommendShare are text, unlike the int shareCount, so they cannot be
     * added to it without parsing.
     */
    private String recommendShare;
    private String remark;
    private int result;
    private String sellInstruction;
    private String sellPrice;
    private String sellRecommendShare;
    private String sellTime;
    /**
     * shareCount and starCount are plain ints with no range check, so negative values are stored
     * as given.
     */
    private int shareCount;
    private int starCount;
    /**
     * stockCode and stockName are Strings, as in StockInfo, so entries of the two classes can be
     * matched on stockCode with equals.
     */
    private String stockCode;
    private String stockName;

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public int getIsConcern() {
        return isConcern;
    }

    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public String getMaxProfitRate() {
        return maxProfitRate;
    }

    public void setMaxProfitRate(String maxProfitRate) {
        this.maxProfitRate = maxProfitRate;
    }

    public String getMaxPxChangeRate() {
        return maxPxChangeRate;
    }

    public void setMaxPxChangeRate(String maxPxChangeRate) {
        this.maxPxChangeRate = maxPxChangeRate;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(double profitRate) {
        this.profitRate = profitRate;
    }

    public String getRecommendShare() {
        return recommendShare;
    }

    public void setRecommendShare(String recommendShare) {
        this.recommendShare = recommendShare;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getSellInstruction() {
        return sellInstruction;
    }

    public void setSellInstruction(String sellInstruction) {
        this.sellInstruction = sellInstruction;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSellRecommendShare() {
        return sellRecommendShare;
    }

    public void setSellRecommendShare(String sellRecommendShare) {
        this.sellRecommendShare = sellRecommendShare;
    }

    public String getSellTime() {
        return sellTime;
    }

    public void setSellTime(String sellTime) {
        this.sellTime = sellTime;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }
}
