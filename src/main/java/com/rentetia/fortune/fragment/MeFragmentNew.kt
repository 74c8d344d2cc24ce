/*
 * Shows the user's profile, gold balance, service staff, a banner and two icon grids, and sends
 * taps to other screens. initView sets up the status bar, the grids, the horizontal service list
 * and the auto-playing banner. It then wires the clicks and replays any request that arrived
 * before the view existed. onHttpData always asks the view model for the banner and icons, but
 * asks for user, balance and service data only when LoginUserModel reports a login; otherwise it
 * resets those parts. createObserver turns each LiveData result into view changes, and resume,
 * login and push events refresh the data or the unread badge.
 */
package com.rentetia.fortune.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.entity.event.EventLogin
import com.example.marketmain.entity.event.EventPush
import com.example.marketmain.util.BannerGlideImageLoader
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.util.HomeChannelJumpUtil
import com.gyf.immersionbar.ImmersionBar
import com.market.commonmodule.base.BaseApplication
import com.rentetia.fortune.R
import com.rentetia.fortune.activity.AccountSecurityActivity
import com.rentetia.fortune.activity.BlueToothActivity
import com.rentetia.fortune.activity.ChangeSkinActivity
import com.rentetia.fortune.activity.MessageActivity
import com.rentetia.fortune.activity.SettingActivity
import com.rentetia.fortune.activity.WebViewActivity
import com.rentetia.fortune.adapter.AllServiceAdapter
import com.rentetia.fortune.adapter.OtherCategoryAdapter
import com.rentetia.fortune.databinding.FragmentMeNewBinding
import com.rentetia.fortune.model.MeViewModel
import com.rentetia.lib.bean.AllServiceInfoResult
import com.rentetia.lib.bean.BannerResultBean
import com.rentetia.lib.net.LoginUserModel
import com.rentetia.lib.net.constant.UrlConstantH5
import com.rentetia.lib.util.SpTools
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的 tab of the main screen: the user's name, avatar and number (or the login entry), the gold
 * balance, the personal service staff, the "me" banner and two icon grids (icon types 9 and 15),
 * and the entries to messages, settings, skin and the app version.
 */
class MeFragmentNew : BaseVmVbFragment<MeViewModel, FragmentMeNewBinding>() {

    /**
     * mIconAdapter1 backs rv1 and takes icon results of type 9; mIconAdapter3 backs rv3 and takes
     * type 15 (see the icon observer).
     */
    private val mIconAdapter1 = OtherCategoryAdapter()
    private val mIconAdapter3 = OtherCategoryAdapter()
    /**
     * Starts empty; its contents are only ever replaced whole through setNewInstance, with null
     * when signed out or when the result is empty.
     */
    private val mServiceAdapter = AllServiceAdapter(ArrayList())
    /**
     * Holds a type passed to onTouchEventByType before the fragment was added; initView consumes
     * it once.
     */
    private var pendingTouchType: Int? = null

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(requireActivity())
            .transparentStatusBar()
            .titleBar(mViewBind.llTitle)
            .statusBarDarkFont(false, 0.3f)
            .init()
        mViewBind.tvAppVersion.text = "V" + AppUtils.getAppVersionName()
        // Nothing in this class makes these two views visible again.
        mViewBind.tvNewVersion.visibility = View.GONE
        mViewBind.ivTest.visibility = View.GONE

        // Four icons per row in both grids.
        mViewBind.rv1.layoutManager = GridLayoutManager(context, 4)
        mViewBind.rv1.adapter = mIconAdapter1
        // The tapped position is read back from the adapter and the item goes to onIconClick.
        mIconAdapter1.setOnItemClickListener { _, _, position -> onIconClick(mIconAdapter1.getItem(position)) }
        mViewBind.rv3.layoutManager = GridLayoutManager(context, 4)
        mViewBind.rv3.adapter = mIconAdapter3
        mIconAdapter3.setOnItemClickListener { _, _, position -> onIconClick(mIconAdapter3.getItem(position)) }
        mViewBind.rvService.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.rvService.adapter = mServiceAdapter

        // Auto-plays every 5000 ms; the page listener only acts on selection, moving ciTopBanner,
        // whose dots are created in the banner observer.
        mViewBind.topBanner.isAutoPlay(true)
        mViewBind.topBanner.setImageLoader(BannerGlideImageLoader(R.layout.me_top_banner))
        mViewBind.topBanner.setDelayTime(5000)
        mViewBind.topBanner.setBannerStyle(0)
        mViewBind.topBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                mViewBind.ciTopBanner.animatePageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Clicks are wired first; the pending type is cleared before the replay, and by now the
        // fragment is added, so the replayed call acts instead of storing the type again.
        initClick()
        pendingTouchType?.let {
            pendingTouchType = null
            onTouchEventByType(it)
        }
    }

    private fun initClick() {
        // The binding's own pass (its onClick variable, unset) would otherwise clear these listeners on the next frame.
        mViewBind.executePendingBindings()
        // Every click first drops repeated taps via ClickShakeUtil; settings and skin open for
        // anyone, while the other entries send a signed-out user to login() instead.
        mViewBind.ivSetting.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            startActivity(Intent(activity, SettingActivity::class.java))
        }
        mViewBind.ivChangeSkin.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            startActivity(Intent(activity, ChangeSkinActivity::class.java))
        }
        mViewBind.ivMsg.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            if (!isLogin()) {
                login()
                return@setOnClickListener
            }
            startActivity(Intent(activity, MessageActivity::class.java))
        }
        // One listener shared by the avatar and the name, so both lead to account security or to
        // login.
        val userClick = View.OnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) return@OnClickListener
            if (!isLogin()) {
                login()
                return@OnClickListener
            }
            startActivity(Intent(activity, AccountSecurityActivity::class.java))
        }
        mViewBind.ivAvatar.setOnClickListener(userClick)
        mViewBind.tvNickName.setOnClickListener(userClick)
        mViewBind.rlGold.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            if (!isLogin()) {
                login()
                return@setOnClickListener
            }
            // Both web entries pass the same first argument and differ only in the H5 address.
            WebViewActivity.startActivity("1006", UrlConstantH5.H5_PAY_GOLD_YUAN, requireActivity())
        }
        mViewBind.rlService.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            if (!isLogin()) {
                login()
                return@setOnClickListener
            }
            WebViewActivity.startActivity("1006", UrlConstantH5.H5_MY_SPECIAL, requireActivity())
        }
    }

    /**
     * The item goes as-is to HomeChannelJumpUtil, which picks the target from it.
     */
    private fun onIconClick(item: BannerResultBean.DataDTO) {
        HomeChannelJumpUtil.homeChaneljump(requireActivity(), item)
    }

    /**
     * Opened from elsewhere through EventMainBottomNav(6, type): type 0 ("DAC") opens the smart
     * speaker pairing, which needs a signed-in user.
     */
    fun onTouchEventByType(type: Int) {
        // MainActivity calls this right after adding the tab on its first visit: act once it is built.
        if (!isAdded) {
            pendingTouchType = type
            return
        }
        // Only type 0 is handled; any other type does nothing.
        if (type == 0) {
            if (!isLogin()) {
                login()
                return
            }
            // BlueToothActivity reads "page" as a number: "5" shows the bound speaker, others start pairing.
            val bound = !TextUtils.isEmpty(SpTools.getString(BaseApplication.getAppContext(), "bluetooth_loudseaker_box_device_id", ""))
            // Example: no stored device id gives the default "", so bound is false and "1" is
            // sent.
            startActivity(Intent(activity, BlueToothActivity::class.java).putExtra("page", if (bound) "5" else "1"))
        }
    }

    /**
     * Loading happens in onHttpData, so this stays empty.
     */
    override fun lazyLoadData() {
    }

    override fun onHttpData() {
        // Banner and icons are requested whether or not the user is signed in.
        mViewModel.getBannerData()
        mViewModel.getIconHttp()
        if (LoginUserModel.isLogin()) {
            mViewModel.getUserInfo()
            mViewModel.getUserMoneyInfor()
            mViewModel.getAllServiceInfo()
        } else {
            // Signed out: showUser with nulls shows the login prompt and only the avatar
            // placeholder, the balance shows "--" and the service list is emptied.
            showUser(null, null, null)
            mViewBind.tvGoldNumber.text = "--"
            mServiceAdapter.setNewInstance(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // A missing key reads as -1, which hides the badge the same as 0.
        showMessCount(SpTools.getInt(BaseApplication.getAppContext(), "info_mess_unread_num", -1))
        // Back from the login or account screens, as the other tab pages do on resume: the user is read again.
        if (!isBaseFirst) {
            onHttpData()
        }
    }

    /**
     * The event's content is unused; the stored unread count is read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventPush: EventPush?) {
        showMessCount(SpTools.getInt(BaseApplication.getAppContext(), "info_mess_unread_num", -1))
    }

    /**
     * Any login-state event reloads, and onHttpData picks the signed-in or signed-out path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginState(eventLogin: EventLogin?) {
        onHttpData()
    }

    private fun showMessCount(count: Int) {
        mViewBind.tvMsgCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        // Text is set even when hidden; e.g. 5 shows "5", 150 shows "99+".
        mViewBind.tvMsgCount.text = if (count > 99) "99+" else count.toString()
    }

    private fun showUser(name: String?, userNo: String?, avatar: String?) {
        if (LoginUserModel.isLogin()) {
            // An empty server name falls back to the stored user name; the number row shows only
            // when a number is given.
            mViewBind.tvNickName.text = if (TextUtils.isEmpty(name)) LoginUserModel.getUserName() else name
            mViewBind.llUserNo.visibility = if (TextUtils.isEmpty(userNo)) View.GONE else View.VISIBLE
            mViewBind.tvUserNo.text = userNo
        } else {
            mViewBind.tvNickName.setText(R.string.me_login_app)
            mViewBind.llUserNo.visibility = View.GONE
        }
        // Loaded in both states; with a null avatar the placeholder stays.
        Glide.with(this).load(avatar).placeholder(R.drawable.ic_avatar_app).into(mViewBind.ivAvatar)
    }

    override fun createObserver() {
        mViewModel.run {
            // A failed or empty result leaves the header as it was.
            mUserInfoEntityState.observe(this@MeFragmentNew) {
                val data = it.data
                if (it.isSuccess && data != null) {
                    showUser(data.userName, data.userNo, data.avatar)
                }
            }
            mUserMoneyEntityState.observe(this@MeFragmentNew) {
                val data = it.data
                // "--" on failure, on null data or on an empty balance string.
                mViewBind.tvGoldNumber.text = if (it.isSuccess && data != null && !TextUtils.isEmpty(data.balance)) data.balance else "--"
            }
            mAllServiceEntityState.observe(this@MeFragmentNew) {
                val list = it.data?.serviceInfo
                // Example: three entries fill the list and show "3"; failure or an empty list
                // clears it and shows "0".
                if (it.isSuccess && !list.isNullOrEmpty()) {
                    mServiceAdapter.setNewInstance(ArrayList<AllServiceInfoResult.ItemInfo>(list))
                    mViewBind.tvServiceNumber.text = list.size.toString()
                } else {
                    mServiceAdapter.setNewInstance(null)
                    mViewBind.tvServiceNumber.text = "0"
                }
            }
            mBannerEntityState.observe(this@MeFragmentNew) {
                val data = it.data
                // Failure or no images hides the whole banner frame.
                if (!it.isSuccess || data.isNullOrEmpty()) {
                    mViewBind.flTopBanner.visibility = View.GONE
                } else {
                    // A banner tap maps its position back into the same list to choose the jump.
                    mViewBind.topBanner.setImages(data).setOnBannerListener { position ->
                        HomeChannelJumpUtil.homeChaneljump(requireActivity(), data[position])
                    }.start()
                    mViewBind.flTopBanner.visibility = View.VISIBLE
                    // Dots appear only for two or more images; e.g. 3 images make 3 dots with the
                    // first (0) selected.
                    mViewBind.ciTopBanner.visibility = if (data.size > 1) View.VISIBLE else View.GONE
                    if (data.size > 1) {
                        mViewBind.ciTopBanner.createIndicators(data.size, 0)
                    }
                }
            }
            mIconListEntityState.observe(this@MeFragmentNew) {
                // A failed result passes null, which empties the grid and hides its row; the type
                // chooses the grid, and other types are dropped.
                val list = if (it.isSuccess) it.data else null
                when (it.type) {
                    9 -> {
                        mIconAdapter1.setNewInstance(list)
                        mViewBind.llRv1.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                    15 -> {
                        mIconAdapter3.setNewInstance(list)
                        mViewBind.llRv3.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }
}
