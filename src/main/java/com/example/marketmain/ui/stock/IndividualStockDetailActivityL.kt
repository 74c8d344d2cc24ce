/*
 * Shows a landscape detail screen for one security: a header of quote figures, a ViewPager of
 * chart fragments with a tab indicator, a side drawer that lists either recently viewed stocks or
 * the user's watchlist groups, and a panel with one day's historical intraday chart. Quotes arrive
 * on mHandler and are routed through disposeMessage. queryMarketStock fills mRequestStock and asks
 * for a snapshot; connectLineStock subscribes that same list to pushes, so it does nothing until
 * queryMarketStock has run. A touched candle replaces the header through touchSetKlineData, and
 * setRealtime holds back live redraws until the touch ends. onPause cancels the subscriptions and
 * queued handler work, and onResume re-requests and restarts a 5-second handler loop.
 */
package com.example.marketmain.ui.stock

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.example.marketmain.R
import com.example.marketmain.adapter.DetailHGroupListAdapter
import com.example.marketmain.adapter.DetailHStockListAdapter
import com.example.marketmain.adapter.MarketPanelNewAdapter
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.ActivityIndividualStockDetailLBinding
import com.example.marketmain.dialog.SelectDeputyIndexPopDialogH
import com.example.marketmain.entity.IndexFormulaList
import com.example.marketmain.entity.StockDetailEntity
import com.example.marketmain.entity.StockGroupEntity
import com.example.marketmain.entity.StockSnapShotEntity
import com.example.marketmain.entity.TimeChartReplenishEntity
import com.example.marketmain.entity.event.EventCostDistribution
import com.example.marketmain.entity.event.EventIndexPopup
import com.example.marketmain.entity.event.EventIndexTitleClick
import com.example.marketmain.entity.event.EventLogin
import com.example.marketmain.entity.event.EventStockQuote
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.entity.stockdetail.StockDetailSetupBiddingBean
import com.example.marketmain.entity.stockdetail.StockDetailSetupReinstatementBean
import com.example.marketmain.helper.DetailHDefaultItemAnimator
import com.example.marketmain.helper.DiffRealtimeCallback
import com.example.marketmain.helper.FontCache
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.RequestParamHelper
import com.example.marketmain.helper.TextMarketHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.state.Constant
import com.example.marketmain.ui.stock.fragment.StockCandlestickFragment
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.DateUtil
import com.example.marketmain.util.KvUtils
import com.example.marketmain.util.notch.NotchUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.market.marketlibrary.chart.TimeShareChartView
import com.market.marketlibrary.chart.bean.TimeShareData
import com.market.marketlibrary.chart.kline.KData
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.marketlibrary.chart.util.FigureFormatUtil
import com.market.sdk.tcp.MarketManager
import com.market.sdk.tcp.entity.RealTimeComplement
import com.market.sdk.tcp.pojo.FinancialZEntity
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.utils.NumberUtil
import com.rentetia.lib.net.LoginUserModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 横屏K线、分时
 */
class IndividualStockDetailActivityL : BaseIndividualStockDetailActivity<BaseViewModel, ActivityIndividualStockDetailLBinding>(),
    View.OnClickListener {
    /**
     * Request list for snapshots and push subscriptions. Entry 0 is always the current stock, and
     * the stocks from stockList follow it; the snapshot handler depends on that order when it
     * drops entry 0. It is null until the first queryMarketStock, and connectLineStock returns
     * early while it is null.
     */
    private var mRequestStock: ArrayList<Stock>? = null

    /**
     * Disposed, if still live, each time a watchlist load succeeds, before the drawer list is
     * rebuilt.
     */
    private var mConcernDisposable: Disposable? = null
    /**
     * Stocks shown in the drawer and appended to every request. It is rebuilt either from the
     * history list (plates and nulls removed) or from watchlist records (duplicates skipped).
     */
    private var stockList: ArrayList<Stock> = arrayListOf()
    /**
     * Rows are Realtime objects; setStock tells the adapter which row is the current stock.
     */
    private val stockListAdapter = DetailHStockListAdapter()
    /**
     * The adapter is handed this same list instance, so clearing and refilling it in place and
     * then calling notifyDataSetChanged is enough to redraw the groups.
     */
    private var groupList: ArrayList<StockGroupEntity> = arrayListOf()
    private val groupListAdapter = DetailHGroupListAdapter()
    /**
     * Optional float label. Every write to it goes through a null check or a safe call.
     */
    private var as_float_value: TextView? = null
    /**
     * True while a K-line touch is active. setRealtime still stores each quote but skips refreshUI
     * while this is set, so pushed quotes do not overwrite the touched candle's figures.
     */
    private var isTouch = false
    private var mDeputyIndexPopDialogH: SelectDeputyIndexPopDialogH? = null
    private var mSelectStock: Stock? = null
    /**
     * Set in onPause and cleared in onResume. onResume re-requests only after a pause, and a TCP
     * reconnect skips the push subscription while paused.
     */
    var isPause = false
    /**
     * Previous close of the current stock, updated from each Realtime. A value of 0 makes the
     * max/min prices use the neutral color.
     */
    private var preClosePrice = 0f

    /**
     * 1 when MarketHelper.isIndex accepts the current codeType, otherwise 0. It is recomputed on
     * each stock switch and in refreshUI.
     */
    var index = 0

    /**
     * Total money taken from the latest snapshot reply (message 527). refreshUI shows it instead
     * of realtime.totalMoney only when the stock code is "399005".
     */
    private var mCenterTotalAmout: Float = 0.0f

    /**
     * Total volume taken from the latest snapshot reply (message 527).
     */
    private var mCenterTotalVolume: Long = 0

    /**
     * Filled by initAttr, which runs inside initData. initView calls initData before initLayout,
     * and that order is required because initBottomPanel reads this lateinit array.
     */
    private lateinit var titleArray: Array<String>
    private var mFinancialZEntity: FinancialZEntity? = null
    /**
     * Share capital taken from column 3 of showRealInfoData's first row. It stays null until that
     * data arrives. When it is null or zero, the touched-candle turnover shows "--" and the
     * circulation market value is not written.
     */
    private var mOutstandingShareCapital: Double? = null
    /**
     * Share capital taken from column 0 of showRealInfoData's first row. Multiplied by the price,
     * it gives the total market value.
     */
    private var mTotalStockFundamental: Double? = null

    /**
     * Read from resources on every access. It serves as the minimum auto-size text size of the
     * current-price view.
     */
    private val mTwentyFiveDimen: Int
        get() = resources.getDimensionPixelSize(R.dimen.dp_25)

    private val mTenDimen: Int
        get() = resources.getDimensionPixelSize(R.dimen.dp_10)

    override fun initImmersionBar() {
        // Hides the status bar, uses dark status-bar font at 0.3 alpha and gives the navigation
        // bar a black color.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .statusBarDarkFont(true, 0.3f).navigationBarColor(R.color.color_black)?.init()
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // Status-bar height minus 8dp. For example, an 80px bar with 8dp = 24px at 3x density
        // gives 56px.
        val topPadding = statusBarHeight - AdaptScreenUtils.dip2px(this, 8f)
        // Only on screens that NotchUtil reports as notched; the padding is applied to the
        // content's left edge.
        if (NotchUtil.getScreenType(this)) {
            mViewBind.llContentView.setPadding(topPadding, 0, 0, 0)
        }
    }

    /**
     * 用于Activity页面旋转时传递保存数据
     */
    @Deprecated("Deprecated in Java")
    override fun onRetainCustomNonConfigurationInstance(): Any {
        // Packs the current stock, the stock list, the index flag and the selected position into
        // one StockDetailEntity. The activity recreated after a rotation can read them back from
        // it.
        val mStockDetailEntity = StockDetailEntity()
        mStockDetailEntity.stock = stock
        mStockDetailEntity.stockList = stocks
        mStockDetailEntity.indexStock = isIndex
        mStockDetailEntity.selectStockPosition = mSelectStockPosition
        return mStockDetailEntity
    }

    private fun initBottomPanel() {
        // Appends four fragments in this order. Index 1 is cast to StockCandlestickFragment
        // elsewhere, and page 0 versus the other pages drives refreshRGVisibleState, so reordering
        // breaks both. The list must be filled before initKline hands it to the pager adapter.
        mChartFragmentS.add(createFragment(80, 7))
        mChartFragmentS.add(createFragment(64, 8))
        mChartFragmentS.add(createFragment(48, 9))
        mChartFragmentS.add(createFragment(192, 10))
        // Uses the drawable's intrinsic size as its bounds, which a Drawable needs before it can
        // be drawn.
        mFenArrowDrawable!!.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        initKline()
        initMagic(titleArray)
    }

    private fun initLayout() {
        // Drops any handler messages and callbacks queued before the layout is built.
        mHandler.removeCallbacksAndMessages(null)
        initImmersionBar()
        initLandscapeView()
        initBottomPanel()
        // The popup is created here. showIndexHttpData and onEventIndexTitleClick dereference it
        // with !!, so they must not run before initLayout.
        mDeputyIndexPopDialogH = SelectDeputyIndexPopDialogH(this)

        initHistoryTimeChart()
        initMoreView()
    }

    private fun initMoreView() {
        mViewBind.ivMoreClose.setOnClickListener(this)
        mViewBind.ivMoreOpen.setOnClickListener(this)
        mViewBind.tvMoreLogin.setOnClickListener(this)
        mViewBind.ivLeftStock.setOnClickListener(this)
        mViewBind.ivRightStock.setOnClickListener(this)
        // "Last" shows the history list and removes the optional button's click handler.
        // "Optional" installs a click handler, so repeated taps on the checked optional button
        // switch between its stock list and its group picker.
        mViewBind.rgMore.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_more_last) {
                mViewBind.rvStock.visibility = View.VISIBLE
                mViewBind.rvGroup.visibility = View.GONE

                mViewBind.rbMoreOptional.setOnClickListener(null)
                mViewBind.ivMoreArrow.setImageResource(R.mipmap.ic_stock_more_bottom)
                // Switching back to history reloads fundamentals, rebuilds stockList from the
                // history list and re-requests quotes.
                stockRealData()
                getHistoryStockList()
            } else if (checkedId == R.id.rb_more_optional) {
                mViewBind.rbMoreOptional.setOnClickListener { v ->
                    if (mViewBind.rbMoreOptional.isChecked) {
                        // When logged out, only the not-logged-in panel is shown, and neither list
                        // is visible.
                        if (!isLogin()) {
                            mViewBind.rvStock.visibility = View.GONE
                            mViewBind.llMoreNotLogin.visibility = View.VISIBLE
                            mViewBind.rvGroup.visibility = View.GONE
                        } else {
                            // Stock list hidden: show it and reload the stocks of the group stored
                            // in the button's tag, if one was picked. Stock list visible: show the
                            // group picker instead.
                            if (mViewBind.rvStock.visibility == View.GONE) {
                                mViewBind.rvStock.visibility = View.VISIBLE
                                mViewBind.rvGroup.visibility = View.GONE
                                mViewBind.llMoreNotLogin.visibility = View.GONE
                                mViewBind.ivMoreArrow.setImageResource(R.mipmap.ic_stock_more_bottom)
                                (mViewBind.rbMoreOptional.tag as? StockGroupEntity)?.let {
                                    mEditStockViewModel.userOptionStockListByGroupId(it.id)
                                }
                            } else {
                                mViewBind.rvStock.visibility = View.GONE
                                mViewBind.rvGroup.visibility = View.VISIBLE
                                mViewBind.ivMoreArrow.setImageResource(R.mipmap.ic_stock_more_top)
                            }
                        }
                    }

                }
            }
        }

        mViewBind.rvStock.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Gives the adapter a diff callback that compares Realtime rows.
        stockListAdapter.setDiffCallback(DiffRealtimeCallback())
        mViewBind.rvStock.adapter = stockListAdapter
        val itemAnimator = DetailHDefaultItemAnimator()
        mViewBind.rvStock.itemAnimator = itemAnimator
        stockListAdapter.setOnItemClickListener(object : OnItemClickListener {
            // Switches the screen to the tapped row. A tap on the row that is already current is
            // ignored, matched by code and codeType.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = stockListAdapter.data[position]
                if (item.code == stock!!.stockcode && item.codeType == stock!!.codeType) {
                    return
                }

                // Two separate Stock instances are created. stockRealData may later rewrite
                // stock.codeType, and the adapter and fragments hold the other instance, which
                // that write does not touch.
                stock = Stock(item.code, item.codeType)
                val currentStock = Stock(item.code, item.codeType)
                stockCode = currentStock.stockcode
                stockType = currentStock.codeType
                index = if (MarketHelper.isIndex(item.codeType)) 1 else 0
                isFund = MarketHelper.isFund(item.codeType)

                stockListAdapter.setStock(currentStock)
                stockRealData()

                // The row's Realtime is pushed into the header and into every chart fragment at
                // once, so they show the new stock before the next quote arrives.
                setRealtime(item)
                for (stockDetailChartFragment in mChartFragmentS) {
                    stockDetailChartFragment.setStock(currentStock, isIndex)
                    stockDetailChartFragment.setRealtime(item)
                }

                // Closes the history panel through the close button's own click path. That path
                // also hides the candle fragment's vertical line.
                if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                    mViewBind.tvHistoryDayClose.performClick()
                }
                refreshRGVisibleState()
            }

        })

        mViewBind.rvGroup.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        groupListAdapter.setNewInstance(groupList)
        mViewBind.rvGroup.adapter = groupListAdapter
        groupListAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Marks only the tapped group as selected.
                groupList.forEachIndexed { index, stockGroupEntity ->
                    stockGroupEntity.select = index == position
                }
                val item = groupList[position]
                // The button label keeps at most the first three characters. For example,
                // "Technology" becomes "Tec", and a two-character name stays whole.
                val length = if (item.name.length < 3) item.name.length else 3
                mViewBind.rbMoreOptional.text = item.name.substring(0, length)
                groupListAdapter.notifyDataSetChanged()
                // The tag keeps the chosen group, so a later toggle of the optional button can
                // reload that group's stocks.
                mViewBind.rbMoreOptional.tag = item
                // The result arrives through userOptionStockListState in createObserver.
                mEditStockViewModel.userOptionStockListByGroupId(item.id)
                mViewBind.rvStock.visibility = View.VISIBLE
                mViewBind.rvGroup.visibility = View.GONE
                mViewBind.ivMoreArrow.setImageResource(R.mipmap.ic_stock_more_bottom)
            }
        })
        // First load of the drawer comes from the history list. Groups are fetched only when a
        // login token exists.
        getHistoryStockList()

        getGroupList()
    }

    private fun initHistoryTimeChart() {
        mViewBind.llHistoryTimeChart.setOnClickListener(this)
        mViewBind.tvHistoryDayClose.setOnClickListener(this)
        mViewBind.tvDayPre.setOnClickListener(this)
        mViewBind.tvDayNext.setOnClickListener(this)
        // The root view is passed as the chart's parent; initHistoryTimeShareChartView casts it to
        // ViewGroup.
        initHistoryTimeShareChartView(mViewBind.root)
    }

    private fun stockRealData() {
        // Looks up originalStockcode in MarketManager on an IO thread; an empty code gives an
        // empty result.
        Observable.just(stock!!.originalStockcode).map {
            if (!TextUtils.isEmpty(it)) {
                MarketManager.getInstance().findByArgs(arrayOf(it))
            } else {
                ArrayList<RealTimeComplement>()
            }
        }.flatMap {
            if (CollectionUtils.isNotEmpty(it)) {
                val realTimeComplement: RealTimeComplement? = it[0]
                // The first match supplies a new codeType only when its code differs from its
                // getmCode2() value and its codeType string differs from the current one.
                // Otherwise -1 means "keep the current type". For example, a match with codeType
                // "4353" against a current 4352 yields 4353.
                return@flatMap if (realTimeComplement != null && realTimeComplement.code != realTimeComplement.getmCode2() && realTimeComplement.codeType != "" + stock!!.codeType) {
                    Observable.just(realTimeComplement.codeType.toInt())
                } else {
                    Observable.just(-1)
                }
            } else {
                return@flatMap Observable.just(-1)
            }
        }.subscribeOn(Schedulers.io()).subscribe({
            if (it != -1) {
                // The codeType write and the request below run on the IO thread, not the main
                // thread.
                stock!!.codeType = it
            }

            // Asks for the four named fields for the current stockcode. showRealInfoData later
            // reads columns 0 to 3 of a snapshot row.
            mRequestStockViewmodel.stockRealData(
                RequestParamHelper.newMap(
                    "secCodes",
                    arrayOf(stock!!.stockcode) as Array<String>
                ).put("fileds", arrayOf("zgb", "circulationAmount", "syl", "sjl")).toString()
            )
        }, {
            // Lookup errors are only printed, and no fundamentals request is made in that case.
            it.printStackTrace()
        })
    }

    private fun initKline() {
        // The adapter takes titleArray and mChartFragmentS, so the tab titles and the pages must
        // line up one-to-one.
        val marketPanelAdapter = MarketPanelNewAdapter(
            manager,
            titleArray,
            mChartFragmentS
        )
        mViewBind.vwStockDetail.adapter = marketPanelAdapter
        mViewBind.vwStockDetail.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // On each page change the header is redrawn from the last stored Realtime, unless
                // a touch is still flagged.
                setRealtime(mRealtime)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }


    private fun initMagic(titleArray: Array<String>) {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs over the full navigator width.
        commonNavigator.isAdjustMode = true
        // The titles are copied into an Array<String?> for the title adapter, which also receives
        // this activity.
        commonNavigator.adapter = IndividualStockDetailActivityLTitleAdapter(arrayOf<String?>(*titleArray), this)
        mViewBind.magicStockManger.navigator = commonNavigator
        // Keeps the indicator in step with the pager as it scrolls and changes page.
        ViewPagerHelper.bind(mViewBind.magicStockManger, mViewBind.vwStockDetail)
    }

    private fun initLandscapeView() {
        // Routes the close button through onClick, which calls finish.
        mViewBind.ivCloseH.setOnClickListener { v: View -> onClick(v) }
    }

    private fun loadStockList() {
        // Requests realtime quotes for the full stocks list, not stockList. Replies are delivered
        // to mHandler, and an empty or null list sends nothing.
        if (CollectionUtils.isNotEmpty(stocks)) {
            StockServiceApi.getInstances()!!.requestRealTime(stocks as ArrayList<Stock>, mHandler)
        }
    }

    private fun initData() {
        // Order matters: initSelectFsPopu loads titleArray and the suspended label, and
        // mSelectStock must exist before any trend request. queryMarketStock must fill
        // mRequestStock before connectLineStock can subscribe. initData runs from both initView
        // and onHttpData, so these requests can be issued more than once.
        initSelectFsPopu()
        initIndexStock("1A0001", 4352)
        queryMarketStock()
        connectLineStock()
        stockRealData()
    }

    override fun onHttpData() {
        super.onHttpData()
        initData()
    }

    private fun initIndexStock(stocCode: String, codeType: Int) {
        // mSelectStock is the target of requestTrend and the value onStockQuote compares against
        // to skip repeat events.
        mSelectStock = Stock(stocCode, codeType)
    }

    private fun queryMarketStock() {
        // The same list object is reused and cleared on every call, so connectLineStock always
        // subscribes whatever was built here last.
        if (mRequestStock == null) {
            mRequestStock = ArrayList()
        }
        mRequestStock!!.clear()

        // A current codeType of 4367 is requested as a copy with codeType 4358; any other type is
        // requested as the stock itself.
        val currentStock = if (stock!!.codeType == 4367) {
            Stock(stock!!.stockcode, 4358)
        } else {
            stock!!
        }
        mRequestStock!!.add(currentStock)
        // For example, current stock S with stockList [A, B] gives the request [S, A, B]. The
        // snapshot reply (message 527) drops entry 0 and shows A and B in the drawer.
        if (stockList.isNotEmpty()) {
            mRequestStock!!.addAll(stockList)
        }

        StockServiceApi.getInstances()!!.requestRealTimeExt(mRequestStock!!, mHandler)
    }

    @Subscribe
    fun onEventMarketConnect(eventMarketConnect: EventTcpConnect?) {
        // After a TCP reconnect the snapshot is always requested again, but the push subscription
        // is restored only while the screen is not paused.
        queryMarketStock()
        if (!isPause) {
            connectLineStock()
        }
    }

    private fun initSelectFsPopu() {
        initAttr()
    }

    private fun initAttr() {
        mSuspendedStock = resources.getString(R.string.suspended_stock)
        // Landscape tab titles. They must be loaded before initBottomPanel and initMagic use them.
        titleArray = resources.getStringArray(R.array.title_kline_landscape)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_close_h) {
            finish()
        } else if (v.id == R.id.iv_more_close) {
            // Closing the drawer shows the open arrow and the previous/next buttons; opening it
            // hides them again.
            mViewBind.llMore.visibility = View.GONE
            mViewBind.ivMoreOpen.visibility = View.VISIBLE
            mViewBind.ivLeftStock.visibility = View.VISIBLE
            mViewBind.ivRightStock.visibility = View.VISIBLE
        } else if (v.id == R.id.iv_more_open) {
            mViewBind.llMore.visibility = View.VISIBLE
            mViewBind.ivMoreOpen.visibility = View.GONE
            mViewBind.ivLeftStock.visibility = View.GONE
            mViewBind.ivRightStock.visibility = View.GONE
        } else if (v.id == R.id.tv_more_login) {
            skipActivityPage("/user/login")
        } else if (v.id == R.id.iv_left_stock) {
            goStockItem(false)
        } else if (v.id == R.id.iv_right_stock) {
            goStockItem(true)
        } else if (v.id == R.id.tv_history_day_close) {
            // Hiding the panel also turns off the vertical line on the candle fragment at index 1.
            mViewBind.llHistoryTimeChart.visibility = View.GONE
            val stockDetailFragmentL2: StockCandlestickFragment =
                mChartFragmentS[1] as StockCandlestickFragment
            stockDetailFragmentL2.showVerticalLine(false)
        } else if (v.id == R.id.tv_day_pre) {
            val adapter = mViewBind.vwStockDetail.adapter as MarketPanelNewAdapter
            // Page 1 is the candle fragment. It finds the candle before the date shown in the
            // label; at the first candle it returns null, and the date and chart stay as they are.
            val fragment = adapter.getItem(1) as StockCandlestickFragment

            val data = fragment.findPrevKData(mViewBind.tvHistoryDayTime.text.toString().trim())
            if (data != null) {
                mViewBind.tvHistoryDayTime.text = data.formatTime
                requestTimeHisChartTrend()
            }
        } else if (v.id == R.id.tv_day_next) {
            val adapter = mViewBind.vwStockDetail.adapter as MarketPanelNewAdapter
            val fragment = adapter.getItem(1) as StockCandlestickFragment

            // Same as the previous-day case, but it moves to the following candle.
            val data = fragment.findNextKData(mViewBind.tvHistoryDayTime.text.toString().trim())
            if (data != null) {
                mViewBind.tvHistoryDayTime.text = data.formatTime
                requestTimeHisChartTrend()
            }
        }
    }

    private fun goStockItem(isNext: Boolean) {
        // Cycles through the drawer rows with wrap-around. Fewer than two rows do nothing.
        val info = stockListAdapter.data
        if (info.size <= 1) {
            return
        }
        val findInfo = info.find {
            it.stock.stockcode == stock!!.stockcode && it.stock.codeType == stock!!.codeType
        }

        // If the current stock is not among the rows, position stays 0, so either arrow jumps to
        // the first row.
        var position = 0
        if (findInfo != null) {
            val index = info.indexOf(findInfo)
            if (isNext) {
                // Wraps forward. For example, with 5 rows and the current row at 4, "next" selects
                // row 0.
                position = if ((index + 1) <= stockListAdapter.data.size - 1) {
                    index + 1
                } else {
                    0
                }
            } else {
                // Wraps backward. For example, with the current row at 0, "previous" selects row 4
                // of 5.
                position = index - 1
                if (position < 0) {
                    position = stockListAdapter.data.size - 1
                }
            }
        }

        val item = info[position]
        // From here the same switching steps run as for a drawer tap, but without the early return
        // for the current stock.
        stock = Stock(item.code, item.codeType)
        val currentStock = Stock(item.code, item.codeType)
        stockCode = currentStock.stockcode
        stockType = currentStock.codeType
        index = if (MarketHelper.isIndex(item.codeType)) 1 else 0
        isFund = MarketHelper.isFund(item.codeType)

        stockListAdapter.setStock(currentStock)
        stockRealData()

        setRealtime(item)
        for (stockDetailChartFragment in mChartFragmentS) {
            stockDetailChartFragment.setStock(currentStock, isIndex)
            stockDetailChartFragment.setRealtime(item)
        }
        if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
            mViewBind.tvHistoryDayClose.performClick()
        }
        refreshRGVisibleState()
    }

    fun refreshRGVisibleState() {
        // Index and plate codes show neither option group. For other codes, page 0 shows the
        // bidding group and every other page shows the reinstatement group.
        if (MarketHelper.isIndex(stock!!.codeType) || MarketHelper.isPlate(stock!!.codeType)) {
            mViewBind.rg.visibility = View.GONE
            mViewBind.rgBidding.visibility = View.GONE
        } else {
            if (mViewBind.vwStockDetail.currentItem == 0) {
                mViewBind.rg.visibility = View.GONE
                mViewBind.rgBidding.visibility = View.VISIBLE
            } else {
                mViewBind.rg.visibility = View.VISIBLE
                mViewBind.rgBidding.visibility = View.GONE
            }
        }

    }

    private fun connectLineStock() {
        if (null == mRequestStock) {
            return
        }
        // Subscribes every stock in mRequestStock to realtime pushes, passing 0 as the second
        // argument. Updates arrive as message 2575.
        StockServiceApi.getInstances()!!.subscriptionAutoPushRealTimeExt(
            mRequestStock!!,
            0,
            mHandler
        )
    }

    override fun onResume() {
        super.onResume()
        // Quotes are re-requested and re-subscribed only when returning from a pause, since
        // onPause cancelled them.
        if (isPause) {
            isPause = false
            queryMarketStock()
            connectLineStock()
        }
        // Starts the 5-second loop: the runnable sends the fund-ok message, and its handler branch
        // posts the runnable again. onPause breaks the loop by clearing the handler.
        mHandler.postDelayed(runnable, (5 * 1000).toLong())

    }

    override fun showIndexHttpData(indexList: List<IndexFormulaList>) {
        super.showIndexHttpData(indexList)
        // The popup must already exist, because initLayout creates it.
        mDeputyIndexPopDialogH!!.setIndexData(indexList)
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        // Cancels both push subscriptions, passing null to each.
        disconnect()
        // Removes the pending 5-second runnable and any queued messages.
        mHandler.removeCallbacksAndMessages(null)
    }

    @Subscribe
    fun onEventIndexTitleClick(eventIndexTitleClick: EventIndexTitleClick) {
        // Intraday-chart titles are looked up in the FS formula list, and K-line titles in the
        // other list. If no id matches, no popup is shown.
        if (eventIndexTitleClick.isFS) {
            var indexItem: IndexFormulaList?
            for (index in mIndexFormulaTypeListFS) {
                indexItem = index
                if (indexItem.id == eventIndexTitleClick.id) {
                    // Checks the main formula and the tapped sub-formula at the event's position,
                    // then shows the popup at the tap coordinates over the pager. This branch
                    // requires mIndexFormulaType1FS to be set.
                    mDeputyIndexPopDialogH!!.setCheckedMainIndexDataById(
                        true,
                        mIndexFormulaType1FS!!.id
                    )

                    mDeputyIndexPopDialogH!!.setCheckedIndexDataById(
                        true,
                        indexItem.id,
                        eventIndexTitleClick.position
                    )
                    mDeputyIndexPopDialogH!!.showAtAnchorView(
                        mViewBind.vwStockDetail, eventIndexTitleClick.x, eventIndexTitleClick.y
                    )
                    break
                }
            }
        } else {
            var indexItem: IndexFormulaList? = null
            for (index in mIndexFormulaTypeList) {
                if (index.id == eventIndexTitleClick.id) {
                    indexItem = index
                    break
                }
            }
            if (indexItem != null) {
                // Same steps as the intraday branch, using the K-line main formula
                // mIndexFormulaType1.
                mDeputyIndexPopDialogH!!.setCheckedMainIndexDataById(
                    false,
                    mIndexFormulaType1!!.id
                )

                mDeputyIndexPopDialogH!!.setCheckedIndexDataById(
                    false,
                    indexItem.id,
                    eventIndexTitleClick.position
                )
                mDeputyIndexPopDialogH!!.showAtAnchorView(
                    mViewBind.vwStockDetail, eventIndexTitleClick.x, eventIndexTitleClick.y
                )
            }
        }
    }

    @Subscribe
    fun onEventHomeIndex(eventHomeIndex: EventIndexPopup?) {
        // Trend requests are sent only while the activity is resumed.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            requestTrend()
        }
    }

    /**
     * 登录后更新状态
     */
    @Subscribe
    fun onEventLogin(eventLogin: EventLogin) {
        // Acts only when the watchlist tab is checked: it reloads the groups and replaces the
        // not-logged-in panel with the group picker.
        if (isLogin() && mViewBind.rbMoreOptional.isChecked) {
            getGroupList()
            mViewBind.llMoreNotLogin.visibility = View.GONE
            mViewBind.rvGroup.visibility = View.VISIBLE
        }
    }

    private fun requestTrend() {
        // Lead-index codes use the lead trend request; all other codes use the plain trend
        // request. Both are for mSelectStock.
        if (MarketHelper.isLeadIndex(mSelectStock!!.stockcode)) {
            StockServiceApi.getInstances()!!.requestTrendLead(mSelectStock!!, mHandler)
        } else {
            StockServiceApi.getInstances()!!.requestTrend(mSelectStock!!, mHandler)
        }
    }

    private fun requestTimeHisChartTrend() {
        // The label's slashes are removed and the rest is parsed as a Long, so a yyyy/MM/dd label
        // becomes an eight-digit yyyyMMdd number. A label that is empty or not numeric makes
        // toLong throw.
        val date = mViewBind.tvHistoryDayTime.text.toString().replace("/", "").toLong()
        // Replies arrive as message 772 or 777 and are drawn only while the history panel is open.
        if (MarketHelper.isLeadIndex(stock!!.stockcode)) {
            StockServiceApi.getInstances()!!.requestHisTrendIndex(stock!!, date, mHandler)
        } else {
            StockServiceApi.getInstances()!!.requestHisTrend(stock!!, date, mHandler)
        }
    }

    private fun disconnect() {
        StockServiceApi.getInstances()!!.cancelSubscriptionAutoPushRealTimeExt(null)
        StockServiceApi.getInstances()!!.cancelSubscriptionAutoPushRealTime(null)
    }

    override fun disposeMessage(msg: Message): Boolean {
        msg!!
        // 2575 carries pushed Realtime rows. The current stock's row updates the header and
        // fragments, and reloads the full stocks list.
        if (msg.what == 2575) {
            val mRealTimeList: ArrayList<Realtime?> = msg.obj as ArrayList<Realtime?>
            val realtime = isThisStock(mRealTimeList, stock)
            if (realtime != null) {
                setRealtime(realtime)
                setFragmentState(realtime)
                loadStockList()

                // An open history panel showing today's date is re-requested on every push, so the
                // intraday chart keeps up. A panel showing a past day is left alone.
                if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE && mViewBind.tvHistoryDayTime.text.toString()
                        .trim() == DateUtil.getTimeString(System.currentTimeMillis(), "yyyy/MM/dd")
                ) {
                    requestTimeHisChartTrend()
                }
            }

            // Every drawer row with the same stockcode is replaced in place, and only that item is
            // redrawn. Rows are matched by code only.
            if (CollectionUtils.isNotEmpty(mRealTimeList)) {
                for (d in mRealTimeList) {
                    if (d != null && d.stock != null && CollectionUtils.isNotEmpty(
                            stockListAdapter.data
                        )
                    ) {
                        val count = stockListAdapter.data.size
                        for (i in 0 until count) {
                            val r: Realtime = stockListAdapter.data[i]
                            val code: String? = r!!.stock.stockcode
                            if (!TextUtils.isEmpty(code) && code == d.stock.stockcode) {
                                stockListAdapter.data[i] = d
                                stockListAdapter.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
            // Fundamentals are requested again after every push batch.
            stockRealData()

        } else if (msg.what == 527) {
            // 527 is the snapshot reply to queryMarketStock. The current stock's row sets the
            // previous close, the totals and the header.
            val mRealTimeList: ArrayList<Realtime> = msg.obj as ArrayList<Realtime>
            val realtime: Realtime? = isThisStock(mRealTimeList, stock)
            if (realtime != null) {
                preClosePrice = realtime.preClosePrice.toFloat()
                mCenterTotalAmout = realtime.totalMoney
                mCenterTotalVolume = realtime.totalVolume

                setRealtime(realtime)
                setFragmentState(realtime)
            }

            // Relies on the reply keeping request order, so entry 0 is the current stock. The
            // remaining rows become the drawer's data.
            mRealTimeList.removeAt(0)
            stockListAdapter.setNewInstance(mRealTimeList)
            stockListAdapter.setStock(stock)

        } else if (msg.what == IndividualStockDetailActivityP.getMsg_Stock_Fund_Ok()) {
            // The 5-second tick re-queries the snapshot only when MarketHelper.isPanelAfterTime is
            // true.
            if (MarketHelper.isPanelAfterTime()) {
                queryMarketStock()
            }
            mRealtime?.let {
                // While the last quote is marked suspended, the tick also reloads the full stocks
                // list.
                if (it.tradeStatus == Constant.PANEL_LONG_STOP) {
                    loadStockList()
                }
            }
            // Re-posts the runnable, which keeps the 5-second loop going.
            mHandler.postDelayed(runnable, (5 * 1000).toLong())
        } else if (msg.what == 772 ||
            msg.what == 777
        ) {
            val replenish = msg.obj as TimeChartReplenishEntity
            // History intraday data is drawn only while the panel is open and the reply's code
            // matches the current stock.
            if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                if (replenish.stockCode == stock!!.stockcode) {
                    mViewBind.historyTimeShareChartView.setTimeShareDataData(
                        replenish.preClosePrice,
                        replenish.trendDataModelList
                    )
                }
            }
        }
        // Every message is reported as handled, including codes this method ignores.
        return true
    }

    @Subscribe
    fun onStockQuote(eventStockQuote: EventStockQuote?) {
        // Acts only while resumed, for events with fromType 0 and a non-empty code. An event for
        // the stock already in mSelectStock is ignored.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && eventStockQuote != null && eventStockQuote.fromType == 0 && !TextUtils.isEmpty(
                eventStockQuote.stockCode
            )
        ) {
            if (mSelectStock!!.stockcode == eventStockQuote.stockCode) {
                return
            }

            // Replaces mSelectStock, then repeats the snapshot, push and trend requests.
            initIndexStock(eventStockQuote.stockCode, eventStockQuote.codeType)
            queryMarketStock()
            connectLineStock()
            requestTrend()
        }
    }

    private fun setFragmentState(realtime: Realtime) {
        // Every fragment gets the new quote and is asked to refresh its K-line.
        for (stockDetailChartFragment in mChartFragmentS) {
            stockDetailChartFragment.setRealtime(realtime)
            stockDetailChartFragment.setRefreshKLine()
        }
    }

    /**
     * 从实时数据列表中查找当前股票的数据
     *
     * @param mRealTimeList 数据来源
     * @param mStock        当前股票
     * @return 匹配的实时数据，未找到时为null
     */
    private fun isThisStock(mRealTimeList: List<Realtime?>, mStock: Stock?): Realtime? {
        if (CollectionUtils.isNotEmpty(mRealTimeList)) {
            for (d in mRealTimeList) {
                // Matches by stockcode only, ignoring codeType, and returns the first match.
                if (d != null && d.stock != null && mStock != null && d.stock.stockcode == mStock.stockcode) {
                    return d
                }
            }
        }
        return null
    }

    override fun touchSetKlineData(mKlineData: KData?, isTouch: Boolean) {
        // The flag is stored before anything else, so setRealtime stops or resumes header redraws
        // immediately.
        this.isTouch = isTouch
        if (mKlineData != null && isTouch) {
            if (as_float_value != null) {
                val span = StringBuffer()
                span.append(
                    MarketHelper.getPrice(
                        mKlineData.closePrice,
                        isFund
                    )
                )
                span.append("(")
                span.append(
                    MarketHelper.getPrice(
                        mKlineData.upDnAmount,
                        isFund
                    )
                )
                span.append(" ")
                // The rate is a fraction. For example, 0.0123 becomes "1.23%".
                span.append(String.format("%.2f%%", mKlineData.upDnRate * 100))
                span.append(")")
                as_float_value!!.setTextColor(
                    TextMarketHelper.getMarketColor(
                        this,
                        mKlineData.upDnAmount.toFloat()
                    )
                )
                as_float_value!!.text = span
            }
            if (mViewBind.tvCurrentPrice != null) {
                mViewBind.tvCurrentPrice.setTextColor(
                    TextMarketHelper.getMarketColor(
                        this,
                        mKlineData.upDnAmount.toFloat()
                    )
                )
                mViewBind.tvCurrentPrice.setIsAutoSizeText(true)
                mViewBind.tvCurrentPrice.setMinTextSize(mTwentyFiveDimen.toFloat())
                mViewBind.tvCurrentPrice.setText(
                    MarketHelper.getPrice(mKlineData.closePrice, isFund))
            }

            mViewBind.tvPriceRise.setTextColor(
                TextMarketHelper.getMarketColor(
                    this,
                    mKlineData.upDnAmount.toFloat()
                )
            )
            mViewBind.tvPriceRise.text =
                if (mRealtime != null) MarketHelper.getPrice(
                    mKlineData.upDnAmount,
                    false,
                    isFund,
                    false,
                    mRealtime!!.newPrice == 0.0
                ) else MarketHelper.getPrice(mKlineData.upDnAmount, false, isFund, false)

            mViewBind.tvPriceRise.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
            mViewBind.tvOpenPrice.text =
                MarketHelper.getPrice(
                    mKlineData.openPrice, isFund
                )

            if (mRealtime != null) {
                if (mRealtime!!.newPrice != 0.0) {
                    // Max/min colors are neutral when the live quote has no price or preClosePrice
                    // is 0. Otherwise they follow the sign of the candle's high and low minus the
                    // candle's previous close, rounded to two places.
                    if (preClosePrice == 0f) {
                        mViewBind.tvMaxPriceValue.setTextColor(mBlkAColor)
                        mViewBind.tvMinPriceValue.setTextColor(mBlkAColor)
                    } else {
                        var mb: BigDecimal =
                            BigDecimal.valueOf(mKlineData.maxPrice - mKlineData.preClosePrice)
                        mViewBind.tvMaxPriceValue.setTextColor(
                            TextMarketHelper.getMarketColor(
                                mViewBind.tvMaxPriceValue.context,
                                mb.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                            )
                        )
                        mb = BigDecimal.valueOf(mKlineData.minPrice - mKlineData.preClosePrice)
                        mViewBind.tvMinPriceValue.setTextColor(
                            TextMarketHelper.getMarketColor(
                                mViewBind.tvMaxPriceValue.context,
                                mb.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                            )
                        )
                    }
                } else {
                    mViewBind.tvMaxPriceValue.setTextColor(mBlkAColor)
                    mViewBind.tvMinPriceValue.setTextColor(mBlkAColor)
                }
            }

            // A previous close of zero or less gives the open price the neutral color.
            if (mKlineData.preClosePrice <= 0) {
                mViewBind.tvOpenPrice.setTextColor(mBlkAColor)
            } else {
                val mb = BigDecimal(mKlineData.openPrice - mKlineData.preClosePrice)
                mViewBind.tvOpenPrice.setTextColor(
                    TextMarketHelper.getMarketColor(
                        this,
                        mb.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                    )
                )
            }

            mViewBind.tvPricePercentage.setTextColor(
                TextMarketHelper.getMarketColor(
                    this,
                    mKlineData.upDnRate.toFloat()
                )
            )
            mViewBind.tvPricePercentage.text =
                MarketHelper.getPrice(mKlineData.upDnRate * 100, true, false, true)

            if (mViewBind.tvMaxPriceValue != null) {
                mViewBind.tvMaxPriceValue.text =
                    MarketHelper.getPrice(mKlineData.maxPrice, isFund)
            }
            if (mViewBind.tvMinPriceValue != null) {
                mViewBind.tvMinPriceValue.text =
                    MarketHelper.getPrice(mKlineData.minPrice, isFund)
            }

            if (mViewBind.tvStockForeheadValue != null) {
                // Three tiers: below 100000 the raw value is shown; from 100000 up to 100000000 it
                // is divided by 10000 and suffixed 万; above that it is divided by 100000000 and
                // suffixed 亿. For example, 2345678 becomes 234.57万.
                val amount: Float = mKlineData.tradeMoney.toFloat()
                if (amount < 100000f) {
                    mViewBind.tvStockForeheadValue.setText(FigureFormatUtil.formatNumData(
                        "$amount"
                    ))
                } else if (amount >= 100000f && amount < 100000000f) {
                    mViewBind.tvStockForeheadValue.setText(FigureFormatUtil.formatNumData(
                        FigureFormatUtil.formatNumData(
                            NumberUtil.getNumA(amount / 10000, 2)
                        ) + "万"
                    ))
                } else {
                    mViewBind.tvStockForeheadValue.setText(FigureFormatUtil.formatNumData(
                        NumberUtil.getNumA(amount / 100000000, 2)
                    ) + "亿")
                }
            }

            // Candle volume times 100. setAmountTen divides by 100 again for non-index codes.
            // Turnover is amount / share capital * 100; for example, volume 5000 against 100000000
            // shares gives 500000 / 100000000 * 100 = 0.5.
            val amount = mKlineData.volume.toLong() * 100
            mViewBind.tvChangeHandValue.text =
                if (mOutstandingShareCapital == null || mOutstandingShareCapital!! == 0.0) "--" else MarketHelper.getPrice(
                    (amount / mOutstandingShareCapital!! * 100),
                    false,
                    false,
                    true
                )
            setAmountTen(mViewBind.tvTradeVolumeValue, amount)

            // Market values at the touched candle's close, rounded to two places before
            // formatting.
            mTotalStockFundamental?.let {
                var a = BigDecimal(it)
                var b = BigDecimal.valueOf(mKlineData.closePrice)
                var c = a.multiply(b).setScale(2, RoundingMode.HALF_UP)
                with(MarketHelper.disposeBigData(c.toString())) {
                    mViewBind.tvMarketValue.text = this
                }
            }
            mOutstandingShareCapital?.let {
                var a = BigDecimal(it)
                var b = BigDecimal.valueOf(mKlineData.closePrice)
                var c = a.multiply(b).setScale(2, RoundingMode.HALF_UP)
                with(MarketHelper.disposeBigData(c.toString())) {
                    mViewBind.tvCirculationMarketValue.text = this
                }
            }

            // On the candle page with the history panel open, the panel's date follows the touched
            // candle.
            if (mViewBind.vwStockDetail.currentItem == 1) {
                if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                    mViewBind.tvHistoryDayTime.text = mKlineData.formatTime
                    // Outside trading hours the 3-second timer is restarted on each touch, so only
                    // the last candle touched within 3 seconds triggers a request. During trading
                    // hours the request is sent at once.
                    if (!MarketHelper.isTradeTime()) {
                        timer.cancel()
                        timer.start()
                    } else {
                        requestTimeHisChartTrend()
                    }
                }
            }
        } else {
            // When the touch ends, or no candle is given, the header goes back to the last live
            // quote.
            setRealtime(mRealtime)
        }
    }

    val timer: CountDownTimer =
        object : CountDownTimer(3 * 1000L, 1 * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {

                requestTimeHisChartTrend()
            }
        }

    override fun showHistoryTimeChartData(mKlineData: KData?, isOpen: Boolean) {
        // Opening the panel shows the candle's date, turns on fragment 1's vertical line and
        // requests that day's trend. It also stores false for the cost-distribution setting and
        // posts the same value as an event.
        if (isOpen) {
            mViewBind.llHistoryTimeChart.visibility = View.VISIBLE
            mViewBind.tvHistoryDayTime.text = mKlineData?.formatTime
            val stockDetailFragmentL2: StockCandlestickFragment =
                mChartFragmentS[1] as StockCandlestickFragment
            stockDetailFragmentL2.showVerticalLine(true)
            requestTimeHisChartTrend()
            KvUtils.encode(
                "MMKV_STRING_KSETTING_COST_DISTRIBUTION", false
            )
            EventBus.getDefault().post(EventCostDistribution(false))
        } else {
            // Closing goes through the close button's click path, and only when the panel is
            // visible.
            if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                mViewBind.tvHistoryDayClose.performClick()
            }
        }
    }

    private fun initHistoryTimeShareChartView(view: View) {
        // The cast requires the root view to be a ViewGroup.
        mViewBind.historyTimeShareChartView.setSubViewAtViewPager(view as ViewGroup)

        mViewBind.historyTimeShareChartView.setRightLine(true)
        mViewBind.historyTimeShareChartView.isIndex = isIndex
        mViewBind.historyTimeShareChartView.setCustomFace(
            FontCache.getTypeface("DIN-Regular.ttf", this))

        mViewBind.historyTimeShareChartView.setOnSlideListener(object :
            TimeShareChartView.OnSlideListener {
            override fun onSlide(
                action: Int,
                position: Int,
                item: TimeShareData,
                singleClick: Boolean,
                sItem: TimeShareData?
            ) {
                item ?: return
                // Down and move update the readout continuously; on release it is updated only for
                // a single click.
                when (action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                        setTouchData(item, sItem)
                    MotionEvent.ACTION_UP -> {
                        if (singleClick) {
                            setTouchData(item, sItem)
                        }
                    }
                }
            }
        })

        mViewBind.historyTimeShareChartView.setOnLoadComplete(object : TimeShareChartView.OnLoadCompleteListener {
            // When loading completes, the readout shows the item the chart supplies.
            override fun onLoadComplete(item: TimeShareData, sItem: TimeShareData?) {
            item?.let {
                setTouchData(it, sItem)
            }
        }})
    }

    private fun setTouchData(timeShareData: TimeShareData, sTimeShareData: TimeShareData?) {
        mViewBind.tvHistoryTime.text = timeShareData.time
        // Negative change is green, zero is gray and positive is red. The price and ratio views
        // share the color.
        if (timeShareData.priceChangeRatio < 0f) {
            val color = ContextCompat.getColor(this, com.market.marketlibrary.R.color.green_color)
            mViewBind.tvHistoryPrice.setTextColor(color)
            mViewBind.tvHistoryPriceRatio.setTextColor(color)
        } else if (timeShareData.priceChangeRatio == 0f) {
            val color = ContextCompat.getColor(this, com.market.marketlibrary.R.color.black_gray_color)
            mViewBind.tvHistoryPrice.setTextColor(color)
            mViewBind.tvHistoryPriceRatio.setTextColor(color)
        } else {
            val color = ContextCompat.getColor(this, com.market.marketlibrary.R.color.red_color)
            mViewBind.tvHistoryPrice.setTextColor(color)
            mViewBind.tvHistoryPriceRatio.setTextColor(color)
        }
        // Funds show three decimals, other codes two. Lead-index codes use a different label for
        // the second line.
        if (isFund) {
            mViewBind.tvHistoryPrice.text = String.format("价格:%.3f", timeShareData.price)
            mViewBind.tvHistoryAvgPrice.text = String.format("均价:%.3f", timeShareData.wavgPrice)
        } else {
            mViewBind.tvHistoryPrice.text = String.format("价格:%.2f", timeShareData.price)
            if (MarketHelper.isLeadIndex(stock!!.stockcode)) {
                mViewBind.tvHistoryAvgPrice.text = String.format("领先:%.2f", timeShareData.wavgPrice)
            } else {
                mViewBind.tvHistoryAvgPrice.text = String.format("均价:%.2f", timeShareData.wavgPrice)
            }
        }
        // The ratio is a fraction and gets an explicit plus sign when positive. For example,
        // 0.0123 gives "+1.23%", and -0.005 gives "-0.50%".
        if (timeShareData.priceChangeRatio > 0f) {
            mViewBind.tvHistoryPriceRatio.text =
                "+" + String.format("%.2f%%", timeShareData.priceChangeRatio * 100)
        } else {
            mViewBind.tvHistoryPriceRatio.text =
                String.format("%.2f%%", timeShareData.priceChangeRatio * 100)
        }
    }

    override fun setRealtime(realtime: Realtime?) {
        // Null quotes leave every field unchanged.
        if (realtime == null) {
            return
        }

        mViewBind.tvStockName.text = realtime.stock.stockName
        // The current stock's alias and name are copied from the quote.
        stock!!.aliasCode = realtime.stock.aliasCode

        mViewBind.tvStockCode.text = realtime.stock.stockcode
        stock!!.stockName = realtime.stock.stockName
        // isFund follows stockType rather than the quote's codeType.
        isFund = MarketHelper.isFund(stockType)

        preClosePrice = realtime.preClosePrice.toFloat()
        mRealtime = realtime
        // The quote is always stored as mRealtime, but it is drawn only when no touch is active.
        if (!isTouch) {
            refreshUI(realtime)
        }

        mFinancialZEntity = realtime.financialZEntity
    }

    private fun refreshUI(realtime: Realtime?) {
        if (realtime != null) {
            val span = StringBuffer()
            // Suspended: price in gray, the suspended label instead of the change, an empty
            // percentage, and the float text starting from the previous close.
            if (realtime.tradeStatus == Constant.PANEL_LONG_STOP) {//停牌
                if (mViewBind.tvCurrentPrice != null) {
                    mViewBind.tvCurrentPrice.setTextColor(mGrayNineColor)
                    mViewBind.tvCurrentPrice.setText(
                        MarketHelper.getPrice(
                            realtime.newPrice,
                            isFund
                        ))
                }
                mViewBind.tvPriceRise.run {
                    setTextColor(mGrayNineColor)
                    text = mSuspendedStock
                }
                mViewBind.tvPricePercentage.text = ""
                span.append(preClosePrice)
            } else {
                // The change string is parsed to a float, and its sign chooses the color for price
                // and change.
                val color = TextMarketHelper.getMarketColor(
                    this,
                    NumberUtil.parseFloat(
                        realtime.priceChange
                    )
                )
                if (mViewBind.tvCurrentPrice != null) {
                    mViewBind.tvCurrentPrice.setTextColor(color)
                    mViewBind.tvCurrentPrice.setIsAutoSizeText(true)
                    mViewBind.tvCurrentPrice.setMinTextSize(mTwentyFiveDimen.toFloat())
                    mViewBind.tvCurrentPrice.setText(
                        MarketHelper.getPrice(
                            realtime.newPrice,
                            isFund
                        ))
                }
                mViewBind.tvPriceRise.run {
                    setTextColor(color)
                    text = MarketHelper.getPrice(
                        realtime.priceChange,
                        false,
                        isFund,
                        false,
                        realtime.newPrice == 0.0
                    )
                }

                mViewBind.tvPricePercentage.run {
                    text = MarketHelper.getPrice(
                        realtime.priceChangePercent,
                        true,
                        false,
                        false,
                        realtime.newPrice == 0.0
                    )
                }

                span.append(
                    MarketHelper.getPrice(
                        realtime.newPrice,
                        isFund
                    )
                )
            }
            // The float label ends as "price(change percent)", with the change to three decimals
            // for funds and two otherwise.
            span.append("(")
            span.append(
                NumberUtil.getNumA(
                    realtime.priceChange,
                    if (isFund) 3 else 2
                )
            )
            span.append(" ")
            span.append(realtime.priceChangePercent)
            span.append(")")

            if (mViewBind.tvMaxPriceValue != null) {
                mViewBind.tvMaxPriceValue.text =
                    MarketHelper.getPrice(
                        realtime.highPrice, isFund
                    )
                // Max/min colors are neutral when there is no current price or no previous close.
                // Otherwise they follow the sign of high and low minus the previous close, rounded
                // to two places.
                if (realtime.newPrice != 0.0) {
                    if (preClosePrice == 0f) {
                        mViewBind.tvMaxPriceValue.setTextColor(mBlkAColor)
                        mViewBind.tvMinPriceValue.setTextColor(mBlkAColor)
                    } else {
                        var mb = BigDecimal.valueOf(realtime.highPrice - preClosePrice)
                        mViewBind.tvMaxPriceValue.setTextColor(
                            TextMarketHelper.getMarketColor(
                                mViewBind.tvMaxPriceValue.context,
                                mb.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                            )
                        )
                        mb = BigDecimal.valueOf(realtime.lowPrice - preClosePrice)
                        mViewBind.tvMinPriceValue.setTextColor(
                            TextMarketHelper.getMarketColor(
                                mViewBind.tvMaxPriceValue.context,
                                mb.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                            )
                        )
                    }
                } else {
                    mViewBind.tvMaxPriceValue.setTextColor(mBlkAColor)
                    mViewBind.tvMinPriceValue.setTextColor(mBlkAColor)
                }
            }
            if (mViewBind.tvMinPriceValue != null) {
                mViewBind.tvMinPriceValue.text =
                    MarketHelper.getPrice(
                        realtime.lowPrice, isFund
                    )
            }
            if (realtime.stock != null) {
                index = if (MarketHelper.isIndex(realtime.stock.codeType)) 1 else 0
            }
            mViewBind.tvOpenPrice.text =
                MarketHelper.getPrice(
                    realtime.openPrice, isFund
                )

            // Exact double difference, rounded to two places before the color is chosen, so a
            // difference of 0.004 is passed as 0.00.
            val mb: BigDecimal = BigDecimal(realtime.openPrice - preClosePrice)
            mViewBind.tvOpenPrice.setTextColor(
                TextMarketHelper.getMarketColor(
                    this,
                    mb.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                )
            )

            // A zero current price puts the float label and the percentage in neutral colors.
            if (realtime.newPrice != 0.0) {
                as_float_value?.setTextColor(
                    TextMarketHelper.getMarketColor(
                        this, NumberUtil.parseFloat(realtime.priceChange)
                    )
                )
                mViewBind.tvPricePercentage?.setTextColor(
                    TextMarketHelper.getMarketColor(
                        this, NumberUtil.parseFloat(realtime.priceChange)
                    )
                )
            } else {
                as_float_value?.setTextColor(mBlackGrayColor)
                mViewBind.tvPricePercentage.setTextColor(mBlkAColor)
            }
            as_float_value?.text = span
            if (mViewBind.tvStockForeheadValue != null) {
                // Index totals are multiplied by 100. Zero shows "--", below 10000 the raw value,
                // below 100000000 a 万 figure, and anything larger a 亿 figure. For example,
                // 123456789 becomes 1.23亿.
                var amount = if ("399005" == stock!!.stockcode) mCenterTotalAmout.toDouble() else realtime.totalMoney.toDouble()
                if (isIndex) {
                    amount *= 100
                }
                if (amount == 0.0) {
                    mViewBind.tvStockForeheadValue.setText("--")
                } else if (amount < 10000) {
                    mViewBind.tvStockForeheadValue.setText(FigureFormatUtil.formatNumData(
                        "$amount"
                    ))

                } else if (amount >= 10000 && amount < 100000000) {
                    mViewBind.tvStockForeheadValue.setText(FigureFormatUtil.formatNumData(
                        FigureFormatUtil.formatNumData(
                            NumberUtil.getNumA(amount / 10000, 2)
                        ) + "万"
                    ))

                } else {
                    mViewBind.tvStockForeheadValue.setText(FigureFormatUtil.formatNumData(
                        NumberUtil.getNumA(amount / 100000000, 2)
                    ) + "亿")
                }

            }
            val turnoverRatioValue = realtime.turnoverRatio
            // Turnover comes straight from the quote, unlike the touched-candle path, which
            // computes it from share capital.
            mViewBind.tvChangeHandValue.text =
                MarketHelper.getPrice(
                    turnoverRatioValue,
                    false,
                    false,
                    true
                )

            // 成交量
            val volumeValue = realtime.totalVolume
            setAmountTen(mViewBind.tvTradeVolumeValue, volumeValue)

            // Falls back to the previous close when the current price is 0, so market value still
            // shows when there is no trade price.
            mTotalStockFundamental?.let {
                var newPrice = realtime.newPrice
                if (newPrice == 0.0) {
                    newPrice = realtime.preClosePrice
                }
                var a = BigDecimal(it)
                var b = BigDecimal.valueOf(newPrice)
                var c = a.multiply(b).setScale(2, RoundingMode.HALF_UP)
                with(MarketHelper.disposeBigData(c.toString())) {
                    mViewBind.tvMarketValue.text = this
                }
            }
            mOutstandingShareCapital?.let {
                var newPrice = realtime.newPrice
                if (newPrice == 0.0) {
                    newPrice = realtime.preClosePrice
                }
                var a = BigDecimal(it)
                var b = BigDecimal.valueOf(newPrice)
                var c = a.multiply(b).setScale(2, RoundingMode.HALF_UP)
                with(MarketHelper.disposeBigData(c.toString())) {
                    mViewBind.tvCirculationMarketValue.text = this
                }
            }

            val mFinancialZE = realtime.financialZEntity
            // Dynamic PE is newPrice / perAssets * currentQuarter / 4. For example, 10 / 0.5 * 2 /
            // 4 = 10. showRealInfoData also writes this view, and whichever runs last sets the
            // value shown.
            if (null != mFinancialZE) {
                /***市盈率(动) */
                val mPE = (realtime.newPrice / mFinancialZE.perAssets) * mFinancialZE.currentQuarter / 4
                mViewBind.tvPEValue.text = MarketHelper.getPrice(mPE, false)
            }
        }
    }

    private fun setAmountTen(textView: TextView?, volume: Long) {
        // Non-index volumes are divided by 100 in Long arithmetic, so the remainder is dropped.
        // For example, 1234567 becomes 12345 and is shown as "12345"; 25000000 becomes 250000 and
        // is shown as 25.00万. Index volumes are used as given.
        val settedVolume =
            if (isIndex) BigDecimal(volume) else BigDecimal(volume / 100)
        val g10 = BigDecimal(100000)
        val g4 = BigDecimal(10000)
        val g8 = BigDecimal(100000000)
        if (settedVolume
                .compareTo(
                    g10
                ) == -1
        ) {
            textView?.text = NumberUtil.getNumA(settedVolume.toDouble(), 0)
        } else if (settedVolume
                .compareTo(
                    g10
                ) != -1 && settedVolume
                .compareTo(
                    g8
                ) == -1
        ) {
            // From 100000 up to 100000000 the value is divided by 10000 to two places, HALF_UP,
            // and suffixed 万.
            val g4b = settedVolume.divide(g4, 2, RoundingMode.HALF_UP).toString()
            textView?.text = FigureFormatUtil.formatNumData(
                "${g4b}万"
            )

        } else {
            // From 100000000 up the value is divided by 100000000 to two places and suffixed 亿.
            val g8b = settedVolume.divide(g8, 2, RoundingMode.HALF_UP).toString()
            textView?.text = FigureFormatUtil.formatNumData(
                "${g8b}亿"
            )
        }
    }

    private fun getHistoryStockList() {
        stockList.clear()
        // Copies the history list, skipping nulls and plate codes, then requests and subscribes
        // the result.
        stocks?.forEach {
            if (it != null && !MarketHelper.isPlate(it.codeType)) {
                stockList.add(it)
            }
        }
        queryMarketStock()
        connectLineStock()
    }

    private fun getGroupList() {
        // Without a login token no group request is sent. Results arrive through mGroupListState.
        if (TextUtils.isEmpty(LoginUserModel.getToken())) return
        mEditStockViewModel.getGroupList("{}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending history request and the 5-second loop.
        timer.cancel()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // initData must come first so that titleArray is loaded before initLayout builds the tabs.
        initData()
        initLayout()
        // The saved mode 512 checks rb01, 1024 checks rb02, and 0 or any other value checks rb03.
        when (mReinstatementCandleMode) {
            (0).toShort() -> {
                mViewBind.rb03.isChecked = true
            }
            (1024).toShort() -> {
                mViewBind.rb02.isChecked = true
            }
            (512).toShort() -> {
                mViewBind.rb01.isChecked = true
            }
            else -> {
                mViewBind.rb03.isChecked = true
            }
        }

        // The listener is attached after the initial check, so restoring the saved mode neither
        // stores it again nor posts an event.
        mViewBind.rg.setOnCheckedChangeListener(this::onCheckedChanged)

        // Saved bidding mode 1 checks all-open, 2 checks all-close, and 0 or any other value
        // checks smart-open. The listener is attached afterwards for the same reason.
        when (mBiddingTabMode) {
            (0) -> {
                mViewBind.rbSmartOpen.isChecked = true
            }
            (1) -> {
                mViewBind.rbAllOpen.isChecked = true
            }
            (2) -> {
                mViewBind.rbAllClose.isChecked = true
            }
            else -> {
                mViewBind.rbSmartOpen.isChecked = true
            }
        }

        mViewBind.rgBidding.setOnCheckedChangeListener(this::onCheckedChangedBiddingMode)
    }

    private fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Maps the checked button back to 512, 1024 or 0, the same values initView reads. An
        // unknown id gives 0.
        var reinstatement = 0
        if (checkedId == mViewBind.rb01.id) {
            reinstatement = 512
        } else if (checkedId == mViewBind.rb02.id) {
            reinstatement = 1024
        } else if (checkedId == mViewBind.rb03.id) {
            reinstatement = 0
        }
        // Stores the mode, then posts it as a Short for other listeners.
        KvUtils.encode(
            "MMKV_INT_REHABILITATION_MODE", reinstatement
        )
        EventBus.getDefault().post(StockDetailSetupReinstatementBean(reinstatement.toShort()))
    }

    private fun onCheckedChangedBiddingMode(group: RadioGroup, checkedId: Int) {
        // Maps the checked button to 0, 1 or 2, stores it and posts it. An unknown id gives 0.
        var item = 0// 0 智能开盘
        if (checkedId == mViewBind.rbSmartOpen.id) {
            item = 0
        } else if (checkedId == mViewBind.rbAllOpen.id) {
            item = 1
        } else if (checkedId == mViewBind.rbAllClose.id) {
            item = 2
        }
        KvUtils.encode(
            "MMKV_STRING_KSETTING_FS_BIDDING_TAB_MODE", item
        )
        EventBus.getDefault().post(StockDetailSetupBiddingBean(item))
    }

    override fun showRealInfoData(data: StockSnapShotEntity) {
        with(data.datas[0] as List<String>) {
            mOutstandingShareCapital = this[3].toDouble()
            mTotalStockFundamental = this[0].toDouble()
        }

        // Each fragment gets the share capital and all rows.
        mChartFragmentS.forEach {
            it.setOutstandingShareCapital(mOutstandingShareCapital)
            it.setFinanceDataAll(data.datas)
        }

        /**市盈率*/
        with(NumberUtil.parseDouble(data.datas[0][2])) {
            // Column 2 is parsed with NumberUtil.parseDouble and shown as PE, replacing the value
            // refreshUI computed.
            mViewBind.tvPEValue.text = MarketHelper.disposeStockData(this)
        }

        /**市净率*/
        val mPB = with(data.datas[0][1].toDouble()) {
            MarketHelper.disposeStockData(this)
        }
        mViewBind.tvPBValue.text = mPB

        // Market values are recomputed at once, but only when a quote is already stored. Otherwise
        // refreshUI computes them with the next quote.
        mRealtime?.let { currentRealtime ->
            mTotalStockFundamental?.let {
                var a = BigDecimal(it)
                var b = BigDecimal.valueOf(if (currentRealtime.newPrice == 0.0) currentRealtime.preClosePrice else currentRealtime.newPrice)
                var c = a.multiply(b).setScale(2, RoundingMode.HALF_UP)
                with(MarketHelper.disposeBigData(c.toString())) {
                    mViewBind.tvMarketValue.text = this
                }
            }
            mOutstandingShareCapital?.let {
                var a = BigDecimal(it)
                var b = BigDecimal.valueOf(if (currentRealtime.newPrice == 0.0) currentRealtime.preClosePrice else currentRealtime.newPrice)
                var c = a.multiply(b).setScale(2, RoundingMode.HALF_UP)
                with(MarketHelper.disposeBigData(c.toString())) {
                    mViewBind.tvCirculationMarketValue.text = this
                }
            }
        }
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun createObserver() {
        super.createObserver()
        mRequestStockViewmodel

        mEditStockViewModel.run {
            mGroupListState.observe(this@IndividualStockDetailActivityL, Observer {
                // On success the group list is replaced in place; null data keeps the old groups.
                // On failure the error message is shown.
                if (it.isSuccess) {
                    (it.data as ArrayList<StockGroupEntity>?)?.let { data ->
                        groupList.clear()
                        groupList.addAll(data)
                    }
                    groupListAdapter.notifyDataSetChanged()
                } else {
                    showMessage(this@IndividualStockDetailActivityL, it.errorMsg)
                }
            })

            // Only successful results are handled, and they require non-null data.
            userOptionStockListState.observe(this@IndividualStockDetailActivityL, Observer {
                if (it.isSuccess) {
                    if (null != mConcernDisposable && !mConcernDisposable!!.isDisposed) {
                        mConcernDisposable!!.dispose()
                    }

                    // The drawer and stockList are emptied before the group's stocks are added.
                    stockList.clear()
                    stockListAdapter.setNewInstance(null)
                    val mList = it.data!!.records
                    if (!mList.isNullOrEmpty()) {
                        for (record in mList) {
                            if (record != null) {
                                // Each record gives the code at 0, the name at 1 and the codeType
                                // at 2 as a Double converted to Int. A Stock already in the list,
                                // as judged by its equals, is skipped.
                                with(
                                    Stock(
                                        record[0].toString(),
                                        (record[2] as Double).toInt()
                                    )
                                ) {
                                    stockName = record[1].toString()
                                    if (!stockList.contains(this)) {
                                        stockList.add(this)
                                    }
                                }
                            }
                        }
                    }

                    // The new list is requested and subscribed, so the drawer is refilled by the
                    // snapshot reply (message 527).
                    queryMarketStock()
                    connectLineStock()
                }
            })

        }
    }

    override fun useEvent(): Boolean {
        // Reports true to the base class's useEvent check. This activity declares several
        // @Subscribe handlers.
        return true
    }

    /**
     * Sends the fund-ok message. onResume posts it after 5 seconds, and that message's handler
     * branch posts it again, so it repeats until onPause clears the handler.
     */
    var runnable = Runnable { mHandler.sendEmptyMessage(IndividualStockDetailActivityP.getMsg_Stock_Fund_Ok()) }
}
