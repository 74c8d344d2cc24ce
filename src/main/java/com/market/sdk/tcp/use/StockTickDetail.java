/*
 * Pairs one Stock with the list of ticks recorded for it; both are null after the no-argument
 * constructor, and the setter stores the given list reference without copying.
 */
package com.market.sdk.tcp.use;

import com.selrobex.sdk.message.listener.CommonTick;

import java.util.List;

public class StockTickDetail {
    private Stock stock;
    private List<CommonTick> stockTickInfoList;

    public StockTickDetail() {
    }

    public Stock getStock() {
        return stock;
    }

    public List<CommonTick> getStockTickInfoList() {
        return stockTickInfoList;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public void setStockTickInfoList(List<CommonTick> stockTickInfoList) {
        this.stockTickInfoList = stockTickInfoList;
    }
}
