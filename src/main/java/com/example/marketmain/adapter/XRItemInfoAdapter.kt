/*
 * Renders each XRItem as a list row with two optional text lines, one for a share allotment and
 * one for bonus shares or cash dividends. Both lines start with the record date and express every
 * amount per 10 shares. A line is hidden when the values it shows are zero.
 */
package com.example.marketmain.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.R
import com.example.marketmain.util.DateUtil
import com.market.sdk.tcp.entity.XRItem
import com.market.sdk.tcp.utils.NumberUtil

class XRItemInfoAdapter : BaseQuickAdapter<XRItem, BaseViewHolder>(R.layout.item_xr_item_info) {

    override fun convert(holder: BaseViewHolder, item: XRItem) {
        val pg = item.allotmentStockRate//配股比例
        val pgPrice = item.allotmentStockPrice//配股价
        val zsBl = item.giveStockRate//转股比例
        val hlPrice = item.cashBonus//分红/10
        // item.time is in seconds and is multiplied by 1000 to get milliseconds before formatting.
        // The Long literal makes the product a Long.
        val time = DateUtil.getStringDate(item.time * 1000L, "yyyy/MM/dd")
        if (pg != 0.0f) {
            holder.setGone(R.id.tv_xr_item_pg, false)
            val content = StringBuffer()
            content.append("${time}(每10股")
            if (pg != 0.0f) {
                //每10股的配股数等于配股比例的十倍
                val r = NumberUtil.formatNumber(pg.times(10))
                content.append(" 配股${r}股,配股价${NumberUtil.formatNumber(pgPrice)}元")
            }
            content.append(")")
            holder.setText(R.id.tv_xr_item_pg, content)
        } else {
            holder.setGone(R.id.tv_xr_item_pg, true)
        }
        // The row is hidden only when both values are exactly zero. For example, zsBl 0.3 and
        // hlPrice 0.5 give "(每10股 转送3股 红利5元)" after the date, and zsBl 0 with hlPrice 0.5 gives
        // only the dividend part.
        if (zsBl==0.0f&&hlPrice==0.0f) {
            holder.setGone(R.id.tv_xr_item, true)
        } else {
            holder.setGone(R.id.tv_xr_item, false)
            //只要派息或送股不为零，就显示除权项
            val content = StringBuffer()
            content.append("${time}(每10股")
            if (zsBl != 0.0f) {
                val r = NumberUtil.formatNumber(zsBl.times(10))
                content.append(" 转送${r}股")
            }
            if (hlPrice != 0.0f) {
                // hlPrice is a per-share figure, so multiplying by 10 gives the per-10-share cash
                // amount. For example, 0.25 becomes 2.5 before formatting.
                val c = NumberUtil.formatNumber(hlPrice.times(10))
                content.append(" 红利${c}元")
            }
            content.append(")")
            holder.setText(R.id.tv_xr_item, content)
        }
    }

}
