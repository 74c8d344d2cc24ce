/*
 * Keeps one TCP connection at a time and moves it through State under the object's lock. connect()
 * starts a daemon thread running run(), which opens the socket, switches to Connected with a new
 * single-thread writer and heartbeat schedule, and reads until the stream ends or fails. It then
 * calls finish, which tears these down and returns to Disconnected. The socket field marks the
 * live attempt, so a thread whose socket was replaced changes nothing. Set the address and packet
 * settings before connect(), since run reads them at the start.
 */
package com.rentetia.lib.net.socketclient;

import android.os.Handler;
import android.os.Looper;

import com.rentetia.lib.net.socketclient.helper.SocketClientAddress;
import com.rentetia.lib.net.socketclient.helper.SocketClientDelegate;
import com.rentetia.lib.net.socketclient.helper.SocketClientReceivingDelegate;
import com.rentetia.lib.net.socketclient.helper.SocketHeartBeatHelper;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A TCP client for text packets that end with a trailer. connect() opens the connection on a
 * background thread; a reader thread cuts the incoming bytes into packets at the trailer set in
 * the SocketPacketHelper; while connected, the heartbeat data is sent every heartbeat interval.
 * Delegates are called on the main thread. Outgoing data is written as given (the caller adds the
 * trailer).
 */
public class SocketClient {

    public enum State {
        Disconnected, Connecting, Connected, Disconnecting
    }

    private final SocketClientAddress address = new SocketClientAddress();
    private final SocketHeartBeatHelper heartBeatHelper = new SocketHeartBeatHelper();
    private final SocketPacketHelper socketPacketHelper = new SocketPacketHelper();
    /**
     * Copy-on-write, so main-thread loops can iterate while delegates are added or removed
     * elsewhere; registering skips null and duplicates.
     */
    private final List<SocketClientDelegate> delegates = new CopyOnWriteArrayList<>();
    private final List<SocketClientReceivingDelegate> receiveDelegates = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String charsetName = "UTF-8";

    /**
     * Volatile so the is...() getters read it without the lock; every write happens under the
     * lock.
     */
    private volatile State state = State.Disconnected;
    /**
     * The live attempt's socket; finish compares against it to tell a stale thread from the
     * current one.
     */
    private Socket socket;
    private ExecutorService writer;
    private ScheduledExecutorService heartBeat;
    private ScheduledFuture<?> heartBeatTask;

    public SocketClientAddress getAddress() {
        return address;
    }

    public SocketHeartBeatHelper getHeartBeatHelper() {
        return heartBeatHelper;
    }

    public SocketPacketHelper getSocketPacketHelper() {
        return socketPacketHelper;
    }

    public String getCharsetName() {
        return charsetName;
    }

    public void setCharsetName(String charsetName) {
        this.charsetName = charsetName;
    }

    public void registerSocketClientDelegate(SocketClientDelegate delegate) {
        if (delegate != null && !delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    public void removeSocketClientDelegate(SocketClientDelegate delegate) {
        delegates.remove(delegate);
    }

    public void registerSocketClientReceiveDelegate(SocketClientReceivingDelegate delegate) {
        if (delegate != null && !receiveDelegates.contains(delegate)) {
            receiveDelegates.add(delegate);
        }
    }

    public void removeSocketClientReceiveDelegate(SocketClientReceivingDelegate delegate) {
        receiveDelegates.remove(delegate);
    }

    public State getState() {
        return state;
    }

    public boolean isConnected() {
        return state == State.Connected;
    }

    public boolean isConnecting() {
        return state == State.Connecting;
    }

    public boolean isDisconnected() {
        return state == State.Disconnected;
    }

    public boolean isDisconnecting() {
        return state == State.Disconnecting;
    }

    /**
     * Opens the connection unless one is open or being opened. The outcome arrives as onConnected
     * or, when the attempt fails, as onDisconnected.
     */
    public synchronized void connect() {
        // Also returns while Disconnecting, so a connect() during a disconnect is dropped, not
        // queued.
        if (state != State.Disconnected) {
            return;
        }
        state = State.Connecting;
        final Socket newSocket = new Socket();
        // Stored before the thread starts so disconnect() during Connecting can close it and make
        // the connect in run throw.
        socket = newSocket;
        Thread thread = new Thread(() -> run(newSocket), "SocketClient-" + address.getRemoteIP() + ":" + address.getRemotePort());
        // Daemon, so an open connection does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Closes the connection; onDisconnected follows once the reader has stopped.
     */
    public synchronized void disconnect() {
        if (state == State.Disconnected || state == State.Disconnecting) {
            return;
        }
        state = State.Disconnecting;
        // Closing makes the reader's blocked read throw, so run ends in finish, which sets
        // Disconnected; during Connecting the pending connect fails or run sees the changed state,
        // ending the same way.
        closeQuietly(socket);
    }

    public void sendString(String message) {
        if (message == null) {
            return;
        }
        sendData(message.getBytes(Charset.forName(charsetName)));
    }

    /**
     * Queues the bytes for writing; nothing is sent while not connected.
     */
    public void sendData(final byte[] data) {
        final ExecutorService out;
        final Socket current;
        // Read together under the lock, but the write runs outside it on the single writer thread,
        // which keeps sends in queue order.
        synchronized (this) {
            if (state != State.Connected || data == null) {
                return;
            }
            out = writer;
            current = socket;
        }
        try {
            out.execute(() -> {
                try {
                    OutputStream os = current.getOutputStream();
                    os.write(data);
                    os.flush();
                } catch (IOException e) {
                    // A failed write drops the whole connection.
                    disconnect();
                }
            });
        } catch (RejectedExecutionException e) {
            // The connection closed meanwhile; there is nothing to send to.
        }
    }

    private void run(Socket current) {
        try {
            // A null, non-numeric or out-of-range port throws a RuntimeException caught below and
            // reported like a failed attempt; a negative timeout becomes 0, which waits without
            // limit.
            current.connect(new InetSocketAddress(address.getRemoteIP(), address.getRemotePortIntegerValue()),
                    Math.max(0, address.getConnectionTimeout()));
            if (socketPacketHelper.isReceiveTimeoutEnabled()) {
                // Every later read that waits longer than this throws and ends the connection.
                current.setSoTimeout((int) Math.max(0, socketPacketHelper.getReceiveTimeout()));
            }
        } catch (IOException | RuntimeException e) {
            finish(current, null);
            return;
        }
        synchronized (this) {
            // State changes when disconnect() ran during the attempt; socket changes when a newer
            // attempt replaced this one.
            if (state != State.Connecting || socket != current) {
                finish(current, null);
                return;
            }
            state = State.Connected;
            writer = Executors.newSingleThreadExecutor();
            startHeartBeat();
        }
        // Posted before the first read, so onConnected precedes every packet callback of this
        // connection.
        post(() -> {
            for (SocketClientDelegate delegate : delegates) {
                delegate.onConnected(this);
            }
        });
        SocketResponsePacket pending = null;
        try {
            InputStream in = current.getInputStream();
            byte[] trailer = socketPacketHelper.getReceiveTrailerData();
            // Doubles when full (the 4097th byte of a packet grows it to 8192) and never shrinks
            // during the connection.
            byte[] buffer = new byte[4096];
            int length = 0;
            byte[] chunk = new byte[4096];
            int read;
            while ((read = in.read(chunk)) != -1) {
                for (int i = 0; i < read; i++) {
                    // length 0 means no packet is open, so this byte starts one.
                    if (length == 0) {
                        pending = new SocketResponsePacket();
                        final SocketResponsePacket begun = pending;
                        post(() -> {
                            for (SocketClientReceivingDelegate delegate : receiveDelegates) {
                                delegate.onReceivePacketBegin(this, begun);
                            }
                        });
                    }
                    if (length == buffer.length) {
                        buffer = Arrays.copyOf(buffer, buffer.length * 2);
                    }
                    buffer[length++] = chunk[i];
                    // Checked after every byte, so a packet ends on its last trailer byte even
                    // mid-chunk; with a null or empty trailer no packet ever ends.
                    if (endsWith(buffer, length, trailer)) {
                        // The trailer is cut off: 7 buffered bytes with a 2-byte trailer give 5
                        // bytes of data.
                        byte[] data = Arrays.copyOf(buffer, length - trailer.length);
                        length = 0;
                        pending.setData(data, charsetName);
                        deliver(pending);
                        pending = null;
                    }
                }
                // Posted once per read, only while a packet is open; the count includes trailer
                // bytes already seen.
                if (pending != null) {
                    final SocketResponsePacket partial = pending;
                    final float received = length;
                    post(() -> {
                        for (SocketClientReceivingDelegate delegate : receiveDelegates) {
                            delegate.onReceivingPacketInProgress(this, partial, received, -1);
                        }
                    });
                }
            }
        } catch (SocketTimeoutException e) {
            // No byte within the receive timeout: the connection is dropped.
        } catch (IOException e) {
            // Closed by disconnect() or by the network.
        }
        // Reached on end of stream, timeout or close; an open packet goes on so its receivers get
        // onReceivePacketCancel before onDisconnected.
        finish(current, pending);
    }

    private void deliver(final SocketResponsePacket packet) {
        // A packet whose trimmed data equals the heartbeat reply bytes still reaches the receiving
        // delegates but not onResponse.
        final boolean heartBeatReply = heartBeatHelper.getDefaultReceiveData() != null
                && Arrays.equals(heartBeatHelper.getDefaultReceiveData(), packet.getData());
        post(() -> {
            for (SocketClientReceivingDelegate delegate : receiveDelegates) {
                delegate.onReceivePacketEnd(this, packet);
            }
            if (!heartBeatReply) {
                for (SocketClientDelegate delegate : delegates) {
                    delegate.onResponse(this, packet);
                }
            }
        });
    }

    private void finish(Socket current, final SocketResponsePacket unfinished) {
        closeQuietly(current);
        synchronized (this) {
            // A different socket means this thread is stale or finish already ran, so the live
            // connection's state and callbacks are left alone.
            if (socket != current) {
                return;
            }
            stopHeartBeat();
            if (writer != null) {
                writer.shutdown();
                writer = null;
            }
            socket = null;
            state = State.Disconnected;
        }
        post(() -> {
            if (unfinished != null) {
                for (SocketClientReceivingDelegate delegate : receiveDelegates) {
                    delegate.onReceivePacketCancel(this, unfinished);
                }
            }
            for (SocketClientDelegate delegate : delegates) {
                delegate.onDisconnected(this);
            }
        });
    }

    private void startHeartBeat() {
        long interval = heartBeatHelper.getHeartBeatInterval();
        // Nothing is scheduled when sending is off at connect time or the interval is 0 or less.
        if (!heartBeatHelper.isSendHeartBeatEnabled() || interval <= 0) {
            return;
        }
        heartBeat = Executors.newSingleThreadScheduledExecutor();
        // First beat one interval after connecting (30000 ms gives about one every 30 s); the flag
        // and bytes are reread each time, and sendData drops a beat once no longer Connected.
        heartBeatTask = heartBeat.scheduleWithFixedDelay(() -> {
            byte[] data = heartBeatHelper.getDefaultSendData();
            if (heartBeatHelper.isSendHeartBeatEnabled() && data != null) {
                sendData(data);
            }
        }, interval, interval, TimeUnit.MILLISECONDS);
    }

    private void stopHeartBeat() {
        if (heartBeatTask != null) {
            // cancel(false) lets a beat that is already running finish.
            heartBeatTask.cancel(false);
            heartBeatTask = null;
        }
        if (heartBeat != null) {
            heartBeat.shutdown();
            heartBeat = null;
        }
    }

    private void post(Runnable runnable) {
        // One main-thread Handler, so callbacks arrive in the order posted.
        mainHandler.post(runnable);
    }

    private static boolean endsWith(byte[] buffer, int length, byte[] trailer) {
        // False for a null or empty trailer or fewer buffered bytes than trailer bytes.
        if (trailer == null || trailer.length == 0 || length < trailer.length) {
            return false;
        }
        // Length 6 with a 2-byte trailer compares indexes 4 and 5.
        int offset = length - trailer.length;
        for (int i = 0; i < trailer.length; i++) {
            if (buffer[offset + i] != trailer[i]) {
                return false;
            }
        }
        return true;
    }

    private static void closeQuietly(Socket s) {
        if (s == null) {
            return;
        }
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
