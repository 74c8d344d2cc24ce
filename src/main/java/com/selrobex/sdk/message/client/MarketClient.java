/*
 * Keeps one TCP link to the quote server and matches answers to requests by DataHead key. start()
 * launches a connect thread, and doConnect opens the socket, starts a reader thread, posts
 * onConnected and logs in. The reader splits the stream into frames and queues each answer on a
 * single dispatcher thread. The dispatcher handles login, heartbeat and server-time answers itself
 * and passes the rest to the callback that sendMsg registered. Heartbeats go out only when
 * healthCheck runs. Socket, stream and the connecting flag change under lock, and close() ends the
 * link and drops the callbacks it no longer expects answers for.
 */
package com.selrobex.sdk.message.client;

import com.selrobex.sdk.message.Logger;
import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.selrobex.sdk.message.api.protocol.TMarketProtocol;
import com.selrobex.sdk.message.entity.AnsLogin;
import com.selrobex.sdk.message.entity.AnsServerTime;
import com.selrobex.sdk.message.entity.AnsSrvSync;
import com.selrobex.sdk.message.entity.AnswerData;
import com.selrobex.sdk.message.entity.AskData;
import com.selrobex.sdk.message.entity.CompAskData;
import com.selrobex.sdk.message.entity.DataHead;
import com.selrobex.sdk.message.entity.RequestLoginAsk;
import com.selrobex.sdk.message.entity.RequestSrvSync;
import com.selrobex.sdk.message.entity.SuccessionAskData;
import com.selrobex.sdk.message.listener.ClientListener;
import com.selrobex.sdk.message.listener.HeartBeatListener;
import com.selrobex.sdk.message.listener.OnMessageCallback;
import com.selrobex.sdk.message.session.SpSessionStorage;
import com.selrobex.sdk.message.utils.FileUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 行情客户端 of the YRMarket SDK: one TCP link to the quote server (address from YRMarketConfig).
 * <pre>
 * frame (both directions): [4 bytes ASCII "2003"][int32 little-endian n][n bytes packet]
 * packet: DataHead (16 bytes) + body
 * </pre>
 * After connecting it logs in (258). The heartbeat (3842) is sent by healthCheck() when due; each
 * answered heartbeat with a key asks for the server time (2306), whose answer brings the code
 * table up to date (once a day) and then reports onSyncTemplateOk. Every other answer goes to the
 * callback of the request with the same DataHead key; 2561/2575 subscriptions keep their callback
 * for the pushes that follow, a request of several parts keeps it until each part is answered.
 */
public final class MarketClient implements TMarketProtocol {

    static final byte[] FRAME_MAGIC = "2003".getBytes(StandardCharsets.US_ASCII);
    /**
     * 16 MiB; a larger or negative declared length is treated as a broken stream, so a corrupt
     * header never causes a huge allocation.
     */
    static final int MAX_PACKET_LENGTH = 16 * 1024 * 1024;
    /**
     * Two healthCheck runs in a row that find no frame read for over 45 s rebuild the link;
     * heartbeat answers every 25 s normally keep reads inside that window.
     */
    static final long READ_IDLE_MS = 45 * 1000L;
    static final long HEARTBEAT_INTERVAL_MS = 25 * 1000L;

    private static final int TYPE_LOGIN = 258;
    private static final int TYPE_HEARTBEAT = 3842;
    private static final int TYPE_SERVER_TIME = 2306;
    /**
     * Key of every heartbeat; newKey skips it, and only a heartbeat answer with a non-zero key
     * triggers the server-time request.
     */
    private static final int HEARTBEAT_KEY = 8;

    private final YRMarketConfig config;
    private final Logger logger;
    /**
     * Guards socket, out and connecting together and serialises writes, so frames from different
     * threads never interleave.
     */
    private final Object lock = new Object();
    /**
     * Callbacks by request key. They are added on caller threads and removed on the dispatcher
     * thread and in close(), hence the concurrent map.
     */
    private final Map<Integer, Pending> pending = new ConcurrentHashMap<>();
    /**
     * A single thread, so answers and listener events run in the order their frames were read.
     */
    private final ExecutorService dispatcher = Executors.newSingleThreadExecutor();

    private volatile boolean started;
    private volatile boolean destroyed;
    private volatile Socket socket;
    private volatile OutputStream out;
    private volatile boolean connecting;
    private volatile long lastReadTime;
    private volatile long lastHeartbeatTime;
    private int readTimeoutTimes;
    private int nextKey = 1;
    /**
     * Sent in each heartbeat; loaded from storage and replaced when a heartbeat answer reports
     * session state 1.
     */
    private long sessionId;
    private Thread codeTableThread;

    /**
     * Callback for one key. Push entries are never counted down and survive close(); other entries
     * end after partsLeft answers.
     */
    private static final class Pending {
        final OnMessageCallback callback;
        final boolean push;
        int partsLeft;

        Pending(OnMessageCallback callback, boolean push, int parts) {
            this.callback = callback;
            this.push = push;
            this.partsLeft = parts;
        }
    }

    MarketClient(YRMarketConfig config) {
        this.config = config;
        this.logger = config.getLogger();
        SpSessionStorage storage = config.getSessionStorage();
        if (storage != null) {
            sessionId = storage.getSession();
        }
    }

    /** Starts the client and opens the link (on its own thread). */
    public void start() {
        if (destroyed) {
            return;
        }
        started = true;
        connect();
    }

    /** Closes the link and keeps it closed until start(). */
    public void stop() {
        // Cleared first so that a connect still in flight discards its socket and healthCheck
        // stops reconnecting.
        started = false;
        close();
    }

    public void destroy() {
        if (!destroyed) {
            stop();
            destroyed = true;
            // shutdown() still runs tasks already queued, such as the onDisConnected posted by
            // stop(), but post() drops later ones.
            pending.clear();
            dispatcher.shutdown();
        }
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    public void onNetStateChange(boolean isConnected) {
        if (isConnected) {
            if (started && !isConnected()) {
                connect();
            }
        } else {
            // Losing the network closes the link but keeps started, so the next network-up event
            // reconnects.
            close();
        }
    }

    /**
     * Sends a request; the answer (each answer, for a subscription or a request of several parts)
     * goes to the callback.
     */
    public void sendMsg(IQuoteRequest request, OnMessageCallback callback) {
        if (request == null) {
            return;
        }
        // Key 0 means no callback: newKey never returns 0, so answers to such requests find no
        // entry.
        int key = 0;
        if (callback != null) {
            key = newKey();
            if (request instanceof AskData) {
                DataHead head = ((AskData) request).getDataHead();
                // With a null head no entry is stored, so this callback is never called.
                if (head != null) {
                    head.setKey(key);
                    int type = head.getType();
                    // Types 2561 and 2575 stay registered for every later push; other types end
                    // after one answer.
                    pending.put(key, new Pending(callback, type == 2561 || type == 2575, 1));
                }
            } else if (request instanceof SuccessionAskData) {
                SuccessionAskData succession = (SuccessionAskData) request;
                succession.setCustomKey(key);
                for (AskData item : succession.getAskData()) {
                    if (item != null && item.getDataHead() != null) {
                        item.getDataHead().setKey(key);
                    }
                }
                // All parts share one key, so with size 3 the callback runs three times and the
                // entry is removed with the third answer.
                pending.put(key, new Pending(callback, false, Math.max(1, succession.getSize())));
            } else if (request instanceof CompAskData) {
                CompAskData comp = (CompAskData) request;
                comp.setCustormKey(key);
                for (AskData item : comp.getAskData()) {
                    if (item != null && item.getDataHead() != null) {
                        item.getDataHead().setKey(key);
                    }
                }
                pending.put(key, new Pending(callback, false, Math.max(1, comp.getAskData().size())));
            }
        }
        // A request that did not go out loses its entry, so the key can be reused.
        if (!write(request) && key != 0) {
            pending.remove(key);
        }
    }

    /**
     * Synchronised so two senders never draw the same key. It steps from 7 to 9 by skipping 8,
     * wraps from 32767 to 2, and skips keys still pending.
     */
    private synchronized int newKey() {
        // keys 2..32767; 8 is the heartbeat's
        do {
            nextKey = nextKey >= 32767 ? 2 : nextKey + 1;
        } while (nextKey == HEARTBEAT_KEY || pending.containsKey(nextKey));
        return nextKey;
    }

    @Override
    public void handshake() {
        RequestLoginAsk login = new RequestLoginAsk();
        // Missing credentials go out as empty strings; the answer is routed by type in dispatch,
        // not by key.
        login.setUserAccount(config.getAppkey() != null ? config.getAppkey() : "");
        login.setUserPassword(config.getAppSecret() != null ? config.getAppSecret() : "");
        AskData ask = new AskData();
        DataHead head = new DataHead();
        head.setType(TYPE_LOGIN);
        ask.setDataHead(head);
        ask.addRequestData(login);
        write(ask);
    }

    /**
     * Heartbeat check: two checks in a row that find nothing read for READ_IDLE_MS drop and reopen
     * the link (false); otherwise a heartbeat goes out when one is due (true).
     */
    @Override
    public boolean healthCheck() {
        if (!isConnected()) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Example: a last read 50 s ago makes the count 1. If the next check still finds no read,
        // the count reaches 2 and the link is rebuilt; any read in between resets it.
        if (now - lastReadTime > READ_IDLE_MS) {
            readTimeoutTimes++;
        } else {
            readTimeoutTimes = 0;
        }
        if (readTimeoutTimes >= 2) {
            readTimeoutTimes = 0;
            logger.w("heartbeat timeout, reconnect");
            close();
            if (started) {
                connect();
            }
            return false;
        }
        // lastHeartbeatTime moves only when a heartbeat answer arrives, so until then every check
        // sends another heartbeat. It is 0 after connecting, so the first check sends one at once.
        if (now - lastHeartbeatTime >= HEARTBEAT_INTERVAL_MS) {
            RequestSrvSync sync = new RequestSrvSync();
            sync.setClientSessionId(sessionId);
            AskData ask = new AskData();
            DataHead head = new DataHead();
            head.setType(TYPE_HEARTBEAT);
            head.setKey(HEARTBEAT_KEY);
            ask.setDataHead(head);
            ask.addRequestData(sync);
            write(ask);
        }
        return true;
    }

    private void connect() {
        synchronized (lock) {
            // An open link or a connect in progress makes this a no-op, so at most one connect
            // thread runs at a time.
            if (connecting || isConnected()) {
                return;
            }
            connecting = true;
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                doConnect();
            }
        }, "yrmarket-connect");
        t.setDaemon(true);
        t.start();
    }

    private void doConnect() {
        String host = config.getServerHost();
        int port = config.getServerPort();
        Socket s = new Socket();
        try {
            // A missing host or a non-positive port falls into the catch, which logs, closes the
            // unused socket and clears connecting so a later call can retry.
            if (host == null || host.trim().length() == 0 || port <= 0) {
                throw new IOException("no quote server address set");
            }
            s.setTcpNoDelay(true);
            s.connect(new InetSocketAddress(host.trim(), port), config.getConnectTimeout());
            synchronized (lock) {
                connecting = false;
                // stop() ran during the connect, so the new socket is discarded instead of
                // becoming the link.
                if (!started) {
                    s.close();
                    return;
                }
                socket = s;
                out = s.getOutputStream();
                // Fresh timestamps and counter, so healthCheck does not judge the new link by the
                // old one's reads.
                lastReadTime = System.currentTimeMillis();
                lastHeartbeatTime = 0;
                readTimeoutTimes = 0;
            }
            // The reader keeps its own socket reference. After a reconnect, an old reader failing
            // on its closed socket sees that it is stale and leaves the new link alone.
            final Socket linked = s;
            Thread reader = new Thread(new Runnable() {
                @Override
                public void run() {
                    readLoop(linked);
                }
            }, "yrmarket-reader");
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
            // Sent after onConnected is queued, so the dispatcher reports the link before any
            // login answer, which is queued behind it.
            handshake();
        } catch (IOException e) {
            logger.e(e, "connect failed");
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
            DataInputStream in = new DataInputStream(s.getInputStream());
            byte[] header = new byte[AnswerData.HEADER_LENGTH];
            while (true) {
                in.readFully(header);
                for (int i = 0; i < FRAME_MAGIC.length; i++) {
                    if (header[i] != FRAME_MAGIC[i]) {
                        throw new IOException("bad frame command");
                    }
                }
                // Little-endian: bytes 0x20 0x01 0x00 0x00 give 288; a set top bit in the last
                // byte gives a negative length, which is rejected below.
                int length = (header[4] & 0xFF) | ((header[5] & 0xFF) << 8)
                        | ((header[6] & 0xFF) << 16) | ((header[7] & 0xFF) << 24);
                if (length < 0 || length > MAX_PACKET_LENGTH) {
                    throw new IOException("bad frame length " + length);
                }
                byte[] packet = new byte[length];
                in.readFully(packet);
                // Stamped only after a whole frame has arrived, so a half-received frame still
                // counts as idle.
                lastReadTime = System.currentTimeMillis();
                final AnswerData answer = new AnswerData(packet, 0);
                if (answer.getDataHead() == null) {
                    continue;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(answer);
                    }
                });
            }
        } catch (IOException e) {
            // close() closing the socket ends the blocking read here; only the reader of the
            // current socket reports the loss.
            if (socket == s) {
                logger.e(e, "connection lost");
                close();
            }
        }
    }

    private void dispatch(AnswerData answer) {
        int type = answer.getDataHead().getType();
        byte[] stream = answer.getStream();
        // Login, heartbeat and server-time answers go to built-in handlers by type, whatever their
        // key; only other types use callbacks.
        if (type == TYPE_LOGIN) {
            onLogin(new AnsLogin(stream, 0));
        } else if (type == TYPE_HEARTBEAT) {
            onHeartbeat(answer.getDataHead().getKey(), new AnsSrvSync(stream, DataHead.LENGTH));
        } else if (type == TYPE_SERVER_TIME) {
            onServerTime(new AnsServerTime(stream, 0));
        } else {
            int key = answer.getDataHead().getKey();
            Pending p = pending.get(key);
            if (p == null) {
                return;
            }
            // The entry is removed before the callback runs, once its last part is counted; push
            // entries are never counted.
            if (!p.push && --p.partsLeft <= 0) {
                pending.remove(key);
            }
            try {
                p.callback.onResponse(answer);
            } catch (Throwable t) {
                logger.e(t, "callback failed, type=%d", type);
            }
        }
    }

    private void onLogin(AnsLogin login) {
        ClientListener listener = config.getClientListener();
        // Error 0 is success; healthCheck here sends the first heartbeat at once, since
        // lastHeartbeatTime is still 0.
        if (login.getError() == 0) {
            if (listener != null) {
                listener.onLoginServerOk();
            }
            healthCheck();
            HeartBeatListener heartBeatListener = config.getOnHeartBeatListener();
            if (heartBeatListener != null) {
                heartBeatListener.onHeartbeat();
            }
        } else if (listener != null) {
            byte[] text = login.getResult();
            listener.onLoginServerError(login.getError(),
                    text != null ? new String(text, Charset.forName("GBK")).trim() : "");
        }
    }

    private void onHeartbeat(int key, AnsSrvSync sync) {
        // Stamped when the answer arrives, not when the heartbeat is sent; healthCheck measures
        // the 25 s interval from here.
        lastHeartbeatTime = System.currentTimeMillis();
        if (sync.getSessionState() == 1) {
            sessionId = sync.getSessionServerId();
            SpSessionStorage storage = config.getSessionStorage();
            if (storage != null) {
                storage.saveSession(sessionId);
            }
        }
        if (key != 0) {
            AskData ask = new AskData();
            DataHead head = new DataHead();
            head.setType(TYPE_SERVER_TIME);
            ask.setDataHead(head);
            write(ask);
        }
    }

    /** Brings the code table up to date once a (server) day, then reports onSyncTemplateOk. */
    private void onServerTime(AnsServerTime time) {
        // Seconds become milliseconds and then a yyyyMMdd number in the default time zone, which
        // is compared with the day last stored.
        final int day = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.CHINA)
                .format(new Date(time.getDateTime() * 1000L)));
        final SpSessionStorage storage = config.getSessionStorage();
        if (storage != null && storage.getCodeDay() == day) {
            ClientListener listener = config.getClientListener();
            if (listener != null) {
                listener.onSyncTemplateOk();
            }
            return;
        }
        // While a download runs, this answer reports nothing; the running thread reports on
        // success.
        if (codeTableThread != null && codeTableThread.isAlive()) {
            return;
        }
        codeTableThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The day is stored and onSyncTemplateOk is sent only on success, so after a
                // failure the next server-time answer tries again. Without storage, every such
                // answer downloads the table again.
                if (FileUtils.saveCodeChart(logger, 1)) {
                    if (storage != null) {
                        storage.saveCodeDay(day);
                    }
                    ClientListener listener = config.getClientListener();
                    if (listener != null) {
                        listener.onSyncTemplateOk();
                    }
                }
            }
        }, "yrmarket-codetable");
        codeTableThread.start();
    }

    /** Whether the request went out; a request that is dropped gets no answer. */
    private boolean write(IQuoteRequest request) {
        byte[] body;
        try {
            body = request.toByteArray();
        } catch (Exception e) {
            logger.e(e, "encode request failed");
            return false;
        }
        int length = request.getLength();
        byte[] frame = new byte[AnswerData.HEADER_LENGTH + body.length];
        System.arraycopy(FRAME_MAGIC, 0, frame, 0, 4);
        frame[4] = (byte) length;
        frame[5] = (byte) (length >> 8);
        frame[6] = (byte) (length >> 16);
        frame[7] = (byte) (length >> 24);
        System.arraycopy(body, 0, frame, AnswerData.HEADER_LENGTH, body.length);
        // Held across the write so concurrent frames never interleave; out is null while the link
        // is closed.
        synchronized (lock) {
            OutputStream o = out;
            if (o == null) {
                logger.w("not connected, request dropped");
                return false;
            }
            try {
                o.write(frame);
                o.flush();
                return true;
            } catch (IOException e) {
                logger.e(e, "write failed");
            }
        }
        // An I/O failure closes the link, dropping non-push callbacks and reporting onDisConnected
        // to a set listener.
        close();
        return false;
    }

    private void close() {
        boolean wasUp;
        synchronized (lock) {
            // wasUp makes onDisConnected fire once per link; a second close finds socket already
            // null.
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
            // Non-push callbacks are dropped because their answers cannot come on a new link; push
            // entries keep their keys.
            for (Iterator<Map.Entry<Integer, Pending>> it = pending.entrySet().iterator(); it.hasNext(); ) {
                if (!it.next().getValue().push) {
                    it.remove();
                }
            }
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
        // After destroy, tasks are dropped; a rejection racing with shutdown is swallowed.
        if (!dispatcher.isShutdown()) {
            try {
                dispatcher.execute(task);
            } catch (Exception ignored) {
            }
        }
    }
}
