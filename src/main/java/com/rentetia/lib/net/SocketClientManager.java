/*
 * Wraps one SocketClient that is set up at construction with a host from HostConfig, a port given
 * by the caller, UTF-8 text, automatic heartbeats and packets that end with a trailer. Callers use
 * getSocket to register a connection-state delegate. getSocket also installs a receive delegate
 * that only logs. Callers then connect, send with sendString or sendData, and later call
 * removeSocket and disconnect. The outgoing heartbeat payload is set on its own with
 * setDefaultSendData. Every call forwards to the single client held in a final field, and the only
 * other state is the receive delegate, kept so it can be removed.
 */
package com.rentetia.lib.net;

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

    /**
     * Holds the last receive delegate that getSocket registered. It is null until the first
     * getSocket call.
     */
    private SocketClientReceivingDelegate socketClientReceivingDelegate;

    public SocketClientManager(String port) {
        this.socketClient = new SocketClient();

        // The remote host comes from HostConfig.Host_Keep_Active for every manager. Only the port
        // varies, and it is passed through as a String without parsing.
        this.socketClient.getAddress().setRemoteIP(HostConfig.Host_Keep_Active);
        this.socketClient.getAddress().setRemotePort(port);
        this.socketClient.getAddress().setConnectionTimeout(30 * 1000);  // 连接超时时长
        this.socketClient.setCharsetName("UTF-8");  // 设置socket收发的字符编码

        //心跳策略
        this.socketClient.getHeartBeatHelper().setDefaultReceiveData(CharsetUtil.stringToData("HeartBeat", "UTF-8"));
        this.socketClient.getHeartBeatHelper().setHeartBeatInterval(15 * 1000L);  // 设置心跳间隔时长
        this.socketClient.getHeartBeatHelper().setSendHeartBeatEnabled(true); // 启用自动心跳

        this.socketClient.getSocketPacketHelper().setReadStrategy(SocketPacketHelper.ReadStrategy.AutoReadToTrailer);  // 使用自动读取到结尾预设结束标识数据进行解包
        this.socketClient.getSocketPacketHelper().setReceiveTrailerData("$_".getBytes(StandardCharsets.UTF_8)); // 设置读取结束标识为"$_"
        // 2 * 60 * 1000L = 120000, in the same unit as the 30 * 1000 connection timeout and the 15
        // * 1000L heartbeat interval. The next line switches this timeout on.
        this.socketClient.getSocketPacketHelper().setReceiveTimeout(2 * 60 * 1000L);
        this.socketClient.getSocketPacketHelper().setReceiveTimeoutEnabled(true);

    }

    /**
     * Sets the bytes the heartbeat helper sends, encoded as UTF-8. The constructor sets only the
     * expected heartbeat reply, so this method is the only place in this class that chooses the
     * outgoing payload.
     */
    public void setDefaultSendData(String m){
        this.socketClient.getHeartBeatHelper().setDefaultSendData(CharsetUtil.stringToData(m, "UTF-8"));
    }

    public void getSocket(SocketClientDelegate delegate){
        this.socketClient.registerSocketClientDelegate(delegate); // 注册连接状态委托 可选

        // Each call replaces the previously registered receiving delegate with a new one, so
        // removeSocket removes the only one registered. These callbacks only log.
        if (socketClientReceivingDelegate != null) {
            this.socketClient.removeSocketClientReceiveDelegate(socketClientReceivingDelegate);
        }
        // The field is assigned inside the call so it refers to the exact instance registered.
        // removeSocket and the next getSocket need that instance to unregister it.
        this.socketClient.registerSocketClientReceiveDelegate(socketClientReceivingDelegate = new SocketClientReceivingDelegate() {

            @Override
            public void onReceivePacketBegin(SocketClient client, SocketResponsePacket socketResponsePacket) { // 将要接收数据包
                LogUtils.e("-------------onReceivePacketBegin------------------");
            }

            @Override
            public void onReceivePacketEnd(SocketClient client, SocketResponsePacket socketResponsePacket) { // 接收数据包完毕
                LogUtils.e("-------------onReceivePacketEnd------------------");
            }

            @Override
            public void onReceivePacketCancel(SocketClient client, SocketResponsePacket socketResponsePacket) {  // 接收数据包被取消
                LogUtils.e("-------------onReceivePacketCancel------------------");
            }

            @Override
            public void onReceivingPacketInProgress(SocketClient client, SocketResponsePacket socketPacket, float currentLength, int total) { // 接收数据包中...
                LogUtils.e("-------------onReceivingPacketInProgress------------------");
            }

        });
    }

    /**
     * Removes the given state delegate and the last receive delegate from getSocket. The field is
     * not cleared, so afterwards it still points at the removed instance.
     */
    public void removeSocket(SocketClientDelegate delegate){
        // 清除指定的连接状态监听
        this.socketClient.removeSocketClientDelegate(delegate);
        // 清除指定的收数据回调
        this.socketClient.removeSocketClientReceiveDelegate(socketClientReceivingDelegate);
    }

    public void sendString(String m){
        this.socketClient.sendString(m);
    }

    public void sendData(byte[] d){
        this.socketClient.sendData(d);
    }


    public void connect(){
        this.socketClient.connect();
    }
    public void disconnect(){
        // disconnect is called only when the client is neither disconnected nor disconnecting, so
        // calling this while a disconnect is under way does nothing.
        if (!this.socketClient.isDisconnected() && !this.socketClient.isDisconnecting()){
            this.socketClient.disconnect();
        }
    }
    public boolean isConnected(){
        return this.socketClient.isConnected();
    }
}
