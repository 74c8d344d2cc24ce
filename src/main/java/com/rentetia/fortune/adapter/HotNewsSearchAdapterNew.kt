/*
 * Lists hot news titles and colours each one by its rank in the list.
 */
package com.rentetia.fortune.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.HotSearchNewsBean

//热点新闻
class HotNewsSearchAdapterNew : BaseQuickAdapter<HotSearchNewsBean, BaseViewHolder>(R.layout.item_hot_search_news) {

    override fun convert(holder: BaseViewHolder, item: HotSearchNewsBean) {
        var pos = holder.adapterPosition
        holder.setText(R.id.tv_title, item.title)
        // The colour comes from adapterPosition at bind time, so it follows the row's place in the
        // list and not the item. Rows 0–2 each get their own colour, and row 3 and every row after
        // it share rank_4.
        when (pos) {
            0 -> {
                holder.setTextColorRes(R.id.tv_title, R.color.code_search_rank_1)
            }
            1 -> {
                holder.setTextColorRes(R.id.tv_title, R.color.code_search_rank_2)
            }
            2 -> {
                holder.setTextColorRes(R.id.tv_title, R.color.code_search_rank_3)
            }
            3 -> {
                holder.setTextColorRes(R.id.tv_title, R.color.code_search_rank_4)
            }
            else -> {
                holder.setTextColorRes(R.id.tv_title, R.color.code_search_rank_4)
            }
        }
    }
}
