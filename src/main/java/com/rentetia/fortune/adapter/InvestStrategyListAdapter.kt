/*
 * Binds each InvestStrategyBean to a strategy card. The trend chart receives the bean's datas,
 * successRate and annualYield are shown with a percent sign appended, and the introduce text fills
 * the description.
 */
package com.rentetia.fortune.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.widget.chart.StrategyTrendChartView
import com.rentetia.fortune.R
import com.rentetia.lib.bean.InvestStrategyBean

class InvestStrategyListAdapter :
    BaseQuickAdapter<InvestStrategyBean, BaseViewHolder>(R.layout.smart_invest_item_strategy) {
    override fun convert(holder: BaseViewHolder, item: InvestStrategyBean) {
        holder.getView<StrategyTrendChartView>(R.id.stcv).setStrategyData(item.datas)
        holder.setText(R.id.tv_profit_rate, "${item.successRate}%")
        holder.setText(R.id.tv_annual_yield, "${item.annualYield}%")
        holder.setText(R.id.tv_strategy_content, item.introduce)
    }
}
