/*
 * Holds one int named isReason, which stays 0 until setIsReason is called.
 */
package com.rentetia.fortune.mvp.model.entity;

public class EventOrder {

    private int isReason;

    public int getIsReason() {
        return isReason;
    }

    public void setIsReason(int isReason) {
        this.isReason = isReason;
    }
}
