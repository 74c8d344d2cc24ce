package com.example.marketmain.entity;

import com.market.sdk.tcp.pojo.Stock;

import java.util.List;

/**
 * State of a stock detail page kept over a configuration change: the stock shown, the list it can
 * be swiped through, its position there and whether it is an index.
 */
public class StockDetailEntity {

    private Stock stock;
    private List<Stock> stockList;
    private int selectStockPosition = -1;
    private boolean indexStock;

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public List<Stock> getStockList() {
        return stockList;
    }

    public void setStockList(List<Stock> stockList) {
        this.stockList = stockList;
    }

    public int getSelectStockPosition() {
        return selectStockPosition;
    }

    public void setSelectStockPosition(int selectStockPosition) {
        this.selectStockPosition = selectStockPosition;
    }

    public boolean isIndexStock() {
        return indexStock;
    }

    public boolean getIndexStock() {
        return indexStock;
    }

    public void setIndexStock(boolean indexStock) {
        this.indexStock = indexStock;
    }
}
