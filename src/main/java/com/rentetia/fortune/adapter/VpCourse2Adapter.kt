/*
 * Binds one gold-pool strategy record per row: a count of today's picks, an optional overall win
 * rate, and up to three stock slots filled from the record's stockPoolResponseList. Each filled
 * slot shows the stock's name, change ratio, pick date and content. Tapping a slot's title goes
 * through skipStockDetail to skipActivityPage, which opens the stock detail screen by its ARouter
 * path. Slots with no matching stock are blanked and lose their click listener, so a recycled
 * holder keeps neither the previous record's text nor its tap target.
 */
package com.rentetia.fortune.adapter

import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP
import com.qmuiteam.qmui.kotlin.onClick
import com.rentetia.fortune.R
import com.rentetia.fortune.databinding.HomeItemGoldPoolTemplateBinding
import com.rentetia.fortune.module.AskBitNumModel
import com.rentetia.lib.bean.HomeGoldPoolResult

class VpCourse2Adapter : BaseQuickAdapter<HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO, BaseDataBindingHolder<HomeItemGoldPoolTemplateBinding>>(R.layout.home_item_gold_pool_template) {


    /**
     * Fills the three fixed slots by list index. For example, with two stocks in the list, slots 1
     * and 2 take indices 0 and 1, and slot 3 goes through its clearing branch.
     */
    override fun convert(
        holder: BaseDataBindingHolder<HomeItemGoldPoolTemplateBinding>,
        item: HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO
    ) {
        holder.dataBinding.let {
            it!!.tvNum.text = "今日入选共${item.entryNum}只"
            if (item.compWinningRate != null)
                // The overall rate is set only when compWinningRate is present; otherwise this
                // bind leaves tvAllRate as it was.
                AskBitNumModel.askBitNum(it!!.tvAllRate, item.compWinningRate!!.toDouble())
            val list: List<HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO.StockPoolResponseListDTO> = item.stockPoolResponseList
            if (list.size > 0)
                list.get(0).let { stock ->
                    it!!.tv01Title.text = stock.secName
                    AskBitNumModel.askBitNum(it!!.tv01Rate, stock.changeRatio)
                    // entryTime is cut at fixed positions, characters 5–6 and 8–9, so a
                    // dash-separated year-month-day string gives month/day followed by the 入选
                    // suffix. A value shorter than ten characters makes substring throw.
                    it!!.tv01Time.text = "${stock.entryTime.substring(5, 7)}/${stock.entryTime.substring(8, 10)}入选"
                    it!!.tv01Content.text = stock.content
                    it!!.tv01Title.onClick {
                        skipStockDetail(stock)
                    }
                }
            else {
                it!!.tv01Title.setOnClickListener(null)
                it!!.tv01Title.text = ""
                it!!.tv01Rate.text = ""
                it!!.tv01Time.text = ""
                it!!.tv01Content.text = ""
            }
            if (list.size > 1)
                list.get(1).let { stock ->
                    it!!.tv02Title.text = stock.secName
                    AskBitNumModel.askBitNum(it!!.tv02Rate, stock.changeRatio)
                    it!!.tv02Time.text = "${stock.entryTime.substring(5, 7)}/${stock.entryTime.substring(8, 10)}入选"
                    it!!.tv02Content.text = stock.content
                    it!!.tv02Title.onClick {
                        skipStockDetail(stock)
                    }
                }
            else {
                it!!.tv02Title.setOnClickListener(null)
                it!!.tv02Title.text = ""
                it!!.tv02Rate.text = ""
                it!!.tv02Time.text = ""
                it!!.tv02Content.text = ""
            }
            if (list.size > 2) {
                list.get(2).let { stock ->
                    it!!.tv03Title.text = stock.secName
                    AskBitNumModel.askBitNum(it!!.tv03Rate, stock.changeRatio)
                    it!!.tv03Time.text = "${stock.entryTime.substring(5, 7)}/${stock.entryTime.substring(8, 10)}入选"
                    it!!.tv03Content.text = stock.content
                    it!!.tv03Title.onClick {
                        skipStockDetail(stock)
                    }
                }
            } else {
                it!!.tv03Title.setOnClickListener(null)
                it!!.tv03Title.text = ""
                it!!.tv03Rate.text = ""
                it!!.tv03Time.text = ""
                it!!.tv03Content.text = ""
            }
        }
    }


    //证券详情
    fun skipStockDetail(stock: HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO.StockPoolResponseListDTO) {
        var param: MutableList<Any> = ArrayList()
        var secCode = stock.secCode
        var codeType = stock.codeType
        // The path must match the route registered for the detail activity. codeType is converted
        // to Int for buildBundle, and the last two arguments are always "0" and false.
        skipActivityPage(
            "/market/individualStockDetail",
            IndividualStockDetailActivityP.buildBundle(secCode,codeType.toInt(),"0",false)
        )
    }

    protected open fun skipActivityPage(path: String?, bundle: Bundle?) {
        // Navigates from the adapter's context with a right-in/left-out slide animation pair; path
        // and bundle go to ARouter unchanged.
        ARouter.getInstance().build(path).with(bundle)
            .withTransition(R.anim.move_right_in, R.anim.move_left_out)
            .navigation(context)
    }
}
