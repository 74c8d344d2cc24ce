package com.rentetia.lib.net.socketclient.helper;

import com.rentetia.lib.net.socketclient.SocketClient;
import com.vilyever.socketclient.helper.SocketResponsePacket;

/**
 * Connection state and complete packets of a SocketClient, delivered on the main thread.
 */
public interface SocketClientDelegate {

    void onConnected(SocketClient client);

    /**
     * Called after the connection is closed, and after a connection attempt that failed.
     */
    void onDisconnected(SocketClient client);

    /**
     * One complete packet (heartbeat replies excluded).
     */
    void onResponse(SocketClient client, SocketResponsePacket responsePacket);
}
