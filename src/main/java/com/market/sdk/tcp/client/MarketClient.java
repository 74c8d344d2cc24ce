/*
 * Client front end that owns one TcpConnection and a MessageQueue, which it shares with the
 * MessageDispatcher that receives replies for that connection. The state moves from Shutdown to
 * Started on start() and back on stop(); Destroyed is final, because every state change here uses
 * compareAndSet from Shutdown or Started. send() records a callback entry in the queue under a
 * fresh id before writing the packet, so the dispatcher can find it again by the reply's head key.
 * healthCheck() counts read timeouts and sends heartbeats; onNetStateChange() runs it from the
 * shared timer thread when the network drops.
 */
package com.market.sdk.tcp.client;

import com.market.sdk.tcp.Logger;
import com.market.sdk.tcp.entity.AskData;
import com.market.sdk.tcp.entity.CompAskData;
import com.market.sdk.tcp.entity.DataHead;
import com.market.sdk.tcp.entity.RequestLoginAsk;
import com.market.sdk.tcp.entity.RequestSrvSync;
import com.market.sdk.tcp.entity.SuccessionAskData;
import com.market.sdk.tcp.listener.OnMessageCallback;
import com.market.sdk.tcp.message.BaseMessage;
import com.market.sdk.tcp.message.CompMessage;
import com.market.sdk.tcp.server.connection.SessionContext;
import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.CommUtil;
import com.market.sdk.tcp.utils.ExecutorManager;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Android客户端
 */
public final class MarketClient {

    /**
     * Lifecycle values used with compareAndSet, so start() and stop() each take effect once per
     * transition, and Destroyed is never left.
     */
    private enum State {Started, Shutdown, Destroyed}

    /**
     * Starts at Shutdown, so the first start() call is the one that connects.
     */
    private final AtomicReference<State> clientState = new AtomicReference<>(State.Shutdown);
    private final Logger logger = MarketConfig.instance.getLogger();
    //连接
    private final TcpConnection connection;
    /**
     * The same instance goes to the dispatcher in the constructor, so entries added by send() are
     * what onReceive() looks up.
     */
    private MessageQueue messageQueue = new MessageQueue();
    //心跳超时次数
    private int hbTimeoutTimes;

    /**
     * The dispatcher is built first because the connection needs it as its receiver; destroy()
     * later casts getReceiver() back to MessageDispatcher.
     */
    MarketClient() {
        MessageDispatcher dispatcher = new MessageDispatcher(messageQueue);
        this.connection = new TcpConnection(this, dispatcher);
    }

    public MessageQueue getMessageQueue() {
        return messageQueue;
    }

    /**
     * 发送消息,带回调
     */
    public void send(IQuoteRequest packet, OnMessageCallback onMessageCallback) {
        // A null packet is dropped without sending and without adding a callback entry.
        if (packet == null || this.connection == null) {
            return;
        }
        if (packet instanceof AskData) {
            AskData mAskData = (AskData) packet;
            int type = mAskData.getDataHead().getType();
            // Only AskData types accepted by CommUtil.isNeedDispose get a callback entry; other
            // AskData packets are still sent at the end, but their callback is never stored.
            if (CommUtil.isNeedDispose(type)) {
                // A nonzero key already on the head is kept as remod info, because the head key is
                // overwritten with a new id below; the dispatcher puts the old key back on the
                // reply before the callback runs.
                int oldKey = 0;
                if (mAskData.getDataHead().getKey() != 0) {
                    oldKey = mAskData.getDataHead().getKey();
                }
                mAskData.getDataHead().setKey(CommUtil.makeMsgID());
                int key = mAskData.getDataHead().getKey();
                BaseMessage message = new BaseMessage(key, onMessageCallback);
                //旧的服务器推送时的key
                message.setRemodInfo(oldKey);
                // Types 2561 and 2575 are marked as push entries; MessageQueue then keeps only the
                // newest entry of each of these kinds and does not drop it when a reply is
                // matched.
                if (type == 2561 || type == 2575) {
                    message.setPushId(type);
                }
                messageQueue.addSdkMessage(message);
            }
        } else if (packet instanceof CompAskData) {
            int key = CommUtil.makeMsgID();
            CompMessage messageEntity = new CompMessage();
            CompAskData mCompAskData = (CompAskData) packet;
            messageEntity.setCompCount(mCompAskData.getSize());
            messageEntity.setMessageType(key);
            messageEntity.setFunctionId(mCompAskData.getCustomKey());
            messageEntity.setOnMessageCallback(onMessageCallback);
            // Null items in the list are skipped rather than failing.
            for (AskData item : mCompAskData.getAskData()) {
                if (item != null) {
                    item.getDataHead().setKey(key);
                }
            }
            messageQueue.addSdkMessage(messageEntity);
        } else if (packet instanceof SuccessionAskData) {
            int key = CommUtil.makeMsgID();
            CompMessage messageEntity = new CompMessage();
            SuccessionAskData mAskData = (SuccessionAskData) packet;
            messageEntity.setCompCount(mAskData.getSize());
            messageEntity.setMessageType(key);
            messageEntity.setFunctionId(mAskData.getCustomKey());
            messageEntity.setOnMessageCallback(onMessageCallback);
            for (AskData item : mAskData.getAskData()) {
                if (item != null) {
                    item.getDataHead().setKey(key);
                }
            }
            messageQueue.addSdkMessage(messageEntity);
        }
        // The packet is written after its queue entry exists, so a fast reply can still be matched
        // by its key.
        this.connection.send(packet);
    }

    /**
     * 发送消息，不带回调的
     *
     * @param packet 数据包
     */
    public void send(IQuoteRequest packet) {
        // No queue entry is made, so any reply to this packet reaches only a registered handler
        // type.
        if (packet == null || this.connection == null) {
            return;
        }
        this.connection.send(packet);
    }

    /**
     * 连接到远程主机，可短暂尝试失败
     */
    public void start() {
        // Works only from Shutdown; a second call while Started, or any call after destroy(), does
        // nothing.
        if (clientState.compareAndSet(State.Shutdown, State.Started)) {
            //标记客户端已启动
            this.connection.setAutoConnect(true);
            this.connection.connect();
            logger.w("do start client ...");
        }
    }

    /**
     * 关闭客户端
     */
    public void stop() {
        logger.w("client shutdown !!!, state=%s", this.clientState.get());
        // Works only from Started; auto-connect is turned off before close() so the connection is
        // not reopened on its own.
        if (clientState.compareAndSet(State.Started, State.Shutdown)) {
            //标记客户端未启动
            this.connection.setAutoConnect(false);
            this.connection.close();
        }
    }

    /**
     * 重连
     */
    public void reconnect() {
        // Clears the timeout state first, so the new connection does not start with the old
        // connection's idle counts.
        this.connection.resetTimeout();
        this.connection.reconnect();
    }

    /**
     * 关闭客户端，释放资源
     */
    public void destroy() {
        if (this.clientState.get() != State.Destroyed) {
            // stop() must run before the state is set to Destroyed, because its compareAndSet
            // needs Started to close the connection.
            this.stop();
            logger.w("client destroy !!!");
            // Shuts down the shared executors, which stops the dispatch thread used by
            // MessageDispatcher and the timer used by onNetStateChange().
            ExecutorManager.INSTANCE.shutdown();
            this.clientState.set(State.Destroyed);
            this.messageQueue.cleanSdkMessageInfo();
            // Clears cached data in the k-line and real-time handlers; pending callback entries
            // were already cleared on the line above.
            if (this.connection != null && this.connection.getReceiver() != null) {
                ((MessageDispatcher) this.connection.getReceiver()).clearHandler();
            }
        }
    }

    public boolean isRunning() {
        // Reports true only if the client was started and the socket is also connected right now.
        return this.clientState.get() == State.Started
                && this.connection.isConnected();
    }

    public boolean isDestroy() {
        return this.clientState.get() == State.Destroyed;
    }

    /**
     * 网络状态变化处理
     *
     * @param isConnected 网络是否可用
     */
    public void onNetStateChange(boolean isConnected) {
        if (isDestroy()) {
            return;
        }
        // Auto-connect follows network availability, which the timer task below relies on: it
        // keeps checking only while auto-connect is off.
        connection.setAutoConnect(isConnected);
        logger.i("network state change, isConnected=%b, connection=%s", isConnected, connection);
        if (isConnected) {
            logger.i("network state change, isConnected clientState = %s", clientState.get());
            this.connection.connect();
            // A network-up event can move a stopped client back to Started, though not a destroyed
            // one.
            this.clientState.compareAndSet(State.Shutdown, State.Started);
        } else {
            // Checks are scheduled only if the socket still looks connected; if it is already
            // down, nothing is scheduled.
            if (connection.isConnected()) {
                logger.i("network state change, connection.isConnected ");
                //如果已经连接才做这个事情，避免网络中断触发多次连接
                connection.resetTimeout();
                // The read-timeout count starts from zero, so only timeouts seen after the network
                // loss count toward a reconnect.
                hbTimeoutTimes = 0;
                final ScheduledExecutorService timer = ExecutorManager.INSTANCE.getTimerThread();
                // The task reschedules itself 3 seconds later. On the first run checkCount becomes
                // 1, healthCheck() runs, and since 1 < 2 it is scheduled again. On the second run
                // checkCount becomes 2 and healthCheck() runs, but 2 < 2 fails, so at most two
                // checks happen.
                timer.schedule(new Runnable() {
                    int checkCount = 0;

                    @Override
                    public void run() {
                        logger.w("network disconnected, try test tcp connection checkCount=%d, connection=%s",
                                checkCount, connection);
                        // The && order matters: healthCheck() runs only while auto-connect is off
                        // and the socket is connected, and the counter is raised before the limit
                        // is tested.
                        if (!connection.isAutoConnect() && connection.isConnected()
                                && ++checkCount <= 2 && healthCheck() && checkCount < 2) {
                            timer.schedule(this, 3, TimeUnit.SECONDS);
                        }
                    }
                }, 3, TimeUnit.SECONDS);
            }
        }
    }

    /**
     * TCP链接健康检查
     *
     * @return 是否OK true/正常, false/失败(需要重连)
     */
    public boolean healthCheck() {
        // Each call that sees a read timeout raises the count, and a call without one resets it,
        // so only consecutive timeouts are counted.
        if (connection.isReadTimeout()) {
            //读空闲，发送心跳检测空闲多次,发现假死自动重连
            hbTimeoutTimes++;
            logger.w("heartbeat timeout times=%s", hbTimeoutTimes);
        } else {
            hbTimeoutTimes = 0;
        }
        // Example: the first timed-out call makes the count 1 and returns true; the second makes
        // it 2, resets it to 0, reconnects, and returns false.
        if (hbTimeoutTimes >= 2) {
            logger.w("heartbeat timeout times=%d over limit=%d, client restart",
                    hbTimeoutTimes, 2);
            // Reset before reconnecting, so the new connection gets a full two checks.
            hbTimeoutTimes = 0;
            connection.reconnect();
            return false;
        }
        // A heartbeat is sent only when nothing has been written for a while; reads alone do not
        // trigger one.
        if (connection.isWriteTimeout()) {
            //心跳检测协议
            SessionContext sessionContext = connection.getSessionContext();
            RequestSrvSync heartBeat = new RequestSrvSync();
            // Uses the current session id, so the session context must already exist when a write
            // timeout is reported.
            heartBeat.setClientSessionId(sessionContext.sessionId);
            AskData message = new AskData();
            DataHead head = new DataHead();
            // Fixed key 8 and type 3842; MessageDispatcher registers 3842 to HeartbeatHandler, so
            // a reply of that type bypasses the callback queue.
            head.setKey(8);
            head.setType(3842);
            message.setDataHead(head);
            message.addRequestData(heartBeat);
            connection.send(message);
            logger.d("<<< send heartbeat ping...");
        }
        return true;
    }

    public void requestCodeChange() {
        AskData message = new AskData();
        DataHead head = new DataHead();
        // 0x1002 equals 4098, the type MessageDispatcher registers to InitCodeHandler; no callback
        // entry is made for this request.
        head.setType(0x1002);
        message.setDataHead(head);
        this.connection.send(message);
    }


    /**
     * 注册链接
     * 职责
     * <pre>
     * 1. 向服务端发送注册命令
     * </pre>
     */
    public void handshake() {
        // Account and password are set to empty strings on this path.
        RequestLoginAsk loginAsk = new RequestLoginAsk();
        loginAsk.setUserAccount("");
        loginAsk.setUserPassword("");
        AskData loginMessage = new AskData();
        DataHead head = new DataHead();
        // 0x0102 equals 258, the type MessageDispatcher registers to HandshakeOkHandler.
        head.setType(0x0102);
        loginMessage.setDataHead(head);
        loginMessage.addRequestData(loginAsk);
        connection.send(loginMessage);
        // Logs the account and password fields that were just set on the request.
        logger.w("<<< do handshake, appKey = %s appSecret = %s",
                loginAsk.getUserAccount(), loginAsk.getUserPassword());
    }

}
