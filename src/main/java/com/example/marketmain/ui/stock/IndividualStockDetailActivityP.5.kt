package com.example.marketmain.ui.stock

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.marketmain.R
import com.example.marketmain.adapter.MarketPanelNewAdapter
import com.example.marketmain.base.util.ActivityCollector
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.ActivityIndividualStockDetailPBinding
import com.example.marketmain.entity.SkinEntity
import com.example.marketmain.entity.event.EventIndexPopup
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.ui.stock.fragment.StockCandlestickFragment
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.DarkThemeUtils
import com.example.marketmain.widget.BasePopWindow
import com.lxj.xpopup.core.BasePopupView
import com.market.sdk.tcp.pojo.Stock
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/stockD/stockDProxy")
class IndividualStockDetailActivityP : BaseIndividualStockDetailActivity<BaseViewModel, ActivityIndividualStockDetailPBinding>(), View.OnClickListener {

    private var mStockInfoPopWindow: BasePopWindow? = null
    private var basePopupView: BasePopupView? = null
    private var isTouch = false

    private fun getStockChangeViewModel(): StockViewModel {
        return getActivityScopeViewModel(StockViewModel::class.java)
    }
    private var isPause = false
    private var mRequestStock: ArrayList<Stock>? = null

    companion object {
        /**
         * A message id from makeMessageFlagId, used for the delayed mHandler message.
         */
        private val Msg_Stock_Fund_Ok = AppMainUtil.makeMessageFlagId()

        /**
         * 个股详情页的跳转方法
         */
        @Deprecated("个股详情页的跳转方法")
        fun newIntent(context: Context, stockCode: String, codeType: String, ifdelay: Boolean) {
            StockDetailRouteUtil.startP(context, stockCode, codeType, null, ifdelay)
        }

        @Deprecated("个股详情页的跳转方法")
        @JvmStatic
        fun newIntentHadData(context: Context, stockCode: String, codeType: String,color: ColorBaseName,  isDelay: Boolean) {
            StockDetailRouteUtil.startP(context, stockCode, codeType, color,isDelay)
        }

        @JvmStatic
        fun launchWithColorName(context: Context, stockCode: String, codeType: String,
                                isDelay: Boolean, color: ColorBaseName) {
            StockDetailRouteUtil.startP(context, stockCode, codeType, color,isDelay)
        }

        fun laucherIndexStock(context: Context, stockCode: String, codeType: String,
                       stocks: ArrayList<Stock>, currentIndex:Int, isDelay: Boolean) {
            StockDetailRouteUtil.laucherIndexStock(context,
                stockCode,
                codeType,
                stocks,
                currentIndex,
                isDelay)

        }

        fun laucher(context: Context, stockCode: String, codeType: String, stocks: List<Stock>?,
                    currentIndex: Int, boardId: String?, isDelay: Boolean) {
            StockDetailRouteUtil.laucher(context,
                stockCode,
                codeType,
                stocks,
                currentIndex,
                boardId,
                isDelay)
        }

        @JvmStatic
        fun launch(context: Context, stockCode: String, codeType: String, border: String, isDelay: Boolean) {
            StockDetailRouteUtil.start(context,stockCode,codeType,border,isDelay)
        }

        /**
         * 设置行情涨跌比
         */
        fun setStockExchangeRatePop(lxjPopupView: BasePopupView?, bindView:  View) {
            if (lxjPopupView is StockExchangeRatePopView) {
                val popView: StockExchangeRatePopView = lxjPopupView as StockExchangeRatePopView
                popView.onBindLayerPanelView(bindView)
                // Uses the last sticky advance/decline event, which may be null.
                popView.setAdvanceDecline(EventBus.getDefault().getStickyEvent(GetAdvanceDecline::class.java))
            }
        }

        /**
         * 设置行情数据
         */
        fun setStockPopView(lxjPopupView: BasePopupView?, bindView: View,context: Context ,view:BaseIndividualStockDetailActivity<BaseViewModel, ActivityIndividualStockDetailPBinding>) {
            if (lxjPopupView is StockDetailPopView) {
                // The last sticky StockDetail may be absent, and the popup is then given null.
                val t: StockDetail? = EventBus.getDefault().getStickyEvent(StockDetail::class.java)
                val popView: StockDetailPopView = lxjPopupView

                if (t != null) {
                    popView.setStockDetail(t)
                } else {
                    popView.setStockDetail(null)
                }
                // 设置个股行情显示部分见StockDetailPopView
                popView.onBindLayerPanelView(bindView)

            }
        }
    }

    private var index = 0
    private var mSelectStock: Stock? = null
    /**
     * Steps to the previous (type 0) or next (type 1) stock in stocks, wrapping at both ends: with
     * 5 stocks, previous from position 0 goes to 4 and next from 4 goes to 0.
     */
    private fun goStockItem(type: Int) {

        // An empty or one-stock list has nothing to switch to.
        if (null == stocks || stocks!!.size == 0) {
            return
        } else if (stocks!!.size == 1) {
            return
        }
        // Drops the current push subscription before the detail page is reopened for another
        // stock.
        disconnect()
        // 判断当前的位置
        var findIndex = -1
        for (i in stocks!!.indices) {
            // The current position is found by equality with stock, not taken from index.
            if (stocks!!.get(i) == stock) {
                findIndex = i
                break
            }
        }
        index = findIndex
        var tempStock: Stock? = null
        when (type) {
            0 -> // 上一个
                if (findIndex == 0) { // 到头部后 指向最后一个
                    index = stocks!!.size - 1
                    tempStock = stocks!!.get(index)
                } else {
                    index = findIndex - 1
                    tempStock = stocks!!.get(index)
                }
            1 -> // 下一个
                if (findIndex == stocks!!.size - 1) {
                    // 到最后一个指向第一个
                    index = 0
                    tempStock = stocks!!.get(index)
                } else {
                    index = findIndex + 1
                    tempStock = stocks!!.get(index)
                }
        }
        stock = null
        stock = tempStock
        stockCode = stock!!.stockcode
        stockType = stock!!.codeType
        // 重新打开详情页以切换到选中的股票
        Companion.laucher(this, stockCode, stockType, stocks, index, "0", false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_details_back -> onBackPressed()
            R.id.tv_details_search -> skipActivityPage("/homepage/searchDetail")
            R.id.iv_change_skin -> {
                val changeMode = if (DarkThemeUtils.isDarkTheme(this)) SkinEntity.SkinMode.SKIN_MODE_LIGHT else SkinEntity.SkinMode.SKIN_MODE_NIGHT // 选择要切换的模式
                DarkThemeUtils.changeSkinMode(changeMode.ordinal)
                val activityList = ActivityCollector.activities
                // Every collected activity is recreated so the new skin applies everywhere.
                for (activity in activityList) {
                    activity.recreate()
                }
            }
            // Closing only takes effect in landscape, where it forces portrait.
            R.id.iv_close_h -> if (resources.configuration.orientation === Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            R.id.layer_stock_panel -> if(!isIndex()){ //如果是指数 不弹框
                mStockInfoPopWindow!!.showAsDropDown(mViewBind.layerStockPanel, 0, 0,  mViewBind.llBackPop)
                stockRealData()
            }
            R.id.iv_history_day_close -> {
                mViewBind.llHistoryTimeChart.visibility = View.GONE
                (mChartFragmentS[1] as StockCandlestickFragment).showVerticalLine(false)
            }
            // Adapter item 1 is the candlestick fragment; the day and chart change only when an
            // earlier day exists.
            R.id.tv_day_pre -> {
                val prevKData = ((mViewBind.vwStockDetail.adapter as MarketPanelNewAdapter).getItem(1) as StockCandlestickFragment).findPrevKData(
                    mViewBind.tvHistoryDayTime.text.toString().trim())
                if (prevKData != null) {
                    mViewBind.tvHistoryDayTime.text = prevKData.formatTime
                    requestTimeHisChartTrend()
                }
            }
            // The day and chart change only when a later day exists.
            R.id.tv_day_next -> {
                val nextKData = ((mViewBind.vwStockDetail.adapter as MarketPanelNewAdapter).getItem(1) as StockCandlestickFragment).findNextKData(
                    mViewBind.tvHistoryDayTime.text.toString().trim())
                if (nextKData != null) {
                    mViewBind.tvHistoryDayTime.text = nextKData.formatTime
                    requestTimeHisChartTrend()
                }
            }
            else -> {
            }
        }
    }




    var runnable: Runnable = Runnable { mHandler.sendEmptyMessage(Msg_Stock_Fund_Ok) }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An open popup from the previous stock is closed before the data is reloaded.
        basePopupView?.let {
            if (it.isShow){
                it.dismiss()
            }
        }
        // Stores the new intent first so initData reads the new extras.
        setIntent(intent)
        initData()
        stockIsConcern()
        isTouch = false
        setIndex(MarketHelper.isIndex(stock!!.codeType))
        // The layout is rebuilt only in portrait.
        if (resources.configuration.orientation === Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            initView()
        }
        // Msg_Stock_Fund_Ok reaches mHandler 2 seconds after the switch.
        mHandler.postDelayed(runnable,2000)
        // Every chart fragment gets the new stock, index flag and selection settings.
        mChartFragmentS.let { listFragment ->
            listFragment.forEach {
                it.setStock(stock!!, isIndex())
                it.setSelectionStock(mStockDetailSetupBean.stockSelectionBean)
            }
        }
        getStockChangeViewModel().mStockChangeState.postValue(stock)
    }

    /**
     * 请求分时行情推送
     */
    private fun connectLineStock() {
        // Without a request list there is nothing to subscribe.
        if (null == mRequestStock) {
            return
        }
        StockServiceApi.getInstances()!!.subscriptionAutoPushRealTimeExt(mRequestStock!!, 0, mHandler)
    }


    override fun onResume() {
        super.onResume()
        // Reloads and resubscribes only when returning from onPause.
        if (isPause) {
            isPause = false
            queryMarketStock()
            loadIndexMore()

            connectLineStock()
            stockIsConcern()
        }
        // Msg_Stock_Fund_Ok reaches mHandler 5 seconds after each resume.
        mHandler.postDelayed(runnable,5000)
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        disconnect()
        // Removes every pending message and callback, including runnable, so nothing queued runs
        // while paused.
        mHandler.removeCallbacksAndMessages(null)
    }

    @Subscribe
    fun onEventHomeIndex(eventHomeIndex: EventIndexPopup?) {
        // Events that arrive while the page is not resumed are ignored.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            requestTrend()
        }
    }

    private fun requestTrend() {
        // Lead indices use their own trend request.
        if (MarketHelper.isLeadIndex(mSelectStock!!.stockcode)) {
            StockServiceApi.getInstances()!!.requestTrendLead(mSelectStock!!, mHandler)
        } else {
            StockServiceApi.getInstances()!!.requestTrend(mSelectStock!!, mHandler)
        }
    }

    /**
     * 请求分时K线历史数据
     */
    private fun requestTimeHisChartTrend() {
        // Slashes are removed from the shown day, so text in yyyy/MM/dd form becomes the number
        // yyyyMMdd; text that is not all digits after this throws NumberFormatException.
        val date = mViewBind.tvHistoryDayTime.text.toString().replace("/", "").toLong()
        if (MarketHelper.isLeadIndex(stock!!.stockcode)) {
            StockServiceApi.getInstances()!!.requestHisTrendIndex(stock!!, date, mHandler)
        } else {
            StockServiceApi.getInstances()!!.requestHisTrend(stock!!, date, mHandler)
        }
    }

    private fun disconnect() {
        // Cancels both the extended and the plain real-time push.
        StockServiceApi.getInstances()!!.cancelSubscriptionAutoPushRealTimeExt(null)
        StockServiceApi.getInstances()!!.cancelSubscriptionAutoPushRealTime(null)
    }
}
