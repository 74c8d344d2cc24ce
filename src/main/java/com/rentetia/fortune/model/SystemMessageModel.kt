/*
 * Posts the outcome of two server calls, marking messages read and fetching the system message
 * list, to LiveData for observers. Each method serializes its request object to JSON with Gson and
 * hands the call to the request helper. The success or error callback then wraps the result in a
 * DefaultUiState with a success flag and assigns it to the matching LiveData.
 */
package com.rentetia.fortune.model

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.ext.request
import com.google.gson.Gson
import com.rentetia.fortune.request.MessageReadRequest
import com.rentetia.fortune.request.SystemMessageListRequest
import com.rentetia.lib.bean.SystemMessageListResult

class SystemMessageModel : BaseViewModel(){
    var mMessageListEntityState = MutableLiveData<DefaultUiState<SystemMessageListResult.DataDTO>>()

    var mMessageReadEntityState = MutableLiveData<DefaultUiState<Any>>()
    /**
     * requestType is copied into both the success and failure states, so an observer can match
     * each result to the call that caused it.
     */
    fun getMessageRead(request: MessageReadRequest, requestType: Int) {
        request({ httpRequestCoroutine.getMessageRead( Gson().toJson(request)) },
                {
                    val entityState = DefaultUiState(true, it, type = requestType)
                    mMessageReadEntityState.value = entityState
                }, {
            val entityState = DefaultUiState<Any>(false, null, it.errorMsg,type = requestType)
            mMessageReadEntityState.value = entityState
        })
    }
    fun getSystemMessageList(request: SystemMessageListRequest) {
        request({
            httpRequestCoroutine.getSystemMessageList( Gson().toJson(request),      ) }, {
            val entityState = DefaultUiState(true, it)
            mMessageListEntityState.value = entityState
        }, {
            val entityState = DefaultUiState<SystemMessageListResult.DataDTO>(false, null, it.errorMsg)
            mMessageListEntityState.value = entityState
        })
    }
}
