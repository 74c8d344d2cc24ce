package com.example.marketmain.entity.event;

import com.market.sdk.tcp.pojo.Stock;

/**
 * Tells the detail sub-pages (news, finance, board secretary) which stock is shown now.
 */
public class EventQuoteStock {

    private Stock stock;

    public EventQuoteStock(Stock stock) {
        this.stock = stock;
    }

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }
}
