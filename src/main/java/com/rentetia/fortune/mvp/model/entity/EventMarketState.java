package com.rentetia.fortune.mvp.model.entity;

/**
 * 行情刷新状态: type 1 stops the page's polling, type 2 resumes it.
 */
public class EventMarketState {
    private int type;

    public EventMarketState() {
    }

    public EventMarketState(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
