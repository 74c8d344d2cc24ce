/*
 * Stand-in for com.aliyun.player.source.UrlSource from the Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer, not served): the URL to play.
 */
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
