/*
 * Binds each stock of a quota into a cell a third of the usable screen width wide, showing its
 * name and code, with a fixed mask when the name is null or empty.
 */
package com.rentetia.fortune.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.evvovik.android.stock.util.DensityUtil
import com.rentetia.lib.bean.InvestQuotaBean

class ChoiceQuotaInfoItemAdapter : BaseQuickAdapter<InvestQuotaBean.StockResponseBean, BaseViewHolder>(R.layout.smart_choice_item_quota_info) {

    var itemWidth = 0

    override fun convert(holder: BaseViewHolder, item: InvestQuotaBean.StockResponseBean) {

        // The width is computed on the first bind and reused for every later cell. For example, a
        // 1080px screen minus 156px of margins gives (1080 - 156) / 3 = 308px.
        if (itemWidth == 0) {
            itemWidth = (DensityUtil.screenWidth - DensityUtil.dip2px(context, 52f)) / 3
        }
        holder.itemView.layoutParams.width = itemWidth

        if(!TextUtils.isEmpty(item.secName)){
            holder.setText(R.id.tv_stock_name, item.secName)
        }else{
            holder.setText(R.id.tv_stock_name, "****")
        }
        holder.setText(R.id.tv_stock_code, item.secCode.toString())
    }
}
