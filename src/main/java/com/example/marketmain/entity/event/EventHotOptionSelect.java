/*
 * Mutable holder for three values, all set after construction: a concern flag kept as a String, a
 * stock description String, and an int position.
 */
package com.example.marketmain.entity.event;

public class EventHotOptionSelect {

    private String isConcern;
    private String stockInfo;
    /**
     * Stays 0 until setPosition is called, and no range is checked.
     */
    private int position;

    public String getIsConcern() {
        return isConcern;
    }

    public void setIsConcern(String isConcern) {
        this.isConcern = isConcern;
    }

    public String getStockInfo() {
        return stockInfo;
    }

    public void setStockInfo(String stockInfo) {
        this.stockInfo = stockInfo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
