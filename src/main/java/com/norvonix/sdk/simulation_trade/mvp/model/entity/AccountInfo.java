/*
 * Holds a list of account ids, a list of show types and a flag for having no account. Both lists
 * are stored and returned as the same references, and stay null until set.
 */
package com.norvonix.sdk.simulation_trade.mvp.model.entity;

import java.util.List;

public class AccountInfo {

    private List<String> accountIdList;
    private boolean isNotAccount;
    private List<String> showTypeList;

    public List<String> getAccountIdList() {
        return accountIdList;
    }

    public List<String> getShowTypeList() {
        return showTypeList;
    }

    public boolean isNotAccount() {
        return isNotAccount;
    }

    public void setAccountIdList(List<String> accountIdList) {
        this.accountIdList = accountIdList;
    }

    public void setNotAccount(boolean notAccount) {
        isNotAccount = notAccount;
    }

    public void setShowTypeList(List<String> showTypeList) {
        this.showTypeList = showTypeList;
    }
}
