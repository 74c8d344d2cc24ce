/*
 * Pairs a Stock with an Option naming the change applied to it. Unlike the group variant, there is
 * no EDIT option, only delete, top or other.
 */
package com.example.marketmain.entity.event;

import com.market.sdk.tcp.pojo.Stock;

public class EventEditStockChange {

    public enum Option {
        DELETE,
        TOP,
        OTHER
    }

    private Option option;
    private Stock stock;

    /**
     * The no-argument form sets the option to OTHER and leaves the stock null.
     */
    public EventEditStockChange() {
        option  = Option.OTHER;
    }

    public EventEditStockChange(Option option, Stock stock) {
        this.option = option;
        this.stock = stock;
    }

    public Option getOption() {
        return option;
    }

    public void setOption(Option option) {
        this.option = option;
    }

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }
}
