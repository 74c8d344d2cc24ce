/*
 * Stand-in for com.github.lzyzsd.jsbridge.CallBackFunction from JsBridge (com.github.lzyzsd:jsbridge, not served): receives the answer to a
 * bridge message.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
