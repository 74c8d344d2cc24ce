/*
 * Fetches a stock's finance data and then, once that succeeds, its finance survey for the returned
 * report period. Each result or error is published into its own LiveData as a DefaultUiState. Both
 * requests force-unwrap secCode, so it must be set before stockFinance is called.
 */
package com.example.marketmain.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.ext.request
import com.example.marketmain.net.AppException
import com.market.sdk.tcp.pojo.Stock
import com.rentetia.lib.bean.FinanceSurveyBean
import com.rentetia.lib.bean.StockFinanceBean

class StockBriefViewModel : BaseViewModel() {
    var mStockFinanceEntityState = MutableLiveData<DefaultUiState<StockFinanceBean>>()
    var mFinanceSurveyEntityState =  MutableLiveData<DefaultUiState<FinanceSurveyBean>>()
    var secCode: Stock ?= null

    fun stockFinance() {
        request ({ httpRequestCoroutine.stockFinance("{\"secCode\":\"${secCode!!.stockcode}\"}") }, {
            mStockFinanceEntityState.value = DefaultUiState(true, it)
            // The survey is chained here because it needs the report period date from this
            // response. If the finance request fails, mFinanceSurveyEntityState is left unchanged.
            stockFinanceSurvey(it.reportPeriodDate)
        }, {
            mStockFinanceEntityState.value = DefaultUiState(false, null, it.errorMsg)
        })
    }

    private fun stockFinanceSurvey(time: String) {
        request ({ httpRequestCoroutine.stockFinanceSurvey("{\"secCode\":\"${secCode!!.stockcode}\",\"date\":\"$time\"}") }, {
            mFinanceSurveyEntityState.value = DefaultUiState(true, it)
        }, {
            mFinanceSurveyEntityState.value = DefaultUiState(false, null, it.errorMsg)
        })
    }
}
