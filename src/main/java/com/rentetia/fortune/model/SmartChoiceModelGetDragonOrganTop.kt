/*
 * Encodes the map as JSON and returns the BasePageSize list of ChoiceDragonOrganBean unchanged.
 */
package com.rentetia.fortune.model

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse
import com.google.gson.Gson
import com.rentetia.lib.bean.ChoiceDragonOrganBean

suspend fun getDragonOrganTop(map: HashMap<String, Any>): BaseResponse<BasePageSize<List<ChoiceDragonOrganBean>>> {
    // A fresh Gson is built on each call, and JSON key order follows HashMap iteration, not
    // insertion order.
    val json = Gson().toJson(map)
    return httpRequestCoroutine.getDragonOrganTop(json)
}
