/*
 * Sends three call-related requests and publishes each outcome to its own LiveData. Each method
 * serializes a one-key map to a JSON string with Gson and passes it, with a success and a failure
 * callback, to request. Each callback stores a DefaultUiState in that method's field. The fields
 * share no state, so callers observe the field that matches the method they call.
 */
package com.rentetia.fortune.model

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.ext.request
import com.google.gson.Gson
import com.rentetia.lib.bean.RtcCallInfoBean

class RtcCallModel : BaseViewModel(){
    /*
    拨打电话
    * */
    var mRtcCallEntityState = MutableLiveData<DefaultUiState<RtcCallInfoBean>>()
    /**
     * For toImUserId 7 the body is {"toImUserId":7}, and a successful reply arrives as a
     * RtcCallInfoBean.
     */
    fun getRtcCall(toImUserId: Int) {//userid
        val map = HashMap<String, Any?>()
        map["toImUserId"] = toImUserId

        request(
            { httpRequestCoroutine.getRtcCall(Gson().toJson(map)) },
            {
                mRtcCallEntityState.value = DefaultUiState(
                    isSuccess = true,
                    data = it
                )
            },
            {
                // Failures pass no data and carry only getErrorMsg(), so observers branch on
                // isSuccess before reading data.
                mRtcCallEntityState.value = DefaultUiState(
                    isSuccess = false,
                    errorMsg = it.getErrorMsg()
                )
            }
        )
    }

    /*
    获取拨打电话信息
    * */
    var mRtcCallInfoEntityState = MutableLiveData<DefaultUiState<RtcCallInfoBean>>()
    fun getRtcCallInfo( callRecordId: String) {
        val map = HashMap<String, Any?>()
        // Same single-key body, keyed by callRecordId, but results go to mRtcCallInfoEntityState.
        map["callRecordId"] = callRecordId

        request(
            { httpRequestCoroutine.getRtcCallInfo(Gson().toJson(map)) },
            {
                mRtcCallInfoEntityState.value = DefaultUiState(
                    isSuccess = true,
                    data = it
                )
            },
            {
                mRtcCallInfoEntityState.value = DefaultUiState(
                    isSuccess = false,
                    errorMsg = it.getErrorMsg()
                )
            }
        )
    }

    /*
  挂断
  * */
    var mRtcHangUpEntityState = MutableLiveData<DefaultUiState<Any>>()
    fun hangUp( callRecordId: String) {
        val map = HashMap<String, Any?>()
        // The body key here is id, not callRecordId, though the same record id value is sent.
        map["id"] = callRecordId
        request(
            { httpRequestCoroutine.hangUp(Gson().toJson(map)) },
            {
                mRtcHangUpEntityState.value = DefaultUiState(
                    isSuccess = true,
                    data = it
                )
            },
            {
                mRtcHangUpEntityState.value = DefaultUiState<Any>(
                    isSuccess = false,
                    errorMsg = it.getErrorMsg()
                )
            }
        )
    }
}
