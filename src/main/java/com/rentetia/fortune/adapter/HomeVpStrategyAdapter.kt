/*
 * Binds strategy records to rows showing the strategy name, its winning rate as a percentage and
 * its entry count.
 */
package com.rentetia.fortune.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.market.sdk.tcp.utils.NumberUtil
import com.rentetia.fortune.R
import com.rentetia.lib.bean.HomeGoldPoolResult

class HomeVpStrategyAdapter :
    BaseQuickAdapter<HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO, BaseViewHolder>(R.layout.item_home_vp_strategy) {
    override fun convert(holder: BaseViewHolder, item: HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO) {
        holder.setText(R.id.tv_title, item.tacticName)
        // A null compWinningRate is shown as "0.00%". Any other value goes through
        // NumberUtil.formatNum and gets a "%" appended.
        if (item.compWinningRate != null) {
            holder.setText(R.id.tv_rate, NumberUtil.formatNum(item.compWinningRate).toString() + "%")
        } else {
            holder.setText(R.id.tv_rate, "0.00%")
        }
        // toString is called on entryNum, so a null value would be displayed as the text "null".
        holder.setText(R.id.tv_num, item.entryNum.toString())
    }
}
