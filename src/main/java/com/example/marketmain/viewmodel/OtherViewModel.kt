/*
 * Fetches the trade-day state and publishes it through mTradeDayState. getTradeDayState sends an
 * empty JSON object "{}" via request; success posts DefaultUiState(true, result) and failure posts
 * DefaultUiState(false, null, getErrorMsg message). Each call produces one new state.
 */
package com.example.marketmain.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.ext.request
import com.example.marketmain.net.AppException
import com.google.gson.Gson

class OtherViewModel : BaseViewModel() {

    /**
     * Set with value =, so the success and error callbacks must run on the main thread.
     */
    var mTradeDayState = MutableLiveData<DefaultUiState<Int>>()

    fun getTradeDayState() {
        val mHashMap = HashMap<String, Any>()
        val requestString: String = Gson().toJson(mHashMap)
        request(
            block = { httpRequestCoroutine.getTradeDayState(requestString) },
            success = {
                val state = DefaultUiState(true, it)
                mTradeDayState.value = state
            }, error = {
                val state = DefaultUiState<Int>(false, null, getErrorMsg(it))
                mTradeDayState.value = state
            }
        )
    }

}
