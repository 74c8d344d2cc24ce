package com.rentetia.fortune.mvp.model.entity;

/** Posted when a picked photo is removed from the feedback grid: its position in the grid. */
public class EventDelItem {
    private final int positon;

    public EventDelItem(int positon) {
        this.positon = positon;
    }

    public int getPositon() {
        return positon;
    }
}
