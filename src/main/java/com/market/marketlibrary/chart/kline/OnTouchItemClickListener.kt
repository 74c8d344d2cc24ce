/*
 * Callbacks for touch on a K-line item and for opening or closing a history time chart.
 */
package com.market.marketlibrary.chart.kline

interface OnTouchItemClickListener {

    fun onItemTouch(mKData: KData?, sKData: KData?, isTouch: Boolean)

    fun onShowHistoryTimeChart(mKData: KData?, isOpen: Boolean)

}
