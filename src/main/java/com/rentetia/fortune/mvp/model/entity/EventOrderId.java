/*
 * Holds a state id and a state name as strings, plus the same int isReason that EventOrder
 * carries. Each value is set through its own setter and is otherwise left null or 0.
 */
package com.rentetia.fortune.mvp.model.entity;

/**
 * 订单退款原因选择的id
 */
public class EventOrderId {

    private String mStateId;
    private String mStateName;
    private int isReason;

    public int getIsReason() {
        return isReason;
    }

    public String getmStateId() {
        return mStateId;
    }

    public String getmStateName() {
        return mStateName;
    }

    public void setIsReason(int isReason) {
        this.isReason = isReason;
    }

    public void setmStateId(String mStateId) {
        this.mStateId = mStateId;
    }

    public void setmStateName(String mStateName) {
        this.mStateName = mStateName;
    }
}
