/*
 * Carries a message string and an int type, both set by the one constructor and each replaceable
 * by its setter; neither value is checked.
 */
package com.rentetia.fortune.mvp.model.entity;

/**
 * 直播间发布消息
 */

public class EventSendMsg {
    private String mSendMsg;
    private int type;

    public EventSendMsg(String mSendMsg, int type) {
        this.mSendMsg = mSendMsg;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getmSendMsg() {
        return mSendMsg;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setmSendMsg(String mSendMsg) {
        this.mSendMsg = mSendMsg;
    }
}
