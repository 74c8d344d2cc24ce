// Stand-in for AndroidSocketClient (com.vilyever:AndroidSocketClient), not served by any registry. Written
// from the callers in this repo: the packet settings and the received packet the socket client uses.
package com.vilyever.socketclient.helper;

import java.nio.charset.Charset;
import java.util.Arrays;

/** A received packet: its bytes (trailer removed) and their text. */
public class SocketResponsePacket {
    private byte[] data;
    private String message;
    private boolean heartBeat;

    public SocketResponsePacket() {}

    public SocketResponsePacket(byte[] data, String charsetName) {
        setData(data, charsetName);
    }

    public byte[] getData() { return data; }

    public void setData(byte[] data, String charsetName) {
        this.data = data;
        this.message = data == null ? null : new String(data, Charset.forName(charsetName == null ? "UTF-8" : charsetName));
    }

    public String getMessage() { return message; }

    public boolean isHeartBeat() { return heartBeat; }
    public void setHeartBeat(boolean heartBeat) { this.heartBeat = heartBeat; }

    /** Whether the packet's bytes equal the given bytes (e.g. the heartbeat reply). */
    public boolean isMatch(byte[] other) { return Arrays.equals(data, other); }
}
