/*
 * Holds one K line reply as a bean: setters store and getters return values as they are, so
 * stockKLineList is shared with whoever set it.
 */
package com.example.marketmain.entity;

import com.market.sdk.tcp.use.StockKLine;
import java.util.List;

/**
 * K line answer of the quote server: the stock it is for and its bars.
 */
public class KChartEntity implements java.io.Serializable {

    private String stockCode;
    /**
     * A boxed Integer that stays null until set, unlike the int codeType of
     * PlateElementStockEntity.
     */
    private Integer stockCodeType;
    private List<StockKLine> stockKLineList;

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public Integer getStockCodeType() {
        return stockCodeType;
    }

    public void setStockCodeType(Integer stockCodeType) {
        this.stockCodeType = stockCodeType;
    }

    public List<StockKLine> getStockKLineList() {
        return stockKLineList;
    }

    public void setStockKLineList(List<StockKLine> stockKLineList) {
        this.stockKLineList = stockKLineList;
    }

}
