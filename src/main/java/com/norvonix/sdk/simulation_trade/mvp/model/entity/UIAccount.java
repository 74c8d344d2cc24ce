/*
 * Serializable holder of three string fields, decoded from the getAccount and submitTactics
 * answers and read and written through plain getters and setters.
 */
package com.norvonix.sdk.simulation_trade.mvp.model.entity;

import java.io.Serializable;

/**
 * A simulated trade account as the server answers it (account lookup and account creation).
 */
public class UIAccount implements Serializable {
    /**
     * All fields are strings, so serializing needs no further Serializable types.
     */
    private String accountId;
    private String showType;
    private String tacticsName;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getTacticsName() {
        return tacticsName;
    }

    public void setTacticsName(String tacticsName) {
        this.tacticsName = tacticsName;
    }
}
