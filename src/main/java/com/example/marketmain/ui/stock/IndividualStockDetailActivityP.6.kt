package com.example.marketmain.ui.stock

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.example.marketmain.R
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.ActivityIndividualStockDetailPBinding
import com.example.marketmain.dialog.SelectDeputyIndexPopDialog
import com.example.marketmain.dialog.StockDetailSetup01Dialog
import com.example.marketmain.dialog.StockDetailSetup01FSDialog
import com.example.marketmain.entity.TimeChartReplenishEntity
import com.example.marketmain.entity.event.EventStockQuote
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.TextMarketHelper
import com.example.marketmain.popup.IndexStockPopupView
import com.example.marketmain.state.Constant
import com.example.marketmain.ui.stock.fragment.StockCandlestickFragment
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.DateUtil
import com.example.marketmain.widget.FunctionPopupWindow
import com.example.marketmain.widget.popup.IndexMethodPopupWindow
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.market.marketlibrary.chart.kline.KData
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import org.greenrobot.eventbus.Subscribe

/**
 * Individual stock detail screen. Handles incoming realtime messages, the index panel and its popups,
 * quote events, and the touch and history time chart callbacks.
 */
class IndividualStockDetailActivityP : BaseIndividualStockDetailActivity<BaseViewModel, ActivityIndividualStockDetailPBinding>(), View.OnClickListener {
    private var isTouch = false
    private var indexStockPopupView: IndexStockPopupView? = null
    private var basePopupView: BasePopupView? = null
    private var mRealtime2: Realtime? = null
    private var mSelectStock: Stock? = null

    private var mIndexMethodPopupWindow: IndexMethodPopupWindow? = null
    private var mIndexMethodBasePopupView: BasePopupView? = null

    private var mFunctionbasePopupView: BasePopupView? = null
    private var mFunctionPopupWindow: FunctionPopupWindow? = null

    private var mDeputyIndexPopDialog: SelectDeputyIndexPopDialog? = null

    private var mStockDetailSetup01Dialog: StockDetailSetup01Dialog? = null
    private var mStockDetailSetup01FsDialog: StockDetailSetup01FSDialog? = null

    private lateinit var timer: CountDownTimer
    private lateinit var runnable: Runnable
    private var preClosePrice = 0f
    private var mCenterTotalVolume: Long = 0
    private var mCenterTotalAmout = 0f
    private var as_float_value: TextView? = null


    @SuppressLint("SetTextI18n")
    override fun disposeMessage(msg: Message?): Boolean {
        // Every branch casts msg.obj to the type its code carries, and the method returns true for
        // all messages, including codes it does not handle.
        if (msg!!.what == 2575) {
            val mRealTimeList = msg.obj as ArrayList<Realtime?>
            val realtime: Realtime? = isThisStock(mRealTimeList, stock)
            if (realtime != null) {
                setRealtime(realtime)
                setFragmentState(realtime)

                loadStockList()
                // The trend is re-requested only while the index popup is open.
                basePopupView?.let {
                    if (it.isShow) {
                        requestTrend()
                    }
                }

                setStcokReal()

                // Refresh the history time chart while it shows today
                if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                    // The history chart is refreshed only when the date it shows, trimmed, equals
                    // today's date in "yyyy/MM/dd" form. Past days are not re-requested on each
                    // tick.
                    if (mViewBind.tvHistoryDayTime.text.toString().trim() == DateUtil.getTimeString(System.currentTimeMillis(), "yyyy/MM/dd")) {
                        requestTimeHisChartTrend()
                    }
                }
            }

            // Runs on every such message, even when the list holds no entry for this stock.
            stockRealData()

        } else if (msg.what == 527) {
            val mRealTimeList = msg.obj as ArrayList<Realtime?>
            val realtime: Realtime? = isThisStock(mRealTimeList, stock)
            if (realtime != null) {
                // Only this branch stores pre-close, total money and total volume. The other
                // realtime branch leaves them as they were.
                preClosePrice = realtime.preClosePrice.toFloat()
                mCenterTotalAmout = realtime.totalMoney.toFloat()
                mCenterTotalVolume = realtime.totalVolume
                setRealtime(realtime)
                setFragmentState(realtime)

                setStcokReal()
            }
        } else if (msg.what == 513) {
            run {
                val mRealTimeList = msg.obj as ArrayList<Realtime?>
                if (CollectionUtils.isNotEmpty(mRealTimeList)) {
                    // When no entry matches, mRealtime2 keeps its previous value and is pushed
                    // again. refreshIndexUI does nothing while it is still null.
                    val realtime = isThisStock(mRealTimeList, mSelectStock)
                    if (realtime != null) {
                        mRealtime2 = realtime
                    }
                    indexStockPopupView?.setRealtime(mRealtime2)
                    refreshIndexUI(mRealtime2)
                }
            }
        } else if (msg.what == 2561) {
            val mRealTimeList = msg.obj as ArrayList<Realtime?>
            if (CollectionUtils.isNotEmpty(mRealTimeList)) {
                val realtime = isThisStock(mRealTimeList, mSelectStock)
                if (realtime != null) {
                    mRealtime2 = realtime
                }
                indexStockPopupView?.setRealtime(mRealtime2)
                refreshIndexUI(mRealtime2)
            }
        } else if (msg.what == Msg_Stock_Fund_Ok) {
            if (MarketHelper.isPanelAfterTime()) {
                queryMarketStock()
            }
            if (mRealtime != null && mRealtime!!.tradeStatus == Constant.PANEL_LONG_STOP) {
                loadStockList()
            }
            // runnable is scheduled again 5000 ms later every time this message arrives.
            mHandler.postDelayed(runnable, 5000)
        } else if (msg.what == 769) {
            val entity = msg.obj as TimeChartReplenishEntity
            // Trend data is passed to the popup here without checking which code it belongs to.
            indexStockPopupView?.setTrendData(entity)
        } else if (msg.what == 1794) {
            val entity = msg.obj as TimeChartReplenishEntity
            indexStockPopupView?.let {
                // This branch hands the popup only the trend of the currently selected index.
                if (entity.stockCode == mSelectStock!!.stockcode) {
                    indexStockPopupView!!.setTrendData(entity)
                }
            }

            // The history chart takes only data for this screen's stock, and only while it is
            // visible.
            if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                if (entity.stockCode == stock!!.stockcode) {
                    mViewBind.historyTimeShareChartView.setTimeShareDataData(entity.preClosePrice, entity.trendDataModelList)
                }
            }
        } else if (msg.what == 772) {
            val entity = msg.obj as TimeChartReplenishEntity

            if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                if (entity.stockCode == stock!!.stockcode) {
                    mViewBind.historyTimeShareChartView.setTimeShareDataData(entity.preClosePrice, entity.trendDataModelList)
                }
            }

        } else if (msg.what == 777) {
            val entity = msg.obj as TimeChartReplenishEntity

            if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                if (entity.stockCode == stock!!.stockcode) {
                    mViewBind.historyTimeShareChartView.setTimeShareDataData(entity.preClosePrice, entity.trendDataModelList)
                }
            }
        }

        return true
    }


    private fun refreshIndexUI(realtime: Realtime?) {
        realtime?.let {
            if (realtime.stock != null) {
                if (!TextUtils.isEmpty(realtime.stock.stockName)) {
                    var indexName = realtime.stock.stockName
                    // Index names are cut to two characters, so "ABCD" shows as "AB".
                    if (indexName.length > 2) {
                        indexName = indexName.substring(0, 2)
                    }
                    mViewBind.tvIndexName.text = indexName
                } else {
                    mViewBind.tvIndexName.text = getString(R.string.default_str)
                }
            } else {
                mViewBind.tvIndexName.text = getString(R.string.default_str)
            }

            var mColor = mBlackGrayColor
            val priceChange = realtime.priceChange
            var priceChangePercent = realtime.priceChangePercent
            // If priceChange is empty, the color stays gray and the percent text is shown as
            // received.
            if (!TextUtils.isEmpty(priceChange)) {
                try {
                    val d = priceChange.toDouble()
                    if (d > 0) {
                        // A positive change gets a "+" prefix, so "0.85" shows as "+0.85".
                        priceChangePercent = "+$priceChangePercent"
                        mColor = mRedColor
                    } else if (d < 0) {
                        mColor = mGreenColor
                    } else {
                        mColor = mBlackGrayColor
                        // A zero change with a zero newPrice shows the placeholder string instead
                        // of the percent.
                        if (realtime.newPrice == 0.0) {
                            priceChangePercent = getString(R.string.default_str)
                        }
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    mColor = mBlackGrayColor
                }
            }

            mViewBind.tvIndexPrice.text = MarketHelper.getPrice(realtime.newPrice)
            mViewBind.tvIndexPrice.setTextColor(mColor)
            mViewBind.tvIndexPriceRate.text = priceChangePercent
            mViewBind.tvIndexPriceRate.setTextColor(mColor)
        }
    }


    private fun initPopu() {
        indexStockPopupView = IndexStockPopupView(this, 50)
        basePopupView = XPopup.Builder(this)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .isRequestFocus(false)
            .hasShadowBg(false)
            .enableDrag(true)
            .asCustom(indexStockPopupView)

        mFunctionPopupWindow = FunctionPopupWindow(this)
        mFunctionbasePopupView = XPopup.Builder(this)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .isRequestFocus(false)
            .enableDrag(true)
            .atView(mViewBind.clIndexPanel)
            .asCustom(mFunctionPopupWindow)

        mIndexMethodPopupWindow = IndexMethodPopupWindow(this)
        mIndexMethodBasePopupView = XPopup.Builder(this)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .isRequestFocus(false)
            .enableDrag(true)
            .atView(mViewBind.clIndexPanel)
            .asCustom(mIndexMethodPopupWindow)

        mDeputyIndexPopDialog = SelectDeputyIndexPopDialog(this)

        // The two setup dialogs are created only once. The popups above are rebuilt on every call.
        if (mStockDetailSetup01Dialog == null) {
            mStockDetailSetup01Dialog = StockDetailSetup01Dialog(this)
        }

        if (mStockDetailSetup01FsDialog == null) {
            mStockDetailSetup01FsDialog = StockDetailSetup01FSDialog(this)
        }
    }


    @Subscribe
    fun onStockQuote(eventStockQuote: EventStockQuote?) {
        // Events are handled only while the screen is at least RESUMED and fromType is 0. An empty
        // code is ignored.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && eventStockQuote != null && eventStockQuote.fromType == 0) {
            if (TextUtils.isEmpty(eventStockQuote.stockCode)) {
                return
            }

            // Re-selecting the index already shown does nothing.
            if (mSelectStock!!.stockcode == eventStockQuote.stockCode) {
                return
            }

            // The popup's pre-close is set to -1 before the new index's data arrives.
            indexStockPopupView!!.setPreClosePrice(-1f)

            val mStockCode: String = eventStockQuote.stockCode
            val codeType: Int = eventStockQuote.codeType

            // The new index must be set before the query, load, connect and trend calls that
            // follow it.
            initIndexStock(mStockCode, codeType)
            queryMarketStock()
            loadIndexMore()
            connectLineStock()
            requestTrend()
        }
    }


    private fun setFragmentState(realtime: Realtime) {
        for (fragment in mChartFragmentS) {
            fragment.setRealtime(realtime)
            fragment.setRefreshKLine()
        }
    }

    /**
     * Returns the first entry whose stockcode matches and skips null entries. It returns null for
     * an empty list, a null mStock, or no match.
     */
    private fun isThisStock(mRealTimeList: List<Realtime?>, mStock: Stock?): Realtime? {
        if (CollectionUtils.isNotEmpty(mRealTimeList)) {
            for (realtime in mRealTimeList) {
                if (realtime != null && realtime.stock != null && mStock != null) {
                    if (realtime.stock.stockcode == mStock.stockcode) {
                        return realtime
                    }
                }
            }
        }
        return null
    }

    companion object {
        /**
         * This id is assigned at class load by makeMessageFlagId rather than given as a literal.
         */
        private val Msg_Stock_Fund_Ok: Int = AppMainUtil.makeMessageFlagId()
    }

    @SuppressLint("SetTextI18n")
    override fun touchSetKlineData(mKlineData: KData?, isTouch: Boolean) {
        // The touch flag is stored even when mKlineData is null.
        this.isTouch = isTouch
        if (mKlineData != null && isTouch) {
            as_float_value?.let {
                val buffer = StringBuffer()
                buffer.append(MarketHelper.getPrice(mKlineData.closePrice, isFund))
                buffer.append("(")
                buffer.append(MarketHelper.getPrice(mKlineData.upDnAmount, isFund))
                buffer.append(" ")
                // upDnRate is a fraction, so 0.0123 prints as "1.23%". String.format uses the
                // default locale, which can change the decimal separator.
                buffer.append(String.format("%.2f%%", mKlineData.upDnRate * 100))
                buffer.append(")")
                it.setTextColor(
                    TextMarketHelper.getMarketColor(this@IndividualStockDetailActivityP, mKlineData.upDnAmount.toFloat())
                )
                it.text = buffer
            }

            mViewBind.svStockInfo?.let {
                // The live quote is cleared so the info view draws the touched candle instead.
                it.setMRealtime(null)
                it.setMKData(mKlineData)
                it.invalidate()
            }

            // The date is followed only on page 1 with the history chart open. Restarting timer
            // requires it to be initialized first.
            if (mViewBind.vwStockDetail.currentItem == 1 && mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                mViewBind.tvHistoryDayTime.text = mKlineData.formatTime
                timer.cancel()
                timer.start()
            }
        } else {
            // When the touch ends or mKlineData is null, the view reverts to the live mRealtime.
            setRealtime(mRealtime)
        }
    }


    fun getTimer(): CountDownTimer {
        return timer
    }


    override fun showHistoryTimeChartData(mKlineData: KData?, isOpen: Boolean) {
        // isOpen false does nothing here, so the chart is never hidden from this method.
        if (isOpen) {
            mViewBind.llHistoryTimeChart.visibility = View.VISIBLE
            // A null mKlineData leaves the date text empty.
            mViewBind.tvHistoryDayTime.text = mKlineData?.formatTime

            (mChartFragmentS[1] as StockCandlestickFragment).showVerticalLine(true)

            requestTimeHisChartTrend()
        }
    }

}
