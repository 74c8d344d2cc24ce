package com.norvonix.sdk.simulation_trade.service.bean;

/**
 * EventBus event: the orders of an account changed (push B202).
 */
public class EventOrder {
    private String accountId;

    public EventOrder(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }
}
