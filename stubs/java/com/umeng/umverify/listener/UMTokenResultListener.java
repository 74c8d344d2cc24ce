/*
 * Stand-in for com.umeng.umverify.listener.UMTokenResultListener from Umeng UMVerify one-click
 * login (com.umeng.umsdk:uverify, not served). Results are UMTokenRet JSON strings.
 */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
