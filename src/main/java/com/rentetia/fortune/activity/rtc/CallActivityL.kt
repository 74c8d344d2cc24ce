/*
 * Runs a one-to-one call screen that shows the other party's shared screen in one large view, with
 * their name, avatar, online state, call timer, voice meters and a network hint. initView prepares
 * the engine and a single view slot, then asks the view model for call info by channel id. The
 * observer fills the UI and binds the slot to the other party's id. From then on, engine callbacks
 * routed through CallWindowService drive everything: screen tracks subscribe or unsubscribe that
 * slot, volume and stats move the meters, and a remote user going offline leaves the channel,
 * whose result finishes the activity. onDestroy frees the slot and unregisters the handler.
 */
package com.rentetia.fortune.activity.rtc

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ding.rtc.DingRtcEngine
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.ext.showMessage
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.norravo.dingrtclib.DingApplication
import com.norravo.dingrtclib.entity.UserViewInfo
import com.norravo.dingrtclib.handler.EventHandler
import com.norravo.dingrtclib.service.CallWindowService
import com.rentetia.fortune.R
import com.rentetia.fortune.databinding.ActivityCallLBinding
import com.rentetia.fortune.model.RtcCallModel
import com.evvovik.android.stock.util.DensityUtil
import com.rentetia.lib.bean.RtcCallInfoBean
import com.rentetia.lib.util.LogUtils
import com.rentetia.lib.util.ToastUtils
import java.util.Random
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import kotlin.math.ceil

/**
 * Acts as the EventHandler registered with CallWindowService, so engine callbacks arrive here
 * while the activity is alive.
 */
class CallActivityL : BaseVmVbActivity<RtcCallModel, ActivityCallLBinding>(), EventHandler{

    override fun initImmersionBar() {
        val bar = ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .statusBarDarkFont(true, 0.3f)
            .navigationBarColor(R.color.color_white)
        bar?.init()
        bar.init()
    }

    /**
     * Order matters: initRtcCallEngine must create slot 0 before getRtcCallInfo can deliver data,
     * because showCallInfo indexes mUserViewList[0].
     */
    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()

        //初始化通话引擎
        initRtcCallEngine()

        mViewBind.rlContent.setOnClickListener(::onClick)
        mViewBind.ivBack.setOnClickListener(::onClick)
        mViewBind.ivRtcCallEnd.setOnClickListener(::onClick)
        mViewBind.tvUserState.isSelected = true
        mViewBind.tvVideoStreamType.setOnClickListener(::onClick)
        // The string template always yields a non-null String; a missing extra becomes the text
        // "null".
        val chaneelId = "${intent.getStringExtra("meeting_channel_id")}"
        mViewModel.getRtcCallInfo(chaneelId)

    }

    private val TAG = "CallActivityL"

    /**
     * Assigned in initRtcCallEngine; every later !! use depends on getDingEngine having returned
     * an engine there.
     */
    protected var mRtcEngine: DingRtcEngine? = null
    private var rtcCallInfo: RtcCallInfoBean? = null

    /**
     * Registers this activity for callbacks before initializing the engine. It then builds a
     * fill-mode canvas and stores it as the only slot added in this code. The cast throws if the
     * application is not a DingApplication.
     */
    fun initRtcCallEngine(){
        val application = application
        val applicationImpl = application as DingApplication
        CallWindowService.addEventHandler(this)
        applicationImpl.initDingEngine()
        mRtcEngine = applicationImpl.getDingEngine()
        val dingRtcVideoCanvas = DingRtcEngine.DingRtcVideoCanvas()
        val surfaceView = mRtcEngine!!.createRenderSurfaceView(this)
        // If no surface can be created, a toast is shown and the canvas keeps no view, so the
        // SurfaceView step in subscribeUserScreen is skipped.
        if (surfaceView == null) {
            ToastUtils.toastMessage("创建画布失败")
        } else {
            // Media-overlay Z order draws this surface above an ordinary SurfaceView in the same
            // window.
            surfaceView.setZOrderMediaOverlay(true)
            dingRtcVideoCanvas.view = surfaceView
        }
        dingRtcVideoCanvas.renderMode = DingRtcEngine.DingRtcRenderMode.DingRtcRenderModeFill
        val info = UserViewInfo()
        // Slot 0 pairs the canvas with flLargeSizeView; subscribeUserScreen later attaches the
        // canvas's SurfaceView to this slot's renderContainer.
        info.initView(0, dingRtcVideoCanvas, mViewBind.flLargeSizeView)
        mUserViewList.add(info)
    }

    protected var mVideoMode = true
    private var mSelfUid: String = ""
    private val mSubedUids: MutableSet<String> = HashSet()
    /**
     * View slots searched by user id when subscribing; index 0 is the large view.
     */
    private val mUserViewList = java.util.ArrayList<UserViewInfo>()

    override fun createObserver() {
        mViewModel.mRtcCallInfoEntityState.observe(this){
            if (it.isSuccess){
                showCallInfo(it.data)
            }else{
                showMessage(it.errorMsg)
            }
        }
    }

    /**
     * A null payload is ignored and leaves the previous state untouched.
     */
    fun showCallInfo(data: RtcCallInfoBean?){
        if (data == null){
            return
        }
        // Kept so onAudioVolumeIndication can pick out the other party among the speakers.
        rtcCallInfo = data
        CallWindowService.getInstance()?.apply {
            setRtcCallInfo(data)
        }

        mSelfUid = data.id

        mViewBind.tvUserName.setText(data.otherName)
        val requestOptions = RequestOptions()
            .centerCrop()
        // A 1 dp border in a fully transparent colour gives a circular avatar with no visible
        // ring.
        requestOptions.transform(CropCircleWithBorderTransformation(
            DensityUtil.dip2px(this,1f),
            Color.parseColor("#00FFFFFF")))
        Glide.with(this)
            .load(data.otherAvatar)
            .placeholder(R.mipmap.ic_default_user_avatar)
            .apply(requestOptions)
            .into(mViewBind.ivLargeSizeUser)
        // Binding slot 0 to otherId is what lets subscribeUserScreen find a slot; before this it
        // returns false.
        mUserViewList[0].setUser(data.otherId)
        mViewBind.tvUserState.apply {
            if (data.onlineState == 1){
                setText("在线")
                isSelected = true
            }else{
                setText("离线")
                isSelected = false
            }
        }
        // If the engine is already in a call, this subscribes the remote screen at once instead of
        // waiting for the next track notification.
        if (mRtcEngine!!.isInCall){
            onUserScreenStart(data.otherId)
        }
    }

    /**
     * Slots are freed before the handler is removed; the channel itself is not left here.
     */
    override fun onDestroy() {
        releaseView()
        CallWindowService.removeEventHandler(this)
        super.onDestroy()
    }

    private fun releaseView() {
        for (userViewInfo in mUserViewList) {
            userViewInfo.canvas = null
            userViewInfo.isFree = true
        }
    }

    /**
     * Key code 4 is KEYCODE_BACK; it is routed through the back icon's click so both paths end in
     * finish(), and returning true consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            4 -> {
                mViewBind.ivBack.performClick()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * The back icon and the content toggle only touch this screen. The hang-up icon shows a toast
     * and delegates ending the call to CallWindowService. The video stream type view has no
     * action.
     */
    fun onClick(view: View){
        if (view == mViewBind.ivBack){
            finish()
        }else if (view == mViewBind.rlContent){
            mViewBind.rlTitle.apply {
                if (visibility == View.VISIBLE){
                    visibility = View.GONE
                }else{
                    visibility = View.VISIBLE
                }
            }
        }else if (view == mViewBind.tvVideoStreamType){
        }else if (view == mViewBind.ivRtcCallEnd){
            ToastUtils.toastMessage("挂断通话")
            CallWindowService.getInstance()?.apply {
                callEnd()
            }

        }
    }

    /**
     * Stops preview and unpublishes audio and video before leaving; onLeaveChannelResult then
     * finishes the activity.
     */
    private fun leaveChannel() {
        mRtcEngine!!.stopPreview()
        mRtcEngine!!.publishLocalAudioStream(false)
        mRtcEngine!!.publishLocalVideoStream(false)
        mRtcEngine!!.leaveChannel()
    }

    /**
     * Pads to two digits for the timer, e.g. 7 gives "07" and 12 gives "12".
     */
    fun getTimeValue(value: Int): String {
        return if (value > 9) {
            value.toString()
        }else{
            "0$value"
        }
    }

    protected var mIsChannelJoined = false
    /**
     * Result 0 means success. Only local audio is published on join; video is not.
     */
    override fun onJoinChannelResult(result: Int, channel: String?, userId: String?, elapsed: Int) {
        LogUtils.i(
            TAG,
            "onJoinChannelResult() 加入频道 result=" + result + " channel=" + channel + " userId=" + userId + " elapsed=" + elapsed
        )
        if (result == 0) {
            mIsChannelJoined = true
            ToastUtils.toastMessage("加入频道成功")
            mRtcEngine!!.publishLocalAudioStream(true)
        } else {
            mIsChannelJoined = false
        }
    }

    /**
     * Finishes the activity whatever the result value is.
     */
    override fun onLeaveChannelResult(result: Int, stats: DingRtcEngine.DingRtcStats?) {
        LogUtils.i(TAG, "onLeaveChannelResult() 退出频道 result=$result stats=$stats")
        mIsChannelJoined = false
        finish()
    }

    override fun onRemoteUserOnLineNotify(uid: String?, elapsed: Int) {
        LogUtils.i(TAG, "onRemoteUserOnLineNotify() 远端用户上线通知 uid=" + uid + " elapsed=" + elapsed)

    }

    override fun onRemoteUserOffLineNotify(
        uid: String?, reason: DingRtcEngine.DingRtcUserOfflineReason?
    ) {
        LogUtils.i(TAG, "onRemoteUserOffLineNotify() 远端用户下线通知 uid=$uid")
        // When the other party drops, this side leaves the channel too, which ends in
        // onLeaveChannelResult.
        leaveChannel()
    }

    override fun onRemoteTrackAvailableNotify(
        uid: String,
        audioTrack: DingRtcEngine.DingRtcAudioTrack?,
        videoTrack: DingRtcEngine.DingRtcVideoTrack?
    ) {
        LogUtils.i(
            TAG, ("onRemoteTrackAvailableNotify() 远程轨道上可用通知 uid=" + uid
                    + " audioTrack=" + audioTrack
                    + " videoTrack=" + videoTrack)
        )
        // 只有屏幕共享轨道可用时才订阅
        val hasScreen = (videoTrack == DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackScreen
                || videoTrack == DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackBoth
                )
        if (hasScreen) {
            onUserScreenStart(uid)
        } else {
            onUserScreenStop(uid)
        }
    }

    override fun onFirstRemoteVideoFrameDrawn(
        uid: String?,
        videoTrack: DingRtcEngine.DingRtcVideoTrack?,
        width: Int,
        height: Int,
        elapsed: Int
    ) {

    }

    override fun onFirstVideoPacketReceived(
        uid: String?,
        videoTrack: DingRtcEngine.DingRtcVideoTrack?,
        timeCost: Int
    ) {
        TODO("Not yet implemented")
    }

    /**
     * The local meter is not driven by measured volume. When not muted it jumps to a random level
     * from 1 to 4 on each stats tick, and when muted it is set to 0.
     */
    override fun onDingRtcStats(dingRtcStats: DingRtcEngine.DingRtcStats?){
        if (!CallWindowService.isMute) {
            val positon = random.nextInt(4) + 1
            mViewBind.mvvLocalVoice.setSelectPosition(positon)
        }else{
            mViewBind.mvvLocalVoice.setSelectPosition(0)
        }

    }

    override fun onAudioVolumeIndication(speakers: List<DingRtcEngine.DingRtcAudioVolumeInfo>?) {
        speakers?.apply {
            for (speaker in this) {
                if (speaker.userId == rtcCallInfo?.otherId){
                    // Maps volume to a meter level by dividing by 8 and rounding up, e.g. 0 gives
                    // 0, 8 gives 1 and 20 gives ceil(2.5) = 3.
                    val position = ceil((speaker.volume / 8.0)).toInt()
                    LogUtils.i(TAG, "声音提示回调 userId=${speaker.userId} volume=${speaker.volume} position=$position")
                    mViewBind.mvvRemoteVoice.setSelectPosition(position)
                }
            }
        }

        // Refreshes the local meter randomly again; the muted reset to 0 happens only in
        // onDingRtcStats.
        if (!CallWindowService.isMute) {
            val positon = random.nextInt(4) + 1
            mViewBind.mvvLocalVoice.setSelectPosition(positon)
        }


    }

    /**
     * Each call first hides the hint and cancels any pending hide, so only the latest report is
     * shown. A null or zero upQuality keeps the hint hidden, and downQuality is not read. An empty
     * uid labels the local side, any other uid the remote side, and the hint hides itself after
     * 3000 ms.
     */
    override fun onNetworkQualityChanged(

        uid: String?, upQuality: DingRtcEngine.DingRtcNetworkQuality?,
        downQuality: DingRtcEngine.DingRtcNetworkQuality?
    ) {
        //开始设置为隐藏
        mViewBind.llNetworkQuality.visibility = View.GONE
        //清除Handler定时任务
        mHandler.removeCallbacks(mHintNetworkQualityRunnable)
        mViewBind.llNetworkQuality.setSelected(false)
        if (upQuality == null || upQuality.value == 0) {
        } else {
            //展示
            //空的 代表本地网络质量不佳
            mViewBind.llNetworkQuality.visibility = View.VISIBLE
            mViewBind.tvNetworkQuality.text =
                ((if (TextUtils.isEmpty(uid)) "我方" else "对方") + "线路信号不佳")
            mHandler.postDelayed(mHintNetworkQualityRunnable, 3000)
        }
    }

    /**
     * Posted on the base class's mHandler by onNetworkQualityChanged.
     */
    private val mHintNetworkQualityRunnable = Runnable {
        mViewBind.llNetworkQuality.visibility = View.GONE
    }

    override fun onScreenSharePublishStateChanged(
        oldState: DingRtcEngine.DingRtcPublishState?, newState: DingRtcEngine.DingRtcPublishState?,
        elapseSinceLastState: Int, channel: String?
    ) {
        LogUtils.i(
            TAG, ("屏幕分享推流变更回调 onScreenSharePublishStateChanged()"
                    + " oldState=" + oldState?.value
                    + " newState=" + newState?.value
                    + " elapseSinceLastState=" + elapseSinceLastState
                    + " channel=" + channel)
        )
    }

    override fun onChannelRemainingTimeNotify(remainingTimeInSec: Int) {
        LogUtils.i(TAG, "频道剩余时长 remainingTimeInSec=" + remainingTimeInSec)
    }

    /**
     * Splits seconds into h:m:s, e.g. 3725 gives 1, 2 and 5, which shows as "01:02:05".
     */
    override fun onCallDuration(callDuration: Int) {
        val hour = (callDuration/3600)%60
        val minute = (callDuration/60)%60
        val second = callDuration % 60
        val showTime = "${getTimeValue(hour)}:${getTimeValue(minute)}:${getTimeValue(second)}"
        mViewBind.tvCallingTime.setText(showTime)
    }

    /**
     * 用户开始推流，订阅流
     */
    private fun onUserScreenStart(userId: String) {
        // A successful subscription hides the avatar block so the screen shows through; a failure
        // or a missing slot keeps it visible.
        if (this.subscribeUserScreen(userId)) {
            mViewBind.rlLargeSizeUserInfo.visibility = View.GONE
        } else {
            mViewBind.rlLargeSizeUserInfo.visibility = View.VISIBLE
        }
    }

    /**
     * 用户停止推流，释放位置，取消订阅流
     */
    private fun onUserScreenStop(userId: String) {
        LogUtils.i(TAG, "onUserScreenStop, userId=$userId")
        // A return of 0 means the unsubscribe succeeded, so the avatar block returns. The slot is
        // freed in either case.
        if (mRtcEngine!!.subscribeRemoteVideoStream(
                userId, DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackScreen, false
                ) == 0) {
            mViewBind.rlLargeSizeUserInfo.visibility = View.VISIBLE
        } else {
            mViewBind.rlLargeSizeUserInfo.visibility = View.GONE
        }
        //取消订阅的时候，也需要将界面解除订阅
        this.stopUserScreen(userId)
    }

    /**
     * userId is not used; only the slot at index is cleared and marked free.
     */
    private fun stopUserView(userId: String, index: Int) {
        mUserViewList[index].isScreen = false
        mUserViewList[index].isFree = true
    }

    private fun stopUserScreen(uid: String) {
        // Only slot 0 is checked, so ids not bound there are ignored.
        if (uid == mUserViewList[0].userId) {
            stopUserView(uid, 0)
        }
    }

    /**
     * Finds the slot bound to userId, marks it busy as a screen slot and subscribes the screen
     * track. It then binds the slot's canvas as the remote view even if the subscribe call fails.
     * Returns false when no slot matches or the engine returns non-zero; the slot stays marked
     * busy in the failure case.
     */
    private fun subscribeUserScreen(userId: String): Boolean {
        var userViewInfo: UserViewInfo? = null
        for (userViewInfoTemp in mUserViewList) {
            if (userId == userViewInfoTemp.userId) {
                userViewInfo = userViewInfoTemp
                break
            }
        }
        if (userViewInfo == null) {
            return false
        }
        //设置userViewInfo不空闲
        userViewInfo.isFree = false
        userViewInfo.isScreen = true
        //设置订阅远端资源
        val result = mRtcEngine!!.subscribeRemoteVideoStream(
            userId, DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackScreen, true
        )
        //订阅的时候需要将界面也订阅
        mRtcEngine!!.setRemoteViewConfig(
            userViewInfo.canvas, userId, DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackScreen
        )
        (userViewInfo.canvas.view as? SurfaceView)?.let {
            // Removing before adding lets the same SurfaceView be re-attached on repeated
            // subscriptions without adding it twice.
            userViewInfo.renderContainer.removeView(it)
            userViewInfo.renderContainer.addView(it)
        }
        LogUtils.i(
            TAG, ("订阅用户屏幕分享, userId=" + userId + " canvas.toString()" + userViewInfo.canvas))
        LogUtils.i(TAG, "订阅用户屏幕分享, userId=$userId result=$result")
        // The slot flags and view binding set above are not rolled back on failure.
        if (result != 0) {
            val str = "subscribeUserScreen failed, userId=$userId, result=$result"
            LogUtils.i(TAG, str)
            LogUtils.i(TAG, "订阅用户屏幕分享失败, userId=$userId result=$result")
            return false
        }
        return true
    }

    /**
     * Shared by both local-meter updates.
     */
    private val random = Random()

    private fun updateLocalVideoRender(dingRtcVideoCanvas: DingRtcEngine.DingRtcVideoCanvas) {
        mRtcEngine!!.setLocalViewConfig(
            dingRtcVideoCanvas, DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackScreen)
    }


}
