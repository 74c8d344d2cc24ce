package com.example.marketmain;

import android.text.TextUtils;

import com.example.marketmain.data.tcp.TcpMess101Result;
import com.example.marketmain.data.tcp.TcpMess102Result;
import com.example.marketmain.data.tcp.TcpMess105Result;
import com.example.marketmain.data.tcp.TcpMess106Result;
import com.example.marketmain.data.tcp.TcpMessResult;
import com.example.marketmain.entity.event.EventLoginOut;
import com.example.marketmain.entity.event.EventPush;
import com.example.marketmain.entity.event.EventRefLive;
import com.example.marketmain.entity.event.EventRefLock;
import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.market.commonmodule.base.BaseApplication;
import com.market.sdk.tcp.MarketManager;
import com.market.sdk.tcp.client.MarketConfig;
import com.vilyever.socketclient.helper.SocketResponsePacket;
import com.rentetia.lib.bean.SessionInfoBean;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.SocketClientManager;
import com.rentetia.lib.net.constant.HostConfig;
import com.rentetia.lib.net.socketclient.SocketClient;
import com.rentetia.lib.net.socketclient.helper.SocketClientDelegate;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;

import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class SocketMsgManager implements SocketClientDelegate {
    private static final String TAG = SocketMsgManager.class.getSimpleName();
    private static SocketClientManager mSocketClientManager;

    public SocketMsgManager() {
        mSocketClientManager = new SocketClientManager(HostConfig.Port_Keep_Active_Message);
    }

    public void sendString(String msg) {
        mSocketClientManager.sendString(msg);
    }

    public void connect() {
        mSocketClientManager.getSocket(this);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("action", "100");
        hashMap.put("deviceType", "1");
        String json = new Gson().toJson(hashMap);
        // 默认发送数据，以 "$_" 作为分隔符
        mSocketClientManager.setDefaultSendData(json + "$_");
        mSocketClientManager.connect();
    }

    public void disconnect() {
        mSocketClientManager.disconnect();
    }

    public void disconnect(boolean reConnect) {
        LogUtils.i(TAG, "Manager - onResponse000 - 断开链接：是否重启=" + reConnect);
        // 是否重新连接
        if (!reConnect) {
            mSocketClientManager.removeSocket(this);
        }
        if (mSocketClientManager.isConnected()) {
            mSocketClientManager.disconnect();
        }
    }


    /**
     * Tag: 回调接口：连接成功
     **/
    @Override
    public void onConnected(SocketClient client) {
        LogUtils.i(TAG, "Manager - onResponse000 - 连接成功 - 发送数据");
        String token = LoginUserModel.getToken();
        String device_token = SpTools.getString(BaseApplication.getAppContext(), "device_token", "");
        if (TextUtils.isEmpty(device_token)) {
            device_token = UUID.randomUUID().toString();
            SpTools.setString(BaseApplication.getAppContext(), "device_token", device_token);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("action", "101");
        hashMap.put("token", token);
        hashMap.put("deviceType", "1");
        hashMap.put("deviceToken", device_token);
        String data = new Gson().toJson(hashMap) + "$_";
        mSocketClientManager.sendString(data);
    }

    /**
     * Tag: 回调接口：连接断开
     **/
    @Override
    public void onDisconnected(SocketClient client) {
        LogUtils.i(TAG, "Manager - onResponse000 - 重新连接");
        client.connect();
    }

    /**
     * Tag: 回调接口：接收到消息
     */
    @Override
    public void onResponse(SocketClient client, SocketResponsePacket responsePacket) {
        byte[] data = responsePacket.getData();
        String resultStr = responsePacket.getMessage();
        LogUtils.i(TAG, "Manager - onResponse000 - " + resultStr);
        TcpMessResult result = new Gson().fromJson(responsePacket.getMessage(), TcpMessResult.class);

        int action = result.action;
        String message = result.message;


        switch (action) {
            case 101:
                TcpMess101Result tcpMess101Result = new Gson().fromJson(result.data, TcpMess101Result.class);
                int messageSumCount = tcpMess101Result.sysMsgCount + tcpMess101Result.suggestCount + tcpMess101Result.sessionMsgCount;
                SpTools.setInt(BaseApplication.getAppContext(), "info_mess_unread_num", messageSumCount);

                int subMsgCount = tcpMess101Result.subMsgCount;
                SpTools.setInt(BaseApplication.getAppContext(), "info_sub_unread_num", subMsgCount);

                int suggestCount = tcpMess101Result.suggestCount;
                SpTools.setInt(BaseApplication.getAppContext(), "info_suggest_unread_num", suggestCount);
                EventBus.getDefault().postSticky(new EventPush());
                break;
            case 102:
                TcpMess102Result tcpMess102Result = new Gson().fromJson(result.data, TcpMess102Result.class);
                int msgType = tcpMess102Result.msgType;
                if (msgType == 0) {
                    int sysCounts = SpTools.getInt(BaseApplication.getAppContext(), "info_mess_unread_num", 0);
                    LogUtils.e("---sysCount1---" + sysCounts);
                    SpTools.setInt(BaseApplication.getAppContext(), "info_mess_unread_num", sysCounts + 1);

                } else if (msgType == 1) {
                    //理想订阅
                    int subCounts = SpTools.getInt(BaseApplication.getAppContext(), "info_sub_unread_num", 0);
                    LogUtils.e("---sysCount1subCount---" + subCounts);
                    SpTools.setInt(BaseApplication.getAppContext(), "info_sub_unread_num", subCounts + 1);
                }
                EventBus.getDefault().postSticky(new EventPush(tcpMess102Result));
                break;
            case 107:
                //Lock锁定刷新
                EventBus.getDefault().post(new EventRefLock());
                break;
            case 104:
                //WS - 推送未读消息数量
                TcpMess101Result result1 = new Gson().fromJson(result.data, TcpMess101Result.class);
                int addUnReadCount = 0;
                if (result1.sessionInfo != null) {
                    for (SessionInfoBean sessionInfoBean : result1.sessionInfo) {
                        addUnReadCount += sessionInfoBean.unReadCount;
                    }
                }
                int sumCount = addUnReadCount + result1.sysMsgCount + result1.suggestCount;
                SpTools.setInt(BaseApplication.getAppContext(), "info_mess_unread_num", sumCount);
                int sub = result1.subMsgCount;
                SpTools.setInt(BaseApplication.getAppContext(), "info_sub_unread_num", sub);
                int sug = result1.suggestCount;
                SpTools.setInt(BaseApplication.getAppContext(), "info_suggest_unread_num", sug);
                EventBus.getDefault().postSticky(new EventPush(result1));
                break;
            case 105:
                //WS - 推送行情数据
                TcpMess105Result tcpMess105Result = new Gson().fromJson(result.data, TcpMess105Result.class);
                EventBus.getDefault().postSticky(tcpMess105Result);
                break;
            case 106:
                //WS - 直播推送
                TcpMess106Result tcpMess106Result = new Gson().fromJson(result.data, TcpMess106Result.class);
                EventBus.getDefault().post(new EventRefLive(tcpMess106Result));
                break;
            case 401:
                //刷新token
                EventBus.getDefault().post(new EventRefToken());
                break;
            case 402:
                //token失效，退出登录
                if (LoginUserModel.isLogin()) {
                    EventBus.getDefault().post(new EventLoginOut(message));
                    disconnect(true);
                }
                break;
            case 601:
                //强制断开通知：重连行情连接
                MarketConfig.instance.setFirstNotify(true);
                MarketManager.getInstance().reconnect();
                break;
        }
    }
}
