/*
 * Wraps one UILiveInfo reference set by the constructor and replaceable through the setter; it
 * stores the reference, not a copy.
 */
package com.rentetia.fortune.mvp.model.entity;

/**
 * 直播加载成功数据列表
 */

public class EventLiveInfo {
    private UILiveInfo uiLiveInfo;

    public EventLiveInfo(UILiveInfo uiLiveInfo) {
        this.uiLiveInfo = uiLiveInfo;
    }

    public UILiveInfo getUiLiveInfo() {
        return uiLiveInfo;
    }

    public void setUiLiveInfo(UILiveInfo uiLiveInfo) {
        this.uiLiveInfo = uiLiveInfo;
    }
}
