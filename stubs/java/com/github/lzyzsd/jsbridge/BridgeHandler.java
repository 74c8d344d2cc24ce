/*
 * Stand-in for com.github.lzyzsd.jsbridge.BridgeHandler from JsBridge (com.github.lzyzsd:jsbridge, not served): native code the page can call by
 * handler name.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
