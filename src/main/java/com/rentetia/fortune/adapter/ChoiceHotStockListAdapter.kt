/*
 * Shows a ranked hot-stock list where the row at position 0 is highlighted with the hot icon and
 * red text. Every other row uses grey text. The rank badge image is picked by adapter position
 * from indexRes.
 */
package com.rentetia.fortune.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.ChoiceHotStockBean

class ChoiceHotStockListAdapter :
    BaseQuickAdapter<ChoiceHotStockBean, BaseViewHolder>(R.layout.smart_choice_item_hot_stock) {

    /**
     * There are five rank badges, looked up by adapter position, so positions 0 to 4 each have a
     * badge.
     */
    val indexRes = arrayOf(
        R.mipmap.ic_smart_choice_index_1,
        R.mipmap.ic_smart_choice_index_2,
        R.mipmap.ic_smart_choice_index_3,
        R.mipmap.ic_smart_choice_index_4,
        R.mipmap.ic_smart_choice_index_5,
    )

    override fun convert(holder: BaseViewHolder, item: ChoiceHotStockBean) {
        holder.setText(R.id.tv_title, item.secName)
        holder.setText(R.id.tv_count, item.activityCount30.toString())
        val adapterPosition = holder.adapterPosition
        // setGone with true hides the view, so the hot icon is visible only at position 0.
        holder.setGone(R.id.iv_hot, adapterPosition != 0)
        holder.setImageResource(R.id.iv_index, indexRes[adapterPosition])
        // Both branches set both text colors, so a reused holder never keeps the highlight from
        // position 0.
        if (adapterPosition == 0) {
            holder.setTextColorRes(R.id.tv_title, R.color.navigation_choice_color_stock_red)
            holder.setTextColorRes(R.id.tv_count, R.color.navigation_choice_color_stock_red)
        } else {
            holder.setTextColorRes(R.id.tv_title, R.color.navigation_choice_color_txt_all_3d_99)
            holder.setTextColorRes(R.id.tv_count, R.color.navigation_choice_color_txt_all_3d_73)
        }
    }

}
