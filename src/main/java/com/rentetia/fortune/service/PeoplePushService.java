/*
 * Runs an Android service that keeps a long-lived connection through a static
 * MinaLongConnectManager while a user token exists and the network is connected. Every start
 * request retries the connection and registers two callbacks with ObserverManager under
 * Push_Service_Name: one closes the connection and one tries to connect again. Destroying the
 * service closes the connection and sets an alarm to start it again after SERVICE_START_DELAYED
 * seconds, and onCreate cancels that alarm. The connect call itself runs on a shared thread pool.
 */
package com.rentetia.fortune.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.evvovik.android.stock.util.AppInstallUtils;
import com.evvovik.android.stock.util.ThreadPool;
import com.jess.arms.utils.UserUtils;

import log.util.LogUtils;

public class PeoplePushService extends Service {
    private static final String CHANNEL_ID_STRING = "UserPushService";

    public static final String TAG = "长连接";

    /**
     * Seconds, not milliseconds; startServiceAfterClosed multiplies by 1000.
     */
    private int SERVICE_START_DELAYED = 5; // 5秒后自定启动

    public static String ACTION = "com.rentetia.fortune.service.push";
    private Context context;

    /**
     * Cancels the restart alarm; it matches because getOperation builds the same intent and
     * request code each time.
     */
    public static void cancelAutoStartService(Context ctx) {
        AlarmManager am = (AlarmManager) ctx.getSystemService(ALARM_SERVICE);
        PendingIntent pi = getOperation(ctx);
        am.cancel(pi);
    }

    public PeoplePushService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.log(TAG + " PeoplePushService onCreate ");
        cancelAutoStartService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        context = getApplicationContext();
        LogUtils.log(TAG + " onStartCommand");
        startLongConnect();
        // Registering on each start replaces any earlier instance's callbacks, so the map points
        // at this instance's listeners.
        ObserverManager.addObserver(ObserverManager.Push_Service_Name, stopListener);
        ObserverManager.addConnectObserver(ObserverManager.Push_Service_Name, startListener);
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }

    public void startLongConnect() {
        if (!TextUtils.isEmpty(UserUtils.getUserToken()) && AppInstallUtils.isNetworkConnected(context)) {
            if (minaLongConnectManager == null) {
                minaLongConnectManager = MinaLongConnectManager.getInstance(context);
                LogUtils.tag(TAG).d("创建长连接");
                startThreadCreateConnect();
            } else {
                // Skips a new attempt only when both checks pass; any other state, including an
                // inactive channel, starts another attempt.
                if (minaLongConnectManager.connectIsNull() && MinaLongConnectManager.mChannel.isActive()) {
                    LogUtils.tag(TAG).d("已经正在建立 return");
                    return;
                } else {
                    LogUtils.tag(TAG).d("正在建立");
                     startThreadCreateConnect();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeConnect();
        startServiceAfterClosed(this, SERVICE_START_DELAYED);
    }

    public ObserverManager.ObserverListener stopListener = () -> {
        closeConnect();
    };

    public ObserverManager.OnConnectListener startListener = () -> {
        LogUtils.tag(TAG).d( "startListener");
        startLongConnect();
    };

    private void closeConnect() {
        if (minaLongConnectManager != null)
            minaLongConnectManager.closeConnect();
        minaLongConnectManager = null;
        // stopSelf leads to onDestroy, which calls closeConnect again and schedules a restart, so
        // stopListener ends with the service starting again about five seconds later.
        stopSelf();
    }


    /**
     * Static, so it outlives a single service instance; null means no manager has been created or
     * the last one was closed.
     */
    private static MinaLongConnectManager minaLongConnectManager;
    private static PendingIntent getOperation(Context context) {
        Intent i = new Intent(context, PeoplePushService.class);
        PendingIntent pi = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
        return pi;
    }
    private static void startServiceAfterClosed(Context context, int startAfterTime) {
        AlarmManager am = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        PendingIntent pi = getOperation(context);
        // With startAfterTime 5 the alarm fires at now plus 5000 ms, and RTC_WAKEUP wakes the
        // device if it is asleep.
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + startAfterTime * 1000, pi);
    }

    private void startThreadCreateConnect() {
        if (!TextUtils.isEmpty(UserUtils.getUserToken())) {
            System.gc();
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.log(TAG + " startThreadCreateConnect");
                        // Reads the static field when the task runs on the pool thread; any
                        // exception is logged, not rethrown.
                        minaLongConnectManager.crateLongConnect();
                    } catch (Exception e) {
                        LogUtils.error(getClass().getName(), e.toString());
                    }
                }
            });
        }
    }


}
