/*
 * Data model for one scored entry, made of an id, a name, rates and a count, plus its list of
 * stock rows. Rates and the profit figure arrive as text and stay text, and only newStockCount is
 * numeric. Each StockDtosBean row implements the adapter library's MultiItemEntity, so a
 * multi-item list adapter can read getItemType to pick a row layout without any conversion step.
 */
package com.rentetia.fortune.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class UIAiStock {

    /**
     * userId : 280634147736684
     * name : 机器人J
     * succRate : 0.6651234567901234
     * maxProfitRate : 0.5456001234567899
     * newStockCount : 8
     * profitDiv : 7.354559999999999
     * stockDtos : [{"userId":"280634147736684","stockCode":"177","stockName":"SF100","codeType":1,"maxProfitRate":"12.15","date":"2019-10-11","isConcern":0,"itemType":0}]
     */

    private String userId;
    private String name;
    /**
     * succRate, maxProfitRate and profitDiv are Strings (sample 0.6651…, 0.5456…, 7.3545…). Parse
     * them before doing arithmetic, because Double.parseDouble throws on null or non-numeric text.
     */
    private String succRate;
    private String maxProfitRate;
    /**
     * newStockCount is a primitive int, so a missing count reads as 0, the same as a real zero.
     */
    private int newStockCount;
    private String profitDiv;
    private List<StockDtosBean> stockDtos;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuccRate() {
        return succRate;
    }

    public void setSuccRate(String succRate) {
        this.succRate = succRate;
    }

    public String getMaxProfitRate() {
        return maxProfitRate;
    }

    public void setMaxProfitRate(String maxProfitRate) {
        this.maxProfitRate = maxProfitRate;
    }

    public int getNewStockCount() {
        return newStockCount;
    }

    public void setNewStockCount(int newStockCount) {
        this.newStockCount = newStockCount;
    }

    public String getProfitDiv() {
        return profitDiv;
    }

    public void setProfitDiv(String profitDiv) {
        this.profitDiv = profitDiv;
    }

    /**
     * Returns the stored list object itself, or null if never set, so edits made through it change
     * this entry.
     */
    public List<StockDtosBean> getStockDtos() {
        return stockDtos;
    }

    public void setStockDtos(List<StockDtosBean> stockDtos) {
        this.stockDtos = stockDtos;
    }

    /**
     * Implements MultiItemEntity; getItemType below returns the itemType field unchanged.
     */
    public static class StockDtosBean implements MultiItemEntity {
        /**
         * userId : 280634147736684
         * stockCode : 177
         * stockName : SF100
         * codeType : 1
         * maxProfitRate : 12.15
         * date : 2019-10-11
         * isConcern : 0
         * itemType : 0
         */

        private String userId;
        /**
         * stockCode is kept as a String, so any leading zeros in a code are not lost.
         */
        private String stockCode;
        private String stockName;
        private int codeType;
        /**
         * This row's maxProfitRate sample is "12.15" while the parent's sample is 0.5456…, so
         * don't assume both share one format when displaying them.
         */
        private String maxProfitRate;
        private String date;
        /**
         * isConcern is an int flag, and the sample shows 0.
         */
        private int isConcern;
        private int itemType;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public int getCodeType() {
            return codeType;
        }

        public void setCodeType(int codeType) {
            this.codeType = codeType;
        }

        public String getMaxProfitRate() {
            return maxProfitRate;
        }

        public void setMaxProfitRate(String maxProfitRate) {
            this.maxProfitRate = maxProfitRate;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getIsConcern() {
            return isConcern;
        }

        public void setIsConcern(int isConcern) {
            this.isConcern = isConcern;
        }

        /**
         * Overrides the MultiItemEntity method. A new instance reports 0 here, the same as the sample value.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Set itemType before the rows reach a multi-item adapter, because rows left at 0 all map
         * to the same view type.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
