/*
 * Shows a landscape quote screen for one stock or plate. It restores or builds a Stock, requests
 * its realtime quote and share-capital figures, and hosts a time-share page and a candlestick page
 * in a ViewPager. Quote replies arrive as handler messages in disposeMessage, which stores the
 * matching Realtime and redraws the header through refreshUI. Figures from the view model go to
 * showRealInfoData, which needs that Realtime to compute market values. A 3-second loop started in
 * onResume re-queries during trade time. Touching a candlestick freezes live updates and drives a
 * collapsible history time-share panel.
 */
package com.example.marketmain.ui.stock

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.example.marketmain.R
import com.example.marketmain.adapter.MarketPanelAdapter
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.ActivityPlateDetailLBinding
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
import com.example.marketmain.ui.stock.fragment.PlateTimeChartFragment
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.notch.NotchUtil
import com.example.marketmain.viewmodel.RequestStockViewModel
import com.example.marketmain.widget.QuickTextView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.market.marketlibrary.chart.TimeShareChartView
import com.market.marketlibrary.chart.bean.TimeShareData
import com.market.marketlibrary.chart.kline.KData
import com.market.marketlibrary.chart.kline.OnTouchItemClickListener
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.marketlibrary.chart.util.FigureFormatUtil
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.utils.NumberUtil

import java.math.BigDecimal
import java.math.RoundingMode

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.example.marketmain.widget.BoldTextSizeTitleView

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

/**
 * Implements View.OnClickListener itself, so the history panel's close, previous-day and next-day
 * views all go through the single onClick dispatcher below.
 */
class PlateDetailActivityL : BaseVmVbActivity<BaseViewModel, ActivityPlateDetailLBinding>(), View.OnClickListener {

    /**
     * 股票的基本属性
     */
    private var stock: Stock? = null

    /**
     * Set only on a fresh start from the intent extra; when stock is restored after a
     * configuration change this stays null and the code reads stock.stockcode instead.
     */
    private var stockCode: String? = null
    /**
     * These getters re-read the color resource on every access instead of caching the value.
     */
    private val mNormalTextColor: Int
        get() = ContextCompat.getColor(this, R.color.plate_detail_color_txt_all_33)
    private val mMarketRedColor: Int
        get() = ContextCompat.getColor(this, R.color.plate_detail_color_txt_red)
    /**
     * Kept so the bar configuration built in initImmersionBar stays reachable after init() is
     * called on it.
     */
    private var mImmersionBar: ImmersionBar? = null


    /**
     * 请求实时行情的股票列表
     */
    private var mRequestStock: ArrayList<Stock>? = null


    /**
     * Both pages are assigned in initKline and may be fragments the FragmentManager restored
     * rather than new ones; onClick and the touch listener call into them through safe calls.
     */
    private var mKlineDayStockFragment: PlateCandlestickFragment? = null
    private var mTimePlateFragment: PlateTimeChartFragment? = null


    companion object {
        /**
         * Message id for the periodic refresh, produced once by AppMainUtil.makeMessageFlagId;
         * disposeMessage tells it apart from the fixed numeric ids of network replies.
         */
        private val Msg_Plate_Refresh = AppMainUtil.makeMessageFlagId()
        /**
         * Builds a tag such as "android:switcher:100:1" for view id 100 and item id 1, so a page
         * fragment already registered under that tag can be found again instead of being
         * duplicated.
         */
        private fun makeFragmentName(viewId: Int, id: Long): String? {
            return "android:switcher:" + viewId + ":" + id
        }
    }

    /**
     * Latest quote whose code matches stock, replaced on every quote message; refreshUI uses it
     * again on page change and showRealInfoData reads its newPrice. It stays null until the first
     * matching reply.
     */
    private var realtime: Realtime? = null

    private val mTenDimen: Int
        get() = resources.getDimensionPixelSize(R.dimen.dp_10)

    /**
     * Used as the smallest text size when the price view shrinks its text to fit.
     */
    private val mTwentyDimen: Int
        get() = resources.getDimensionPixelSize(R.dimen.dp_20)


    private val mSuspendedStock: String
        get() = getString(R.string.suspended_stock)

    private val mGrayNineColor: Int
        get() = ContextCompat.getColor(this, R.color.plate_detail_color_txt_all_99)


    /**
     * Scoped to this activity through the viewModels delegate; its stockRealInfoState is observed
     * in createObserver.
     */
    private val mRequestStockViewmodel: RequestStockViewModel by viewModels()

    /**
     * 流通股本
     */
    private var mOutstandingShareCapital: Double? = null

    /**
     * 总股本
     */
    private var mTotalStockFundamental: Double? = null

    /**
     * Last fundamentals snapshot, kept so each new quote message can recompute market values with
     * the fresh price.
     */
    private var mRealInfoData: StockSnapShotEntity? = null


    /**
     * Hands the current Stock to the next instance across a configuration change; init() reads it
     * back so name and code type survive without reparsing the intent.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any? {
        return stock
    }

    /**
     * Overridden with empty bodies, so any base-class call to show or hide loading does nothing on
     * this screen.
     */
    override fun dismissLoading() {

    }

    override fun showLoading(message: String) {

    }

    /**
     * Runs last in initView; initTitle and the fragments read stock, so init() must already have
     * filled it.
     */
    private fun initLayout() {
        //初始化窗口
        initImmersionBar()
        initLandscapeView()

        initTitle()
        //K线图的设置
        initKline()
    }

    /**
     * Hides the status bar and sets dark status icons and a black navigation bar before any layout
     * adjustment.
     */
    override fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)?.hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            ?.statusBarDarkFont(true, 0.3f)?.navigationBarColor(R.color.color_black)
        mImmersionBar?.init()

        //刘海屏时设置左边距
        val statusHeight = ImmersionBar.getStatusBarHeight(this) - AdaptScreenUtils.dip2px(this, 8.0f)
        // On notched screens the content is shifted right by the status bar height minus 8dp; for
        // example an 80px status bar and 8dp of 24px gives 56px of left padding.
        if (NotchUtil.getScreenType(this)) mViewBind.llContentView.setPadding(statusHeight, 0, 0, 0)
    }

    /**
     * Page order is fixed: position 0 is the time-share fragment and position 1 the candlestick
     * fragment, matching the tag ids 0 and 1 used in the create methods and the order of the
     * plate_bar_list titles.
     */
    private fun initKline() {
        val mStockViewBar: Array<String> = resources.getStringArray(R.array.plate_bar_list)
        //可切换的Tab
        initScrollTab(mStockViewBar)
        val mFragments: MutableList<Fragment> = ArrayList()
        mTimePlateFragment = createTimeFragment()
        mKlineDayStockFragment = createFragment()
        mFragments.add(mTimePlateFragment!!)
        mFragments.add(mKlineDayStockFragment!!)
        val mAdapter = MarketPanelAdapter(supportFragmentManager, mStockViewBar, mFragments)
        mViewBind.vwStockContent.adapter = mAdapter
        // A limit equal to the page count keeps both fragments alive, so switching tabs never
        // rebuilds a chart.
        mViewBind.vwStockContent.offscreenPageLimit = mStockViewBar.size
        mViewBind.vwStockContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Selecting a page clears the touch freeze and redraws the header from the stored
            // quote, so a value picked on the candlestick chart does not linger.
            override fun onPageSelected(position: Int) {
                isTouch = false
                refreshUI(realtime)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        //历史分时
        initHistoryTimeChart()
    }

    /**
     * K线顶部tab切换
     */
    private fun initScrollTab(titleArray: Array<String>) {
        //自定义Title
        val commonNavigator = CommonNavigator(this)
        // Supplies one title view per entry of titleArray and a single underline indicator;
        // ViewPagerHelper.bind keeps the titles and the pager in sync.
        val mAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return titleArray.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = BoldTextSizeTitleView(context)
                simplePagerTitleView.text = titleArray[index]
                simplePagerTitleView.setIsTextBold(true)
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.setSelectTextSize(16)
                simplePagerTitleView.setUnSelectTextSize(15)
                simplePagerTitleView.normalColor = mNormalTextColor
                simplePagerTitleView.selectedColor = mMarketRedColor
                // Only a switch to a different tab acts; simulating a click on the close view
                // collapses the history panel and hides the candlestick vertical line along with
                // the page change.
                simplePagerTitleView.setOnClickListener {
                    if (mViewBind.vwStockContent.currentItem != index) {
                        mViewBind.vwStockContent.currentItem = index
                        mViewBind.tvHistoryDayClose.performClick()
                    }
                }
                return simplePagerTitleView
            }

            // Fixed-width mode draws a 24dp by 2dp red line under the selected title, speeding up
            // as it leaves and slowing as it arrives.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = AdaptScreenUtils.dip2px(context, 2.0).toFloat()
                indicator.lineWidth = AdaptScreenUtils.dip2px(context, 24.0).toFloat()
                indicator.roundRadius = AdaptScreenUtils.dip2px(context, 1.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(mMarketRedColor)
                return indicator
            }
        }
        commonNavigator.adapter = mAdapter
        mViewBind.psLineList.navigator = commonNavigator
        ViewPagerHelper.bind(mViewBind.psLineList, mViewBind.vwStockContent)
    }

    /**
     * 横屏时的顶部
     */
    private fun initLandscapeView() {
        // The safe call lets a layout without this close view still bind; when present it simply
        // finishes the activity.
        mViewBind.ivCloseH?.clickNoRepeat {
            finish()
        }
    }


    /**
     * Prefers the Stock retained from before a configuration change; otherwise builds a new one
     * from the intent extras, with code type 0 when that extra is missing.
     */
    private fun init() {
        val mStat = lastCustomNonConfigurationInstance as Stock?
        if (mStat == null) {
            stockCode = intent.getStringExtra("BUNDLE_PLATE_STOCK_CODE")
            stock = Stock()
            stock!!.stockcode = stockCode
            //代码类型
            stock!!.codeType = intent.getIntExtra("BUNDLE_PLATE_STOCK_CODE_TYPE", 0)
        } else {
            stock = mStat
        }
    }

    /**
     * Fires the realtime quote request and the share-capital request; the latter returns through
     * stockRealInfoState, observed in createObserver, and throws if init() left stock null.
     */
    private fun initData() {
        queryMarketStock()
        val paramRequest = RequestParamHelper.newMap("secCodes", arrayOf(stock!!.stockcode))
            .put("fileds", arrayOf("zgb", "circulationAmount"))
        mRequestStockViewmodel.stockRealData(paramRequest.toString())
    }


    /**
     * Reuses one list that is cleared on every call, so exactly one stock is requested each time;
     * a missing or empty code skips the request.
     */
    private fun queryMarketStock() {
        if (stock != null && !TextUtils.isEmpty(stock!!.stockcode)) {
            if (mRequestStock == null) {
                mRequestStock = ArrayList()
            }
            mRequestStock!!.clear()
            val mStockExt = stock
            // For code type 4367 a new Stock with the same code and type 4358 is requested,
            // leaving stock itself unchanged; isThisStock matches replies by code only, so the
            // reply is still accepted.
            if (mStockExt!!.codeType == 4367) {
                mRequestStock!!.add(Stock(mStockExt.stockcode, 4358))
            } else {
                mRequestStock!!.add(mStockExt)
            }
            // Replies are posted to mHandler and handled in disposeMessage.
            StockServiceApi.getInstances()!!.requestRealTimeExt(mRequestStock!!, mHandler)
        }
    }


    /**
     * ------------------------历史分时------------------------
     */
    private fun initHistoryTimeChart() {
        // All three panel controls route to this activity's onClick; tapping the panel body itself
        // matches no branch there, so it has no effect.
        mViewBind.llHistoryTimeChart.setOnClickListener(this)
        mViewBind.tvHistoryDayClose.setOnClickListener(this)
        mViewBind.tvDayPre.setOnClickListener(this)
        mViewBind.tvDayNext.setOnClickListener(this)
        val klineView: View = mViewBind.root
        // The root view is passed as the enclosing ViewGroup the chart is told it sits in.
        initHistoryTimeShareChartView(klineView)
    }

    /**
     * Only the close, previous-day and next-day ids have branches; other ids fall through without
     * effect.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_history_day_close -> {
                // 收起历史分时图
                mViewBind.llHistoryTimeChart.setVisibility(View.GONE)
                mKlineDayStockFragment?.showVerticalLine(false)
            }
            R.id.tv_day_pre -> {
                // 点击上个K线
                val mPressData = mKlineDayStockFragment?.findPrevKData(mViewBind.tvHistoryDayTime.text.toString().trim())
                if (mPressData != null) {
                    mViewBind.tvHistoryDayTime.text = mPressData.formatTime
                    // 非交易时间才拉取历史分时
                    if (!MarketHelper.isTradeTime()) {
                        // During trade time only the date text changes here; the periodic refresh
                        // in disposeMessage fetches the trend for the visible panel.
                        requestTimeHisChartTrend()
                    }
                }
            }
            R.id.tv_day_next -> {
                // 点击下个K线
                val mNextData = mKlineDayStockFragment?.findNextKData(mViewBind.tvHistoryDayTime.text.toString().trim())
                if (mNextData != null) {
                    mViewBind.tvHistoryDayTime.text = mNextData.formatTime
                    // 非交易时间才拉取历史分时
                    if (!MarketHelper.isTradeTime()) {
                        requestTimeHisChartTrend()
                    }
                }
            }
        }
    }

    /**
     * 请求分时数据
     */
    private fun requestTimeHisChartTrend() {
        // Removes every slash from the shown date and parses the remaining digits as a Long; empty
        // text or any other non-digit character makes toLong throw.
        val time = mViewBind.tvHistoryDayTime.text.toString().replace("/".toRegex(), "").toLong()
        val mStock = stock
        val stockCode = mStock!!.stockcode
        // Codes accepted by MarketHelper.isLeadIndex use the index endpoint, others the plain one;
        // both pass mHandler for the reply.
        if (MarketHelper.isLeadIndex(stockCode)) {
            StockServiceApi.getInstances()!!.requestHisTrendIndex(mStock, time, mHandler)
        } else {
            StockServiceApi.getInstances()!!.requestHisTrend(mStock, time, mHandler)
        }
    }


    /**
     * The name may still be empty here; refreshUI writes it once the first quote arrives.
     */
    private fun initTitle() {
        val mStockExt = stock
        if (mStockExt == null) {
            return
        }
        if (!TextUtils.isEmpty(mStockExt.stockName)) {
            mViewBind.tvStockName.text = mStockExt.stockName
        }
        mViewBind.tvStockCode.text = mStockExt.stockcode
    }

    /**
     * Reuses the fragment already registered under the position-0 tag, otherwise creates one;
     * setStock runs either way so a reused fragment gets this instance's Stock.
     */
    private fun createTimeFragment(): PlateTimeChartFragment? {
        val name = makeFragmentName(mViewBind.vwStockContent.id, 0)
        val fragment: PlateTimeChartFragment? = if (supportFragmentManager.findFragmentByTag(name) != null){
            supportFragmentManager.findFragmentByTag(name) as PlateTimeChartFragment
        }else{
            PlateTimeChartFragment()
        }
        fragment?.setStock(stock)
        return fragment
    }

    private fun createFragment(): PlateCandlestickFragment? {
        val name = makeFragmentName(mViewBind.vwStockContent.id, 1)
        // Same lookup for position 1; the Stock is passed as a serializable argument rather than
        // through a setter.
        val fragment: PlateCandlestickFragment? = if (supportFragmentManager.findFragmentByTag(name) != null) {
            supportFragmentManager.findFragmentByTag(name) as PlateCandlestickFragment
        } else {
            PlateCandlestickFragment()
        }
        val mKLineBundle = Bundle()
        mKLineBundle.putSerializable("stock", stock)
        fragment?.arguments = mKLineBundle
        // The touch listener is attached on every creation, so a reused fragment reports to this
        // activity instance rather than an earlier one.
        fragment?.setOnTouchKlineListener(object : OnTouchItemClickListener {
            override fun onShowHistoryTimeChart(mKData: KData?, isOpen: Boolean) {
            }

            // Any touch sets the activity-wide freeze, so refreshUI ignores live quotes until the
            // pager changes page.
            override fun onItemTouch(mKData: KData?, sKData: KData?, isTouch: Boolean) {
                this@PlateDetailActivityL.isTouch = true
                touchSetKlineData(mKData)
                // While the finger moves with the panel open, the date text follows the bar;
                // outside trade time the timer is restarted on each move, so the trend request
                // fires only 3 seconds after the last one.
                if (isTouch) {
                    if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                        mViewBind.tvHistoryDayTime.text = mKData?.formatTime
                        //非交易时间才拉取历史分时
                        if (!MarketHelper.isTradeTime()) {
                            timer.cancel()
                            timer.start()
                        }
                    }
                }
            }
        })
        return fragment
    }

    /**
     * 拉取分时数据，并显示
     */
    fun showHistoryTimeChartData(mKlineData: KData?) {
        mViewBind.llHistoryTimeChart.setVisibility(View.VISIBLE)
        mViewBind.tvHistoryDayTime.setText(mKlineData?.formatTime)
        mKlineDayStockFragment?.showVerticalLine(true)
        requestTimeHisChartTrend()
    }

    /**
     * True while values picked from the candlestick chart own the header; reset only in
     * onPageSelected.
     */
    private var isTouch = false
    /**
     * Total run of 3000 ms with ticks ignored; cancel followed by start restarts the full count,
     * and onDestroy cancels it so no request follows destruction.
     */
    val timer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            //请求历史分时K线图
            requestTimeHisChartTrend()
        }
    }


    private fun initHistoryTimeShareChartView(klineView: View) {
        // Sets the chart's right-side line and the non-index mode, and draws labels in the
        // DIN-Regular typeface from FontCache.
        mViewBind.historyTimeShareChartView.setSubViewAtViewPager(klineView as ViewGroup)
        mViewBind.historyTimeShareChartView.setRightLine(true)
        mViewBind.historyTimeShareChartView.isIndex = false
        mViewBind.historyTimeShareChartView.setCustomFace(FontCache.getTypeface("DIN-Regular.ttf", this))
        // Slide types 0 and 2 always update the readout; type 1 does so only when hideTouchLine is
        // true, and any other type is ignored.
        mViewBind.historyTimeShareChartView.setOnSlideListener(object : TimeShareChartView.OnSlideListener {
            override fun onSlide(type: Int, oPos: Int, item: TimeShareData, hideTouchLine: Boolean, sItem: TimeShareData?) {
                if (item == null) {
                    return
                }
                when (type) {
                    0 -> {
                        setTouchData(item, sItem)
                    }
                    1 -> {
                        if (hideTouchLine) {
                            setTouchData(item, sItem)
                        }
                    }
                    2 -> {
                        setTouchData(item, sItem)
                    }
                    else -> {
                    }
                }
            }
        })

        //分时图加载完成监听
        mViewBind.historyTimeShareChartView.setOnLoadComplete(object : TimeShareChartView.OnLoadCompleteListener {
            // When the chart finishes loading, the readout is filled from the item it passes back.
            override fun onLoadComplete(item: TimeShareData, sItem: TimeShareData?) {
                if (item != null) {
                    setTouchData(item, sItem)
                }
            }
        })
    }

    /**
     * 分时滑动监听设置数据
     */
    private fun setTouchData(timeShareData: TimeShareData, sTimeShareData: TimeShareData?) {
        mViewBind.tvHistoryTime.text = timeShareData.time
        if (timeShareData.priceChangeRatio < 0) {
            val color = ContextCompat.getColor(this, R.color.plate_detail_color_txt_green)
            mViewBind.tvHistoryPrice.setTextColor(color)
            mViewBind.tvHistoryPriceRatio.setTextColor(color)
        } else if (timeShareData.priceChangeRatio == 0f) {
            val color = ContextCompat.getColor(this, R.color.plate_detail_color_txt_all_32)
            mViewBind.tvHistoryPrice.setTextColor(color)
            mViewBind.tvHistoryPriceRatio.setTextColor(color)
        } else {
            val color = ContextCompat.getColor(this, R.color.plate_detail_color_txt_red)
            mViewBind.tvHistoryPrice.setTextColor(color)
            mViewBind.tvHistoryPriceRatio.setTextColor(color)
        }
        mViewBind.tvHistoryPrice.text = String.format("价格:%.2f", timeShareData.price)
        val mStock = stock
        val stockCode = mStock!!.stockcode
        // Codes that MarketHelper.isLeadIndex accepts show wavgPrice under the 领先 label instead of
        // the average-price label.
        if (MarketHelper.isLeadIndex(stockCode)) {
            mViewBind.tvHistoryAvgPrice.text = String.format("领先:%.2f", timeShareData.wavgPrice)
        } else {
            mViewBind.tvHistoryAvgPrice.text = String.format("均价:%.2f", timeShareData.wavgPrice)
        }
        // The ratio is a fraction and is scaled here, so 0.0123 is shown as "1.23%".
        mViewBind.tvHistoryPriceRatio.text = String.format("%.2f%%", timeShareData.priceChangeRatio * 100)

    }


    /**
     * Posts the refresh message rather than refreshing directly, so the work runs in
     * disposeMessage with the other replies.
     */
    private val mPlateRunnable = Runnable {
        mHandler.sendEmptyMessage(Msg_Plate_Refresh)
    }

    override fun onResume() {
        super.onResume()
        // The first refresh comes 3 seconds after each resume; disposeMessage then schedules the
        // next one.
        mHandler.postDelayed(mPlateRunnable, 3000)
    }

    override fun onPause() {
        super.onPause()
        // Removes any pending runnable so no new refresh is posted from the paused screen.
        mHandler.removeCallbacks(mPlateRunnable)
    }

    /**
     * Fills the header from a touched candlestick instead of the live quote; price and change are
     * colored by upDnAmount, the percentage by upDnRate.
     */
    private fun touchSetKlineData(mKlineData: KData?) {
        if (mKlineData == null) return
        mViewBind.tvCurrentPrice.setTextColor(TextMarketHelper.getMarketColor(this, mKlineData.upDnAmount))
        mViewBind.tvCurrentPrice.setIsAutoSizeText(true) //是否支持自动调整字号
        mViewBind.tvCurrentPrice.setMinTextSize(mTwentyDimen.toFloat())
        mViewBind.tvCurrentPrice.setText(MarketHelper.getPrice(mKlineData.closePrice, false))
        mViewBind.tvPriceRise.setTextColor(TextMarketHelper.getMarketColor(this, mKlineData.upDnAmount))
        mViewBind.tvPriceRise.text = MarketHelper.getPrice(mKlineData.upDnAmount, false)
        mViewBind.tvPricePercentage.setTextColor(TextMarketHelper.getMarketColor(this, mKlineData.upDnRate))
        mViewBind.tvPricePercentage.text = MarketHelper.getPrice(mKlineData.upDnRate * 100, false)
        // Without a positive previous close the open price stays neutral; otherwise the open minus
        // previous close is rounded to 2 places, so a gap of 0.004 becomes 0.00 before choosing
        // the color.
        if (mKlineData.preClosePrice <= 0.0) {
            mViewBind.tvOpenPrice.setTextColor(mNormalTextColor)
        } else {
            val open = BigDecimal(mKlineData.openPrice - mKlineData.preClosePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
            mViewBind.tvOpenPrice.setTextColor(TextMarketHelper.getMarketColor(this, open))
        }
        // High and low are colored by their raw difference from the previous close, without
        // rounding.
        mViewBind.tvMaxPriceValue.setTextColor(TextMarketHelper.getMarketColor(this, mKlineData.maxPrice - mKlineData.preClosePrice))
        mViewBind.tvMinPriceValue.setTextColor(TextMarketHelper.getMarketColor(this, mKlineData.minPrice - mKlineData.preClosePrice))
        // tradeMoney goes to the setAmountTen overload that matches this view's declared type.
        setAmountTen(mViewBind.tvStockForeheadValue, mKlineData.tradeMoney)
    }

    /**
     * Every branch returns true. The cast of msg.obj relies on each numeric id always carrying the
     * type cast here.
     */
    override fun disposeMessage(msg: Message): Boolean {
        if (msg != null && msg.what == Msg_Plate_Refresh) {
            //非交易时段不请求
            if (MarketHelper.isTradeTime()) {
                queryMarketStock()
                //查询分时底部信息更新
                if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                    requestTimeHisChartTrend()
                }
            }
            mHandler.postDelayed(mPlateRunnable, 3000)
        } else if (msg != null && msg.what == 527) {
            // Quote replies under both ids are handled the same way: the entry for this code
            // replaces realtime, the header is redrawn, and stored fundamentals are reapplied so
            // market values use the new price.
            realtime = isThisStock(msg.obj as ArrayList<Realtime?>, stock)
            refreshUI(realtime)
            mRealInfoData?.let { showRealInfoData(it) }
        } else if (msg!!.what == 2575) {
            realtime = isThisStock(msg.obj as ArrayList<Realtime?>, stock)
            refreshUI(realtime)
            mRealInfoData?.let { showRealInfoData(it) }
        } else if (msg.what == 772) {
            //查询历史分时图信息
            val mND = msg.obj as TimeChartReplenishEntity
            // Trend replies are drawn only while the panel is open and only for this stock's code,
            // so a late reply after closing is dropped.
            if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE && mND.stockCode == stock!!.stockcode) {
                mViewBind.historyTimeShareChartView.setTimeShareDataData(mND.preClosePrice, mND.trendDataModelList)
            }
        }else if (msg.what == 777){
            val mND = msg.obj as TimeChartReplenishEntity
            //查询历史分时图信息
            if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE && mND.stockCode == stock!!.stockcode) {
                mViewBind.historyTimeShareChartView.setTimeShareDataData(mND.preClosePrice, mND.trendDataModelList)
            }
        }
        return true
    }

    /**
     * Returns the first non-null entry whose stock code equals mStock's; an empty or null list, or
     * a null mStock, gives null.
     */
    private fun isThisStock(mRealTimeList: List<Realtime?>?, mStock: Stock?): Realtime? {
        if (CollectionUtils.isNotEmpty(mRealTimeList)) {
            for (realtime in mRealTimeList!!) {
                if (realtime != null && realtime.stock != null && mStock != null && realtime.stock.stockcode == mStock.stockcode) {
                    return realtime
                }
            }
        }
        return null
    }


    /**
     * Does nothing without a quote or while the candlestick touch freeze is on.
     */
    private fun refreshUI(realtime: Realtime?) {
        if (realtime == null) {
            return
        }
        if (isTouch) return
        try {
            val mStockExt: Stock = this.stock!!
            mStockExt.stockName = realtime.stock.stockName
            if (mViewBind != null && mViewBind.tvStockName != null) {
                mViewBind.tvStockName.text = mStockExt.stockName
            }
            val mTradeStatus = realtime.tradeStatus
            // A long-suspended stock shows its last price in gray with the suspended label and
            // "--" for the percentage instead of a colored change.
            if (mTradeStatus == Constant.PANEL_LONG_STOP) {
                mViewBind.tvCurrentPrice.setIsAutoSizeText(true) //是否支持自动调整字号
                mViewBind.tvCurrentPrice.setMinTextSize(mTwentyDimen.toFloat())
                mViewBind.tvCurrentPrice.setTextColor(mGrayNineColor)
                mViewBind.tvCurrentPrice.setText(MarketHelper.getPrice(realtime.newPrice, false))
                mViewBind.tvPriceRise.setTextColor(mGrayNineColor)
                mViewBind.tvPriceRise.text = mSuspendedStock
                if (mViewBind.tvPricePercentage != null) {
                    mViewBind.tvPricePercentage.setTextColor(mGrayNineColor)
                    mViewBind.tvPricePercentage.text = "--"
                }
            } else {
                // In normal trading all three price views share one color from the sign of
                // priceChange parsed as a float.
                val mMarketColor: Int = TextMarketHelper.getMarketColor(this, NumberUtil.parseFloat(realtime.priceChange))
                mViewBind.tvCurrentPrice.setTextColor(mMarketColor)
                mViewBind.tvCurrentPrice.setText(MarketHelper.getPrice(realtime.newPrice, false))
                mViewBind.tvPriceRise.setTextColor(mMarketColor)
                mViewBind.tvPriceRise.text = MarketHelper.getPrice(realtime.priceChange, false, false, false, realtime.newPrice == 0.0)
                if (mViewBind.tvPricePercentage != null) {
                    mViewBind.tvPricePercentage.setTextColor(mMarketColor)
                    mViewBind.tvPricePercentage.text = MarketHelper.getPrice(realtime.priceChangePercent, true, false, false, realtime.newPrice == 0.0)
                }
            }
            if (mViewBind.tvMaxPriceValue != null) {
                // With no current price or no previous close, high and low stay neutral; otherwise
                // each is colored by its difference from the previous close rounded to 2 places.
                if (realtime.newPrice == 0.0) {
                    mViewBind.tvMaxPriceValue.setTextColor(mNormalTextColor)
                    if (mViewBind.tvMinPriceValue != null) {
                        mViewBind.tvMinPriceValue.setTextColor(mNormalTextColor)
                    }
                } else {
                    if (realtime.preClosePrice == 0.0) {
                        mViewBind.tvMaxPriceValue.setTextColor(mNormalTextColor)
                        if (mViewBind.tvMinPriceValue != null) {
                            mViewBind.tvMinPriceValue.setTextColor(mNormalTextColor)
                        }
                    } else {
                        val mMaxValue: BigDecimal = BigDecimal.valueOf(realtime.highPrice - realtime.preClosePrice)
                        mViewBind.tvMaxPriceValue
                            .setTextColor(TextMarketHelper.getMarketColor(this, mMaxValue.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()))
                        val mMinValue: BigDecimal = BigDecimal.valueOf(realtime.lowPrice - realtime.preClosePrice)
                        if (mViewBind.tvMinPriceValue != null) {
                            mViewBind.tvMinPriceValue
                                .setTextColor(TextMarketHelper.getMarketColor(this, mMinValue.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()))
                        }
                    }
                }
                mViewBind.tvMaxPriceValue.text = MarketHelper.getPrice(realtime.highPrice, false)
                if (mViewBind.tvMinPriceValue != null) {
                    mViewBind.tvMinPriceValue.text = MarketHelper.getPrice(realtime.lowPrice, false)
                }
            }
            if (mViewBind.tvOpenPrice != null) {
                // The open color compares the open price with the previous close rounded to 2
                // places.
                val mOpenValue: BigDecimal = BigDecimal(realtime.openPrice - realtime.preClosePrice)
                mViewBind.tvOpenPrice.setTextColor(TextMarketHelper.getMarketColor(this, mOpenValue.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()))
                mViewBind.tvOpenPrice.text = MarketHelper.getPrice(realtime.openPrice, false)
            }
            //成交额
            if (mViewBind.tvStockForeheadValue != null) {
                val total: Double = if ("399005" == mStockExt.stockcode) {
                    realtime.totalMoney.toDouble()
                } else {
                    realtime.totalMoney.toDouble()
                }
                // Amount tiers: 0 shows "--", under 10000 the raw number, under 100000000 a value
                // in 万 and above that a value in 亿; for example 250000000 divides to 2.5 before
                // the 亿 suffix.
                if (total == 0.0) {
                    mViewBind.tvStockForeheadValue.setText("--")
                } else if (total < 10000) {
                    mViewBind.tvStockForeheadValue.setText(FigureFormatUtil.formatNumData("" + total))
                } else if (total >= 10000 && total < 100000000) { //10000=1万,100000000=1亿
                    //大于1万，小于1亿
                    mViewBind.tvStockForeheadValue.setText(FigureFormatUtil.formatNumData(FigureFormatUtil.formatNumData(NumberUtil.getNumA(total / 10000, 2)) + "万"))
                } else {
                    //大于1亿
                    mViewBind.tvStockForeheadValue.setText(FigureFormatUtil.formatNumData(NumberUtil.getNumA(total / 100000000, 2)) + "亿")
                }
            }
            // Volume uses the TextView or QuickTextView overload according to this view's declared
            // type.
            setAmountTen(mViewBind.tvTradeVolumeValue, realtime.totalVolume)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 按万、亿为单位格式化显示数量
     */
    private fun setAmountTen(textView: TextView?, totalVolume: Long) {
        val mNumVolume: BigDecimal = BigDecimal(totalVolume)
        val mTen: BigDecimal = BigDecimal(10000)
        val mHun: BigDecimal = BigDecimal(100000000)
        if (mNumVolume.compareTo(mTen) == -1) {
            textView?.text = MarketHelper.getPrice(mNumVolume.toDouble())
        } else if (mNumVolume.compareTo(mTen) >= 0 && mNumVolume.compareTo(mHun) == -1) {
            val wan: String = mNumVolume.divide(mTen, 2, RoundingMode.HALF_UP).toString()
            textView?.text = FigureFormatUtil.formatNumData("${wan}万")
        } else {
            val yi: String = mNumVolume.divide(mHun, 2, RoundingMode.HALF_UP).toString()
            textView?.text = FigureFormatUtil.formatNumData("${yi}亿")
        }
    }

    /**
     * 按万、亿为单位格式化显示数量
     */
    private fun setAmountTen(textView: QuickTextView?, totalVolume: Long) {
        val mNumVolume: BigDecimal = BigDecimal(totalVolume)
        val mTen: BigDecimal = BigDecimal(10000)
        val mHun: BigDecimal = BigDecimal(100000000)
        if (mNumVolume.compareTo(mTen) == -1) {
            textView?.setText(MarketHelper.getPrice(mNumVolume.toDouble()))
        } else if (mNumVolume.compareTo(mTen) >= 0 && mNumVolume.compareTo(mHun) == -1) {
            val wan: String = mNumVolume.divide(mTen, 2, RoundingMode.HALF_UP).toString()
            textView?.setText(FigureFormatUtil.formatNumData("${wan}万"))
        } else {
            val yi: String = mNumVolume.divide(mHun, 2, RoundingMode.HALF_UP).toString()
            textView?.setText(FigureFormatUtil.formatNumData("${yi}亿"))
        }
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    /**
     * A first back press goes to onBackPressed and returns true; repeated back events from a held
     * key and all other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        var b = true
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            onBackPressed()
        } else {
            b = super.onKeyDown(keyCode, event)
        }
        return b
    }

    /**
     * Success with data forwards to showRealInfoData; a failure shows the error message, passing 3
     * as the second argument.
     */
    override fun createObserver() {
        mRequestStockViewmodel.run {
            stockRealInfoState.observe(this@PlateDetailActivityL) { state ->
                if (state.isSuccess) {
                    if (state.data != null) {
                        showRealInfoData(state.data!!)
                    }
                } else {
                    this@PlateDetailActivityL.showMessage(state.errorMsg, 3)
                }
            }
        }
    }

    /**
     * 显示股本、市盈率、市净率及市值
     */
    fun showRealInfoData(it: StockSnapShotEntity) {
        mRealInfoData = it
        val mRealInfo: List<String> = it.datas[0] as List<String>
        mOutstandingShareCapital = mRealInfo[3].toDouble()
        mTotalStockFundamental = mRealInfo[0].toDouble()
        //市盈率
        val peValue: Double = NumberUtil.parseDouble(mRealInfo[2])
        mViewBind.tvPEValue.text = MarketHelper.disposeStockData(peValue)

        //市净率处理
        val pbValue: Double = mRealInfo[1].toDouble()
        mViewBind.tvPBValue.text = MarketHelper.disposeStockData(pbValue)
        //总市值
        if (realtime != null) {
            mTotalStockFundamental?.let {
                // Share count times latest price, rounded to 2 places; for example 1000000 shares
                // at 12.5 give 12500000.00 before disposeBigData formats it.
                var marketValue = BigDecimal(it).multiply(BigDecimal.valueOf(realtime!!.newPrice))
                marketValue = marketValue.setScale(2, BigDecimal.ROUND_HALF_UP)
                val mMarketValue: String? = MarketHelper.disposeBigData(marketValue.toString())
                mViewBind.tvMarketValue.text = mMarketValue
            }
            //流通值
            mOutstandingShareCapital?.let {
                var exchangeValue = BigDecimal(it).multiply(BigDecimal.valueOf(realtime!!.newPrice))
                exchangeValue = exchangeValue.setScale(2, BigDecimal.ROUND_HALF_UP)
                val mTradableMarketValue: String? = MarketHelper.disposeBigData(exchangeValue.toString())
                mViewBind.tvCirculationMarketValue.text = mTradableMarketValue
            }
        }
    }





    /**
     * Order matters: init() sets stock, initData() uses it with !!, and initLayout() builds the
     * title and fragments from it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        init()
        initData()
        initLayout()
    }


}
