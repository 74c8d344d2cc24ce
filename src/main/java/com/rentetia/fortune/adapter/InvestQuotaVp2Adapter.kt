/*
 * Binds an indicator page showing its rate, label, update time and stock count, plus up to three
 * stock rows taken from stockResponses. All rows are hidden first, then revealed one by one as far
 * as the list is long enough. It also offers a helper that routes through ARouter to the
 * individual stock detail page for one of those stocks.
 */
package com.rentetia.fortune.adapter

import android.os.Bundle
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP
import com.rentetia.fortune.R
import com.rentetia.lib.bean.InvestQuotaBean

class InvestQuotaVp2Adapter :
    BaseQuickAdapter<InvestQuotaBean, BaseViewHolder>(R.layout.smart_invest_item_vp_quota) {
    override fun convert(holder: BaseViewHolder, item: InvestQuotaBean) {
        holder.setText(R.id.tv_quota_rate, item.winningRate)
        holder.setText(R.id.tv_quota_update_time, "${item.lastTime}更新")
        holder.setText(R.id.tv_quota_rate_content, item.winningRateName)
        holder.setText(R.id.tv_quota_count, item.stockCount.toString())

        // Hiding all three rows up front resets a reused holder. Only the rows backed by data are
        // turned back on below.
        holder.setVisible(R.id.ll_item_one, false)
        holder.setVisible(R.id.ll_item_two, false)
        holder.setVisible(R.id.ll_item_three, false)

        val stockResponses = item.stockResponses
        // 0 shows the block name, otherwise the security name
        val isBuy = item.isBuy

        // Only the first three entries are ever shown. For example, a list of two reveals rows one
        // and two, leaves row three hidden and clears its click listener. An empty list leaves all
        // three rows hidden.
        if (stockResponses.size > 0) {
            holder.setVisible(R.id.ll_item_one, true)
            val itemOne = stockResponses[0]
            holder.setText(R.id.tv_item_one_code, itemOne.secCode)
            if (isBuy == 0) {
                holder.setText(R.id.tv_item_one_title, itemOne.blockName)
            } else {
                holder.setText(R.id.tv_item_one_title, itemOne.secName)
            }
        } else {
            // convert sets no listener itself; this only removes any listener set earlier on a row
            // that now has no stock.
            holder.getView<LinearLayout>(R.id.ll_item_one)
                .setOnClickListener(null)
        }

        if (stockResponses.size > 1) {
            holder.setVisible(R.id.ll_item_two, true)
            val itemTwo = stockResponses[1]
            holder.setText(R.id.tv_item_two_code, itemTwo.secCode)
            if (isBuy == 0) {
                holder.setText(R.id.tv_item_two_title, itemTwo.blockName)
            } else {
                holder.setText(R.id.tv_item_two_title, itemTwo.secName)
            }
        } else {
            holder.getView<LinearLayout>(R.id.ll_item_two).setOnClickListener(null)
        }

        if (stockResponses.size > 2) {
            holder.setVisible(R.id.ll_item_three, true)
            val itemThree = stockResponses[2]
            holder.setText(R.id.tv_item_three_code, itemThree.secCode)
            if (isBuy == 0) {
                holder.setText(R.id.tv_item_three_title, itemThree.blockName)
            } else {
                holder.setText(R.id.tv_item_three_title, itemThree.secName)
            }
        } else {
            holder.getView<LinearLayout>(R.id.ll_item_three).setOnClickListener(null)
        }
    }

    /**
     * Builds the detail bundle from the stock's secCode and codeType with the fixed arguments "0"
     * and false, then opens the individual stock detail route.
     */
    fun skipStockDetail(stock: InvestQuotaBean.StockResponseBean) {
        val bundle = IndividualStockDetailActivityP.buildBundle(
            stock.secCode,
            stock.codeType,
            "0",
            false
        )
        skipActivityPage(
            "/market/individualStockDetail",
            bundle
        )
    }

    /**
     * Navigation uses the adapter's context and a slide in from the right with the old page
     * leaving to the left.
     */
    protected fun skipActivityPage(path: String, bundle: Bundle?) {
        ARouter.getInstance().build(path)
            .with(bundle)
            .withTransition(R.anim.move_right_in, R.anim.move_left_out)
            .navigation(context)
    }
}
