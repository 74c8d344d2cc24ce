/*
 * Holds one push message's account id, whose type T the caller picks, and its action string, with
 * plain getters and setters.
 */
package com.norvonix.sdk.simulation_trade.service.bean;

public class PushBaseModel<T> {
    private T accountId;
    private String action;

    public T getAccountId() {
        return accountId;
    }

    public String getAction() {
        return action;
    }

    public void setAccountId(T accountId) {
        this.accountId = accountId;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
