/*
 * Stores StockDetailSetupBean values as JSON strings in the app-private SharedPreferences file
 * "my_sp", one key per stock code plus one shared key. Writes serialize with GsonUtils and save
 * with apply(); reads parse with a new Gson and fall back to "{}", so a missing key still yields a
 * bean. The single instance opens the preferences in init through BaseApplication's context, which
 * must exist before instance is first read.
 */
package com.example.marketmain.util.prefs

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.GsonUtils
import com.example.marketmain.entity.stockdetail.StockDetailSetupBean
import com.google.gson.Gson
import com.market.commonmodule.base.BaseApplication

class ImplPreferencesHelper private constructor() : PreferencesHelper {


    private val mSPrefs: SharedPreferences
    companion object {

        private const val SHARED_PREFERENCES_NAME = "my_sp"

        private var preferencesHelper: PreferencesHelper? = null

        val instance: PreferencesHelper
            get() {
                if (preferencesHelper == null) {
                    preferencesHelper = ImplPreferencesHelper()
                }
                return preferencesHelper!!
            }
    }

    override fun getStockDetailSetupBean(stockCode: String?): StockDetailSetupBean {
        // Key is the prefix plus the code, e.g. "600000" gives "StockDetailsSetup_600000"; a null
        // code gives "StockDetailsSetup_null".
        return Gson().fromJson(mSPrefs.getString("StockDetailsSetup_" + stockCode,"{}"), StockDetailSetupBean::class.java)
    }

    override fun setStockDetailSetupBean(stockCode: String?, value: StockDetailSetupBean) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so an
        // immediate get sees the new value.
        mSPrefs.edit().putString("StockDetailsSetup_" + stockCode, GsonUtils.toJson(value)).apply()
    }

    override fun getStockDetailSetupBean(): StockDetailSetupBean {
        // The bare prefix is the key, so an empty stockCode in the per-code methods reads and
        // writes this same entry.
        return Gson().fromJson(mSPrefs.getString("StockDetailsSetup_","{}"), StockDetailSetupBean::class.java)
    }

    override fun setStockDetailSetupBean(value: StockDetailSetupBean) {
        mSPrefs.edit().putString("StockDetailsSetup_", GsonUtils.toJson(value)).apply()
    }

    init {
        mSPrefs = BaseApplication.getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    }
}
