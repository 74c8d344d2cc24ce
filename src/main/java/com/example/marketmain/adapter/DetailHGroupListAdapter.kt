/*
 * Binds group entities to rows. The selection flag drives both the check icon and the name colour.
 */
package com.example.marketmain.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.R
import com.example.marketmain.entity.StockGroupEntity

/**
 * 分组适配器
 */
class DetailHGroupListAdapter :
    BaseQuickAdapter<StockGroupEntity, BaseViewHolder>(R.layout.item_detail_h_group) {

    override fun convert(holder: BaseViewHolder, item: StockGroupEntity) {
        holder.setText(R.id.tv_group_name, item.name)
        // The icon is gone unless the item is selected; selected names are red, the rest use the
        // regular text colour.
        holder.setGone(R.id.iv, !item.isSelect)
        holder.setTextColorRes(
            R.id.tv_group_name, if (item.isSelect) {
                R.color.stock_detail_color_txt_red
            } else {
                R.color.stock_detail_color_txt_all_32
            }
        )
    }

}
