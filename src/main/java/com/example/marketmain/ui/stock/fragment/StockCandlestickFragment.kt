/*
 * Shows a stock's candlestick chart with an optional index series and an optional overlay stock,
 * and keeps it updated. Data requests go out through StockServiceApi, and replies come back on
 * mHandler as message 1026. Each reply is converted to KData on an io thread and stored in one of
 * three buffers by stock code. Once every needed buffer is filled, the series are pushed to the
 * chart together. The chart is either first filled, extended with older bars, or replaced, and
 * then a three‑second refresh is scheduled. The isFirst and isAddQuery flags choose which of those
 * three chart calls runs, so every path that changes the stock, period or mode sets them before
 * requesting.
 */
package com.example.marketmain.ui.stock.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.marketmain.adapter.StockDetailFragmentIndexAdapter
import com.example.marketmain.adapter.XRItemInfoAdapter
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FragmentStockKchartBinding
import com.example.marketmain.entity.IndexFormulaList
import com.example.marketmain.entity.KChartEntity
import com.example.marketmain.entity.event.EventCostDistribution
import com.example.marketmain.entity.event.EventIndexBuy
import com.example.marketmain.entity.event.EventIndexSelect
import com.example.marketmain.entity.event.EventIndexTitleClick
import com.example.marketmain.entity.event.EventKChartModel
import com.example.marketmain.entity.event.EventRequestedOrientation
import com.example.marketmain.entity.event.EventSwitchNextIndexSelect
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.entity.stockdetail.StockDetailSetupStockSelectionBean
import com.example.marketmain.helper.KLineSettingModel
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.TextMarketHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.DateUtil
import com.example.marketmain.util.KvUtils
import com.example.marketmain.uverify.config.AppUtils
import com.example.marketmain.widget.CostDistributionView
import com.market.marketlibrary.chart.bean.QuotaBean
import com.market.marketlibrary.chart.kline.CandlestickViewEx
import com.market.marketlibrary.chart.kline.KData
import com.market.marketlibrary.chart.kline.OnIndexClickListener
import com.market.marketlibrary.chart.kline.OnLoadCompleteListener
import com.market.marketlibrary.chart.kline.OnTouchItemClickListener
import com.market.marketlibrary.chart.kline.index.KLineIndexType
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.use.StockKLine
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StockCandlestickFragment : BaseChartFragment<BaseViewModel, FragmentStockKchartBinding>() {
    /**
     * When true, the next complete set of buffers goes to initKDataList instead of resetDataList.
     * Every stock, mode or period change sets it back to true.
     */
    private var isFirst = true //是否第一次分时数据
    private val mIndexAdapter = StockDetailFragmentIndexAdapter()
    /**
     * Deputy chart indicators, kept in display order. The last entry is treated as the current
     * deputy when marking selected items and when switching to the next index without a position.
     */
    protected var mIndexTypeList = arrayListOf<KLineIndexType>()//副图指标列表

    //主指标
    protected var mIndexFormulaType1: IndexFormulaList? = null

    //副指标
    protected var mIndexFormulaType2: IndexFormulaList? = null

    /**
     * Outer listener for touch and history events. It is only wired into the chart if it is set
     * before init runs.
     */
    private var onTouchItemClickListener: OnTouchItemClickListener? = null

    /**
     * 主图K线数据
     */
    private var mMainKChartEntity: MutableList<KData>? = null

    /**
     * 指数K线数据
     */
    private var mIndexStockDataList: MutableList<KData>? = null

    /**
     * 叠加K线数据
     */
    private var mSuperpositionKChartEntity: MutableList<KData>? = null
    /**
     * Moving‑average line settings. They are kept here so init or a later setOnKLineListData can
     * apply them once the chart is visible.
     */
    private var mLineListData: MutableList<QuotaBean>? = null
    /**
     * Set by setRefreshKLine and cleared when refreshKLine issues a request, so at most one
     * refresh request goes out per signal.
     */
    private var isRefresh = false

    /**
     * Scrolls the chart one step per tick while a move flag is held, and reposts itself on
     * mHandler. The delay shrinks by 2 ms each tick while it is above 50 ms. Starting from 100 ms
     * it reaches 50 ms after 25 ticks. From then on it stays at 50 ms and the chart's move count
     * is set to 3.
     */
    private val keepMove = object : Runnable {
        override fun run() {
            if (isRightMovePressed) mViewBind.klineChart.moveRight()
            if (isLeftMovePressed) mViewBind.klineChart.moveLeft()
            if (moveSpeed > 50) {
                moveSpeed -= 2
            } else {
                mViewBind.klineChart.setMoveCount(3)
            }
            mHandler.postDelayed(this, moveSpeed.toLong())
        }
    }
    /**
     * Runs 3 s after each chart update. It only requests when a refresh was signalled, no move
     * button is held, the chart is scrolled to its right edge, and the chart's isMove check passes
     * for KLINE_DATA_COUNT. Within trade time it reloads from offset 0 and clears the signal.
     * Outside trade time it polls again every 3 s. If any other condition fails it does not
     * repost, so the chain waits for the next putKDataList.
     */
    private val refreshKLine: Runnable = object : Runnable {
        override fun run() {
            //K线每三秒刷新数据
            if (!isVisible) {
                return
            }
            if (isRefresh && !isLeftMovePressed && !isRightMovePressed && mViewBind.klineChart.isMoveToRight && mViewBind.klineChart.isMove(
                    KLINE_DATA_COUNT)
            ) {
                if (MarketHelper.isTradeTime()) {
                    isAddQuery = false
                    // isAddQuery is false, so the reply goes through resetDataList rather than
                    // being prepended.
                    mViewBind.klineChart.setHaveData(isHaveData())
                    requestKline(0)
                    isRefresh = false
                } else {
                    mHandler.postDelayed(this, 3000L)
                }
            }
        }
    }

    private var tvItemTimeHeight = 0
    private var kLineSettingModel: KLineSettingModel = KLineSettingModel()
    /**
     * Nothing is observed from the view model; all data arrives through mHandler and EventBus.
     */
    override fun createObserver() {

    }

    /**
     * Cancels any pending refresh before switching stock, so a refresh for the old stock cannot
     * run. It marks the next data as a first load. When hidden, the request is left to onVisible
     * on the next resume.
     */
    override fun setStock(stock: Stock?, isIndex: Boolean) {
        super.setStock(stock, isIndex)
        mHandler.removeCallbacks(refreshKLine)
        isFirst = true
        if (!isVisible) {
            return
        }
        mViewBind.klineChart.clearData()
        requestKline(0)
    }

    /**
     * Stores the candle mode in kLineSettingModel, because requestKline reads the mode from there
     * for the main and index requests.
     */
    override fun setReinstatementStock(candleMode: Short) {
        super.setReinstatementStock(candleMode)
        mHandler.removeCallbacks(refreshKLine)
        kLineSettingModel.candleMode = candleMode
        isFirst = true
        if (!isVisible) {
            return
        }
        mViewBind.klineChart.clearData()
        requestKline(0)
    }

    /**
     * Unlike the other setters, this clears every pending callback and message on mHandler. That
     * drops queued 1026 replies and delayed lambdas, so stale overlay data cannot reach the chart.
     */
    override fun setSelectionStock(stockSelectionBean: StockDetailSetupStockSelectionBean?) {
        super.setSelectionStock(stockSelectionBean)
        mHandler.removeCallbacksAndMessages(null)
        isFirst = true
        if (!isVisible) {
            return
        }
        mViewBind.klineChart.clearData()
        requestKline(0)
    }

    /**
     * Also removes queued 1026 messages, so replies for the previous period are not drawn after
     * the period changes.
     */
    override fun setFsStockLine(period: Short) {
        super.setFsStockLine(period)
        mHandler.removeCallbacks(refreshKLine)
        mHandler.removeMessages(1026)
        isFirst = true
        if (!isVisible) {
            return
        }
        mViewBind.klineChart.setFsStockLine(period)
        mViewBind.klineChart.clearData()
        requestKline(0)
    }

    /**
     * After a market connection event, a full reload is scheduled 100 ms later. It only happens if
     * the view is still set up (isBaseFirst false). It clears the chart and starts again as a
     * first load.
     */
    @Subscribe
    fun onEventMarketConnect(eventTcpConnect: EventTcpConnect?) {
        isAddQuery = false
        if (!isVisible) {
            return
        }
        mHandler.postDelayed({
            if (!isBaseFirst) {
                mViewBind.klineChart.setHaveData(isHaveData())
                isFirst = true
                mViewBind.klineChart.clearData()
                requestKline(0)
            }
        }, 100)
    }

    /**
     * Re-reads the K‑line settings stored as JSON under MMKV_STRING_KSETTING_MODEL and keeps the
     * current model when the stored string is empty. It then reloads from offset 0. isFirst is
     * left untouched, so the reply replaces the data through resetDataList.
     */
    @Subscribe
    fun onEventKlineModel(eventKChartModel: EventKChartModel?) {
        val kSetting = KvUtils.decodeString("MMKV_STRING_KSETTING_MODEL")
        if (!TextUtils.isEmpty(kSetting)) {
            kLineSettingModel = JSON.parseObject(kSetting, KLineSettingModel::class.java)
        }
        isAddQuery = false
        mViewBind.klineChart.setHaveData(isHaveData())
        requestKline(0)
    }

    /**
     * Forwards quote updates to the chart once the view exists. The turnover ratio is divided by
     * 100 before being handed over. In landscape, indices always hide the cost distribution, while
     * other stocks follow the stored isShowCostDistribution state.
     */
    override fun setRealtime(realtime: Realtime) {
        super.setRealtime(realtime)
        if (!isBaseFirst) {
            mViewBind.klineChart.setRealTime(realtime)
            mViewBind.klineChart.setStockName(realtime.name)
            mViewBind.klineChart.setTurnoverRatio(realtime.getTurnoverRatio() / 100.0)
            if (isActivityLandscape()) {
                if (isIndex) {
                    //指数不显示筹码
                    showViewCostDistribution(false)
                    mViewBind.ivCostDistributionOpen.visibility = View.GONE
                } else {
                    showViewCostDistribution(isShowCostDistribution)
                }
            }
        }
    }

    override fun setRefreshKLine() {
        isRefresh = true
    }

    /**
     * Fills the overlay stock's price and change labels from the bar under the cursor, and does
     * nothing for null. Both labels use two decimals. For example, upDnRate 0.0123 shows "1.23%",
     * colored by TextMarketHelper according to its sign.
     */
    private fun showSView(sKData: KData?) {
        if (sKData != null) {
            mViewBind.tvSPrice.setText(String.format("%.2f", sKData.closePrice))
            mViewBind.tvSPrice.setTextColor(
                TextMarketHelper.getMarketColor(context, sKData.upDnRate)
            )
            mViewBind.tvSPriceRatio.setText(String.format("%.2f%%", sKData.upDnRate * 100))
            mViewBind.tvSPriceRatio.setTextColor(
                TextMarketHelper.getMarketColor(context, sKData.upDnRate)
            )

        }
    }

    private var isLeftMovePressed = false
    private var isRightMovePressed = false

    //K线移动速度
    private var moveSpeed = 100

    /**
     * True only while a reply for older bars (requestData) is pending, so putKDataList prepends it
     * with addPreDataList instead of replacing the data.
     */
    private var isAddQuery = false //是否是添加数据

    /**
     * 是否有数据
     */
    private fun isHaveData(): Boolean {
        if (CollectionUtils.isNotEmpty(mViewBind.klineChart.totalDataList)) {
            if (mViewBind.klineChart.totalDataList.size >= KLINE_DATA_COUNT) {
                return true
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setOnTouchKlineListener(onTouchKlineListener: OnTouchItemClickListener?) {
        onTouchItemClickListener = onTouchKlineListener
    }

    /**
     * init must run before the first request, since it configures the chart the reply will be
     * drawn into.
     */
    override fun lazyLoadData() {
        init()
        requestKline(0)
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * Runs on every resume after the first load. For indices the cost distribution is hidden at
     * once. For other stocks the stored visibility is applied after 500 ms. It then reloads from
     * offset 0 without prepending.
     */
    private fun onVisible() {
        if (isBaseFirst) return

        if (isIndex) {
            //指数不显示筹码
            showViewCostDistribution(false)
            mViewBind.ivCostDistributionOpen.visibility = View.GONE

        } else {
            mHandler.postDelayed({
                showViewCostDistribution(isShowCostDistribution)
            }, 500L)
        }
        isAddQuery = false
        requestKline(0)
    }

    /**
     * Stops the refresh chain and the chart's indicator thread while paused. onVisible restarts
     * loading on resume.
     */
    override fun onPause() {
        mHandler.removeCallbacks(refreshKLine)
        mViewBind.klineChart.cancelQuotaThread()
        super.onPause()
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    /**
     * Wires the header buttons. The close and landscape buttons ignore clicks that ClickShakeUtil
     * reports as invalid, and only post events. The open and close actions of the cost
     * distribution panel save the choice under MMKV_STRING_KSETTING_COST_DISTRIBUTION and post
     * EventCostDistribution. Opening it also sends onShowHistoryTimeChart(null, false) to the
     * outer listener.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.btCloseStock.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            EventBus.getDefault().post(StockDetailSetupStockSelectionBean())
        }
        mViewBind.ivLayoutLandscape.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            EventBus.getDefault().post(EventRequestedOrientation())
        }
        mViewBind.ivCostDistributionOpen.setOnClickListener {
            showViewCostDistribution(true)

            //记录显示筹码
            KvUtils.encode("MMKV_STRING_KSETTING_COST_DISTRIBUTION", true)
            if (onTouchItemClickListener != null) {
                onTouchItemClickListener!!.onShowHistoryTimeChart(null, false)
            }
            EventBus.getDefault().post(EventCostDistribution(true))
        }
        mViewBind.viewCostDistribution.setOnCostClickListener(object :
            CostDistributionView.OnCostClickListener {
            override fun onClick(v: View?) {
                showViewCostDistribution(false)
                //记录不显示筹码
                KvUtils.encode("MMKV_STRING_KSETTING_COST_DISTRIBUTION", false)
                EventBus.getDefault().post(EventCostDistribution(false))
            }
        })
    }

    /**
     * Shows or hides the cost distribution panel and toggles the open button the opposite way.
     * When shown, the index list is hidden in landscape only. When hidden, the open button never
     * appears for indices, and the index list stays hidden while the chart's vertical line is
     * shown.
     */
    fun showViewCostDistribution(isShow: Boolean) {

        if (isShow) {
            mViewBind.llCostDistribution.visibility = View.VISIBLE
            mViewBind.ivCostDistributionOpen.visibility = View.GONE
            if (isActivityLandscape()) {
                mViewBind.rvIndex.visibility = View.GONE
            } else {
                mViewBind.rvIndex.visibility = View.VISIBLE
            }
        } else {
            mViewBind.llCostDistribution.visibility = View.GONE
            mViewBind.ivCostDistributionOpen.visibility = if (isIndex) View.GONE else View.VISIBLE
            if (mViewBind.klineChart.isShowVerticalLine) {
                mViewBind.rvIndex.visibility = View.GONE
            } else {
                mViewBind.rvIndex.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every message is reported as handled. Only what == 1026 carries a KChartEntity, which is
     * passed to setKDataList.
     */
    override fun disposeMessage(msg: Message): Boolean {
        when (msg.what) {
            1026 -> {
                //K线数据
                val kChartEntity = msg.obj as KChartEntity
                setKDataList(kChartEntity)
            }
            else -> {
            }
        }
        return true
    }

    /**
     * 请求K线数据
     */
    private fun requestKline(mBegin: Int) {
        if (mStock == null) {
            return
        }
        if (mPeriod == 0.toShort()) return
        // Clears the buffers so putKDataList waits for this round's replies and cannot mix them
        // with older ones.
        mMainKChartEntity = null
        mIndexStockDataList = null
        mSuperpositionKChartEntity = null
        //请求主K线数据
        StockServiceApi.getInstances()!!.requestKLineNew(
            mStock!!,
            mPeriod,
            kLineSettingModel.candleMode,
            mBegin,
            KLINE_DATA_COUNT,
            0,
            0,
            mHandler
        )
        //请求指数数据
        if (mIndexStock != null && mIndexStock!!.stockcode != mStock!!.stockcode) {
            StockServiceApi.getInstances()!!.requestKLineNew(
                mIndexStock!!,
                mPeriod,
                kLineSettingModel.candleMode,
                mBegin,
                KLINE_DATA_COUNT,
                0,
                0,
                mHandler
            )
        }
        //请求叠加Kline
        if (mStockSelection == null) {
            mViewBind.llSStock.visibility = View.GONE
            return
        }
        mViewBind.llSStock.visibility = View.VISIBLE
        mViewBind.tvSTitle.text = mStockSelection!!.stockName
        // An overlay equal to the index is filled from the index reply in setKDataList, so no
        // separate request goes out.
        if (mIndexStock!!.stockcode == mStockSelection!!.stockcode) {
            //指数和叠加相同不用处理
            return
        }
        // The overlay request always uses candle mode 0 rather than kLineSettingModel.candleMode.
        StockServiceApi.getInstances()!!.requestKLineNew(
            mStockSelection!!,
            mPeriod,
            0,
            mBegin,
            KLINE_DATA_COUNT,
            0,
            0,
            mHandler
        )
    }

    /**
     * Converts raw bars into chart KData on an io thread and skips null entries. time keeps the
     * date, and minute drops the first two digits of the time value. For example, time 123456
     * gives "3456", and time 0 gives "". The turnover ratio is computed from volume × 100 against
     * mOutstandingShareCapital.
     */
    private fun getStockKlineObservable(mStockKlineList: MutableList<StockKLine>): Observable<MutableList<KData>> {
        return Observable.just(mStockKlineList)
            .map { stockKLineList: MutableList<StockKLine> ->
                val mStockKLineCharts: MutableList<KData> = java.util.ArrayList()
                var mKData: KData? = null
                var i = 0
                val leftSize = stockKLineList.size
                while (i < leftSize) {
                    if (stockKLineList.get(i) == null) {
                        i++
                        continue
                    }
                    mKData = KData()
                    val mStockKLine = stockKLineList.get(i)
                    mKData.time = mStockKLine.date.toLong() //时间  分时时为日期
                    if (mStockKLine.time != 0) {
                        var sX = mStockKLine.time.toString()
                        sX = sX.substring(2, sX.length)
                        mKData.minute = sX
                    } else {
                        mKData.minute = ""
                    }
                    mKData.childTime = mStockKLine.time.toLong()
                    mKData.orginTime = mStockKLine.orginDate
                    mKData.formatTime =
                        DateUtil.optimizeFormatDate(mStockKLine.date.toString() + "", "yyyy/MM/dd")
                    mKData.openPrice = mStockKLine.openPrice //开盘价
                    mKData.closePrice = mStockKLine.closePrice //收盘价
                    mKData.maxPrice = mStockKLine.highPrice //最高价
                    mKData.minPrice = mStockKLine.lowPrice //最低价
                    mKData.volume = mStockKLine.volume //成交量
                    mKData.tradeMoney = mStockKLine.money //成交额
                    mKData.afterAmount = mStockKLine.atpVolume //复权成交量
                    mKData.afterBalance = mStockKLine.atpMoney //复权成交额
                    mKData.xrItems = mStockKLine.xrItems
                    //流通换手率=分钟成交量×100÷流通股
                    mKData.setTurnoverRatio(
                        calcTurnoverCHand(
                            mOutstandingShareCapital,
                            mStockKLine.volume * 100
                        )
                    ) //换手率
                    // The change is computed against the previous non-null bar. The first bar, and
                    // any bar after a null, keeps the KData defaults. For example, a previous
                    // close of 10.0 and a close of 10.5 give upDnAmount 0.5 and upDnRate 0.05.
                    if (i > 0 && stockKLineList.get(i - 1) != null) {
                        mKData.preClosePrice = stockKLineList.get(i - 1)!!.closePrice
                        mKData.upDnAmount = mKData.closePrice - mKData.preClosePrice
                        mKData.upDnRate = mKData.upDnAmount / mKData.preClosePrice
                    }
                    mStockKLineCharts.add(mKData)
                    i++
                }
                mStockKLineCharts
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Runs the conversion and delivers the result to the consumer on the main thread; errors are
     * only printed. An empty or null list triggers nothing, so putKDataList is not called for that
     * reply.
     */
    private fun setKlineDataChart(
        mStockKlineList: MutableList<StockKLine>,
        observable: Consumer<MutableList<KData>>
    ) {
        if (CollectionUtils.isNotEmpty(mStockKlineList)) {
            getStockKlineObservable(mStockKlineList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable,
                    { throwable: Throwable ->
                        throwable.printStackTrace()
                    })
        }
    }

    /**
     * K线设置数据
     */
    private fun setKDataList(kChartEntity: KChartEntity?) {
        if (kChartEntity != null) {
            setKlineDataChart(kChartEntity.getStockKLineList()) { kData ->
                //主股票
                if (mStock!!.stockcode == kChartEntity.stockCode) {
                    mMainKChartEntity = kData
                    if (mIndexStock != null && mStock!!.stockcode == mIndexStock!!.stockcode) {
                        //指数处理
                        mIndexStockDataList = kData
                    }
                    if (mStockSelection != null && mIndexStock!!.stockcode == mStockSelection!!.stockcode) {
                        //叠加处理
                        mSuperpositionKChartEntity = kData
                    }
                } else {
                    if (mIndexStock!!.stockcode == kChartEntity.stockCode) {
                        //指数处理
                        mIndexStockDataList = kData
                        if (mStockSelection != null && mIndexStock!!.stockcode == mStockSelection!!.stockcode) {
                            //叠加处理
                            mSuperpositionKChartEntity = kData
                        }
                    } else if (mStockSelection != null && mStockSelection!!.stockcode == kChartEntity.stockCode) {
                        //叠加处理
                        mSuperpositionKChartEntity = kData
                    }
                }
                putKDataList()
            }
        }
    }

    /**
     * 处理叠加指数k线
     */
    private fun putKDataList() {
        if (mMainKChartEntity != null && mIndexStockDataList != null) {
            if (mStockSelection != null && mSuperpositionKChartEntity == null) return

            mViewBind.klineChart.setCirculation(mCirculation)
            mMainKChartEntity!!.size
            // The chart is told more data exists when a reply returns at least 290 bars, 10 fewer
            // than requested. For example, 295 bars gives true and 200 gives false.
            mViewBind.klineChart.setHaveData(mMainKChartEntity!!.size >= KLINE_DATA_COUNT - 10)
            if (isFirst) {
                isFirst = false
                //刚打开首次添加数据
                mViewBind.klineChart.initKDataList(
                    mMainKChartEntity,
                    mIndexStockDataList,
                    mSuperpositionKChartEntity
                )
            } else {
                if (isAddQuery) {
                    isAddQuery = false
                    mViewBind.klineChart.addPreDataList(
                        mMainKChartEntity,
                        mIndexStockDataList,
                        mSuperpositionKChartEntity,
                        true
                    )
                } else {
                    mViewBind.klineChart.resetDataList(
                        mMainKChartEntity,
                        mIndexStockDataList,
                        mSuperpositionKChartEntity,
                        true
                    )
                }
            }
            // Only periods other than 16, 128, 144 and 224 get the 3 s refresh chain.
            if (mPeriod != 16.toShort() &&
                mPeriod != 128.toShort() &&
                mPeriod != 144.toShort() &&
                mPeriod != 224.toShort()
            ) {
                mHandler.postDelayed(refreshKLine, 3000L)
            }
        }
    }

    /**
     * Sets up the chart once per load and must run before requests are published. It dereferences
     * mIndexFormulaType1, mIndexFormulaType2 and mStock with !!, so setIndexData and setStock must
     * have supplied them first. The index list scrolls horizontally in portrait and vertically in
     * landscape.
     */
    private fun init() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mViewBind.ivLayoutLandscape.visibility = View.VISIBLE
            mViewBind.rvIndex.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL, false
            )
        } else {
            mViewBind.ivLayoutLandscape.visibility = View.INVISIBLE
            mViewBind.rvIndex.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL, false
            )
        }
        mViewBind.rvIndex.adapter = mIndexAdapter
        mIndexAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view1: View, position: Int -> onItemClick(adapter, view1, position) }

        // The stored K‑line settings replace the defaults here, before the first request reads
        // candleMode.
        val kSetting = KvUtils.decodeString("MMKV_STRING_KSETTING_MODEL")
        if (!TextUtils.isEmpty(kSetting)) {
            kLineSettingModel = JSON.parseObject(kSetting, KLineSettingModel::class.java)
        }
        mViewBind.klineChart.setShowAvgLines(mLineListData)
        mViewBind.klineChart.setFsStockLine(mPeriod)
        //初始化实时行情
        if (mRealtime != null) {
            mViewBind.klineChart.setRealTime(mRealtime!!)
            mViewBind.klineChart.setStockName(mRealtime!!.getName())
            mViewBind.klineChart.setTurnoverRatio(mRealtime!!.getTurnoverRatio() / 100.0)
        }
        //指标导入
        mViewBind.klineChart.setMainImgType(
            mIndexFormulaType1!!.id,
            mIndexFormulaType1!!.isBuy
        )
        //副图
        mViewBind.klineChart.setDeputyImgType(
            mIndexFormulaType2!!.id,
            mIndexFormulaType2!!.isBuy
        )
        //副图列表
        mViewBind.klineChart.setDeputyImgTypeList(mIndexTypeList)

        mViewBind.klineChart.setCrossHairMoveMode(2)
        mViewBind.klineChart.setIsIndex(MarketHelper.isIndex(mStock!!.codeType))

        //请求K线数据回调
        mViewBind.klineChart.setOnRequestDataListListener(object :
            CandlestickViewEx.OnRequestDataListListener {
            override fun requestData() {
                isAddQuery = true
                val size = mViewBind.klineChart.totalDataList.size
                requestKline(size)
            }
        })
        // The chart's touch callback is only registered when an outer listener is already set. The
        // overlay labels, cost distribution, time label and ex-rights list are then all driven by
        // it.
        if (onTouchItemClickListener != null) {
            mViewBind.klineChart.setOnTouchItemClickListener(object :
                OnTouchItemClickListener {
                override fun onItemTouch(mKData: KData?, sKData: KData?, isTouch: Boolean) {
                    showSView(sKData)
                    onTouchItemClickListener?.onItemTouch(mKData, sKData, isTouch)
                    // While the cost distribution panel is visible, it is recomputed from the
                    // chart's current price range, main height and touched price, then given the
                    // touched bar.
                    if (mViewBind.llCostDistribution.visibility == View.VISIBLE) {
                        //显示筹码时刷新数据
                        val chartEntityList =
                            mViewBind.klineChart.totalDataList
                        val topY = mViewBind.klineChart.topPrice
                        val bottomY = mViewBind.klineChart.botPrice
                        val chartHeight = mViewBind.klineChart.mainHeight
                        val touchYPrice = mViewBind.klineChart.touchPrice
                        mViewBind.viewCostDistribution.setData(
                            financeData,
                            chartHeight,
                            touchYPrice, topY, bottomY
                        )
                        mViewBind.viewCostDistribution.setKData(chartEntityList, mKData)
                    }

                    if (isTouch) {
                        showItemTime(mKData, mPeriod)
                    } else {
                        if (!mViewBind.klineChart.isShowVerticalLine) {
                            mViewBind.slTemp.visibility = View.GONE
                        }
                    }
                    // The ex-rights list is shown only while touching a bar that has items.
                    // Releasing always hides it, and touching with a null bar leaves it as it was.
                    if (isTouch) {
                        if (mKData != null) {
                            if (mKData.xrItems != null && mKData.xrItems.isNotEmpty()) {
                                mViewBind.rvXrItems.visibility = View.VISIBLE
                                xrItemAdapter.setNewInstance(mKData.xrItems)
                            } else {
                                mViewBind.rvXrItems.visibility = View.GONE
                            }
                        }
                    } else {
                        mViewBind.rvXrItems.visibility = View.GONE
                    }
                }

                override fun onShowHistoryTimeChart(mKData: KData?, isOpen: Boolean) {

                }

            })
        }
        // Index title and lock clicks are turned into EventBus events that carry the landscape
        // flag. For a title, the event gets the bottom of its rectangle and its horizontal center.
        // For example, left 100 and width 60 give centerX 130.
        mViewBind.klineChart.setOnIndexClickListener(object : OnIndexClickListener {
            override fun onClick(position: Int, indexId: Int, mainIndexId: Int) {
                val indexTypeList = mViewBind.klineChart.deputyImgTypeList
                if (indexTypeList != null && indexTypeList.size > position) {
                    val currentIndex = indexTypeList[position]
                    val top = currentIndex.indexTitleRect.bottom
                    val centerX = currentIndex.indexTitleRect.left +
                            currentIndex.indexTitleRect.width() / 2
                    val eventIndexTitleClick =
                        EventIndexTitleClick(indexId, centerX, top, position)
                    eventIndexTitleClick.setLandscape(isActivityLandscape())
                    EventBus.getDefault().post(eventIndexTitleClick)
                }
            }

            override fun onLockClick(imgType: Int) {
                val buy = EventIndexBuy(imgType)
                buy.setLandscape(isActivityLandscape())
                EventBus.getDefault().post(buy)
            }

            // The variant without a position always refers to the last deputy indicator in
            // mIndexTypeList.
            override fun onSwitchNextIndex(nextMainIndex: Boolean, nextDeputyIndex: Boolean) {
                val eventSwitchNextIndexSelect =
                    EventSwitchNextIndexSelect(nextMainIndex, nextDeputyIndex)
                val i = mIndexTypeList.size - 1
                eventSwitchNextIndexSelect.setdPosition(i)
                eventSwitchNextIndexSelect.setCurrentDeputyId(mIndexTypeList[i].indexTypeId)
                eventSwitchNextIndexSelect.setLandscape(isActivityLandscape())
                EventBus.getDefault().post(eventSwitchNextIndexSelect)
            }


            override fun onSwitchNextIndex(
                position: Int,
                nextMainIndex: Boolean,
                nextDeputyIndex: Boolean
            ) {
                val eventSwitchNextIndexSelect =
                    EventSwitchNextIndexSelect(nextMainIndex, nextDeputyIndex)
                eventSwitchNextIndexSelect.setdPosition(position)
                eventSwitchNextIndexSelect.setCurrentDeputyId(mIndexTypeList[position].indexTypeId)
                eventSwitchNextIndexSelect.setLandscape(isActivityLandscape())
                EventBus.getDefault().post(eventSwitchNextIndexSelect)
            }


            override fun onClick(mIndexName: String, indexId: Int, mainIndexId: Int) {

            }
        })
        // After the chart finishes loading, the overlay labels are filled with the overlay bar it
        // reports.
        mViewBind.klineChart.setOnLoadCompleteListener(object :
            OnLoadCompleteListener {
            override fun onLoadComplete(mKData: KData?, sKData: KData?, touchId: Int) {
                showSView(sKData)

            }
        })
        mViewBind.klineChart.setEnableTouchTrade(true)
        mViewBind.klineChart.setEnableMainTouchTrade(true)
        // The time label's current size is captured here. showItemTime uses the width to place the
        // label.
        tvItemTimeWidth = mViewBind.tvItemTime.width
        tvItemTimeHeight = mViewBind.tvItemTime.height
        mViewBind.slTemp.visibility = View.GONE
        // reverseLayout is true, so the ex-rights items are laid out from the bottom.
        mViewBind.rvXrItems.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL, true
        )
        mViewBind.rvXrItems.adapter = xrItemAdapter
        if (isIndex) {
            //指数不显示筹码
            showViewCostDistribution(false)
            mViewBind.ivCostDistributionOpen.visibility = View.GONE

        } else {
            showViewCostDistribution(isShowCostDistribution)
        }
    }

    /**
     * Adapter for the ex-rights items of the touched bar. It is filled by the touch callback and
     * attached to rvXrItems in init.
     */
    protected val xrItemAdapter: XRItemInfoAdapter = XRItemInfoAdapter()

    fun getTvItemTimeHeight(): Int {
        return tvItemTimeHeight
    }

    fun setTvItemTimeHeight(tvItemTimeHeight: Int) {
        this.tvItemTimeHeight = tvItemTimeHeight
    }


    var tvItemTimeWidth = 0

    /**
     * Clicks on items of itemType 2, or on already selected items, post nothing. Other clicks post
     * EventIndexSelect with the item id.
     */
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val indexFormulaList = mIndexAdapter.getItem(position)
        if (indexFormulaList.itemType == 2 || indexFormulaList.select) {
            return
        }
        val eventIndexSelect = EventIndexSelect(indexFormulaList.id)
        eventIndexSelect.setLandscape(isActivityLandscape())
        EventBus.getDefault().post(eventIndexSelect)
    }

    /**
     * 设置指标
     */
    override fun setIndexData(
        indexFormulaType1: IndexFormulaList,
        indexFormulaType2: IndexFormulaList
    ) {
        super.setIndexData(indexFormulaType1, indexFormulaType2)
        mIndexFormulaType1 = indexFormulaType1
        mIndexFormulaType2 = indexFormulaType2
        if (!isBaseFirst) {
            //主图
            mViewBind.klineChart.setMainImgType(
                mIndexFormulaType1!!.id,
                mIndexFormulaType1!!.isBuy
            )
            //副图
            mViewBind.klineChart.setDeputyImgType(
                mIndexFormulaType2!!.id,
                mIndexFormulaType2!!.isBuy
            )

        }
    }

    /**
     * Rebuilds the deputy list from the given formulas as DEPUTY types, keeping each isBuy flag.
     * The adapter then marks as selected only the main formula and the last deputy.
     */
    override fun setIndexData(
        indexFormulaType1: IndexFormulaList,
        indexTypeList: ArrayList<IndexFormulaList>
    ) {
        super.setIndexData(indexFormulaType1, indexTypeList)
        mIndexFormulaType1 = indexFormulaType1
        mIndexTypeList.clear()
        for (f1 in indexTypeList) {
            val type = KLineIndexType(KLineIndexType.IndexType.DEPUTY, f1.id)
            type.isBuy = f1.isBuy
            mIndexTypeList.add(type)
        }
        if (!isBaseFirst) {
            //主图
            mViewBind.klineChart.setMainImgType(
                mIndexFormulaType1!!.id,
                mIndexFormulaType1!!.isBuy
            )
            //副图列表
            mViewBind.klineChart.setDeputyImgTypeList(mIndexTypeList)
        }
        //显示选中状态
        val indexFormulaList = mIndexTypeList[mIndexTypeList.size - 1]
        for (f1 in mIndexAdapter.data) {
            f1.select = false
            if (f1.id == mIndexFormulaType1!!.id || f1.id == indexFormulaList.indexTypeId) {
                f1.select = true
            }
        }
        mIndexAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces the deputy at dPosition and updates only that slot in the chart. In the adapter,
     * the main formula and the last deputy of mIndexTypeList are marked as selected.
     */
    override fun setIndexData(
        dPosition: Int,
        indexFormulaType1: IndexFormulaList,
        indexFormulaType2: IndexFormulaList
    ) {
        super.setIndexData(dPosition, indexFormulaType1, indexFormulaType2)
        mIndexFormulaType1 = indexFormulaType1
        mIndexFormulaType2 = indexFormulaType2
        mIndexTypeList[dPosition] = KLineIndexType(
            KLineIndexType.IndexType.DEPUTY,
            mIndexFormulaType2!!.id
        ).apply {
            isBuy = mIndexFormulaType2!!.isBuy
        }
        if (!isBaseFirst) {
            //主图
            mViewBind.klineChart.setMainImgType(
                mIndexFormulaType1!!.id,
                mIndexFormulaType1!!.isBuy
            )
            //副图
            mViewBind.klineChart.setDeputyImgType(
                dPosition,
                mIndexFormulaType2!!.id,
                mIndexFormulaType2!!.isBuy
            )
        }
        //显示选中状态
        val indexFormulaList = mIndexTypeList[mIndexTypeList.size - 1]
        for (f1 in mIndexAdapter.data) {
            f1.select = false
            if (f1.id == mIndexFormulaType1!!.id) {
                f1.select = true
            }
            if (dPosition + 1 == mIndexTypeList.size) {
                //最后一个指标显示选中状态
                if (f1.id == indexFormulaList.indexTypeId) {
                    f1.select = true
                }
            } else {
                if (f1.id == indexFormulaList.indexTypeId) {
                    f1.select = true
                }
            }
        }
        mIndexAdapter.notifyDataSetChanged()
    }

    /**
     * Refills the index adapter with formulas of indexType 0 or 1 only. In portrait, formulas
     * flagged isMeAdd are left out as well. Orientation is read from the activity.
     */
    override fun setIndexFormulaList(data: MutableList<IndexFormulaList>) {
        super.setIndexFormulaList(data)
        mIndexAdapter.setNewInstance(null)
        for (f1 in data) {
            val indexType = f1.indexType
            if (isActivityLandscape()) {
                if (indexType == 0 || indexType == 1) {
                    mIndexAdapter.addData(f1)
                }
            } else {
                if (!f1.isMeAdd && (indexType == 0 || indexType == 1)) {
                    mIndexAdapter.addData(f1)
                }
            }
        }
    }

    override fun setCostDistributionState(isShow: Boolean) {
        super.setCostDistributionState(isShow)
    }

    /**
     * Same filtering as the overload above, but orientation comes from the isLandscape argument.
     */
    override fun setIndexFormulaList(data: MutableList<IndexFormulaList>, isLandscape: Boolean) {
        super.setIndexFormulaList(data, isLandscape)
        mIndexAdapter.setNewInstance(null)
        for (f1 in data) {
            val indexType = f1.indexType
            if (isLandscape) {
                if (indexType == 0 || indexType == 1) {
                    mIndexAdapter.addData(f1)
                }
            } else {
                if (!f1.isMeAdd && (indexType == 0 || indexType == 1)) {
                    mIndexAdapter.addData(f1)
                }
            }
        }
    }

    /**
     * Shows the touched bar's time above the chart, as a date for the listed periods and as "MM-dd
     * HH:mm" otherwise. For period 16 on non-fund stocks, the label also gets a suffix and becomes
     * clickable to open the history time chart.
     */
    fun showItemTime(mKData: KData?, period: Short) {
        if (mKData == null) return
        val isFund = MarketHelper.isFund(mStock!!.codeType)
        if (period == 16.toShort() || period == 128.toShort() || period == 144.toShort() || period == 208.toShort() || period == 224.toShort()) {
            //日周月
            var sTime: String =
                DateUtil.optimizeFormatYMD(
                    mKData.orginTime.toString(),
                    "yyyy-MM-dd"
                )
            if (period == 16.toShort() && !isFund) {
                sTime = "${sTime}分时>"
            }
            mViewBind.tvItemTime.text = sTime
        } else {
            //分钟
            val sTime: String = DateUtil.optimizeFormatMDHM(
                mKData.orginTime.toString(),
                "MM-dd HH:mm"
            )
            mViewBind.tvItemTime.text = sTime
        }
        mViewBind.slTemp.visibility = View.VISIBLE
        val linearParams = mViewBind.slTemp.layoutParams
                as ViewGroup.MarginLayoutParams
        // When half the label would cross the chart's right edge, the label is pinned to the
        // right. Otherwise it is centered on the bar plus 6 dp and kept at or above 0. For
        // example, leftX 50 with a label width of 200 gives a negative margin, which becomes 0.
        if (tvItemTimeWidth / 2 + mKData.leftX.toInt() > mViewBind.klineChart.width) {
            linearParams.leftMargin = mViewBind.klineChart.width +
                    AppUtils.dp2px(requireContext(), 12f) -
                    tvItemTimeWidth
        } else {
            val leftMargin = mKData.leftX.toInt() - tvItemTimeWidth / 2 +
                    AppUtils.dp2px(requireContext(), 6f)
            linearParams.leftMargin = if (leftMargin >= 0) leftMargin else 0
        }
        mViewBind.slTemp.layoutParams = linearParams
        if (period == 16.toShort() && !isFund) {
            // The click listener is replaced on every touch, so it always opens the history chart
            // for the bar most recently shown.
            mViewBind.tvItemTime.setOnClickListener {
                mViewBind.slTemp.visibility = View.GONE
                if (mViewBind.ivCostDistributionOpen.visibility == View.GONE
                    && isActivityLandscape()
                ) {
                    mViewBind.llCostDistribution.visibility = View.GONE
                    mViewBind.ivCostDistributionOpen.visibility =
                        if (isIndex) View.GONE else View.VISIBLE
                }
                mViewBind.rvIndex.visibility = View.GONE
                if (onTouchItemClickListener != null) {
                    onTouchItemClickListener!!.onShowHistoryTimeChart(mKData, true)
                }
            }
        } else {
            mViewBind.tvItemTime.setOnClickListener(null)
        }
    }

    /**
     * Ignored before the view exists. Hiding the vertical line also hides the time label. The
     * index list then shows only if the cost distribution open button is visible.
     */
    fun showVerticalLine(isShow: Boolean) {
        if (isBaseFirst) return
        mViewBind.klineChart.isShowVerticalLine = isShow
        mViewBind.klineChart.invalidate()
        if (!isShow) {
            mViewBind.slTemp.visibility = View.GONE
            if (mViewBind.ivCostDistributionOpen.visibility == View.VISIBLE) {
                mViewBind.rvIndex.visibility = View.VISIBLE
            } else {
                mViewBind.rvIndex.visibility = View.GONE
            }
        }
    }

    /**
     * Selects the bar after the last bar whose formatTime equals targetTime. It scrolls right once
     * if that bar is past the visible window. For example, a match at 99 with start 50 and window
     * 60 gives index 100, no scroll, and selection 50. It returns null when nothing matches or the
     * match is the last bar.
     */
    fun findNextKData(targetTime: String): KData? {
        val list = mViewBind.klineChart.totalDataList
        var index = -1
        if (list != null) {
            for ((index1, o) in list.withIndex()) {
                if (o.formatTime == targetTime) index = index1 + 1
            }
        }
        if (list!!.size > index && index > -1) {
            if (index >= mViewBind.klineChart.startDataNum + mViewBind.klineChart.maxViewDataNum) {
                mViewBind.klineChart.moveRight()
            }
            mViewBind.klineChart.selectViewKDataPosition =
                index - mViewBind.klineChart.startDataNum
            mViewBind.klineChart.invalidate()
            val kData = list[index]
            showItemTime(kData, mPeriod)
            return kData
        }
        return null
    }

    /**
     * Mirror of findNextKData. It takes the bar before the last match and scrolls left once if
     * that bar is before the window start. A match at 0, or no match, gives null.
     */
    fun findPrevKData(targetTime: String): KData? {
        val list = mViewBind.klineChart.totalDataList
        var index = -1
        if (list != null) {
            for ((index1, o) in list.withIndex()) {
                if (o.formatTime == targetTime) index = index1 - 1
            }
        }
        if (list!!.size > index && index > -1) {
            if (index < mViewBind.klineChart.startDataNum) {
                mViewBind.klineChart.moveLeft()
            }
            mViewBind.klineChart.selectViewKDataPosition =
                index - mViewBind.klineChart.startDataNum
            mViewBind.klineChart.invalidate()
            val kData = list[index]
            showItemTime(kData, mPeriod)
            return kData
        }
        return null
    }

    /**
     * Always stores the line settings, but only applies them to the chart while visible; init
     * applies the stored value otherwise.
     */
    override fun setOnKLineListData(lineListData: MutableList<QuotaBean>) {
        super.setOnKLineListData(lineListData)
        mLineListData = lineListData
        if (!isVisible) {
            return
        }
        mViewBind.klineChart.setShowAvgLines(mLineListData)
    }

    override fun lazyLoadTime(): Long {
        return 150L
    }

    companion object {
        /**
         * Bars requested per call. It is also the count isHaveData requires and the base of the
         * 290‑bar threshold in putKDataList.
         */
        const val KLINE_DATA_COUNT = 300
    }
}
