/*
 * Supplies the tab titles and the underline indicator for a MagicIndicator CommonNavigator on
 * IndividualStockDetailActivityL, with one bold title view for each entry of titleArray. Tapping a
 * title moves the activity's vwStockDetail pager and then refreshes the activity's RG visibility
 * state, which keeps the tab strip and the pager in step. Title colours are read from fields of
 * the activity. The indicator's colour comes from a colour resource.
 */
package com.example.marketmain.ui.stock

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.example.marketmain.R
import com.example.marketmain.widget.BoldTextSizeTitleView
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class IndividualStockDetailActivityLTitleAdapter(
    private val titleArray: Array<String?>?,
    private val activity: IndividualStockDetailActivityL
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        // A null array gives zero tabs.
        return titleArray?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = BoldTextSizeTitleView(context)
        simplePagerTitleView.setPadding(5)
        simplePagerTitleView.text = titleArray!![index]
        simplePagerTitleView.setIsTextBold(true)
        simplePagerTitleView.setTextSize(13f)
        // Selected titles are drawn at 13 and unselected ones at 12, so the current tab differs in
        // size as well as in colour.
        simplePagerTitleView.setSelectTextSize(13)
        simplePagerTitleView.setUnSelectTextSize(12)
        simplePagerTitleView.setNormalColor(activity.mGraySixColor)
        simplePagerTitleView.setSelectedColor(activity.mStockRedColor)
        simplePagerTitleView.setOnClickListener {
            // The pager is switched and tvHistoryDayClose is clicked only when the page changes.
            // The visibility refresh below runs on every tap, including a tap on the tab already
            // shown.
            if (activity.mViewBind.vwStockDetail.currentItem != index) {
                activity.mViewBind.vwStockDetail.currentItem = index
                activity.mViewBind.tvHistoryDayClose.performClick()
            }
            activity.refreshRGVisibleState()
        }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        // Wrap-content mode sizes the underline to the width of the selected title.
        linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        linePagerIndicator.lineHeight = AdaptScreenUtils.dip2px(context, 2f).toFloat()
        linePagerIndicator.roundRadius = AdaptScreenUtils.dip2px(context, 1f).toFloat()
        linePagerIndicator.startInterpolator = AccelerateInterpolator()
        linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
        linePagerIndicator.setColors(
            ContextCompat.getColor(
                context,
                R.color.stock_red_color
            )
        )
        return linePagerIndicator
    }
}
