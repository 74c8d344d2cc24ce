package com.norvonix.sdk.simulation_trade.service.bean;

import java.io.Serializable;

/**
 * Base of the pushed beans that belong to one simulated account.
 */
public class CommonId implements Serializable {
    private String accountId;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
