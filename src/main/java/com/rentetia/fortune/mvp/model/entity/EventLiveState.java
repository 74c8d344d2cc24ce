/*
 * Carries an int live state, an image URL string and a list of UILiveDetail.ResponsesBean, all set
 * together by the constructor. Each value can be replaced later through its setter. The list is
 * held by reference, so edits made through getResponses change the same list the constructor
 * received.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.util.List;

/**
 * 状态变成错误更新列表
 */

public class EventLiveState {
    private int liveState;
    private String liveImageUrl;
    private List<UILiveDetail.ResponsesBean> responses;

    public EventLiveState(int liveState, String liveImageUrl, List<UILiveDetail.ResponsesBean> responses) {
        this.liveState = liveState;
        this.liveImageUrl = liveImageUrl;
        this.responses = responses;
    }

    public String getLiveImageUrl() {
        return liveImageUrl;
    }

    public int getLiveState() {
        return liveState;
    }

    public List<UILiveDetail.ResponsesBean> getResponses() {
        return responses;
    }

    public void setLiveImageUrl(String liveImageUrl) {
        this.liveImageUrl = liveImageUrl;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public void setResponses(List<UILiveDetail.ResponsesBean> responses) {
        this.responses = responses;
    }
}
