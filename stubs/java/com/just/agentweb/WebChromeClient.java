/*
 * Stand-in for com.just.agentweb.WebChromeClient from AgentWeb (com.just.agentweb:agentweb, not served): the WebChromeClient type AgentWeb takes.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
