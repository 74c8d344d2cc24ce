/*
 * Holds one newly opened position as four String fields with plain getters and setters.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * A newly opened position of the adviser portfolio.
 */
public class UINewPosition implements Serializable {
    private String stockName;
    private String stockCode;
    /**
     * price is text, so nothing here rounds it or does arithmetic on it. A value such as "12.30"
     * keeps its trailing zero exactly as stored.
     */
    private String price;
    private String ctime;

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
