/*
 * Callback that receives two nullable KData items and an integer touch id when a load completes.
 */
package com.market.marketlibrary.chart.kline

interface OnLoadCompleteListener {
    fun onLoadComplete(item: KData?, sKData: KData?, touchId: Int)
}
