/*
 * Lists limit-up groups, each showing a name, a count and a nested list of stocks built from its
 * data. Every bind creates a new LimitUpStockListAdapter for the group. Taps on its rows are
 * passed, with the tapped stock, to the single onSmallItemClickListener of this outer adapter.
 */
package com.rentetia.fortune.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.ChoiceLimitUpBean

class ChoiceLimitUpListAdapter :
    BaseQuickAdapter<ChoiceLimitUpBean, BaseViewHolder>(R.layout.smart_choice_item_limit_up) {

    /**
     * The listener is looked up when a nested row is tapped, so it can be assigned at any time. A
     * null listener drops the tap.
     */
    var onSmallItemClickListener: OnSmallItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ChoiceLimitUpBean) {
        holder.setText(R.id.tv_title, item.zsName)
        holder.setText(R.id.tv_count, item.count.toString())

        val rv_stock = holder.getView<RecyclerView>(R.id.rv_stock)
        // The nested list gets a new layout manager and adapter on each bind, but only when data
        // is non-empty. Otherwise the nested adapter is cleared.
        if (item.data != null && item.data.isNotEmpty()) {
            rv_stock.layoutManager = LinearLayoutManager(context)
            val stockListAdapter = LimitUpStockListAdapter()
            stockListAdapter.setNewInstance(item.data)
            // getItem uses the nested adapter's own data, so the position is the row within this
            // group, not within the outer list.
            stockListAdapter.setOnItemClickListener { _, _, position ->
                onSmallItemClickListener?.onItemClick(stockListAdapter.getItem(position))
            }
            rv_stock.adapter = stockListAdapter
        } else {
            rv_stock.adapter = null
        }
    }

    /**
     * Shows a stock's name and its limit-up description text as given, without any formatting.
     */
    class LimitUpStockListAdapter :
        BaseQuickAdapter<ChoiceLimitUpBean.Data, BaseViewHolder>(R.layout.smart_choice_item_limit_up_stock) {

        override fun convert(holder: BaseViewHolder, item: ChoiceLimitUpBean.Data) {
            holder.setText(R.id.tv_name, item.secName)
            holder.setText(R.id.tv_count, item.limitNumDesc)
        }

    }

    /**
     * Callback for taps on stocks inside any group's nested list.
     */
    interface OnSmallItemClickListener {
        fun onItemClick(item: ChoiceLimitUpBean.Data)
    }

}
