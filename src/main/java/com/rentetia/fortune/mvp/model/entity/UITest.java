/*
 * Reports its one date String to SuspensionEntity as the row tag.
 */
package com.rentetia.fortune.mvp.model.entity;

import com.evvovik.android.stock.style.suspension.SuspensionEntity;

public class UITest implements SuspensionEntity {

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * True for every instance, whatever date holds.
     */
    @Override
    public boolean isShowSuspension() {
        return true;
    }


    /**
     * Returns null until setDate is called.
     */
    @Override
    public String getSuspensionTag() {
        return date;
    }
}
