/*
 * Builds the tab titles and the underline indicator for a pager navigator from a fixed array of
 * titles. The navigator asks getCount for the number of tabs, calls getTitleView for each index
 * and calls getIndicator once. Colors come from the detail activity, and tapping a title scrolls
 * that activity's vpNewsNotice pager to the same index with smooth scrolling.
 */
package com.example.marketmain.ui.stock

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.example.marketmain.widget.BoldTextSizeTitleView
import com.market.marketlibrary.chart.util.AdaptScreenUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class IndividualStockDetailBottomIndicatorAdapter(
        private val titleArrays: Array<String>?,
        private val stockDetail: IndividualStockDetailActivityP
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // A null title array counts as zero tabs, but getTitleView still requires a non-null array
        // and throws on null.
        return titleArrays?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = BoldTextSizeTitleView(context)
        simplePagerTitleView.text = titleArrays!![index]
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        simplePagerTitleView.setIsTextBold(true)
        // Titles use mBlkAColor when unselected and mStockRedColor when selected, which is the
        // same red as the underline.
        simplePagerTitleView.normalColor = stockDetail.mBlkAColor
        simplePagerTitleView.selectedColor = stockDetail.mStockRedColor
        simplePagerTitleView.setOnClickListener { onTitleClick(stockDetail, index, it) }
        return simplePagerTitleView
    }

    /**
     * 点击tabTitle item
     */
    private fun onTitleClick(stockDetail: IndividualStockDetailActivityP, index: Int, view: View) = stockDetail.mViewBind.vpNewsNotice.setCurrentItem(index, true)

    /**
     * 获取指示器
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY keeps the underline a fixed 23 dp wide under every tab instead of sizing it
        // to the title text, and the ends are rounded by 1 dp.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineWidth = AdaptScreenUtils.dip2px(context, 23.0).toFloat()
        indicator.roundRadius = AdaptScreenUtils.dip2px(context, 1.0).toFloat()
        indicator.lineHeight = AdaptScreenUtils.dip2px(context, 2.0).toFloat()
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(stockDetail.mStockRedColor)
        return indicator
    }

}
