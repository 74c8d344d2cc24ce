/*
 * Loads and saves custom panel data through three requests, each passed to `request` as a call
 * block with a success handler and a failure handler. Each handler wraps its outcome in a
 * DefaultUiState and posts it to the LiveData belonging to that call, so observers check isSuccess
 * before reading data or errorMsg. Request bodies are JSON strings that Gson builds from a small
 * map. The calls share no fields other than their own LiveData.
 */
package com.rentetia.fortune.model

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.ext.request
import com.google.gson.Gson
import com.rentetia.lib.bean.CustomPanelBean
import com.rentetia.lib.bean.CustomPanelEditBean

class CustomModel : BaseViewModel() {

    /**
     * Holds the latest result of getCustomList; a failure overwrites any earlier success state.
     */
    var mCustomListEntityState: MutableLiveData<DefaultUiState<List<CustomPanelBean>>> =
        MutableLiveData()

    var mUpdateListEntityState: MutableLiveData<DefaultUiState<List<CustomPanelEditBean>>> =
        MutableLiveData()

    var mUpdateEntityState: MutableLiveData<DefaultUiState<Any>> =
        MutableLiveData()

    fun getCustomList() {
        request({
            // The body is always the literal empty JSON object "{}", because this call sends no
            // parameters.
            httpRequestCoroutine.getCustomList("{}")
        }, {
            val mState = DefaultUiState<List<CustomPanelBean>>(isSuccess = true, data = it)
            mCustomListEntityState.value = mState
        }, {
            val mState = DefaultUiState<List<CustomPanelBean>>(
                isSuccess = false,
                errorMsg = it.errorMsg
            )
            mCustomListEntityState.value = mState
        })
    }

    fun getUpdateList(parentId: Int) {
        val parMap = HashMap<String, Any>()
        // Gson turns this map into {"parentId":5} when parentId is 5.
        parMap["parentId"] = parentId

        request({
            val json = Gson().toJson(parMap)
            httpRequestCoroutine.getUpdateList(json)
        }, {
            val mState = DefaultUiState<List<CustomPanelEditBean>>(isSuccess = true, data = it)
            mUpdateListEntityState.value = mState
        }, {
            val mState = DefaultUiState<List<CustomPanelEditBean>>(
                isSuccess = false,
                errorMsg = it.errorMsg
            )
            mUpdateListEntityState.value = mState
        })
    }

    fun update(data: List<CustomPanelEditBean>) {
        val parMap = HashMap<String, Any>()
        // Gson serializes this as {"panels":[...]}, writing each bean field by field.
        parMap["panels"] = data

        request({
            val json = Gson().toJson(parMap)
            httpRequestCoroutine.update(json)
        }, {
            val mState = DefaultUiState(isSuccess = true, data = it)
            mUpdateEntityState.value = mState
        }, {
            val mState = DefaultUiState<Any>(
                isSuccess = false,
                errorMsg = it.errorMsg
            )
            mUpdateEntityState.value = mState
        })
    }
}
