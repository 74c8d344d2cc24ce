/*
 * Builds the main tab strip for the vwStockDetail pager of IndividualStockDetailActivityP. Each
 * title is a SpannableStringBuilder, and the last title also gets the activity's mFenArrowDrawable
 * appended as an inline image. Tapping the last tab while it is already selected opens
 * mStockSelectFsPopWindow under magicStockManger instead of changing page. Tapping any other
 * unselected tab switches the page and clicks ivHistoryDayClose. Colours, dimensions and the
 * drawable are all read from the activity.
 */
package com.example.marketmain.ui.stock

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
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

class IndividualStockDetailActivityPTitleAdapter(
    private val titleArray: Array<out String?>?,
    private val activity: IndividualStockDetailActivityP) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return titleArray?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = OtherTextTitleView(context)
        val builder = SpannableStringBuilder(titleArray!![index])
        simplePagerTitleView.setTextSize(14f)
        simplePagerTitleView.setNormalColor(activity.mGraySixColor)
        simplePagerTitleView.setSelectedColor(activity.mStockRedColor)
        // Only the last index gets the image span, the span width and the popup behaviour.
        if (index == titleArray.size - 1) {
            simplePagerTitleView.setSpanWidth(activity.mTwoDimen)
            // The image covers the two appended spaces. For a title of length 4, startIndex is 4
            // and the builder grows to 6, so the span covers characters 4 to 6. With the exclusive
            // flag, text inserted at either edge does not join the span.
            val startIndex = builder.length
            builder.append("  ")
            builder.setSpan(
                QMUIAlignMiddleImageSpan(activity.mFenArrowDrawable,
                    -100), startIndex, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            simplePagerTitleView.setOnClickListener {
                if (activity.mViewBind.vwStockDetail.currentItem == index) {
                    // The x offset is the screen width minus mSeventyDimen, for example 1080 − 210
                    // = 870 px. This shifts the popup right by that amount from the anchor's left
                    // edge, with no vertical shift.
                    val downDistance: Int = AdaptScreenUtils.getScreenWidth(
                        activity) - activity.mSeventyDimen
                    activity.mStockSelectFsPopWindow!!.showAsDropDown(
                        activity.mViewBind.magicStockManger,
                        downDistance,
                        0)
                } else {
                    activity.mViewBind.vwStockDetail.currentItem = index
                }
            }
        } else {
            simplePagerTitleView.setOnClickListener {
                if (activity.mViewBind.vwStockDetail.currentItem != index) {
                    activity.mViewBind.vwStockDetail.currentItem = index
                    activity.mViewBind.ivHistoryDayClose.performClick()
                }
            }
        }
        // The text is set last, once the builder holds the title and any image span.
        simplePagerTitleView.text = builder
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        linePagerIndicator.lineHeight =
            AdaptScreenUtils.dip2px(context, 2f).toFloat()
        linePagerIndicator.roundRadius =
            AdaptScreenUtils.dip2px(context, 1f).toFloat()
        linePagerIndicator.startInterpolator = AccelerateInterpolator()
        linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
        linePagerIndicator.setColors(
            ContextCompat.getColor(
                context,
                R.color.stock_detail_color_tab_txt_selected))
        return linePagerIndicator
    }
}
