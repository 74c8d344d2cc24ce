/*
 * Stand-in for com.aispeech.dui.account.AccountManager from the AISpeech DUI SDK (no public
 * artifact). Nobody is signed in to DUI here, so there is no user id.
 */
package com.aispeech.dui.account;

public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /** null: no DUI user is signed in. */
    public String getUserId() {
        return null;
    }
}
