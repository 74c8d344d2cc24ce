package com.norvonix.sdk.simulation_trade.mvp.model.entity;

/**
 * EventBus event: the edit action of the account at this list position was chosen.
 */
public class EventShowEdit {
    private int position;

    public EventShowEdit(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
