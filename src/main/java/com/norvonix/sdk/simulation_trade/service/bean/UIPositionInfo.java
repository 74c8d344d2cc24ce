/*
 * Holds an account id string and a list of share holdings. The snake_case field names match the
 * keys in the sample above.
 */
package com.norvonix.sdk.simulation_trade.service.bean;

import java.util.List;
import java.util.Map;

public class UIPositionInfo {

    /**
     * analog_stock_account_id : 291
     * shares : [{"share_market_value":0,"share_name":"IDSS","share_cost_price":12.5,"share_balance":800.4,"share_available":400,"share_market_price":0,"share_code":"997755"},{"share_market_value":0,"share_name":"IDSS","share_cost_price":12.5,"share_balance":800.4,"share_available":400,"share_market_price":0,"share_code":"997755"}]
     */

    private String analog_stock_account_id;
    /**
     * Each holding is a loose map from key to value, not a typed object, so callers must look up
     * keys such as share_code or share_available and cast the values themselves.
     */
    private List<Map<String,Object>> shares;

    public String getAnalog_stock_account_id() {
        return analog_stock_account_id;
    }

    public List<Map<String,Object>> getShares() {
        return shares;
    }

    public void setAnalog_stock_account_id(String analog_stock_account_id) {
        this.analog_stock_account_id = analog_stock_account_id;
    }

    public void setShares(List<Map<String,Object>> shares) {
        this.shares = shares;
    }
}
