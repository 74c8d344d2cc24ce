package com.rentetia.lib.net.socketclient.helper;

import com.rentetia.lib.net.socketclient.SocketClient;
import com.vilyever.socketclient.helper.SocketResponsePacket;

/**
 * Progress of each incoming packet of a SocketClient, delivered on the main thread.
 */
public interface SocketClientReceivingDelegate {

    /** The first bytes of a packet arrived; the packet has no data yet. */
    void onReceivePacketBegin(SocketClient client, SocketResponsePacket socketResponsePacket);

    /** The packet is complete and holds its data. */
    void onReceivePacketEnd(SocketClient client, SocketResponsePacket socketResponsePacket);

    /** The connection closed before the packet was complete. */
    void onReceivePacketCancel(SocketClient client, SocketResponsePacket socketResponsePacket);

    /**
     * More bytes of the packet arrived. currentLength is the number received so far; total is -1
     * while the end is not known (packets that end at a trailer).
     */
    void onReceivingPacketInProgress(SocketClient client, SocketResponsePacket socketPacket, float currentLength, int total);
}
