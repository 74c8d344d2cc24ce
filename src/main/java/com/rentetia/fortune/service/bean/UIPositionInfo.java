/*
 * Mutable holder for an account id string and a list of shares, each share being a loose map from
 * field name to value.
 */
package com.rentetia.fortune.service.bean;

import java.util.List;
import java.util.Map;

public class UIPositionInfo {
    private String analog_stock_account_id;

    private List<Map<String, Object>> shares;

    public String getAnalog_stock_account_id() {
        return analog_stock_account_id;
    }

    public List<Map<String, Object>> getShares() {
        return shares;
    }

    public void setAnalog_stock_account_id(String analog_stock_account_id) {
        this.analog_stock_account_id = analog_stock_account_id;
    }

    /**
     * Stores the list by reference, so later changes to it show through getShares.
     */
    public void setShares(List<Map<String, Object>> shares) {
        this.shares = shares;
    }
}
