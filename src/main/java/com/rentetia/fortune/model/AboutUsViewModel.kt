/*
 * Asks the server for app version information and publishes each outcome through LiveData. Each
 * method builds a parameter map, turns it into JSON with Gson and passes it to the shared
 * coroutine HTTP client through request. On success it sets its own LiveData to a success state
 * holding the response; on failure it sets a failure state holding getErrorMsg's message. The two
 * methods are independent and share no fields.
 */
package com.rentetia.fortune.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.ext.request
import com.google.gson.Gson
import com.rentetia.fortune.util.DeviceIdUtil
import com.rentetia.lib.bean.AppUpdateBean
import com.rentetia.lib.bean.AppUpdateResult

class AboutUsViewModel : BaseViewModel() {

    var mAppInfoEntityState = MutableLiveData<DefaultUiState<AppUpdateResult.DataBean?>>()
    var mAppVersionNewEntityState = MutableLiveData<DefaultUiState<AppUpdateBean?>>()


    fun getVersionNew(context: Context) {
        val map = HashMap<String, Any>()
        map["type"]=0
        // Only the device id depends on the caller's context; the type, device type and version
        // are fixed values sent as they are.
        map["phoneIdentification"]=DeviceIdUtil.getDeviceId(context)
        map["deviceType"]=1
        map["version"]="1.2.7"
        request({
            httpRequestCoroutine.getVersionNew(Gson().toJson(map))
        }, {
            mAppInfoEntityState.value = DefaultUiState(true, it)
        }, {
            mAppInfoEntityState.value = DefaultUiState(false, null, getErrorMsg(it))
        })
    }

    fun getAppVersionNew() {
        val map = HashMap<String, Any>()
        map["registerSourceId"]=4
        map["version"]="1.2.7"
        map["versionRank"]=147
        request({
            httpRequestCoroutine.getAppVersionNew(Gson().toJson(map))
        }, {
            mAppVersionNewEntityState.value = DefaultUiState(true, it)
        }, {
            mAppVersionNewEntityState.value = DefaultUiState(false, null, getErrorMsg(it))
        })
    }

}
