/*
 * Binds an article record into a list row with its title, author and a month/day label cut from
 * ctime. ctime needs at least 10 characters; for yyyy-MM-dd... the label reads MM月dd日.
 */
package com.rentetia.fortune.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.HomeThinkForResult

class InvestThinkListAdapter :
    BaseQuickAdapter<HomeThinkForResult.DataDTO.RecordsDTO, BaseViewHolder>(R.layout.smart_invest_item_zm_tactics) {

    override fun convert(holder: BaseViewHolder, item: HomeThinkForResult.DataDTO.RecordsDTO) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_auth, item.author)
        val ctime = item.ctime
        holder.setText(
            R.id.tv_time, ctime.substring(5, 7) + "月" + item.ctime.substring(8, 10) + "日"
        )
    }
}
