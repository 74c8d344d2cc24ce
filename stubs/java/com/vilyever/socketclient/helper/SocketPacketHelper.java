// Stand-in for AndroidSocketClient (com.vilyever:AndroidSocketClient), not served by any registry. Written
// from the callers in this repo: the packet settings and the received packet the socket client uses.
package com.vilyever.socketclient.helper;

/** How received bytes are cut into packets, and the receive timeout. */
public class SocketPacketHelper {
    /** Manually: the caller reads; AutoReadByLength: a length header; AutoReadToTrailer: up to a trailer. */
    public enum ReadStrategy { Manually, AutoReadByLength, AutoReadToTrailer }

    private ReadStrategy readStrategy = ReadStrategy.Manually;
    private byte[] receiveTrailerData;
    private byte[] sendTrailerData;
    private long receiveTimeout;
    private boolean receiveTimeoutEnabled;

    public ReadStrategy getReadStrategy() { return readStrategy; }
    public SocketPacketHelper setReadStrategy(ReadStrategy strategy) { readStrategy = strategy; return this; }
    public byte[] getReceiveTrailerData() { return receiveTrailerData; }
    public SocketPacketHelper setReceiveTrailerData(byte[] data) { receiveTrailerData = data; return this; }
    public byte[] getSendTrailerData() { return sendTrailerData; }
    public SocketPacketHelper setSendTrailerData(byte[] data) { sendTrailerData = data; return this; }
    public long getReceiveTimeout() { return receiveTimeout; }
    public SocketPacketHelper setReceiveTimeout(long timeout) { receiveTimeout = timeout; return this; }
    public boolean isReceiveTimeoutEnabled() { return receiveTimeoutEnabled; }
    public SocketPacketHelper setReceiveTimeoutEnabled(boolean enabled) { receiveTimeoutEnabled = enabled; return this; }

    /**
     * Index just past the first trailer in buf[0..length), or -1 when no whole packet is there yet
     * (used with AutoReadToTrailer).
     */
    public int findPacketEnd(byte[] buf, int length) {
        if (receiveTrailerData == null || receiveTrailerData.length == 0) return length > 0 ? length : -1;
        outer:
        for (int i = 0; i + receiveTrailerData.length <= length; i++) {
            for (int j = 0; j < receiveTrailerData.length; j++) if (buf[i + j] != receiveTrailerData[j]) continue outer;
            return i + receiveTrailerData.length;
        }
        return -1;
    }
}
