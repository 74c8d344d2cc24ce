/*
 * Pairs one Stock with a list of CommonTick entries; both are stored and returned by reference,
 * and both are null until set.
 */
package com.selrobex.sdk.message.use;

import com.selrobex.sdk.message.listener.CommonTick;

import java.util.List;

public class StockTickDetail {
    private Stock stock;
    private List<CommonTick> stockTickInfoList;

    public Stock getStock() {
        return this.stock;
    }

    public List<CommonTick> getStockTickInfoList() {
        return this.stockTickInfoList;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public void setStockTickInfoList(List<CommonTick> stockTickInfoList) {
        this.stockTickInfoList = stockTickInfoList;
    }
}
