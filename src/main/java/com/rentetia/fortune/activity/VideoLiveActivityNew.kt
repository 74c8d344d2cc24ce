/*
 * Runs a video live room screen. It reads a room id from the launching intent, asks VideoLiveModel
 * for the room's details, and on the answer in createObserver uses initVideoData to decide whether
 * to play the live stream, count down to the next session or fetch recorded sessions. Playback
 * goes through a GSY player on the Ali engine and is shown only when the room is bought; otherwise
 * a sign-up panel asks for product permission, whose answer may play, open a dialog or open a web
 * page. Three pager fragments show info, history and interaction, and the history fragment calls
 * back into setUrl to switch sessions. A Handler message drives a one-second countdown held in
 * endTime, and start times kept in fields feed analytics events on switching and on destroy.
 */
package com.rentetia.fortune.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.ext.setLoadContent
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.callback.viewload.ErrorCallback
import com.jess.arms.callback.LoadingCallback
import com.example.marketmain.dialog.MyLiveShareActionDialog
import com.example.marketmain.entity.event.EventRefLive
import com.example.marketmain.entity.event.EventRefLock
import com.example.marketmain.util.BitmapUtils
import com.example.marketmain.util.CollectionUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.aliplay.AliPlayerManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.rentetia.fortune.R
import com.rentetia.fortune.databinding.ActivityVideoLiveNewBinding
import com.rentetia.fortune.fragment.videolive.InteratctionFragment
import com.rentetia.fortune.fragment.videolive.VideoLiveHistoryFragment
import com.rentetia.fortune.fragment.videolive.VideoLiveInforFragment
import com.rentetia.fortune.model.VideoLiveModel
import com.rentetia.fortune.util.ResourceUtil
import com.rentetia.fortune.util.StartActivityUtil
import com.rentetia.fortune.view.dialog.UsualDialog
import com.rentetia.lib.bean.LiveHisListResult
import com.rentetia.lib.bean.TextLiveInforResult
import com.rentetia.lib.net.LoginUserModel
import com.rentetia.lib.net.constant.AppEventConstant
import com.rentetia.lib.util.ToastUtils

import java.util.ArrayList
import java.util.TreeMap

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reached through ARouter by this path; the history fragment's TTClicker callback lands in the
 * override of setUrl below.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/fortune/activity/VideoLiveActivityNew")
class VideoLiveActivityNew : BaseVmVbActivity<VideoLiveModel, ActivityVideoLiveNewBinding>(), VideoLiveHistoryFragment.TTClicker {

    /**
     * Wall-clock millis taken in initView, used in onDestroy to report how long the room stayed
     * open.
     */
    private var startStayTime = 0L
    /**
     * Wall-clock millis when the current session started or was loaded; addPlayEvent subtracts it
     * from the current time, so it must be reset whenever a new session begins.
     */
    private var startLiveTime =0L
    /**
     * Created in initView against the player view and kept disabled until a video is prepared, so
     * the screen does not follow rotation before there is something playing.
     */
    var orientationUtils: OrientationUtils? = null
    /**
     * Last session chosen in the history list; while null, addPlayEvent falls back to the room id
     * and the loaded room data.
     */
    var itemInfo: LiveHisListResult.DataDTO.RecordsDTO? = null
    /**
     * Room details from the latest successful load; while null, sharing, the countdown switch-over
     * and the destroy events skip their work.
     */
    var dataInfo : TextLiveInforResult.DataDTO? = null
    /**
     * Start of the next session in seconds on the device clock; 0 means no countdown, which
     * onResume checks before restarting the ticks.
     */
    var endTime : Long = 0
    /**
     * Kept so purchase and subscribe state can be pushed into the fragments after they are handed
     * to the pager.
     */
    private var mLiveInforFragment: VideoLiveInforFragment? = null
    private var mHistoryFragment: VideoLiveHistoryFragment? = null
    private var mInteratctionFragment: InteratctionFragment? = null

    @SuppressLint("SourceLockedOrientationActivity")
    override fun  initImmersionBar(){
        val state = ImmersionBar.with(this)
        state.navigationBarWithKitkatEnable(true).hideBar(BarHide.FLAG_SHOW_BAR).keyboardEnable(true)
                .statusBarDarkFont(false, 0.3f)
        // Status bar text stays light; on devices that cannot darken status bar text, the bar
        // instead gets the room colour and automatic dark mode at the same 0.3 alpha.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            state.statusBarColor(R.color.color_bg_video_live).autoStatusBarDarkModeEnable(true, 0.3f)
        }
        // The builder settings take effect only when init runs.
        state.init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        // A missing extra gives -1, which is still passed to the view model as the room id.
        mViewModel.mId = intent.getIntExtra("id", -1)
        // Clicks from the bound views all go to onClick. Next, the player engine is set globally,
        // so every GSY player built afterwards uses the Ali engine.
        mViewBind.setOnClick(this::onClick)
        //设置播放器引擎
        PlayerFactory.setPlayManager(AliPlayerManager::class.java)
        // Rotation handling starts disabled; onPrepared and the lock listener in startLocalPlay
        // turn it on and off.
        orientationUtils = OrientationUtils(this, mViewBind.detailPlayer)
        orientationUtils!!.isEnable = false
        mViewBind.detailPlayer.backButton.visibility = View.GONE
        // The fullscreen button first updates the orientation helper, then opens the player in a
        // fullscreen window with both bars hidden.
        mViewBind.detailPlayer.fullscreenButton.setOnClickListener {
            orientationUtils!!.resolveByClick()
            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            mViewBind.detailPlayer.startWindowFullscreen(this, true, true)
        }
        initFragment()
        // The load layout's callback reloads the room through onHttpData.
        loadService = setLoadContent(mViewBind.baseLoadV) {
            onHttpData()
        }
        startStayTime = System.currentTimeMillis()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused instance gets the new room id here and reloads everything; an intent without
        // the extra gives -1.
        mViewModel.mId = intent!!.getIntExtra("id", -1)
        onHttpData()
    }

    override fun onHttpData() {
        // Resets the screen before each load: it shows the loading layout, pauses any video, hides
        // the countdown and drops pending countdown messages. A stale tick from the previous room
        // therefore cannot fire after the new data arrives.
        loadService?.showCallback(LoadingCallback::class.java)
        mViewBind.detailPlayer.currentPlayer.onVideoPause()
        mViewBind.llLastTime.visibility = View.GONE
        mHandler.removeCallbacksAndMessages(null)
        mViewModel.getHttpData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Passing the helper lets the player go fullscreen on rotation, hiding action and status
        // bars.
        super.onConfigurationChanged(newConfig)
        //如果旋转了就全屏
        mViewBind.detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
    }

    private fun initFragment() {
        // The list order is info, history, interaction. initVideoData relies on that order when it
        // selects tab 1 for history and tab 2 for interaction.
        mLiveInforFragment = VideoLiveInforFragment()
        // Subscribe button in the info tab: a logged-out user goes to login. A bought room (mIsBuy
        // 1) subscribes to the live directly; any other value asks for product permission first.
        mLiveInforFragment!!.setOnSubscribeListener(object : VideoLiveInforFragment.OnSubscribeListener {
            override fun onSubscribe() {
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(this@VideoLiveActivityNew)
                    return
                }
                //1表示已购买(需要跳转订阅)->subscibe  否则getProductPermission
                if (mViewModel.mIsBuy == 1) {
                    mViewModel.getSubLive()
                } else {
                    mViewModel.getProductPermission()
                }
            }

        })
        mHistoryFragment = VideoLiveHistoryFragment()
        mInteratctionFragment = InteratctionFragment() //直播互动


        val fragmentList: MutableList<Fragment> = ArrayList()
        fragmentList.add(mLiveInforFragment!!)
        fragmentList.add(mHistoryFragment!!)
        fragmentList.add(mInteratctionFragment!!)
        // The adapter returns the activity's own fragment instances rather than new ones, so the
        // references held in the fields are the ones on screen.
        mViewBind.vp.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getItemCount(): Int {
                return fragmentList.size
            }
        }

        // The string array's length sets the tab title count; it has to match the three fragments
        // for titles and pages to line up.
        val mStringArray = ResourceUtil.getResource().getStringArray(R.array.array_live_video)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mStringArray.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = mStringArray[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // Unselected titles are translucent white and the selected one is solid white;
                // tapping a title moves the pager.
                simplePagerTitleView.normalColor = Color.parseColor("#88ffffff")
                simplePagerTitleView.selectedColor = Color.WHITE
                simplePagerTitleView.setOnClickListener { mViewBind.vp.setCurrentItem(index) }
                return simplePagerTitleView
            }
            override fun getIndicator(context: Context): IPagerIndicator {
                val mPagerIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed lineWidth of 10dp instead of the
                // title width.
                mPagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                mPagerIndicator.roundRadius = 10f
                mPagerIndicator.lineWidth = UIUtil.dip2px(context, 10.0).toFloat()
                mPagerIndicator.setColors(Color.WHITE)
                return mPagerIndicator
            }
        }
        mViewBind.tb.navigator = commonNavigator
        val titleContainer: LinearLayout = commonNavigator.titleContainer
        // A default, transparent ColorDrawable reporting a 15dp width serves as spacing between
        // tab titles.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(this@VideoLiveActivityNew, 15.0)
            }
        }
        // The indicator is not bound to the pager, so pager scroll, selection and state events are
        // forwarded to it by hand.
        mViewBind.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mViewBind.tb.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                mViewBind.tb.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                mViewBind.tb.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Asks for product permission after sending a logged-out user to login instead; the answer
     * arrives in productVersionBuyState.
     */
    fun getProductPermission() {
        if (!LoginUserModel.isLogin()) {
            StartActivityUtil.startLoginActivity(this)
            return
        }
        mViewModel.getProductPermission()
    }

    private fun onClick(view: View){
        when (view) {
            // Sign-up needs login, then asks for permission and logs an unlock click event for the
            // room id.
            mViewBind.btSignUp -> {
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(this)
                    return
                }
                mViewModel.getProductPermission()

                 val treeMap = AppEventConstant.getLiveUnlockClick(mViewModel.mId)
                 BaseViewModel().addAppEventLog("Live_unlock_click", treeMap)
            }
             mViewBind.rlName ->{
                 AdviserHomeActivity.startAdviserHomeActivity(this, mViewModel.mAdviserId)
             }

            // closeActivity does nothing, so this just finishes.
            mViewBind.ivClose ->{
                closeActivity()
                finish()
            }
            mViewBind.ivShare ->{
                showShareActionDialog()
            }
            mViewBind.follow ->{
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(this@VideoLiveActivityNew)
                    return
                }
                // A selected follow button means the adviser is already followed, so unfollowing
                // (0) needs confirmation; following (1) is sent at once.
                if (mViewBind.follow.isSelected) {
                    showUnFollowDialog(0)
                } else {
                    mViewModel.folllowAdviser(1)
                }
            }
        }
    }

    private fun showShareActionDialog() {
        // The share card is built from the loaded room data, so nothing happens before the first
        // load.
        if (dataInfo == null) return
        MyLiveShareActionDialog(this).also {
            it.setLiveDataInfo(dataInfo!!)
            it.setOnClickShareListener(object : MyLiveShareActionDialog.OnClickShareListener {
                override fun onShare(media: SHARE_MEDIA?, bitmap: Bitmap?) {
                    // A null platform means the user chose to save the picture. When the
                    // permission check passes, permission is requested and the bitmap is saved
                    // only if haveStoragePermission is then set, with a toast for either outcome;
                    // otherwise a storage hint dialog is shown.
                    if (media == null) {
                        //存图片 申请权限
                        if (getIsPermission(mStoragePermissionList)) {
                            requestStoragePermission()
                            if (haveStoragePermission) {
                                if (BitmapUtils.saveSharePic(bitmap)) ToastUtils.toastMessage("保存成功")
                                else ToastUtils.toastMessage("保存失败")
                            }
                        } else {
                            showStoragePermissionHintDialog()
                        }
                        return
                    }
                    // The same image serves as its own thumbnail, and share results go to
                    // shareListener.
                    val image = UMImage(this@VideoLiveActivityNew, bitmap)
                    image.setThumb(image)
                    ShareAction(this@VideoLiveActivityNew).setPlatform(media)
                        .withText("中方智投")
                        .setCallback(shareListener)
                        .withMedia(image).share()
                }
            })
        }.show()
    }

    private fun showUnFollowDialog(isConcern : Int) {
        // The right button runs the follow call with the given value; onClick passes 0, meaning
        // unfollow.
        val usualDialog = UsualDialog(this)
        usualDialog.setContent("你确定要取消关注当前投顾老师吗？")
        usualDialog.setRightButton { mViewModel.folllowAdviser(isConcern) }
        usualDialog.show()
    }

    /**
     * 设置是否购买视图
     */
    private fun setBuyView(isBuy : Boolean){
        // Resets the playback area: the player and countdown are always hidden, and the not-bought
        // panel shows only when isBuy is false. startLocalPlay or the countdown code make things
        // visible again afterwards.
        mViewBind.detailPlayer.visibility = View.GONE
        mViewBind.llLastTime.visibility = View.GONE
        mViewBind.llNotBuy.visibility = View.GONE
        if (!isBuy) {
            mViewBind.llNotBuy.visibility = View.VISIBLE
        }
    }

    private fun startLocalPlay(isBuy : Boolean) {
        // Nothing plays for an unbought room. Starting play resets the session start used by
        // addPlayEvent.
        if (!isBuy) return
        startLiveTime =System.currentTimeMillis()
        mViewBind.detailPlayer.visibility = View.VISIBLE
        //增加封面
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(this).load(mViewModel.mVideoImage).into(imageView)
        // Options: touch gestures on, no automatic rotation, fullscreen sized to the video,
        // fullscreen lock shown, and no caching while playing. A locked screen disables rotation
        // following. build applies all of this to the player view before startPlayLogic loads the
        // URL.
        GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(mViewModel.mVideoUrl).setCacheWithPlay(false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    // Rotation following is enabled only once the video is prepared.
                    orientationUtils!!.isEnable = true
                }

                // Leaving fullscreen returns the orientation helper to portrait.
                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                    Debuger.printfError("***** onQuitFullscreen **** " + objects[0])
                    Debuger.printfError("***** onQuitFullscreen **** " + objects[1])
                    if (orientationUtils != null) {
                        orientationUtils!!.backToProtVideo()
                    }
                }
            }).setLockClickListener { view, lock ->
                if (orientationUtils != null) {
                    //配合onConfigurationChanged
                    orientationUtils!!.isEnable = !lock
                }
            }.build(mViewBind.detailPlayer)
        mViewBind.detailPlayer.startPlayLogic()
    }

    override fun createObserver() {
        // On success the room details go to initVideoData; on failure the error layout is shown.
        mViewModel.mLiveInfoEntityState.observe(this){
            if (it.isSuccess) {
                initVideoData(it.data)
            }else{
                loadService!!.showCallback(ErrorCallback::class.java)
            }
        }
        // The history list is requested for rooms in replay state, and only its first record
        // decides. If that record is bought, its URL and image are stored and it plays; otherwise,
        // or when the list is empty, the not-bought panel shows. The loading layout is dismissed
        // in both cases.
        mViewModel.mHisListEntityState.observe(this){
            if (it.isSuccess) {
                val data = it.data!!
                if (data.records.size > 0) {
                    if (data.records[0].isBuy == 1){
                        setBuyView(true)
                        mViewModel.mVideoUrl =data.records[0].playUrl
                        mViewModel.mVideoImage =data.records[0].img
                        startLocalPlay(true)
                    }else{
                        setBuyView(false)
                    }
                    loadService!!.showSuccess()
                }else{
                    setBuyView(false)
                    loadService!!.showSuccess()
                }
            }else{
                loadService!!.showCallback(ErrorCallback::class.java)
            }
        }
        // A successful subscribe marks the info fragment with 1.
        mViewModel.mSubLiveEntityState.observe(this){
            if (it.isSuccess) {
               mLiveInforFragment!!.setIsBug(1)
            }
        }
        // data is the new follow state: 0 also shows an unfollow toast, and any value redraws the
        // button.
        mViewModel.mFollowEntityState.observe(this){
            if (it.isSuccess) {
                val data = it.data
                if (data != null) {
                    if (data == 0) {
                        ToastUtils.toastMessage("取关成功")
                    }
                    setFollowButtonView(data)
                }
            }
        }

        // The permission answer branches on lockType. 1 plays the current session as bought
        // through setUrl; 2 opens the customer dialog in mode 1 with a QR code and mode 0 without;
        // 3 opens the web page route with the returned URL; other values do nothing. A null
        // lockType throws.
        mViewModel.productVersionBuyState.observe(this){
            if (it.isSuccess) {
                val data = it.data!!
                when(data.lockType!!){
                    1->{
                        setUrl(mViewModel.mPlayStatus, mViewModel.mVideoUrl, mViewModel.mVideoImage,true)
                    }
                    2->{
                        if (data.qrCode.isNullOrEmpty()) {
                            showCostemerDialog(0,data)
                        } else {
                            showCostemerDialog(1,data)
                        }
                    }
                    3->{
                        if (data.parameter != null) skipActivityPage(
                            "/web/page",
                            "key_type",
                            "1015",
                            "key_url",
                            data.parameter.url
                        )
                    }
                    else ->{
                    }
                }
            }
        }
    }

    /**
     * Applies a successful room load: copies ids and state into the view model, redraws the
     * adviser header and follow button, hides the player and sign-up button, then branches on
     * playState. Upcoming sessions become history records with playState 2, each using the first
     * entry of its playUrlList. State 1 (live) puts the current session first, plays it if bought
     * and selects the interaction tab. State 2 counts down to the first upcoming session when
     * bought. State 3 fetches the history list. Other states leave the loading layout up.
     */
    @SuppressLint("SetTextI18n")
    private fun initVideoData(data : TextLiveInforResult.DataDTO?){
        if (data == null) return
        dataInfo =data
        startLiveTime=System.currentTimeMillis()
        mViewBind.name.setText(data.adviserName)
        mViewBind.serialcode.setText(data.adviserSerialNum)
        val options = RequestOptions.circleCropTransform()
        Glide.with(this).load(data.adviserAvatar).apply(options).into(mViewBind.avatar)

        // These !! calls throw when the purchase flag, adviser id or play state is missing.
        mViewModel.mIsBuy = data.isBuy!!
        mViewModel.mOtherId=data.id.toString()
        mViewModel.mAdviserId=data.adviserId!!
        mViewModel.mCategoryId=data.productCategoryId
        mViewModel.mPlayStatus=data.playState!!
        setFollowButtonView(data.isConcern)
        mViewBind.detailPlayer.visibility = View.GONE
        mViewBind.btSignUp.visibility = View.GONE
        // The interaction tab receives the purchase flag.
        mInteratctionFragment!!.setIsBug(mViewModel.mIsBuy)
        mViewBind.llLastTime.visibility= View.GONE
        val playDate=ArrayList<LiveHisListResult.DataDTO.RecordsDTO>()
        val nextPlayInfoList = data.nextPlayInfoList
        if (CollectionUtils.isNotEmpty(nextPlayInfoList)) {
            nextPlayInfoList?.forEach {
                val recordsDTO= LiveHisListResult.DataDTO.RecordsDTO()
                recordsDTO.id=it.id
                recordsDTO.title=it.title
                recordsDTO.playDate=it.startTime
                recordsDTO.img=it.img
                recordsDTO.playState=2
                recordsDTO.playUrl=it.playUrlList!![0].playUrl
                recordsDTO.isBuy=data.isBuy
                recordsDTO.stratStamp=it.stratStamp
                recordsDTO.endStamp=it.endStamp
                recordsDTO.nowStamp=it.nowStamp
                playDate.add(recordsDTO)
            }
        }

        when(data.playState){
            1->{
                val dto = data.playInfo
                val recordsDTO= LiveHisListResult.DataDTO.RecordsDTO()
                recordsDTO.id=dto.id
                recordsDTO.title=dto.title
                recordsDTO.playDate=dto.startTime
                recordsDTO.img=dto.img
                recordsDTO.playState=data.playState
                recordsDTO.playUrl=dto.playUrlList!![0].playUrl
                recordsDTO.isBuy=data.isBuy
                recordsDTO.stratStamp=dto.stratStamp
                recordsDTO.endStamp=dto.endStamp
                recordsDTO.nowStamp=dto.nowStamp
                playDate.add(0,recordsDTO)
                mHistoryFragment!!.addPlayDataList(playDate)

                mViewModel.mVideoUrl= data.playInfo.playUrlList!![0].playUrl
                // Live sessions carry no cover image.
                mViewModel.mVideoImage= null

                if (mViewModel.mIsBuy==1) {
                    startLocalPlay(true)
                }else{
                    setBuyView(false)
                    mViewBind.btSignUp.visibility = View.VISIBLE
                }
                mViewBind.vp.setCurrentItem(2)
                loadService!!.showSuccess()
            }
            2->{
                // Only the first upcoming session is counted down to, so the list must not be
                // empty in this state.
                val dto=data.nextPlayInfoList!![0]
                mHistoryFragment!!.addPlayDataList(playDate)
                if (mViewModel.mIsBuy==1) {
                    mViewBind.llLastTime.visibility= View.VISIBLE
                    mViewModel.mNextId =dto.id
                    mViewBind.llLastTime.visibility = View.VISIBLE
                    // Moves the start onto the device clock by adding the server's start-to-now
                    // gap to local now, so a wrong device clock does not shift the countdown.
                    // Example: stratStamp 1,000,120,000 and nowStamp 1,000,000,000 give a 120,000
                    // ms gap; with local time 5,000,000 ms, endTime is 5,120 s and the display
                    // starts at 00:02:00.
                    endTime = (dto.stratStamp - dto.nowStamp + System.currentTimeMillis()) / 1000
                    timeConversion(endTime - System.currentTimeMillis()/1000)
                    // Zero delay makes the first tick run at once; disposeMessage then re-posts it
                    // every second.
                    mHandler.sendEmptyMessageDelayed(1010*100+10, 0)
                    // The info fragment receives the room's subscription flag.
                    mLiveInforFragment!!.setIsBug(data.isSub)

                }else{
                    setBuyView(false)
                    mViewBind.btSignUp.visibility = View.VISIBLE
                }

                mViewBind.vp.currentItem =1
                loadService!!.showSuccess()
            }

            3->{
                if (data.isBuy == 0) {
                    setBuyView(false)
                    mViewBind.btSignUp.visibility = View.VISIBLE
                }
                mHistoryFragment!!.addPlayDataList(playDate)
                // For replays, playback is decided by the history observer, which also dismisses
                // the loading layout.
                mViewModel.getHisList()
                mViewBind.vp.setCurrentItem(1)
            }
        }

    }


    /**
     *   playStatus: 2 未播放
    3 回放
     */
    fun setUrl(playStatus : Int , url : String? , imageUrl: String? , isBuy : Boolean) {
        // Switches the player to a session: pauses the current video, stores URL, image and state
        // in the view model, resets the views and drops any pending tick. Only state 2 keeps
        // endTime, which the caller must have set, and it shows the countdown when bought. States
        // 1 and 3 play the URL when bought, and other states stop after the reset.
        startLiveTime =System.currentTimeMillis()
        mViewBind.detailPlayer.currentPlayer.onVideoPause()

        mViewModel.mPlayStatus =playStatus
        mViewModel.mVideoUrl =url
        mViewModel.mVideoImage =imageUrl
        setBuyView(isBuy)
        mHandler.removeCallbacksAndMessages(null)
        if (playStatus != 2) endTime = 0
        when(playStatus){
            1 ->{
                startLocalPlay(isBuy)
            }
            2 ->{
                if (isBuy) {
                    val timeLong = endTime - System.currentTimeMillis() / 1000
                    timeConversion(timeLong)
                    mHandler.sendEmptyMessageDelayed(1010*100+10, 0)
                    mViewBind.llLastTime.visibility= View.VISIBLE
                }
            }
            3 -> {
                startLocalPlay(isBuy)
            }
            else ->return
        }
    }


    /**
     * History-list callback. For an upcoming item, the start stamp in milliseconds becomes endTime
     * in seconds before switching. An unbought choice then asks for product permission.
     */
    override fun setUrl(itemInfo: LiveHisListResult.DataDTO.RecordsDTO ,isBuy : Boolean) {
        // Runs before itemInfo and the start time change, so the event describes the session being
        // left.
        addPlayEvent()
        this.itemInfo=itemInfo
        val img=itemInfo.img
        val playState=itemInfo.playState!!
        val playUrl=itemInfo.playUrl
        if (itemInfo.playState==2) {
            endTime = itemInfo.stratStamp / 1000
        }
        setUrl(playState,playUrl,img, isBuy = isBuy)
        if (!isBuy) {
            getProductPermission()
        }
    }

    fun addPlayEvent(){
        // Reports time spent on the current session. duration is now minus startLiveTime in
        // milliseconds; for example, 10,000 and 70,000 give 60,000.
        val endTime=  System.currentTimeMillis()
        val duration = endTime-startLiveTime
        var liveType =""
        // With a chosen history item, replay (3) logs a record event with the room id and item id,
        // and live (1) logs a stay event with the loaded room's id. Other states log nothing.
        if (itemInfo!= null){
            if (mViewModel.mPlayStatus==3) {
                liveType = "Live_record"
            } else if (mViewModel.mPlayStatus == 1) {
                liveType = "Live_stay"
            }
            if (!TextUtils.isEmpty(liveType)) {
                val commonEvent =
                    AppEventConstant.getCommonEvent(liveType, startLiveTime, endTime)
                var liveCommonEvent : TreeMap<String, Any>? =null
                if (mViewModel.mPlayStatus == 1) {
                    if (dataInfo != null) {
                        liveCommonEvent = AppEventConstant.getLiveStay(dataInfo!!.id,duration)
                    }
                } else if (mViewModel.mPlayStatus == 3) {
                    if (itemInfo != null) {
                        liveCommonEvent =  AppEventConstant.getLiveRecord(mViewModel.mId,itemInfo!!.id,duration)
                    }
                }
                if (liveCommonEvent!=null) {
                    BaseViewModel().addAppEventLog(commonEvent, liveCommonEvent)
                }
            }
        }else {
            // With no chosen item, live logs a stay event with the intent's room id, and replay
            // logs a record event with that id and the loaded room's id.
            val commonEvent =
                AppEventConstant.getCommonEvent(if (mViewModel.mPlayStatus == 3) "Live_record" else "Live_stay", startLiveTime, endTime)
            if (mViewModel.mPlayStatus==1) {
                val liveCommonEvent = AppEventConstant.getLiveStay(mViewModel.mId,duration)
                BaseViewModel().addAppEventLog(commonEvent, liveCommonEvent)
            } else if (mViewModel.mPlayStatus==3) {
                if (dataInfo != null) {
                    val liveCommonEvent =
                        AppEventConstant.getLiveRecord(mViewModel.mId, dataInfo!!.id, duration)
                    BaseViewModel().addAppEventLog(commonEvent, liveCommonEvent)
                }
            }
        }
    }

    /**
     * Countdown tick: recomputes the seconds left from endTime each time, so a late tick shows the
     * true remainder. While time remains, it redraws and re-posts in one second. At zero it clears
     * endTime, refreshes the first upcoming session in the history list, stores its URL and plays
     * it if the room is bought. Every message then goes on to the base handler.
     */
    override fun disposeMessage(msg: Message): Boolean {
        when (msg!!.what) {
            1010*100+10 -> {
                val timeLong = endTime - System.currentTimeMillis()/1000

                if (timeLong > 0) {
                    timeConversion(timeLong)
                    mHandler.sendEmptyMessageDelayed(1010*100+10, 1000)
                } else {
                    endTime = 0
                    if (dataInfo!= null){
                        // Takes the room's first upcoming session, not the chosen history item.
                        val itemInfo=dataInfo!!.nextPlayInfoList!![0]
                        mHistoryFragment?.refurbishItemDataById(itemInfo.id)

                        mViewModel.mVideoUrl= itemInfo.playUrlList!![0].playUrl
                        mViewModel.mVideoImage= null

                        mViewBind.llLastTime.visibility = View.GONE
                        if (mViewModel.mIsBuy==1) {
                            startLocalPlay(true)
                        }
                    }

                }
            }
        }
        return super.disposeMessage(msg)
    }

    /**
     * 0 shows the unfollowed state; any other value counts as followed.
     */
    fun setFollowButtonView(isConcern: Int) {
        if (isConcern == 0) {
            mViewBind.follow.isSelected = false
            mViewBind.follow.setTextColor(ContextCompat.getColor(this,R.color.color_white))
            mViewBind.follow.text = "关注"

        } else {
            mViewBind.follow.isSelected = true
            mViewBind.follow.setTextColor(ContextCompat.getColor(this, R.color.color_main))
            mViewBind.follow.text = "已关注"

        }
    }

    //调整时间显示格式，送入剩余时间（秒）
    @SuppressLint("SetTextI18n")
    private fun timeConversion(time: Long) {
        // Splits seconds into two-digit hours, minutes and seconds, with days folded into hours so
        // hours can exceed 24. Example: 3725 gives 1 hour with 125 left over, so 01:02:05. For
        // 90061, one day gives 24 hours and the 3661-second remainder adds 1 more; the remaining
        // 61 seconds are 1 minute 1 second, so 25:01:01. Zero shows 00:00:00.
        var hour :Long = 0
        var min :Long = 0
        var seconds : Long = 0
        val daySecond = 60 * 60 * 24.toLong()
        val hourSecond = 60 * 60.toLong()
        val minuteSecond = 60.toLong()
        val day = time % daySecond
        val hour_s = time % hourSecond
        when {
            time >= daySecond -> {
                // Whole days times 24; for example, 90061 / 86400 is 1 day, giving 24 hours.
                hour = time / daySecond*24
                if (day != 0.toLong()) {
                    // day_s is the remainder after whole days, the same value as day.
                    val day_s = time - time / daySecond * 24 * 60 * 60
                    if (day_s >= hourSecond && day_s < daySecond) {
                        hour += day_s / hourSecond
                        if (hour_s != 0.toLong()) {
                            if (hour_s >= minuteSecond) {
                                min = hour_s / minuteSecond
                                seconds = hour_s % minuteSecond
                                if (seconds == 0.toLong()) seconds = 0
                            } else if (hour_s < minuteSecond) {
                                min = 0
                                seconds = hour_s
                            }
                        } else {
                            min = 0
                            seconds = 0
                        }
                    } else if (day_s < hourSecond) {
                        min = day_s / minuteSecond
                        seconds = day_s % minuteSecond
                        if (seconds == 0.toLong()) seconds = 0
                    } else {
                        min = 0
                        seconds = 0
                    }
                } else {
                    min = 0
                    seconds = 0
                }

            }
            time >= hourSecond && time < daySecond -> {
                    hour = time / hourSecond
                if (hour_s != 0.toLong()) {
                    if (hour_s >= 60) {
                        min = hour_s / minuteSecond
                        seconds = hour_s % minuteSecond
                        if (seconds == 0.toLong()) seconds = 0
                    } else if (hour_s < 60) {
                        min = 0
                        seconds = hour_s
                    } else {
                        min = 0
                        seconds = 0
                    }
                } else {
                    min = 0
                    seconds = 0
                }
            }


            time < hourSecond -> {
                min = time / minuteSecond
                seconds = time % minuteSecond
                if (seconds == 0.toLong()) seconds = 0
            }
        }
        // Values under 10 get a leading zero; larger ones print as they are.
        var hour_daystr = hour.toString()
        var min_str = min.toString()
        var seconds_str = seconds.toString()
        if (hour < 10) hour_daystr = "0$hour_daystr"
        if (min < 10) min_str = "0$min_str"
        if (seconds < 10) seconds_str = "0$seconds_str"
        mViewBind.hour.text=hour_daystr
        mViewBind.min.text=min_str
        mViewBind.second.text=seconds_str
    }

    override fun onResume() {
        super.onResume()
        // The video resumes without seeking. When a countdown is active, ticks restart after one
        // second because onPause removed them.
        mViewBind.detailPlayer.currentPlayer.onVideoResume(false)
        if (endTime != 0.toLong())
            mHandler.sendEmptyMessageDelayed(1010*100+10, 1000)
    }

    override fun onPause() {
        // Pauses the video and drops ticks while the screen is hidden.
        mViewBind.detailPlayer.currentPlayer.onVideoPause()
        mHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the view model's socket and releases the player. Swapping in a fresh
        // productVersionBuyState means later permission answers land on an object nothing here
        // observes.
        mViewModel.disconnectSocket()
        mViewBind.detailPlayer.currentPlayer.release()
        mViewModel.productVersionBuyState =MutableLiveData()
        if (orientationUtils != null) orientationUtils!!.releaseListener()
        mHandler.removeCallbacksAndMessages(null)
        // Final analytics run only after a room has loaded: first the last session through
        // addPlayEvent, then the total stay time since initView with the room id and play state.
        if (dataInfo!=null) {
            addPlayEvent()
            val stayTime =System.currentTimeMillis() - startStayTime
            val liveHouseStayClick = AppEventConstant.getLiveHouseStayClick(dataInfo!!.id, dataInfo!!.playState!!,stayTime)
            BaseViewModel().addAppEventLog("Live_house_stay", liveHouseStayClick)
        }
    }

    /**
     * Both loading hooks are left empty, so these calls show nothing; the load layout shows
     * loading instead.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun onBackPressed() {
        // Back first returns orientation to portrait. If the player was in window fullscreen,
        // leaving it consumes the press; otherwise the activity closes.
        if (orientationUtils != null) orientationUtils!!.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) return
        closeActivity()
        super.onBackPressed()
    }

    private fun  closeActivity(){

    }

    /**
     * A lock change reloads the room. This handler uses EventBus's default delivery thread, while
     * onEvent below asks for the main thread.
     */
    @Subscribe
    fun onEventRefLock(eventRefLock: EventRefLock) {
        onHttpData()
    }


    /**
     * A live refresh reloads only when its tcp106 broadcastId equals the loaded room's id; a null
     * event or an unloaded room does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventRefLive?) {
        event ?: return
        val tcp106 = event.tcp106
        //如果是当前直播间
        if (dataInfo != null && dataInfo!!.id != null && dataInfo!!.id == tcp106.broadcastId) {
            onHttpData()
        }
    }
}
