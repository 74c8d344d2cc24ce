/*
 * Binds lock-up share release rows. Each row shows the name, the release amount formatted by
 * NumberUtil with a fixed unit suffix, the release ratio and the date. It also shows a change rate
 * whose color and sign come from its parsed value.
 */
package com.rentetia.fortune.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.helper.TextMarketHelper
import com.market.sdk.tcp.utils.NumberUtil
import com.rentetia.fortune.R
import com.rentetia.lib.bean.ChoiceLockSharesBean

class ChoiceLockSharesListAdapter :
    BaseQuickAdapter<ChoiceLockSharesBean, BaseViewHolder>(R.layout.smart_choice_item_lock_shares) {

    override fun convert(holder: BaseViewHolder, item: ChoiceLockSharesBean) {
        holder.setText(R.id.tv_title, item.secName)
        holder.setText(R.id.tv_free_num, "${NumberUtil.formatNumber(item.freeNum)}万股")
        // freeRio is shown as given with "%" appended; it is neither parsed nor formatted.
        holder.setText(R.id.tv_free_rio, "${item.freeRio}%")
        holder.setText(R.id.tv_free_time, item.date)

        // Only a parsed value above zero adds "+", so "3.1" shows "+3.1%" while "0" shows "0%".
        // The raw string is displayed, so any sign it already carries is kept.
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
