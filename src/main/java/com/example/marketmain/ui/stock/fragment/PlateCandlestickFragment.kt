/*
 * Shows a candlestick chart for one stock inside a fragment, fetching bars in pages of
 * KLINE_DATA_COUNT through StockServiceApi and drawing the replies. Requests go out through
 * requestKline with mHandler as the reply target; replies come back to disposeMessage as what 1026
 * and are turned into KData on an IO thread. On the main thread they are then loaded fresh,
 * prepended as older history, or used to replace the list, as chosen by the isFirst and isAddQuery
 * flags. A runnable on the same handler re-requests the newest page every 3 s while refresh is
 * armed. lazyLoadData must run before the other entry points, because it reads the stock from the
 * arguments and configures the chart.
 */
package com.example.marketmain.ui.stock.fragment

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.GsonUtils
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FragmentPlateKchartBinding
import com.example.marketmain.entity.KChartEntity
import com.example.marketmain.entity.event.EventKChartModel
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.helper.KLineSettingModel
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.DateUtil
import com.example.marketmain.util.KvUtils
import com.example.marketmain.uverify.config.AppUtils
import com.google.gson.reflect.TypeToken
import com.market.marketlibrary.chart.bean.QuotaBean
import com.market.marketlibrary.chart.kline.CandlestickViewEx
import com.market.marketlibrary.chart.kline.KData
import com.market.marketlibrary.chart.kline.OnIndexClickListener
import com.market.marketlibrary.chart.kline.OnTouchItemClickListener
import com.market.marketlibrary.chart.kline.index.KLineIndexType
import com.market.marketlibrary.chart.util.QuotaUtil
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.use.StockKLine
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe

class PlateCandlestickFragment : BaseVmVbFragment<BaseViewModel, FragmentPlateKchartBinding>() {
    companion object {
        /**
         * Number of bars asked for per request; a reply or chart list with at least this many bars
         * is passed to setHaveData as true.
         */
        const val KLINE_DATA_COUNT = 302
    }

    /**
     * Outside listener, set through setOnTouchKlineListener; init installs the chart's touch
     * handler only if this is already non-null when init runs.
     */
    private var onTouchItemClickListener: OnTouchItemClickListener? = null
    /**
     * Read once at the end of init, before the label is hidden, and used to centre the time label
     * over the touched bar.
     */
    var tvItemTimeWidth: Int = 0                //事件文字宽
    /**
     * refreshKLine skips its refresh while this or isRightMovePressed is true; keepMove scrolls
     * the chart in the matching direction.
     */
    private var isLeftMovePressed = false
    private var isRightMovePressed = false
    private var stock: Stock? = null
    private var kLineSettingModel = KLineSettingModel()
    /**
     * A value of 0 makes requestKline return without sending anything; setFsStockLine replaces it.
     */
    private var period: Short = 16//上次选择的周期
    /**
     * Delay in ms between keepMove steps; it drops by 2 on each step until it reaches 50.
     */
    private var moveSpeed = 100
    /**
     * While true, the next reply is loaded with initKDataList instead of being merged; setStock
     * and setFsStockLine set it again.
     */
    private var isFirst = true
    private var isMoreShow = false      //是否显示更多K线信息button
    /**
     * Set when the chart asks for older bars, so the reply is prepended; cleared after that
     * prepend and before each full reload.
     */
    private var isAddQuery = false      //是否是向前添加查询
    private var isIndex = false
    /**
     * Armed by setRefreshKLine and cleared by refreshKLine after it sends one request.
     */
    private var isRefresh = false

    /**
     * 副图指标类型列表，点击副图时依次切换
     */
    private val DEPUTY_TYPE_LIST = arrayOf(
        -1000,
        21,
        -1002,
        -1003,
        -1004
    )

    /**
     * Sets up indexes, saved settings, average lines, paging and the touch label on the chart; the
     * touch handler uses stock!!, so initParams must have run first.
     */
    private fun init() {
        mViewBind.klineChart.setMainImgType(-1200, 1)
        mViewBind.klineChart.setDeputyImgTypeList(createDeputyIndexList(DEPUTY_TYPE_LIST[0], 1))
        mViewBind.klineChart.setOnIndexClickListener(object : OnIndexClickListener {
            override fun onClick(mIndexName: String, indexId: Int, mainIndexId: Int) {
            }

            override fun onClick(position: Int, indexId: Int, mainIndexId: Int) {
            }

            override fun onLockClick(deputyImgType: Int) {
            }

            // Steps the deputy index through DEPUTY_TYPE_LIST with wrap-around: 21 at index 1
            // becomes -1002; -1004 at index 4, the last, becomes -1000; an id not in the list
            // gives indexOf -1, so index + 1 = 0 selects the first entry.
            override fun onSwitchNextIndex(position: Int, nextMainIndex: Boolean, nextDeputyIndex: Boolean) {
                if (nextDeputyIndex) {
                    val deputyTypeId = (mViewBind.klineChart.deputyImgTypeList[0] as KLineIndexType).indexTypeId
                    val index = DEPUTY_TYPE_LIST.indexOf(deputyTypeId)
                    if (index >= DEPUTY_TYPE_LIST.size - 1) {
                        mViewBind.klineChart.setDeputyImgTypeList(createDeputyIndexList(DEPUTY_TYPE_LIST[0], 1))
                    } else {
                        mViewBind.klineChart.setDeputyImgTypeList(createDeputyIndexList(DEPUTY_TYPE_LIST[index + 1], 1))
                    }
                }
            }

            override fun onSwitchNextIndex(nextMainIndex: Boolean, nextDeputyIndex: Boolean) {
            }
        })
        // lazyLoadData calls initParams before init, so a non-empty saved model replaces the whole
        // object, including the candleMode that initParams just set.
        var jsonStr = KvUtils.decodeString("MMKV_STRING_KSETTING_MODEL")
        if (!TextUtils.isEmpty(jsonStr)) {
            kLineSettingModel = JSON.parseObject(jsonStr, KLineSettingModel::class.java)
        }
        // The "[]" default parses to an empty list, which is then filled from
        // QuotaUtil.initAgvList.
        jsonStr = KvUtils.decodeStringDef("MMKV_STRING_LINE_LIST", "[]")
        val mAgvList = GsonUtils.fromJson<MutableList<QuotaBean>>(
            jsonStr, object :
                TypeToken<MutableList<QuotaBean>>() {}.type
        )
        if (mAgvList.isEmpty()) {
            val list = QuotaUtil.initAgvList()
            mAgvList.addAll(list)
        }
        mViewBind.klineChart.setShowAvgLines(mAgvList)
        mViewBind.klineChart.setCrossHairMoveMode(2)
        mViewBind.klineChart.setIsIndex(isIndex)
        // When the chart needs older bars, the offset is the count already held: with 302 bars
        // loaded this calls requestKline(302), and isAddQuery makes setKDataList prepend the
        // reply.
        mViewBind.klineChart.setOnRequestDataListListener(object : CandlestickViewEx.OnRequestDataListListener {
            override fun requestData() {
                isAddQuery = true
                val totalDataList = mViewBind.klineChart.totalDataList
                val position = totalDataList!!.size
                requestKline(position)
            }
        })
        if (onTouchItemClickListener != null) {
            mViewBind.klineChart.setOnTouchItemClickListener(object : OnTouchItemClickListener {
                override fun onItemTouch(mKData: KData?, sKData: KData?, isTouch: Boolean) {
                    if (onTouchItemClickListener != null) {
                        onTouchItemClickListener!!.onItemTouch(mKData, sKData, isTouch)
                    }
                    // For codes that MarketHelper.isPlate accepts, the touch is only forwarded and
                    // no time label is shown.
                    if (MarketHelper.isPlate(stock!!.codeType)) {
                        return
                    }
                    // 是否显示事件文字
                    if (isTouch) {
                        if (mKData != null) {
                            mViewBind.tvItemTime.text = mKData.formatTime
                            mViewBind.tvItemTime.visibility = View.VISIBLE
                            val tvItemTimeParams = mViewBind.tvItemTime.layoutParams
                            (tvItemTimeParams as ViewGroup.MarginLayoutParams).apply {
                                // Worked example with a label width of 100 and a chart width of
                                // 1000: leftX 300 gives margin 250, which centres the label; leftX
                                // 950 gives 100 + 950 > 1000, so the margin is 1000 + 12dp - 100;
                                // leftX 30 gives margin -20 < 0, so the label starts at 30.
                                val margin = mKData.leftX.toInt() - tvItemTimeWidth / 2
                                if (tvItemTimeWidth + mKData.leftX.toInt() > mViewBind.klineChart.width) {
                                    leftMargin = mViewBind.klineChart.width + AppUtils.dp2px(requireContext(), 12f) - tvItemTimeWidth
                                } else {
                                    leftMargin = if (margin < 0) mKData.leftX.toInt() else margin
                                }
                                mViewBind.tvItemTime.layoutParams = tvItemTimeParams
                                // Tapping the label hides it and asks the outside listener to open
                                // the history time chart for that bar.
                                mViewBind.tvItemTime.setOnClickListener {
                                    mViewBind.tvItemTime.visibility = View.GONE
                                    if (onTouchItemClickListener != null) {
                                        onTouchItemClickListener!!.onShowHistoryTimeChart(mKData, true)
                                    }
                                }
                            }
                        }
                    } else {
                        mViewBind.tvItemTime.visibility = View.GONE
                    }
                }

                override fun onShowHistoryTimeChart(mKData: KData?, isOpen: Boolean) {
                }
            })
        }
        // 是否开启交易点位
        mViewBind.klineChart.setEnableTouchTrade(true)
        mViewBind.titleIndex?.visibility = View.GONE
        mViewBind.rvIndex.visibility = View.GONE
        tvItemTimeWidth = mViewBind.tvItemTime.width
        mViewBind.tvItemTime.visibility = View.GONE
    }

    /**
     * Builds a one-entry deputy index list whose isBuy takes deputyImgType; every call in this
     * class passes 1.
     */
    private fun createDeputyIndexList(deputyTypeId: Int, deputyImgType: Int): ArrayList<KLineIndexType?> {
        val mIndexTypeList = java.util.ArrayList<KLineIndexType?>()
        val mMacdType = KLineIndexType(KLineIndexType.IndexType.DEPUTY, deputyTypeId)
        mMacdType.isBuy = deputyImgType
        mIndexTypeList.add(mMacdType)
        return mIndexTypeList
    }

    /**
     * The reply is delivered through mHandler to disposeMessage; it asks for KLINE_DATA_COUNT bars
     * from offset mBegin in the current candleMode, and needs stock to be set.
     */
    private fun requestKline(mBegin: Int) {
        if (period.toInt() == 0) {
            return
        }
        StockServiceApi.getInstances()!!.requestKLineNew(stock!!, period, kLineSettingModel.candleMode, mBegin, KLINE_DATA_COUNT, 0, 0, mHandler)
    }

    /**
     * Switches the period, empties the chart and sets isFirst, so the reply from offset 0 is
     * loaded as a fresh list.
     */
    fun setFsStockLine(period: Short) {
        this.period = period
        isFirst = true
        mViewBind.klineChart.clearData()
        requestKline(0)
    }

    /**
     * Scrolls while a move flag is set and speeds up as it goes: the delay goes 98, 96 … down to
     * 50 after 25 steps, after which each step calls setMoveCount(3). It reposts itself until the
     * handler's callbacks are removed.
     */
    private val keepMove: Runnable = object : Runnable {
        override fun run() {
            if (isRightMovePressed) {
                if (mViewBind.klineChart != null) {
                    mViewBind.klineChart.moveRight()
                }
            }
            if (isLeftMovePressed) {
                if (mViewBind.klineChart != null) {
                    mViewBind.klineChart.moveLeft()
                }
            }
            if (moveSpeed > 50) { // 加速滑动
                moveSpeed -= 2
            } else {
                mViewBind.klineChart.setMoveCount(3)
            }
            mHandler.postDelayed(this, moveSpeed.toLong())
        }
    }

    /**
     * Reloads saved settings and re-requests the newest page; with isAddQuery false the reply
     * replaces the data, unless isFirst is still true.
     */
    @Subscribe
    fun onEventKlineModel(eventKChartModel: EventKChartModel?) {
        val jsonStr = KvUtils.decodeString("MMKV_STRING_KSETTING_MODEL")
        if (!TextUtils.isEmpty(jsonStr)) {
            kLineSettingModel = JSON.parseObject(jsonStr, KLineSettingModel::class.java)
        }
        isAddQuery = false
        mViewBind.klineChart.setHaveData(isHaveData())
        requestKline(0)
    }

    /**
     * After a market connection event, re-requests the newest page the same way the settings event
     * does.
     */
    @Subscribe
    fun onEventMarketConnect(eventTcpConnect: EventTcpConnect?) {
        isAddQuery = false
        mViewBind.klineChart.setHaveData(isHaveData())
        requestKline(0)
    }

    /**
     * Every 3 s, a request is sent only when refresh is armed, no move flag is set, the chart is
     * at its right edge, isMove(KLINE_DATA_COUNT) holds and it is trade time. It always reposts
     * itself, so it stops only when onInvisible or setStock removes the handler callbacks.
     */
    private val refreshKLine: Runnable = object : Runnable {
        override fun run() {
            if (mViewBind.klineChart != null) {
                if (isRefresh) {
                    if (!isLeftMovePressed && !isRightMovePressed && mViewBind.klineChart.isMoveToRight && mViewBind.klineChart.isMove(KLINE_DATA_COUNT)) {
                        //判断是否是交易时间
                        if (MarketHelper.isTradeTime()) {
                            isAddQuery = false
                            mViewBind.klineChart.setHaveData(isHaveData())
                            requestKline(0)
                            isRefresh = false
                        }
                    }
                }
            }
            mHandler.postDelayed(this, 3000)
        }
    }

    fun setRefreshKLine() {
        isRefresh = true
    }

    /**
     * True only when the chart holds at least KLINE_DATA_COUNT bars.
     */
    private fun isHaveData(): Boolean {
        return CollectionUtils.isNotEmpty(mViewBind.klineChart.totalDataList) && mViewBind.klineChart.totalDataList!!.size >= KLINE_DATA_COUNT
    }

    /**
     * The order matters: initParams reads the stock and sets isIndex, init then uses both, and
     * only then is the first page requested.
     */
    override fun lazyLoadData() {
        initParams()
        init()
        requestKline(0)
    }

    override fun createObserver() {}
    override fun lazyLoadTime(): Long {
        return 150L
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.llSStock.visibility = View.INVISIBLE
        mViewBind.ivLayoutLandscape.visibility = View.INVISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun showLoading(message: String) {}

    override fun dismissLoading() {}

    /**
     * Only what 1026 is handled, yet true is returned for every message.
     */
    override fun disposeMessage(msg: Message): Boolean {
        when (msg.what) {
            1026 -> setKDataList(msg.obj as KChartEntity)
        }
        return true
    }

    /**
     * Replies for a different stock code are dropped, so a late reply for a stock replaced by
     * setStock does not reach the chart. Chart state is set from the reply size, then the reply is
     * loaded fresh, prepended or used to replace the list.
     */
    private fun setKDataList(kChartEntity: KChartEntity?) {
        if (kChartEntity != null && stock!!.stockcode == kChartEntity.stockCode) {
            val stockKLineList = kChartEntity.stockKLineList
            setKlineDataChart(stockKLineList, { kData ->
                mViewBind.klineChart.setHaveData(kData.size >= KLINE_DATA_COUNT)
                if (isFirst) {
                    isFirst = false
                    mViewBind.klineChart.initKDataList(kData, null, null)
                } else {
                    if (isAddQuery) {
                        isAddQuery = false
                        mViewBind.klineChart.addPreDataList(kData, null, null, true)
                    } else {
                        mViewBind.klineChart.resetDataList(kData, null, null, true)
                    }
                }
            })
        }
    }


    /**
     * Null entries are skipped. From the second raw entry on, the previous entry's close becomes
     * preClosePrice: a previous close of 10 and a close of 11 give upDnAmount 1 and upDnRate 0.1,
     * a fraction and not a percent. The first bar gets no previous close.
     */
    private fun getStockKlineObservable(mStockKlineList: MutableList<StockKLine?>): Observable<MutableList<KData>> {
        return Observable.just(mStockKlineList)
            .map<MutableList<KData>> { mStockKlineList ->
                val mKDataList: MutableList<KData> = ArrayList<KData>()
                var mStockKLine: StockKLine?
                var mKData: KData
                val len = mStockKlineList.size
                for (i in 0 until len) {
                    mStockKLine = mStockKlineList[i]
                    if (mStockKLine != null) {
                        mKData = KData()
                        mKData.time = mStockKLine.date.toLong()
                        mKData.childTime = mStockKLine.time.toLong()
                        mKData.orginTime = mStockKLine.orginDate
                        // findNextKData, findPrevKData and the touch label match against or show
                        // this string.
                        mKData.formatTime = DateUtil.optimizeFormatDate(mStockKLine.date.toString() + "", "yyyy/MM/dd")
                        mKData.openPrice = mStockKLine.openPrice
                        mKData.closePrice = mStockKLine.closePrice
                        mKData.maxPrice = mStockKLine.highPrice
                        mKData.minPrice = mStockKLine.lowPrice
                        mKData.volume = mStockKLine.volume
                        mKData.tradeMoney = mStockKLine.money
                        mKData.afterAmount = mStockKLine.atpVolume
                        mKData.afterBalance = mStockKLine.atpMoney
                        if (i > 0) {
                            mStockKLine = mStockKlineList[i - 1]!!
                            mKData.preClosePrice = mStockKLine.closePrice
                            mKData.upDnAmount = mKData.closePrice - mKData.preClosePrice
                            mKData.upDnRate = mKData.upDnAmount / mKData.preClosePrice
                        }
                        mKDataList.add(mKData)
                    }
                }
                mKDataList
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * An empty or absent list is ignored, so the chart keeps whatever it showed before.
     */
    private fun setKlineDataChart(
        mStockKlineList: MutableList<StockKLine?>,
        observable: Consumer<MutableList<KData>>
    ) {
        if (CollectionUtils.isNotEmpty(mStockKlineList)) {
            getStockKlineObservable(mStockKlineList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable)
        }
    }

    /**
     * Drops all pending handler work, stores a copy of only the code and code type, and restarts
     * loading from offset 0. Any exception from clearData is ignored. The 3 s refresh is posted
     * again only while the fragment is resumed.
     */
    fun setStock(stock: Stock) {
        mHandler.removeCallbacksAndMessages(null)
        this.stock = Stock(stock.stockcode, stock.codeType)
        isFirst = true
        try {
            mViewBind.klineChart.clearData()
        } catch (ignored: Exception) {
        }
        requestKline(0)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            mHandler.postDelayed(refreshKLine, 3000)
        }
    }

    /**
     * Must be set before lazyLoadData runs, or the chart's touch handler is never installed.
     */
    fun setOnTouchKlineListener(onTouchKlineListener: OnTouchItemClickListener?) {
        this.onTouchItemClickListener = onTouchKlineListener
    }

    /**
     * Needs arguments holding a Serializable "stock"; requireArguments throws when the fragment
     * has no arguments.
     */
    private fun initValue() {
        val bundle = requireArguments()
        val stock = bundle.getSerializable("stock") as Stock
        this.stock = Stock(stock.stockcode, stock.codeType)
    }

    fun setRealtime(realtime: Realtime?) {}

    private fun initParams() {
        initValue()
        isIndex = MarketHelper.isIndex(stock!!.codeType)
        mViewBind.klineChart.setIsIndex(isIndex)
        val mRehabilitationMode = KvUtils.decodeInt("MMKV_INT_REHABILITATION_MODE")
        kLineSettingModel.candleMode = mRehabilitationMode!!.toShort()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * Clearing the handler stops both refreshKLine and keepMove; the chart's quota thread is
     * cancelled as well.
     */
    override fun onPause() {
        super.onPause()
        onInvisible()
        mViewBind.klineChart.cancelQuotaThread()
    }

    private fun onVisible() {
        mHandler.postDelayed(refreshKLine, 3000)
    }

    private fun onInvisible() {
        mHandler.removeCallbacksAndMessages(null)
    }

    fun showVerticalLine(isShow: Boolean) {
        mViewBind.klineChart.isShowVerticalLine = isShow
        mViewBind.klineChart.invalidate()
    }

    /**
     * Scans every bar, and the last one whose formatTime matches gives target = index + 1. If the
     * target lies at or past startDataNum + maxViewDataNum, the chart moves right once before the
     * selection is taken relative to startDataNum. Example: start 200, view 60, match at 259 gives
     * target 260 ≥ 260, so it moves. No match, or a match on the last bar, returns null.
     */
    fun findNextKData(targetTime: String): KData? {
        val totalDataList = mViewBind.klineChart.totalDataList
        var targetPosition = -1
        if (totalDataList != null) {
            for ((index, it) in totalDataList.withIndex()) {
                if (it.formatTime == targetTime) {
                    targetPosition = index + 1;
                }
            }
        }
        if (totalDataList!!.size > targetPosition && targetPosition > -1) {
            if (targetPosition >= (mViewBind.klineChart.startDataNum + mViewBind.klineChart.maxViewDataNum)) {
                mViewBind.klineChart.moveRight()
            }
            mViewBind.klineChart.selectViewKDataPosition =
                (targetPosition - mViewBind.klineChart.startDataNum)
            mViewBind.klineChart.invalidate()
            return totalDataList[targetPosition]
        }
        return null
    }

    /**
     * Mirrors findNextKData with target = index - 1, moving left once when the target lies before
     * startDataNum; a match on the first bar gives -1, which returns null.
     */
    fun findPrevKData(targetTime: String): KData? {
        val totalDataList = mViewBind.klineChart.totalDataList
        var targetPosition = -1
        if (totalDataList != null) {
            for ((index, it) in totalDataList.withIndex()) {
                if (it.formatTime == targetTime) {
                    targetPosition = index - 1;
                }
            }
        }
        if (totalDataList!!.size > targetPosition && targetPosition > -1) {
            if (targetPosition < mViewBind.klineChart.startDataNum) {
                mViewBind.klineChart.moveLeft()
            }
            mViewBind.klineChart.selectViewKDataPosition =
                (targetPosition - mViewBind.klineChart.startDataNum)
            mViewBind.klineChart.invalidate()
            return totalDataList[targetPosition]
        }
        return null
    }
}
