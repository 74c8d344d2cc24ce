package com.example.marketmain.ui.stock

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.ActivityIndividualStockDetailPBinding
import com.example.marketmain.helper.FontCache
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.RequestParamHelper
import com.example.marketmain.helper.TextMarketHelper
import com.example.marketmain.state.Constant
import com.example.marketmain.widget.BasePopWindow
import com.example.marketmain.widget.FunctionPopupWindow
import com.google.android.material.appbar.AppBarLayout
import com.market.marketlibrary.chart.TimeShareChartView
import com.market.marketlibrary.chart.bean.TimeShareData
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.marketlibrary.chart.util.FigureFormatUtil
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.utils.NumberUtil
import com.rentetia.lib.net.constant.AppEventConstant
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

class IndividualStockDetailActivityP : BaseIndividualStockDetailActivity<BaseViewModel, ActivityIndividualStockDetailPBinding>(),
    View.OnClickListener{

    private var view: View? = null
    private var preClosePrice = 0f
    private var isTouch = false
    private var isCommit = false
    private var mFunctionPopupWindow: FunctionPopupWindow? = null
    private var mStockInfoPopWindow: BasePopWindow? = null
    private fun initHistoryTimeShareChartView(schemeView: View) {
        mViewBind.historyTimeShareChartView.setSubViewAtViewPager(schemeView as ViewGroup)
        mViewBind.historyTimeShareChartView.setRightLine(true)
        mViewBind.historyTimeShareChartView.setIndex(isIndex)
        mViewBind.historyTimeShareChartView.setCustomFace(FontCache.getTypeface("DIN-Regular.ttf", this))
        mViewBind.historyTimeShareChartView.setOnSlideListener(object : TimeShareChartView.OnSlideListener {
            override fun onSlide(action: Int, position: Int, timeShareData: TimeShareData?, isLong: Boolean, stimeShareData: TimeShareData?) {
                // Null data is ignored, so the labels keep their last values.
                if (timeShareData == null) return
                // On release the touch data is only shown when the touch line is hidden
                when (action) {
                    MotionEvent.ACTION_DOWN -> setTouchData(timeShareData, stimeShareData)
                    MotionEvent.ACTION_MOVE -> setTouchData(timeShareData, stimeShareData)
                    // Other actions, such as cancel, leave the labels as they are.
                    MotionEvent.ACTION_UP -> if (isLong) setTouchData(timeShareData, stimeShareData)
                }
            }
        })
        mViewBind.historyTimeShareChartView.setOnLoadComplete(object : TimeShareChartView.OnLoadCompleteListener {
            override fun onLoadComplete(timeShareData: TimeShareData?, stimeShareData: TimeShareData?) {
                // This fills the history labels once loading finishes, before any touch happens.
                if (timeShareData != null) {
                    setTouchData(timeShareData, stimeShareData)
                }
            }
        })
    }

    private fun setTouchData(timeShareData: TimeShareData, stimeShareData: TimeShareData?) {
        mViewBind.tvHistoryTime.text = timeShareData.time
        // The colour follows the sign of the ratio: green below zero, black-gray at exactly zero,
        // red above.
        if (timeShareData.priceChangeRatio < 0) {
            val color = ContextCompat.getColor(
                    this, com.market.marketlibrary.R.color.green_color)
            mViewBind.tvHistoryPrice.setTextColor(color)
            mViewBind.tvHistoryPriceRatio.setTextColor(color)
        } else if (timeShareData.priceChangeRatio == 0f) {
            val color = ContextCompat.getColor(
                    this, com.market.marketlibrary.R.color.black_gray_color)
            mViewBind.tvHistoryPrice.setTextColor(color)
            mViewBind.tvHistoryPriceRatio.setTextColor(color)
        } else {
            val color = ContextCompat.getColor(
                    this, com.market.marketlibrary.R.color.red_color)
            mViewBind.tvHistoryPrice.setTextColor(color)
            mViewBind.tvHistoryPriceRatio.setTextColor(color)
        }
        if (isFund) {
            mViewBind.tvHistoryPrice.text = String.format("价格:%.3f",
                    timeShareData.price)
            mViewBind.tvHistoryAvgPrice.text = String.format("价格:%.3f",
                    timeShareData.wavgPrice)
        } else {
            mViewBind.tvHistoryPrice.text = String.format(
                    "价格:%.2f", timeShareData.price)
            // Outside funds this needs a non-null stock; a null stock throws here.
            if (MarketHelper.isLeadIndex(stock!!.stockcode)) {
                mViewBind.tvHistoryAvgPrice.text = String.format(
                        "领先:%.2f",
                        timeShareData.wavgPrice
                )
            } else {
                mViewBind.tvHistoryAvgPrice.text = String.format(
                        "均价:%.2f",
                        timeShareData.wavgPrice
                )
            }
        }
        // priceChangeRatio is a fraction, so 0.0123 shows as "+1.23%". Negative values already
        // carry their minus sign from the format, and zero gets no sign.
        if (timeShareData.priceChangeRatio > 0) {
            mViewBind.tvHistoryPriceRatio.text = "+" + String.format(
                    "%.2f%%",
                    timeShareData.priceChangeRatio * 100
            )
        } else {
            mViewBind.tvHistoryPriceRatio.text = String.format(
                    "%.2f%%",
                    timeShareData.priceChangeRatio * 100
            )
        }
    }

    override fun setRealtime(realtime: Realtime?) {
        // A null quote leaves all fields and flags unchanged.
        if (realtime == null) return
        mViewBind.run {
            tvStockName.text = realtime.stock.stockName
            stock!!.aliasCode = realtime.stock.aliasCode
            tvStockCode.text = realtime.stock.stockcode
            stock!!.stockName = realtime.stock.stockName
            // isFund is set before refreshUI runs, so the price precision already matches this
            // quote: three decimals for funds and two otherwise.
            isFund = MarketHelper.isFund(realtime.stock.codeType)
            preClosePrice = realtime.preClosePrice.toFloat()
            mRealtime = realtime
            // While isTouch is set, the header and svStockInfo are not refreshed. mRealtime still
            // takes the newest quote, so a later refreshUI(mRealtime) shows current data.
            if (!isTouch) {
                refreshUI(realtime)
                svStockInfo?.run { setMRealtime(realtime) }
                svStockInfo?.run { setMKData(null) }
                svStockInfo?.run { invalidate() }
            }
            // The Stock_enter event is logged only once per activity instance, on the first
            // non-null realtime. Later pushes skip it.
            if (!isCommit) {
                val stockEnter = AppEventConstant.getStockEnter(realtime.stock.stockName)
                mViewModel.addAppEventLog("Stock_enter", stockEnter)
                isCommit = true
            }
        }
    }

    private fun refreshUI(realtime: Realtime?) {
        if (realtime != null) {
            val sb = StringBuffer()
            // When tradeStatus is PANEL_LONG_STOP, the colour and newPrice are not applied from
            // this quote.
            if (realtime.tradeStatus != Constant.PANEL_LONG_STOP) {
                val marketColor = TextMarketHelper.getMarketColor(this, NumberUtil.parseFloat(realtime
                    .priceChange))
                mViewBind.tvStockInfo?.run { setTextColor(marketColor) }
                sb.append(MarketHelper.getPrice(realtime.newPrice, isFund))
            }
            mViewBind.tvStockInfo?.run {
                // The "%" is stripped before formatting. A null or empty percent becomes "".
                val changePercent: String = realtime.priceChangePercent.run {
                    if (!TextUtils.isEmpty(this)) replace("%", "")
                    else ""
                }
                text =
                    MarketHelper.getPrice(realtime.newPrice, true, isFund) +
                            " " + MarketHelper.getPrice(changePercent, true, isFund, true)
            }
            sb.append("(").append(NumberUtil.getNumA(realtime.priceChange,
                    if (isFund) 3 else 2))
                    .append(" ").append(realtime.priceChangePercent).append(")")
        }
        // The popup is updated even when realtime is null.
        mStockInfoPopWindow?.run { setStockInfo(view, realtime, isFund) }
    }

    private fun concernStock(requestParamHelper: RequestParamHelper) {
        // When not logged in, nothing is requested and no result state is posted.
        if (isLogin) {
            mRequestStockViewmodel.addOptionStock(requestParamHelper.toString())
        }
    }

    // Below 100000 the value is shown as is, otherwise in units of 万 (10^4) or 亿 (10^8)
    private fun setAmountTen(mPrice: TextView?, origin: Long) {
        val amount: BigDecimal
        amount = if (isIndex) {
            BigDecimal(origin)
        } else {
            // Non-index amounts are divided by 100 as a Long first, so the remainder is dropped.
            // For example, 12,345,678 becomes 123,456, which shows as "12.35万" (HALF_UP, two
            // places). An index amount of 250,000,000 shows as "2.50亿".
            BigDecimal(origin / 100)
        }
        var mAmount = ""
        val hundredThousand = BigDecimal(100000)
        val tenThousand = BigDecimal(10000)
        val hundredMillion = BigDecimal(100000000)
        if (amount.compareTo(hundredThousand) == -1) {
            // Amounts below 100000 are shown as whole numbers with no unit.
            mAmount = NumberUtil.getNumA(amount.toDouble(), 0)
            mPrice?.run { text = mAmount }
        } else if (amount.compareTo(hundredThousand) != -1
                && amount.compareTo(hundredMillion) == -1) {
            mAmount = amount.divide(tenThousand, 2, RoundingMode.HALF_UP).toString()
            mPrice?.run { text = FigureFormatUtil.formatNumData("$mAmount万") }
        } else {
            mAmount = amount.divide(hundredMillion, 2, RoundingMode.HALF_UP).toString()
            mPrice?.run { text = FigureFormatUtil.formatNumData("$mAmount亿") }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending handler messages are dropped so posted work does not reach this activity after
        // it is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initPopu()
        super.initView(savedInstanceState)
        initData()
        initLayout()
        // verticalOffset is in pixels, so the 65dp threshold is converted to px first.
        val verticalMin = AdaptScreenUtils.dip2px(this, 65F)
        // Once the app bar is collapsed far enough, the price info replaces the stock code
        mViewBind.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) >= verticalMin) {
                // Visibility is changed only when it differs, because this listener fires on every
                // offset change while scrolling.
                if (mViewBind.tvStockInfo.visibility == View.GONE) mViewBind.tvStockInfo.visibility = View.VISIBLE
                if (mViewBind.tvStockCode.visibility == View.VISIBLE) mViewBind.tvStockCode.visibility = View.GONE
            } else {
                if (mViewBind.tvStockInfo.visibility == View.VISIBLE) mViewBind.tvStockInfo.visibility = View.GONE
                if (mViewBind.tvStockCode.visibility == View.GONE) mViewBind.tvStockCode.visibility = View.VISIBLE
            }
        })
    }


    override fun createObserver() {
        super.createObserver()
        mRequestStockViewmodel.transformersSkipInfoState.observe(this){
            if (it.isSuccess)
            {
                // This relies on initPopu having created the popup during initView; if it is still
                // null, this throws.
                mFunctionPopupWindow!!.setStockCode(stockCode)
                mFunctionPopupWindow!!.setAdapterData(it.data)
            }
            else
            {
                showMessage(it.errorMsg, 3)
            }
        }
        mRequestStockViewmodel.optionStockState.observe(this){
            if (it.isSuccess) {
                stock?.run { isTracked = 1 }
                showMessage("自选加自成功")
                val stockEnter = AppEventConstant.getStockEnter(stock!!.stockName)
                mViewModel.addAppEventLog("Stock_book", stockEnter)
            } else {
                isShowDialog = false
                showMessage("自选加自失败")
            }
        }
        mRequestStockViewmodel.cancelOptionStockState.observe(this){
            if (it.isSuccess) {
                stock?.run { isTracked = 0 }
                showMessage("自选去除成功")
            } else {
                isShowDialog = false
                showMessage("自选去除失败")
            }

        }
        mRequestStockViewmodel.userIsOptionStockState.observe(this){
            isShowDialog = false
            if (it.isSuccess) {
                // isTracked follows the server answer (1 tracked, 0 not). Null data leaves it
                // unchanged.
                it.data?.let { it1 ->
                    if (!it1) {
                        stock?.run { isTracked = 0 }
                    } else {
                        stock?.run { isTracked = 1 }
                    }
                }

            } else {
                showMessage(it.errorMsg)
            }
        }
        mRequestStockViewmodel.indexMethodListState.observe(this){
            if (it.isSuccess) {
                showMessage(" 改变成功")
            } else {
                isShowDialog = false
                showMessage(it.errorMsg)
            }
        }
        mEditStockViewModel.mAddGroupState.observe(this){
            if (it.isSuccess) {
                // The stock is saved only after the group was added. On failure,
                // changeOptionStockError is called instead.
                saveStock()
            } else {
                isShowDialog = false
                showMessage(it.errorMsg)
                changeOptionStockError()
            }
        }
        mEditStockViewModel.mGroupListState.observe(this){
            isShowDialog = false
            if (it.isSuccess) {
                refreshUI(mRealtime)
                showMessage(" 改变成功")
            } else {
                isShowDialog = false
                showMessage(it.errorMsg)
            }
        }
        mEditStockViewModel.optionStockState.observe(this){
            isShowDialog = false
            if (it.isSuccess) {
                stock?.run { isTracked = 1 }
                showMessage("自选加自成功")
                val stockEnter = AppEventConstant.getStockEnter(stock!!.stockName)
                mViewModel.addAppEventLog("Stock_book", stockEnter)
            } else {
                isShowDialog = false
                showMessage("自选加自失败")
            }
        }
    }
}
