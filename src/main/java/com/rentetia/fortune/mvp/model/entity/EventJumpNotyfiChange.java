package com.rentetia.fortune.mvp.model.entity;

/**
 * Posted when the user liked or un-liked an intelligence item on its detail page; the lists find
 * the item by this id and flip its like state and count.
 */
public class EventJumpNotyfiChange {
    private final String jumpId;

    public EventJumpNotyfiChange(String jumpId) {
        this.jumpId = jumpId;
    }

    public String getJumpId() {
        return jumpId;
    }

    /** The id of the intelligence item (same value as getJumpId). */
    public String getmIntelligenceId() {
        return jumpId;
    }
}
