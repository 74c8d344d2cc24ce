/*
 * Binds sector quotes (Realtime) into rows of item_hot_search_stock_new. Each row shows the sector
 * name and its change percentage, coloured by sign. A rank icon comes from the position, and
 * spacer views are picked by whether the position is even or odd, which suits a two-column grid.
 */
package com.rentetia.fortune.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.utils.NumberUtil
import com.rentetia.fortune.R
import android.widget.ImageView

//板块热搜
class HotPlateSearchAdapterNew : BaseQuickAdapter<Realtime, BaseViewHolder>(R.layout.item_hot_search_stock_new) {

    override fun convert(holder: BaseViewHolder, item: Realtime) {
        var pos = holder.adapterPosition
        var iconRank = holder.getView<ImageView>(R.id.iv_rank)

        holder.setText(R.id.tv_name, item.stock.stockName)
        holder.setText(R.id.tv_content, item.priceChangePercent)
        var priceChangePercent = item.priceChangePercent

        // The "%" is stripped before parsing. For example, "-1.25%" becomes -1.25 and is shown
        // green, while zero and positive values are shown red.
        if (NumberUtil.parseDouble(priceChangePercent.replace("%", "")) < 0) {
            holder.setTextColorRes(R.id.tv_content, R.color.search_color_txt_green)
        } else {
            holder.setTextColorRes(R.id.tv_content, R.color.search_color_txt_red)
        }
        // Even positions remove the left spacer and hide the right one, and odd positions do the
        // reverse. setVisible(false) hides a view but keeps its space, while setGone(true) removes
        // the view from layout.
        if (pos % 2 == 0) {
            holder.setGone(R.id.temp_view_left, true)
            holder.setVisible(R.id.temp_view_right, false)
        } else {
            holder.setVisible(R.id.temp_view_left, false)
            holder.setGone(R.id.temp_view_right, true)
        }

        // Positions 0–2 get their own rank icons, and position 3 and every later position reuse
        // ic_search_rank_4.
        when (pos) {
            0 -> {
                iconRank.setImageResource(R.mipmap.ic_search_rank_1)
            }
            1 -> {
                iconRank.setImageResource(R.mipmap.ic_search_rank_2)
            }
            2 -> {
                iconRank.setImageResource(R.mipmap.ic_search_rank_3)

            }
            3 -> {
                iconRank.setImageResource(R.mipmap.ic_search_rank_4)

            }
            else -> {
                iconRank.setImageResource(R.mipmap.ic_search_rank_4)
            }
        }


    }
}
