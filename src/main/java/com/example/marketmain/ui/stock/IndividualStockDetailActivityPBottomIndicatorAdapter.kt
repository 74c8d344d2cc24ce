/*
 * Builds the tab strip for the vpNewsNotice pager of IndividualStockDetailActivityP: one bold
 * title view for each entry of titleArray, with a fixed-width underline below. Title and line
 * colours are read from fields of the activity. Tapping a title scrolls the pager to that page
 * with animation.
 */
package com.example.marketmain.ui.stock

import android.content.Context
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.example.marketmain.widget.BoldTextSizeTitleView

class IndividualStockDetailActivityPBottomIndicatorAdapter(
    private val titleArray: Array<out String?>?,
    private val activity: IndividualStockDetailActivityP
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return titleArray?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = BoldTextSizeTitleView(context)
        simplePagerTitleView.text = titleArray!![index]
        // The size is given explicitly in DIP units: 15 with COMPLEX_UNIT_DIP.
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        simplePagerTitleView.setIsTextBold(true)
        simplePagerTitleView.setNormalColor(activity.mBlkAColor)
        simplePagerTitleView.setSelectedColor(activity.mStockRedColor)
        // Passing true makes the page change animate rather than jump.
        simplePagerTitleView.setOnClickListener { activity.mViewBind.vpNewsNotice.setCurrentItem(index, true) }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        // Exact mode ignores the width of the title and draws every underline at lineWidth. Here
        // the line is 23 wide, 2 high and rounded by 1, all passed through dip2px.
        linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
        linePagerIndicator.lineWidth = AdaptScreenUtils.dip2px(context, 23.0).toFloat()
        linePagerIndicator.roundRadius = AdaptScreenUtils.dip2px(context, 1.0).toFloat()
        linePagerIndicator.lineHeight = AdaptScreenUtils.dip2px(context, 2.0).toFloat()
        linePagerIndicator.startInterpolator = AccelerateInterpolator()
        linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
        linePagerIndicator.setColors(activity.mStockRedColor)
        return linePagerIndicator
    }
}
