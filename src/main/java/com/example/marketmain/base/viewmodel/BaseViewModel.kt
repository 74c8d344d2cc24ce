/*
 * Gives every view model a pair of loading-dialog events and an analytics event logger, and maps
 * errors to displayable messages. The logging overloads funnel into one method: the string forms
 * build a map with the event name and timestamps, and the map form adds the device token and any
 * extra keys, serializes the map with Gson and sends it through requestNoCheck.
 */
package com.example.marketmain.base.viewmodel

import androidx.lifecycle.ViewModel
import com.example.marketmain.callback.event.EventLiveData
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.ext.requestNoCheck
import com.example.marketmain.net.AppException
import com.google.gson.Gson
import com.market.commonmodule.base.BaseApplication
import com.rentetia.lib.util.SpTools
import java.util.TreeMap

open class BaseViewModel : ViewModel() {
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }
    /**
     * 401时返回null
     */
    protected fun getErrorMsg(it: AppException):String? {
        return when (it.errCode) {
            401 -> null
            else -> it.errorMsg
        }
    }
    /**
     * 操作loading框
     */
    inner class UiLoadingChange {

        //显示加载框
        val showDialog: EventLiveData<String> by lazy { EventLiveData<String>() }

        //隐藏
        val dismissDialog: EventLiveData<Boolean> by lazy { EventLiveData<Boolean>() }

    }

    //埋点添加
    open fun addAppEventLog(event: String) {
        addAppEventLog(event, null)
    }
    //埋点添加
    open fun addAppEventLog(event: String, eventKeys: TreeMap<String, Any>?) {
        val startTime = System.currentTimeMillis()
        val param = TreeMap<String, Any>()
        param["event"] = event
        param["startTimeStamp"] = startTime
        // End equals start, so events logged through this overload always report a zero duration.
        param["endTimeStamp"] = startTime
        addAppEventLog(param, eventKeys)
    }
    fun addAppEventLog(event: TreeMap<String, Any>, eventKeys: TreeMap<String, Any>?) {
        // The token is read on every call, and the caller's map is changed in place, so a reused
        // map keeps deviceToken and eventKeys from an earlier call.
        val token = SpTools.getString(BaseApplication.getAppContext(), "device_token", "")
        event["deviceToken"] = token
        if (eventKeys != null) {
            event["eventKeys"] = eventKeys
        }
        // The success handler is empty, so the response is discarded; Gson serialization runs
        // inside the request block, after all keys are set.
        requestNoCheck(
            block = {
                val jsonObject = Gson().toJson(event)
                httpRequestCoroutine.addAppEventLog(jsonObject)
            },
            success = {

            }
        )
    }
}
