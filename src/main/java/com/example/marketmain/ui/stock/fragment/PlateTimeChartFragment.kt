/*
 * Shows the intraday time-share chart for one stock, plus a header with the time, price, average
 * price and change ratio of the chart point being touched or loaded. setStock must be called
 * first. lazyLoadData then sets up the chart and sends the first trend request. onResume starts a
 * handler loop: refreshTrendLine sends Msg_Refresh_Plate_OK, and disposeMessage requests trend
 * data during trade time and posts the runnable again 3000 ms later. onPause removes that
 * runnable. Replies handled under what 769 replace the chart data only when their stock code
 * matches the current stock.
 */
package com.example.marketmain.ui.stock.fragment

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.example.marketmain.R
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FragmentPlateTimeSharingBinding
import com.example.marketmain.entity.TimeChartReplenishEntity
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.helper.FontCache
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.CollectionUtils
import com.market.marketlibrary.chart.TimeShareChartView
import com.market.marketlibrary.chart.bean.TimeShareData
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.pojo.TrendDataModel

import org.greenrobot.eventbus.Subscribe

/**
 * description 分时
 */
class PlateTimeChartFragment :
    BaseVmVbFragment<BaseViewModel, FragmentPlateTimeSharingBinding>() {

    /**
     * Set only through setStock; requestTrend dereferences it with !!, so it must be set before
     * lazyLoadData, the first refresh in trade time, or a connect event.
     */
    private var stock: Stock? = null

    //昨收价
    private var preClosePrice: Float = 0f

    //分时数据
    private var trendData: List<TrendDataModel>? = null

    //显示十字线
    private var isTouchLine = true


    /**
     * Resolved through requireContext on every read, so these colours are only readable while the
     * fragment is attached.
     */
    private val mPlateRedColor: Int
        get() = ContextCompat.getColor(requireContext(),
            R.color.plate_detail_color_txt_red
        )

    private val mPlateGreenColor: Int
        get() = ContextCompat.getColor(requireContext(),
            R.color.plate_detail_color_txt_green
        )

    private val mNormalColor: Int
        get() = ContextCompat.getColor(requireContext(),
            R.color.plate_detail_color_txt_all_32
        )

    companion object {

        // Kept in the companion, so every instance compares against the same id in disposeMessage.
        private val Msg_Refresh_Plate_OK = AppMainUtil.makeMessageFlagId()
    }

    /**
     * Sends a message instead of requesting directly, so disposeMessage both requests and
     * reschedules; removing this runnable in onPause stops the loop.
     */
    private val refreshTrendLine = Runnable {
        //刷新分时
        mHandler.sendEmptyMessage(Msg_Refresh_Plate_OK)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    fun setStock(mStock: Stock?) {
        stock = mStock
    }

    private fun init(mContentView: View) {
        val mTitleView = mViewBind.trendChartPlate
        // The root is cast to ViewGroup and handed to the chart as its pager host; the cast throws
        // if the root is any other view.
        mTitleView.setSubViewAtViewPager(mContentView as ViewGroup)

        mViewBind.trendChartPlate.setRightLine(true)

        //-- 隐藏 指标切换按钮(第四栏) --
        mViewBind.trendChartPlate.isIndex = false

        mViewBind.trendChartPlate.setCustomFace(FontCache.getTypeface("DIN-Regular.ttf", requireContext()))

        // A null item is ignored; down and move always refresh the header, while up refreshes it
        // only when hideTouchLine is true.
        mViewBind.trendChartPlate.setOnSlideListener { action, position, item, hideTouchLine, sTime ->

            item?.let {
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        setTouchData(it)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        setTouchData(it)
                    }
                    MotionEvent.ACTION_UP -> {
                        if (hideTouchLine) {
                            setTouchData(it)
                        }
                    }
                }
            }
        }

        // When the chart finishes loading, the header shows the item the chart reports, so it is
        // filled before any touch.
        mViewBind.trendChartPlate.setOnLoadComplete { item, sTime->
            item?.let {
                setTouchData(it)
            }
        }
    }


    /**
     * Colour follows the sign of priceChangeRatio: below zero is green, exactly zero is the normal
     * colour, above zero is red. The ratio is a fraction, so 0.0123 is shown as 1.23%.
     */
    private fun setTouchData(item: TimeShareData) {
        mViewBind.tvChartTime.text = item.time
        if (item.priceChangeRatio < 0) {
            mViewBind.tvLastPrice.setTextColor(mPlateGreenColor)
            mViewBind.tvPriceRate.setTextColor(mPlateGreenColor)
        } else if (item.priceChangeRatio == 0f) {
            mViewBind.tvLastPrice.setTextColor(mNormalColor)
            mViewBind.tvPriceRate.setTextColor(mNormalColor)
        } else {
            mViewBind.tvLastPrice.setTextColor(mPlateRedColor)
            mViewBind.tvPriceRate.setTextColor(mPlateRedColor)
        }

        mViewBind.tvAveragePrice.text = String.format("均价:%.2f", item.wavgPrice)
        mViewBind.tvLastPrice.text = String.format("价格:%.2f", item.price)
        mViewBind.tvPriceRate.text = String.format("%.2f%%", item.priceChangeRatio * 100)
    }

    override fun disposeMessage(msg: Message): Boolean {
        // Outside trade time no request is sent, but the runnable is still posted again, so the
        // 3000 ms loop runs until onPause.
        if (msg.what == Msg_Refresh_Plate_OK) {
            //刷新分时请求
            if (MarketHelper.isTradeTime()) {
                requestTrend()
            }
            mHandler.postDelayed(refreshTrendLine, 3000)
        } else if (msg.what == 769) {
            //分时数据回包
            val reTrends = msg.obj as TimeChartReplenishEntity
            // Replies for another stock code, or any reply while no stock is set, are dropped,
            // which keeps a stale reply from drawing over the current stock.
            if (stock != null && !TextUtils.isEmpty(stock!!.stockcode)) {
                if (stock!!.stockcode == reTrends.stockCode) {
                    //马上进行 UI 更新
                    trendData = reTrends.trendDataModelList
                    // An empty list leaves the chart as it was instead of clearing it.
                    if (CollectionUtils.isNotEmpty(trendData)) {
                        mViewBind.trendChartPlate?.setTimeShareDataData(reTrends.preClosePrice, trendData as MutableList<TrendDataModel>)
                    }
                }
            }
        }
        // Every message is reported as handled, including ids not checked here.
        return true
    }

    @Subscribe
    fun onEventMarketConnect(eventMarketConnect: EventTcpConnect) {
        // After the TCP link connects, data is requested at once, without waiting for the next
        // loop tick.
        requestTrend()
    }

    private fun requestTrend() {
        //请求补充分时图
        StockServiceApi.getInstances()!!.requestTrend(stock!!, mHandler)
    }

    override fun onResume() {
        super.onResume()
        // Posting with no delay makes the first refresh run as soon as the fragment resumes.
        mHandler.post(refreshTrendLine)
    }

    override fun onPause() {
        super.onPause()
        mHandler.removeCallbacks(refreshTrendLine)
        // Also drops the chart's bitmap cache while the fragment is not visible.
        mViewBind.trendChartPlate?.clearBitmapCache()
    }

    override fun onDestroyView() {
        // Recycled before super.onDestroyView so the binding is still usable.
        mViewBind.trendChartPlate?.recycle()
        super.onDestroyView()
    }

    override fun lazyLoadData() {
        // The chart is set up here rather than in initView, so its listeners exist before the
        // first request is sent.
        init(mViewBind.root)
        requestTrend()
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
