/*
 * Stand-in for com.umeng.umverify.listener.UMPreLoginResultListener from Umeng UMVerify (not
 * served): result of pre-fetching the phone number for the login page.
 */
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
