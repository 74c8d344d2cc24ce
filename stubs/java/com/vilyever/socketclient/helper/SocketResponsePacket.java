/*
 * Stand-in for com.vilyever.socketclient.helper.SocketResponsePacket of the AndroidSocketClient
 * library (com.vilyever:AndroidSocketClient, not served by any registry). Written from its callers:
 * one received packet, as bytes (getData) and as text in the client's charset (getMessage).
 */
package com.vilyever.socketclient.helper;

import java.nio.charset.Charset;

public class SocketResponsePacket {

    private byte[] data;
    private String message;

    /** The packet's bytes, without the trailer; null until the packet is complete. */
    public byte[] getData() {
        return data;
    }

    /** The packet decoded with the client's charset; null until the packet is complete. */
    public String getMessage() {
        return message;
    }

    /** Filled in by the socket client once the whole packet has arrived. */
    public void setData(byte[] data, String charsetName) {
        this.data = data;
        this.message = data == null ? null : new String(data, Charset.forName(charsetName));
    }
}
