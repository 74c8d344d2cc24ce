/*
 * Lays out tactic cards two per row. Each card gets a fixed width computed once at construction
 * and its four text fields. Its padding is chosen by position, so the outer edges of the list get
 * wider margins than the gaps between cards.
 */
package com.rentetia.fortune.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.rentetia.fortune.R
import com.evvovik.android.stock.util.DensityUtil
import com.rentetia.lib.bean.InvestTacticResult

/**
 *   策略
 */
class InvestTacticListAdapter constructor(context: Context) :
    BaseQuickAdapter<InvestTacticResult.DataDTO, BaseViewHolder>(R.layout.smart_invest_item_tactic) {
    /**
     * One dp in pixels, used as the unit for every padding below.
     */
    private var padding = AdaptScreenUtils.dip2px(context, 1f)
    private var itemWidth = 0
    init {
        // Screen width minus 22dp, halved with integer division. For example, 1080px at density 3
        // gives (1080 - 66) / 2 = 507px.
        itemWidth = (DensityUtil.screenWidth - DensityUtil.dip2px(context, 22f)) / 2
    }

    override fun convert(holder: BaseViewHolder, item: InvestTacticResult.DataDTO) {
        holder.itemView.layoutParams.width=itemWidth
        holder.setText(R.id.tv_tactic_name, item.tacticName)
        holder.setText(R.id.tv_tactic_rate, item.rate)
        holder.setText(R.id.tv_tactic_label, item.remark)
        holder.setText(R.id.tv_tactic_rate_content, item.resume)
        // Position 0 gets 10dp left and 3dp right, and the last item gets the mirror of that. All
        // others get 3dp on each side, so adjacent cards sit 6dp apart. A single item takes the
        // first branch.
        val layoutPosition=holder.adapterPosition
        if (layoutPosition == 0) {
            holder.itemView.setPadding(
                padding * 10,
                padding * 10,
                padding * 3,
                padding * 10
            )
        } else if (layoutPosition == data.size - 1) {
            holder.itemView.setPadding(
                padding * 3,
                padding * 10,
                padding * 10,
                padding * 10
            )
        } else {
            holder.itemView.setPadding(
                padding * 3,
                padding * 10,
                padding * 3,
                padding * 10
            )
        }
    }

}
