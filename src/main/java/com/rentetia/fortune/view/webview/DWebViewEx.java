package com.rentetia.fortune.view.webview;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

/**
 * The app's JS-bridge web view (DWebView with the X5 core) used by the web page screen; pages reach
 * the objects registered with addJavascriptObject.
 */
public class DWebViewEx extends DWebView {

    public DWebViewEx(Context context) {
        super(context);
    }

    public DWebViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
