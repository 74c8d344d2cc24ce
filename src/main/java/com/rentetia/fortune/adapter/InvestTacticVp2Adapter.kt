/*
 * Binds one strategy record into a pager page. The composite winning rate is colored by its sign
 * and shown as a percent. The count is shown or masked depending on isLock, and up to three
 * entries from stockPoolResponseList fill three fixed rows. Each filled row's title opens a stock
 * detail screen through skipStockDetail, which builds a bundle and hands it to skipActivityPage
 * for ARouter navigation. Because pages are reused, convert resets row visibility and title click
 * listeners on every bind.
 */
package com.rentetia.fortune.adapter

import android.os.Bundle
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP
import com.market.sdk.tcp.utils.NumberUtil
import com.rentetia.fortune.R
import com.rentetia.fortune.module.AskBitNumModel
import com.rentetia.lib.bean.HomeGoldPoolResult

class InvestTacticVp2Adapter : BaseQuickAdapter<HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO, BaseViewHolder>(R.layout.smart_invest_item_vp_tactic,null) {
    override fun convert(holder: BaseViewHolder, item: HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO) {

        // With a null rate, tv_all_rate is not touched in this bind.
        if (item.compWinningRate != null) {
            var mTvAllRate = holder.getView<TextView>(R.id.tv_all_rate)
            // Only strictly positive rates are red; zero and negative rates fall to green.
            if (item.compWinningRate > 0) {
                mTvAllRate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.navigation_invest_color_stock_red
                    )
                )
            } else {
                mTvAllRate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.navigation_invest_color_stock_green
                    )
                )
            }
            mTvAllRate.text = NumberUtil.formatNumber(item.compWinningRate.toString()) + "%"

        }


        // When isLock is true the real entryNum is shown; otherwise the count is masked as two
        // asterisks.
        if (item.isLock) {
            holder.setText(R.id.tv_num, item.entryNum.toString())
        } else {
            holder.setText(R.id.tv_num, "**")
        }
        val stockPoolResponseList = item.stockPoolResponseList
        // All three rows are hidden first so a reused page showing fewer stocks does not keep rows
        // from an earlier item. Each row below is shown again only when the list is long enough to
        // fill it.
        holder.setVisible(R.id.ll_01, false)
        holder.setVisible(R.id.ll_02, false)
        holder.setVisible(R.id.ll_03, false)
        if (stockPoolResponseList.size > 0) {
            holder.setVisible(R.id.ll_01, true)
            val get = stockPoolResponseList[0]
            holder.setText(R.id.tv_01_title, get.secName)
            val entryTime = get.entryTime
            // entryTime is cut at fixed offsets, so it needs at least 10 characters. For a value
            // shaped yyyy-MM-dd..., characters 5-6 give MM and 8-9 give dd, shown as MM.dd before
            // the suffix.
            if (item.isLock) {
                val s = entryTime.substring(5, 7)
                val s1 = entryTime.substring(8, 10)
                holder.setText(R.id.tv_01_time, s + "." + s1 + "入选")
            } else {
                holder.setText(R.id.tv_01_time, "入选后最高")
            }
            AskBitNumModel.askBitNum(holder.getView<TextView>(R.id.tv_01_rate), get.changeRatio)
            // The listener captures this row's own entry, so tapping the title opens that stock
            // and not one from another row.
            holder.getView<TextView>(R.id.tv_01_title).setOnClickListener {
                skipStockDetail(get)
            }
        } else {
            // Clearing the listener stops a reused view from opening a stock bound by an earlier
            // item.
            holder.getView<TextView>(R.id.tv_01_title).setOnClickListener(null)
        }
        // Rows two and three repeat the row-one steps for indices 1 and 2.
        if (stockPoolResponseList.size > 1) {
            holder.setVisible(R.id.ll_02, true)
            val get = stockPoolResponseList[1]
            holder.setText(R.id.tv_02_title, get.secName)
            val entryTime = get.entryTime
            if (item.isLock) {
                val s = entryTime.substring(5, 7)
                val s1 = entryTime.substring(8, 10)
                holder.setText(R.id.tv_02_time, s + "." + s1 + "入选")
            } else {
                holder.setText(R.id.tv_02_time, "入选后最高")
            }
            AskBitNumModel.askBitNum(holder.getView<TextView>(R.id.tv_02_rate), get.changeRatio)
            holder.getView<TextView>(R.id.tv_02_title).setOnClickListener {
                skipStockDetail(get)
            }
        }else {
            holder.getView<TextView>(R.id.tv_02_title).setOnClickListener(null)
        }
        if (stockPoolResponseList.size > 2) {
            holder.setVisible(R.id.ll_03, true)
            val get = stockPoolResponseList[2]
            holder.setText(R.id.tv_03_title, get.secName)
            val entryTime = get.entryTime
            if (item.isLock) {
                val s = entryTime.substring(5, 7)
                val s1 = entryTime.substring(8, 10)
                holder.setText(R.id.tv_03_time, s + "." + s1 + "入选")
            } else {
                holder.setText(R.id.tv_03_time, "入选后最高")
            }
            AskBitNumModel.askBitNum(holder.getView<TextView>(R.id.tv_03_rate), get.changeRatio)
            holder.getView<TextView>(R.id.tv_03_title).setOnClickListener {
                skipStockDetail(get)
            }
        }else {
            holder.getView<TextView>(R.id.tv_03_title).setOnClickListener(null)
        }
    }

    /**
     * Opens the detail route for one pool entry. It passes the entry's secCode and codeType, along
     * with fixed extra arguments, to the detail screen's bundle builder.
     */
    fun skipStockDetail(stock: HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO.StockPoolResponseListDTO) {
        skipActivityPage(
            "/market/individualStockDetail", IndividualStockDetailActivityP.Companion.buildBundle(
                stock.secCode,
                stock.codeType,
                "0",
                false
            )
        )
    }

    /**
     * Navigates to the route path with the given extras and a slide transition, starting from the
     * adapter's context.
     */
    protected fun skipActivityPage(path: String?, bundle: Bundle?) {
        ARouter.getInstance()
            .build(path)
            .with(bundle)
            .withTransition(R.anim.move_right_in, R.anim.move_left_out)
            .navigation(context)
    }
}
