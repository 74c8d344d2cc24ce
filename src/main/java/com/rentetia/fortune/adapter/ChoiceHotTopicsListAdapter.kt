/*
 * Lists hot topics, each with a signed, colored change rate, its latest news line and a nested
 * list of related stocks. Each bind builds a new nested HotTopicsStockListAdapter for that topic
 * and wires its row clicks to onSmallItemClickListener. A tap on a stock inside any topic
 * therefore reaches the one listener set on this outer adapter. The outer rate text goes through
 * NumberUtil.formatNumber, while the nested rows show their raw rate string.
 */
package com.rentetia.fortune.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.helper.TextMarketHelper
import com.market.sdk.tcp.utils.NumberUtil
import com.rentetia.fortune.R
import com.rentetia.lib.bean.ChoiceHotTopicsBean

class ChoiceHotTopicsListAdapter :
    BaseQuickAdapter<ChoiceHotTopicsBean, BaseViewHolder>(R.layout.smart_choice_item_hot_topics) {

    /**
     * The listener is read at click time, so it may be set after rows are bound. While it is null,
     * stock taps are ignored.
     */
    var onSmallItemClickListener: OnSmallItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ChoiceHotTopicsBean) {
        holder.setText(R.id.tv_title, item.blockName)

        // The rate is parsed once and used for both the color and the sign. Only a value above
        // zero gets "+" before the formatted text; zero and below get no prefix.
        val change = NumberUtil.parseDouble(item.pxChangeRate)
        val marketColor = TextMarketHelper.getMarketColor(context, change)

        if (change > 0) {
            holder.setText(R.id.tv_rate, "+${NumberUtil.formatNumber(item.pxChangeRate)}%")
        } else {
            holder.setText(R.id.tv_rate, "${NumberUtil.formatNumber(item.pxChangeRate)}%")
        }

        holder.setTextColor(R.id.tv_rate, marketColor)

        holder.setText(R.id.tv_news, item.lastNews)

        val rv_stock = holder.getView<RecyclerView>(R.id.rv_stock)
        // When the stock list is null or empty, the nested adapter is cleared so a recycled holder
        // shows no rows from a previous topic.
        if (item.stockResponses != null && item.stockResponses.isNotEmpty()) {
            rv_stock.layoutManager = LinearLayoutManager(context)
            val stockListAdapter = HotTopicsStockListAdapter()
            stockListAdapter.setNewInstance(item.stockResponses)
            // The clicked position is resolved against this nested adapter, so the listener
            // receives the stock bean of the tapped row within this topic.
            stockListAdapter.setOnItemClickListener { _, _, position ->
                onSmallItemClickListener?.onItemClick(stockListAdapter.getItem(position))
            }
            rv_stock.adapter = stockListAdapter
        } else {
            rv_stock.adapter = null
        }
    }

    /**
     * Binds one stock row inside a topic: its name, plus a change rate colored by its parsed
     * value.
     */
    class HotTopicsStockListAdapter :
        BaseQuickAdapter<ChoiceHotTopicsBean.StockResponseBean, BaseViewHolder>(
            R.layout.smart_choice_item_hot_topics_stock
        ) {

        override fun convert(holder: BaseViewHolder, item: ChoiceHotTopicsBean.StockResponseBean) {
            holder.setText(R.id.tv_name, item.secName)

            // A trailing "%" is removed for parsing. The displayed text uses pxChangeRate without
            // its trailing "%", which is added back once.
            val change = NumberUtil.parseDouble(item.pxChangeRate.replace("%", ""))
            val marketColor = TextMarketHelper.getMarketColor(context, change)

            // Example: "1.2%" parses to 1.2, so the text is "+1.2%". "0%" parses to 0 and shows
            // "0%" with no sign.
            if (change > 0) {
                holder.setText(R.id.tv_rate, "+${item.pxChangeRate.removeSuffix("%")}%")
            } else {
                holder.setText(R.id.tv_rate, "${item.pxChangeRate.removeSuffix("%")}%")
            }

            holder.setTextColor(R.id.tv_rate, marketColor)
        }

    }

    /**
     * Receives the stock bean behind a tapped row of any topic's nested stock list.
     */
    interface OnSmallItemClickListener {
        fun onItemClick(item: ChoiceHotTopicsBean.StockResponseBean)
    }

}
