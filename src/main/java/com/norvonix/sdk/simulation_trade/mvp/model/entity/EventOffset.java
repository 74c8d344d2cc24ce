/*
 * Carries two boolean flags, both passed to the constructor and each changeable later through its
 * own setter; isPhotoSelect reads the mPhotoSelect field and isType reads type.
 */
package com.norvonix.sdk.simulation_trade.mvp.model.entity;

public class EventOffset {

    /**
     * Photo select
     */
    private boolean mPhotoSelect;
    /**
     * Type
     */
    private boolean type;

    public EventOffset(boolean mPhotoSelect, boolean type) {
        this.mPhotoSelect = mPhotoSelect;
        this.type = type;
    }

    public boolean isPhotoSelect() {
        return mPhotoSelect;
    }

    public boolean isType() {
        return type;
    }

    public void setPhotoSelect(boolean photoSelect) {
        mPhotoSelect = photoSelect;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
