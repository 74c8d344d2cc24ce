/*
 * Stand-in for io.rong.imkit.model.Event from RongCloud IMKit / IMLib 2.x (io.rong, not served): events posted on io.rong.eventbus.EventBus.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class Event {
    public static class MessageDeleteEvent {
        private final int[] messageIds;

        public MessageDeleteEvent(int... messageIds) {
            this.messageIds = messageIds;
        }

        public int[] getMessageIds() {
            return messageIds;
        }
    }

    public static class DestructionEvent {
        private final Message message;

        public DestructionEvent(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }
}
