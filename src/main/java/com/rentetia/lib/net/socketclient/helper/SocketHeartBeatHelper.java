package com.rentetia.lib.net.socketclient.helper;

/**
 * Heartbeat settings of a SocketClient: what it sends every interval while connected, and which
 * incoming packet is the server's heartbeat reply (kept from the delegates).
 */
public class SocketHeartBeatHelper {

    private byte[] defaultSendData;
    private byte[] defaultReceiveData;
    private long heartBeatInterval;
    private boolean sendHeartBeatEnabled;

    public byte[] getDefaultSendData() {
        return defaultSendData;
    }

    public void setDefaultSendData(byte[] defaultSendData) {
        this.defaultSendData = defaultSendData;
    }

    public byte[] getDefaultReceiveData() {
        return defaultReceiveData;
    }

    public void setDefaultReceiveData(byte[] defaultReceiveData) {
        this.defaultReceiveData = defaultReceiveData;
    }

    /** Milliseconds between two heartbeats. */
    public long getHeartBeatInterval() {
        return heartBeatInterval;
    }

    public void setHeartBeatInterval(long heartBeatInterval) {
        this.heartBeatInterval = heartBeatInterval;
    }

    public boolean isSendHeartBeatEnabled() {
        return sendHeartBeatEnabled;
    }

    public void setSendHeartBeatEnabled(boolean sendHeartBeatEnabled) {
        this.sendHeartBeatEnabled = sendHeartBeatEnabled;
    }
}
