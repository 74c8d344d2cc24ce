/*
 * Receives decoded answers and runs handling on the shared dispatch executor, so the connection's
 * read path never runs handler or callback code itself. A packet whose head type has a registered
 * handler goes to that handler. Any other packet is matched by its head key against the pending
 * entries in the MessageQueue: a BaseMessage gets its callback, and a CompMessage goes either to
 * its callback or to a handler chosen from its function id. If a handler or callback throws, the
 * error is logged and the connection is told to reconnect.
 */
package com.market.sdk.tcp.client;

import com.market.sdk.tcp.Logger;
import com.market.sdk.tcp.Message;
import com.market.sdk.tcp.MessageHandler;
import com.market.sdk.tcp.entity.AnswerData;
import com.market.sdk.tcp.handler.HandshakeOkHandler;
import com.market.sdk.tcp.handler.HeartbeatHandler;
import com.market.sdk.tcp.handler.InitAllInfoHandler;
import com.market.sdk.tcp.handler.InitCodeHandler;
import com.market.sdk.tcp.handler.RealTimeExtHandler;
import com.market.sdk.tcp.handler.ServerTimeHandler;
import com.market.sdk.tcp.handler.StockFileHandler;
import com.market.sdk.tcp.handler.kLineAnswerHandler;
import com.market.sdk.tcp.message.BaseMessage;
import com.market.sdk.tcp.message.CompMessage;
import com.market.sdk.tcp.server.PacketReceiver;
import com.market.sdk.tcp.server.connection.Connection;
import com.market.sdk.tcp.utils.ExecutorManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * 消息分发器
 */
public final class MessageDispatcher implements PacketReceiver {

    /**
     * One executor runs every handler and callback, in the order it accepts them from onReceive().
     */
    private final Executor executor = ExecutorManager.INSTANCE.getDispatchThread();
    /**
     * Maps a head type to its internal handler; a type found here never reaches the callback
     * queue.
     */
    private final Map<Integer, MessageHandler> handlers = new HashMap<>();
    private final Logger logger = MarketConfig.instance.getLogger();
    private MessageQueue messageQueue;

    public MessageDispatcher(MessageQueue messageQueue) {
        this.messageQueue = messageQueue;
        // Registration happens in the constructor, before the connection can deliver packets to
        // this receiver.
        this.register(258, new HandshakeOkHandler());
        this.register(3842, new HeartbeatHandler());
        this.register(12000, new kLineAnswerHandler());
        this.register(2306, new ServerTimeHandler());
        this.register(257, new InitAllInfoHandler());
        this.register(14100, new RealTimeExtHandler());
        this.register(4097, new StockFileHandler());
        this.register(4098, new InitCodeHandler());
    }

    /**
     * A second registration for the same type replaces the first handler.
     */
    public void register(int type, MessageHandler handler) {
        handlers.put(type, handler);
    }

    public void clearHandler() {
        if (handlers != null && handlers.size() > 0) {
            // Only the k-line and real-time handlers are cleared; the casts rely on types 12000
            // and 14100 holding those classes, as set in the constructor.
            kLineAnswerHandler kLineAnswerHandler = (kLineAnswerHandler) handlers.get(12000);
            if (kLineAnswerHandler != null) {
                kLineAnswerHandler.clear();
            }
            RealTimeExtHandler minHandler = (RealTimeExtHandler) handlers.get(14100);
            if (minHandler != null) {
                minHandler.clear();
            }
        }
    }

    @Override
    public void onReceive(final AnswerData packet, final Connection connection) {
        // A packet without a head is dropped, because both routes below need its type or key.
        if (packet == null || packet.getDataHead() == null) {
            return;
        }
        int type = packet.getDataHead().getType();
        // The type lookup comes first, so a registered type takes priority even if a queued entry
        // has the same key.
        final MessageHandler handler = handlers.get(type);
        if (handler != null) { //消息内部接口
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        handler.handle(packet, connection);
                    } catch (Throwable ex) {
                        logger.e(ex, "handle message error, packet=%s", packet);
                        // Any failure in a handler restarts the connection rather than just
                        // skipping the packet.
                        connection.reconnect();
                    }
                }
            });
        } else { //用户API接口

            // 快速匹配消息
            logger.i("QueueMsg MessageDispatcher " + packet.getDataHead().getType());

            //这时应该去掉信息

            final Message mMessage = messageQueue.removeMessage(packet.getDataHead().getKey());
            // No matching entry, for example after it was evicted from the queue or cleared by
            // destroy(), means the packet is dropped silently.
            if (mMessage != null) {
                if (mMessage instanceof BaseMessage) {
                    // Puts back the key that send() moved into remod info, so the callback sees
                    // the key the caller first set.
                    if (mMessage.getRemodInfo() != 0) {
                        packet.getDataHead().setKey(mMessage.getRemodInfo());
                    }
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                logger.i("MessageDispatcher execute " + packet.getDataHead().getType());
                                ((BaseMessage) mMessage).getOnMessageCallback().onResponse(packet);
                            } catch (Throwable ex) {
                                logger.e(ex, "handle message error, packet=%s", packet);
                                connection.reconnect();
                            }
                        }
                    });
                } else if (mMessage instanceof CompMessage) {
                    // Composite entries stay in the queue here, because removeMessage() only drops
                    // BaseMessage entries.
                    final int functionId = ((CompMessage) mMessage).getFunctionId();

                    // Function id 0 means the caller's callback gets each reply directly.
                    if (functionId == 0) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    logger.i("MessageDispatcher execute " + packet.getDataHead().getType());
                                    ((CompMessage) mMessage).getOnMessageCallback().onResponse(packet);
                                } catch (Throwable ex) {
                                    logger.e(ex, "handle message error, packet=%s", packet);
                                    connection.reconnect();
                                }
                            }
                        });
                    } else {
                        // Example: function id 13000 lies in 12000 to 14099, so the k-line handler
                        // at 12000 is used. An id outside both ranges keeps the packet type, which
                        // had no handler above, so nothing runs.
                        if (functionId == 14100) {
                            type = 14100;
                        } else if (functionId >= 12000 && functionId < 14100) {
                            type = 12000;
                        }
                        // Handler routing for composite replies does not call the stored callback.
                        final MessageHandler mHandler = handlers.get(type);
                        if (mHandler != null) {
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        mHandler.handle(packet, connection);
                                    } catch (Throwable ex) {
                                        logger.e(ex, "handle message error, packet=%s", packet);
                                        connection.reconnect();
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives the same queue that MarketClient fills in send().
     */
    @Override
    public MessageQueue getMessageQueue() {
        return messageQueue;
    }
}
