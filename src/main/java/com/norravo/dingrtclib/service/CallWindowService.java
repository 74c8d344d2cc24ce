/*
 * Runs a call as a service that owns a draggable overlay window with a remote screen-share view,
 * hang-up and detail buttons, and local and remote voice bars. onCreate initialises the RTC engine
 * through the application, registers this service for engine callbacks and builds the overlay;
 * showView attaches or detaches it. Leave results go to every handler in the static eventHandlers
 * list, and every other callback goes only to its most recently added handler. The static state
 * (subscribed uids, cached canvases, handlers and the instance) outlives any single service object
 * and is cleared in onDestroy, which then resets the engine.
 */
package com.norravo.dingrtclib.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ding.rtc.DingRtcEngine;
import com.norravo.dingrtclib.DingApplication;
import com.norravo.dingrtclib.R;
import com.norravo.dingrtclib.handler.EventHandler;
import com.rentetia.lib.bean.RtcCallInfoBean;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class CallWindowService extends Service implements View.OnTouchListener, EventHandler {
    private static final String TAG = CallWindowService.class.getSimpleName();
    /**
     * ID of the notification channel created in onCreate and used by the foreground notification.
     */
    private static final String CHANNEL_ID_STRING = "RTCService";
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    FrameLayout flLargeSizeView;
    LinearLayout floatLayout;
    ImageView ivCallEnd;
    ImageView ivCallDetail;
    ProgressBar pbLocalVoice;
    ProgressBar pbRemoteVoice;
    /**
     * Window position and raw touch point captured on ACTION_DOWN; each move offsets the window by
     * the finger's travel since then.
     */
    private int initialX;
    private int initialY;
    private float initialTouchX;
    private float initialTouchY;

    /**
     * Uids whose streams are subscribed; showView shows the large view only while this set is
     * non-empty.
     */
    public static Set<String> mSubedUids = new HashSet<>();
    /**
     * Each canvas is built on first request with its own render surface and then reused;
     * cameraCanvas2 is the one the overlay uses for the remote screen share.
     */
    private static DingRtcEngine.DingRtcVideoCanvas cameraCanvas;
    private static DingRtcEngine.DingRtcVideoCanvas cameraCanvas1;
    private static DingRtcEngine.DingRtcVideoCanvas cameraCanvas2;
    /**
     * While true, onDingRtcStats holds the local voice bar at 0.
     */
    public static boolean isMute = false;

    /**
     * Counts elapsed call time; it is created on the first remote-online event, restarted on later
     * ones and cancelled on hang-up and in onDestroy.
     */
    private CountDownTimer timer = null;
    //随机数
    Random random = new Random();
    /**
     * Supplies otherId for the screen-share subscription and the remote voice bar, and
     * voiceCallRecordId for the detail screen; showView reads otherId without a null check, so it
     * must be set before showView runs with subscribed uids.
     */
    private RtcCallInfoBean rtcCallInfo;
    /**
     * Order matters: every callback except the leave result reaches only the last entry.
     */
    private static List<EventHandler> eventHandlers = new ArrayList<>();
    //服务单例
    private static CallWindowService instance = null;
    //会议剩余时长
    private int remainingTimeInSec = 0;

    public CallWindowService() {
    }

    public void setRtcCallInfo(RtcCallInfoBean rtcCallInfo) {
        this.rtcCallInfo = rtcCallInfo;
    }

    /**
     * 添加 uid，用于展示 UI。
     *
     * @param uid 用户 id
     */
    public static void addSubedUid(String uid){
        mSubedUids.add(uid);
    }

    /**
     * 删除 Uid，用于展示 UI。
     *
     * @param uid 用户 id
     */
    public static void removeSubedUid(String uid){
        mSubedUids.remove(uid);
    }

    /**
     * Skips a handler that is already listed, so no handler is listed twice; a new one becomes the
     * target of single-handler forwarding.
     */
    public static void addEventHandler(EventHandler handler){
        if(!eventHandlers.contains(handler)){
            eventHandlers.add(handler);
        }
    }

    public static void removeEventHandler(EventHandler handler){
        eventHandlers.remove(handler);
    }

    /**
     * Builds the canvas from the application's engine on first call and returns the cached one
     * afterwards. If the engine returns no surface, a toast is shown and the canvas is cached
     * without a view, so later calls return it as it is.
     */
    public static DingRtcEngine.DingRtcVideoCanvas getCameraCanvas(Activity activity) {
        if(cameraCanvas == null){
            DingApplication application = (DingApplication) activity.getApplication();
            DingRtcEngine dingRtcEngine = application.getDingEngine();
            cameraCanvas = new DingRtcEngine.DingRtcVideoCanvas();
            SurfaceView renderView = dingRtcEngine.createRenderSurfaceView(application);
            if (renderView != null) {
                // Puts this surface above a plain SurfaceView in the same window.
                renderView.setZOrderMediaOverlay(true);
                cameraCanvas.view = renderView;
            } else {
                ToastUtils.toastMessage("创建画布失败");
            }
            cameraCanvas.renderMode = DingRtcEngine.DingRtcRenderMode.DingRtcRenderModeFill;
        }
        return cameraCanvas;
    }

    /**
     * Same steps as getCameraCanvas, cached separately in cameraCanvas1.
     */
    public static DingRtcEngine.DingRtcVideoCanvas getCameraCanvas1(Activity activity) {
        if(cameraCanvas1 == null){
            DingApplication application = (DingApplication) activity.getApplication();
            DingRtcEngine dingRtcEngine = application.getDingEngine();
            cameraCanvas1 = new DingRtcEngine.DingRtcVideoCanvas();
            SurfaceView renderView = dingRtcEngine.createRenderSurfaceView(application);
            if (renderView != null) {
                renderView.setZOrderMediaOverlay(true);
                cameraCanvas1.view = renderView;
            } else {
                ToastUtils.toastMessage("创建画布失败");
            }
            cameraCanvas1.renderMode = DingRtcEngine.DingRtcRenderMode.DingRtcRenderModeFill;
        }
        return cameraCanvas1;
    }

    /**
     * Takes a Service instead of an Activity so the overlay can build its own canvas; cached in
     * cameraCanvas2.
     */
    public static DingRtcEngine.DingRtcVideoCanvas getCameraCanvas2(Service service) {
        if(cameraCanvas2 == null){
            DingApplication application = (DingApplication) service.getApplication();
            DingRtcEngine dingRtcEngine = application.getDingEngine();
            cameraCanvas2 = new DingRtcEngine.DingRtcVideoCanvas();
            SurfaceView renderView = dingRtcEngine.createRenderSurfaceView(application);
            if (renderView != null) {
                renderView.setZOrderMediaOverlay(true);
                cameraCanvas2.view = renderView;
            } else {
                ToastUtils.toastMessage("创建画布失败");
            }
            cameraCanvas2.renderMode = DingRtcEngine.DingRtcRenderMode.DingRtcRenderModeFill;
        }
        return cameraCanvas2;
    }

    /**
     * Null before onCreate has run and after onDestroy.
     */
    public static CallWindowService getInstance(){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance returns this object as soon as creation starts.
        instance = this;
        LogUtils.i(TAG,"onCreate()");
        // 初始化engine并注册回调监听
        DingApplication application= (DingApplication) this.getApplication();
        // The engine is initialised before this service registers as its callback receiver.
        application.initDingEngine();
        application.registerEventHandler(this);
        // The window wraps its content and FLAG_NOT_FOCUSABLE keeps key input going to the window
        // beneath; from API 26 TYPE_APPLICATION_OVERLAY replaces TYPE_PHONE for such windows.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Inflated without a parent because the window manager becomes its parent in showView.
        floatLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.service_call_window, null);
        floatLayout.setOnTouchListener(this);
        flLargeSizeView = floatLayout.findViewById(R.id.fl_large_size_view);
        ivCallEnd = floatLayout.findViewById(R.id.iv_call_end);
        ivCallDetail = floatLayout.findViewById(R.id.iv_call_detail);
        pbLocalVoice = floatLayout.findViewById(R.id.pb_local_voice);
        pbRemoteVoice = floatLayout.findViewById(R.id.pb_remote_voice);

        // Only on API 26 and above is a channel created and the service moved to the foreground;
        // on older releases it runs without this notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID_STRING, "RTCChannel", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID_STRING)
                    .setContentTitle("音视频通话服务")
                    .setContentText("服务正在运行")
                    .setSmallIcon(R.drawable.ic_launcher)
                    .build();
            int NOTIFY_ID = 10;
            startForeground(NOTIFY_ID, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i(TAG,"onStartCommand()");
        // Both listeners are set again on every start command, replacing the earlier ones. Hang-up
        // stops the timer, then leaves the channel if a call is active, and the leave result later
        // stops the service; with no active call it stops the service at once.
        ivCallEnd.setOnClickListener(v -> {
            if (timer != null) {
                timer.cancel();
            }
            DingApplication application = (DingApplication) getApplication();
            DingRtcEngine engine = application.getDingEngine();
            if (engine.isInCall()) {
                application.leaveChannel();
            } else {
                stopSelf();
            }
        });
        ivCallDetail.findViewById(R.id.iv_call_detail).setOnClickListener(v -> {
            // Opens the call screen for the current record; a tap does nothing before
            // setRtcCallInfo.
            if(rtcCallInfo != null){
                ARouter.getInstance()
                        .build("/fortune/CallActivity")
                        .withString("meeting_channel_id", rtcCallInfo.voiceCallRecordId)
                        .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                        .navigation(this);
            }
        });
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG,"onDestroy()");
        DingApplication application = (DingApplication) getApplication();
        // Stops engine callbacks from reaching this service before its shared state is cleared
        // below.
        application.removeEventHandler(this);
        // Removes the overlay only if showView attached it, since removing a view the window
        // manager does not hold throws.
        if (windowManager != null && floatLayout.isAttachedToWindow()) {
            windowManager.removeView(floatLayout);
        }
        remainingTimeInSec = 0;
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        // After this a new service instance starts with no subscribed uids, no handlers and fresh
        // render surfaces.
        mSubedUids.clear();
        eventHandlers.clear();
        cameraCanvas = null;
        cameraCanvas1 = null;
        cameraCanvas2 = null;
        instance = null;
        // The engine is reset last, once this service no longer listens to it.
        application.restDingEngine();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_DOWN returns true so move events keep arriving. Example: window x 100, finger
        // down at raw x 500, move to 560 gives x 160. Actions not listed return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialX = layoutParams.x;
                initialY = layoutParams.y;
                initialTouchX = event.getRawX();
                initialTouchY = event.getRawY();
                return true;

            case MotionEvent.ACTION_MOVE:
                layoutParams.x = initialX + (int) (event.getRawX() - initialTouchX);
                layoutParams.y = initialY + (int) (event.getRawY() - initialTouchY);
                windowManager.updateViewLayout(view, layoutParams);
                return true;
            case MotionEvent.ACTION_UP:
                return true;
        }
        return false;
    }

    /**
     * Showing attaches the overlay once and, while any uid is subscribed, subscribes the remote
     * user's screen track, binds it to cameraCanvas2 and places its surface in the large view.
     * Hiding only detaches the overlay and leaves the subscription as it is.
     */
    public void showView(boolean isShow) {
        if (isShow) {
            if (!floatLayout.isAttachedToWindow()) {
                windowManager.addView(floatLayout, layoutParams);
            }
            if (mSubedUids.size() > 0) {
                flLargeSizeView.setVisibility(View.VISIBLE);
                DingRtcEngine.DingRtcVideoCanvas cameraCanvas2 = CallWindowService.getCameraCanvas2(this);
                String remoteUid = rtcCallInfo.otherId;
                DingApplication application = (DingApplication) this.getApplication();
                DingRtcEngine mEngine = application.getDingEngine();
                mEngine.subscribeRemoteVideoStream(
                        remoteUid,
                        DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackScreen,
                        true
                );
                mEngine.setRemoteViewConfig(cameraCanvas2, remoteUid,
                        DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackScreen);
                SurfaceView renderView = (SurfaceView) cameraCanvas2.view;
                if (renderView != null) {
                    // Removing before adding lets repeated showView calls re-add the same surface
                    // without adding it twice.
                    flLargeSizeView.removeView(renderView);
                    flLargeSizeView.addView(renderView);
                }
            } else {
                flLargeSizeView.setVisibility(View.GONE);
            }
        } else {
            if (floatLayout.isAttachedToWindow()) {
                windowManager.removeView(floatLayout);
            }
        }
    }

    /**
     * Goes through the hang-up button's click handler, so it takes the same leave-or-stop path.
     */
    public void callEnd() {
        ivCallEnd.performClick();
    }

    @Override
    public void onJoinChannelResult(int result, String channel, String uid, int elapsed) {
        LogUtils.i(TAG,"onJoinChannelResult()");
        EventHandler eventHandler = getLastEventHandler();
        if(eventHandler != null){
            eventHandler.onJoinChannelResult(result, channel, uid, elapsed);
        }
    }

    @Override
    public void onLeaveChannelResult(int result, DingRtcEngine.DingRtcStats stats) {
        // Every handler gets the leave result, then the service stops, and onDestroy clears the
        // list.
        for(EventHandler handler : eventHandlers){
            if(handler != null){
                handler.onLeaveChannelResult(result, stats);
            }
        }
        stopSelf();
    }

    @Override
    public void onRemoteUserOnLineNotify(String uid, int elapsed) {
        EventHandler eventHandler = getLastEventHandler();
        if(eventHandler != null){
            eventHandler.onRemoteUserOnLineNotify(uid, elapsed);
        }
        // Built once, with a length taken from the last onChannelRemainingTimeNotify; a later
        // online event cancels it and restarts it from zero with the same length. If no remaining
        // time has arrived yet, the length is 0.
        if(timer == null){
            final long totalMillis = remainingTimeInSec * 1000L;
            timer = new CountDownTimer(totalMillis, 1000) {
                public void onTick(long millisUntilFinished) {
                    //计算已过时长
                    int callDuration = Long.valueOf((totalMillis - millisUntilFinished) / 1000).intValue();
                    onCallDuration(callDuration);
                }

                public void onFinish() {

                }
            };
        }else {
            timer.cancel();
        }
        timer.start();
    }

    @Override
    public void onRemoteUserOffLineNotify(String uid, DingRtcEngine.DingRtcUserOfflineReason reason) {
        EventHandler eventHandler = getLastEventHandler();
        if(eventHandler != null){
            eventHandler.onRemoteUserOffLineNotify(uid, reason);
        }
        // Any remote user going offline ends the service here, and onDestroy then resets the
        // engine.
        ToastUtils.toastMessage("对方已结束通话");
        stopSelf();
    }

    @Override
    public void onRemoteTrackAvailableNotify(String uid, DingRtcEngine.DingRtcAudioTrack audioTrack, DingRtcEngine.DingRtcVideoTrack videoTrack) {
        EventHandler eventHandler = getLastEventHandler();
        if(eventHandler != null){
            eventHandler.onRemoteTrackAvailableNotify(uid, audioTrack, videoTrack);
        }
    }

    @Override
    public void onDingRtcStats(DingRtcEngine.DingRtcStats stats) {
        EventHandler eventHandler = getLastEventHandler();
        if(eventHandler != null){
            eventHandler.onDingRtcStats(stats);
        }
        // nextInt(50) gives 0 to 49, so the unmuted local bar shows a random 1 to 50 on each stats
        // callback.
        if(!isMute){
            int soundRandom = random.nextInt(50)+1;
            pbLocalVoice.setProgress(soundRandom);
        }else {
            pbLocalVoice.setProgress(0);
        }
    }

    @Override
    public void onAudioVolumeIndication(List<DingRtcEngine.DingRtcAudioVolumeInfo> volumeInfos) {
        EventHandler eventHandler = getLastEventHandler();
        if(eventHandler != null){
            eventHandler.onAudioVolumeIndication(volumeInfos);
        }
        // Only the entry whose userId matches otherId drives the remote bar, capped at 100; each
        // entry also sets the local bar to a new random 1 to 50.
        for(DingRtcEngine.DingRtcAudioVolumeInfo volumeInfo : volumeInfos){
            if(rtcCallInfo != null && volumeInfo.userId.equals(rtcCallInfo.otherId)){
                int progress = volumeInfo.volume > 100 ? 100 : volumeInfo.volume;
                pbRemoteVoice.setProgress(progress);
            }
            int soundRandom = random.nextInt(50)+1;
            pbLocalVoice.setProgress(soundRandom);
        }
    }

    @Override
    public void onNetworkQualityChanged(String uid, DingRtcEngine.DingRtcNetworkQuality uplinkQuality, DingRtcEngine.DingRtcNetworkQuality downlinkQuality) {
        EventHandler eventHandler = getLastEventHandler();
        if(eventHandler != null){
            eventHandler.onNetworkQualityChanged(uid, uplinkQuality, downlinkQuality);
        }
    }

    @Override
    public void onFirstRemoteVideoFrameDrawn(String uid, DingRtcEngine.DingRtcVideoTrack videoTrack, int width, int height, int elapsed) {
        EventHandler eventHandler = getLastEventHandler();
        if(eventHandler != null){
            eventHandler.onFirstRemoteVideoFrameDrawn(uid, videoTrack, width, height, elapsed);
        }
    }

    @Override
    public void onScreenSharePublishStateChanged(DingRtcEngine.DingRtcPublishState oldState, DingRtcEngine.DingRtcPublishState newState, int elapsed, String channel) {
        EventHandler eventHandler = getLastEventHandler();
        if(eventHandler != null){
            eventHandler.onScreenSharePublishStateChanged(oldState, newState, elapsed, channel);
        }
    }

    @Override
    public void onFirstVideoPacketReceived(String uid, DingRtcEngine.DingRtcVideoTrack videoTrack, int timeCost) {
        LogUtils.i(TAG,"视频首包接收回调onFirstVideoPacketReceived() uid="+uid+" videoTrack="+videoTrack+" timeCost="+timeCost);
        EventHandler eventHandler = getLastEventHandler();
        if(eventHandler != null){
            eventHandler.onFirstVideoPacketReceived(uid, videoTrack, timeCost);
        }
    }

    @Override
    public void onChannelRemainingTimeNotify(int remainingTimeInSec) {
        LogUtils.i(TAG,"频道剩余时长 remainingTimeInSec="+remainingTimeInSec);
        // Only stored here; it sets the timer length when onRemoteUserOnLineNotify first creates
        // the timer.
        this.remainingTimeInSec = remainingTimeInSec;
    }

    @Override
    public void onCallDuration(int callDuration) {
        EventHandler eventHandler = getLastEventHandler();
        LogUtils.i(TAG,"通话倒计时 onCallDuration() callDuration="+callDuration);
        if(eventHandler != null){
            eventHandler.onCallDuration(callDuration);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns the last element of eventHandlers, or null when the list is empty; the finally
     * blocks return whatever was read, so an exception from get yields null instead of being
     * thrown.
     */
    public EventHandler getLastEventHandler(){
        EventHandler eventHandler = null;
        int size = eventHandlers.size();
        if (size == 0) {
            return eventHandler;
        } else if (size - 1 >= 0 && size - 1 < size) {
            try {
                try {
                    int index = size -1;
                    eventHandler = eventHandlers.get(index);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    return eventHandler;
                }
            } finally {
                return eventHandler;
            }
        } else {
            return eventHandler;
        }
    }
}
