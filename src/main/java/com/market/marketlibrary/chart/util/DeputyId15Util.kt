/*
 * Computes, for each K-line item, a 3-period EMA of where the close sits within the recent
 * low-to-high range, for both the main series and a matched index series. initData first copies
 * the index close, min and max onto each item whose orginTime matches, and marks it initialized so
 * repeat calls skip the search. It then walks the items from position 1, taking a sliding window
 * and passing each percentage through EMA from CommonCalcUtil. The private HHV/LLV helpers scan a
 * window for extremes and return 1.0 for empty input.
 */
package com.market.marketlibrary.chart.util

import com.market.marketlibrary.chart.kline.KData
import com.market.marketlibrary.chart.util.base.CommonCalcUtil
import kotlin.math.max
import kotlin.math.min

object DeputyId15Util : CommonCalcUtil() {

    fun initData(dataList: List<KData>?, indexStockDataList: List<KData>?) {
        if (dataList.isNullOrEmpty()) return
        val size = dataList.size
        indexStockDataList?.let {
            for (i in 0 until size) {
                val mainKData = dataList[i]
                if (mainKData.deputyId15Data.isInitFinish.not()) {
                    // Linear search taking the first item with equal orginTime; items with no
                    // match stay uninitialized and keep their default index values.
                    val indexStockData = it.firstOrNull { indexStockData ->  mainKData.orginTime == indexStockData.orginTime}
                    if (indexStockData != null) {
                        mainKData.deputyId15Data.index_ClosePrice = indexStockData.closePrice
                        mainKData.deputyId15Data.index_MIN = indexStockData.minPrice
                        mainKData.deputyId15Data.index_MAX = indexStockData.maxPrice
                        mainKData.deputyId15Data.isInitFinish = true
                    }
                }
            }
        }

        // Carried across loop iterations so each item's EMA builds on the previous item's result.
        var dd3 = Double.NaN
        var ddd3 = Double.NaN
        for (i in 1 until size) {
            val item = dataList[i]
            val deputyId15Data = item.deputyId15Data
            val main_Close = item.closePrice
            val index_Close = item.deputyId15Data.index_ClosePrice
            // Window of up to 34 items ending at i. For example, i=40 gives indices 7..40, and i=5
            // gives 1..5; item 0 is never in a window and gets no EMA.
            val fromIndex31 = max(i - 33, 1)
            val dataList31 = dataList.subList(fromIndex31, i + 1)
            // Percentage position of the close in the window's range, where 0 is the lowest low
            // and 100 the highest high; equal high and low make the Double division give NaN or
            // infinity.
            val main_DD = 100 * (main_Close - LLV_Min(dataList31)) / (HHV_High(dataList31) - LLV_Min(dataList31))
            dd3 = EMA(dd3, main_DD, 3)
            deputyId15Data.main_EMA3 = dd3

            val index_DD = 100 * (index_Close - LLV_Index_Min(dataList31)) / (HHV_Index_High(dataList31) - LLV_Index_Min(dataList31))
            ddd3 = EMA(ddd3, index_DD, 3)
            deputyId15Data.index_EMA3 = ddd3
        }
    }

    private fun LLV_Index_Min(dataList: List<KData>?): Double {
        if (dataList.isNullOrEmpty()) return 1.0
        var llv = dataList[0].deputyId15Data.index_MIN
        for (item in dataList) {
            llv = min(item.deputyId15Data.index_MIN, llv)
        }
        return llv
    }

    private fun HHV_Index_High(dataList: List<KData>?): Double {
        if (dataList.isNullOrEmpty()) return 1.0
        var hhv = dataList[0].deputyId15Data.index_MAX
        for (item in dataList) {
            hhv = max(item.deputyId15Data.index_MAX, hhv)
        }
        return hhv
    }

    private fun LLV_Min(dataList: List<KData>?) : Double {
        if (dataList.isNullOrEmpty()) return 1.0
        var llv = dataList[0].minPrice
        for (item in dataList) {
            llv = min(item.minPrice, llv)
        }
        return llv
    }

    private fun HHV_High(dataList: List<KData>?): Double {
        if (dataList.isNullOrEmpty()) return 1.0
        var hhv = dataList[0].maxPrice
        for (item in dataList) {
            hhv = max(item.maxPrice, hhv)
        }
        return hhv
    }

}
