/*
 * Passes the map as JSON to getNorthboundCapitalTop and returns its paged
 * ChoiceNorthboundCapitalBean response unchanged.
 */
package com.rentetia.fortune.model

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse
import com.google.gson.Gson
import com.rentetia.lib.bean.ChoiceNorthboundCapitalBean

suspend fun getNorthboundCapitalTopByType1(map: HashMap<String, Any>): BaseResponse<BasePageSize<List<ChoiceNorthboundCapitalBean>>> {
    val json = Gson().toJson(map)
    // No type entry is added here, so the request carries only the caller's keys.
    return httpRequestCoroutine.getNorthboundCapitalTop(json)
}
