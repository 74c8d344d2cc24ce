package com.example.marketmain.ui.stock

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView

/**
 * Popup panel for the market advance/decline ratio: keeps the last GetAdvanceDecline it was given
 * and the view it is laid over.
 */
open class StockExchangeRatePopView(context: Context) : BasePopupView(context) {
    var shownAdvanceDecline: GetAdvanceDecline? = null
        private set
    var boundPanelView: View? = null
        private set

    fun setAdvanceDecline(data: GetAdvanceDecline?) {
        shownAdvanceDecline = data
    }

    fun onBindLayerPanelView(view: View) {
        boundPanelView = view
    }
}
