package com.rentetia.fortune.mvp.model.entity;

/**
 * Whether the live room's messages have been read (posted when the small-scrip page is left, read by
 * the photo live page's unread dot).
 */
public class EventIsRead {
    private final boolean read;

    public EventIsRead(boolean read) {
        this.read = read;
    }

    public boolean isRead() {
        return read;
    }
}
