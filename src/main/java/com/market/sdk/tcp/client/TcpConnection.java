/*
 * Keeps one socket to the quote server. The socket is opened on a connect thread, and each
 * successful connection gets its own reader thread. Both connect and close bump a generation
 * counter. Every thread carries the generation it started with and gives up once it no longer
 * matches, so a stale attempt or reader can neither install a socket nor trigger a reconnect. Read
 * and write failures both go to onLinkDown, which clears the socket and, with autoConnect on,
 * schedules a reconnect with a doubling delay. The session id and time are loaded from
 * SessionStorage when the connection is constructed.
 */
package com.market.sdk.tcp.client;

import com.market.sdk.tcp.Logger;
import com.market.sdk.tcp.PacketReader;
import com.market.sdk.tcp.PacketWriter;
import com.market.sdk.tcp.entity.AnswerData;
import com.market.sdk.tcp.entity.IpAddressEntity;
import com.market.sdk.tcp.server.PacketReceiver;
import com.market.sdk.tcp.server.connection.Connection;
import com.market.sdk.tcp.server.connection.SessionContext;
import com.market.sdk.tcp.server.connection.SessionStorage;
import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.market.sdk.tcp.utils.ExecutorManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * TCP link to the quote server.
 * <pre>
 * frame (both directions): [4 bytes ASCII "2003"][int32 little-endian n][n bytes packet]
 * packet: DataHead (16 bytes) + body, see AskData / AnswerData
 * </pre>
 * A request is written as one frame header with the request's getLength() followed by its
 * toByteArray(); a SuccessionAskData carries the frame headers of its later parts itself.
 * Each answer frame is handed to the PacketReceiver as an AnswerData. A frame that does not start
 * with "2003" or announces an impossible length is refused: the link is dropped and, with
 * auto-connect on, opened again.
 * <p>
 * After the socket is up the client logs in (MarketClient.handshake); the heartbeat is driven from
 * outside through MarketClient.healthCheck, using isReadTimeout / isWriteTimeout.
 */
final class TcpConnection implements Connection, PacketWriter, PacketReader {

    /** 帧命令字 */
    static final byte[] FRAME_MAGIC = "2003".getBytes(StandardCharsets.US_ASCII);
    /** Largest packet accepted from the server. */
    static final int MAX_PACKET_LENGTH = 16 * 1024 * 1024;
    /** Nothing read for this long counts as a read timeout. */
    static final long READ_IDLE_MS = 45 * 1000L;
    /** A heartbeat is due when none has been answered for this long. */
    static final long HEARTBEAT_INTERVAL_MS = 25 * 1000L;
    /** Wait before the first reconnect; doubles up to MAX_RECONNECT_DELAY_MS. */
    static final long RECONNECT_DELAY_MS = 2 * 1000L;
    static final long MAX_RECONNECT_DELAY_MS = 30 * 1000L;

    /**
     * The logger is taken from the config that is current at construction, so a later build() does
     * not change it.
     */
    private final Logger logger = MarketConfig.instance.getLogger();
    private final MarketClient client;
    private final PacketReceiver receiver;
    private final SessionContext sessionContext = new SessionContext();
    private final DefaultClientListener listener = new DefaultClientListener();
    /**
     * Guards socket, out, connecting, reconnectScheduled and reconnectDelay as one group. The
     * volatile fields can still be read without it, as isConnected and the timeout checks do.
     */
    private final Object lock = new Object();
    private final AtomicInteger generation = new AtomicInteger();

    private volatile Socket socket;
    private volatile OutputStream out;
    private volatile boolean connecting;
    private volatile boolean autoConnect;
    private volatile boolean reconnectScheduled;
    /**
     * Only changed under lock, and reset to RECONNECT_DELAY_MS after a successful connect.
     */
    private long reconnectDelay = RECONNECT_DELAY_MS;

    private volatile long lastReadTime;
    private volatile long lastWriteTime;
    private volatile long connectTime;

    TcpConnection(MarketClient client, PacketReceiver receiver) {
        this.client = client;
        this.receiver = receiver;
        SessionStorage storage = MarketConfig.instance.getSessionStorage();
        if (storage != null) {
            sessionContext.sessionId = storage.getSession();
            sessionContext.time = storage.getTime();
        }
    }

    @Override
    public void connect() {
        synchronized (lock) {
            // connecting is set under the lock, so two concurrent callers cannot both start a
            // connect thread.
            if (connecting || isConnected()) {
                return;
            }
            connecting = true;
        }
        // This number identifies the attempt. doConnect, and the reader it starts, compare it
        // against the current generation.
        final int gen = generation.incrementAndGet();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                doConnect(gen);
            }
        }, "market-connect-" + gen);
        t.setDaemon(true);
        t.start();
    }

    private void doConnect(int gen) {
        MarketConfig config = MarketConfig.instance;
        Socket s = null;
        try {
            String host = config.getServerHost();
            int port = config.getServerPort();
            // A blank host falls back to the allot service, and its port replaces the configured
            // one.
            if (host == null || host.trim().length() == 0) {
                IpAddressEntity.AddressItem item = config.getAllotClient().getServerAddress();
                if (item == null || item.ip == null) {
                    throw new IOException("no quote server address");
                }
                host = item.ip;
                port = item.port;
            }
            host = host.trim();
            logger.w("connect to %s:%d", host, port);
            s = new Socket();
            s.setTcpNoDelay(true);
            s.setKeepAlive(true);
            s.connect(new InetSocketAddress(host, port), config.getConnectTimeout());
            synchronized (lock) {
                // A changed generation means close() or another connect ran meanwhile. The new
                // socket is dropped and the shared state is left alone.
                if (gen != generation.get()) {
                    // closed or reconnected while connecting
                    closeQuietly(s);
                    return;
                }
                socket = s;
                out = s.getOutputStream();
                connecting = false;
                reconnectDelay = RECONNECT_DELAY_MS;
                long now = System.currentTimeMillis();
                lastReadTime = now;
                // With 0 here, isWriteTimeout is true right away, so the first health check after
                // connecting finds a heartbeat due.
                lastWriteTime = 0;
                // Starts the login timer in isReadTimeout. Until setConnectTime sets it to 0, that
                // check reports a timeout 45 s after connecting, even while data arrives.
                connectTime = now;
            }
            // The reader runs before handshake, so the answer to the login can be read.
            startReader(s, gen);
            listener.setListener(config.getClientListener());
            listener.onConnected();
            client.handshake();
        } catch (Exception e) {
            logger.e(e, "connect failed");
            closeQuietly(s);
            config.getAllotClient().clear();
            synchronized (lock) {
                // Only the current attempt clears connecting, so a stale attempt cannot reset the
                // flag of a newer one.
                if (gen == generation.get()) {
                    connecting = false;
                }
            }
            scheduleReconnect();
        }
    }

    private void startReader(final Socket s, final int gen) {
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                readLoop(s, gen);
            }
        }, "market-reader-" + gen);
        reader.setDaemon(true);
        reader.start();
    }

    private void readLoop(Socket s, int gen) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                // Blocks. The loop ends only through an exception: end of stream, a bad frame, or
                // the socket being closed.
                byte[] packet = readFrame(in);
                lastReadTime = System.currentTimeMillis();
                AnswerData answer = new AnswerData(packet, 0);
                if (answer.getDataHead() == null) {
                    // shorter than a DataHead: nothing to match it to
                    logger.w("drop short packet, length=%d", packet.length);
                    continue;
                }
                if (receiver != null) {
                    // Called on the reader thread, one frame after another in arrival order.
                    receiver.onReceive(answer, this);
                }
            }
        } catch (Exception e) {
            // An exception from a socket that close() shut or a newer connect replaced carries an
            // old generation. It is ignored, so no reconnect follows.
            if (gen == generation.get()) {
                logger.e(e, "connection lost");
                onLinkDown(gen);
            }
        }
    }

    /**
     * Reads one frame and returns its packet.
     *
     * @throws IOException at end of stream, or for a frame that is not "2003" + a length within
     *                     0..MAX_PACKET_LENGTH
     */
    static byte[] readFrame(InputStream input) throws IOException {
        DataInputStream in = input instanceof DataInputStream ? (DataInputStream) input : new DataInputStream(input);
        // Holds the magic at bytes 0..3 and the packet length at bytes 4..7, as in the frame
        // layout above.
        byte[] header = new byte[AnswerData.HEADER_LENGTH];
        in.readFully(header);
        for (int i = 0; i < FRAME_MAGIC.length; i++) {
            if (header[i] != FRAME_MAGIC[i]) {
                throw new IOException("bad frame command");
            }
        }
        int length = ByteArrayUtil.byteArrayToInt(header, 4);
        // Checked before allocating, so a corrupt header cannot request a huge array. A length of
        // 0 yields an empty packet, which readLoop drops as too short.
        if (length < 0 || length > MAX_PACKET_LENGTH) {
            throw new IOException("bad frame length " + length);
        }
        byte[] packet = new byte[length];
        in.readFully(packet);
        return packet;
    }

    /** Frame header for a request of the given length. */
    static byte[] frameHeader(int length) {
        byte[] header = new byte[AnswerData.HEADER_LENGTH];
        System.arraycopy(FRAME_MAGIC, 0, header, 0, 4);
        System.arraycopy(ByteArrayUtil.intToByteArray(length), 0, header, 4, 4);
        return header;
    }

    /** Header + request bytes as written to the socket. */
    static byte[] encode(IQuoteRequest request) throws Exception {
        // The header uses getLength(), not body.length. For a SuccessionAskData the body also
        // carries the headers of its later parts.
        byte[] body = request.toByteArray();
        byte[] frame = new byte[AnswerData.HEADER_LENGTH + body.length];
        System.arraycopy(frameHeader(request.getLength()), 0, frame, 0, AnswerData.HEADER_LENGTH);
        System.arraycopy(body, 0, frame, AnswerData.HEADER_LENGTH, body.length);
        return frame;
    }

    private void onLinkDown(int gen) {
        boolean wasUp;
        synchronized (lock) {
            if (gen != generation.get()) {
                return;
            }
            // Only a link that had a socket reports onDisConnected. Failed connect attempts only
            // schedule a reconnect.
            wasUp = socket != null;
            closeQuietly(socket);
            socket = null;
            out = null;
            connecting = false;
        }
        if (wasUp) {
            listener.onDisConnected();
        }
        scheduleReconnect();
    }

    private void scheduleReconnect() {
        if (!autoConnect) {
            return;
        }
        long delay;
        synchronized (lock) {
            // Keeps at most one reconnect timer pending, even when the reader and a writer fail
            // together.
            if (reconnectScheduled) {
                return;
            }
            reconnectScheduled = true;
            delay = reconnectDelay;
            // Successive delays run 2 s, 4 s, 8 s, 16 s, then stay at 30 s until a connect
            // succeeds.
            reconnectDelay = Math.min(reconnectDelay * 2, MAX_RECONNECT_DELAY_MS);
        }
        logger.w("reconnect in %d ms", delay);
        try {
            ExecutorManager.INSTANCE.getTimerThread().schedule(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        // Cleared before connect() runs, so a failure in that attempt can schedule
                        // the next one.
                        reconnectScheduled = false;
                    }
                    if (autoConnect) {
                        connect();
                    }
                }
            }, delay, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // If the timer refuses the task, the flag is cleared so a later failure can schedule
            // again.
            synchronized (lock) {
                reconnectScheduled = false;
            }
        }
    }

    @Override
    public void close() {
        boolean wasUp;
        synchronized (lock) {
            // Invalidates any connect in flight and the current reader. autoConnect is left as it
            // is, so an already scheduled timer still calls connect.
            generation.incrementAndGet();
            wasUp = socket != null;
            closeQuietly(socket);
            socket = null;
            out = null;
            connecting = false;
        }
        if (wasUp) {
            listener.onDisConnected();
        }
    }

    @Override
    public void reconnect() {
        logger.w("reconnect ...");
        close();
        // Passes connect's guard, because close just cleared both the socket and connecting.
        connect();
    }

    @Override
    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    @Override
    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    @Override
    public boolean isAutoConnect() {
        return autoConnect;
    }

    @Override
    public void write(IQuoteRequest request) {
        send(request);
    }

    @Override
    public boolean send(IQuoteRequest request) {
        if (request == null) {
            return false;
        }
        byte[] frame;
        try {
            frame = encode(request);
        } catch (Exception e) {
            logger.e(e, "encode request failed, request=%s", request);
            return false;
        }
        int gen;
        // Writing under the lock keeps frames from several threads from interleaving on the
        // stream.
        synchronized (lock) {
            OutputStream o = out;
            gen = generation.get();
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
        // Passes the generation seen at write time, so the call is ignored if the link has already
        // been replaced.
        onLinkDown(gen);
        return false;
    }

    @Override
    public void startRead() {
        connect();
    }

    @Override
    public void stopRead() {
        close();
    }

    @Override
    public SessionContext getSessionContext() {
        return sessionContext;
    }

    @Override
    public MessageQueue getMessageQueue() {
        // Falls back to the client's queue when there is no receiver.
        return receiver != null ? receiver.getMessageQueue() : client.getMessageQueue();
    }

    @Override
    public PacketReceiver getReceiver() {
        return receiver;
    }

    @Override
    public void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }

    @Override
    public void setLastWriteTime() {
        this.lastWriteTime = System.currentTimeMillis();
    }

    @Override
    public boolean isReadTimeout() {
        long now = System.currentTimeMillis();
        // Example: connected at t and never set to 0, this is true from t + 45001 ms whatever
        // lastReadTime is.
        if (connectTime != 0 && now - connectTime > READ_IDLE_MS) {
            // connected but the login was never answered
            return true;
        }
        return now - lastReadTime > READ_IDLE_MS;
    }

    @Override
    public boolean isWriteTimeout() {
        // With lastWriteTime at 0 this is always true. Otherwise it becomes true 25 s after the
        // last setLastWriteTime.
        return System.currentTimeMillis() - lastWriteTime >= HEARTBEAT_INTERVAL_MS;
    }

    @Override
    public void resetTimeout() {
        lastReadTime = System.currentTimeMillis();
        // Same values as a fresh connect, but connectTime is left unchanged.
        lastWriteTime = 0;
    }

    private static void closeQuietly(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public String toString() {
        Socket s = socket;
        return "TcpConnection{" + (s != null ? s.getRemoteSocketAddress() : "closed")
                + ", autoConnect=" + autoConnect + "}";
    }
}
