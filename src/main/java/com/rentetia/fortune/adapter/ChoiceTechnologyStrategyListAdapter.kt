/*
 * Shows strategy cards, each half the usable screen wide, with the strategy name and either an
 * empty-state view or a nested vertical list of its stocks. Each bind builds a fresh
 * StockListAdapter for the card. Taps on a nested stock are forwarded, with that stock, to
 * onSmallItemClickListener. The nested adapter formats each stock's change rate with a sign and a
 * market color.
 */
package com.rentetia.fortune.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.helper.TextMarketHelper
import com.market.sdk.tcp.utils.NumberUtil
import com.rentetia.fortune.R
import com.evvovik.android.stock.util.DensityUtil
import com.rentetia.lib.bean.ChoiceStrategyBean

class ChoiceTechnologyStrategyListAdapter : BaseQuickAdapter<ChoiceStrategyBean, BaseViewHolder>(R.layout.smart_choice_item_technology_strategy) {

    /**
     * Set by the owner to receive taps on stocks inside any card; while it is null, those taps are
     * ignored.
     */
    var onSmallItemClickListener: OnSmallItemClickListener? = null
    var itemWidth = 0

    override fun convert(holder: BaseViewHolder, item: ChoiceStrategyBean) {

        if (itemWidth == 0) {
            itemWidth = (DensityUtil.screenWidth - DensityUtil.dip2px(context, 42f)) / 2
        }
        holder.itemView.layoutParams.width = itemWidth

        holder.setText(R.id.tv_strategy_name, item.name)

        val mRvStock = holder.getView<RecyclerView>(R.id.rv_stock)
        if (item.stockList == null || item.stockList!!.isEmpty()) {
            holder.setGone(R.id.ll_stock_null, false)
            holder.setGone(R.id.rv_stock, true)
        } else {
            holder.setGone(R.id.ll_stock_null, true)
            holder.setGone(R.id.rv_stock, false)
            mRvStock.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter = StockListAdapter()
            adapter.setNewInstance(item.stockList)
            // The position is looked up in this card's own adapter, so the stock passed out
            // belongs to the tapped card.
            adapter.setOnItemClickListener { _, _, position ->
                onSmallItemClickListener?.onItemClick(adapter.getItem(position))
            }
            mRvStock.adapter = adapter
        }
    }

    class StockListAdapter : BaseQuickAdapter<ChoiceStrategyBean.StockBean, BaseViewHolder>(R.layout.smart_choice_item_technology_strategy_stock) {

        override fun convert(holder: BaseViewHolder, item: ChoiceStrategyBean.StockBean) {

            holder.setText(R.id.tv_name, item.secName)

            // A "%" is stripped for parsing and display. The color comes from the parsed value.
            val curRate = NumberUtil.parseDouble(item.pxChangeRate.replace("%", ""))
            val curColor = TextMarketHelper.getMarketColor(context, curRate)

            // For example, "2.3%" parses to 2.3 and shows "+2.3%", while "-1.1" shows "-1.1%". The
            // sign is chosen from the same parsed value as the color.
            if (curRate > 0)
                holder.setText(R.id.tv_rate, "+" + item.pxChangeRate.replace("%", "") + "%")
            else
                holder.setText(R.id.tv_rate, item.pxChangeRate.replace("%", "") + "%")

            holder.setTextColor(R.id.tv_rate, curColor)
        }
    }

    interface OnSmallItemClickListener {
        fun onItemClick(item: ChoiceStrategyBean.StockBean)
    }
}
