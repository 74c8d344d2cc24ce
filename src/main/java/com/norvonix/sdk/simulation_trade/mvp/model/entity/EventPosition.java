package com.norvonix.sdk.simulation_trade.mvp.model.entity;

/**
 * EventBus event: the positions of an account changed (push B203).
 */
public class EventPosition {
    private String accountId;
    private String stkCode;

    public EventPosition(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getStkCode() {
        return stkCode;
    }

    public void setStkCode(String stkCode) {
        this.stkCode = stkCode;
    }
}
