/*
 * Binds hot-searched stock records into the same item_hot_search_stock_new layout that
 * HotPlateSearchAdapterNew uses. Each row gets the security name, its change rate coloured by
 * sign, a rank icon and column spacers chosen by whether the position is even or odd.
 */
package com.rentetia.fortune.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.entity.HotSearchListResultNew
import com.market.sdk.tcp.utils.NumberUtil
import com.rentetia.fortune.R

//热搜股票
class HotSearchAdapterNew : BaseQuickAdapter<HotSearchListResultNew.PageData.RecordsDTO, BaseViewHolder>(R.layout.item_hot_search_stock_new) {

    override fun convert(holder: BaseViewHolder, item: HotSearchListResultNew.PageData.RecordsDTO) {
        var pos = holder.adapterPosition
        var iconRank = holder.getView<ImageView>(R.id.iv_rank)
        holder.setText(R.id.tv_name, item.secName)
        // pxChangeRate is displayed with "%" appended, but the raw value is parsed for the colour
        // check. A negative value is shown green, and zero or positive red.
        holder.setText(R.id.tv_content, item.pxChangeRate+ "%")
        if (NumberUtil.parseDouble(item.pxChangeRate) < 0) {
            holder.setTextColorRes(R.id.tv_content, R.color.search_color_txt_green)
        } else {
            holder.setTextColorRes(R.id.tv_content, R.color.search_color_txt_red)
        }
        // Both spacers use setGone here, so the spacer that is not removed is made VISIBLE, even
        // if a recycled holder had hidden it.
        if (pos % 2 == 0) {
            holder.setGone(R.id.temp_view_left, true)
            holder.setGone(R.id.temp_view_right, false)
        } else {
            holder.setGone(R.id.temp_view_left, false)
            holder.setGone(R.id.temp_view_right, true)
        }
        // The rank icon depends only on the position: 0–2 each get their own icon, and 3 onward
        // all share ic_search_rank_4.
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
