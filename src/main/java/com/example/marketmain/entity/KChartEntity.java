package com.example.marketmain.entity;

import com.market.sdk.tcp.use.StockKLine;
import java.util.List;

/**
 * K line answer of the quote server: the stock it is for and its bars.
 */
public class KChartEntity implements java.io.Serializable {

    private String stockCode;
    private int stockCodeType;
    private List<StockKLine> stockKLineList;

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public int getStockCodeType() {
        return stockCodeType;
    }

    public void setStockCodeType(int stockCodeType) {
        this.stockCodeType = stockCodeType;
    }

    public List<StockKLine> getStockKLineList() {
        return stockKLineList;
    }

    public void setStockKLineList(List<StockKLine> stockKLineList) {
        this.stockKLineList = stockKLineList;
    }

}
