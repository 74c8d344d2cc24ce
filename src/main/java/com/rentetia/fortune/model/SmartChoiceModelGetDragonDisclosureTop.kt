/*
 * Sends the query map as JSON to getDragonDisclosureTop and returns its paged
 * ChoiceDragonDisclosureBean response unchanged.
 */
package com.rentetia.fortune.model

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse
import com.google.gson.Gson
import com.rentetia.lib.bean.ChoiceDragonDisclosureBean

suspend fun getDragonDisclosureTop(map: HashMap<String, Any>): BaseResponse<BasePageSize<List<ChoiceDragonDisclosureBean>>> {
    // Gson writes map keys as property names, so an empty map sends "{}".
    val json = Gson().toJson(map)
    return httpRequestCoroutine.getDragonDisclosureTop(json)
}
