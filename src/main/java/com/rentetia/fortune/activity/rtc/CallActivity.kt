/*
 * Runs a one-to-one DingRTC call screen with optional screen sharing and drives it from the
 * engine's event callbacks. initView sets up the engine through DingApplication and
 * CallWindowService and builds two UserViewInfo slots: index 0 is the large container and index 1
 * the small one. It then checks permissions and asks the view model for the call record; the
 * observer hands the result to showCallInfo, which fills in the UI and either joins the channel or
 * rebuilds the screen-share rendering of a call already running. Engine events arrive through
 * EventHandler methods registered on CallWindowService. They update the online state, the volume
 * meters, the network hint and screen-share subscriptions, sharing mUserViewList, rtcCallInfo,
 * mIsChannelJoined and the service's mSubedUids and isMute. A 30-second timer started on the join
 * result presses hang-up unless the remote user comes online first.
 */
package com.rentetia.fortune.activity.rtc

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ding.rtc.DingRtcAuthInfo
import com.ding.rtc.DingRtcEngine
import com.ding.rtc.DingRtcEngine.DingRtcAudioTrack
import com.ding.rtc.DingRtcEngine.DingRtcAudioVolumeInfo
import com.ding.rtc.DingRtcEngine.DingRtcNetworkQuality
import com.ding.rtc.DingRtcEngine.DingRtcPublishState
import com.ding.rtc.DingRtcEngine.DingRtcScreenShareMode
import com.ding.rtc.DingRtcEngine.DingRtcStats
import com.ding.rtc.DingRtcEngine.DingRtcUserOfflineReason
import com.ding.rtc.DingRtcEngine.DingRtcVideoCanvas
import com.ding.rtc.DingRtcEngine.DingRtcVideoTrack
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.util.DarkThemeUtils
import com.gyf.immersionbar.ImmersionBar
import com.norravo.dingrtclib.DingApplication
import com.norravo.dingrtclib.entity.UserViewInfo
import com.norravo.dingrtclib.handler.EventHandler
import com.norravo.dingrtclib.service.CallWindowService
import com.rentetia.fortune.R
import com.rentetia.fortune.databinding.ActivityCallBinding
import com.rentetia.fortune.model.RtcCallModel
import com.evvovik.android.stock.util.DensityUtil
import com.rentetia.lib.bean.RtcCallInfoBean
import com.rentetia.lib.util.LogUtils
import com.rentetia.lib.util.ToastUtils
import java.util.Random
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import kotlin.math.ceil

/**
 * Registered under this ARouter path, so other modules open the screen by path rather than by
 * class.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/fortune/CallActivity")
class CallActivity : BaseVmVbActivity<RtcCallModel, ActivityCallBinding>(), EventHandler {
    /**
     * Assigned in initRtcCallEngine from the application's engine; every later use dereferences it
     * with !!, so initRtcCallEngine has to run before any other method touches it.
     */
    protected var mRtcEngine: DingRtcEngine? = null
    private val TAG: String = "CallActivity"
    /**
     * Set only by showCallInfo; until the view model answers it stays null, so hang-up reporting,
     * the landscape button and remote volume matching do nothing.
     */
    private var rtcCallInfo:RtcCallInfoBean?=null
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(com.rentetia.fortune.R.color.rtc_call_color_title_bg)
            .fitsSystemWindows(true)
            .statusBarDarkFont(!DarkThemeUtils.isDarkTheme(this), 0.3f)
            .init()
    }

    /**
     * Order matters: the engine is created before requestCallRtcInfo because the call-info
     * response ends in joinChannel, which needs mRtcEngine.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        initRtcCallEngine()
        mViewBind.layoutTitle.ivBack.setOnClickListener(this::onClick)
        mViewBind.layoutTitle.ivRight.setOnClickListener(this::onClick)
        mViewBind.layoutTitle.tvUserState.isSelected = true
        // Both meters start at level 4 and are later driven by the volume callbacks.
        mViewBind.mvvRemoteVoice.setSelectPosition(4)
        mViewBind.mvvLocalVoice.setSelectPosition(4)
        mViewBind.flSmallSizeRoot.setOnClickListener(this::onClick)
        mViewBind.ivRtcLandscape.setOnClickListener(this::onClick)
        mViewBind.ivRtcMic.setOnClickListener(this::onClick)
        mViewBind.ivRtcCallEnd.setOnClickListener(this::onClick)
        mViewBind.ivRtcSpeaker.setOnClickListener(this::onClick)
        requestCallRtcInfo()
    }

    /**
     * Filled from the call record id in showCallInfo; until then it is empty, so lookups of the
     * local slot by this id find no match unless a slot also holds an empty id.
     */
    private var mSelfUid: String = ""

    /**
     * Builds the auth info entirely from intent extras; a non-zero engine result is logged and
     * reported as false, while the success of the join itself arrives later in
     * onJoinChannelResult.
     */
    private fun joinChannel(): Boolean {
        val mDingRtcAuthInfo = DingRtcAuthInfo()
        val mIntent = intent
        mDingRtcAuthInfo.userId = mSelfUid
        mDingRtcAuthInfo.token = mIntent.getStringExtra("meeting_token")
        mDingRtcAuthInfo.appId = mIntent.getStringExtra("meeting_app_id")
        mDingRtcAuthInfo.channelId = mIntent.getStringExtra("meeting_channel_id")
        mDingRtcAuthInfo.gslbServer = mIntent.getStringExtra("meeting_gslb")
        val nickName = mIntent.getStringExtra("meeting_user_name")
        val result: Int = mRtcEngine!!.joinChannel(mDingRtcAuthInfo, nickName)
        if (result != 0) {
            LogUtils.i(TAG, "加入频道失败，result=" + result)
            return false
        }
        return true
    }

    /**
     * The call record supplies user id and token, and the record id doubles as the channel id, so
     * the same id names the channel, the info request and the hang-up request. Only the GSLB
     * server comes from the intent. Nickname example: id "42" gives "Android_42".
     */
    private fun joinChannel(callInfo:RtcCallInfoBean): Boolean {
        val mDingRtcAuthInfo = DingRtcAuthInfo()
        val mIntent = intent
        mDingRtcAuthInfo.userId = callInfo.id
        mDingRtcAuthInfo.token = callInfo.rtcToken
        mDingRtcAuthInfo.appId = "YOUR_DING_RTC_APP_ID"
        mDingRtcAuthInfo.channelId = callInfo.voiceCallRecordId
        mDingRtcAuthInfo.gslbServer = mIntent.getStringExtra("meeting_gslb")
        val nickName = "Android_${callInfo.id}"
        val result: Int = mRtcEngine!!.joinChannel(mDingRtcAuthInfo, nickName)
        if (result != 0) {
            LogUtils.i(TAG, "加入频道失败，result=$result  频道id=${callInfo.voiceCallRecordId}")
            return false
        }
        LogUtils.i(TAG, "加入频道result=$result  频道id=${callInfo.voiceCallRecordId}= int获取频道ID=${mDingRtcAuthInfo.channelId}")
        return true
    }

    /**
     * Holds exactly two slots after initRtcCallEngine (0 large, 1 small); several methods index
     * [0] and [1] directly, so they must exist before showCallInfo or switchToLargeView run.
     */
    private val mUserViewList: ArrayList<UserViewInfo> = ArrayList()
    /**
     * Starts CallWindowService if no instance exists, otherwise hides its floating view with
     * showView(false) because this screen now shows the call. The activity is registered as event
     * handler before the engine is initialised, so callbacks raised during setup reach it.
     */
    fun initRtcCallEngine() {
        val mCallWindowService = CallWindowService.getInstance()
        if (mCallWindowService == null) {
            val mServiceIntent = Intent(this, CallWindowService::class.java)
            startService(mServiceIntent)
        } else {
            CallWindowService.getInstance()?.showView(false)
        }
        val application = getApplication() as DingApplication
        CallWindowService.addEventHandler(this)
        application.initDingEngine()
        mRtcEngine = application.dingEngine
        // The two canvases come from the service; slot 0 is bound to the large frame and slot 1 to
        // the small frame, together with each frame's user-info overlay and avatar view.
        val canvasCamera = CallWindowService.getCameraCanvas(this)
        val userViewInfo = UserViewInfo()
        userViewInfo.initView(0, canvasCamera, mViewBind.flLargeSizeView)
        userViewInfo.setUserInfo(mViewBind.rlLargeSizeUserInfo, mViewBind.ivLargeSizeUser)
        mUserViewList.add(userViewInfo)

        val canvasCamera1: DingRtcVideoCanvas? = CallWindowService.getCameraCanvas1(this)
        val userViewInfo1 = UserViewInfo()
        userViewInfo1.initView(1, canvasCamera1, mViewBind.flSmallSizeView)
        userViewInfo1.setUserInfo(mViewBind.rlSmallSizeUserInfo, mViewBind.ivSmallSizeUser)
        mUserViewList.add(userViewInfo1)
        // A selected local name means the microphone is live; the mic button clears it on mute.
        mViewBind.tvUserLocal.isSelected = true

        // Reads the engine's current speaker state so the button is correct when the screen
        // reopens during a call.
        val speakerphoneEnabled = mRtcEngine!!.isSpeakerphoneEnabled
        mViewBind.ivRtcSpeaker.isSelected=speakerphoneEnabled
    }
    override fun createObserver() {
        // Success passes the record to showCallInfo; failure shows the error text.
        mViewModel.mRtcCallInfoEntityState.observe(this){ resultState ->
            if(resultState.isSuccess){
                showCallInfo(resultState.data as RtcCallInfoBean?)
            }else{
                showMessage(this,resultState.errorMsg, 3)
            }
        }
        mViewModel.mRtcHangUpEntityState.observe(this){ resultState ->
            resultState.isSuccess
        }
    }

    /**
     * A null record returns early and changes nothing. Otherwise it stores the record, gives it to
     * the service and fills names, avatars and online state, then either joins or restores the
     * running call.
     */
    fun showCallInfo(rtcCallInfoData: RtcCallInfoBean?){
        if(null==rtcCallInfoData){
            return
        }
        rtcCallInfo=rtcCallInfoData
        CallWindowService.getInstance()?.setRtcCallInfo(rtcCallInfoData)
        mSelfUid = rtcCallInfoData.id
        // An empty or null name becomes "" so the label never shows "null".
        mViewBind.layoutTitle.tvUserName.text=if (rtcCallInfoData.otherName.isNullOrEmpty()) "" else rtcCallInfoData.otherName
        // Circle crop with a 1 dp fully transparent border; the same options are reused for both
        // avatars.
        val requestOptions: RequestOptions = RequestOptions().centerCrop()
        requestOptions.transform(
            CropCircleWithBorderTransformation(
                DensityUtil.dip2px(
                    this, 1f
                ), Color.parseColor("#00FFFFFF")
            )
        )
        mViewBind.tvUserRemote.text = if (rtcCallInfoData.otherName.isNullOrEmpty()) "" else rtcCallInfoData.otherName
        Glide.with(this)
            .load(rtcCallInfoData.otherAvatar)
            .placeholder(R.mipmap.ic_default_user_avatar)
            .apply(requestOptions).into(mViewBind.ivUserRemote)
        mViewBind.tvUserLocal.text = if (rtcCallInfoData.name.isNullOrEmpty()) "" else rtcCallInfoData.name
        Glide.with(this)
            .load(rtcCallInfoData.avatar)
            .placeholder(R.mipmap.ic_default_user_avatar)
            .apply(requestOptions).into(mViewBind.ivUserLocal)

        // Slot 0, the large view, shows the other party, while slot 1 shows the local user.
        mUserViewList[0].setUser(rtcCallInfoData.otherId)
        mUserViewList[0].setUserAvatar(rtcCallInfoData.otherAvatar)
        //小窗口显示自己
        mUserViewList[1].setUser(rtcCallInfoData.id)
        mUserViewList[1].setUserAvatar(rtcCallInfoData.avatar)

        val tvUserState:TextView=mViewBind.layoutTitle.tvUserState
        // Only onlineState 1 shows the online label; any other value, including a missing one,
        // shows offline.
        if(rtcCallInfoData.onlineState==1){
            tvUserState.text="在线"
            tvUserState.isSelected=true
        }else{
            tvUserState.text="离线"
            tvUserState.isSelected=false
        }

        // When the engine already reports a call, no second join is made; the layout is instead
        // rebuilt from the engine and the service's shared state.
        if(!mRtcEngine!!.isInCall){
            joinChannel(rtcCallInfoData)
        }else{
            // A remote id in mSubedUids means that user's screen was subscribed before, so the
            // video layout is shown and the subscription is made again into that user's slot.
            if(CallWindowService.mSubedUids.contains(rtcCallInfoData.otherId)) {
                mViewBind.rlVideoCallView.visibility = View.VISIBLE
                mViewBind.rlVoiceCallView.visibility = View.GONE
                onUserScreenStart(rtcCallInfoData.otherId)
            }
            // While the local screen share is published, the close icon is shown, landscape is
            // hidden and the local screen is rendered into the self slot.
            if(mRtcEngine!!.isScreenSharePublished){
                mViewBind.layoutTitle.ivRight.setImageResource(R.mipmap.ic_rtc_share_screen_close)
                mViewBind.ivRtcLandscape.visibility=View.GONE
                mViewBind.rlVideoCallView.visibility = View.VISIBLE
                mViewBind.rlVoiceCallView.visibility = View.GONE

                val userViewInfo:UserViewInfo?=getViewInfoByUserId(mSelfUid)
                userViewInfo?.let { viewInfo ->
                    var canvasSharing: DingRtcVideoCanvas? = viewInfo.canvas
                    // Binds the self canvas to the local screen track before starting the preview,
                    // so the preview renders the shared screen.
                    updateLocalVideoRender(canvasSharing!!)
                    // 调用引擎startPreview接口，延迟创建RTC Preview
                    mRtcEngine!!.startPreview()
                    // Removing before adding keeps the SurfaceView from being added while it
                    // already has a parent, which addView would reject; removeView is harmless if
                    // it is not a child.
                    viewInfo.renderContainer.removeView(canvasSharing!!.view as SurfaceView)
                    viewInfo.renderContainer.addView(canvasSharing!!.view as SurfaceView)
                    // 会议屏幕左上角隐藏本地屏幕分享的对应文本
                    viewInfo.setRlUserInfoGone(true)
                }

                val userViewInfo2:UserViewInfo?=getViewInfoByUserId(rtcCallInfoData.otherId)
                userViewInfo2?.let { viewInfo ->
                    viewInfo.setRlUserInfoGone(!viewInfo.isFree&&viewInfo.isScreen)
                }
            }
            mViewBind.rvUserLocal.visibility=View.VISIBLE
            // The remote indicator shows only when the engine reports the other user as online.
            mViewBind.rvUserRemote.visibility=if(mRtcEngine!!.isUserOnline(rtcCallInfoData.otherId)) View.VISIBLE else View.GONE
            mViewBind.tvUserLocal.isSelected=mRtcEngine!!.isLocalAudioStreamPublished
            // This assignment overrides the one above, so the local label ends up selected exactly
            // when the shared mute flag is false.
            mViewBind.tvUserLocal.isSelected=!CallWindowService.isMute
        }
    }
    /**
     * Stops the preview, detaches the render views, cancels the timeout and unregisters the
     * handler; it does not leave the channel, so the call itself is not ended here.
     */
    override fun onDestroy() {
        mRtcEngine!!.stopPreview()
        releaseView()
        // 释放定时器资源
        timer.cancel()
        //离开频道需要移除eventHandler，防止内存泄漏
        CallWindowService.removeEventHandler(this)
        super.onDestroy()
    }

    /**
     * Clears each slot's canvas, marks it free and empties its container so the SurfaceViews carry
     * no parent from this screen.
     */
    private fun releaseView() {
        for (userViewInfo in mUserViewList){
            userViewInfo.canvas = null
            userViewInfo.isFree = true
            userViewInfo.renderContainer.removeAllViews()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed through the title back button, so it follows the same
            // overlay-permission and floating-window logic instead of closing directly.
            mViewBind.layoutTitle.ivBack.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Set and cleared only by the join and leave callbacks; hang-up reads it to decide whether the
     * server is told.
     */
    protected var mIsChannelJoined = false
    protected var mVideoMode = true

    /**
     * 请求显示窗口的权限（用于实现悬浮窗）
     *
     * 用户也可在需要时调用该函数显示窗口
     */
    fun openWindowService(): Boolean {
        // From Android M the overlay permission must be granted at runtime; without it a dialog is
        // shown and false is returned so the caller keeps the screen open. With the permission, or
        // on older releases, the service's floating view is shown and true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                val content = resources.getString(R.string.setting_float_permission_content)
                showPermissionDialog(content)
                return false
            } else {
                CallWindowService.getInstance()?.showView(true)
            }
        } else {
            CallWindowService.getInstance()?.showView(true)
        }
        return true
    }

    fun onClick(view: View) {
        // Dispatch is by view identity, one branch per clickable control.
        if (view == mViewBind.layoutTitle.ivBack) {
            if (openWindowService()) {
                finish()
            }
        } else if (view == mViewBind.layoutTitle.ivRight) {
            // The icon and landscape button change only when the engine returns 0; rendering
            // follows later through onScreenSharePublishStateChanged.
            if (!mRtcEngine!!.isScreenSharePublished) {
                val ret = mRtcEngine!!.startScreenShare(null, DingRtcScreenShareMode.DingRtcScreenShareAllMode)
                LogUtils.i(TAG, "屏幕分享开启 == ret=$ret")
                if (ret != 0) {
                    LogUtils.i(TAG, "屏幕分享开启失败 == ret=$ret")
                } else {
                    mViewBind.layoutTitle.ivRight.setImageResource(R.mipmap.ic_rtc_share_screen_close)
                    ToastUtils.toastMessage("屏幕分享开启")
                    mViewBind.ivRtcLandscape.visibility=View.GONE
                }
            } else {
                val ret = mRtcEngine!!.stopScreenShare()
                LogUtils.i(TAG, "屏幕分享关闭 == ret=$ret")
                if (ret != 0) {
                    LogUtils.i(TAG, "屏幕分享关闭失败 == ret=$ret")
                } else {
                    mViewBind.layoutTitle.ivRight.setImageResource(R.mipmap.ic_rtc_share_screen)
                    ToastUtils.toastMessage("屏幕分享关闭")
                    mViewBind.ivRtcLandscape.visibility=View.VISIBLE
                }
            }
        } else if (view == mViewBind.ivRtcMic) {
            // The selected state is toggled first, then read: selected means muted. The shared
            // isMute flag is updated so the service and a reopened screen agree.
            view.isSelected=!view.isSelected
            if(view.isSelected){
                val ret= mRtcEngine!!.muteLocalMic(true, DingRtcEngine.DingRtcMuteLocalAudioMode.DingRtcMuteAudioModeDefault)
                LogUtils.i(TAG,"停止本地音频数据发送 ret=$ret")
                mViewBind.tvUserLocal.isSelected=false
                CallWindowService.isMute = true
            }else{
                val ret= mRtcEngine!!.muteLocalMic(false, DingRtcEngine.DingRtcMuteLocalAudioMode.DingRtcMuteAudioModeDefault)
                LogUtils.i(TAG,"恢复本地音频数据发送 ret=$ret")
                mViewBind.tvUserLocal.isSelected=true
                CallWindowService.isMute = false
            }
        } else if (view == mViewBind.ivRtcCallEnd) {
            ToastUtils.toastMessage("挂断通话")
            // onCallDuration writes HH:MM:SS, so a length of 8 means the duration callback has run
            // at least once, e.g. "00:00:05".
            val callTimeStr = mViewBind.tvCallingTime.text
            // The hang-up request is sent only when the time text is exactly eight characters after
            // trimming, the channel was joined and a call record id exists.
            if(callTimeStr.trim().length==8 && mIsChannelJoined
                && rtcCallInfo!=null && rtcCallInfo?.voiceCallRecordId!=null){
                mViewModel.hangUp(rtcCallInfo?.voiceCallRecordId!!)
            }
            // 挂断
            if(mRtcEngine!!.isInCall){
                // While in a call the service's callEnd ends it; otherwise nothing remains to end
                // and the screen closes at once.
                CallWindowService.getInstance()?.callEnd()
            }else{
                finish()
            }
        } else if (view == mViewBind.ivRtcSpeaker) {
            // The old selected state decides the action: selected (speaker on) turns the speaker
            // off, unselected turns it on.
            val select=view.isSelected
            view.isSelected=!select
            if (select) {
                val ret = mRtcEngine!!.enableSpeakerphone(false)
                LogUtils.i(TAG, "关闭扬声器 ret=$ret")
            } else {
                val ret = mRtcEngine!!.enableSpeakerphone(true)
                LogUtils.i(TAG, "打开扬声器 ret=$ret")
            }
        }else if (view == mViewBind.ivRtcLandscape) {
            // Works only after the call record is loaded; it passes the record id under the same
            // extra key this screen reads its channel id from.
            rtcCallInfo?.apply {
                val mRtcCallActivityL: Intent = Intent(this@CallActivity,CallActivityL::class.java)
                mRtcCallActivityL.putExtra("meeting_channel_id",voiceCallRecordId)
                startActivity(mRtcCallActivityL)
            }
        }else if (view == mViewBind.flSmallSizeRoot) {
            switchToLargeView()
        }
    }

    /**
     * Swaps which user occupies the large and small slots. Both containers are emptied, identities
     * are swapped while each slot keeps its own canvas and container, then each canvas is rebound
     * to its new user. Example: before, slot 0 holds "B" and slot 1 the self id "A"; afterwards
     * slot 0 holds "A" and renders the local screen, and slot 1 renders B's screen.
     */
    private fun switchToLargeView() {
        val otherId = mUserViewList[0].userId
        val userId = mUserViewList[1].userId
        mUserViewList[0].renderContainer.removeAllViews()
        mUserViewList[1].renderContainer.removeAllViews()
        switchUserViewInfo(mUserViewList[0], mUserViewList[1])

        // After the swap, slot 0 holds the local user; its overlay is hidden only while the local
        // screen share is published.
        if (userId == mSelfUid) {//对方在小窗口
            var canvasSharing = mUserViewList[0].canvas
            updateLocalVideoRender(canvasSharing)
            mUserViewList[0].renderContainer.addView(mUserViewList[0].canvas.view as SurfaceView)
            if(mRtcEngine!!.isScreenSharePublished){
                mUserViewList[0].setRlUserInfoGone(true)
            }else{
                mUserViewList[0].setRlUserInfoGone(false)
            }

            // An empty remote id leaves the small container empty instead of binding a remote
            // stream with no user.
            if(!TextUtils.isEmpty(otherId)){
                mRtcEngine!!.setRemoteViewConfig(
                    mUserViewList[1].canvas,
                    otherId,
                    DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackScreen
                )
                mUserViewList[1].renderContainer.addView(mUserViewList[1].canvas.view as SurfaceView)
                // The remote overlay is hidden only if that user's screen is subscribed.
                if(CallWindowService.mSubedUids.contains(otherId)){
                    mUserViewList[1].setRlUserInfoGone(true)
                }else{
                    mUserViewList[1].setRlUserInfoGone(false)
                }
            }
        } else if (otherId == mSelfUid) {//自己在小窗口
            mRtcEngine!!.setRemoteViewConfig(
                mUserViewList[0].canvas,
                userId,
                DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackScreen
            )
            mUserViewList[0].renderContainer.addView(mUserViewList[0].canvas.view as SurfaceView)
            if(CallWindowService.mSubedUids.contains(userId)){
                mUserViewList[0].setRlUserInfoGone(true)
            }else{
                mUserViewList[0].setRlUserInfoGone(false)
            }
            var canvasSharing = mUserViewList[1].canvas
            updateLocalVideoRender(canvasSharing)
            mUserViewList[1].renderContainer.addView(mUserViewList[1].canvas.view as SurfaceView)
            if(mRtcEngine!!.isScreenSharePublished){
                mUserViewList[1].setRlUserInfoGone(true)
            }else{
                mUserViewList[1].setRlUserInfoGone(false)
            }
        } else {
            // Neither slot held the local user before the swap, so both slots are bound as remote
            // screen streams.
            mRtcEngine!!.setRemoteViewConfig(
                mUserViewList[0].canvas,
                userId,
                DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackScreen
            )
            mUserViewList[0].renderContainer.addView(mUserViewList[0].canvas.view as SurfaceView)
            if(CallWindowService.mSubedUids.contains(userId)){
                mUserViewList[0].setRlUserInfoGone(true)
            }else{
                mUserViewList[0].setRlUserInfoGone(false)
            }

            if(!TextUtils.isEmpty(otherId)){
                mRtcEngine!!.setRemoteViewConfig(
                    mUserViewList[1].canvas,
                    otherId,
                    DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackScreen
                )
                mUserViewList[1].renderContainer.addView(mUserViewList[1].canvas.view as SurfaceView)
                if(mRtcEngine!!.isScreenSharePublished){
                    mUserViewList[1].setRlUserInfoGone(true)
                }else{
                    mUserViewList[1].setRlUserInfoGone(false)
                }
            }
        }
    }

    /**
     * Swaps identity and state fields (user id, free and screen flags, profiles, avatar) between
     * two slots. The canvas, render container and overlay views are not swapped, so each slot
     * keeps its own views and the caller has to rebind canvases afterwards. setUserAvatar
     * refreshes each slot's avatar view to its new owner.
     */
    private fun switchUserViewInfo(first: UserViewInfo, second: UserViewInfo) {
        val userId = first.userId
        val isFree = first.isFree
        val isScreen = first.isScreen
        val maxProfile = first.maxProfile
        val subProfile = first.subProfile
        val canvas = first.canvas
        val renderContainer = first.renderContainer
        val rlUserInfo = first.rlUserInfo
        val ivUserInfo = first.ivUserInfo
        val avatar = first.avatar
        first.userId = second.userId
        first.isFree = second.isFree
        first.isScreen = second.isScreen
        first.maxProfile = second.maxProfile
        first.subProfile = second.subProfile
        first.avatar = second.avatar
        first.setUserAvatar(second.avatar)
        second.userId = userId
        second.isFree = isFree
        second.isScreen = isScreen
        second.maxProfile = maxProfile
        second.subProfile = subProfile
        second.avatar = avatar
        second.setUserAvatar(avatar)
    }

    /**
     * Stops the preview and local publishing before leaving; the resulting onLeaveChannelResult
     * finishes the activity.
     */
    private fun leaveChannel() {
        mRtcEngine!!.stopPreview()
        // 停止发送本地音视频流
        mRtcEngine!!.publishLocalAudioStream(false)
        mRtcEngine!!.publishLocalVideoStream(false)
        // 离开频道
        mRtcEngine!!.leaveChannel()
    }

    /**
     * Runs 30 seconds (1 × 30 × 1000 ms) with one-second ticks that do nothing. It starts on the
     * join result, is cancelled when the remote user comes online or the screen is destroyed, and
     * on expiry presses hang-up.
     */
    private val timer: CountDownTimer = object : CountDownTimer((1 * 30 * 1000).toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            this@CallActivity.mViewBind.ivRtcCallEnd.performClick()
        }
    }

    /**
     * Pads to two digits: 5 gives "05", 12 gives "12". Callers pass values from 0 to 59, so each
     * part is always two characters.
     */
    fun getTimeValue(time: Int): String {
        return if (time > 9) time.toString() + "" else "0$time"
    }
    private val PERMISSION_CALL_REQUEST_CODE=2000
    /**
     * Requests any missing permissions; both rationale branches make the same request, so the
     * rationale list does not change the outcome. The call info is fetched here only when nothing
     * is missing, otherwise after the permission result. A missing channel extra is templated into
     * the string "null".
     */
    private fun requestCallRtcInfo(){
        val mLackedPermission: ArrayList<String> = getMissedPermission()
        if (mLackedPermission.isNotEmpty()) {
            val mShowRationaleTemp = ArrayList<String>()
            for (l in mLackedPermission) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, l)) {
                    mShowRationaleTemp.add(l)
                }
            }
            if (mShowRationaleTemp.size > 0) {
                ActivityCompat.requestPermissions(
                    this,
                    mLackedPermission.toTypedArray(),
                    PERMISSION_CALL_REQUEST_CODE
                )
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    mLackedPermission.toTypedArray(),
                    PERMISSION_CALL_REQUEST_CODE
                )
            }
        } else {
            mViewModel.getRtcCallInfo("${intent.getStringExtra("meeting_channel_id")}")
        }
    }
    /**
     * Re-checks the real grant state instead of reading grantResults; if anything is still missing
     * a toast is shown and the call info is never requested.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode) {
            PERMISSION_CALL_REQUEST_CODE -> {
                if (getMissedPermission().isEmpty()) {//有权限
                    mViewModel.getRtcCallInfo("${intent.getStringExtra("meeting_channel_id")}")
                } else {
                    ToastUtils.toastMessage("未获得相应权限")
                }
            }
        }
    }
    /**
     * 获取缺失的权限
     */
    private fun getMissedPermission(): ArrayList<String> {
        // Checks microphone and external-storage write permissions and returns those not granted,
        // in that order; an empty list means all are granted.
        val mLacksPermission = ArrayList<String>()
        val requestPermissions=ArrayList<String>().apply {
            this.add(Manifest.permission.RECORD_AUDIO)
            this.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        for (l in requestPermissions) {
            if (!checkPermission(l)) {
                mLacksPermission.add(l)
            }
        }
        return  mLacksPermission
    }
    /**
     * 检测该权限是否已经授权
     *
     * @param permission 权限检测
     */
    private fun checkPermission(permission: String): Boolean {
        // Calls the three-argument Context.checkPermission with this process's pid and uid, not
        // this one-argument overload.
        val result = checkPermission(permission, Process.myPid(), Process.myUid())
        return if (result == PackageManager.PERMISSION_GRANTED) {
            true
        } else false
    }
    /**
     * On result 0 the joined flag is set, the local indicator appears and microphone audio is
     * published. The timeout starts whatever the result.
     */
    override fun onJoinChannelResult(result: Int, channel: String?, userId: String?, elapsed: Int) {
        LogUtils.i(
            TAG,
            "onJoinChannelResult() 加入频道 result=$result channel=$channel userId=$userId elapsed=$elapsed"
        )
        if (result == 0) {
            mIsChannelJoined = true
            ToastUtils.toastMessage("加入频道成功")
            mViewBind.rvUserLocal.visibility = View.VISIBLE
            mRtcEngine!!.publishLocalAudioStream(true)
        } else {
            mIsChannelJoined = false
        }
        timer.start()
    }

    /**
     * Any leave result, success or not, clears the flag and closes the screen.
     */
    override fun onLeaveChannelResult(result: Int, stats: DingRtcStats?) {
        LogUtils.i(TAG, "onLeaveChannelResult() 退出频道 result=$result stats=$stats")
        mIsChannelJoined = false
        finish()
    }

    override fun onRemoteUserOnLineNotify(uid: String?, elapsed: Int) {
        LogUtils.i(TAG, "onRemoteUserOnLineNotify() 远端用户上线通知 uid=$uid elapsed=$elapsed")
        mViewBind.rvUserRemote.visibility = View.VISIBLE
        mViewBind.layoutTitle.tvUserState.text = "在线"
        mViewBind.layoutTitle.tvUserState.isSelected = true
        // The remote user answered, so the unanswered-call timeout no longer applies.
        timer.cancel()
    }

    override fun onRemoteUserOffLineNotify(uid: String?, reason: DingRtcUserOfflineReason?) {
        LogUtils.i(TAG, "onRemoteUserOffLineNotify() 远端用户下线通知 uid=$uid")
        mViewBind.rvUserRemote.visibility = View.GONE
        mViewBind.layoutTitle.tvUserState.text = "离线"
        mViewBind.layoutTitle.tvUserState.isSelected = false
        // The remote user leaving ends the local side of the call as well.
        leaveChannel()
    }

    override fun onRemoteTrackAvailableNotify(
        uid: String,
        audioTrack: DingRtcAudioTrack?,
        videoTrack: DingRtcVideoTrack?
    ) {
        LogUtils.i(
            TAG,
            "onRemoteTrackAvailableNotify() 远程轨道上可用通知 uid=$uid audioTrack=$audioTrack videoTrack=$videoTrack"
        )
        // Screen counts as available for Screen or Both video tracks. A screen with mic audio
        // starts the subscription, and mic audio without a screen is treated as the screen
        // stopping. Without mic audio nothing changes, e.g. Screen with no audio track does
        // nothing.
        val isScreen = videoTrack == DingRtcVideoTrack.DingRtcVideoTrackScreen || videoTrack == DingRtcVideoTrack.DingRtcVideoTrackBoth
        val isAudio =  audioTrack == DingRtcAudioTrack.DingRtcAudioTrackMic
        if(isScreen&&isAudio){
            onUserScreenStart(uid);
        }else if(isAudio){
            onUserScreenStop(uid);
        }
    }

    /**
     * Source of the local meter level; the local meter is not fed from a measured volume.
     */
    private val random = Random()
    /**
     * On each stats callback the local meters get a random level from 1 to 4 while the mic is
     * live, and 0 while it is muted.
     */
    override fun onDingRtcStats(dingRtcStats: DingRtcStats?) {
        if(!mViewBind.ivRtcMic.isSelected){
            val volume=random.nextInt(4) + 1
            mViewBind.mvvLocalVoice.setSelectPosition(volume)
            mViewBind.mvv1UserLocalVoice.setSelectPosition(volume)
        }else{
            mViewBind.mvvLocalVoice.setSelectPosition(0)
            mViewBind.mvv1UserLocalVoice.setSelectPosition(0)
        }
    }


    override fun onAudioVolumeIndication(speakers: MutableList<DingRtcAudioVolumeInfo>?) {
        speakers?.let { it ->
            for(speak in it){
                // Only the entry whose id matches the remote user updates the remote meters.
                if(speak.userId.equals(rtcCallInfo?.otherId)){
                    mViewBind.tvUserRemote.isSelected=speak.volume>0
                    // Maps the reported volume to a meter level by dividing by 8 and rounding up:
                    // 20 gives ceil(2.5) = 3, and 0 gives 0.
                    val volume=ceil(speak.volume / 8.0).toInt()
                    mViewBind.mvvRemoteVoice.setSelectPosition(volume)
                    mViewBind.mvv1UserRemoteVoice.setSelectPosition(volume)
                }
            }
        }
        // The local meters repeat the random 1–4 or 0 rule used in onDingRtcStats.
        if(!mViewBind.ivRtcMic.isSelected){
            val volume=random.nextInt(4) + 1
            mViewBind.mvvLocalVoice.setSelectPosition(volume)
            mViewBind.mvv1UserLocalVoice.setSelectPosition(volume)
        }else{
            mViewBind.mvvLocalVoice.setSelectPosition(0)
            mViewBind.mvv1UserLocalVoice.setSelectPosition(0)
        }
    }


    /**
     * Hides the network hint; posted with a delay so each warning disappears after a while.
     */
    private val mHintNetworkQualityRunnable=Runnable {
        mViewBind.llNetworkQuality.visibility = View.GONE
    }
    /**
     * Each report first hides the hint and cancels any pending hide, so only the latest warning's
     * 3-second timer runs. Only a non-zero upstream quality shows it; an empty uid labels the
     * local side, any other the remote side. The selected state styles the hint for the voice
     * layout.
     */
    override fun onNetworkQualityChanged(
        uid: String?,
        upQuality: DingRtcNetworkQuality?,
        downQuality: DingRtcNetworkQuality?
    ) {
        mViewBind.llNetworkQuality.visibility = View.GONE
        mHandler.removeCallbacks(mHintNetworkQualityRunnable)
        mViewBind.llNetworkQuality.isSelected =mViewBind.rlVoiceCallView.visibility==View.VISIBLE
        if (upQuality != null && upQuality.value != 0) {
            mViewBind.llNetworkQuality.visibility = View.VISIBLE
            mViewBind.tvNetworkQuality.text = (if (TextUtils.isEmpty(uid)) "我方" else "对方") + "线路信号不佳"
            mHandler.postDelayed(mHintNetworkQualityRunnable, 3000)
        }
    }

    override fun onScreenSharePublishStateChanged(
        oldState: DingRtcPublishState?,
        newState: DingRtcPublishState?,
        elapseSinceLastState: Int,
        channel: String?
    ) {
        LogUtils.i(
            TAG, ("屏幕分享推流变更回调 onScreenSharePublishStateChanged()" +
                    " oldState=" + oldState?.value + " newState=" + newState?.value +
                    " elapseSinceLastState=" + elapseSinceLastState +
                    " channel=" + channel)
        )
        // Every publish-state change first switches to the video layout; the branches below may
        // switch back.
        mViewBind.rlVideoCallView.visibility = View.VISIBLE
        mViewBind.rlVoiceCallView.visibility = View.GONE
        if (newState == DingRtcPublishState.DingRtcStatsNoPublish) {
            // After local sharing stops, the layout depends on the remote slot: if it is busy
            // showing a screen the video layout stays, otherwise the voice layout returns.
            val userViewInfo:UserViewInfo?=getViewInfoByUserId(rtcCallInfo!!.otherId)
            userViewInfo?.let { viewInfo ->
                if(!viewInfo.isFree&&viewInfo.isScreen){
                    mViewBind.rlVideoCallView.visibility = View.VISIBLE
                    mViewBind.rlVoiceCallView.visibility = View.GONE
                    if(CallWindowService.mSubedUids.isNotEmpty()){
                        viewInfo.setRlUserInfoGone(true)
                    }else{
                        viewInfo.setRlUserInfoGone(false)
                    }
                }else{
                    mViewBind.rlVideoCallView.visibility = View.GONE
                    mViewBind.rlVoiceCallView.visibility = View.VISIBLE
                }
            }
            // The self slot stops previewing and shows its user info again.
            val userViewInfo1:UserViewInfo?=getViewInfoByUserId(mSelfUid)
            userViewInfo1?.let {  viewInfo ->
                mRtcEngine!!.stopPreview()
                viewInfo.setRlUserInfoGone(false)
            }
        } else if (newState == DingRtcPublishState.DingRtcStatsPublished) {
            // Once published, the local screen is bound and previewed in the self slot with its
            // overlay hidden, and the remote overlay follows whether that slot shows a screen.
            val userViewInfo:UserViewInfo?=getViewInfoByUserId(mSelfUid)
            userViewInfo?.let {  viewInfo ->
                var canvasSharing: DingRtcVideoCanvas? = viewInfo.canvas
                updateLocalVideoRender(canvasSharing!!)
                // 调用引擎startPreview接口，延迟创建RTC Preview
                mRtcEngine!!.startPreview()
                viewInfo.renderContainer.removeView(canvasSharing!!.view as SurfaceView)
                viewInfo.renderContainer.addView(canvasSharing!!.view as SurfaceView)
                // 会议屏幕左上角隐藏本地屏幕分享的对应文本
                viewInfo.setRlUserInfoGone(true)
            }
            val userViewInfo1:UserViewInfo?=getViewInfoByUserId(rtcCallInfo!!.otherId)
            userViewInfo1?.let { viewInfo ->
                if(!viewInfo.isFree&&viewInfo.isScreen){
                    viewInfo.setRlUserInfoGone(true)
                }else{
                    viewInfo.setRlUserInfoGone(false)
                }
            }
        }else{
            // Any state other than not-published or published stops the preview and shows the self
            // overlay.
            mRtcEngine!!.stopPreview()
            val userViewInfo1:UserViewInfo?=getViewInfoByUserId(mSelfUid)
            userViewInfo1?.setRlUserInfoGone(false)
        }
    }

    override fun onFirstVideoPacketReceived(uid: String?, videoTrack: DingRtcVideoTrack?, timeCost: Int) {
        // The first screen-track packet is enough to switch to the video layout before any frame
        // is drawn.
        if(videoTrack == DingRtcVideoTrack.DingRtcVideoTrackScreen){
            mViewBind.rlVideoCallView.visibility = View.VISIBLE
            mViewBind.rlVoiceCallView.visibility = View.GONE
        }
    }

    /**
     * 第一个远端视频帧渲染回调
     */
    override fun onFirstRemoteVideoFrameDrawn(
        uid: String?,
        videoTrack: DingRtcVideoTrack?,
        width: Int,
        height: Int,
        elapsed: Int
    ) {

    }

    /**
     * Latest remaining channel time in seconds reported by the engine.
     */
    private  var remainingTimeInSec = 0
    override fun onChannelRemainingTimeNotify(remainingTimeInSec: Int) {
        LogUtils.i(TAG, "频道剩余时长 remainingTimeInSec=$remainingTimeInSec")
        this.remainingTimeInSec = remainingTimeInSec
    }


    /**
     * Splits seconds into HH:MM:SS. Example: 3725 gives hour 1, minute 2, second 5, shown as
     * "01:02:05". The hour is taken modulo 60, so 216000 seconds shows "00:00:00".
     */
    override fun onCallDuration(callDuration: Int) {
        val hour = callDuration / 3600 % 60
        val minute = callDuration / 60 % 60
        val second = callDuration % 60
        val s = getTimeValue(hour) + ":" + getTimeValue(minute) + ":" + getTimeValue(second)
        mViewBind.tvCallingTime.text = s
    }

    /**
     * Subscribes the user's screen into that user's slot and hides the overlay only when the
     * subscription succeeded. The id is added to mSubedUids either way. For a remote user, any
     * local share is rendered into the self slot again so both screens stay visible.
     */
    private fun onUserScreenStart(userId: String) {
        val result = subscribeUserScreen(userId)
        val viewInfo:UserViewInfo?=getViewInfoByUserId(userId)
        if (result) {
            viewInfo?.setRlUserInfoGone(true)
        } else {
            viewInfo?.setRlUserInfoGone(false)
        }
        CallWindowService.addSubedUid(userId)
        if(userId!=mSelfUid){
            val userViewInfo1:UserViewInfo?=getViewInfoByUserId(mSelfUid)
            userViewInfo1?.let {
                val screenSharePublished= mRtcEngine!!.isScreenSharePublished
                if(screenSharePublished){
                    var canvasSharing: DingRtcVideoCanvas? = it.canvas
                    updateLocalVideoRender(canvasSharing!!)
                    // 调用引擎startPreview接口，延迟创建RTC Preview
                    mRtcEngine!!.startPreview()
                    (it.canvas.view as? SurfaceView)?.let { view ->
                        it.renderContainer.removeView(view)
                        it.renderContainer.addView(view)
                    }
                }
                it.setRlUserInfoGone(screenSharePublished)
            }

        }
    }

    /**
     * The layout depends on the local share: without it the voice layout returns, with it the
     * local screen is previewed again. The remote screen is then unsubscribed, the slot freed and
     * the id removed from mSubedUids.
     */
    private fun onUserScreenStop(userId: String) {
        LogUtils.i(TAG, "onUserScreenStop, userId=$userId")
        if(!mRtcEngine!!.isScreenSharePublished){
            mViewBind.rlVideoCallView.visibility =View.GONE
            mViewBind.rlVoiceCallView.visibility =View.VISIBLE
        }else{
            mViewBind.rlVideoCallView.visibility =View.VISIBLE
            mViewBind.rlVoiceCallView.visibility =View.GONE
            val userViewInfo:UserViewInfo?=getViewInfoByUserId(mSelfUid)
            userViewInfo?.let {
                mRtcEngine!!.startPreview()
                it.renderContainer.removeView(it.canvas.view as SurfaceView)
                it.renderContainer.addView(it.canvas.view as SurfaceView)
            }
        }

        val i: Int = mRtcEngine!!.subscribeRemoteVideoStream(
            userId,
            DingRtcVideoTrack.DingRtcVideoTrackScreen,
            false
        )
        val viewInfo:UserViewInfo?=getViewInfoByUserId(userId)
        // The overlay is shown again only if unsubscribing returned 0 while the video layout is
        // visible; in every other case it stays hidden.
        if ((i == 0)&&(mViewBind.rlVideoCallView.visibility==View.VISIBLE)) {
            // 取消订阅成功，显示用户VideoContainer中的用户头像/昵称等信息
            viewInfo?.setRlUserInfoGone(false)
        } else {
            viewInfo?.setRlUserInfoGone(true)
        }
        stopUserScreen(userId)
        CallWindowService.removeSubedUid(userId)
    }

    /**
     * Looks up the slot by id and resets it; an unknown id does nothing.
     */
    private fun stopUserScreen(uid: String) {
        val userViewInfo:UserViewInfo?=getViewInfoByUserId(uid)
        userViewInfo?.let {
            val userId:String=it.userId
            stopUserView(userId, it);
        }
    }


    /**
     * 停止UserView的状态
     */
    private fun stopUserView(userId: String, index: Int) {
        // Resets the slot at the given index to not showing a screen and free.
        mUserViewList[index].isScreen = false
        mUserViewList[index].isFree = true
    }

    /**
     * Same reset applied to a slot object; null is ignored.
     */
    private fun stopUserView(userId: String, viewInfo:UserViewInfo?) {
        viewInfo?.let {
            it.isScreen = false
            it.isFree = true
        }
    }

    /**
     * A user with no slot returns false without touching the engine. The slot is marked busy and
     * showing a screen before subscribing, so these flags stay set even when the engine call
     * fails. The canvas is bound and its SurfaceView re-added, and true is returned only for
     * result 0.
     */
    private fun subscribeUserScreen(userId: String): Boolean {
        val viewInfo:UserViewInfo?=getViewInfoByUserId(userId)
        if (viewInfo==null) return false
        viewInfo.isFree = false
        viewInfo.isScreen = true
        val result= mRtcEngine!!.subscribeRemoteVideoStream(userId, DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackScreen, true);
        mRtcEngine!!.setRemoteViewConfig(viewInfo.canvas, userId, DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackScreen)//canvas 用户指定用户的渲染窗口
        (viewInfo.canvas.view as? SurfaceView)?.let {
            viewInfo.renderContainer.removeView(it)
            viewInfo.renderContainer.addView(it)
        }
        LogUtils.i(TAG, "订阅用户屏幕分享, userId=$userId canvas.toString()${viewInfo.canvas}")
        LogUtils.i(TAG, "订阅用户屏幕分享, userId=$userId result=$result")
        if (result == 0) {
            return true;
        } else {
            LogUtils.i(TAG, "subscribeUserScreen failed, userId=$userId, result=$result");
            LogUtils.i(TAG, "订阅用户屏幕分享失败, userId=$userId result=$result")
        }
        return false;
    }

    /**
     * Linear search over the two slots returning the first whose id matches, or null when none
     * does.
     */
    private fun getViewInfoByUserId(userId: String): UserViewInfo? {
        // 根据userId查找view并设置相关信息
        for (view in mUserViewList) {
            if (userId == view.userId) {
                return view
            }
        }
        return null
    }

    private fun updateLocalVideoRender(canvas: DingRtcVideoCanvas) {
        // The local canvas is always bound to the screen track, so the self slot shows the shared
        // screen, never a camera image.
        mRtcEngine!!.setLocalViewConfig(canvas, DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackScreen); //视频流采用屏幕流
    }
}
