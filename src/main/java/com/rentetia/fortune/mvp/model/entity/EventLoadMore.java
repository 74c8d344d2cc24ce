/*
 * Wraps one UILiveInfo reference given to the constructor; the getter returns that same object and
 * the setter swaps it.
 */
package com.rentetia.fortune.mvp.model.entity;

/**
 * 直播间发言加载更多
 */

public class EventLoadMore {
    private UILiveInfo uiLiveInfo;

    public EventLoadMore(UILiveInfo uiLiveInfo) {
        this.uiLiveInfo = uiLiveInfo;
    }

    public UILiveInfo getUiLiveInfo() {
        return uiLiveInfo;
    }

    public void setUiLiveInfo(UILiveInfo uiLiveInfo) {
        this.uiLiveInfo = uiLiveInfo;
    }
}
