/*
 * Binds each quota as a card half the usable screen wide. The card shows the quota name, its first
 * stock's name and change rate, and the update time followed by a fixed suffix. Whether the stock
 * name or the unlock marker is visible depends on isBuy.
 */
package com.rentetia.fortune.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.market.sdk.tcp.utils.NumberUtil
import com.rentetia.fortune.R
import com.evvovik.android.stock.util.DensityUtil
import com.rentetia.lib.bean.InvestQuotaBean

class ChoiceQuotaListAdapter : BaseQuickAdapter<InvestQuotaBean, BaseViewHolder>(R.layout.smart_choice_item_quota) {

    var itemWidth = 0

    override fun convert(holder: BaseViewHolder, item: InvestQuotaBean) {

        if (itemWidth == 0) {
            itemWidth = (DensityUtil.screenWidth - DensityUtil.dip2px(context, 22f)) / 2
        }
        holder.itemView.layoutParams.width = itemWidth

        holder.setText(R.id.tv_quota_name, item.name)
        var bean: InvestQuotaBean.StockResponseBean? = null
        // Only the first entry of stockResponses is shown. A null or empty list clears both stock
        // fields, so a recycled card keeps no old text.
        if (item.stockResponses != null && item.stockResponses!!.isNotEmpty())
            bean = item.stockResponses!![0]
        if (bean != null) {
            holder.setText(R.id.tv_quota_stock_name, bean.secName)
            val rateDouble = NumberUtil.parseDouble(bean.pxChangeRate)
            // Positive rates are red and get a plus sign; anything else is green. For example,
            // "1.25" becomes "+1.25%", while "-0.8" and "0" stay as "-0.8%" and "0%".
            if (rateDouble > 0) {
                holder.setTextColorRes(R.id.tv_quota_rate, R.color.navigation_choice_color_stock_red)
                holder.setText(R.id.tv_quota_rate, "+" + bean.pxChangeRate + "%")
            } else {
                holder.setTextColorRes(R.id.tv_quota_rate, R.color.navigation_choice_color_stock_green)
                holder.setText(R.id.tv_quota_rate, bean.pxChangeRate + "%")
            }
        } else {
            holder.setText(R.id.tv_quota_stock_name, "")
            holder.setText(R.id.tv_quota_rate, "")
        }

        holder.setText(R.id.tv_quota_update_time, item.lastTimeHHmm + "更新")
        // With isBuy == 0 the unlock marker shows and the stock name hides; any other value
        // reverses both. This overrides the stock text set above.
        holder.setGone(R.id.tv_quota_unlock, item.isBuy != 0)
        holder.setGone(R.id.tv_quota_stock_name, item.isBuy == 0)
    }
}
