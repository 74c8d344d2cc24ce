/*
 * Binds each ChoiceStrategyBean to a strategy row. Category, name and stock count are always
 * written. The type, cycle and style labels show only when their text is non-empty. The rate shows
 * the excess over the HS300 figure with a percent sign.
 */
package com.rentetia.fortune.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.ChoiceStrategyBean

class InvestChoiceTacticListAdapter :
    BaseQuickAdapter<ChoiceStrategyBean, BaseViewHolder>(R.layout.smart_invest_item_choice_tactic) {

    override fun convert(holder: BaseViewHolder, item: ChoiceStrategyBean) {
        holder.setText(R.id.tv_title, item.categoryName)
        holder.setText(R.id.tv_style_name, item.styleName)
        if (!TextUtils.isEmpty(item.typeName)) {
            holder.setVisible(R.id.tv_type_name, true)
            holder.setText(R.id.tv_type_name, item.typeName)
        } else {
            holder.setVisible(R.id.tv_type_name, false)
        }
        if (!TextUtils.isEmpty(item.cycleName)) {
            holder.setVisible(R.id.tv_cycle_name, true)
            holder.setText(R.id.tv_cycle_name, item.cycleName)
        } else {
            holder.setVisible(R.id.tv_cycle_name, false)
        }
        // TextUtils.isEmpty is true for both null and "", so either one hides the label. Each
        // branch sets visibility explicitly, so a reused row never keeps a label from an earlier
        // item.
        if (!TextUtils.isEmpty(item.styleName)) {
            holder.setVisible(R.id.tv_style_name, true)
            holder.setText(R.id.tv_style_name, item.styleName)
        } else {
            holder.setVisible(R.id.tv_style_name, false)
        }
        holder.setText(R.id.tv_name, item.name)
        val profitRateResponse = item.profitResponse
        // A missing profitResponse and an empty rate both fall back to "0.00%". Otherwise the text
        // is used as given, so "3.2" shows as "3.2%".
        profitRateResponse?.let {
            if (!TextUtils.isEmpty(it.exceedHs300Rate)) {
                holder.setText(R.id.tv_rate, it.exceedHs300Rate + "%")
            } else {
                holder.setText(R.id.tv_rate, "0.00%")
            }
        } ?: kotlin.run {
            holder.setText(R.id.tv_rate, "0.00%")
        }
        holder.setText(R.id.tv_num, item.stockCount.toString())
    }
}
