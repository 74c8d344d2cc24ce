package com.rentetia.fortune.mvp.model.entity;

import com.selrobex.sdk.message.use.Stock;

import java.util.List;

/**
 * What the stock detail page keeps across a configuration change: the stock shown, the list it
 * can swipe through and whether it is an index.
 */
public class UIStockEntity {
    private Stock stock;
    private List<Stock> stocks;
    private boolean index;

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public List<Stock> getStocks() {
        return stocks;
    }

    public void setStocks(List<Stock> stocks) {
        this.stocks = stocks;
    }

    public boolean isIndex() {
        return index;
    }

    public void setIndex(boolean index) {
        this.index = index;
    }
}
