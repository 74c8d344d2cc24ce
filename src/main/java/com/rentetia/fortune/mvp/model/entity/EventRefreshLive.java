package com.rentetia.fortune.mvp.model.entity;

/**
 * 直播间刷新
 */
public class EventRefreshLive {
}
