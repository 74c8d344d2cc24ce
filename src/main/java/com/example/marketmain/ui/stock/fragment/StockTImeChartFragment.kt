/*
 * Draws an intraday time-share chart for the current stock, optionally overlaid with a second
 * selected stock, above a switchable panel that shows either a five-grade quote child fragment or
 * a trade-detail child fragment. requestTrend asks StockServiceApi for trend data and passes
 * mHandler as the receiver. disposeMessage routes replies to setTimeChartReplenishEntity, which
 * buffers the main and overlay entities until it can draw, then schedules refreshTrendLine after
 * 3000 ms. That runnable posts Msg_QueryTimeOffset, which re-requests during trade time and
 * otherwise reschedules itself, so polling continues until onPause clears the handler. Realtime
 * pushes set the previous close, the decimal places and the five-grade data, and child fragment
 * references survive recreation through the saved-state bundle.
 */
package com.example.marketmain.ui.stock.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.example.marketmain.R
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FragmentTimeChartBinding
import com.example.marketmain.entity.TimeChartReplenishEntity
import com.example.marketmain.entity.event.EventRequestedOrientation
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.entity.stockdetail.StockDetailSetupStockSelectionBean
import com.example.marketmain.helper.FontCache
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.TextMarketHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.state.Constant
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.util.CollectionUtils
import com.market.marketlibrary.chart.TimeShareChartView
import com.market.marketlibrary.chart.bean.TimeShareData
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 分时走势
 */
class StockTImeChartFragment : BaseChartFragment<BaseViewModel, FragmentTimeChartBinding>() {
    /**
     * The two tags serve both as childFragmentManager keys in the saved bundle and as transaction
     * tags; the message id is taken from AppMainUtil.makeMessageFlagId when the companion
     * initialises, so every instance shares it.
     */
    companion object {
        const val FIVE_PRICE_FRAGMENT = "FIVE_PRICE_FRAGMENT"
        const val DETAIL_PRICE_FRAGMENT = "DETAIL_PRICE_FRAGMENT"
        private val Msg_QueryTimeOffset = AppMainUtil.makeMessageFlagId()

        fun getMsg_QueryTimeOffset(): Int {
            return Msg_QueryTimeOffset
        }
    }

    private var fiveGradeFragment: FiveGradeFragment? = null
    private var timePenFragment: TimePenFragment? = null
    /**
     * Child fragment currently shown; the next page switch hides it before adding or showing the
     * other one.
     */
    private var currentTab: BaseVmVbFragment<*, *>? = null
    /**
     * Previous close from the latest Realtime, handed to both children; it stays 0 until the first
     * setRealtime.
     */
    private var preClosePrice = 0f
    private var isFund: Boolean = false
    /**
     * Selected panel page: 0 is the five-grade page and 1 the detail page, matching initPage and
     * setViewState.
     */
    private var mSelectIndex = 0
    /**
     * Trend replies buffered since the last requestTrend; null means that side has not answered
     * yet, and requestTrend resets both to null.
     */
    private var mMainTimeChartReplenishEntity: TimeChartReplenishEntity? = null
    private var mSuperpositionTimeChartReplenishEntity: TimeChartReplenishEntity? = null
    /**
     * Always forwards the stock to the detail fragment, but only reloads while visible; a hidden
     * fragment picks up the new stock later through lazyLoadData or onResume.
     */
    override fun setStock(stock: Stock?, isIndex: Boolean) {
        super.setStock(stock, isIndex)
        if (null != timePenFragment) {
            timePenFragment?.setStock(stock)
        }
        if (isVisible) {
            mViewBind.timeShareChartView.resetAll()
            indexPanel()
            requestTrend()
        }
    }

    /**
     * Caches the previous close and the fund flag, then pushes the five-grade data even before the
     * view exists, since fiveGradeFragment may already be created.
     */
    override fun setRealtime(realtime: Realtime) {
        super.setRealtime(realtime)
        preClosePrice = realtime.preClosePrice.toFloat()
        if (null != timePenFragment) {
            timePenFragment?.setPreClosePrice(preClosePrice)
        }
        isFund = MarketHelper.isFund(realtime.stock.codeType)
        // isIndex is taken from mStock rather than from realtime.stock, and the !! throws if no
        // stock was set before the first realtime push.
        isIndex = MarketHelper.isIndex(mStock!!.codeType)
        // View work is skipped until the binding exists; init replays mRealtime afterwards so
        // these settings are not lost.
        if (isInitView()) {
            mViewBind.timeShareChartView.apply {
                // The average line is hidden only when tradeStatus equals
                // Constant.PANEL_LONG_STOP; funds show three decimals and everything else two.
                setDrawAvg(realtime.tradeStatus != Constant.PANEL_LONG_STOP)
                if (isFund) {
                    setDecimalPlace(3)
                } else {
                    setDecimalPlace(2)
                }
            }
        }
        fiveGradeFragment?.refreshUI(realtime.fiveRangeData, isFund, preClosePrice)
    }

    /**
     * For an index the whole five-grade and detail area (llContent) is hidden; for other stocks it
     * is shown.
     */
    private fun indexPanel() {
        if (!isIndex) {
            mViewBind.llContent.visibility = View.VISIBLE
        } else {
            mViewBind.llContent.visibility = View.GONE
        }
    }


    /**
     * After recreation the manager already holds the restored children, so the fields are
     * re-pointed at them instead of building duplicates in initPage.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = savedInstanceState?.run {
            childFragmentManager.getFragment(this, FIVE_PRICE_FRAGMENT) as FiveGradeFragment?
        }
        val timePenFragment = savedInstanceState?.run {
            childFragmentManager.getFragment(this, DETAIL_PRICE_FRAGMENT) as TimePenFragment?
        }
        if (null != fragment) {
            this.fiveGradeFragment = fragment
        }
        if (null != timePenFragment) {
            this.timePenFragment = timePenFragment
        }
    }

    /**
     * Only fragments currently added are saved, because putFragment throws for a fragment that is
     * not in the manager.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fiveGradeFragment?.takeIf { it.isAdded }?.let {
            childFragmentManager.putFragment(outState, FIVE_PRICE_FRAGMENT, it)
        }
        timePenFragment?.takeIf { it.isAdded }?.let {
            childFragmentManager.putFragment(outState, DETAIL_PRICE_FRAGMENT, it)
        }
    }

    /**
     * Runs once from lazyLoadData, after the binding exists, and receives the root view to pass to
     * the chart's setSubViewAtViewPager.
     */
    private fun init(view: ViewGroup) {
        val orientation = resources.configuration.orientation
        //横竖屏控制
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mViewBind.ivLayoutLandscape.visibility = View.GONE
        }
        mViewBind.timeShareChartView.apply {
            setSubViewAtViewPager(view)
            setRightLine(true)
            isIndex = this@StockTImeChartFragment.isIndex
            setCustomFace(FontCache.getTypeface("DIN-Regular.ttf", requireContext()))
            // While the finger is down or moving, the readout follows every point; on ACTION_UP it
            // updates only when the chart reports isSlideEnd, and a null item leaves the readout
            // unchanged.
            setOnSlideListener { action, position, item, isSlideEnd, sItem ->
                item?.run {
                    when (action) {
                        MotionEvent.ACTION_DOWN,
                        MotionEvent.ACTION_MOVE -> {
                            setTouchData(item, sItem)
                        }
                        MotionEvent.ACTION_UP -> {
                            if (isSlideEnd) {
                                setTouchData(item, sItem)
                            }
                        }
                    }

                }
            }
        }
        indexPanel()
        setViewState(mSelectIndex)
        // Once the chart finishes loading, it hands back a main item and an overlay item, which
        // fill the readout before any touch.
        mViewBind.timeShareChartView.setOnLoadComplete { item, sTtem ->
            item?.run {
                setTouchData(item, sTtem)
            }
        }
        // Replays a realtime push that arrived before the view existed.
        mRealtime?.run {
            setRealtime(this)
        }


    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * Nothing is requested while isBaseFirst is set, so the first load comes only from
     * lazyLoadData.
     */
    private fun onVisible() {
        if (isBaseFirst) return
        if (mStock != null) {
            requestTrend()
        }
    }

    /**
     * The root is cast to ViewGroup unchecked, so a null binding here throws; the saved page index
     * is restored and the first trend request is sent.
     */
    override fun lazyLoadData() {
        val rootView: LinearLayout? = mViewBind?.root
        init(rootView as ViewGroup)
        initPage(mSelectIndex, true)
        requestTrend()

    }

    /**
     * Drops every pending runnable and message on mHandler, which stops the 3 s refresh loop and
     * also discards trend replies not yet handled.
     */
    private fun onInvisible() {
        mHandler.removeCallbacksAndMessages(null)

    }


    /**
     * 0 五档 1明细
     */
    private fun initPage(position: Int, isNewIntent: Boolean) {
        // One transaction per switch: create the target child if needed, add it the first time
        // (hiding currentTab), or show it later, then record it in currentTab.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        when (position) {
            0 -> {

                // A new five-grade fragment is seeded at once with the cached realtime data, so it
                // does not wait for the next push.
                if (fiveGradeFragment == null) {
                    fiveGradeFragment =  FiveGradeFragment()
                    fiveGradeFragment?.refreshUI(mRealtime?.fiveRangeData, isFund, preClosePrice)
                }
                //如果fragment还没有被add到manager里面去，则add。add表示该fragment也将被support库控制生命周期了。
                //show、hide用于Fragment的显示或者隐藏
                if (fiveGradeFragment?.isAdded == false) {
                    if (null != currentTab) {
                        // If the fragment became null, `?:return` leaves without committing, so
                        // the transaction is abandoned.
                        fragmentTransaction.hide(currentTab!!).add(R.id.fl_content_view, fiveGradeFragment?:return)
                    } else {
                        //难道还不理解么 1.tag标签用于区分Fragment 2.transaction.commit()提交更改时并不会立即执行，而是等待主线程空闲的时候才提交
                        fragmentTransaction.add(
                            R.id.fl_content_view,
                            fiveGradeFragment?:return,
                            FIVE_PRICE_FRAGMENT
                        )
                    }
                    currentTab = fiveGradeFragment
                } else {
                    if (null != currentTab) {
                        fragmentTransaction.hide(currentTab!!).show(fiveGradeFragment?:return)
                    }

                    currentTab = fiveGradeFragment
                }
            }
            1 -> {
                val penFragment = timePenFragment
                if (penFragment == null) {
                    // The detail fragment gets the stock, the previous close and a click callback
                    // that toggles the page back, the same as tapping the header.
                    this.timePenFragment = TimePenFragment().also {
                        it.setStock(mStock)
                        it.setPreClosePrice(preClosePrice)
                        it.setOnPenClickListener { touchEvent() }
                    }
                } else {
                    // A reused detail fragment gets the current stock and listener again, but not
                    // the previous close, which setRealtime already forwards.
                    penFragment.setStock(mStock)
                    penFragment.setOnPenClickListener { touchEvent() }
                }
                if (!timePenFragment!!.isAdded) {
                    if (null != currentTab) {
                        fragmentTransaction.hide(currentTab!!).add(R.id.fl_content_view, timePenFragment?:return)
                    } else {
                        fragmentTransaction.add(R.id.fl_content_view, timePenFragment?:return, DETAIL_PRICE_FRAGMENT)
                    }
                    currentTab = timePenFragment
                } else {
                    if (null != currentTab) {
                        fragmentTransaction.hide(currentTab!!).show(timePenFragment?:return)
                    }
                    currentTab = timePenFragment
                }
            }
        }
        // Committing while allowing state loss avoids the exception when a switch happens after
        // onSaveInstanceState; that switch is then not restored.
        fragmentTransaction.commitAllowingStateLoss()

    }


    /**
     * A new or cleared overlay stock triggers a reload only while visible.
     */
    override fun setSelectionStock(bean: StockDetailSetupStockSelectionBean?) {
        super.setSelectionStock(bean)
        if (isVisible) {
            requestTrend()
        }
    }


    /**
     * Removing the pending refresh first keeps a single polling loop, and clearing both buffers
     * lets the new replies through the guard in setTimeChartReplenishEntity.
     */
    private fun requestTrend() {
        mHandler.removeCallbacks(refreshTrendLine)
        if (isBaseFirst) {
            return
        }
        if (mStock != null) {
            mMainTimeChartReplenishEntity = null
            mSuperpositionTimeChartReplenishEntity = null
            if (MarketHelper.isLeadIndex(mStock!!.stockcode)) {
                StockServiceApi.getInstances()!!.requestTrendLead(mStock!!, mHandler)
            } else {
                StockServiceApi.getInstances()!!.requestTrend(mStock!!, mHandler)
            }
            // With no overlay stock, only the main request is sent and the overlay readout row is
            // hidden.
            if (mStockSelection == null) {
                mViewBind.llSStock.visibility = View.GONE
                return
            } else {
                mViewBind.llSStock.visibility = View.VISIBLE
                mViewBind.tvSTitle.text = mStockSelection!!.stockName
            }
            // Each stock is routed separately, so a lead-index code uses requestTrendLead and any
            // other code uses requestTrend.
            if (MarketHelper.isLeadIndex(mStockSelection!!.stockcode)) {
                StockServiceApi.getInstances()!!.requestTrendLead(mStockSelection!!, mHandler)
            } else {
                StockServiceApi.getInstances()!!.requestTrend(mStockSelection!!, mHandler)
            }

        }
    }

    /**
     * The bitmap cache is freed and the refresh loop stopped while paused; onResume restarts it
     * through onVisible.
     */
    override fun onPause() {
        super.onPause()
        mViewBind.timeShareChartView?.clearBitmapCache()
        onInvisible()
    }

    /**
     * The chart is recycled before super tears down the view, while mViewBind still holds it.
     */
    override fun onDestroyView() {
        mViewBind.timeShareChartView?.recycle()
        super.onDestroyView()

    }


    override fun showLoading(message: String) {
        
    }

    override fun dismissLoading() {
        
    }

    override fun createObserver() {

    }

    /**
     * A TCP connect event reloads the trend, which also restarts the polling loop.
     */
    @Subscribe
    fun onEventMarketConnect(eventMarketConnect: EventTcpConnect?) {
        requestTrend()
    }

    /**
     * A main reply is taken only when its code matches mStock and no main reply is buffered yet,
     * so repeats are ignored until the next requestTrend. Example with an overlay set: the overlay
     * reply arrives first and is stored, but main is null, so nothing is drawn; the main reply
     * then finds the overlay present, draws both series and posts the 3 s refresh. An empty list
     * skips drawing but still schedules the refresh.
     */
    private fun setTimeChartReplenishEntity(mTrendExtEntity: TimeChartReplenishEntity) {

        if (mStock!!.stockcode == mTrendExtEntity.stockCode && mMainTimeChartReplenishEntity == null) {
            mMainTimeChartReplenishEntity = mTrendExtEntity
            if (mStockSelection == null) {
                if (CollectionUtils.isNotEmpty(mTrendExtEntity.trendDataModelList)) {
                    mViewBind.timeShareChartView.setTimeShareDataData(
                        mMainTimeChartReplenishEntity!!.preClosePrice,
                        mMainTimeChartReplenishEntity!!.trendDataModelList as MutableList
                    )
                }
                mHandler.postDelayed(refreshTrendLine, 3000)
            } else {
                if (mSuperpositionTimeChartReplenishEntity != null) {
                    if (CollectionUtils.isNotEmpty(mTrendExtEntity.trendDataModelList)) {
                        mViewBind.timeShareChartView.setTimeShareDataData(
                            mMainTimeChartReplenishEntity!!.preClosePrice,
                            mMainTimeChartReplenishEntity!!.trendDataModelList as MutableList,
                            mSuperpositionTimeChartReplenishEntity!!.preClosePrice,
                            mSuperpositionTimeChartReplenishEntity!!.trendDataModelList as MutableList
                        )
                    }
                    mHandler.postDelayed(refreshTrendLine, 3000)
                }
            }
        } else if (mStockSelection != null && mTrendExtEntity.stockCode == mStockSelection!!.stockcode) {
            mSuperpositionTimeChartReplenishEntity = mTrendExtEntity
            if (mMainTimeChartReplenishEntity != null) {
                if (CollectionUtils.isNotEmpty(mTrendExtEntity.trendDataModelList)) {
                    mViewBind.timeShareChartView.setTimeShareDataData(
                        mMainTimeChartReplenishEntity!!.preClosePrice,
                        mMainTimeChartReplenishEntity!!.trendDataModelList as MutableList,
                        mSuperpositionTimeChartReplenishEntity!!.preClosePrice,
                        mSuperpositionTimeChartReplenishEntity!!.trendDataModelList as MutableList
                    )
                }
                mHandler.postDelayed(refreshTrendLine, 3000)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_time_chart
    }

    /**
     * Each click handler first asks ClickShakeUtil whether the click is invalid and returns early
     * if so.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.btCloseStock.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            //取消设定种子个股
            EventBus.getDefault().post(StockDetailSetupStockSelectionBean())
        }
        // The loading area forwards to the header click, so both toggle the page for non-index
        // stocks only.
        mViewBind.flLoadView.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            if (!isIndex) {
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
            // Rotation is requested through EventBus; the fragment itself does not change
            // orientation.
            EventBus.getDefault().post(EventRequestedOrientation())
        }
    }

    /**
     * Toggles between page 0 and page 1, updating the tab styling before the transaction; any
     * other index value is left as it is.
     */
    private fun touchEvent() {
        if (mSelectIndex == 0) {
            mSelectIndex = 1
            setViewState(mSelectIndex)
            initPage(mSelectIndex, false)
        } else if (mSelectIndex == 1) {
            mSelectIndex = 0
            setViewState(mSelectIndex)
            initPage(mSelectIndex, false)
        }
    }

    /**
     * 0 五档 1明细
     */
    private fun setViewState(isShow: Int) {
        mViewBind.vwFiveLine.visibility = if (isShow == 0){  View.VISIBLE} else View.INVISIBLE
        mViewBind.vwDetailLine.visibility = if (isShow == 1){ View.VISIBLE} else View.INVISIBLE

        if (isShow == 0) {
            mViewBind.tvDetailTxt.setTextColor(
                ContextCompat.getColor(requireContext(), com.market.marketlibrary.R.color.black_gray_color)
            )
            mViewBind.tvFiveTxt.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.stock_red_color)
            )
        } else if (isShow == 1) {
            mViewBind.tvDetailTxt.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.stock_red_color)
            )
            mViewBind.tvFiveTxt.setTextColor(
                ContextCompat.getColor(requireContext(), com.market.marketlibrary.R.color.black_gray_color)
            )
        }
    }

    /**
     * Returns true for every message, so all of them count as handled here, including what values
     * it ignores.
     */
    override fun disposeMessage(msg: Message): Boolean {

        if (msg.what == Msg_QueryTimeOffset) { //走势基础数据定时更新。
            // Outside trade time no request is made; the runnable is only re-posted, so polling
            // resumes on its own once trading starts.
            if (MarketHelper.isTradeTime()) {
                requestTrend()
            } else {
                this.mHandler.postDelayed(refreshTrendLine, 3000)
            }
        } else if (msg.what == 769) {
            setTimeChartReplenishEntity(msg.obj as TimeChartReplenishEntity)
        } else if (msg.what == 1794) {
            setTimeChartReplenishEntity(msg.obj as TimeChartReplenishEntity)
        }
        return true
    }

    /**
     * Sends Msg_QueryTimeOffset through mHandler so that the refresh runs inside disposeMessage.
     */
    private val refreshTrendLine = Runnable {
        mHandler.sendMessage(
            Message.obtain(
                mHandler,
                Msg_QueryTimeOffset
            )
        )
    }

    override fun setRefreshKLine() {

    }

    /**
     * Fills the readout for one touched or loaded point. The ratio is a fraction shown as a
     * percent, for example 0.0123 becomes "1.23%". A negative ratio uses the green colour, zero
     * gray and a positive ratio red. The overlay fields are written only when an overlay point
     * exists.
     */
    private fun setTouchData(timeShareData: TimeShareData, sTimeShareData: TimeShareData?) {

        if (sTimeShareData != null) {
            mViewBind.tvSPrice.text = String.format("%.2f", sTimeShareData.price)
            mViewBind.tvSPrice.setTextColor(
                TextMarketHelper.getMarketColor(
                    context,
                    sTimeShareData.priceChangeRatio
                )
            )
            mViewBind.tvSPriceRatio.text =
                String.format("%.2f%%", sTimeShareData.priceChangeRatio * 100)
            mViewBind.tvSPriceRatio.setTextColor(
                TextMarketHelper.getMarketColor(
                    context,
                    sTimeShareData.priceChangeRatio
                )
            )
        }
        mViewBind.tvTime.text = timeShareData.time
        if (timeShareData.priceChangeRatio < 0) {
            val color1 = ContextCompat.getColor(requireContext(), com.market.marketlibrary.R.color.green_color)
            mViewBind.tvPrice.setTextColor(color1)
            mViewBind.tvPriceRatio.setTextColor(color1)
        } else if (timeShareData.priceChangeRatio == 0f) {
            val color1 = ContextCompat.getColor(requireContext(), com.market.marketlibrary.R.color.black_gray_color)
            mViewBind.tvPrice.setTextColor(color1)
            mViewBind.tvPriceRatio.setTextColor(color1)
        } else {
            val color1 = ContextCompat.getColor(requireContext(), com.market.marketlibrary.R.color.red_color)
            mViewBind.tvPrice.setTextColor(color1)
            mViewBind.tvPriceRatio.setTextColor(color1)
        }

        // Funds use three decimals. A lead-index stock shows wavgPrice under a different label
        // from the average-price one.
        if (isFund) {
            mViewBind.tvPrice.text = String.format("价格:%.3f", timeShareData.price)
            mViewBind.tvAvgPrice.text = String.format("均价:%.3f", timeShareData.wavgPrice)
        } else {
            mViewBind.tvPrice.text = String.format("价格:%.2f", timeShareData.price)
            if (MarketHelper.isLeadIndex(mStock!!.stockcode)) {
                mViewBind.tvAvgPrice.text = String.format("领先:%.2f", timeShareData.wavgPrice)
            } else {
                mViewBind.tvAvgPrice.text = String.format("均价:%.2f", timeShareData.wavgPrice)
            }
        }
        mViewBind.tvPriceRatio.text = String.format("%.2f%%", timeShareData.priceChangeRatio * 100)

    }
}
