/*
 * Binds pledged-share rows. Each row shows a risk icon, the name, the total pledge proportion as a
 * percentage and a change rate. The rate's sign prefix and color follow its parsed value.
 */
package com.rentetia.fortune.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.helper.TextMarketHelper
import com.market.sdk.tcp.utils.NumberUtil
import com.rentetia.fortune.R
import com.rentetia.lib.bean.ChoicePledgedBean

class ChoicePledgedListAdapter :
    BaseQuickAdapter<ChoicePledgedBean, BaseViewHolder>(R.layout.smart_choice_item_pledged) {

    override fun convert(holder: BaseViewHolder, item: ChoicePledgedBean) {
        // The risk icon is hidden unless riskStatus equals the literal "高风险" exactly. Any other
        // text hides it.
        holder.setGone(
            R.id.iv_risk_grade_h,
            !item.riskStatus.equals("高风险")
        )
        holder.setText(R.id.tv_title, item.secName)
        holder.setText(R.id.tv_pledge, "${item.pledgeTotalProportion}%")

        // A parsed value above zero gets "+" before the raw text, so "1.05" shows "+1.05%". Zero
        // or below shows the text as given.
        val change = NumberUtil.parseDouble(item.pxChangeRate)
        val marketColor = TextMarketHelper.getMarketColor(context, change)

        if (change > 0) {
            holder.setText(R.id.tv_rate, "+${item.pxChangeRate}%")
        } else {
            holder.setText(R.id.tv_rate, "${item.pxChangeRate}%")
        }

        holder.setTextColor(R.id.tv_rate, marketColor)
    }

}
