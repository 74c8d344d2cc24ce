package com.rentetia.fortune.mvp.model.entity;

/**
 * Live-room data of a live page (current and next broadcast, replays, the message lists). The
 * server sends it in the same form as the home live card, so it carries UIHomeLiveInfo's fields.
 */
public class UILiveInfo extends UIHomeLiveInfo {
}
