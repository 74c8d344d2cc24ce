package com.norvonix.sdk.simulation_trade.service.bean;

/**
 * Head of every message of the trade push connection: the action code (B201 fund, B202 order,
 * B203 position) and the account it is for.
 */
public class BaseClientResponse {
    private String action;
    private String accountId;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
