/*
 * Fetches the counselor list from the server and publishes it as LiveData. getCounselorList sends
 * a JSON body with queryType 2 through request and stores either a success state holding the list
 * or a failure state holding the error message.
 */
package com.rentetia.fortune.model

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.ext.request
import com.google.gson.Gson
import com.rentetia.lib.bean.InvestCounselorResult

class CounselorModel : BaseViewModel() {

    var mCounselorListEntityState = MutableLiveData<DefaultUiState<MutableList<InvestCounselorResult.DataDTO>?>>()

    fun getCounselorList() {
        val map = HashMap<String, Any>()
        map["queryType"]=2
        request({
            httpRequestCoroutine.getCounselorList(Gson().toJson(map))
        }, {
            // toMutableList turns the response into the mutable list type that the LiveData
            // declares.
            mCounselorListEntityState.value = DefaultUiState(true, it.toMutableList())
        }, {
            mCounselorListEntityState.value = DefaultUiState(false, null, getErrorMsg(it))
        })
    }

}
