package com.rentetia.fortune.mvp.model.entity;

/**
 * Posted when the privacy dialog opens (false) or closes (true): whether the page under it is
 * visible to the user again.
 */
public class EventIsVisible {
    private final boolean visible;

    public EventIsVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
