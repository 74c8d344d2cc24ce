/*
 * Keeps a long-lived push connection running for a trade account, as an Android service that
 * restarts itself. onStartCommand puts the service in the foreground on API 26 and later. It then
 * opens the connection through a MinaLongConnectManager held in a static field. It also registers
 * two listeners with ObserverManager: one closes the connection and stops the service, the other
 * runs startLongConnect again. When the service is destroyed, it closes the connection and sets an
 * alarm that starts it again five seconds later. onCreate cancels any such pending alarm.
 */
package com.norvonix.sdk.simulation_trade.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.evvovik.android.stock.util.AppInstallUtils;
import com.evvovik.android.stock.util.ThreadPoolManager;
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;

import timber.log.Timber;

public class TradePushService extends Service {

    public static String ACTION = "com.norvonix.sdk.simulation_trade.push";
    public static final String TRADE_TAG = "TRADE_TAG";
    private Context context;
    /**
     * Delay in seconds before onDestroy's alarm restarts the service.
     */
    private int SERVICE_START_DELAYED = 5;

    /**
     * Static, so it outlives one service instance. closeConnect resets it to null, so the next
     * startLongConnect builds a new manager.
     */
    private static MinaLongConnectManager minaLongConnectManager;

    //notification 前台通知
    private static final String CHANNEL_ID_STRING = "simulationTrade";

    /**
     * closeConnect ends with stopSelf, so this listener also ends the service, and through
     * onDestroy it schedules the restart alarm.
     */
    public ObserverManager.ObserverListener stopListener = this::closeConnect;

    public ObserverManager.OnConnectListener startListener = () -> {
        Timber.tag(TRADE_TAG).v("startListener");
        startLongConnect();
    };

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Cancels any restart alarm left by an earlier onDestroy. getOperation rebuilds the same
        // intent with request code 0, so the cancel matches it.
        cancelAutoStartService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Must be set before startLongConnect, because the foreground check and the manager
        // creation both read this field.
        context = getApplicationContext();

        // On API 26 and later the channel must exist before a notification is built on it.
        // startForeground with id 1 then keeps the service in the foreground.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getApplication().getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID_STRING, "selroBex", NotificationManager.IMPORTANCE_HIGH));
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING).build();
            startForeground(1, notification);
        }

        //长链接创建
        startLongConnect();
        //关闭长链接通知
        ObserverManager.addObserver(TradePushService.class.getSimpleName(), stopListener);
        //开启长链接通知
        ObserverManager.addConnectObserver(TradePushService.class.getSimpleName(), startListener);

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    /**
     * Does nothing unless an account id is set and the app is in the foreground.
     */
    public void startLongConnect() {
        //未开通模拟炒股账户时不启动
        if (TextUtils.isEmpty(EntrustColorUtils.getAccountId())) {
            return;
        }

        // 判断应用是否在前台
        if (AppInstallUtils.isAppForeground(context)) {

            // Three cases. With no manager, one is fetched and a connect is started. With a
            // manager, a connect is run again when connectIsNull returns false or the static
            // channel is not active. Otherwise only a log line is written.
            if (minaLongConnectManager == null) {
                Timber.tag(TRADE_TAG).v("minaLongConnectManager create");
                minaLongConnectManager = minaLongConnectManager.getInstance(context);
                //建立连接
                startThreadCreateConnect();
            } else if (!minaLongConnectManager.connectIsNull() || !MinaLongConnectManager.mChannel.isActive()) {
                Timber.tag(TRADE_TAG).v("正在建立");
                startThreadCreateConnect();
            } else {
                Timber.tag(TRADE_TAG).v("minaLongConnectManager connectIsNull isActive");
            }

        }
    }

    private void startThreadCreateConnect() {
        if (!TextUtils.isEmpty(EntrustColorUtils.getAccountId())) {
            System.gc();
            // The connect runs on the shared thread pool, not the calling thread. Any exception
            // from crateLongConnect is logged and goes no further.
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        minaLongConnectManager.crateLongConnect();
                    } catch (Exception e) {
                        Timber.tag(TRADE_TAG).e(e, "crateLongConnect failed");
                    }
                }
            });
        }
    }

    private void closeConnect() {
        if (minaLongConnectManager != null)
            minaLongConnectManager.closeConnect();

        // Cleared even when it was already null, so a later startLongConnect always fetches a new
        // manager.
        minaLongConnectManager = null;

        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeConnect();
        // The connection is closed first, then an alarm five seconds ahead restarts the service.
        startServiceAfterClosed(this, SERVICE_START_DELAYED);
    }

    private static PendingIntent getOperation(Context context) {
        Intent intent = new Intent(context, TradePushService.class);
        // FLAG_CANCEL_CURRENT replaces any matching PendingIntent, so repeated onDestroy calls
        // leave only one pending restart.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private static void startServiceAfterClosed(Context context, int second) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        // With second = 5 the alarm fires 5000 ms after the current wall-clock time. RTC_WAKEUP
        // wakes the device if it is asleep.
        long triggerAtTime = System.currentTimeMillis() + second * 1000;
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtTime, getOperation(context));
    }

    public static void cancelAutoStartService(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(getOperation(context));
    }
}
