/*
 * Stand-in for io.rong.imlib.model.Message from RongCloud IMKit / IMLib 2.x (io.rong, not served): a message with its body and read time.
 */
package io.rong.imlib.model;

public class Message {
    private int messageId;
    private MessageContent content;
    private long readTime;

    public int getMessageId() {
        return messageId;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getReadTime() {
        return readTime;
    }
}
