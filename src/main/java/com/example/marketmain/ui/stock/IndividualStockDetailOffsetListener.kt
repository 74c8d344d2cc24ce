/*
 * Swaps the header text as the app bar collapses, showing tvStockInfo and hiding tvStockCode once
 * the bar has scrolled at least hideHeight, and doing the reverse below that point.
 */
package com.example.marketmain.ui.stock

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class IndividualStockDetailOffsetListener(
        private val hideHeight: Int,
        private val stockDetail: IndividualStockDetailActivityP
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is zero when the bar is expanded and negative while it collapses, so its
        // absolute value is the collapsed distance; with a hideHeight of 120, an offset of -150
        // shows the info line.
        val mTotalRange = abs(verticalOffset)

        //收起超过隐藏高度时显示行情信息、隐藏代码，否则相反
        if (mTotalRange >= hideHeight) {
            // Visibility is set only when it differs from the target, so repeated offset callbacks
            // during a scroll leave views that are already in the right state unchanged.
            if (stockDetail.mViewBind.tvStockInfo != null && stockDetail.mViewBind.tvStockInfo?.visibility == View.GONE) {
                stockDetail.mViewBind.tvStockInfo?.visibility = View.VISIBLE
            }

            if (stockDetail.mViewBind.tvStockCode != null && stockDetail.mViewBind.tvStockCode.visibility == View.VISIBLE) {
                stockDetail.mViewBind.tvStockCode.visibility = View.GONE
            }
        } else {
            if (stockDetail.mViewBind.tvStockInfo != null && stockDetail.mViewBind.tvStockInfo?.visibility == View.VISIBLE) {
                stockDetail.mViewBind.tvStockInfo?.visibility = View.GONE
            }

            if (stockDetail.mViewBind.tvStockCode != null && stockDetail.mViewBind.tvStockCode.visibility == View.GONE) {
                stockDetail.mViewBind.tvStockCode.visibility = View.VISIBLE
            }
        }
    }
}
