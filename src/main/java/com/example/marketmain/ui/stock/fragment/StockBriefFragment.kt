/*
 * Shows a stock's financial summary: a header view with key figures, above a list of survey
 * sections. lazyLoadData reads the Stock from the arguments into the view model and calls
 * stockFinance. Two LiveData observers then fill the header and the list. Before the list is
 * shown, initChartData works out bar and line entries for each sub-series, scaling the percentage
 * series onto the range of the bar values so both fit one axis.
 */
package com.example.marketmain.ui.stock.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.marketmain.R
import com.example.marketmain.adapter.StockBriefAdapter
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.databinding.FinaceItemTopBinding
import com.example.marketmain.databinding.FragmentFinanceInfoBinding
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.viewmodel.StockBriefViewModel
import com.market.sdk.tcp.pojo.Stock
import com.rentetia.lib.bean.FinanceSurveyBean
import com.rentetia.lib.bean.StockFinanceBean

import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.min

/**
 * 描述   股票简介.
 */
class StockBriefFragment :
    BaseVmVbFragment<StockBriefViewModel, FragmentFinanceInfoBinding>() {

    /**
     * Inflated in initView and added as the adapter's header, so it scrolls with the list.
     */
    private lateinit var mTopBinding: FinaceItemTopBinding

    private val mStockBriefAdapter = StockBriefAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        // Inflated with no parent; it gets its layout parent only when the adapter adds it as a
        // header.
        mTopBinding = FinaceItemTopBinding.bind(View.inflate(requireContext(), R.layout.finace_item_top, null))
        mViewBind.rvFinanceInfo.layoutManager = LinearLayoutManager(this.requireContext())
        mViewBind.rvFinanceInfo.adapter = mStockBriefAdapter
        mStockBriefAdapter.addHeaderView(mTopBinding.root)
    }

    override fun lazyLoadData() {
        // Reads the Stock stored under "stockDetailsSkip"; the cast is nullable, so a missing
        // argument gives null rather than throwing here.
        mViewModel.secCode = requireArguments().getSerializable("stockDetailsSkip") as Stock?//设置参数
        initHttpData()
    }

    private fun initHttpData(){
        // Clears any earlier rows before a new fetch, so old data is not shown while loading.
        mStockBriefAdapter.setNewInstance(null)
        mViewModel.stockFinance()
    }

    override fun createObserver() {

        // On success the header gets the report period, two text values, two amounts with a 元
        // suffix, and two big numbers formatted by disposeBigData with their rates in percent. The
        // adapter also gets the report period.
        mViewModel.mStockFinanceEntityState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                val it = resultState.data!! as StockFinanceBean
                mTopBinding.tvTime.text = it.reportPeriodDate
                mTopBinding.tvContent01.text = it.syl
                mTopBinding.tvContent02.text = it.sjl
                mTopBinding.tvContent03.text = "${it.f003n}元"

                mTopBinding.tvContent04.text = "${it.f004n}元"

                mTopBinding.tvContent05.text = MarketHelper.disposeBigData(it.f024n)
                mTopBinding.tvContent06.text = "${it.f024nRate}%"

                mTopBinding.tvContent07.text = MarketHelper.disposeBigData(it.f027n)
                mTopBinding.tvContent08.text = "${it.f027nRate}%"
                mStockBriefAdapter.time = it.reportPeriodDate
            } else {
                // Failures from both observers show the error message through showMessage with 3
                // as the last argument.
                showMessage(this, resultState.errorMsg, 3)
            }
        })

        mViewModel.mFinanceSurveyEntityState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                val dtos = resultState.data!!.dtos
                // The entries are computed before the list is handed to the adapter, so rows bind
                // with their chart data ready.
                initChartData(dtos)
                mStockBriefAdapter.setNewInstance(dtos)
            } else {
                showMessage(this, resultState.errorMsg, 3)
            }
        })

    }
    /**
     * Entries are appended to barEntries and lineEntries rather than replacing them, so each
     * sub-series object is meant to pass through here once.
     */
    private fun initChartData(data:List<FinanceSurveyBean.DtosDTO>){
        data.forEach { item->
            item.dtos!!.forEach { subData->
                var valueMax:BigDecimal = BigDecimal.valueOf(-2147483648.0)
                // Bounds start at the Int extremes, so the first value replaces both of them.
                var valueMin:BigDecimal = BigDecimal.valueOf(2147483647.0)
                var rateValueMax:Float = -2147483648f
                var rateValueMin:Float = 2147483647f
                for (i in subData.valueList.indices){
                    val itemValue = subData.valueList[i].toBigDecimal()
                    subData.barEntries.add(itemValue.toFloat())
                    // rateValueList is indexed by valueList's indices, so it needs at least as
                    // many non-null entries.
                    val itemRateValue = subData.rateValueList[i]!!.toFloat()

                    if (itemValue.compareTo(valueMax)>0){
                        valueMax = itemValue
                    }
                    if (itemValue.compareTo(valueMin)<0){
                        valueMin = itemValue
                    }

                    // Rates are percentages; they are divided by 100 when scaled and stored.
                    rateValueMax = max(itemRateValue, rateValueMax)

                    rateValueMin = min(itemRateValue, rateValueMin)
                }

                // Span of the rates as fractions. For example, rates of 5 and -15 give 0.05 -
                // (-0.15) = 0.2. If all rates are equal the span is 1 instead, which avoids
                // dividing by zero.
                val valueFactor: Float = ((rateValueMax / 100).minus((rateValueMin / 100))).let {
                    if (rateValueMax / 100 == rateValueMin /100) 1f else it
                }


                // Height of the bar axis: with values 30 and -10 it is 30 + 10 = 40; with all
                // values positive it is just valueMax.
                val b = if (valueMin.compareTo(BigDecimal(0)) <=0){
                    //第一个冲淡纵坐标框
                    valueMax.add(valueMin.abs())
                } else{
                    valueMax
                }

                for (i in subData.rateValueList.indices){
                    // Maps each rate to 0 to 1 of the rate span. With the example above, a rate of
                    // 5 gives (0.05 + 0.15) / 0.2 = 1, and -15 gives 0.
                    val itemRateValue = (subData.rateValueList[i]!!.toFloat()/100-(rateValueMin/100))/valueFactor
                    val v = b.multiply(itemRateValue.toString().toBigDecimal())
                    // With a minimum of zero or below, the line is shifted down by |valueMin|, so
                    // 1 maps to 40 - 10 = 30 and 0 maps to -10, matching the bar range. Otherwise
                    // the line runs from 0 to valueMax.
                    if (valueMin.compareTo(BigDecimal(0)) <=0){
                        subData.lineEntries.add(v.subtract(valueMin.abs()).toFloat())
                    }else{
                        subData.lineEntries.add(v.toFloat())
                    }

                }
                // The bar bounds stay in value units, while the line bounds are stored as
                // fractions together with the span used for scaling.
                subData.barMax = valueMax
                subData.barMin = valueMin
                subData.lineMax = rateValueMax/100
                subData.lineMin = rateValueMin/100
                subData.tate = valueFactor
            }
        }
    }


    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun useEvent(): Boolean {
        // Returns false, so this fragment takes no part in event delivery.
        return false
    }


}
