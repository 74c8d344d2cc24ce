/*
 * Background IntentService that brings up the push long connection when the app starts. Callers
 * use start(), which sends an intent with ACTION_INIT_WHEN_APP_CREATE. onHandleIntent matches that
 * action, moves the service to the foreground on Android O and later, and then runs performInit.
 * performInit starts PeoplePushService only when the code is running in the app's main process.
 */
package com.rentetia.fortune.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;

import timber.log.Timber;

import io.rong.imkit.utils.SystemUtils;

public class InitializeStartService extends IntentService {

    private static final String ACTION_INIT_WHEN_APP_CREATE = "com.rentetia.fortune.service.InitializeStartService";

    private static final String CHANNEL_ID_STRING = "yrStock";

    public InitializeStartService(String name) {
        super(name);
    }

    public InitializeStartService() {
        super("InitializeStartService");
    }

    private void performInit() {
        pushInit();
    }

    private void pushInit(){
        // Compares the current process name with the package name; an app's default process is
        // named after its package, so any other process of the app skips the connection.
        String currentProcess = SystemUtils.getCurProcessName(getApplicationContext());
        if (getApplicationInfo().packageName.equals(currentProcess)){
            startLongConnect();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeStartService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        // From Android O a background app may not start a plain service, so the foreground variant
        // is used; it requires the service to call startForeground soon after, which
        // onHandleIntent does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT_WHEN_APP_CREATE.equals(action)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationManager notificationManager = (NotificationManager) getApplication().getSystemService(NOTIFICATION_SERVICE);
                    // The channel has to exist before a notification built for CHANNEL_ID_STRING
                    // can be posted on O and later; creating a channel again with the same ID does
                    // not fail.
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID_STRING, "selroBex", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(channel);
                    Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING).build();
                    startForeground(1, notification);
                }
                performInit();
            }
        }

    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 启动长连接服务，获取推送消息
     */
    public void startLongConnect() {
        Timber.tag("socket").v("长连接服务已开启");
        Intent pushIntent = new Intent(this, PeoplePushService.class);
        pushIntent.setAction(PeoplePushService.ACTION);
        startService(pushIntent);
    }

}
