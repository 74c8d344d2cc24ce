/*
 * Forwards every stock-detail setup read and write to a replaceable PreferencesHelper, by default
 * the ImplPreferencesHelper singleton. DataManager itself is reached through instance, and each
 * override hands back whatever the current delegate returns.
 */
package com.example.marketmain.util.prefs

import com.example.marketmain.entity.stockdetail.StockDetailSetupBean

class DataManager private constructor()  : PreferencesHelper {

    companion object {


        private var preferencesHelper: DataManager? = null

        /**
         * Created on the first read and the same object is returned on every later read.
         */
        val instance: DataManager
            get() {
                if (preferencesHelper == null) {
                    preferencesHelper = DataManager()
                }
                return preferencesHelper!!
            }
    }

    /**
     * A public var, so the store can be replaced at runtime; each override reads it at call time.
     */
    var mPreferencesHelper: PreferencesHelper = ImplPreferencesHelper.instance


    override fun getStockDetailSetupBean(): StockDetailSetupBean {
        return mPreferencesHelper.getStockDetailSetupBean()
    }

    override fun setStockDetailSetupBean(data: StockDetailSetupBean) {
        mPreferencesHelper.setStockDetailSetupBean(data)
    }

    override fun getStockDetailSetupBean(stockCode: String?): StockDetailSetupBean {
        return mPreferencesHelper.getStockDetailSetupBean(stockCode)
    }

    override fun setStockDetailSetupBean(stockCode: String?, value: StockDetailSetupBean) {
        mPreferencesHelper.setStockDetailSetupBean(stockCode, value)
    }

}
