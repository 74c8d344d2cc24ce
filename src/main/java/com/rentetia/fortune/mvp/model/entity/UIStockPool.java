/*
 * Holds one pool record as plain fields plus a list of nested StockDtosHisBean records. Every
 * getter returns its field and every setter stores its argument with no checks, conversion or
 * copying. Nothing here derives one field from another, so each value is whatever the last setter
 * call or the default gave it: null for references, 0 for numbers and false for the flag.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.util.List;

public class UIStockPool {

    private String content;
    /**
     * An int rather than a boolean, so any value is accepted, and the class never reads it to
     * decide anything.
     */
    private int isOpen;
    private String name;
    private int newStockCount;
    /**
     * Kept apart from the productId of each StockDtosHisBean; no code here copies one into the
     * other or checks that they agree.
     */
    private int productId;
    private double profitRateAvg;
    private double profitRateMax;
    /**
     * Not set from any other field; it changes only through setSelect and starts false on a new
     * instance.
     */
    private boolean isSelect;
    private List<StockDtosHisBean> stockDtosHis;
    /**
     * Declared as Object, so a reader must test the runtime type with instanceof before casting;
     * it is null until set.
     */
    private Object stockDtosToday;
    private double succRate;

    public String getContent() {
        return content;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getName() {
        return name;
    }

    public int getNewStockCount() {
        return newStockCount;
    }

    public int getProductId() {
        return productId;
    }

    public double getProfitRateAvg() {
        return profitRateAvg;
    }

    public double getProfitRateMax() {
        return profitRateMax;
    }

    /**
     * Returns the held list itself, not a copy, so adding to or removing from it changes this
     * object; it is null until setStockDtosHis is called.
     */
    public List<StockDtosHisBean> getStockDtosHis() {
        return stockDtosHis;
    }

    public Object getStockDtosToday() {
        return stockDtosToday;
    }

    public double getSuccRate() {
        return succRate;
    }

    /**
     * Paired with setSelect below, so bean tools that follow the is/set naming rule see a boolean
     * property named select.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewStockCount(int newStockCount) {
        this.newStockCount = newStockCount;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProfitRateAvg(double profitRateAvg) {
        this.profitRateAvg = profitRateAvg;
    }

    public void setProfitRateMax(double profitRateMax) {
        this.profitRateMax = profitRateMax;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setStockDtosHis(List<StockDtosHisBean> stockDtosHis) {
        this.stockDtosHis = stockDtosHis;
    }

    public void setStockDtosToday(Object stockDtosToday) {
        this.stockDtosToday = stockDtosToday;
    }

    public void setSuccRate(double succRate) {
        this.succRate = succRate;
    }

    /**
     * Static, so instances are built without an outer UIStockPool; it holds one history row and,
     * like the outer class, stores values exactly as set.
     */
    public static class StockDtosHisBean {

        private double buyPrice;
        private String buyTime;
        private int codeType;
        private String date;
        private int isConcern;
        private int productId;
        private double profitRate;
        private String recommendShare;
        private double sellPrice;
        private String sellTime;
        private String stockCode;
        private String stockName;

        public double getBuyPrice() {
            return buyPrice;
        }

        public String getBuyTime() {
            return buyTime;
        }

        public int getCodeType() {
            return codeType;
        }

        public String getDate() {
            return date;
        }

        public int getIsConcern() {
            return isConcern;
        }

        public int getProductId() {
            return productId;
        }

        public double getProfitRate() {
            return profitRate;
        }

        public String getRecommendShare() {
            return recommendShare;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public String getSellTime() {
            return sellTime;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public void setBuyPrice(double buyPrice) {
            this.buyPrice = buyPrice;
        }

        public void setBuyTime(String buyTime) {
            this.buyTime = buyTime;
        }

        public void setCodeType(int codeType) {
            this.codeType = codeType;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIsConcern(int isConcern) {
            this.isConcern = isConcern;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProfitRate(double profitRate) {
            this.profitRate = profitRate;
        }

        public void setRecommendShare(String recommendShare) {
            this.recommendShare = recommendShare;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setSellTime(String sellTime) {
            this.sellTime = sellTime;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }
    }
}
