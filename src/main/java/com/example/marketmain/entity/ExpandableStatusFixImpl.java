/*
 * Implements ExpandableStatusFix by keeping one mutable StatusType, which starts as the
 * constructor's value and is replaced on each setStatus call.
 */
package com.example.marketmain.entity;

import com.example.marketmain.widget.text.model.ExpandableStatusFix;
import com.example.marketmain.widget.text.model.StatusType;

public class ExpandableStatusFixImpl implements ExpandableStatusFix {

    /**
     * Can be null if null is passed in, because nothing here checks the value.
     */
    private StatusType currentStatusType;

    public ExpandableStatusFixImpl(StatusType currentStatusType) {
        this.currentStatusType = currentStatusType;
    }


    @Override
    public void setStatus(StatusType currentStatusType) {
        this.currentStatusType = currentStatusType;
    }

    @Override
    public StatusType getStatus() {
        return this.currentStatusType;
    }


}
