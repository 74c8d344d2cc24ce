/*
 * Holds a SocketClient's remote host, port and connect timeout as plain settings that run reads
 * when a connection starts.
 */
package com.rentetia.lib.net.socketclient.helper;

/**
 * Where a SocketClient connects to, and how long the connection attempt may take.
 */
public class SocketClientAddress {

    private String remoteIP;
    private String remotePort;
    private int connectionTimeout;

    public String getRemoteIP() {
        return remoteIP;
    }

    public void setRemoteIP(String remoteIP) {
        this.remoteIP = remoteIP;
    }

    public String getRemotePort() {
        return remotePort;
    }

    public void setRemotePort(String remotePort) {
        this.remotePort = remotePort;
    }

    public int getRemotePortIntegerValue() {
        // The port is kept as text and parsed on each call; surrounding spaces are trimmed, so '
        // 8080 ' gives 8080, and a null or non-numeric value throws.
        return Integer.parseInt(remotePort.trim());
    }

    /** Milliseconds; 0 waits without limit. */
    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }
}
