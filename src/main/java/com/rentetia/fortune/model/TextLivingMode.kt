/*
 * Loads a text live room's details, then joins the room over a socket, and lets the user follow or
 * unfollow the room's adviser. mId must be set before getLiveInforList runs; mAdviserId is set
 * only on that call's success path, so folllowAdviser sends -1 if called earlier. Results reach
 * observers as DefaultUiState values in the two LiveData fields.
 */
package com.rentetia.fortune.model

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.SocketTextLiveManager
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.ext.request
import com.google.gson.Gson
import com.market.commonmodule.base.BaseApplication
import com.rentetia.lib.bean.TextLiveInforResult
import com.rentetia.lib.net.LoginUserModel
import com.rentetia.lib.util.SpTools

import java.util.HashMap

class TextLivingMode : BaseViewModel() {
    var mId = -1 // 文字直播间 id
    var mAdviserId: Int = -1 // 专家 id，关注专家需要
    var mLiveInfoEntityState = MutableLiveData<DefaultUiState<TextLiveInforResult.DataDTO>>()
    var mFollowEntityState = MutableLiveData<DefaultUiState<Int>>()
    private val mSocketTextLiveManager = SocketTextLiveManager()

    /**
     * 文字直播间详情数据，成功后连接直播 socket
     */
    fun getLiveInforList() {
        // The id is written straight into a JSON string rather than serialized from an object.
        request({ httpRequestCoroutine.getLiveInfoList(  "{\"id\": $mId}", ) },
                {
                    val entityState = DefaultUiState(true, it)
                    val dataMap = HashMap<String, Any>()
                    dataMap["action"] = "301"
                    dataMap["deviceType"] = "1"
                    dataMap["broadcastId"] = it.id
                    // A room with no playInfo still joins, with broadcastPlanId 0.
                    if (it.playInfo == null){
                        dataMap["broadcastPlanId"] = 0
                    } else {
                        dataMap["broadcastPlanId"] = it.playInfo.id
                    }
                    dataMap["userId"] =  SpTools.getInt(BaseApplication.getAppContext(),"user_id", -1)
                    dataMap["token"] = LoginUserModel.getToken()
                    dataMap["deviceToken"] = SpTools.getString(BaseApplication.getAppContext(), "device_token", "")
                    // The join message is handed to the manager before connect is called, with the
                    // literal suffix appended after the JSON.
                    mSocketTextLiveManager.setOnConnectedSendMsg(Gson().toJson(dataMap) + "\$_")
                    mSocketTextLiveManager.connect()
                    mAdviserId = it.adviserId.toInt()
                    // The state is posted last, after mAdviserId is set, so an observer reacting
                    // to it can already follow the adviser.
                    mLiveInfoEntityState.value = entityState
                }, {
            val entityState = DefaultUiState<TextLiveInforResult.DataDTO>(false, null, it.errorMsg)
            mLiveInfoEntityState.value = entityState
        })
    }

    fun folllowAdviser(isConcern: Int) {
        // The response body is ignored; success echoes the requested isConcern.
        request({ httpRequestCoroutine.getFollowAdviser( "{\"id\": $mAdviserId,\"isConcern\": $isConcern}", ) }, {
            val entityState = DefaultUiState(true, isConcern)
            mFollowEntityState.value = entityState
        }, {
            val entityState = DefaultUiState<Int>(false, null, it.errorMsg);
            mFollowEntityState.value = entityState
        })
    }

    fun disconnect() {
        mSocketTextLiveManager.disconnect()
    }
}
