package com.example.marketmain.ui.stock

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView

/**
 * Popup panel for the stock quote: keeps the last StockDetail it was given and the view it is laid
 * over.
 */
open class StockDetailPopView(context: Context) : BasePopupView(context) {
    var shownStockDetail: StockDetail? = null
        private set
    var boundPanelView: View? = null
        private set

    fun setStockDetail(detail: StockDetail?) {
        shownStockDetail = detail
    }

    fun onBindLayerPanelView(view: View) {
        boundPanelView = view
    }
}
