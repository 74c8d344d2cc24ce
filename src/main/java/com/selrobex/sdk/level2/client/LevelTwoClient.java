/*
 * Keeps one TCP link to the configured push server, frames outgoing requests, splits incoming
 * bytes at the separator and routes each JSON frame by its msgType. start opens the link on a
 * background connect thread; on success the socket and stream are stored under lock, a reader
 * thread starts, onConnected is posted and the register request is sent. The reader posts every
 * frame to one single-thread dispatcher, so message handling and connect/disconnect events run in
 * arrival order on that thread. Subscriptions record a callback or handler per msgType, and later
 * pushes of that type go to them. healthCheck, driven from outside, sends heartbeats and reopens a
 * stale link. stop and close drop the link, and destroy also ends the dispatcher for good.
 */
package com.selrobex.sdk.level2.client;

import android.os.Handler;
import android.os.Message;

import com.selrobex.sdk.level2.Logger;
import com.selrobex.sdk.level2.api.protocol.IQuoteRequest;
import com.selrobex.sdk.level2.api.protocol.QuoteConstants;
import com.selrobex.sdk.level2.api.protocol.TMarketProtocol;
import com.selrobex.sdk.level2.entity.BaseInfo;
import com.selrobex.sdk.level2.entity.BaseRequest;
import com.selrobex.sdk.level2.entity.BaseResponse;
import com.selrobex.sdk.level2.entity.RequestHeartBeat;
import com.selrobex.sdk.level2.entity.SZStepTrade;
import com.selrobex.sdk.level2.entity.StockMarketDataL2;
import com.selrobex.sdk.level2.entity.StockStepTrade;
import com.selrobex.sdk.level2.entity.SubscriptionRequest;
import com.selrobex.sdk.level2.json.GenericTypeToken;
import com.selrobex.sdk.level2.json.JsonFormat;
import com.selrobex.sdk.level2.listener.ClientListener;
import com.selrobex.sdk.level2.listener.HeartBeatListener;
import com.selrobex.sdk.level2.listener.OnMessageCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Level-2 push client: one TCP link to YRLevelTwoConfig's server, carrying JSON text messages
 * that each end with "$_". The client registers first (action A101 with the app key and secret);
 * subscriptions (B201, cmd 1 = subscribe, 2 = cancel) are answered by pushes
 * {"code":200,"action":"B201","data":{"msgType":1004,"stockCode":..,"index":..,"data":{..}}}:
 * 1004/2004 depth snapshots (StockMarketDataL2), 1001 / 2001 step trades (StockStepTrade /
 * SZStepTrade). Each push goes to the callbacks and handlers subscribed to its msgType. The
 * heartbeat is "0$_"; "0$_" / "1$_" from the server count as heartbeat traffic.
 */
public final class LevelTwoClient implements TMarketProtocol {

    static final String SEPARATOR = QuoteConstants.REQUEST_SEPARATION;
    /**
     * Upper bound of 4 MiB on bytes buffered without a separator; past it the reader treats the
     * stream as broken and closes the link.
     */
    static final int MAX_MESSAGE_LENGTH = 4 * 1024 * 1024;
    /**
     * A check counts as idle once no byte has arrived for 45 s; two idle checks in a row trigger a
     * reconnect in healthCheck.
     */
    static final long READ_IDLE_MS = 45 * 1000L;

    private final YRLevelTwoConfig config;
    private final Logger logger;
    /**
     * Guards connecting, socket and out, and serialises writes, so a write never interleaves with
     * another write or with close swapping the stream out.
     */
    private final Object lock = new Object();
    /**
     * One entry per msgType: a new subscription of the same type replaces the previous callback
     * instead of adding a second one.
     */
    private final Map<Integer, OnMessageCallback> callbacks = new ConcurrentHashMap<>();
    private final Map<Integer, Handler> handlers = new ConcurrentHashMap<>();
    /**
     * Single thread, so onMessage calls and listener events run one at a time in the order they
     * were posted.
     */
    private final ExecutorService dispatcher = Executors.newSingleThreadExecutor();

    /**
     * started means the caller wants a link. destroyed is final and turns start into a no-op.
     */
    private volatile boolean started;
    private volatile boolean destroyed;
    private volatile boolean connecting;
    private volatile Socket socket;
    private volatile OutputStream out;
    private volatile long lastReadTime;
    /**
     * Changed only by healthCheck and reset in doConnect.
     */
    private int readTimeoutTimes;

    LevelTwoClient(YRLevelTwoConfig config) {
        this.config = config;
        this.logger = config.getLogger();
    }

    public void start() {
        if (destroyed) {
            return;
        }
        // Set before connect because doConnect rechecks started once the socket opens, and drops
        // the socket if it is false.
        started = true;
        connect();
    }

    public void stop() {
        // Cleared before close, so a connect still in flight closes its new socket instead of
        // installing it.
        started = false;
        close();
    }

    public void destroy() {
        if (!destroyed) {
            stop();
            destroyed = true;
            callbacks.clear();
            handlers.clear();
            // shutdown lets queued tasks finish, but post drops any new ones from then on.
            dispatcher.shutdown();
        }
    }

    public boolean isRunning() {
        Socket s = socket;
        // isConnected stays true after a socket is closed, so isClosed is checked as well.
        return started && s != null && s.isConnected() && !s.isClosed();
    }

    /**
     * On a lost network the link is closed but started stays set, so a later connected event
     * reopens it.
     */
    public void onNetStateChange(boolean isConnected) {
        if (isConnected) {
            if (started && !isRunning()) {
                connect();
            }
        } else {
            close();
        }
    }

    /** Sends a request; pushes of its msgType go to the callback until it is cancelled. */
    public void sendMessage(IQuoteRequest request, OnMessageCallback callback) {
        Integer msgType = subscriptionType(request);
        if (msgType != null && callback != null) {
            // A cancel removes the route for its msgType, whatever callback is passed. The request
            // is written either way, and a non-subscription request is written without any route.
            if (isCancel(request)) {
                callbacks.remove(msgType);
            } else {
                callbacks.put(msgType, callback);
            }
        }
        write(request);
    }

    /**
     * Sends a request; pushes of its msgType go to the handler as Message(what = msgType,
     * obj = BaseInfo) until it is cancelled.
     */
    public void sendMessage(IQuoteRequest request, Handler handler) {
        Integer msgType = subscriptionType(request);
        if (msgType != null && handler != null) {
            if (isCancel(request)) {
                handlers.remove(msgType);
            } else {
                handlers.put(msgType, handler);
            }
        }
        write(request);
    }

    private static Integer subscriptionType(IQuoteRequest request) {
        if (request instanceof SubscriptionRequest) {
            return ((SubscriptionRequest) request).getMsgType();
        }
        return null;
    }

    private static boolean isCancel(IQuoteRequest request) {
        return request instanceof SubscriptionRequest
                && QuoteConstants.REQUEST_TYPE_CANCEL.equals(((SubscriptionRequest) request).getCmd());
    }

    /** Registers the app (A101); the answer reports onLoginServerOk / onLoginServerError. */
    @Override
    public void handshake() {
        BaseRequest register = new BaseRequest();
        register.setAction(QuoteConstants.ACTION_PUSH_REGISTER);
        write(register);
    }

    /**
     * Two checks in a row that find nothing read for READ_IDLE_MS reopen the link (false);
     * otherwise a heartbeat goes out (true).
     */
    @Override
    public boolean healthCheck() {
        if (!isRunning()) {
            return false;
        }
        // lastReadTime moves on every read, heartbeat replies included. With the last read at t=0
        // and a check at t=50 s, the 45 s limit is passed and counts once; a read before the next
        // check resets the count to 0.
        if (System.currentTimeMillis() - lastReadTime > READ_IDLE_MS) {
            readTimeoutTimes++;
        } else {
            readTimeoutTimes = 0;
        }
        if (readTimeoutTimes >= 2) {
            readTimeoutTimes = 0;
            logger.w("level2 heartbeat timeout, reconnect");
            // close clears the socket first, so isRunning is false and connect does not return
            // early.
            close();
            if (started) {
                connect();
            }
            return false;
        }
        write(new RequestHeartBeat());
        return true;
    }

    private void connect() {
        synchronized (lock) {
            // Both checks happen under the lock, so start, a network event and a health check
            // cannot open two links at once.
            if (connecting || isRunning()) {
                return;
            }
            connecting = true;
        }
        // Opening a socket can block up to the connect timeout, so it runs on its own daemon
        // thread instead of the caller's.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                doConnect();
            }
        }, "level2-connect");
        t.setDaemon(true);
        t.start();
    }

    private void doConnect() {
        String host = config.getServerHost();
        // Drops an HTTP port written after the host: "host:8080" becomes "host". The push port
        // comes from serverPort.
        if (host != null && host.indexOf(':') > 0) {
            host = host.substring(0, host.indexOf(':'));
        }
        int port = config.getServerPort();
        Socket s = new Socket();
        try {
            // A missing host, or a port of zero or less, fails like a connect error: connecting is
            // cleared and no socket is kept.
            if (host == null || host.trim().length() == 0 || port <= 0) {
                throw new IOException("no level2 server address set");
            }
            s.setTcpNoDelay(true);
            s.connect(new InetSocketAddress(host.trim(), port), config.getConnectTimeout());
            synchronized (lock) {
                connecting = false;
                // stop ran while the socket was connecting, so the new socket is closed instead of
                // kept.
                if (!started) {
                    s.close();
                    return;
                }
                socket = s;
                out = s.getOutputStream();
                // Starts the idle clock at connect time so the first health check does not see a
                // stale gap.
                lastReadTime = System.currentTimeMillis();
                readTimeoutTimes = 0;
            }
            final Socket linked = s;
            // Each reader holds the socket it was started for. After a reconnect, an old reader
            // ends on its closed socket and leaves the new link alone.
            Thread reader = new Thread(new Runnable() {
                @Override
                public void run() {
                    readLoop(linked);
                }
            }, "level2-reader");
            reader.setDaemon(true);
            reader.start();
            final ClientListener listener = config.getClientListener();
            if (listener != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConnected();
                    }
                });
            }
            // Register is sent last, after the reader is running, so its answer is not missed.
            handshake();
        } catch (IOException e) {
            logger.e(e, "level2 connect failed");
            try {
                s.close();
            } catch (IOException ignored) {
            }
            synchronized (lock) {
                connecting = false;
            }
        }
    }

    private void readLoop(Socket s) {
        try {
            InputStream in = s.getInputStream();
            ByteArrayOutputStream pendingBytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            byte[] sep = SEPARATOR.getBytes(StandardCharsets.UTF_8);
            int n;
            // Bytes are collected across reads because a frame may arrive split, or several frames
            // may arrive in one read.
            while ((n = in.read(buf)) != -1) {
                lastReadTime = System.currentTimeMillis();
                pendingBytes.write(buf, 0, n);
                byte[] all = pendingBytes.toByteArray();
                int start = 0;
                // Scans for the two-byte separator and posts each frame between separators,
                // trimmed. For example, 0$_{"a":1}$_{"b posts "0" and {"a":1}, and {"b stays
                // pending for the next read.
                for (int i = 0; i + sep.length <= all.length; i++) {
                    if (all[i] == sep[0] && all[i + 1] == sep[1]) {
                        final String message = new String(all, start, i - start, StandardCharsets.UTF_8).trim();
                        post(new Runnable() {
                            @Override
                            public void run() {
                                onMessage(message);
                            }
                        });
                        start = i + sep.length;
                        // Resumes the scan right after the separator, since the loop's i++ lands
                        // on start.
                        i = start - 1;
                    }
                }
                // Keeps only the tail that has no separator yet.
                pendingBytes.reset();
                pendingBytes.write(all, start, all.length - start);
                if (pendingBytes.size() > MAX_MESSAGE_LENGTH) {
                    throw new IOException("level2 message without end mark");
                }
            }
            // End of stream is handled like a read error so the same close path runs.
            throw new IOException("closed by server");
        } catch (IOException e) {
            // Only a reader whose socket is still the current one closes the link; an older
            // reader's socket has already been replaced.
            if (socket == s) {
                logger.e(e, "level2 connection lost");
                close();
            }
        }
    }

    private void onMessage(String message) {
        if (message.length() == 0) {
            return;
        }
        // Bare "0" or "1" frames are heartbeat traffic and are not parsed as JSON.
        if ("0".equals(message) || "1".equals(message)) {
            HeartBeatListener heartBeatListener = config.getOnHeartBeatListener();
            if (heartBeatListener != null) {
                heartBeatListener.onHeartbeat();
            }
            return;
        }
        JsonFormat json = config.getJsonFormat();
        if (json == null) {
            logger.w("level2 message dropped, no JsonFormat set");
            return;
        }
        Map<?, ?> head;
        try {
            // Each message is parsed twice: first loosely as a Map to read action and msgType,
            // then into the typed response for that msgType.
            head = json.fromJson(message, Map.class);
        } catch (RuntimeException e) {
            logger.e(e, "bad level2 message %s", message);
            return;
        }
        if (head == null) {
            return;
        }
        Object action = head.get("action");
        // The register answer is matched by action before any msgType check, since it carries no
        // push data.
        if (QuoteConstants.ACTION_PUSH_REGISTER.equals(action)) {
            onRegister(head);
            return;
        }
        Object data = head.get("data");
        if (!(data instanceof Map)) {
            return;
        }
        Object msgTypeValue = ((Map<?, ?>) data).get("msgType");
        // Any Number type is accepted and narrowed with intValue.
        if (!(msgTypeValue instanceof Number)) {
            return;
        }
        int msgType = ((Number) msgTypeValue).intValue();
        // A msgType with no known response type is dropped.
        Type type = typeOf(msgType);
        if (type == null) {
            return;
        }
        BaseResponse<?> response;
        try {
            response = json.fromJson(message, type);
        } catch (RuntimeException e) {
            logger.e(e, "bad level2 push %s", message);
            return;
        }
        if (response == null) {
            return;
        }
        // A push can reach both a callback and a handler registered for the same msgType.
        OnMessageCallback callback = callbacks.get(msgType);
        if (callback != null) {
            try {
                callback.onResponse(response);
            } catch (Throwable t) {
                logger.e(t, "level2 callback failed");
            }
        }
        Handler handler = handlers.get(msgType);
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = msgType;
            // The handler receives the data part (the BaseInfo), not the whole response.
            msg.obj = response.getData();
            handler.sendMessage(msg);
        }
    }

    private static Type typeOf(int msgType) {
        switch (msgType) {
            case QuoteConstants.ACTION_SH_SUBSCRIPTION_DEAL_LEVEL_TWO:
            case QuoteConstants.ACTION_SZ_SUBSCRIPTION_DEAL_LEVEL_TWO:
                return new GenericTypeToken<BaseResponse<BaseInfo<StockMarketDataL2>>>() {
                }.getType();
            case QuoteConstants.ACTION_SH_SUBSCRIPTION_DEAL:
                return new GenericTypeToken<BaseResponse<BaseInfo<StockStepTrade>>>() {
                }.getType();
            case QuoteConstants.ACTION_SZ_SUBSCRIPTION_DEAL:
                return new GenericTypeToken<BaseResponse<BaseInfo<SZStepTrade>>>() {
                }.getType();
            default:
                return null;
        }
    }

    private void onRegister(Map<?, ?> head) {
        ClientListener listener = config.getClientListener();
        if (listener == null) {
            return;
        }
        Object code = head.get("code");
        // A missing or non-numeric code is taken as the error code, so it is reported as a failed
        // login.
        int value = code instanceof Number ? ((Number) code).intValue() : QuoteConstants.REQUEST_CODE_ERROR;
        if (value == QuoteConstants.REQUEST_CODE_SUCCESS) {
            listener.onLoginServerOk();
            // A successful register also counts as heartbeat traffic.
            HeartBeatListener heartBeatListener = config.getOnHeartBeatListener();
            if (heartBeatListener != null) {
                heartBeatListener.onHeartbeat();
            }
        } else {
            Object msg = head.get("msg");
            listener.onLoginServerError(value, msg != null ? String.valueOf(msg) : "");
        }
    }

    private void write(IQuoteRequest request) {
        if (request == null) {
            return;
        }
        byte[] body = request.toByteArray();
        // A request that reports it needs no end mark is sent without the separator.
        byte[] end = request.isNeedEnd() ? SEPARATOR.getBytes(StandardCharsets.UTF_8) : new byte[0];
        byte[] frame = new byte[body.length + end.length];
        System.arraycopy(body, 0, frame, 0, body.length);
        System.arraycopy(end, 0, frame, body.length, end.length);
        // The frame is built outside the lock, and only the write itself holds it.
        synchronized (lock) {
            OutputStream o = out;
            if (o == null) {
                logger.w("level2 not connected, request dropped");
                return;
            }
            try {
                o.write(frame);
                o.flush();
                return;
            } catch (IOException e) {
                logger.e(e, "level2 write failed");
            }
        }
        // Reached only after a failed write. Closing makes isRunning false, so a later start or
        // network event can open a new link.
        close();
    }

    private void close() {
        boolean wasUp;
        synchronized (lock) {
            // onDisConnected fires only when a socket was actually set, so repeated closes report
            // a single disconnect.
            wasUp = socket != null;
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            socket = null;
            out = null;
        }
        if (wasUp) {
            final ClientListener listener = config.getClientListener();
            if (listener != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDisConnected();
                    }
                });
            }
        }
    }

    private void post(Runnable task) {
        // Tasks are dropped after destroy. If shutdown happens between the check and execute,
        // execute rejects the task and the catch absorbs it.
        if (!dispatcher.isShutdown()) {
            try {
                dispatcher.execute(task);
            } catch (Exception ignored) {
            }
        }
    }
}
