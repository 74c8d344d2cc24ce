/*
 * Stand-in for io.rong.imlib.RongIMClient from RongCloud IMKit / IMLib 2.x (io.rong, not served). The IM server cannot be reached and no
 * connection is ever made: calls that need the server end in onError(ErrorCode.IPC_DISCONNECT)
 * ("not connected") on the main thread. The typing-status listener is kept, but nothing types.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.typingmessage.TypingStatus;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static TypingStatusListener typingStatusListener;

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        IPC_DISCONNECT(-2, "not connected");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ConnectionStatus {
        UNCONNECTED
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    public ConnectionStatus getCurrentConnectionStatus() {
        return ConnectionStatus.UNCONNECTED;
    }

    public void getMessage(int messageId, final ResultCallback<Message> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(ErrorCode.IPC_DISCONNECT));
        }
    }

    /** Difference between this device's clock and the server's; 0 with no server. */
    public long getDeltaTime() {
        return 0;
    }
}
