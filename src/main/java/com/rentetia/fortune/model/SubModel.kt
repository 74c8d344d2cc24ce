/*
 * Holds one observable state per request kind for a subscription screen and fills it from network
 * calls. Each method builds a parameter map, turns it into JSON with Gson and passes a suspending
 * call on httpRequestCoroutine to request, along with a success and a failure callback. Success
 * posts a DefaultUiState flagged true with the data. Failure posts one flagged false with null
 * data and an error message.
 */
package com.rentetia.fortune.model

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.ext.request
import com.google.gson.Gson
import com.rentetia.lib.bean.FollowListResult
import com.rentetia.lib.bean.MessageTypeResult

class SubModel : BaseViewModel() {
    /**
     * Each call replaces the whole state, so observers only ever see the latest result or error.
     */
    var mMessageTypeListEntityState = MutableLiveData<DefaultUiState<List<MessageTypeResult.DataDTO?>?>>()
    var mMessageReadEntityState = MutableLiveData<DefaultUiState<Any?>>()
    var mFollowListEntityState = MutableLiveData<DefaultUiState<FollowListResult.DataDTO?>>()
    var mFollowEntityState = MutableLiveData<DefaultUiState<Int?>>() //关注or取关

    fun getSubMessageType() {
        val map: MutableMap<String, Any?> = HashMap()
        // The method takes no arguments, so every call sends prentType as 1.
        map["prentType"] = 1
        request(
            { httpRequestCoroutine.getSubMessageType(Gson().toJson(map)) },
            {
                val state = DefaultUiState<List<MessageTypeResult.DataDTO?>?>(true, it)
                mMessageTypeListEntityState.value = state
            },
            {
                val state = DefaultUiState<List<MessageTypeResult.DataDTO?>?>(false, null, getErrorMsg(it))
                mMessageTypeListEntityState.value = state
            }
        )
    }

    fun readMsg() {
        val map = HashMap<String, Any>()
        //消息id
        map["messageId"] = ""
        //消息主类型
        map["msgType"] = ""
        //消息子类型-子产品id
        map["msgChildType"] = ""

        request(
            { httpRequestCoroutine.getMessageRead(Gson().toJson(map)) },
            {
                val state = DefaultUiState<Any?>(true, it)
                mMessageReadEntityState.value = state
            },
            {
                val state = DefaultUiState<Any?>(false, null, it.errorMsg)
                mMessageReadEntityState.value = state
            }
        )
    }

    /**
     * 关注列表拉数据
     */
    fun getConcernList(page: Int, pageSize: Int) {
        val map = HashMap<String, Any>()
        // The values are passed on without any range check, so zero or negative values reach the
        // server as given.
        map["page"] = page
        map["pageSize"] = pageSize
        request(
            { httpRequestCoroutine.getConcernList(Gson().toJson(map)) },
            {
                val state = DefaultUiState<FollowListResult.DataDTO?>(true, it)
                mFollowListEntityState.value = state
            },
            {
                val state = DefaultUiState<FollowListResult.DataDTO?>(false, null, getErrorMsg(it))
                mFollowListEntityState.value = state
            }
        )
    }

    /**
     * 取关
     */
    fun unFollowAdviser(mId: Int, position: Int) {
        val map = HashMap<String, Any>()
        map["id"] = mId
        // An isConcern of 0 asks the server to unfollow.
        map["isConcern"] = 0
        // The success state ignores the response and returns the caller's mId and position. The
        // failure state carries neither value, so an observer cannot tell which row failed.
        request(
            { httpRequestCoroutine.getFollowAdviser(Gson().toJson(map)) },
            { mFollowEntityState.value = DefaultUiState<Int?>(true, mId, null, null, position) },
            { mFollowEntityState.value = DefaultUiState(false, null, it.errorMsg) }
        )
    }
}
