/*
 * Keeps one socket connection for the text-live channel and turns its incoming packets into
 * EventBus events. The constructor builds a SocketClientManager on the text-live port and gives it
 * a default JSON payload. It then passes this object to getSocket as its SocketClientDelegate, so
 * the three callbacks below are driven by that client. The message set through
 * setOnConnectedSendMsg is sent on every onConnected call, so it should be set before connect.
 * Each response is decoded as JSON. For actions 303, 304, 306 and 307, its data is decoded again
 * and posted as a typed event; any other action is ignored.
 */
package com.example.marketmain;

import com.example.marketmain.data.tcp.TcpMess303Result;
import com.example.marketmain.data.tcp.TcpMess304Result;
import com.example.marketmain.data.tcp.TcpMess306Result;
import com.example.marketmain.data.tcp.TcpMess307Result;
import com.example.marketmain.data.tcp.TcpMessResult;
import com.google.gson.Gson;
import com.vilyever.socketclient.helper.SocketResponsePacket;
import com.rentetia.lib.bean.TextLiveMessListResult;
import com.rentetia.lib.net.SocketClientManager;
import com.rentetia.lib.net.constant.HostConfig;
import com.rentetia.lib.net.socketclient.SocketClient;
import com.rentetia.lib.net.socketclient.helper.SocketClientDelegate;
import com.rentetia.lib.util.LogUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

//图文直播通讯
public class SocketTextLiveManager implements SocketClientDelegate {
    private SocketClientManager mSocketClientManager;
    /**
     * Sent on every onConnected call; it stays null until setOnConnectedSendMsg is called.
     */
    private String onConnectedSendMsg;

    public SocketTextLiveManager() {
        mSocketClientManager = new SocketClientManager(HostConfig.Port_Keep_Active_TextLive);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("action", "100");
        hashMap.put("deviceType", "1");
        // The default payload is the JSON object with action "100" and deviceType "1", with "$_"
        // appended after it.
        mSocketClientManager.setDefaultSendData(new Gson().toJson(hashMap) + "$_");
        mSocketClientManager.getSocket(this);
    }
    public void setOnConnectedSendMsg(String onConnectedSendMsg) {
        this.onConnectedSendMsg = onConnectedSendMsg;
    }

    public void sendString(String msg) {
        mSocketClientManager.sendString(msg);
    }

    public void connect() {
        mSocketClientManager.connect();
    }

    public void disconnect() {
        mSocketClientManager.disconnect();
    }

    @Override
    public void onConnected(SocketClient client) {
        //连接成功 - 发送数据
        mSocketClientManager.sendString(onConnectedSendMsg);
        LogUtils.d("Manager  SocketTextLiveManager = " + onConnectedSendMsg);
    }

    @Override
    public void onDisconnected(SocketClient client) {
        LogUtils.d("Manager  SocketTextLiveManager 断开连接了");
    }

    @Override
    public void onResponse(SocketClient client, SocketResponsePacket responsePacket) {
        byte[] data = responsePacket.getData();
        LogUtils.d("Manager  SocketTextLiveManager" + responsePacket.getMessage());
        // The message is decoded twice: first into the envelope to read action, then, in each case
        // below, its data field into a DataDTO.
        TcpMessResult result = new Gson().fromJson(responsePacket.getMessage(), TcpMessResult.class);
        int action = result.action;
        // All four cases decode the same DataDTO type and differ only in the event class posted,
        // so subscribers tell the actions apart by event type.
        switch (action) {
            case 303:
                TextLiveMessListResult.DataDTO orderData = new Gson().fromJson(result.data, TextLiveMessListResult.DataDTO.class);
                EventBus.getDefault().post(new TcpMess303Result(orderData));
                break;
            case 304:
                TextLiveMessListResult.DataDTO yjData = new Gson().fromJson(result.data, TextLiveMessListResult.DataDTO.class);
                EventBus.getDefault().post(new TcpMess304Result(yjData));
                break;
            case 306:
                TextLiveMessListResult.DataDTO roomStatusData = new Gson().fromJson(result.data, TextLiveMessListResult.DataDTO.class);
                EventBus.getDefault().post(new TcpMess306Result(roomStatusData));
                break;
            case 307:
                TextLiveMessListResult.DataDTO failOpenRoomData = new Gson().fromJson(result.data, TextLiveMessListResult.DataDTO.class);
                EventBus.getDefault().post(new TcpMess307Result(failOpenRoomData));
                break;
        }
    }
}
