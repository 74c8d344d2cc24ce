/*
 * Abstract base for chart fragments that keeps the stock, index stock, selection, quote and
 * display settings a host pushes in through setters, so subclasses can read them from protected
 * fields. Most chart hooks are open methods with empty bodies, so only the overloads a subclass
 * overrides have any effect. setStock derives the matching index stock from the stock's codeType,
 * and calcTurnoverCHand is a standalone helper that divides a volume by a share base.
 */
package com.example.marketmain.ui.stock.fragment

import android.content.res.Configuration
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.entity.IndexFormulaList
import com.example.marketmain.entity.stockdetail.StockDetailSetupStockSelectionBean
import com.example.marketmain.net.StockServiceApi
import com.market.marketlibrary.chart.bean.QuotaBean
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 图表基类 - 封装了图表页面的一些通用行为
 */
abstract class BaseChartFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbFragment<VM,VB>() {

    //个股
    protected var mStock: Stock? = null

    //大盘
    protected var mIndexStock: Stock? = null

    //sku 选择(所有图表)，默认不选中sku
    protected var mStockSelection: Stock? = null

    /**
     * Latest quote; null until setRealtime is called.
     */
    protected var mRealtime: Realtime? = null

    //K线，分时是否是大盘指数
    protected var isIndex = false

    //分时图周期
    protected var mPeriod: Short = 0

    //流通量 流通股外
    protected var mCirculation: BigDecimal = BigDecimal.ZERO

    /**
     * Null until setOutstandingShareCapital passes a value, and a null argument clears it again.
     */
    protected var mOutstandingShareCapital: Double? = null

    //显示成本分布
    protected var isShowCostDistribution: Boolean = false

    /**
     * 档口种类
     */
    protected var mBiddingTabMode = 0

    /**
     * Holds the same list instance passed to setFinanceDataAll, not a copy.
     */
    protected var financeData: List<List<String>>? = null

    /**
     * 构建完当前的fragment后，设置的初始化参数
     */
    open fun setStock(stock: Stock?, isIndex: Boolean) {
        mStock = stock
        // stock must not be null, because the !! throws NullPointerException after mStock is
        // assigned; otherwise mIndexStock is looked up from the stock's codeType through
        // StockServiceApi.matchIndexStock.
        mIndexStock = StockServiceApi.matchIndexStock(mStock!!.codeType)
        this.isIndex = isIndex
    }

    /**
     * 构建完当前的fragment，需要手动刷新 k线
     */
    abstract fun setRefreshKLine()

    /***************************** 分时仪表盘,K线仪表盘 start*/
    open fun setIndexFormulaList(data: MutableList<IndexFormulaList>) {

    }
    /**
     * Like the other hooks in this block, this overload does nothing unless a subclass overrides
     * it, so calling a variant a fragment does not implement has no effect.
     */
    open fun setIndexFormulaList(data: MutableList<IndexFormulaList>,isLandscape:Boolean) {

    }
    open fun setIndexData(indexFormulaType1: IndexFormulaList,indexFormulaType2: IndexFormulaList) {

    }
    open fun setIndexData(indexFormulaType1: IndexFormulaList,deputyList: ArrayList<IndexFormulaList>) {

    }
    open fun setIndexData(dPosition: Int,indexFormulaType1: IndexFormulaList,indexFormulaType2: IndexFormulaList) {

    }
    /***************************** 分时仪表盘,K线仪表盘 end*/

    /***************************** K线数据s start*/
    open fun setOnKLineListData(mLineListData: MutableList<QuotaBean>) {

    }

    /**
     * 设置复权
     */
    open fun setReinstatementStock(candleMode: Short) {

    }
    /***************************** K线数据s end*/

    /**
     * 构建完当前的fragment，需要刷新分时图 sku
     */
    open fun setSelectionStock(bean: StockDetailSetupStockSelectionBean?) {
        // A null bean or an empty stockcode clears the selection; otherwise a new Stock is built
        // from the bean's code and codeType and carries its stockName for the time-share
        // statistics.
        mStockSelection = if (bean != null && !TextUtils.isEmpty(bean.stockcode)) {
            Stock(bean.stockcode, bean.codeType).apply {
                //刷新分时统计用到的股票名称用到
                stockName = bean.stockName
            }
        } else {
            //清除sku
            null
        }
    }

    /**
     * 构建完当前的fragment，需要手动刷新 '分时图和分时统计'
     */
    open fun setFsStockLine(period: Short) {
        mPeriod = period
    }

    open fun setRealtime(realtime: Realtime) {
        mRealtime = realtime
    }

    open fun setBiddingTabMode(biddingTabMode: Int) {
        mBiddingTabMode = biddingTabMode
    }

    // 是否已经显示成本分布
    open fun setCostDistributionState(isShow: Boolean) {
        isShowCostDistribution = isShow
    }

    //判断当前activity是否是横屏展示
    open fun isActivityLandscape(): Boolean {
        // Checking activity first keeps resources from being read while detached, where
        // Fragment.getResources throws IllegalStateException, so a detached fragment reports
        // false.
        return activity != null && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    fun setCirculation(circulation: BigDecimal) {
        this.mCirculation = circulation
    }

    fun setOutstandingShareCapital(outstandingShareCapital: Double?) {
        mOutstandingShareCapital = outstandingShareCapital
    }

    fun calcTurnoverCHand(mAStockValue: Double?, totalVolume: Long): Double {
        // A null or non-positive base returns 0.0 instead of dividing by zero or by a negative
        // number.
        if (mAStockValue != null && mAStockValue > 0) {
            // Rounds to 4 decimals half up: for example, 12345 over 100000.0 is 0.12345, which is
            // returned as 0.1235; BigDecimal.valueOf goes through the double's string form, so a
            // whole-number base stays exact.
            val tunoverChand = BigDecimal(totalVolume).divide(
                BigDecimal.valueOf(mAStockValue),
                4,
                RoundingMode.HALF_UP
            )
            return tunoverChand.toDouble()
        }
        return 0.0
    }

    fun setFinanceDataAll(financeData: List<List<String>>) {
        this.financeData = financeData
    }
}
