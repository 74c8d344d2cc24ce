/*
 * Hosts the home screen: a ViewPager of three tab pages under a strip tab header, plus a bottom
 * bar that shows one index quote and opens a popup with more detail. Quote polling starts in
 * requestRealTime, which posts a runnable that asks the view model for data every 3000 ms and
 * passes mHandler along. Replies come back as Messages to disposeMessage, which keeps only entries
 * for the current stock and writes them to the bar and the popup. onResume starts polling and
 * onPause clears it, while onHiddenChanged and isShow decide when the first tab's timed refresh
 * runs. EventBus handlers react to stock selection, push badges and login changes.
 */
package com.rentetia.fortune.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.entity.TimeChartReplenishEntity
import com.example.marketmain.entity.event.EventLogin
import com.example.marketmain.entity.event.EventPaySuccess
import com.example.marketmain.entity.event.EventPush
import com.example.marketmain.entity.event.EventStockQuote
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.TextMarketHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.util.CollectionUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.market.commonmodule.base.BaseApplication
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.utils.NumberUtil
import com.rentetia.fortune.R
import com.rentetia.fortune.activity.MessageActivity
import com.rentetia.fortune.activity.SearchStockActivityNew
import com.rentetia.fortune.activity.SubscribeMainActivity
import com.rentetia.fortune.activity.WebViewActivity
import com.rentetia.fortune.activity.custom.CustomMainActivity
import com.rentetia.fortune.adapter.HomeTabVPAdapter
import com.rentetia.fortune.databinding.FragmentHomeNewBinding
import com.rentetia.fortune.model.HomeModel
import com.rentetia.fortune.util.StartActivityUtil
import com.rentetia.fortune.util.TablayoutUtil
import com.rentetia.fortune.view.dialog.HomeIndexTopPopupView
import com.rentetia.lib.net.LoginUserModel
import com.rentetia.lib.net.constant.UrlConstantH5
import com.rentetia.lib.util.LogUtils
import com.rentetia.lib.util.SpTools

import java.util.ArrayList
import java.util.UUID

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragmentNew : BaseVmVbFragment<HomeModel, FragmentHomeNewBinding>(), View.OnClickListener {

    /**
     * Only onHiddenChanged sets this, so it stays false until the fragment has been hidden at
     * least once. Until then, onResume and onPause skip the timed-refresh toggle.
     */
    private var isShow = false

    /**
     * The order of entries matches the titles in initTab, so a list index is the same as a pager
     * position.
     */
    private val mFragments: MutableList<BaseVmVbFragment<*,*>>  = ArrayList()

    /**
     * 滑动监听
     */
    private val onPageChangeListener: ViewPager.SimpleOnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        // Passes each newly selected position to TablayoutUtil so the tab header styling follows
        // the current page.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            TablayoutUtil.setTextSize20_16(mViewBind.stlTab, position)
        }
    }

    /**
     * initPopup must run before any bottom-bar click or polling tick, because both use
     * basePopupView with a non-null assertion.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        mViewBind.setOnClick(this)
        initTab()
        initPopup()
    }

    fun initTab(){
        val mTitles= arrayOf("精选", "资讯", "直播")
        val homeChoiceFragment = HomeChoiceFragment()
        // Lets the choice page switch the outer pager, for example to jump to the news tab.
        homeChoiceFragment.onSelectPositionListener = (object : HomeChoiceFragment.OnSelectPositionListener {
            override fun onSelectPosition(position: Int) {
                mViewBind.vpHome.setCurrentItem(position)
            }
        })
        mFragments.add(homeChoiceFragment)
        mFragments.add(HomeNewsFragment())
        mFragments.add(VideoLiveFragment())
        val tabVPAdapter: HomeTabVPAdapter = HomeTabVPAdapter(childFragmentManager, mFragments)
        // With three pages and a limit of 3, no page is destroyed when the user swipes between
        // them.
        mViewBind.vpHome.offscreenPageLimit = 3
        mViewBind.vpHome.adapter = tabVPAdapter
        mViewBind.stlTab.setViewPager(mViewBind.vpHome, mTitles)
        // onPageSelected does not fire for the starting page, so page 0 is styled by hand here.
        TablayoutUtil.setTextSize20_16(mViewBind.stlTab, 0)
        // Removing the listener before adding it keeps a single listener on the pager if initTab
        // runs again.
        mViewBind.vpHome.removeOnPageChangeListener(onPageChangeListener)
        mViewBind.vpHome.addOnPageChangeListener(onPageChangeListener)
    }

    private var mIndexTopPopupView: HomeIndexTopPopupView? = null
    private var basePopupView: BasePopupView? = null
    /**
     * Builds the popup once, anchored to vBottom, draggable and closed by an outside touch. Clicks
     * reuse it later through show().
     */
    private fun initPopup() {
        XPopup.setNavigationBarColor(Color.BLACK)
        mIndexTopPopupView = HomeIndexTopPopupView(requireContext())
        basePopupView = XPopup.Builder(requireContext())
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .isRequestFocus(false)
            .enableDrag(true)
            .atView(mViewBind.vBottom)
            .asCustom(mIndexTopPopupView)
    }


    /**
     * Reschedules itself 3000 ms after each run and passes the popup's current visibility and the
     * handler that receives the results. The loop ends only when removeCallbacks or
     * removeCallbacksAndMessages clears it.
     */
    private val runnable= object : Runnable{
        override fun run() {
            mViewModel.getStockHttpData(basePopupView!!.isShow,mHandler)
            mHandler.postDelayed(this,3000)
        }
    }

    /**
     * Removing the runnable before posting it with a zero delay keeps a single polling chain. A
     * repeated call restarts the loop at once instead of running two loops.
     */
    private fun requestRealTime() {
        mHandler.removeCallbacks(runnable)
        mHandler.postDelayed(runnable, 0)
    }

    @Subscribe
    fun onStockQuote(eventStockQuote: EventStockQuote?){
        // Only events with fromType 9 and a non-empty stock code are handled. If setStockQuote
        // returns true, nothing more happens. Otherwise the popup's previous close is reset to -1
        // and polling restarts at once.
        if (eventStockQuote != null && 9 == eventStockQuote.fromType) {
            if (TextUtils.isEmpty(eventStockQuote.stockCode)) {
                return
            }
            if (mViewModel.setStockQuote(eventStockQuote)) {
                return
            }
            mIndexTopPopupView!!.setPreClosePrice(-1f)

            requestRealTime()
        }
    }

    override fun onHttpData() {
    }

    /**
     * Codes 2575, 513 and 2561 carry lists of Realtime. Each entry that isThisStock accepts is
     * rendered, so other codes in a mixed list are ignored. Codes 769 and 1794 carry trend data
     * for the popup. A failed cast or other exception is logged with the message code, and the
     * method returns true in every case.
     */
    override fun disposeMessage(msg: Message): Boolean {
        try {
            if (msg.what == 2575) {
                val mRealTimeData: MutableList<Realtime> = msg.obj as MutableList<Realtime>
                if (CollectionUtils.isNotEmpty(mRealTimeData)) {
                    for (elem in mRealTimeData) {
                        if (mViewModel.isThisStock(elem.stock.stockcode)) {
                            initIndexStockInfo(elem)
                        }
                    }
                }
            } else if (msg.what == 513) {
                val mRealTimeData: MutableList<Realtime> = msg.obj as MutableList<Realtime>
                if (CollectionUtils.isNotEmpty(mRealTimeData)) {
                    for (elem in mRealTimeData) {
                        if (mViewModel.isThisStock(elem.stock.stockcode)) {
                            initIndexStockInfo(elem)
                        }
                    }
                }
            } else if (msg.what == 2561) {
                val mRealTimeData: MutableList<Realtime> = msg.obj as MutableList<Realtime>
                if (CollectionUtils.isNotEmpty(mRealTimeData)) {
                    if (CollectionUtils.isNotEmpty(mRealTimeData)) {
                        for (elem in mRealTimeData) {
                            if (mViewModel.isThisStock(elem.stock.stockcode)) {
                                initIndexStockInfo(elem)
                            }
                        }
                    }
                }
            } else if (msg.what == 769 || msg.what == 1794) {
                val entity: TimeChartReplenishEntity = msg.obj as TimeChartReplenishEntity
                mIndexTopPopupView?.setTrendData(entity)
            }
        } catch (e: Exception) {
            LogUtils.e("HomeFragmentNew---disposeMessage---" + msg.what + "---" + e)
        }
        return true
    }

    /**
     * Fills the popup first, then the bar. If stock is null or its name is empty, the name falls
     * back to default_str.
     */
    private fun initIndexStockInfo(elem: Realtime) {
        mIndexTopPopupView?.setRealtime(elem)
        //股票名称
        if (null != elem.stock) {
            if (!TextUtils.isEmpty(elem.stock.stockName)) {
                mViewBind.tvIndexName.setText(elem.stock.stockName)
            } else {
                mViewBind.tvIndexName.setText(R.string.default_str)
            }
        } else {
            mViewBind.tvIndexName.setText(R.string.default_str)
        }

        val price = elem.newPrice
        // The price text comes from MarketHelper. The value color and both change colors follow
        // the sign of priceChange parsed as a number.
        val decimalFormatPrice = MarketHelper.getPrice(price, false, false, false, true)
        mViewBind.tvIndexValue.setText(decimalFormatPrice)
        mViewBind.tvIndexValue.setTextColor(TextMarketHelper.getMarketColor(context, NumberUtil.parseDouble(elem.priceChange).toFloat()))
        val parseDouble: Double = NumberUtil.parseDouble(elem.priceChange).toDouble()
        // A price of exactly 0.0 means there is no quote, and both change fields show "--".
        // Otherwise a positive change gets a leading "+": "1.25" becomes "+1.25", while "-0.80"
        // and "0" are shown as they are.
        if (price != 0.0) {
            if (parseDouble > 0) {
                mViewBind.tvIndexAmount.setText("+" + elem.priceChange)
            } else {
                mViewBind.tvIndexAmount.setText(elem.priceChange)
            }
            if (parseDouble > 0) {
                mViewBind.tvIndexRate.setText("+" + elem.priceChangePercent)
            } else {
                mViewBind.tvIndexRate.setText(elem.priceChangePercent)
            }
        } else {
            mViewBind.tvIndexAmount.setText("--")
            mViewBind.tvIndexRate.setText("--")
        }
        mViewBind.tvIndexAmount.setTextColor(TextMarketHelper.getMarketColor(context, parseDouble.toFloat()))
        mViewBind.tvIndexRate.setTextColor(TextMarketHelper.getMarketColor(context, parseDouble.toFloat()))
    }


    /**
     * Matches the clicked view by identity against the bound views. The login-gated branches
     * return right after opening login, so their event log is not written.
     */
    override fun onClick(view: View) {
        when (view) {
            // Opening the popup restarts polling at once, so the popup gets fresh data without
            // waiting up to 3 s.
            mViewBind.llBottomContent -> {
                basePopupView!!.show()
                requestRealTime()
            }
            mViewBind.flMessage -> {
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(activity)
                    return
                }
                startActivity(Intent(activity, SubscribeMainActivity::class.java))
                mViewModel.addAppEventLog("Home_subscribe_click")
            }
            mViewBind.btHomeResearch-> {
                startActivity(Intent(activity, SearchStockActivityNew::class.java))
                mViewModel.addAppEventLog("Home_search_click")
            }
            mViewBind.ivCustomerService -> {
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(activity)
                    return
                }
                // userId falls back to -1 when none is stored. A device token is created once as a
                // random UUID and saved, so later visits send the same deviceId in the service
                // URL.
                val userId = SpTools.getInt(BaseApplication.getAppContext(), "user_id", -1)
                var deviceToken = SpTools.getString(BaseApplication.getAppContext(), "device_token", "")
                if (TextUtils.isEmpty(deviceToken)) {
                    deviceToken = UUID.randomUUID().toString()
                    SpTools.setString(BaseApplication.getAppContext(), "device_token", deviceToken)
                }
                WebViewActivity.startActivity(
                    "1001",
                    UrlConstantH5.H5_CUSTOMER_SERVICE + "?userId=" + userId + "&deviceId=" + deviceToken + "&loginType=1",
                    activity)
                mViewModel.addAppEventLog("Home_qa_click")
            }
            mViewBind.flMessageSys -> {
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(activity)
                    return
                }
                startActivity(Intent(activity, MessageActivity::class.java))
                mViewModel.addAppEventLog("Home_message_click")
            }
            mViewBind.ivCustomPanel -> {
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(activity)
                    return
                }
                startActivity(Intent(activity, CustomMainActivity::class.java))
            }
            // Logged-in users get the fixed web page. Everyone else is sent to login, and no event
            // is logged in either case.
            mViewBind.fabAiindex -> {
                if (LoginUserModel.isLogin()) {
                    WebViewActivity.startActivity(
                        "1006",
                        "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER", mActivity
                    )
                } else {
                    StartActivityUtil.startLoginActivity(activity)
                }
            }
        }
    }

    /**
     * 设置透明状态栏，并以 viewTopBar 作为标题栏
     */
    private fun initImmersionBar() {
        ImmersionBar.with(requireActivity())
            .transparentStatusBar()
            .titleBar(mViewBind.viewTopBar)
            .statusBarDarkFont(false, 0.3f)
            .init()
    }


    /**
     * Called by the base fragment's lazy loading. It only asks the view model to prepare its stock
     * list.
     */
    override fun lazyLoadData() {
        mViewModel.initStockList()
    }

    /**
     * On the main thread, re-reads both unread counts from preferences and redraws the two badges.
     * A missing value defaults to -1, which hides its badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventPush: EventPush?) {
        // 消息界面刷新小红点
        val sysMess: Int = SpTools.getInt(BaseApplication.getAppContext(), "info_mess_unread_num", -1)
        LogUtils.e("MeFragment---onResume---sysMess---$sysMess")
        showMessCount(mViewBind.tvMessageSysCount, sysMess)
        val subMess: Int = SpTools.getInt(BaseApplication.getAppContext(), "info_sub_unread_num", -1)
        LogUtils.e("MeFragment---onResume---subMess---$subMess")
        showMessCount(mViewBind.tvMessageCount, subMess)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventPaySuccess?) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginState(eventLogin: EventLogin?) {
        // Any login-state event reloads the news category list, whatever the new state is.
        mViewModel.getHomeNewsCategoryList()
    }

    /**
     * A count of 0 or less hides the badge, though its text is still set. For example, 150 shows
     * "99+" and 7 shows "7".
     */
    private fun showMessCount(tv: TextView, count: Int) {
        if (count > 0) {
            tv.visibility = View.VISIBLE
        } else {
            tv.visibility = View.GONE
        }
        if (count > 99) {
            tv.text = "99+"
        } else {
            tv.text = count.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        /**获取最新的行情数据 */
        requestRealTime()

        // Badges are refreshed on every resume as well, in case a push arrived while the fragment
        // was paused.
        var i = SpTools.getInt(BaseApplication.getAppContext(), "info_mess_unread_num", -1)
        showMessCount(mViewBind.tvMessageSysCount, i)
        i = SpTools.getInt(BaseApplication.getAppContext(), "info_sub_unread_num", -1)
        showMessCount(mViewBind.tvMessageCount, i)
        // The choice page's timed refresh restarts only when isBaseFirst is false, the fragment
        // has been marked shown, and the current pager page is a HomeChoiceFragment.
        if (!isBaseFirst) {
            if (isShow) {
                if (mViewBind.vpHome.adapter != null) {
                    val fragment =
                        (mViewBind.vpHome.adapter as HomeTabVPAdapter).getItem(mViewBind.vpHome.currentItem)
                    if (fragment is HomeChoiceFragment) {
                        fragment.startTimedRefresh()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the push subscription tied to mHandler, then drops every pending runnable and
        // message, including the polling loop. As a result, nothing reaches disposeMessage while
        // the fragment is paused.
        StockServiceApi.getInstances()!!.cancelSubscriptionAutoPushRealTime(mHandler)
        mHandler.removeCallbacksAndMessages(null)
        if (!isBaseFirst) {
            if (isShow) {
                if (mViewBind.vpHome.adapter != null) {
                    val fragment =
                        (mViewBind.vpHome.adapter as HomeTabVPAdapter).getItem(mViewBind.vpHome.currentItem)
                    if (fragment is HomeChoiceFragment) {
                        fragment.stopTimedRefresh()
                    }
                }
            }
        }
    }

    /**
     * 隐藏fragment时会调用这个方法
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // isShow is updated before the toggle so a later onResume or onPause sees the new state.
        // The adapter null check covers a change that arrives before initTab has set the adapter.
        // Only a HomeChoiceFragment on the current page is started or stopped.
        super.onHiddenChanged(hidden)
        isShow = !hidden
        if (!hidden) {
            // 显示
            if (mViewBind.vpHome.adapter != null) {
                val fragment =
                    (mViewBind.vpHome.adapter as HomeTabVPAdapter).getItem(mViewBind.vpHome.currentItem)
                if (fragment is HomeChoiceFragment) {
                    fragment.startTimedRefresh()
                }
            }
        } else {
            // 隐藏取消获取数据
            if (mViewBind.vpHome.adapter != null) {
                val fragment =
                    (mViewBind.vpHome.adapter as HomeTabVPAdapter).getItem(mViewBind.vpHome.currentItem)
                if (fragment is HomeChoiceFragment) {
                    fragment.stopTimedRefresh()
                }
            }
        }
    }

    override fun createObserver() {
    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    /**
     * If the fragment has no activity, the page switch waits 1000 ms; otherwise it is posted at
     * once. Either way it runs through mHandler, so onPause's removeCallbacksAndMessages also
     * drops a pending switch.
     */
    fun onSelectTabByPosition(position: Int) {
        val duration: Long = if (activity == null) 1000 else 0
        mHandler.postDelayed({
            mViewBind.vpHome.setCurrentItem(position, true)
        }, duration)
    }

    override fun useEvent(): Boolean  = true
}
