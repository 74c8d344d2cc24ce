/*
 * Request message that carries a channel-list string, a command string and an int message type on
 * top of the BaseRequest fields, all set and read through plain accessors.
 */
package com.selrobex.sdk.level2.entity;

/**
 * 订阅请求消息类型
 */
public class SubscriptionRequest extends BaseRequest {
    /**
     * 业务的channel列表
     */
    private String channels;
    /**
     * 命令类型
     */
    private String cmd;
    /**
     * 订阅话题
     */
    private int msgType;

    public String getChannels() {
        return channels;
    }

    public String getCmd() {
        return cmd;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
