/*
 * Stand-in for com.vilyever.socketclient.helper.SocketPacketHelper of the AndroidSocketClient
 * library (com.vilyever:AndroidSocketClient, not served by any registry). Written from its callers
 * (com.rentetia.lib.net.SocketClientManager, com.rentetia.lib.net.socketclient.SocketClient): it
 * holds how incoming bytes are cut into packets and how long a read may wait.
 */
package com.vilyever.socketclient.helper;

public class SocketPacketHelper {

    /** How incoming bytes are split into packets. */
    public enum ReadStrategy {
        /** Read up to the receive trailer; the packet is the bytes before it. */
        AutoReadToTrailer
    }

    private ReadStrategy readStrategy = ReadStrategy.AutoReadToTrailer;
    private byte[] receiveTrailerData;
    private long receiveTimeout;
    private boolean receiveTimeoutEnabled;

    public ReadStrategy getReadStrategy() {
        return readStrategy;
    }

    public void setReadStrategy(ReadStrategy readStrategy) {
        this.readStrategy = readStrategy;
    }

    public byte[] getReceiveTrailerData() {
        return receiveTrailerData;
    }

    public void setReceiveTrailerData(byte[] receiveTrailerData) {
        this.receiveTrailerData = receiveTrailerData;
    }

    /** Milliseconds without any incoming byte after which the connection is dropped. */
    public long getReceiveTimeout() {
        return receiveTimeout;
    }

    public void setReceiveTimeout(long receiveTimeout) {
        this.receiveTimeout = receiveTimeout;
    }

    public boolean isReceiveTimeoutEnabled() {
        return receiveTimeoutEnabled;
    }

    public void setReceiveTimeoutEnabled(boolean receiveTimeoutEnabled) {
        this.receiveTimeoutEnabled = receiveTimeoutEnabled;
    }
}
