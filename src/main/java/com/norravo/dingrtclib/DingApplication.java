/*
 * Owns the app-wide RTC engine and the single event callback that all screens subscribe to, on top
 * of the base application's SDK start-up. onCreate prepares push, and initSdk then starts the
 * modules' SDKs and push registration. The engine is built lazily by getDingEngine or
 * initDingEngine and configured once per instance. It is torn down by restDingEngine or
 * onTerminate, while the callback and its registered handlers outlive any engine reset.
 */
package com.norravo.dingrtclib;

import com.ding.rtc.DingRtcEngine;
import com.market.commonmodule.base.BaseApplication;
import com.norravo.dingrtclib.callback.DingEngineCallback;
import com.norravo.dingrtclib.handler.EventHandler;
import com.rentetia.fortune.push.MyPreferences;
import com.rentetia.fortune.push.PushHelper;
import com.rentetia.lib.util.LogUtils;

public class DingApplication extends BaseApplication {
    private final static String TAG = DingApplication.class.getSimpleName();
    public static final String APP_ID = "YOUR_APP_ID";

    public static final String GSLB_SERVER = "";

    /**
     * Created once per application and attached to every new engine in initDingEngine, so handlers
     * registered before or after an engine reset keep receiving events.
     */
    private final DingEngineCallback mRtcCallback = new DingEngineCallback();
    /**
     * Null until the first getDingEngine or initDingEngine call, and null again after
     * restDingEngine.
     */
    private DingRtcEngine mRtcEngine;

    @Override
    public void onCreate() {
        super.onCreate();
        PushHelper.preInit(this);
        // A later launch: the main screen starts the SDKs only on the first one after consent.
        if (MyPreferences.getInstance(this).hasSDKInit()) {
            initSdk();
        }
    }

    /** After the privacy consent: the modules' SDKs, then push registration. */
    @Override
    public void initSdk() {
        super.initSdk();
        PushHelper.init(this);
    }

    /**
     * Builds and configures the engine on first use, so callers always get an instance with the
     * subscription, screen-share and volume settings applied.
     */
    public DingRtcEngine getDingEngine() {
        if (mRtcEngine == null) {
            initDingEngine();
        }
        return mRtcEngine;
    }


    /**
     * Destroys the engine and clears the field, so the next getDingEngine builds a fresh one with
     * the same settings and the same callback; with no engine it only clears the field.
     */
    public void restDingEngine() {
        if (mRtcEngine != null) {
            mRtcEngine.destroy();
        }
        mRtcEngine = null;
    }

    //注册全局回调
    public void registerEventHandler(EventHandler handler) {
        mRtcCallback.addHandler(handler);
    }

    //移除全局回调
    public void removeEventHandler(EventHandler handler) {
        mRtcCallback.removeHandler(handler);
    }

    /**
     * Does nothing when an engine already exists, so calling it twice never replaces or
     * reconfigures a live engine.
     */
    public void initDingEngine() {
        if (mRtcEngine == null) {
            mRtcEngine = DingRtcEngine.create(getApplicationContext(), GSLB_SERVER);
            //订阅所有远端音频流
            mRtcEngine.subscribeAllRemoteAudioStreams(true);
            //不订阅远端视频流
            mRtcEngine.subscribeAllRemoteVideoStreams(false);
            //默认订阅大流
            mRtcEngine.setRemoteDefaultVideoStreamType(DingRtcEngine.DingRtcVideoStreamType.DingRtcVideoStreamTypeFHD);
            mRtcEngine.setRtcEngineEventListener(mRtcCallback);
            //屏幕捕获配置类型。
            DingRtcEngine.DingRtcScreenShareEncoderConfiguration configuration = new DingRtcEngine.DingRtcScreenShareEncoderConfiguration();
            configuration.dimensions = new DingRtcEngine.DingRtcVideoDimensions(840, 480);
            mRtcEngine.setScreenShareEncoderConfiguration(configuration);
            //设置说话音量回调和平滑系数
            int ret = mRtcEngine.enableAudioVolumeIndication(500, 3, 1);
            LogUtils.i(TAG, "设置音量回调频率和平滑系数 ret=" + ret);
            mRtcEngine.enableSpeakerphone(false);
        }
    }

    /**
     * Leaves the engine alive; with no engine, or one not in a call, nothing happens.
     */
    public void leaveChannel() {
        if (mRtcEngine != null) {
            if (mRtcEngine.isInCall()) {
                mRtcEngine.leaveChannel();
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Unlike restDingEngine, the field is not cleared afterwards.
        if (mRtcEngine != null) {
            mRtcEngine.destroy();
        }

    }


}
