/*
 * Wraps one list of UIUserTradeAccount, set at construction or by the setter. The list reference
 * is kept and returned as given, so changes made through it by either side show on the other.
 */
package com.norvonix.sdk.simulation_trade.mvp.model.entity;

import java.util.List;

public class EventTradeChange {

    /**
     * User trade account set
     */
    private List<UIUserTradeAccount> uiUserTradeAccountList;

    public EventTradeChange(List<UIUserTradeAccount> uiUserTradeAccountList) {
        this.uiUserTradeAccountList = uiUserTradeAccountList;
    }

    /**
     * Get user trade account set
     *
     * @return 用户交易账户集合
     */
    public List<UIUserTradeAccount> getUiUserTradeAccountList() {
        return uiUserTradeAccountList;
    }

    public void setUiUserTradeAccountList(List<UIUserTradeAccount> uiUserTradeAccountList) {
        this.uiUserTradeAccountList = uiUserTradeAccountList;
    }
}
