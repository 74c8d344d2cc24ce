/*
 * Describes one of the user's trade accounts as plain String fields with getters and setters and
 * no logic. TradePresenter.loadUserTradeAccounts passes a list of these to the view unchanged. The
 * class implements Serializable but declares no serialVersionUID, so Java computes a default one
 * from the class, and adding, removing or retyping fields changes it.
 */
package com.norvonix.sdk.simulation_trade.mvp.model.entity;

import java.io.Serializable;

public class UIUserTradeAccount implements Serializable {

    private String accountId;
    private String clientId;
    /**
     * defaultAccount and profitRate are Strings rather than boolean or numeric types, so callers
     * must compare or parse them as text.
     */
    private String defaultAccount;
    private String profitRate;
    private String showType;
    private String tacticsMsg;
    private String tacticsName;
    private String tacticsType;

    public String getAccountId() {
        return accountId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDefaultAccount() {
        return defaultAccount;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public String getShowType() {
        return showType;
    }

    public String getTacticsMsg() {
        return tacticsMsg;
    }

    public String getTacticsName() {
        return tacticsName;
    }

    public String getTacticsType() {
        return tacticsType;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDefaultAccount(String defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setTacticsMsg(String tacticsMsg) {
        this.tacticsMsg = tacticsMsg;
    }

    public void setTacticsName(String tacticsName) {
        this.tacticsName = tacticsName;
    }

    public void setTacticsType(String tacticsType) {
        this.tacticsType = tacticsType;
    }
}
