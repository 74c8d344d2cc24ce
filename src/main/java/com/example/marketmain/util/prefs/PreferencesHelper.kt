/*
 * Declares the stock-detail setup store as one shared bean and one bean per stock code, each with
 * a getter and a setter.
 */
package com.example.marketmain.util.prefs

import com.example.marketmain.entity.stockdetail.StockDetailSetupBean

interface PreferencesHelper {
    fun getStockDetailSetupBean(): StockDetailSetupBean
    fun setStockDetailSetupBean(data: StockDetailSetupBean)

    fun getStockDetailSetupBean(stockCode: String?): StockDetailSetupBean
    fun setStockDetailSetupBean(stockCode: String?,value: StockDetailSetupBean)

}
