/*
 * Stand-in for com.github.lzyzsd.jsbridge.DefaultHandler from JsBridge (com.github.lzyzsd:jsbridge, not served): answers messages sent without a
 * handler name with a fixed text.
 */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
