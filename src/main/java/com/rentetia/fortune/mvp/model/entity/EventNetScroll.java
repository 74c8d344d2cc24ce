/*
 * Holds one enable flag, set by the constructor and changeable through setEnable.
 */
package com.rentetia.fortune.mvp.model.entity;

public class EventNetScroll {

    private boolean isEnable;

    public EventNetScroll(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
