/*
 * Lists main-business items, each showing the name and a formatted profit value, with a coloured
 * marker by row position. The four marker colours are resolved once, at construction, from the
 * context passed in.
 */
package com.example.marketmain.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.R
import com.example.marketmain.entity.MainBusinessEntity.MainNcomeDetailsDtosBean
import com.example.marketmain.helper.MarketHelper

/**
 * 主营业务构成 适配器
 *
 */
class MainBusinessAdapter(context: Context?) :
    BaseQuickAdapter<MainNcomeDetailsDtosBean, BaseViewHolder>(R.layout.item_main_business) {

    /**
     * The context is forced non-null here, so building the adapter with a null context throws at
     * construction.
     */
    private val mChartOneColor: Int = ContextCompat.getColor(context!!, R.color.business_one_color)
    private val mChartTwoColor: Int = ContextCompat.getColor(context!!, R.color.business_two_color)
    private val mChartThreeColor: Int = ContextCompat.getColor(context!!, R.color.business_three_color)
    private val mChartFourColor: Int = ContextCompat.getColor(context!!, R.color.business_four_color)

    override fun convert(baseViewHolder: BaseViewHolder, mainNcomeDetailsDtosBean: MainNcomeDetailsDtosBean) {
        if (mainNcomeDetailsDtosBean != null) {
            // The views are looked up on each bind and must exist in item_main_business.
            val vwChartType: View = baseViewHolder.itemView.findViewById<View>(R.id.vw_chart_type)!!
            val tvMainTitle: TextView = baseViewHolder.itemView.findViewById<TextView>(R.id.tv_main_title)!!
            val tvBusinessValue: TextView = baseViewHolder.itemView.findViewById<TextView>(R.id.tv_business_value)!!

            tvMainTitle.text = mainNcomeDetailsDtosBean.projectAnnouncedName ?: "--"
            // The raw profit value is formatted by MarketHelper.disposeBigData before it is shown.
            tvBusinessValue.text = MarketHelper.disposeBigData(mainNcomeDetailsDtosBean.profit)

            // The marker color comes from the row position, and only rows 0 to 3 have one. From
            // row 4 on, the background is cleared.
            when (baseViewHolder.adapterPosition) {
                0 -> vwChartType.setBackgroundColor(mChartOneColor)
                1 -> vwChartType.setBackgroundColor(mChartTwoColor)
                2 -> vwChartType.setBackgroundColor(mChartThreeColor)
                3 -> vwChartType.setBackgroundColor(mChartFourColor)
                else -> vwChartType.background = null
            }
        }

    }


}
