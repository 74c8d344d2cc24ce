/*
 * Holds one over flag, fixed at construction and changeable through setOver.
 */
package com.rentetia.fortune.mvp.model.entity;

public class EventOver{
    private boolean isOver;

    public EventOver(boolean isOver) {
        this.isOver = isOver;
    }

    public boolean isOver() {
        return isOver;
    }

    public void setOver(boolean over) {
        isOver = over;
    }
}
