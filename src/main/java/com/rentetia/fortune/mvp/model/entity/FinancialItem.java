package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * Total and circulating market value of a sector, already formatted for the popup.
 */
public class FinancialItem implements Serializable {
    private String marketValue;
    private String circulationValue;

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public String getCirculationValue() {
        return circulationValue;
    }

    public void setCirculationValue(String circulationValue) {
        this.circulationValue = circulationValue;
    }
}
