/*
 * Sends a live-room chat message and fetches the live-room message list for observers. Each call
 * serializes its request object to JSON with Gson, runs the HTTP coroutine through the base
 * request helper, and publishes the outcome as a DefaultUiState in its own LiveData: success
 * carries data, failure carries only the error message.
 */
package com.rentetia.fortune.model

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.ext.request
import com.example.marketmain.net.AppException
import com.google.gson.Gson
import com.rentetia.fortune.request.SendMessRequest
import com.rentetia.fortune.request.TextLiveMessListRequest
import com.rentetia.lib.bean.SendMessResult
import com.rentetia.lib.bean.TextLiveMessListResult

class InteratctionModel : BaseViewModel() {

    /**
     * 直播间发送弹幕
     */
    var mLiveSendEntityState = MutableLiveData<DefaultUiState<SendMessResult.DataDTO>>()
    /**
     * Success and failure both replace the same LiveData value, so an observer sees only the
     * latest send's outcome.
     */
    fun getLiveSendMess(request: SendMessRequest) {
        request(
            { httpRequestCoroutine.getLiveSendMess(Gson().toJson(request)) },
            {
                mLiveSendEntityState.value = DefaultUiState(isSuccess = true, data = it)
            },
            { mLiveSendEntityState.value = DefaultUiState(isSuccess = false, errorMsg = it.errorMsg) })
    }

    /**
     *  直播间弹幕列表
     */
    var mLiveMessListEntityState =
        MutableLiveData<DefaultUiState<MutableList<TextLiveMessListResult.DataDTO?>?>>()

    fun getLiveMessList(request: TextLiveMessListRequest) {
        request(
            { httpRequestCoroutine.getLiveMessList(Gson().toJson(request)) },
            {
                // The result is copied with toMutableList so the published data matches the
                // LiveData's MutableList type.
                mLiveMessListEntityState.value = DefaultUiState(isSuccess = true, data = it.toMutableList())
            },
            { mLiveMessListEntityState.value = DefaultUiState(isSuccess = false, errorMsg = it.errorMsg) })
    }

}
