/*
 * Android service that keeps the market connection alive: on each start command it initializes
 * MarketManager if needed, starts it when a network is present and registers the push receiver. As
 * a connection listener it broadcasts ACTION_CONNECTIVITY_CHANGE with a boolean connect state. As
 * a heartbeat listener it schedules a health check 30 seconds after the latest heartbeat. Bound
 * clients get the service instance through MarketBinder and can rerun the start logic through the
 * no-argument onStartCommand, while onDestroy clears handler tasks, cancels the alarm and destroys
 * the manager.
 */
package com.market.sdk.tcp.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.market.sdk.tcp.MarketManager;
import com.market.sdk.tcp.listener.ClientListener;
import com.selrobex.sdk.message.listener.HeartBeatListener;
import com.market.sdk.tcp.receiver.PushReceiver;

/**
 * 数据中心服务类
 */
public final class MarketService extends Service implements ClientListener, HeartBeatListener {

    /** 服务通知渠道ID */
    private static final String CHANNEL_ID_STRING = "MarketService";

    public static final String ACTION_CONNECTIVITY_CHANGE = "com.market.CONNECTIVITY_CHANGE";
    public static final String EXTRA_CONNECT_STATE = "connect_state";
    public static final String ACTION_MESSAGE_RECEIVED = "com.market.MESSAGE_RECEIVED";
    public static final String EXTRA_HEARTBEAT = "heartbeat";
    /**
     * Delay in seconds handed to startServiceAfterClosed on destroy; it becomes 5 after a
     * successful start and doubles after each failed one, e.g. 60, then 120, then 240.
     */
    private int SERVICE_START_DELAYED = 60;

    private Handler mHandler = new Handler();

    /**
     * Acts only while the manager has started and is running, and reposts itself every 30 s for as
     * long as healthCheck returns true; a false result or a stopped manager ends the loop until
     * the next heartbeat.
     */
    private Runnable heartBeatRunnable = new Runnable() {

        @Override
        public void run() {
            if (MarketManager.getInstance().hasStarted() && MarketManager.getInstance().isRunning()) {
                if (MarketManager.getInstance().healthCheck()) { // 当已经完成初始化且是连接状态下才会执行心跳服务检测
                    mHandler.postDelayed(this, 30 * 1000);
                }
            }
        }
    };

    public class MarketBinder extends Binder {
        public MarketService getService() {
            return MarketService.this;
        }
    }

    private MarketBinder binder = new MarketBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cancelAutoStartService(this);
    }

    private static PendingIntent getOperation(Context context) {
        Intent intent = new Intent(context, MarketService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }

    public static void cancelAutoStartService(Context context) {
    }

    private static void startServiceAfterClosed(Context context, int startDelayed) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Initialization is tried once per call, and the second hasStarted check below decides
        // whether it worked.
        if (!MarketManager.getInstance().hasStarted()) {
            MarketManager.getInstance().checkInit(this).create(this);
        }
        if (MarketManager.getInstance().hasStarted()) {
            if (PushReceiver.hasNetwork(this)) { // network is available
                MarketManager.getInstance().start();
            }
            PushReceiver.registerReceiver(this);
            SERVICE_START_DELAYED = 5; // 成功后重启间隔改为5s
            return super.onStartCommand(intent, START_STICKY, startId);
        } else {
            // Failed init: the service stops itself and the restart delay doubles.
            int ret = super.onStartCommand(intent, flags, startId);
            stopSelf();
            SERVICE_START_DELAYED += SERVICE_START_DELAYED;
            return ret;
        }
    }

    /**
     * Same start sequence as the framework callback, but without the stop-and-backoff branch, for
     * clients holding the service through MarketBinder.
     */
    public void onStartCommand() {
        if (!MarketManager.getInstance().hasStarted()) {
            MarketManager.getInstance().checkInit(this).create(this);
        }
        if (MarketManager.getInstance().hasStarted()) {
            if (PushReceiver.hasNetwork(this)) { // network is available
                MarketManager.getInstance().start();
            }
            PushReceiver.registerReceiver(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, so the heartbeat check cannot fire after
        // the manager is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        PushReceiver.cancelAlarm(this);
        MarketManager.getInstance().destroy(false);
        startServiceAfterClosed(this, SERVICE_START_DELAYED);
    }

    @Override
    public void onConnected() {
        // Carries category com.market.sdk.tcp and EXTRA_CONNECT_STATE true; onDisConnected sends
        // the same intent with false.
        sendBroadcast(new Intent(ACTION_CONNECTIVITY_CHANGE).addCategory("com.market.sdk.tcp")
                .putExtra(EXTRA_CONNECT_STATE, true));
    }

    @Override
    public void onDisConnected() {
        sendBroadcast(new Intent(ACTION_CONNECTIVITY_CHANGE).addCategory("com.market.sdk.tcp")
                .putExtra(EXTRA_CONNECT_STATE, false));
    }

    @Override
    public void onTemplateOK() {

    }

    @Override
    public void onSyncTemplateOk() {

    }

    @Override
    public void onLoginServerOk() {

    }

    @Override
    public void onLoginServerError(int errCode, String errMsg) {

    }

    @Override
    public void onHeartbeat() {
        // Each heartbeat drops the pending check and restarts the 30 s countdown, so healthCheck
        // runs only once 30 s pass without a heartbeat.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(heartBeatRunnable, 30 * 1000);
    }

}
