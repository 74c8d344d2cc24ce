/*
 * Binds research report rows with a name, a total count and a rank image chosen by adapter
 * position. The first row is highlighted in red and carries a hot marker.
 */
package com.rentetia.fortune.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.ChoiceResearchReportBean

class ChoiceResearchListAdapter : BaseQuickAdapter<ChoiceResearchReportBean, BaseViewHolder>(R.layout.smart_choice_item_research) {

    /**
     * Rank images by adapter position. The five entries cover positions 0 through 4 only.
     */
    val indexRes = arrayOf(
        R.mipmap.ic_smart_choice_index_1,
        R.mipmap.ic_smart_choice_index_2,
        R.mipmap.ic_smart_choice_index_3,
        R.mipmap.ic_smart_choice_index_4,
        R.mipmap.ic_smart_choice_index_5
    )

    override fun convert(holder: BaseViewHolder, item: ChoiceResearchReportBean) {

        holder.setText(R.id.tv_title, item.secName)
        holder.setText(R.id.tv_count, item.totalNum.toString())
        val position = holder.adapterPosition
        holder.setGone(R.id.iv_hot, position != 0)
        holder.setImageResource(R.id.iv_index, indexRes[position])

        // Both branches set colors because holders are recycled, so a row that was once on top
        // must get the regular colors back.
        if (position == 0) {
            holder.setTextColorRes(R.id.tv_title, R.color.navigation_choice_color_stock_red)
            holder.setTextColorRes(R.id.tv_count, R.color.navigation_choice_color_stock_red)
        } else {
            holder.setTextColorRes(R.id.tv_title, R.color.navigation_choice_color_txt_all_3d_99)
            holder.setTextColorRes(R.id.tv_count, R.color.navigation_choice_color_txt_all_3d_73)
        }
    }
}
