/*
 * Shows an intraday time-share chart for one stock, with an optional overlay stock, beside a panel
 * that switches between a five-level quote fragment and a trade-detail fragment. requestTrend
 * sends trend requests through StockServiceApi with mHandler as the reply target, and
 * disposeMessage routes each reply by msg.what. Trend replies go to setTimeChartReplenishEntity,
 * which draws the time-share lines and then asks for K-line bars sized to the trend list;
 * setKDataList converts those bars and putKDataList pushes them to klineChart. Each push schedules
 * refreshTrendLine 3000 ms later, which posts Msg_QueryTimeOffset back through the handler to run
 * requestTrend again, so the loop keeps polling until onPause clears the handler. lazyLoadData
 * must run first (init, then initPage, then requestTrend); the setters that touch the chart do so
 * only while isBaseFirst is false.
 */
package com.example.marketmain.ui.stock.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.example.marketmain.R
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FragmentTimeChartExBinding
import com.example.marketmain.entity.IndexFormulaList
import com.example.marketmain.entity.KChartEntity
import com.example.marketmain.entity.TimeChartReplenishEntity
import com.example.marketmain.entity.event.EventIndexBuy
import com.example.marketmain.entity.event.EventIndexTitleClick
import com.example.marketmain.entity.event.EventRequestedOrientation
import com.example.marketmain.entity.event.EventSwitchNextIndexSelect
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.entity.stockdetail.StockDetailSetupStockSelectionBean
import com.example.marketmain.helper.KLineSettingModel
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.TextMarketHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.DateUtil
import com.market.marketlibrary.chart.bean.QuotaBean
import com.market.marketlibrary.chart.bean.TimeShareData
import com.market.marketlibrary.chart.bean.base.BiddingStatusBean
import com.market.marketlibrary.chart.kline.KData
import com.market.marketlibrary.chart.kline.OnIndexClickListener
import com.market.marketlibrary.chart.kline.OnTouchItemClickListener
import com.market.marketlibrary.chart.kline.index.KLineIndexType
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.use.StockKLine
import com.market.sdk.tcp.use.StockTickInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Extends BaseChartFragment with a plain BaseViewModel and the FragmentTimeChartExBinding layout;
 * inherited fields such as mStock, mRealtime, mHandler, mBiddingTabMode, mStockSelection and
 * mIndexStock drive the requests made here.
 */
class StockTimeChartFragmentEx : BaseChartFragment<BaseViewModel, FragmentTimeChartExBinding>() {

    /**
     * Child fragment for the trade-detail page; restored in onCreate after recreation and created
     * or reused in initPage.
     */
    private var timePenFragment: TimePenFragment? = null
    /**
     * Child fragment for the five-level quote page; receives the realtime five-range data, the
     * fund flag and the previous close on every realtime update.
     */
    private var fiveGradeFragment : FiveGradeFragment? = null

    /**
     * Previous close from the latest Realtime, passed to both child fragments; stays 0 until the
     * first realtime arrives.
     */
    private var preClosePrice = 0f

    /**
     * Child fragment now visible in the landscape container fl_content_view; initPage hides it
     * before adding or showing the other page.
     */
    private var currentTab : BaseVmVbFragment<*,*>? = null
    private var isFund = false
    /**
     * Selected side page, 0 for five-level quotes and 1 for trade detail; touchEvent flips it and
     * setViewState and initPage follow it.
     */
    private var mSelectIndex = 0

    /**
     * Main-stock trend reply for the current request round; requestTrend resets it to null, and
     * setTimeChartReplenishEntity accepts a main reply only while it is null, so each round takes
     * the first one.
     */
    private var mMainTimeChartReplenishEntity: TimeChartReplenishEntity? = null
    /**
     * Overlay-stock trend reply for the current round, also reset by requestTrend; the main and
     * overlay lines are drawn together only once both are present.
     */
    private var mSuperpositionTimeChartReplenishEntity: TimeChartReplenishEntity? = null
    /**
     * Converted bars for mStock; putKDataList pushes nothing to the chart while this is null.
     */
    private var mMainKChartEntity: List<KData>? = null
    /**
     * Converted bars for mIndexStock, or the main bars when mIndexStock has the same code as
     * mStock.
     */
    private var mIndexStockDataList: List<KData>? = null
    /**
     * Converted bars for the overlay stock held in mStockSelection.
     */
    private var mSuperpositionKChartEntity: List<KData>? = null
    /**
     * Supplies candleMode for every K-line request.
     */
    private var kLineSettingModel = KLineSettingModel()
    /**
     * Cached average-line settings, kept so init can apply them even when they arrive before the
     * view is visible.
     */
    private var mLineListData: List<QuotaBean>? = null

    /**
     * Main-chart formula; init dereferences it with !!, so setIndexData must run before
     * lazyLoadData.
     */
    protected var mIndexFormulaType1: IndexFormulaList? = null
    /**
     * Single deputy-chart formula; set by the two-formula setIndexData overloads and also
     * dereferenced with !! in init.
     */
    protected var mIndexFormulaType2: IndexFormulaList? = null
    /**
     * Formulas kept by setIndexFormulaList: those with indexType 0 or 2 that are not isMeAdd.
     */
    protected var mIndexFormulaTypeAllList = ArrayList<IndexFormulaList>()
    /**
     * Deputy index types in display order; onSwitchNextIndex reads its last entry or the entry at
     * the given position.
     */
    protected var mIndexTypeList = ArrayList<KLineIndexType>()


    companion object{
        const val FIVE_PRICE_FRAGMENT = "FIVE_PRICE_FRAGMENT"
        const val DETAIL_PRICE_FRAGMENT = "DETAIL_PRICE_FRAGMENT"
        // Message id for the polling tick; refreshTrendLine sends it and disposeMessage handles
        // it.
        val Msg_QueryTimeOffset = AppMainUtil.makeMessageFlagId()
    }

    /**
     * Forwards the stock to the trade-detail page; only when the fragment is visible does it also
     * clear the chart, reset the index flag and panel, and request fresh trends, otherwise
     * onResume or lazyLoadData do the request later.
     */
    override fun setStock(stock: Stock?, isIndex: Boolean) {
        super.setStock(stock, isIndex)
        timePenFragment?.setStock(stock)
        if (isVisible) {
            mViewBind.klineChart.clearData()
            mViewBind.klineChart.setIsIndex(isIndex) // 传给k线，判断是否展示 内外盘 的数据展示
            indexPanel()
            requestTrend()
        }
    }

    /**
     * Chart fields are pushed only after the first load, but the previous close, fund flag and
     * index flag update every time so later page creation sees current values.
     */
    override fun setRealtime(realtime: Realtime) {
        super.setRealtime(realtime)
        if (!isBaseFirst) {
            mViewBind.klineChart.setRealTime(realtime)
            mViewBind.klineChart.setStockName(realtime.name)
            // The turnover ratio is divided by 100 before display, e.g. 250 becomes 2.5.
            mViewBind.klineChart.setTurnoverRatio(realtime.turnoverRatio / 100.0)

            // Bidding view choice: never for an index; mode 0 follows the clock through
            // isDuringBidding, mode 1 forces it on, any other mode turns it off, so mode 2 gives
            // false.
            mViewBind.klineChart.setIsShowBiddingView(if (isIndex) false else if (mBiddingTabMode == 0) MarketHelper.isDuringBidding() else mBiddingTabMode == 1)
        }
        preClosePrice = realtime.preClosePrice.toFloat()
        timePenFragment?.setPreClosePrice(preClosePrice)
        isFund = MarketHelper.isFund(realtime.stock.codeType)
        // Recomputed from mStock with !!, so a stock must be set before any realtime arrives.
        isIndex = MarketHelper.isIndex(mStock!!.codeType)

        fiveGradeFragment?.refreshUI(realtime.fiveRangeData,isFund,preClosePrice)

    }

    /**
     * Applies the same bidding-view rule as setRealtime and fetches bidding ticks only when the
     * view ends up shown.
     */
    override fun setBiddingTabMode(biddingTabMode: Int) {
        super.setBiddingTabMode(biddingTabMode)
        if (!isBaseFirst) {
            val biddingTab = if (isIndex) false else if (mBiddingTabMode == 0) MarketHelper.isDuringBidding() else mBiddingTabMode == 1
            mViewBind.klineChart.setIsShowBiddingView(biddingTab)
            if (biddingTab) {
                loadGatherBiddingTick()
            }
        }
    }

    /**
     * Hides the side panel llContent for indices and shows it for ordinary stocks.
     */
    private fun indexPanel(){
        if (!isIndex) {
            mViewBind.llContent.visibility = View.VISIBLE
        } else {
            mViewBind.llContent.visibility = View.GONE
        }
    }

    override fun layoutId(): Int = R.layout.fragment_time_chart_ex

    /**
     * Each click handler first returns early when ClickShakeUtil flags the tap as an invalid
     * repeated click.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.btCloseStock.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            // Posts a new StockDetailSetupStockSelectionBean on the EventBus for other screens to
            // react to.
            EventBus.getDefault().post(StockDetailSetupStockSelectionBean())
        }

        mViewBind.flLoadView.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            if (!isIndex) {
                // Reuses the llTopContent handler so both views toggle the side page the same way.
                mViewBind.llTopContent.performClick()
            }
        }

        mViewBind.llTopContent.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            if (!isIndex) {
                touchEvent()
            }
        }

        mViewBind.ivLayoutLandscape.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            // Orientation change is requested from the host through an EventBus event rather than
            // done here.
            EventBus.getDefault().post(EventRequestedOrientation())
        }
    }

    /**
     * Reattaches the child fragment references saved under the two tags, so the landscape branch
     * of initPage finds them non-null and reuses them instead of adding duplicates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null){
            fiveGradeFragment = childFragmentManager.getFragment(savedInstanceState, FIVE_PRICE_FRAGMENT) as FiveGradeFragment?
            timePenFragment = childFragmentManager.getFragment(savedInstanceState, DETAIL_PRICE_FRAGMENT) as TimePenFragment?
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putFragment accepts only fragments currently managed by childFragmentManager, hence the
        // isAdded checks before saving.
        fiveGradeFragment?.let { if (it.isAdded) childFragmentManager.putFragment(outState, FIVE_PRICE_FRAGMENT, it) }
        timePenFragment?.let { if (it.isAdded) childFragmentManager.putFragment(outState, DETAIL_PRICE_FRAGMENT, it) }
    }

    /**
     * Order matters: init configures the chart and listeners, initPage attaches the side page,
     * then requestTrend starts the first fetch.
     */
    override fun lazyLoadData() {
        val rootView = mViewBind.root
        init(rootView)

        initPage(mSelectIndex,true)
        requestTrend()
    }

    private fun init(parent: View) {
        // In landscape the button that requests landscape is hidden.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
            mViewBind.ivLayoutLandscape.visibility = View.GONE
        }

        mViewBind.klineChart.setIsLandscape(isActivityLandscape())
        mViewBind.klineChart.setIsIndex(isIndex) // 传给k线，判断是否展示 内外盘 的数据展示
        mViewBind.klineChart.setEnableMainTouchTrade(true)
        mViewBind.klineChart.setShowAvgLines(mLineListData)
        mViewBind.klineChart.setFsStockLine(mPeriod)

        mRealtime?.let {
           mViewBind.klineChart.setRealTime(it)
           mViewBind.klineChart.setStockName(it.name)
           mViewBind.klineChart.setTurnoverRatio(it.turnoverRatio / 100.0)
        }
        // Throws if setIndexData has not supplied both formulas before the first load.
        mViewBind.klineChart.setMainImgType(mIndexFormulaType1!!.id, mIndexFormulaType1!!.isBuy)
        mViewBind.klineChart.setDeputyImgType(mIndexFormulaType2!!.id, mIndexFormulaType2!!.isBuy)

        val biddingTab = if (isIndex) false else if (mBiddingTabMode == 0) MarketHelper.isDuringBidding() else mBiddingTabMode == 1
        mViewBind.klineChart.setIsShowBiddingView(biddingTab)

        mViewBind.klineChart.setDeputyImgTypeList(mIndexTypeList)
        mViewBind.klineChart.setCrossHairMoveMode(2)
        // Sets the index flag again from the stock's codeType, which is what the chart keeps after
        // init.
        mViewBind.klineChart.setIsIndex(MarketHelper.isIndex(mStock!!.codeType))
        mViewBind.klineChart.setOnTouchItemClickListener(object : OnTouchItemClickListener {
            // Passes the overlay's time-share point under the touch to setTouchData, so the
            // overlay price header follows the crosshair.
            override fun onItemTouch(mKData: KData?, sKData: KData?, isTouch: Boolean) {
                val time = mKData?.superpositionTimeData
                setTouchData(time)
            }

            override fun onShowHistoryTimeChart(mKData: KData?, isOpen: Boolean) {

            }
        })

        mViewBind.klineChart.setOnIndexClickListener(object : OnIndexClickListener {
            override fun onClick(position: Int, indexId: Int, mainIndexId: Int) {
                // Only acts when the tapped position exists in the chart's deputy list; the event
                // carries the title's centre x and bottom y as an anchor.
                val list = mViewBind.klineChart.getDeputyImgTypeList()
                if (list != null && list.size > position) {
                    val bottom = list[position].indexTitleRect.bottom
                    var middle = list[position].indexTitleRect.left + list[position].indexTitleRect.width() / 2
                    // Falls back to half the right edge when the computed centre is 0; e.g. left
                    // 100 and width 200 give 200 with no fallback needed.
                    if (middle == 0){
                        middle = list[position].indexTitleRect.right / 2
                    }

                    val eventIndexTitleClick = EventIndexTitleClick(indexId, middle, bottom, position)
                    eventIndexTitleClick.setLandscape(isActivityLandscape())
                    // The FS flag set to true marks every event posted from this chart, including
                    // the lock and switch events below.
                    eventIndexTitleClick.setFS(true)
                    EventBus.getDefault().post(eventIndexTitleClick)
                }
            }

            override fun onLockClick(imgType: Int) {
                val eventIndexBuy = EventIndexBuy(imgType)
                eventIndexBuy.setLandscape(isActivityLandscape())
                eventIndexBuy.setFS(true)
                EventBus.getDefault().post(eventIndexBuy)
            }

            override fun onClick(mIndexName: String?, indexId: Int, mainIndexId: Int) {

            }

            // Uses the last deputy position, so mIndexTypeList must be non-empty or the lookup
            // throws.
            override fun onSwitchNextIndex(nextMainIndex: Boolean, nextDeputyIndex: Boolean) {
                val eventSwitchNextIndexSelect = EventSwitchNextIndexSelect(nextMainIndex, nextDeputyIndex)
                val position = mIndexTypeList.size - 1
                eventSwitchNextIndexSelect.setdPosition(position)
                eventSwitchNextIndexSelect.setCurrentDeputyId(mIndexTypeList[position].indexTypeId)
                eventSwitchNextIndexSelect.setLandscape(isActivityLandscape())
                eventSwitchNextIndexSelect.setFS(true)
                EventBus.getDefault().post(eventSwitchNextIndexSelect)
            }

            // dPosition must be a valid index into mIndexTypeList, since its type id is read
            // directly.
            override fun onSwitchNextIndex(dPosition: Int, nextMainIndex: Boolean, nextDeputyIndex: Boolean) {
                val eventSwitchNextIndexSelect = EventSwitchNextIndexSelect(nextMainIndex, nextDeputyIndex)
                eventSwitchNextIndexSelect.setdPosition(dPosition)
                eventSwitchNextIndexSelect.setCurrentDeputyId(mIndexTypeList[dPosition].indexTypeId)
                eventSwitchNextIndexSelect.setLandscape(isActivityLandscape())
                eventSwitchNextIndexSelect.setFS(true)
                EventBus.getDefault().post(eventSwitchNextIndexSelect)
            }
        })

        // Replays the cached realtime through setRealtime so the flags, previous close and
        // five-level page catch up after setup.
        indexPanel()
        setViewState(mSelectIndex)
        if (mRealtime != null){
            setRealtime(mRealtime!!)
        }
    }

    // 设置主副图数据
    override fun setIndexData(indexFormulaType1: IndexFormulaList, indexFormulaType2: IndexFormulaList) {
        super.setIndexData(indexFormulaType1, indexFormulaType2)
        mIndexFormulaType1 = indexFormulaType1
        mIndexFormulaType2 = indexFormulaType2
        if (!isBaseFirst) {
            mViewBind.klineChart.setMainImgType(mIndexFormulaType1!!.id, mIndexFormulaType1!!.isBuy)
            mViewBind.klineChart.setDeputyImgType(mIndexFormulaType2!!.id, mIndexFormulaType2!!.isBuy)
        }
    }

    /**
     * Rebuilds mIndexTypeList as DEPUTY entries in the same order, copying isBuy, e.g. three
     * formulas give three deputy entries; the deputy list reaches the chart only after the first
     * load.
     */
    override fun setIndexData(indexFormulaType1: IndexFormulaList, indexTypeList: ArrayList<IndexFormulaList>) {
        super.setIndexData(indexFormulaType1, indexTypeList)
        mIndexFormulaType1 = indexFormulaType1

        mIndexTypeList.clear()
        for (item in indexTypeList) {
            val type = KLineIndexType(KLineIndexType.IndexType.DEPUTY, item.id)
            type.isBuy = item.isBuy
            mIndexTypeList.add(type)
        }

        if (!isBaseFirst) {
            mViewBind.klineChart.setMainImgType(mIndexFormulaType1!!.id, mIndexFormulaType1!!.isBuy)
            mViewBind.klineChart.setDeputyImgTypeList(mIndexTypeList)
        }
    }

    /**
     * Replaces only the entry at dPosition, which must already exist in mIndexTypeList, and
     * updates that single deputy slot on the chart.
     */
    override fun setIndexData(dPosition: Int, indexFormulaType1: IndexFormulaList, indexFormulaType2: IndexFormulaList) {
        super.setIndexData(dPosition, indexFormulaType1, indexFormulaType2)
        mIndexFormulaType1 = indexFormulaType1
        mIndexFormulaType2 = indexFormulaType2

        val type = KLineIndexType(KLineIndexType.IndexType.DEPUTY, mIndexFormulaType2!!.id)
        type.isBuy = mIndexFormulaType2!!.isBuy
        mIndexTypeList[dPosition] = type

        if (!isBaseFirst) {
            mViewBind.klineChart.setMainImgType(mIndexFormulaType1!!.id, mIndexFormulaType1!!.isBuy)
            mViewBind.klineChart.setDeputyImgType(dPosition, mIndexFormulaType2!!.id, mIndexFormulaType2!!.isBuy)
        }
    }

    /**
     * Keeps formulas with indexType 0 or 2 that are not isMeAdd; e.g. types 0, 1 and 2 with no
     * isMeAdd keep the first and third.
     */
    override fun setIndexFormulaList(data: MutableList<IndexFormulaList>) {
        super.setIndexFormulaList(data)
        mIndexFormulaTypeAllList.clear()
        for (indexFormulaList in data) {
            val indexType = indexFormulaList.indexType
            if (!indexFormulaList.isMeAdd) {
                if (indexType == 0 || indexType == 2) {
                    mIndexFormulaTypeAllList.add(indexFormulaList)
                }
            }
        }
    }

    /**
     * Same filtering as the one-argument overload; isLandscape only goes to the superclass.
     */
    override fun setIndexFormulaList(data: MutableList<IndexFormulaList>, isLandscape: Boolean) {
        super.setIndexFormulaList(data, isLandscape)
        mIndexFormulaTypeAllList.clear()
        for (indexFormulaList in data) {
            val indexType = indexFormulaList.indexType
            if (!indexFormulaList.isMeAdd) {
                if (indexType == 0 || indexType == 2) {
                    mIndexFormulaTypeAllList.add(indexFormulaList)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * Restarts polling on resume, but only after the first load and once a stock exists.
     */
    private fun onVisible() {
        if (isBaseFirst) return
        if (mStock == null) return
        requestTrend()
    }

    /**
     * Removing every callback and message on mHandler stops the polling runnable and drops any
     * messages still queued there.
     */
    private fun onInvisible() {
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Landscape shows one page at a time in fl_content_view by hiding and showing fragments;
     * portrait shows both pages at once in fl_five_stock and fl_detail_stock.
     */
    private fun initPage(position: Int,isNewIntent : Boolean){
        val transaction : FragmentTransaction = childFragmentManager.beginTransaction()
        if (isActivityLandscape()){//是横屏
            mViewBind.llNewFive.visibility = View.GONE
            mViewBind.llOldFive.visibility = View.VISIBLE

            when(position){
                0 -> {
                    if (fiveGradeFragment == null){
                        fiveGradeFragment = FiveGradeFragment()
                        fiveGradeFragment?.refreshUI(mRealtime?.fiveRangeData,isFund,preClosePrice)
                    }

                    // Adds the page only when it is neither added nor found by tag; otherwise it
                    // hides the current tab and shows this page.
                    currentTab = if(!fiveGradeFragment!!.isAdded && childFragmentManager.findFragmentByTag(FIVE_PRICE_FRAGMENT) == null){
                        if (currentTab != null){
                            transaction.hide(currentTab!!).add(R.id.fl_content_view, fiveGradeFragment!!)
                        }else{
                            transaction.add(R.id.fl_content_view, fiveGradeFragment!!, FIVE_PRICE_FRAGMENT)
                        }
                        fiveGradeFragment
                    }else{
                        if(currentTab != null){
                            transaction.hide(currentTab!!).show(fiveGradeFragment!!)
                        }
                        fiveGradeFragment
                    }
                }
                1 -> {
                    if (timePenFragment == null){
                        timePenFragment = TimePenFragment()
                        timePenFragment?.setStock(mStock)
                        timePenFragment?.setPreClosePrice(preClosePrice)
                        // The pen click listener is set again on a reused fragment so a tap there
                        // also calls touchEvent.
                        timePenFragment!!.setOnPenClickListener { touchEvent() }
                    }else{
                        timePenFragment?.setStock(mStock)
                        timePenFragment!!.setOnPenClickListener { touchEvent() }
                    }
                    currentTab = if(!timePenFragment!!.isAdded && childFragmentManager.findFragmentByTag(DETAIL_PRICE_FRAGMENT) == null){
                        if (currentTab != null){
                            transaction.hide(currentTab!!).add(R.id.fl_content_view, timePenFragment!!)
                        }else{
                            transaction.add(R.id.fl_content_view, timePenFragment!!, DETAIL_PRICE_FRAGMENT)
                        }
                        timePenFragment
                    }else{
                        if(currentTab != null) {
                            transaction.hide(currentTab!!).show(timePenFragment!!)
                        }
                        timePenFragment
                    }

                }
            }
            // commitAllowingStateLoss lets this run after state has been saved without throwing.
            transaction.commitAllowingStateLoss()
        }else{//不是横屏
            mViewBind.llNewFive.visibility = View.VISIBLE
            mViewBind.llOldFive.visibility = View.GONE
            // Portrait creates new instances on every call and replace swaps out whatever those
            // containers held.
            fiveGradeFragment = FiveGradeFragment()
            fiveGradeFragment?.refreshUI(mRealtime?.fiveRangeData,isFund,preClosePrice)

            timePenFragment = TimePenFragment()
            timePenFragment?.setStock(mStock)
            timePenFragment?.setPreClosePrice(preClosePrice)
            transaction.replace(R.id.fl_five_stock,fiveGradeFragment!!)
            transaction.replace(R.id.fl_detail_stock,timePenFragment!!)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Re-requests trends when visible so the new overlay stock is fetched alongside the main one.
     */
    override fun setSelectionStock(bean: StockDetailSetupStockSelectionBean?) {
        super.setSelectionStock(bean)
        if (isVisible) {
            requestTrend()
        }
    }

    /**
     * Removing the pending poll first keeps a single polling chain even when requestTrend is
     * called from several places.
     */
    private fun requestTrend() {
        mHandler.removeCallbacks(refreshTrendLine)
        if (!isBaseFirst && mStock != null) {
            // Bidding status is set for non-index stocks unless the mode is 2; in mode 1 on a
            // weekday before bidding the status becomes PRE, during bidding ING, afterwards END.
            if (!isIndex && mBiddingTabMode != 2) {
                if (mBiddingTabMode == 0) {
                    // Both of the first two branches show the bidding view with status ING during
                    // bidding; outside it the view is hidden and the status set to END.
                    if (!mViewBind.klineChart.getShowBiddingView() && MarketHelper.isDuringBidding()) {
                        mViewBind.klineChart.setIsShowBiddingView(true)
                        mViewBind.klineChart.setBiddingStatus(BiddingStatusBean.ING)
                    } else if (MarketHelper.isDuringBidding()) {
                        mViewBind.klineChart.setIsShowBiddingView(true)
                        mViewBind.klineChart.setBiddingStatus(BiddingStatusBean.ING)
                    } else {
                        mViewBind.klineChart.setIsShowBiddingView(false)
                        mViewBind.klineChart.setBiddingStatus(BiddingStatusBean.END)
                    }
                } else {
                    if (MarketHelper.isNotWeekend()) {
                        if (MarketHelper.isBeforeBidding()) {
                            mViewBind.klineChart.setBiddingStatus(BiddingStatusBean.PRE)
                        } else if (MarketHelper.isDuringBidding()) {
                            mViewBind.klineChart.setBiddingStatus(BiddingStatusBean.ING)
                        } else {
                            mViewBind.klineChart.setBiddingStatus(BiddingStatusBean.END)
                        }
                    } else {
                        mViewBind.klineChart.setBiddingStatus(BiddingStatusBean.END)
                    }
                }
                loadGatherBiddingTick()
            }

            // Clearing both replies lets setTimeChartReplenishEntity accept the answers to this
            // round.
            mMainTimeChartReplenishEntity = null
            mSuperpositionTimeChartReplenishEntity = null

            // Lead indices use requestTrendLead; other stocks use requestTrend, both replying to
            // mHandler.
            if (MarketHelper.isLeadIndex(mStock!!.stockcode)) {
                StockServiceApi.getInstances()!!.requestTrendLead(mStock!!, mHandler)
            }else{
                StockServiceApi.getInstances()!!.requestTrend(mStock!!, mHandler)
            }


            // The overlay row shows only with a selection, which is requested the same way as the
            // main stock.
            if (mStockSelection == null) {
                mViewBind.llSStock.visibility = View.GONE
            } else {
                mViewBind.llSStock.visibility = View.VISIBLE
                mViewBind.tvSTitle.text = mStockSelection!!.stockName

                if (MarketHelper.isLeadIndex(mStockSelection!!.stockcode)) {
                    StockServiceApi.getInstances()!!.requestTrendLead(mStockSelection!!, mHandler)
                }else{
                    StockServiceApi.getInstances()!!.requestTrend(mStockSelection!!, mHandler)
                }
            }
        }
    }

    /**
     * Skipped while mPeriod is 0; the cached bars are cleared so putKDataList waits for the fresh
     * main reply.
     */
    private fun requestKline(mBegin: Int, count: Int) {
        if (mStock == null) return
        if (mPeriod != 0.toShort()) {
            mMainKChartEntity = null
            mIndexStockDataList = null
            mSuperpositionKChartEntity = null

            StockServiceApi.getInstances()!!.requestKLineNew(mStock!!, mPeriod, kLineSettingModel.candleMode, mBegin, count, 0, 0, mHandler)
            // The index stock is requested only when its code differs from the main stock, since
            // setKDataList fills both slots from one reply in that case.
            if (mIndexStock != null && mIndexStock!!.stockcode != mStock!!.stockcode) {
                StockServiceApi.getInstances()!!.requestKLineNew(mIndexStock!!, mPeriod, kLineSettingModel.candleMode, mBegin, count, 0, 0, mHandler)
            }
        }
    }

    // 3s轮询接口，拉取最新数据
    private val refreshTrendLine: Runnable = object : Runnable {
        // Stops the loop once the fragment is hidden; while the chart reports a long press it
        // reposts itself after 3000 ms instead of querying.
        override fun run() {
            if (!isVisible) return
            if (!mViewBind.klineChart.isLongPress()) {
                mHandler.sendMessage(Message.obtain(mHandler, Msg_QueryTimeOffset))
            } else {
                mHandler.postDelayed(this, 3000)
            }
        }
    }

    /**
     * Pausing clears the handler, which ends polling until onResume calls requestTrend again.
     */
    override fun onPause() {
        super.onPause()
        onInvisible()
    }

    override fun  onDestroyView() {
        super.onDestroyView()
    }


    /**
     * On a TCP connection event it re-requests trends and clears the trade-detail page.
     */
    @Subscribe
    fun onEventMarketConnect(eventMarketConnect: EventTcpConnect) {
        requestTrend()
        if (timePenFragment != null) {
            timePenFragment?.clearData()
        }
    }

    /**
     * Builds bars that line up with the trend data by skipping the first (bar count minus trend
     * count) bars, e.g. 300 bars and 241 trend points give position 59, so bar 59 is the first
     * kept; with no main trend reply position stays 0.
     */
    private fun getStockKlineObservable(mStockKlineList: List<StockKLine?>): Observable<List<KData>> {
        var position = 0
        mMainTimeChartReplenishEntity?.let {
            position = mStockKlineList.size - it.trendDataModelList.size
        }

        return Observable.just(mStockKlineList)
            .map<List<KData>> { stockKLine: List<StockKLine?> ->
                val list: MutableList<KData> = ArrayList()
                for (i in stockKLine.indices) {
                    val line = stockKLine[i]
                    if (line == null) {
                        continue
                    }
                    // A negative position, when there are fewer bars than trend points, skips
                    // nothing.
                    if (i < position) {
                        continue
                    }
                    val data = KData()
                    data.time = line.date.toLong()
                    // Drops the first two characters of the time value, e.g. 123456 becomes
                    // "3456"; a time of 0 gives an empty string.
                    data.minute = if (line.time != 0) line.time.toString().substring(2, line.time.toString().length) else ""
                    data.childTime = line.time.toLong()
                    data.orginTime = line.orginDate
                    data.formatTime = DateUtil.optimizeFormatDate("" + line.date, "yyyy/MM/dd")
                    data.openPrice = line.openPrice
                    data.closePrice = line.closePrice
                    data.maxPrice = line.highPrice
                    data.minPrice = line.lowPrice
                    data.volume = line.volume
                    data.tradeMoney = line.money
                    data.afterAmount = line.atpVolume
                    data.afterBalance = line.atpMoney

                    //第一条数据从分时 获取昨收进行赋值
                    if (i == position) {
                        val timeChartData = mViewBind.klineChart.mTimeChartData
                        if (timeChartData != null) {
                            data.openPrice = timeChartData.preClosePrice.toDouble()
                            data.closePrice = timeChartData.preClosePrice.toDouble()
                            data.maxPrice = timeChartData.preClosePrice.toDouble()
                            data.minPrice = timeChartData.preClosePrice.toDouble()
                            data.volume = 0
                            data.tradeMoney = 0
                            data.afterAmount = 0
                            data.afterBalance = 0
                        }
                    }
                    // Volume is multiplied by 100 before the turnover calculation.
                    data.turnoverRatio = calcTurnoverCHand(mOutstandingShareCapital, line.volume * 100)
                    // Change is measured against the previous bar in the full list, skipped bars
                    // included, e.g. previous close 10.0 and close 10.5 give 0.5 and 0.05; a zero
                    // previous close yields an infinite or NaN rate.
                    if (i > 0) {
                        val preLine = stockKLine[i - 1]!!
                        data.preClosePrice = preLine.closePrice
                        data.upDnAmount = data.closePrice - data.preClosePrice
                        data.upDnRate = data.upDnAmount / data.preClosePrice
                    }
                    list.add(data)
                }
                list
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Does nothing for an empty list, so the consumer and putKDataList never run; conversion
     * errors are only printed.
     */
    private fun setKlineDataChart(mStockKlineList: List<StockKLine>, observable: Consumer<List<KData>>) {
        if (CollectionUtils.isNotEmpty(mStockKlineList)) {
            getStockKlineObservable(mStockKlineList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable) { throwable -> throwable.printStackTrace() }
        }
    }


    /**
     * Routes one converted reply by stock code, and one reply may fill several slots when codes
     * coincide, e.g. when the index stock equals the main stock both main and index lists are set.
     */
    private fun setKDataList(kChartEntity: KChartEntity?) {
        if (kChartEntity != null) {
            setKlineDataChart(kChartEntity.stockKLineList) { kDataList: List<KData> ->
                if (mStock!!.stockcode == kChartEntity.stockCode) {
                    mMainKChartEntity = kDataList
                    if (mIndexStock != null && mStock!!.stockcode == mIndexStock!!.stockcode) {
                        mIndexStockDataList = kDataList
                    }
                    if (mStockSelection != null && mIndexStock?.stockcode == mStockSelection!!.stockcode) {
                        mSuperpositionKChartEntity = kDataList
                    }
                } else if (mIndexStock!!.stockcode == kChartEntity.stockCode) {
                    mIndexStockDataList = kDataList
                    if (mStockSelection != null && mIndexStock!!.stockcode == mStockSelection!!.stockcode) {
                        mSuperpositionKChartEntity = kDataList
                    }
                } else if (mStockSelection != null && mStockSelection?.stockcode == kChartEntity.stockCode) {
                    mSuperpositionKChartEntity = kDataList
                }
                putKDataList()
            }
        }
    }

    /**
     * Without main bars it only reschedules the poll; otherwise it pushes main, index and overlay
     * bars together and schedules the next tick.
     */
    private fun putKDataList() {
        if (mMainKChartEntity == null) {
            mHandler.postDelayed(refreshTrendLine, 3000)
            return
        }
        // Removing before reposting keeps at most one pending refresh.
        mHandler.removeCallbacks(refreshTrendLine)
        mViewBind.klineChart.setCirculation(mCirculation)
        val count = mMainKChartEntity!!.size
        // Marks the chart as having data once there are at least 290 bars, e.g. 241 bars give
        // false.
        mViewBind.klineChart.setHaveData(mMainKChartEntity!!.size >= 290)
        mViewBind.klineChart.resetDataList(mMainKChartEntity, mIndexStockDataList, mSuperpositionKChartEntity, true)
        mHandler.postDelayed(refreshTrendLine, 3000)
    }

    /**
     * 中转消息处理
     *
     * @param msg 消息
     */
    override fun disposeMessage(msg: Message): Boolean {
        if (msg.what == Msg_QueryTimeOffset) {
            // Outside trade time no request is sent and the tick is only rescheduled 3000 ms
            // later, which keeps the loop alive without network traffic.
            if (MarketHelper.isTradeTime()) {
                requestTrend()
            } else {
                mHandler.postDelayed(refreshTrendLine, 3000)
            }
        } else if (msg.what == 769) {
            setTimeChartReplenishEntity(msg.obj as TimeChartReplenishEntity)
        } else if (msg.what == 1794) {
            setTimeChartReplenishEntity(msg.obj as TimeChartReplenishEntity)
        } else if (msg.what == 1026) {
            setKDataList(msg.obj as KChartEntity)
        } else if (msg.what == 782) {
            // Wraps each tick in its own KData; an empty or null reply still sends an empty list
            // to the chart.
            val mBiddingList = msg.obj as List<StockTickInfo?>
            val chartEntities: MutableList<KData> = ArrayList<KData>()
            if (CollectionUtils.isNotEmpty(mBiddingList)) {
                for (stockTickInfo in mBiddingList) {
                    val kData = KData()
                    kData.stockTickInfo = stockTickInfo
                    chartEntities.add(kData)
                }
            }
            mViewBind.klineChart.addBiddingDataList(chartEntities)
        }
        return true
    }

    /**
     * With no overlay the main reply is drawn at once; with an overlay it is drawn only when the
     * overlay reply is already present, otherwise it is stored and drawing waits for the overlay.
     */
    private fun setTimeChartReplenishEntity(mTrendExtEntity: TimeChartReplenishEntity) {
        if (mStock!!.stockcode == mTrendExtEntity.stockCode && mMainTimeChartReplenishEntity == null) {
            mMainTimeChartReplenishEntity = mTrendExtEntity
            if (mStockSelection == null) {
                if (mMainTimeChartReplenishEntity != null) {
                    if (CollectionUtils.isEmpty(mTrendExtEntity.trendDataModelList)) {
                        mViewBind.klineChart.resetDataList()
                    }
                    mViewBind.klineChart.setTimeShareDataData(mMainTimeChartReplenishEntity!!.preClosePrice, mMainTimeChartReplenishEntity!!.trendDataModelList)
                }
                if (timePenFragment != null) {
                    timePenFragment!!.setPreClosePrice(mMainTimeChartReplenishEntity!!.preClosePrice)
                }
                val trendDataModelList = mTrendExtEntity.trendDataModelList
                if (CollectionUtils.isNotEmpty(trendDataModelList)) {
                    // Requests as many bars as there are trend points, starting at 0, so
                    // getStockKlineObservable can align them; an empty trend list clears the chart
                    // and just keeps polling.
                    requestKline(0, trendDataModelList.size)
                } else {
                    mViewBind.klineChart.resetDataList()
                    mHandler.postDelayed(refreshTrendLine, 3000)
                }
            } else if (mSuperpositionTimeChartReplenishEntity != null) {
                if (mMainTimeChartReplenishEntity != null && mSuperpositionTimeChartReplenishEntity != null) {
                    if (CollectionUtils.isEmpty(mTrendExtEntity.trendDataModelList)) {
                        mViewBind.klineChart.resetDataList()
                    }
                    mViewBind.klineChart.setTimeShareDataData(mMainTimeChartReplenishEntity!!.preClosePrice, mMainTimeChartReplenishEntity!!.trendDataModelList, mSuperpositionTimeChartReplenishEntity!!.preClosePrice, mSuperpositionTimeChartReplenishEntity!!.trendDataModelList)
                }
                val trendDataModelList = mTrendExtEntity.trendDataModelList
                if (CollectionUtils.isNotEmpty(trendDataModelList)) {
                    requestKline(0, trendDataModelList.size)
                } else {
                    mViewBind.klineChart.resetDataList()
                    mHandler.postDelayed(refreshTrendLine, 3000)
                }
            }
        } else if (mStockSelection != null && mTrendExtEntity.stockCode == mStockSelection!!.stockcode) {
            mSuperpositionTimeChartReplenishEntity = mTrendExtEntity
            if (mMainTimeChartReplenishEntity != null) {
                if (mSuperpositionTimeChartReplenishEntity != null) {
                    if (CollectionUtils.isEmpty(mTrendExtEntity.trendDataModelList)) {
                        mViewBind.klineChart.resetDataList()
                    }
                    mViewBind.klineChart.setTimeShareDataData(mMainTimeChartReplenishEntity!!.preClosePrice, mMainTimeChartReplenishEntity!!.trendDataModelList, mSuperpositionTimeChartReplenishEntity!!.preClosePrice, mSuperpositionTimeChartReplenishEntity!!.trendDataModelList)
                }
                val trendDataModelList = mTrendExtEntity.trendDataModelList
                if (CollectionUtils.isNotEmpty(trendDataModelList)) {
                    requestKline(0, trendDataModelList.size)
                } else {
                    mViewBind.klineChart.resetDataList()
                    mHandler.postDelayed(refreshTrendLine, 3000)
                }
            }
        }
    }

    /**
     * Shows the overlay price with two decimals and the ratio as a percentage, e.g. 0.0123 becomes
     * "1.23%", both coloured by TextMarketHelper from the ratio; a null point leaves the header
     * unchanged.
     */
    private fun setTouchData(sTimeShareData: TimeShareData?) {
        if (sTimeShareData != null) {
            mViewBind.tvSPrice.text = String.format("%.2f",sTimeShareData.price)
            mViewBind.tvSPrice.setTextColor(TextMarketHelper.getMarketColor(context, sTimeShareData.priceChangeRatio))
            mViewBind.tvSPriceRatio.text = String.format("%.2f%%", sTimeShareData.priceChangeRatio * 100)
            mViewBind.tvSPriceRatio.setTextColor(TextMarketHelper.getMarketColor(context, sTimeShareData.priceChangeRatio))
        }
    }

    /**
     * Toggles between page 0 and page 1 and refreshes both the tab styling and the attached child
     * page.
     */
    private fun touchEvent(){
        if (mSelectIndex == 0){
            mSelectIndex = 1
            setViewState(mSelectIndex)
            initPage(mSelectIndex, false)
        }else if (mSelectIndex == 1){
            mSelectIndex = 0
            setViewState(mSelectIndex)
            initPage(mSelectIndex, false)
        }
    }

    /**
     * The selected tab gets its underline and the red colour and the other tab the default colour;
     * values other than 0 and 1 hide both underlines and leave the colours unchanged.
     */
    private fun setViewState(isShow : Int){
        mViewBind.vwFiveLine.visibility = if (isShow == 0) View.VISIBLE else View.INVISIBLE
        mViewBind.vwDetailLine.visibility = if (isShow == 1) View.VISIBLE else View.INVISIBLE
        when(isShow){
            0 ->{
                mViewBind.tvDetailTxt.setTextColor(ContextCompat.getColor(requireContext(),R.color.stock_detail_color_txt_all_32))
                mViewBind.tvFiveTxt.setTextColor(ContextCompat.getColor(requireContext(),R.color.stock_detail_color_txt_red))
            }
            1 ->{
                mViewBind.tvDetailTxt.setTextColor(ContextCompat.getColor(requireContext(),R.color.stock_detail_color_txt_red))
                mViewBind.tvFiveTxt.setTextColor(ContextCompat.getColor(requireContext(),R.color.stock_detail_color_txt_all_32))
            }
        }
    }

    private fun loadGatherBiddingTick() {
        // The ?. call skips the request when getInstances() returns null; the reply goes to
        // mHandler.
        StockServiceApi.getInstances()?.requestGatherBiddingTick(mStock, mHandler)
    }

    /**
     * Always caches the lines but applies them only while visible; init applies the cached value
     * on first load.
     */
    override fun setOnKLineListData(lineListData: MutableList<QuotaBean>) {
        super.setOnKLineListData(lineListData)
        mLineListData = lineListData
        if (!isVisible) return
        mViewBind.klineChart.setShowAvgLines(mLineListData)
    }

    /**
     * Loading indicators, K-line refresh and observer setup are left empty in this fragment.
     */
    override fun showLoading(message: String) {}
    override fun dismissLoading() {}
    override fun setRefreshKLine() {}
    override fun createObserver() {}
}
