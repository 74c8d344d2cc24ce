package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * One message of a live room list: its type (1 text, 2 picture, 3 voice), body and room.
 */
public class UILiveMessageList implements Serializable {
    private String broadcastId;
    private int msgType;
    private String msg;

    public String getBroadcastId() {
        return broadcastId;
    }

    public void setBroadcastId(String broadcastId) {
        this.broadcastId = broadcastId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
