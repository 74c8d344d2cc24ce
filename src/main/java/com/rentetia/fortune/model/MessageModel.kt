/*
 * Drives the message screen's server calls. Each public method hands request three lambdas: one
 * calls an httpRequestCoroutine endpoint, one wraps its result as DefaultUiState(true, data), and
 * one wraps the failure as DefaultUiState(false) with getErrorMsg text. Every endpoint writes to
 * its own MutableLiveData field, so observers tell outcomes apart by which field changes. No call
 * depends on another. The session list and removal calls take a JSON string built by the caller,
 * while the two call methods build their own.
 */
package com.rentetia.fortune.model

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.BasePageSize
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.ext.request
import com.google.gson.Gson
import com.rentetia.lib.bean.MessageCountResult
import com.rentetia.lib.bean.RtcCallInfoBean
import com.rentetia.lib.bean.SessionInfoBean

class MessageModel : BaseViewModel() {
    /**
     * Within this class, each state field is written only by its matching method, and every
     * response replaces the previous value.
     */
    var mMessageEntityState = MutableLiveData<DefaultUiState<MessageCountResult.DataDTO>>()
    var mSessionEntityState = MutableLiveData<DefaultUiState<BasePageSize<MutableList<SessionInfoBean>>>>()
    var mMessageReadEntityState = MutableLiveData<DefaultUiState<Any>>()
    var mRemoveSessionEntityState = MutableLiveData<DefaultUiState<Any>>()
    var mRtcCallEntityState = MutableLiveData<DefaultUiState<RtcCallInfoBean>>()
    var mRtcCallInfoEntityState = MutableLiveData<DefaultUiState<RtcCallInfoBean>>()

    /**
     * 获取会话列表
     */
    fun getSessionList(requestParam: String) {
        request({
            // requestParam is passed through unchanged, so any paging or filter fields must
            // already be encoded by the caller.
            httpRequestCoroutine.getSessionList(requestParam)
        }, {
            mSessionEntityState.value = DefaultUiState(true,it)
        }, {
            mSessionEntityState.value = DefaultUiState(false, errorMsg = getErrorMsg(it))
        })
    }

    /**
     * 获取消息数量
     */
    fun getMessageCount() {
        request({
            // The literal "{}" sends an empty JSON object as the request body.
            httpRequestCoroutine.getMessageCount("{}")
        }, {
            mMessageEntityState.value = DefaultUiState(true,it)

        }, {
            mMessageEntityState.value = DefaultUiState(false, errorMsg = getErrorMsg(it))
        })
    }

    /**
     * 全部已读
     */
    fun readAllMessage() {
        request({
            httpRequestCoroutine.readAllMessage("{}")
        }, {
            mMessageReadEntityState.value = DefaultUiState(true,it)
        }, {
            mMessageReadEntityState.value = DefaultUiState(false, errorMsg = getErrorMsg(it))
        })
    }

    /**
     * 删除会话
     */
    fun removeSessionById(requestParam: String){
        request({
            httpRequestCoroutine.removeSessionById(requestParam)
        }, {
            mRemoveSessionEntityState.value = DefaultUiState(true,it)
        }, {
            mRemoveSessionEntityState.value = DefaultUiState(false, errorMsg = getErrorMsg(it))
        })
    }

    /**
     * 发起通话
     */
    fun getRtcCall(toImUserId: Int) {
        // A toImUserId of 42 serializes to {"toImUserId":42}. The map is turned into JSON inside
        // the request block, just before the call.
        val hashMap = HashMap<String, Any>()
        hashMap["toImUserId"] = toImUserId
        request({
            val toJson = Gson().toJson(hashMap)
            httpRequestCoroutine.getRtcCall(toJson)
        }, {
            mRtcCallEntityState.value = DefaultUiState(true,it)
        }, {
            mRtcCallEntityState.value = DefaultUiState(false, errorMsg = getErrorMsg(it))
        })
    }

    /**
     * 获取通话信息
     */
    fun getRtcCallInfo(id: Int) {
        val hashMap = HashMap<String, Any>()
        // This follows the same pattern as getRtcCall but uses the key callRecordId, so an id of 7
        // becomes {"callRecordId":7}.
        hashMap["callRecordId"] = id.toInt()
        request({
            val toJson = Gson().toJson(hashMap)
            httpRequestCoroutine.getRtcCallInfo(toJson)
        }, {
            mRtcCallInfoEntityState.value = DefaultUiState(true,it)
        }, {
            mRtcCallInfoEntityState.value = DefaultUiState(false, errorMsg = getErrorMsg(it))
        })
    }



}
