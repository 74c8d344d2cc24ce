/*
 * Stand-in for com.github.lzyzsd.jsbridge.BridgeWebViewClient from JsBridge (com.github.lzyzsd:jsbridge, not served). It takes the bridge's
 * message URLs (jsbridge://message?<json>) out of page navigation and hands them to the
 * BridgeWebView, and sets the bridge script up in each page once it has loaded.
 */
package com.github.lzyzsd.jsbridge;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(BridgeWebView.MESSAGE_PREFIX)) {
            webView.handleMessage(Uri.decode(url.substring(BridgeWebView.MESSAGE_PREFIX.length())));
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onBridgePageFinished();
    }
}
