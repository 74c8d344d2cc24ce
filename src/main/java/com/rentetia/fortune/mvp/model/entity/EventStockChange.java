/*
 * Pairs a Stock object from the imported SDK with an int type, both given to the constructor; the
 * Stock is held by reference, not copied.
 */
package com.rentetia.fortune.mvp.model.entity;

import com.selrobex.sdk.message.use.Stock;

public class EventStockChange {
    private Stock stock;
    private int type;

    public EventStockChange(Stock pStock, int pType) {
        stock = pStock;
        type = pType;
    }

    public Stock getStock() {
        return stock;
    }

    public int getType() {
        return type;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public void setType(int type) {
        this.type = type;
    }
}
