/*
 * Wraps one SocketClient for a long-lived connection to the HostConfig keep-active host on a
 * caller-chosen port. The constructor fixes connection, heartbeat and packet-framing settings, and
 * setDefaultSendData supplies the heartbeat payload. getSocket attaches the caller's delegate plus
 * a receiving delegate that only logs packet progress. connect, send and disconnect pass straight
 * through, and removeSocket detaches both delegates that getSocket attached.
 */
package com.rentetia.net;

import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;
import com.vilyever.socketclient.util.CharsetUtil;
import com.rentetia.lib.net.constant.HostConfig;
import com.rentetia.lib.net.socketclient.SocketClient;
import com.rentetia.lib.net.socketclient.helper.SocketClientDelegate;
import com.rentetia.lib.net.socketclient.helper.SocketClientReceivingDelegate;
import com.rentetia.lib.util.LogUtils;

import java.nio.charset.StandardCharsets;

public class SocketClientManager {
    private final SocketClient socketClient;
    private SocketClientReceivingDelegate socketClientReceivingDelegate;

    /**
     * port is passed through as text to setRemotePort; the host always comes from HostConfig and
     * cannot be set through this class.
     */
    public SocketClientManager(String port) {
        socketClient = new SocketClient();
        socketClient.getAddress().setRemoteIP(HostConfig.Host_Keep_Active);
        socketClient.getAddress().setRemotePort(port);
        socketClient.getAddress().setConnectionTimeout(15 * 1000);

        // set character encoding
        socketClient.setCharsetName("UTF-8");

        // set heart beat data
        socketClient.getHeartBeatHelper().setDefaultReceiveData(CharsetUtil.stringToData("HeartBeat", "UTF-8"));
        socketClient.getHeartBeatHelper().setHeartBeatInterval(5000);
        // Sending is switched on here, while the payload to send comes only from
        // setDefaultSendData.
        socketClient.getHeartBeatHelper().setSendHeartBeatEnabled(true);

        // auto read when packet's data received
        socketClient.getSocketPacketHelper().setReadStrategy(SocketPacketHelper.ReadStrategy.AutoReadToTrailer);
        // Incoming data is split into packets at each occurrence of the two UTF-8 bytes of "$_",
        // so every server message must end with that trailer to complete a packet.
        socketClient.getSocketPacketHelper().setReceiveTrailerData("$_".getBytes(StandardCharsets.UTF_8));
        // 2 * 60 * 1000 gives 120000; the timeout takes effect only once enabled on the next line.
        socketClient.getSocketPacketHelper().setReceiveTimeout(2 * 60 * 1000);
        socketClient.getSocketPacketHelper().setReceiveTimeoutEnabled(true);
    }


    /**
     * Stores the string's UTF-8 bytes as the heartbeat's default send data; it sends nothing by
     * itself.
     */
    public void setDefaultSendData(String socketString) {
        socketClient.getHeartBeatHelper().setDefaultSendData(CharsetUtil.stringToData(socketString, "UTF-8"));
    }

    /**
     * Each call registers the given delegate again without checking for an earlier registration,
     * while the receiving delegate is swapped as described below.
     */
    public void getSocket(SocketClientDelegate delegate) {

        socketClient.registerSocketClientDelegate(delegate);
        // Only the latest receiving delegate is kept: a second getSocket removes the earlier one
        // first, so removeSocket removes the only one registered.
        if (socketClientReceivingDelegate != null) {
            socketClient.removeSocketClientReceiveDelegate(socketClientReceivingDelegate);
        }
        // The assignment inside the call keeps the new delegate in the field so removeSocket and
        // the next getSocket can find it. Its callbacks only log and pass no packet data onward.
        socketClient.registerSocketClientReceiveDelegate(socketClientReceivingDelegate = new SocketClientReceivingDelegate() {
            @Override
            public void onReceivePacketBegin(SocketClient client, SocketResponsePacket responsePacket) {
                LogUtils.e("-------------onReceivePacketBegin------------------");
            }

            @Override
            public void onReceivePacketEnd(SocketClient client, SocketResponsePacket responsePacket) {
                LogUtils.e("-------------onReceivePacketEnd------------------");
            }

            @Override
            public void onReceivePacketCancel(SocketClient client, SocketResponsePacket responsePacket) {
                LogUtils.e("-------------onReceivePacketCancel------------------");
            }

            @Override
            public void onReceivingPacketInProgress(SocketClient client, SocketResponsePacket responsePacket, float progress, int total) {
                LogUtils.e("-------------onReceivingPacketInProgress------------------");
            }
        });
    }

    /**
     * The receiving delegate field is not cleared here, so it still refers to the last delegate
     * getSocket created.
     */
    public void removeSocket(SocketClientDelegate delegate) {
        socketClient.removeSocketClientDelegate(delegate);
        socketClient.removeSocketClientReceiveDelegate(socketClientReceivingDelegate);
    }

    public void sendString(String data) {
        socketClient.sendString(data);
    }

    public void sendData(byte[] data) {
        socketClient.sendData(data);
    }

    public void connect() {
        socketClient.connect();
    }
    public void disconnect() {
        // Skips the call when the client is already disconnected or disconnecting, so a second
        // disconnect makes no further request.
        if(!socketClient.isDisconnected() && !socketClient.isDisconnecting()){
            socketClient.disconnect();
        }
    }
}
