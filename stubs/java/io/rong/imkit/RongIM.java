/*
 * Stand-in for io.rong.imkit.RongIM from RongCloud IMKit / IMLib 2.x (io.rong, not served). No IM connection is made here; listeners are kept,
 * and a destruction task (burn-after-read) has no message to remove.
 */
package io.rong.imkit;

import io.rong.imlib.model.Message;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private OnSendMessageListener sendMessageListener;

    public interface OnSendMessageListener {
        Message onSend(Message message);
    }

    public interface OnOverTimeChangeListener {
        void onOverTimeChanged(long remainingSeconds, String messageId);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        this.sendMessageListener = listener;
    }

    public void createDestructionTask(Message message, OnOverTimeChangeListener listener, String tag) {
    }
}
