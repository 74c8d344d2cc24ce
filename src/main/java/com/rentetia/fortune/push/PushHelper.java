/*
 * Sets up Umeng push for the app and routes incoming messages and notification clicks. preInit
 * calls UMConfigure.preInit; init configures the SDK, installs the handlers through pushSetting,
 * requests a device token and, in the main process, registers the vendor channels. Each message is
 * parsed twice with Gson: the raw JSON becomes a PushMessageResult, then its extra.jump string
 * becomes a JumpBean, and that bean's action picks the path. While the app is in the foreground,
 * the actions im, imVoice and imVoiceRtc get no notification, and the two voice actions are posted
 * as EventIMVoice on EventBus instead. Every other message gets the default display and is then
 * posted as a PushMessageResult. Clicks are passed to PushJumpUtil.
 */
package com.rentetia.fortune.push;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.example.marketmain.entity.event.EventIMVoice;
import com.example.marketmain.entity.push.JumpBean;
import com.example.marketmain.entity.push.PushMessageResult;
import com.example.marketmain.util.AppMainUtil;
import com.example.marketmain.util.PushJumpUtil;
import com.google.gson.Gson;
import com.market.commonmodule.base.BaseApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;

import java.util.List;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;

public class PushHelper {
    private static final String TAG = "PushHelper";
    public static final String SOUND_IM_PATH = "android.resource://com.rentetia.fortune/raw/default1";//收到提醒音，类似微信推送
    public static final String SOUND_IM_VOICE_PATH = "android.resource://com.rentetia.fortune/raw/im_voice";//收到语音消息音

    /**
     * Forwards to UMConfigure.preInit with the app key and the channel name "Umeng". Nothing else
     * is set up here.
     */
    public static void preInit(Context context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "Umeng");
    }

    /**
     * Full setup. UMConfigure.init runs first, then pushSetting installs the message and click
     * handlers before register is called.
     */
    public static void init(final Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PushAgent instance = PushAgent.getInstance(context);
        pushSetting(context);
        instance.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.e(TAG + "---deviceToken---" + deviceToken);
                // The token is stored under the "device_token" key. A failed registration writes
                // nothing, so any value stored earlier stays in place.
                SpTools.setString(context, "device_token", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.e(TAG + "register failure：--> code:" + s + ",desc:" + s1);
            }
        });
        LogUtils.e("---isMainProgress---" + UMUtils.isMainProgress(context));
        // Vendor channels are registered only when UMUtils reports that this is the main process,
        // so other processes of the app skip them.
        if (UMUtils.isMainProgress(context)) {
            registerDeviceChannel(context);
        }
    }

    private static void registerDeviceChannel(Context context) {
        LogUtils.e(TAG + "---registerDeviceChannel---" + shouldInit(context));
        // Only the Xiaomi registration is also gated by shouldInit. Huawei, Oppo and Vivo are
        // registered whenever this method runs.
        if (shouldInit(context)) {
            MiPushRegistar.register(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        }
        HuaWeiRegister.register((Application) (context.getApplicationContext()));
        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        VivoRegister.register(context);
        // "imVoice" is the same string as the action for which getNotification builds a custom
        // notification through NotificationHelper.
        NotificationHelper.getDefaultModeChannel(context, "imVoice");
    }

    /**
     * 大于android 8.0的版本，使用通知渠道
     */
    public static void createNotificationChannel(String imId, String imVoiceName, String imVoiceIntroduction) {
        // SDK 26 is Android 8.0, the first version with NotificationChannel. On older versions
        // this method does nothing.
        if (Build.VERSION.SDK_INT >= 26) {
            // 通知优先级
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // 通知渠道
            NotificationChannel notificationChannel = new NotificationChannel(imId, imVoiceName, importance);
            notificationChannel.setDescription(imVoiceIntroduction);
            NotificationManager notificationManager = (NotificationManager) BaseApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Returns true only when a running-process entry has both this process's pid and the
     * application's main process name. An empty process list returns false.
     */
    private static boolean shouldInit(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        // Example: a worker process named with a ":push" suffix has a matching pid, but its name
        // differs from the main one, so the result is false.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /*------------------------------友盟U-Push 设置接收消息通知样式-------------*/
    private static void pushSetting(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setDisplayNotificationNumber(0);
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void handleMessage(Context context, UMessage uMessage) {
                LogUtils.e(TAG + "---notification handleMessage: " + uMessage.getRaw().toString());
                PushMessageResult pushMessageResult = new Gson().fromJson(uMessage.getRaw().toString(), PushMessageResult.class);
                String jumpO = pushMessageResult == null || pushMessageResult.extra == null ? null : pushMessageResult.extra.jump;
                //解析展示数据测试
                JumpBean jumpBean = new Gson().fromJson(jumpO, JumpBean.class);
                String action = jumpBean == null ? null : jumpBean.action;
                //intent_data type 有:im, imVoiceRtc, imVoice, 即时文字消息,即时语音消息rtc接通, 即时语音消息rtc未接通
                if ("im".equals(action) || "imVoice".equals(action) || "imVoiceRtc".equals(action)) {
                    if (!AppMainUtil.isRunningForeground(context)) {//处于后台，展示通知
                        super.handleMessage(context, uMessage);
                    } else {//处于前台，不展示通知，语音消息交给页面处理
                        // action cannot be null here, because the enclosing condition matched it
                        // against a literal.
                        if (action.equals("imVoice") || action.equals("imVoiceRtc")) {//即时语音消息
                            EventBus.getDefault().post(new EventIMVoice(jumpBean.parameter));
                        }
                    }
                } else {
                    super.handleMessage(context, uMessage);
                }
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // The base handling runs first. Afterwards, only messages whose action is not im,
                // imVoice or imVoiceRtc are forwarded as a PushMessageResult, and only if the
                // parse produced an object.
                super.dealWithNotificationMessage(context, msg);
                LogUtils.e(TAG + "---notification dealWithNotificationMessage: " + msg.getRaw().toString());
                PushMessageResult pushMessageResult = new Gson().fromJson(msg.getRaw().toString(), PushMessageResult.class);
                String jumpO = pushMessageResult == null || pushMessageResult.extra == null ? null : pushMessageResult.extra.jump;
                //解析展示数据测试
                JumpBean jumpBean = new Gson().fromJson(jumpO, JumpBean.class);
                String action = jumpBean == null ? null : jumpBean.action;
                //intent_data type 有:im, imVoiceRtc, imVoice, 即时文字消息,即时语音消息rtc接通, 即时语音消息rtc未接通
                boolean b = ("im".equals(action) || "imVoice".equals(action) || "imVoiceRtc".equals(action));
                if (!b && pushMessageResult != null) {
                    EventBus.getDefault().post(pushMessageResult);
                }
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                PushMessageResult pushMessageResult = new Gson().fromJson(msg.getRaw().toString(), PushMessageResult.class);
                String jumpO = pushMessageResult == null || pushMessageResult.extra == null ? null : pushMessageResult.extra.jump;
                JumpBean jumpBean = new Gson().fromJson(jumpO, JumpBean.class);
                String action = jumpBean == null ? null : jumpBean.action;
                //intent_data type 有:im, imVoiceRtc, imVoice, 即时文字消息,即时语音消息rtc接通, 即时语音消息rtc未接通
                if ("imVoice".equals(action)) {//即时语音消息
                    return NotificationHelper.getNotification(context, action, this, msg);
                } else {
                    return super.getNotification(context, msg);
                }
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                LogUtils.e(TAG + "---custom receiver: " + msg.getRaw().toString());
            }
        });
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                LogUtils.e(TAG + "---click openActivity: " + uMessage.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                LogUtils.e(TAG + "---click launchApp: " + uMessage.getRaw().toString());
                super.launchApp(context, uMessage);
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                LogUtils.e(TAG + "---click dismissNotification: " + uMessage.getRaw().toString());
                super.dismissNotification(context, uMessage);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                LogUtils.e(TAG + "---click dealWithCustomAction: " + uMessage.getRaw().toString());
                super.dealWithCustomAction(context, uMessage);
            }

            @Override
            public void handleMessage(Context context, UMessage uMessage) {
                LogUtils.e(TAG + "---click handleMessage: " + uMessage.getRaw().toString());
                // The parsed result goes to PushJumpUtil before the base click handling runs.
                PushMessageResult pushMessageResult = new Gson().fromJson(uMessage.getRaw().toString(), PushMessageResult.class);
                PushJumpUtil.pushJump(context, pushMessageResult);
                super.handleMessage(context, uMessage);
            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                LogUtils.e(TAG + "click openUrl: " + uMessage.getRaw().toString());
                super.openUrl(context, uMessage);
            }
        });
    }

}
