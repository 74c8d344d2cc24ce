/*
 * Binds dynamic groups to a horizontal row. The outer padding depends on whether an item is first,
 * last or in between, and the selected state comes from the item.
 */
package com.example.marketmain.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.R
import com.example.marketmain.entity.DynamicGroupEntity
import com.market.marketlibrary.chart.util.AdaptScreenUtils

/**
 * 分组适配器
 */
class OptionDynamicGroupAdapterH(data: MutableList<DynamicGroupEntity>) :
    BaseQuickAdapter<DynamicGroupEntity, BaseViewHolder>(R.layout.item_option_dynamic_group_h, data) {

    override fun convert(holder: BaseViewHolder, item: DynamicGroupEntity) {
        // Pixels for 1dp. At density 3, dp is 3, so the first item gets 48px on the left and 24px
        // on the right.
        val dp = AdaptScreenUtils.dip2px(holder.itemView.context, 1f)
        when (holder.adapterPosition) {
            0 -> {
                holder.itemView.setPadding(dp * 16, 0, dp * 8, 0)
            }
            // A list of one item matches the 0 branch first, so it gets the first-item padding.
            data.size - 1 -> {
                holder.itemView.setPadding(dp * 8, 0, dp * 16, 0)
            }
            else -> {
                holder.itemView.setPadding(dp * 8, 0, dp * 8, 0)
            }
        }
        // Sets the row's selected state, which its background or text selectors can react to.
        holder.itemView.isSelected = item.isSelect
        holder.setText(R.id.tv_index_title, item.name)
    }

}
