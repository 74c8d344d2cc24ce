/*
 * Stand-in for com.just.agentweb.WebViewClient from AgentWeb (com.just.agentweb:agentweb, not served): the WebViewClient type AgentWeb takes.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
