/*
 * Holds a single message count passed to the constructor; nothing limits it, so zero or negative
 * values pass through unchanged.
 */
package com.rentetia.fortune.mvp.model.entity;

/**
 * 消息数量
 */

public class EventNotReadMessage {
    private int messageCount;

    public EventNotReadMessage(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
