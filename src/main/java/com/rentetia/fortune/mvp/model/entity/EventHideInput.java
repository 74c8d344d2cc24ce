/*
 * Holds a hide flag and an optional position. The one-argument constructor leaves position at 0,
 * so a reader cannot tell an unset position from position 0.
 */
package com.rentetia.fortune.mvp.model.entity;

public class EventHideInput {
    private boolean isHide;
    private int position;

    public EventHideInput(boolean isHide) {
        this.isHide = isHide;
    }

    public int getPosition() {
        return position;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public EventHideInput(boolean isHide, int position) {
        this.isHide = isHide;
        this.position = position;
    }
}
