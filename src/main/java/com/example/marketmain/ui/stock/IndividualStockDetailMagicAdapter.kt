/*
 * Builds the tab titles and indicator for the stock chart navigator, whose tabs select pages of
 * the activity's vwStockDetail pager. Title size depends on orientation, and in landscape the last
 * tab gets an extra span width and a trailing arrow image. Tapping the last tab also opens the
 * activity's mStockSelectFsPopWindow below magicStockManger.
 */
package com.example.marketmain.ui.stock

import android.content.Context
import android.content.res.Configuration
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat

import com.example.marketmain.R
import com.example.marketmain.widget.OtherTextTitleView
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan
import com.market.marketlibrary.chart.util.AdaptScreenUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class IndividualStockDetailMagicAdapter(
        private val titleArray: Array<String>?,
        private val stockDetail: IndividualStockDetailActivityP
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return titleArray?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = OtherTextTitleView(context)
        val mTextSpannableString = SpannableStringBuilder(titleArray!![index].toString())
        if (stockDetail.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            simplePagerTitleView.textSize = 14f
        } else {
            simplePagerTitleView.textSize = 13f
            // Only in landscape does the last tab get the mTwoDimen span width and the arrow
            // marker, but in portrait it still opens the popup when tapped.
            if (index == titleArray.size - 1) {
                simplePagerTitleView.setSpanWidth(stockDetail.mTwoDimen)
                //绘制分时指标选择标志
                val mLength = mTextSpannableString.length
                // Two spaces are appended as placeholder characters for the image, and the span
                // runs from the old length to the new end, so a 4-character title gets a span over
                // indices 4 to 6.
                mTextSpannableString.append("  ")
                val mFenArrowDrawable = stockDetail.mFenArrowDrawable
                // The arrow drawable is drawn in place of the two spaces, and EXCLUSIVE_EXCLUSIVE
                // keeps text inserted at either edge outside the span.
                mTextSpannableString.setSpan(QMUIAlignMiddleImageSpan(mFenArrowDrawable, -100), mLength, mTextSpannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        simplePagerTitleView.text = mTextSpannableString
        simplePagerTitleView.normalColor = stockDetail.mGraySixColor
        simplePagerTitleView.selectedColor = stockDetail.mStockRedColor

        //点击事件不同
        if (index == titleArray.size - 1) simplePagerTitleView.setOnClickListener { onSelectLastTitle(stockDetail, index, it) }
        else simplePagerTitleView.setOnClickListener { onSelectTitle(stockDetail, index, it) }
        return simplePagerTitleView
    }

    /**
     * 选择 指标右侧selector
     */
    private fun onSelectLastTitle(stockDetail: IndividualStockDetailActivityP, index: Int, view: View) {
        val mStockSelectFsPopWindow = stockDetail.mViewBind
        val vwStockDetail = mStockSelectFsPopWindow.vwStockDetail
        vwStockDetail.setCurrentItem(index)
        // The x offset is the screen width minus mSeventyDimen, measured from magicStockManger's
        // left edge, so a 1080 px screen and a 210 px value place the popup 870 px to the right.
        // Because of the !!, the popup must exist before this tab is tapped.
        val xoff = AdaptScreenUtils.getScreenWidth(stockDetail) - stockDetail.mSeventyDimen
        stockDetail.mStockSelectFsPopWindow!!.showAsDropDown(stockDetail.mViewBind.magicStockManger, xoff, 0)
    }

    /**
     * 非指标右侧点击
     */
    private fun onSelectTitle(stockDetail: IndividualStockDetailActivityP, index: Int, view: View) {
        val mStockSelectFsPopWindow = stockDetail.mViewBind
        val vwStockDetail = mStockSelectFsPopWindow.vwStockDetail
        vwStockDetail.setCurrentItem(index)
    }

    /**
     * 获取指示器
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_WRAP_CONTENT sizes the 2 dp underline to each title's content width rather than to
        // a fixed width.
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        indicator.lineHeight = AdaptScreenUtils.dip2px(context, 2.0f).toFloat()
        indicator.roundRadius = AdaptScreenUtils.dip2px(context, 1.0f).toFloat()
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(ContextCompat.getColor(context, R.color.stock_red_color))
        return indicator
    }
}
