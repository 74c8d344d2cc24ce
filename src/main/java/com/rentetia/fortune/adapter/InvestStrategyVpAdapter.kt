/*
 * Binds strategy cards for a paging view using the same view ids as the list adapter. The
 * difference is that the first percentage comes from profitRate instead of successRate.
 */
package com.rentetia.fortune.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.marketmain.widget.chart.StrategyTrendChartView
import com.rentetia.fortune.R
import com.rentetia.fortune.databinding.SmartInvestItemStrategyBinding
import com.rentetia.lib.bean.InvestStrategyBean

class InvestStrategyVpAdapter :
    BaseQuickAdapter<InvestStrategyBean, BaseDataBindingHolder<SmartInvestItemStrategyBinding>>(R.layout.smart_invest_item_vp_strategy) {
    /**
     * The holder is typed with SmartInvestItemStrategyBinding, but views are still looked up by
     * id, and the binding object is not read here.
     */
    override fun convert(
        holder: BaseDataBindingHolder<SmartInvestItemStrategyBinding>,
        item: InvestStrategyBean
    ) {
        holder.getView<StrategyTrendChartView>(R.id.stcv).setStrategyData(item.datas)
        holder.setText(R.id.tv_profit_rate, "${item.profitRate}%")
        holder.setText(R.id.tv_annual_yield, "${item.annualYield}%")
        holder.setText(R.id.tv_strategy_content, item.introduce)
    }
}
