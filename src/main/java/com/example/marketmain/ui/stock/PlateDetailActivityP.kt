/*
 * Shows the live quote, charts and news for one plate stock, and keeps them refreshed. initView
 * builds the Stock from the intent or from the instance kept across recreation, requests real-time
 * and snapshot data, and then builds the views and pagers in a fixed order. While resumed,
 * mPlateRunnable and disposeMessage poll every three seconds, and only re-query during trade time.
 * Quote replies flow through isThisStock into refreshUI. Touching a candle in the K-line fragment
 * sets isTouch and writes that candle into the header instead, and refreshUI skips live updates
 * until the touch ends or the page changes. A collapsible history panel shows one day's time-share
 * chart, stepped with the previous and next buttons.
 */
package com.example.marketmain.ui.stock

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.example.marketmain.R
import com.example.marketmain.adapter.MarketPanelAdapter
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.ActivityPlateDetailBinding
import com.example.marketmain.entity.StockSnapShotEntity
import com.example.marketmain.entity.TimeChartReplenishEntity
import com.example.marketmain.ext.view.clickNoRepeat
import com.example.marketmain.helper.FontCache
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.RequestParamHelper
import com.example.marketmain.helper.TextMarketHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.state.Constant
import com.example.marketmain.ui.stock.fragment.PlateCandlestickFragment
import com.example.marketmain.ui.stock.fragment.PlateDishOpenFragment
import com.example.marketmain.ui.stock.fragment.PlateElementFragment
import com.example.marketmain.ui.stock.fragment.PlateTimeChartFragment
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.DarkThemeUtils
import com.example.marketmain.viewmodel.RequestStockViewModel
import com.example.marketmain.widget.BasePopWindow
import com.example.marketmain.widget.QuickTextView
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.market.marketlibrary.chart.bean.TimeShareData
import com.market.marketlibrary.chart.kline.KData
import com.market.marketlibrary.chart.kline.OnTouchItemClickListener
import com.market.marketlibrary.chart.util.FigureFormatUtil
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.utils.NumberUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.example.marketmain.widget.BoldTextSizeTitleView
import com.market.marketlibrary.chart.util.AdaptScreenUtils

/**
 * Registers itself as the click listener for the history panel's close, previous and next
 * controls, which onClick routes by view id.
 */
class PlateDetailActivityP :
    BaseVmVbActivity<BaseViewModel, ActivityPlateDetailBinding>(), View.OnClickListener {

    /**
     * Gives snapshot data for the popup through stockRealData, whose result createObserver
     * delivers.
     */
    private val mRequestStockViewmodel: RequestStockViewModel by viewModels()

    private var stockCode: String? = null
    private var stock: Stock? = null

    /**
     * Holds the latest quote matched to this stock. refreshUI, page changes and the
     * PlateDishOpenFragment all read it, and it is null until the first matching reply arrives.
     */
    private var realtime: Realtime? = null

    /**
     * The dimension getters below re-read resources on every access and cache nothing.
     */
    private val mTenDimen: Int
        get() {
            return resources.getDimensionPixelSize(R.dimen.dp_10)
        }

    private val mTwentyDimen: Int
        get() {
            return resources.getDimensionPixelSize(R.dimen.dp_20)
        }

    /**
     * 停牌
     */
    private val mSuspendedStock: String
        get() {
            return getString(R.string.suspended_stock)
        }

    /**
     * 停牌 涨跌额、涨跌幅、最新价 文字的颜色
     */
    private val mGrayNineColor: Int
        get() {
            return ContextCompat.getColor(this, R.color.plate_detail_color_txt_all_99)
        }

    /**
     * 涨
     */
    internal val mMarketRedColor: Int
        get() {
            return ContextCompat.getColor(this, R.color.plate_detail_color_txt_red)
        }

    /**
     * 默认文字的颜色
     */
    internal val mNormalTextColor: Int
        get() {
            return ContextCompat.getColor(this, R.color.plate_detail_color_txt_all_33)
        }

    /**
     * Hands the current Stock, including any name refreshUI has filled in, to the recreated
     * activity, and init reads it back from lastCustomNonConfigurationInstance.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any? {
        return stock
    }

    /**
     * The order matters: initView builds the popup before anything can call setStockInfo on it,
     * and initKline builds the chart fragments after the history panel listeners are wired.
     */
    private fun initLayout() {
        initImmersionBar()
        initPortraitView()
        initView()
        initKline()
    }

    /**
     * 初始化ImmersionBar
     */
    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
            .statusBarColor(R.color.plate_detail_color_bg_root)
            .fitsSystemWindows(true)
        // Uses dark status-bar icons only when the app is not in dark theme. The 0.3f is the
        // fallback alpha ImmersionBar applies where dark icons are not supported.
        immersionBar.statusBarDarkFont(!DarkThemeUtils.isDarkTheme(this), 0.3f)
        immersionBar.init()
    }

    private var mStockInfoPopWindow: BasePopWindow? = null
    private var view: View? = null

    /**
     * 初始化股票PopWindow
     */
    private fun initPopuWindow() {
        // The inflated view is kept in the view field because refreshUI passes it back to
        // setStockInfo on every quote.
        view = LayoutInflater.from(this).inflate(R.layout.item_popup_plate_detail, null)
        // Width -1 and height -2 are Android's match-parent and wrap-content values, so the popup
        // spans the screen width.
        mStockInfoPopWindow = BasePopWindow.PopupWindowBuilder(this)
            .size(-1, -2)
            .setView(view)
            .setFocusable(true)
            .setOutsideTouchable(true)
            .create()

        // Hides llBackPop when the popup closes, undoing the backdrop that showAsDropDown is given
        // in initView.
        mStockInfoPopWindow!!.setOnDisMissLiseter {
            mViewBind.llBackPop?.visibility = View.GONE
        }
    }

    /**
     * K线
     */
    private var mTimePlateFragment: PlateTimeChartFragment? = null
    private var mKlineDayStockFragment: PlateCandlestickFragment? = null

    private fun initKline() {
        // The titles array sets the page count. It must hold exactly two entries to match the
        // time-share and K-line fragments added below.
        val titleArray = resources.getStringArray(R.array.plate_bar_list)
        val mFragment: MutableList<Fragment> = ArrayList()
        mTimePlateFragment = createTimeFragment()
        mKlineDayStockFragment = createFragment()
        mFragment.add(mTimePlateFragment!!)
        mFragment.add(mKlineDayStockFragment!!)
        val companyPageAdapter = MarketPanelAdapter(supportFragmentManager, titleArray, mFragment)
        mViewBind.vwStockContent.adapter = companyPageAdapter
        // Keeps every page alive off screen, so the K-line fragment and its touch listener survive
        // switching to the time-share tab.
        mViewBind.vwStockContent.offscreenPageLimit = titleArray.size
        mViewBind.vwStockContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Clears the touch lock on any page change, so refreshUI repaints the header from
                // the latest quote instead of a stale candle.
                isTouch = false
                refreshUI(realtime)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }
        })
        initScrollTab(titleArray)
    }

    private fun initScrollTab(titleArray: Array<String>?) {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleArray?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = BoldTextSizeTitleView(context)
                colorTransitionPagerTitleView.text = titleArray!![index]
                colorTransitionPagerTitleView.setIsTextBold(true)
                colorTransitionPagerTitleView.setSelectTextSize(16)
                colorTransitionPagerTitleView.setUnSelectTextSize(15)
                colorTransitionPagerTitleView.setNormalColor(mNormalTextColor)
                colorTransitionPagerTitleView.setSelectedColor(mMarketRedColor)
                colorTransitionPagerTitleView.setOnClickListener {
                    // Switching tabs also closes the history panel through the close button's own
                    // handler, which hides the panel and the K-line vertical line together.
                    if (mViewBind.vwStockContent.currentItem != index) {
                        mViewBind.vwStockContent.currentItem = index
                        mViewBind.ivHistoryDayClose.performClick()
                    }
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // In exact mode the indicator is a fixed 24dp by 2dp bar with 1dp rounded ends,
                // animated with the given interpolators.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.lineHeight = AdaptScreenUtils.dip2px(context, 2.0).toFloat()
                indicator.lineWidth = AdaptScreenUtils.dip2px(context, 24.0).toFloat()
                indicator.roundRadius = AdaptScreenUtils.dip2px(context, 1.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(mMarketRedColor)
                return indicator
            }
        }

        mViewBind.psLineList.navigator = commonNavigator
        // Binds the indicator to the pager so swipes move the tab highlight and the indicator
        // follows scroll offsets.
        ViewPagerHelper.bind(mViewBind.psLineList, mViewBind.vwStockContent)
    }

    private fun initPortraitView() {
        // Opens the landscape page with the same extras, so it receives the same stock code and
        // type.
        mViewBind.ivLayoutLandscape?.clickNoRepeat {
            skipActivityPage("/market/plateDetail_L", intent.extras)
        }
        mViewBind.tvDetailsBack?.clickNoRepeat {
            onBackPressed()
        }
    }

    private fun init() {
        // Prefers the Stock kept across recreation. Only on a fresh start is a new Stock built
        // from the intent's code and type, and the type defaults to 0 when absent.
        val stock: Stock? = lastCustomNonConfigurationInstance as Stock?
        if (stock == null) {
            stockCode = intent.getStringExtra(BUNDLE_PLATE_STOCK_CODE)
            this.stock = Stock()
            this.stock!!.stockcode = stockCode
            this.stock!!.codeType = intent.getIntExtra(BUNDLE_PLATE_STOCK_CODE_TYPE, 0)
        } else {
            this.stock = stock
        }
    }

    private fun initData() {
        queryMarketStock()
        // Asks for two named fields for this stock code. The reply reaches the popup through the
        // observer in createObserver.
        mRequestStockViewmodel.stockRealData(RequestParamHelper.newMap("secCodes",arrayOf(stock!!.stockcode)).put("fileds", arrayOf("zgb","circulationAmount")).toString())
    }

    /**
     * 行情请求用的股票列表
     */
    private var mRequestStock: ArrayList<com.market.sdk.tcp.pojo.Stock>? = null

    /**
     * 查询行情
     */
    private fun queryMarketStock() {
        if (stock != null && !TextUtils.isEmpty(stock!!.stockcode)) {
            // The request list is created once and cleared each time, so every request carries
            // exactly one stock.
            if (mRequestStock == null) {
                mRequestStock = ArrayList()
            }
            mRequestStock!!.clear()
            //codeType为0x110F时改用0x1106类型请求
            val mStock = if (stock!!.codeType == 0x110F)
                com.market.sdk.tcp.pojo.Stock(stock!!.stockcode, 0x1106)
            else
                stock
            // Only the request uses the substitute type. Replies are matched by stock code alone
            // in isThisStock, so they still match the activity's own stock.
            mRequestStock!!.add(mStock!!)
            // Replies come back as messages on mHandler, and disposeMessage handles them.
            StockServiceApi.getInstances()!!.requestRealTimeExt(
                mRequestStock!!,
                mHandler
            )
        }
    }


    private fun initView() {
        initTitle()
        initPublicMessage()
        initPopuWindow()
        // A tap on the price panel drops the popup below the panel and passes llBackPop along,
        // which the dismiss listener hides again.
        mViewBind.clStockPanel?.clickNoRepeat {
            mStockInfoPopWindow?.run {
                showAsDropDown(it, 0, 0, mViewBind.llBackPop)
            }
        }
        initHistoryTimeChart()
    }

    private fun initHistoryTimeChart() {
        // These four listeners all route to onClick, and the root view is handed to the history
        // chart.
        mViewBind.llHistoryTimeChart.setOnClickListener(this)
        mViewBind.ivHistoryDayClose.setOnClickListener(this)
        mViewBind.tvDayPre.setOnClickListener(this)
        mViewBind.tvDayNext.setOnClickListener(this)
        val fingerprintContainer = mViewBind.root
        initHistoryTimeShareChartView(fingerprintContainer)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_history_day_close -> {
                mViewBind.llHistoryTimeChart.visibility = View.GONE
                // Closing the panel also removes the K-line fragment's vertical marker, so the two
                // stay in step.
                mKlineDayStockFragment?.showVerticalLine(false)
            }
            R.id.tv_day_pre -> {
                var mPrevKData: KData? = null
                if (mKlineDayStockFragment != null) {
                    // Finds the candle before the date now shown in the panel. When there is no
                    // earlier candle the result is null and nothing changes.
                    mPrevKData = mKlineDayStockFragment!!.findPrevKData(
                        mViewBind.tvHistoryDayTime.text.toString().trim()
                    )
                }
                if (mPrevKData != null) {
                    mViewBind.tvHistoryDayTime.text = mPrevKData.formatTime
                    // Outside trade time the new day is fetched at once. During trade time the
                    // three-second poll in disposeMessage fetches it while the panel is visible.
                    if (!MarketHelper.isTradeTime()) {
                        requestTimeHisChartTrend()
                    }
                }
            }
            R.id.tv_day_next -> {
                var mNextKData: KData? = null
                if (mKlineDayStockFragment != null) {
                    mNextKData = mKlineDayStockFragment!!.findNextKData(
                        mViewBind.tvHistoryDayTime.text.toString().trim()
                    )
                }
                if (mNextKData != null) {
                    mViewBind.tvHistoryDayTime.text = mNextKData.formatTime
                    if (!MarketHelper.isTradeTime()) {
                        requestTimeHisChartTrend()
                    }
                }
            }
        }
    }

    /**
     * 请求分时走势数据（历史）
     */
    private fun requestTimeHisChartTrend() {
        // Strips the slashes from the shown date and parses the digits, so the text must contain
        // only digits and slashes. Anything else makes parseLong throw NumberFormatException.
        val DayTime = java.lang.Long.parseLong(
            mViewBind.tvHistoryDayTime.text.toString().replace("/", "")
        )
        // Lead indices go through the index variant of the history request. The reply arrives on
        // mHandler as message 772 or 777.
        if (MarketHelper.isLeadIndex(stock!!.stockcode)) {
            StockServiceApi.getInstances()!!.requestHisTrendIndex(
                stock!!,
                DayTime,
                mHandler
            )
        } else {
            StockServiceApi.getInstances()!!.requestHisTrend(
                stock!!,
                DayTime,
                mHandler
            )
        }

    }


    /**
     * True while the user is touching a K-line candle. While it is set, refreshUI ignores live
     * quotes so they do not overwrite the touched candle's values.
     */
    private var isTouch: Boolean = false

    /**
     * 头部信息
     */
    private fun initTitle() {
        if (stock != null) {
            // A Stock built from the intent has no name yet. refreshUI fills it in from the first
            // matching quote.
            if (!TextUtils.isEmpty(stock!!.stockName)) {
                mViewBind.tvStockName.text = stock!!.stockName
            }
            mViewBind.tvStockCode.text = stock!!.stockcode
        }
    }

    /**
     * 公共消息
     */
    private fun initPublicMessage() {
        mViewBind.llNoticeList?.visibility = View.VISIBLE

        //顶部栏随滑动折叠
        val appBarLayoutParams =
            mViewBind.cpTopBar?.layoutParams as AppBarLayout.LayoutParams
        // Lets the top bar scroll away with the content and stop at its collapsed height.
        appBarLayoutParams.scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED

        // Builds the news pager only once the main queue is idle, after first layout. Returning
        // false removes the handler, so it runs once.
        Looper.myQueue().addIdleHandler {
            val mFragment: MutableList<Fragment> = ArrayList()
            mFragment.add(createStockFragment(0))
            mFragment.add(createStockFragment(1))
            val companyPageAdapter = MarketPanelAdapter(supportFragmentManager, mPlatePageList, mFragment)
            mViewBind.vpNewsNotice!!.adapter = companyPageAdapter
            // Both pages stay alive, so the PlateDishOpenFragment that disposeMessage looks up
            // keeps receiving quotes while hidden.
            mViewBind.vpNewsNotice!!.offscreenPageLimit = mPlatePageList.size
            companyPageAdapter.notifyDataSetChanged()
            initCenterTab(mPlatePageList)
            false
        }
    }

    private val mPlatePageList: Array<String>
        get() {
            return resources.getStringArray(R.array.plate_page_list)
        }


    private fun initCenterTab(titleArray: Array<String>?) {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleArray?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = BoldTextSizeTitleView(context)
                colorTransitionPagerTitleView.text = titleArray!![index]
                colorTransitionPagerTitleView.setSelectTextSize(16)
                colorTransitionPagerTitleView.setUnSelectTextSize(15)
                colorTransitionPagerTitleView.setIsTextBold(true)
                colorTransitionPagerTitleView.setNormalColor(mNormalTextColor)
                colorTransitionPagerTitleView.setSelectedColor(mMarketRedColor)
                colorTransitionPagerTitleView.setOnClickListener {
                    mViewBind.vpNewsNotice!!.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.lineWidth = AdaptScreenUtils.dip2px(context, 24.0).toFloat()
                indicator.lineHeight = AdaptScreenUtils.dip2px(context, 2.0).toFloat()
                indicator.roundRadius = AdaptScreenUtils.dip2px(context, 1.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(mMarketRedColor)
                return indicator
            }
        }
        mViewBind.miCenterTab!!.navigator = commonNavigator
        ViewPagerHelper.bind(mViewBind.miCenterTab, mViewBind.vpNewsNotice)

    }

    /**
     * Only types 0 and 1 are valid. Any other value leaves the fragment null, and the !! below
     * throws.
     */
    private fun createStockFragment(type: Int): Fragment {
        var stockFragment: Fragment? = null
        when (type) {
            0 -> {
                stockFragment = PlateElementFragment()
            }
            1 -> {
                val plateDishOpenFragment = PlateDishOpenFragment()
                // The quote may still be null here. Later quotes reach the fragment through
                // setRealtime in disposeMessage.
                plateDishOpenFragment.setRealtime(realtime)
                stockFragment = plateDishOpenFragment
            }
        }
        val bundle = Bundle()
        bundle.putSerializable("stockDetailsSkip", stock)
        // Both news fragments receive the same Stock under the "stockDetailsSkip" key.
        stockFragment!!.arguments = bundle
        return stockFragment
    }

    /**
     * FragmentAdapter产生的fragment的tag=”android:switcher:” +containerId+":"+fragment唯一id标志。
     * 其中+后面的”:”和数字是为了方便区分。先通过fragmanager的findfragmentbytag去寻找之前有无已经生成的fragment，
     * 若无则返回null，自然是去创建新的fragment。如果有的话就返回之前已经生成的了，就不用再去创建了哟
     *
     * @param viewId
     * @param index
     * @return
     */
    private fun makeFragmentName(viewId: Int, index: Long): String {
        return "android:switcher:" + viewId + ":" + index
    }

    /**
     * 时间fragment
     *
     * @return
     */
    private fun createTimeFragment(): PlateTimeChartFragment? {
        // Position 0 of the chart pager is the time-share page. Its tag is the one looked up here.
        var name = makeFragmentName(mViewBind.vwStockContent.id, 0)
        val mPlateCandlestickFragment: PlateTimeChartFragment?
        mPlateCandlestickFragment = if (supportFragmentManager.findFragmentByTag(name) != null)
            supportFragmentManager.findFragmentByTag(name) as PlateTimeChartFragment
        else
            PlateTimeChartFragment()
        // The stock is handed over by method call, not in arguments, so it must be set again each
        // time the fragment is obtained.
        mPlateCandlestickFragment!!.setStock(this.stock)
        return mPlateCandlestickFragment
    }

    /**
     * K线fragment
     *
     * @return
     */
    private fun createFragment(): PlateCandlestickFragment? {
        var name = makeFragmentName(mViewBind.vwStockContent.id, 1)
        val mPlateCandlestickFragment: PlateCandlestickFragment?
        mPlateCandlestickFragment = if (supportFragmentManager.findFragmentByTag(name) != null)
            supportFragmentManager.findFragmentByTag(name) as PlateCandlestickFragment
        else
            PlateCandlestickFragment()
        // A fresh Bundle replaces any existing arguments on a reused fragment, with the Stock
        // under the key "stock".
        val bundle = Bundle()
        bundle.putSerializable(BUNDLE_SKIP_STOCK_DETAILS_KEY, stock)
        mPlateCandlestickFragment!!.arguments = bundle
        // The touch listener is not restored with the fragment, so it is attached again on every
        // creation or reuse.
        mPlateCandlestickFragment.setOnTouchKlineListener(object :
            OnTouchItemClickListener {

            override fun onShowHistoryTimeChart(mKData: KData?, isOpen: Boolean) {
            }

            override fun onItemTouch(
                mKData: KData?,
                sKData: KData?,
                isTouch: Boolean
            ) {
                // Stores the touch state before touchSetKlineData runs. While it is true,
                // refreshUI returns early and leaves the candle values in the header.
                this@PlateDetailActivityP.isTouch = isTouch
                touchSetKlineData(mKData!!)
                // On release, the candle's values stay in the header until the next matching quote
                // repaints it, since isTouch is now false.
                if (!isTouch) {
                    return
                }
                // Only an open history panel follows the touched candle, and its date text changes
                // on every move.
                if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                    mViewBind.tvHistoryDayTime.text = mKData?.formatTime
                    if (!MarketHelper.isTradeTime()) {
                        // Restarts the three-second countdown on each move, so the history request
                        // is sent once, three seconds after the last move. Example: moves at 0s
                        // and 2s fire one request at 5s.
                        timer.cancel()
                        timer.start()
                    }

                }
            }

        })
        return mPlateCandlestickFragment
    }

    /**
     * Opens the history panel for a given candle, marks it on the K-line chart and fetches that
     * day's time-share data at once.
     */
    fun showHistoryTimeChartData(mKlineData: KData?) {
        mViewBind.llHistoryTimeChart.visibility = View.VISIBLE
        mViewBind.tvHistoryDayTime.text = mKlineData?.formatTime
        mKlineDayStockFragment?.showVerticalLine(true)
        requestTimeHisChartTrend()
    }

    private fun initHistoryTimeShareChartView(view: View) {
        mViewBind.historyTimeShareChartView.setSubViewAtViewPager(view as ViewGroup)
        mViewBind.historyTimeShareChartView.setRightLine(true)
        mViewBind.historyTimeShareChartView.isIndex = false
        mViewBind.historyTimeShareChartView.setCustomFace(FontCache.getTypeface("DIN-Regular.ttf", this))
        // Actions 0 and 2 always update the readout. Action 1 updates it only when hideTouchLine
        // is true, and nulls in item are ignored.
        mViewBind.historyTimeShareChartView.setOnSlideListener { action, position, item, hideTouchLine, sItem ->
            item?.let {
                when (action) {
                    0, 2 -> {
                        setTouchData(it, sItem)
                    }
                    1 -> {
                        if (hideTouchLine) {
                            setTouchData(it, sItem)
                        }
                    }
                }
            }
        }
        // Shows the readout for the item the chart reports once a data set is loaded.
        mViewBind.historyTimeShareChartView.setOnLoadComplete { item, sItem ->
            item?.let {
                setTouchData(it, sItem)
            }
        }
    }

    private fun setTouchData(timeShareData: TimeShareData, sTimeShareData: TimeShareData?) {
        mViewBind.tvHistoryTime.text = timeShareData.time
        // Colors price and ratio green below zero, neutral at exactly zero and red above zero.
        // Only the ratio decides the color.
        if (timeShareData.priceChangeRatio < 0) {
            val greenColor = ContextCompat.getColor(this, R.color.plate_detail_color_txt_green)
            mViewBind.tvHistoryPrice.setTextColor(greenColor)
            mViewBind.tvHistoryPriceRatio.setTextColor(greenColor)
        } else if (timeShareData.priceChangeRatio == 0f) {
            val blackColor = ContextCompat.getColor(this, R.color.plate_detail_color_txt_all_32)
            mViewBind.tvHistoryPrice.setTextColor(blackColor)
            mViewBind.tvHistoryPriceRatio.setTextColor(blackColor)
        } else {
            val redColor = ContextCompat.getColor(this, R.color.plate_detail_color_txt_red)
            mViewBind.tvHistoryPrice.setTextColor(redColor)
            mViewBind.tvHistoryPriceRatio.setTextColor(redColor)
        }
        mViewBind.tvHistoryPrice.text = String.format("价格:%.2f", timeShareData.price)
        // Lead indices label wavgPrice as a leading line. Other stocks label it as the average
        // price.
        if (MarketHelper.isLeadIndex(stock!!.stockcode))
            mViewBind.tvHistoryAvgPrice.text = String.format("领先:%.2f", timeShareData.wavgPrice)
        else
            mViewBind.tvHistoryAvgPrice.text = String.format("均价:%.2f", timeShareData.wavgPrice)
        // The ratio is stored as a fraction. For example, 0.0123 times 100 prints "1.23%", and the
        // doubled % escapes a literal percent sign.
        mViewBind.tvHistoryPriceRatio.text = String.format("%.2f%%", timeShareData.priceChangeRatio * 100)

    }

    override fun onResume() {
        super.onResume()
        // Starts the three-second poll on every resume. The first refresh comes three seconds
        // after resume.
        mHandler.postDelayed(mPlateRunnable, 3000)
    }

    override fun onPause() {
        super.onPause()
        // Removes the pending runnable so no new poll starts from it while the activity is paused.
        mHandler.removeCallbacks(mPlateRunnable)
    }


    /**
     * Posting a runnable instead of sending the message directly lets onPause remove it by
     * reference with removeCallbacks.
     */
    private val mPlateRunnable = Runnable { mHandler.sendEmptyMessage(Msg_Plate_Refresh) }

    companion object {

        /**
         * 板块刷新消息
         */
        private val Msg_Plate_Refresh = AppMainUtil.makeMessageFlagId()

        /**
         * 板块股票
         */
        private const val BUNDLE_PLATE_STOCK_CODE = "BUNDLE_PLATE_STOCK_CODE"

        /**
         * 板块股票类型
         */
        private const val BUNDLE_PLATE_STOCK_CODE_TYPE = "BUNDLE_PLATE_STOCK_CODE_TYPE"

        /**
         * The K-line fragment reads the Stock under this key from its arguments.
         */
        private const val BUNDLE_SKIP_STOCK_DETAILS_KEY = "stock"

        /**
         * 列表跳转参数
         */
        private const val BUNDLE_SKIP_STOCK_LIST = "bundle_skip_stock_list"

        /**
         * 当前position
         */
        private const val BUNDLE_CURRENT_POS = "bundle_current_pos"

        /**
         * 构建跳转参数
         *
         * @param stockCode
         * @param stockType
         * @return
         */
        fun buildBundle(stockCode: String?, stockType: Int): Bundle {
            // Use this overload to open the page for one stock. Both keys are read back in init.
            val bundle = Bundle()
            bundle.putString(BUNDLE_PLATE_STOCK_CODE, stockCode)
            bundle.putInt(BUNDLE_PLATE_STOCK_CODE_TYPE, stockType)
            return bundle
        }

        fun buildBundle(
            stockCode: String?,
            stockType: Int,
            stocks: List<Stock>?,
            position: Int
        ): Bundle {
            // Writes the same two keys as the short overload, plus a stock list and a position.
            val bundle = Bundle()
            bundle.putString(BUNDLE_PLATE_STOCK_CODE, stockCode)
            bundle.putInt(BUNDLE_PLATE_STOCK_CODE_TYPE, stockType)
            //将stocks放入bundle
            bundle.putSerializable(BUNDLE_SKIP_STOCK_LIST, stocks as Serializable?)
            // The list must be a Serializable List implementation at runtime, or the cast above
            // throws ClassCastException. A null list is stored as null.
            bundle.putInt(BUNDLE_CURRENT_POS, position)
            return bundle
        }

    }

    /**
     * Handles the poll tick, two kinds of quote reply and two kinds of history-trend reply by
     * message code, and always returns true.
     */
    override fun disposeMessage(msg: Message): Boolean {
        if (msg != null && msg.what == Msg_Plate_Refresh) {
            // The poll keeps running outside trade time but sends nothing then. The data last
            // fetched stays on screen.
            if (MarketHelper.isTradeTime()) {
                queryMarketStock()
                if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                    requestTimeHisChartTrend()
                }
            }
            // Reschedules itself, so one tick leads to the next every three seconds until onPause
            // removes the runnable.
            mHandler.postDelayed(mPlateRunnable, 3000)
        } else if (msg != null && msg.what == 527) {
            // Code 527 is a quote reply. The header and popup are refreshed, and the quote is
            // pushed to the dish page as well.
            val mRealTimeList = isThisStock(msg.obj as ArrayList<Realtime?>, stock)
            realtime = mRealTimeList
            refreshUI(realtime)
            //通知更新
            val adapter =
                mViewBind.vpNewsNotice!!.adapter as MarketPanelAdapter
            // Finds the dish page by the pager's fragment tag and falls back to the adapter's item
            // at position 1. This relies on the idle-time pager setup having run.
            val mPageIndex = (supportFragmentManager.findFragmentByTag(
                makeFragmentName(mViewBind.vpNewsNotice!!.id, 1)
            ) ?: adapter.getItem(1)) as PlateDishOpenFragment
            mPageIndex.setRealtime(realtime)
        } else if (msg!!.what == 2575) {
            val mRealTimeList = isThisStock(msg.obj as ArrayList<Realtime?>, stock)
            realtime = mRealTimeList
            refreshUI(realtime)
        } else if (msg.what == 772) {
            val mTimeChartReplenishEntity = msg.obj as TimeChartReplenishEntity
            // Codes 772 and 777 are handled the same way. The data is dropped if the panel has
            // been closed or if the reply belongs to another stock code.
            if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE && mTimeChartReplenishEntity.stockCode == stock!!.stockcode) {
                mViewBind.historyTimeShareChartView.setTimeShareDataData(
                    mTimeChartReplenishEntity.preClosePrice,
                    mTimeChartReplenishEntity.trendDataModelList
                )
            }
        } else if (msg.what == 777) {
            val mTimeChartReplenishEntity = msg.obj as TimeChartReplenishEntity
            if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE && mTimeChartReplenishEntity.stockCode == stock!!.stockcode) {
                mViewBind.historyTimeShareChartView.setTimeShareDataData(
                    mTimeChartReplenishEntity.preClosePrice,
                    mTimeChartReplenishEntity.trendDataModelList
                )
            }
        }
        return true
    }

    /**
     * A three-second one-shot timer used to debounce history requests while a candle is dragged.
     * onTick does nothing.
     */
    val timer = object : CountDownTimer(3 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {

        }

        // Requests the day shown in the panel when the countdown ends. onDestroy cancels the timer
        // so this cannot fire after teardown.
        override fun onFinish() {
            requestTimeHisChartTrend()
        }
    }

    /**
     * 是否是当前的板块股票
     *
     * @param mRealTimeList
     * @return
     */
    private fun isThisStock(
        mRealTimeList: List<Realtime?>,
        mStock: Stock?
    ): Realtime? {
        // Returns the first quote whose stock code equals mStock's code. It returns null for an
        // empty list, a null mStock or no match.
        var realTime: Realtime? = null
        if (CollectionUtils.isNotEmpty(mRealTimeList)) {
            loop@ for (mRealtime in mRealTimeList) {
                if (mRealtime != null && mRealtime.getStock() != null && mStock != null) {
                    if (mRealtime.getStock().getStockcode() == mStock.stockcode) {
                        realTime = mRealtime
                        break@loop
                    }
                }
            }
        }
        return realTime
    }

    /**
     * 刷新UI
     *
     * @param realtime
     */
    private fun refreshUI(realtime: Realtime?) {
        // A null quote or an active candle touch leaves the header unchanged.
        if (realtime == null || isTouch) {
            return
        }
        // Any exception while filling fields is printed and swallowed. Fields after the failing
        // one keep their previous values.
        try {
            stock!!.stockName = realtime.stock.stockName
            mViewBind?.tvStockName?.text = stock!!.stockName
            // A long suspension shows the last price in gray, the suspended label instead of the
            // change, and "--" for the percentage.
            when (realtime.tradeStatus) {
                Constant.PANEL_LONG_STOP -> { //停牌
                    mViewBind.tvCurrentPrice.let {
                        it.setIsAutoSizeText(true)
                        it.setMinTextSize(mTwentyDimen.toFloat())
                        it.setTextColor(mGrayNineColor)
                        it.setText(MarketHelper.getPrice(realtime.newPrice, false))
                    }
                    mViewBind.tvPriceRise.let {
                        it.setTextColor(mGrayNineColor)
                        it.setText(mSuspendedStock)
                    }
                    mViewBind.tvPricePercentage?.let {
                        it.setTextColor(mGrayNineColor)
                        it.setText("--")
                    }
                }
                else -> {
                    // Price, change and percentage share one color, picked by TextMarketHelper
                    // from the parsed price change.
                    val textColor = TextMarketHelper.getMarketColor(
                        this,
                        NumberUtil.parseFloat(realtime.priceChange)
                    )
                    mViewBind.tvCurrentPrice.let {
                        it.setTextColor(textColor)
                        it.setText(MarketHelper.getPrice(realtime.newPrice, false))
                    }
                    mViewBind.tvPriceRise.let {
                        it.setTextColor(textColor)
                        it.setText(MarketHelper.getPrice(
                            realtime.priceChange, false, false, false, realtime.newPrice == 0.0
                        ))
                    }
                    mViewBind.tvPricePercentage?.let {
                        it.setTextColor(textColor)
                        it.setText(MarketHelper.getPrice(
                            realtime.priceChangePercent,
                            true, false, false,
                            realtime.newPrice == 0.0
                        ))
                    }
                }
            }


            mViewBind.tvMaxPriceValue?.let {
                // High and low are colored against the previous close only when both the latest
                // price and the previous close are non-zero. Otherwise both use the normal text
                // color.
                if (realtime.newPrice != 0.toDouble()) {
                    if (realtime.preClosePrice != 0.toDouble()) {
                        // The difference is rounded half-up to two decimals before the color is
                        // picked. A high of 10.004 over a close of 10.00 therefore colors as
                        // unchanged.
                        val max = BigDecimal.valueOf(realtime.highPrice - realtime.preClosePrice)
                        it.setTextColor(
                            TextMarketHelper.getMarketColor(
                                this,
                                max.setScale(2, 4).toFloat()
                            )
                        )
                        val min = BigDecimal.valueOf(realtime.lowPrice - realtime.preClosePrice)
                        mViewBind.tvMinPriceValue?.setTextColor(
                            TextMarketHelper.getMarketColor(
                                this,
                                min.setScale(2, 4).toFloat()
                            )
                        )
                    } else {
                        it.setTextColor(mNormalTextColor)
                        mViewBind.tvMinPriceValue?.setTextColor(mNormalTextColor)
                    }
                } else {
                    it.setTextColor(mNormalTextColor)
                    mViewBind.tvMinPriceValue?.setTextColor(mNormalTextColor)
                }

                // The values are written whichever color branch ran above.
                it.setText(MarketHelper.getPrice(realtime.highPrice, false))

                mViewBind.tvMinPriceValue?.setText(MarketHelper.getPrice(realtime.lowPrice, false))
            }

            mViewBind.tvTodayPriceValue?.let {
                // The open price is colored by its two-decimal difference from the previous close,
                // with the same rounding as the high and low.
                val open = BigDecimal(realtime.openPrice - realtime.preClosePrice)
                it.setTextColor(
                    TextMarketHelper.getMarketColor(
                        this,
                        open.setScale(2, 4).toFloat()
                    )
                )
                it.setText(MarketHelper.getPrice(realtime.openPrice, false))
            }
            mViewBind.tvTurnoverRateValue?.let {
                // This field shows the previous close price.
                it.setText(MarketHelper.getPrice(realtime.preClosePrice, false))
            }

            mViewBind.tvStockForeheadValue?.let {
                val totalMoney =
                    if ("399005" == stock!!.stockcode) realtime.totalMoney else realtime.totalMoney
                // Turnover scale: 0 shows "--", below 10,000 shows as is, below 100,000,000 is
                // divided by 10,000 with a "万" suffix, and larger values are divided by
                // 100,000,000 with "亿". For example, 250,000,000 becomes 2.5 before getNumA
                // formats it.
                if (totalMoney == 0.0f) {
                    it.setText("--")
                } else if (totalMoney < 10000) {
                    it.setText(FigureFormatUtil.formatNumData("" + totalMoney))
                } else if (totalMoney >= 10000 && totalMoney < 100000000) {
                    it.setText(
                        FigureFormatUtil.formatNumData(FigureFormatUtil.formatNumData(NumberUtil.getNumA(totalMoney / 10000, 2)) + "万"))
                } else {
                    it.setText(
                        FigureFormatUtil.formatNumData(NumberUtil.getNumA(totalMoney / 100000000, 2)) + "亿")
                }
            }

            mViewBind.tvAmountTen?.let {
                // Volume uses the same 万 and 亿 scaling through setAmountTen.
                setAmountTen(it, realtime.totalVolume)
            }

            // Hands the same quote to the popup so its detail rows match the header.
            mStockInfoPopWindow?.setStockInfo(view, realtime, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Divides with BigDecimal, rounding half-up to two places. For example, 56,789 shows as 5.68万
     * and 123,456,789 as 1.23亿, and values below 10,000 go through getPrice unscaled.
     */
    private fun setAmountTen(textView: QuickTextView?, totalVolume: Long) {
        val totalVolumeBig = BigDecimal(totalVolume)
        val divisorBigTenThousand = BigDecimal(10000)
        val divisorBigOneHundredMillion = BigDecimal(100000000)
        // compareTo returning -1 means the value is less than the divisor, so this branch covers
        // values below 10,000.
        if (totalVolumeBig.compareTo(divisorBigTenThousand) == -1) {
            textView?.setText(MarketHelper.getPrice(totalVolumeBig.toDouble()))
        } else if (totalVolumeBig.compareTo(divisorBigTenThousand) >= 0 &&
            totalVolumeBig.compareTo(divisorBigOneHundredMillion) == -1
        ) {
            textView?.setText(
                FigureFormatUtil.formatNumData(
                    totalVolumeBig
                        .divide(divisorBigTenThousand, 2, RoundingMode.HALF_UP)
                        .toString() + "万"
                ))
        } else {
            textView?.setText(
                FigureFormatUtil.formatNumData(
                    totalVolumeBig
                        .divide(divisorBigOneHundredMillion, 2, RoundingMode.HALF_UP)
                        .toString() + "亿"
                ))
        }
    }

    /**
     * 设置增幅、幅度
     *
     * @param mKlineData
     */
    private fun touchSetKlineData(mKlineData: KData) {
        //当前
        mViewBind.tvCurrentPrice.let {
            // Fills the header from the touched candle instead of the live quote. Price and change
            // share the color of upDnAmount.
            it.setTextColor(TextMarketHelper.getMarketColor(this, mKlineData.upDnAmount))
            it.setIsAutoSizeText(true)
            it.setMinTextSize(mTwentyDimen.toFloat())
            it.setText(MarketHelper.getPrice(mKlineData.closePrice, false))
        }
        //涨跌
        mViewBind.tvPriceRise.let {
            it.setTextColor(TextMarketHelper.getMarketColor(this, mKlineData.upDnAmount))
            it.setText(MarketHelper.getPrice(mKlineData.upDnAmount, false))
        }
        //涨跌幅
        mViewBind.tvPricePercentage.let {
            it.setTextColor(TextMarketHelper.getMarketColor(this, mKlineData.upDnRate))
            // upDnRate is a fraction and is scaled by 100 for display, so 0.025 shows as 2.5
            // before getPrice formats it.
            it.setText(MarketHelper.getPrice(mKlineData.upDnRate * 100, false))
        }

        mViewBind.tvTodayPriceValue.let {
            // Without a positive previous close the open price cannot be compared, so it gets the
            // normal text color.
            if (mKlineData.preClosePrice <= 0) {
                it.setTextColor(mNormalTextColor)
            } else {
                it.setTextColor(
                    TextMarketHelper.getMarketColor(
                        this,
                        (BigDecimal(mKlineData.openPrice - mKlineData.preClosePrice)).setScale(
                            2,
                            4
                        ).toFloat()
                    )
                )
            }
            it.setIsAutoSizeText(true)
            it.setMinTextSize(mTenDimen.toFloat())
            it.setText(MarketHelper.getPrice(mKlineData.openPrice, false))
        }

        //昨收
        mViewBind.tvTurnoverRateValue.let {
            // The previous close is written with toString, not getPrice.
            it.setText(mKlineData.preClosePrice.toString())
        }

        mViewBind.tvMaxPriceValue.let {
            it.setTextColor(
                TextMarketHelper.getMarketColor(
                    this,
                    (mKlineData.maxPrice - mKlineData.preClosePrice)
                )
            )
            it.setIsAutoSizeText(true)
            it.setMinTextSize(mTenDimen.toFloat())
            it.setText(MarketHelper.getPrice(mKlineData.maxPrice, false))
        }

        mViewBind.tvMinPriceValue.let {
            it.setTextColor(
                TextMarketHelper.getMarketColor(
                    this,
                    (mKlineData.minPrice - mKlineData.preClosePrice)
                )
            )
            it.setIsAutoSizeText(true)
            it.setMinTextSize(mTenDimen.toFloat())
            it.setText(MarketHelper.getPrice(mKlineData.minPrice, false))
        }

        // Volume and trade amount both use setAmountTen, so they scale to 万 and 亿 the same way as
        // the live header.
        setAmountTen(mViewBind.tvAmountTen, mKlineData.volume)
        //额
        setAmountTen(mViewBind.tvStockForeheadValue, mKlineData.tradeMoney)
    }

    /**
     * init must run first, because initData and the layout code dereference stock with !!.
     */
    override fun initView(savedInstanceState: Bundle?) {
        init()
        initData()
        initLayout()
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun onDestroy() {
        // Cancelling the timer first stops a pending onFinish from requesting history data after
        // the activity is gone.
        timer.cancel()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first press of Back is handled here. Repeats from a held key fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            onBackPressed()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun createObserver() {
        // Delivers snapshot results to the popup when the data is present. A failed request shows
        // its error message instead.
        mRequestStockViewmodel.stockRealInfoState.observe(
            this as LifecycleOwner,
            Observer { resultState ->
                //请求成功
                when {
                    resultState.isSuccess -> {
                        if (resultState.data != null) {
                            // A successful result with null data is ignored, and the popup keeps
                            // its previous snapshot.
                            mStockInfoPopWindow?.setStockSnapShotEntity(resultState.data as StockSnapShotEntity)
                        }
                    }
                    else -> {
                        //请求失败
                        showMessage(resultState.errorMsg, 3)
                    }
                }
            }
        )
    }
}
