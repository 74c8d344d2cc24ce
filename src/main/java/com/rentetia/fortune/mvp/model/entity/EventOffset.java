package com.rentetia.fortune.mvp.model.entity;

/**
 * Posted when the collapsing header of a home page moved: its vertical offset in pixels.
 */
public class EventOffset {
    private final int offset;

    public EventOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }
}
