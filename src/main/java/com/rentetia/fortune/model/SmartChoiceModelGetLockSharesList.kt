/*
 * Sends the query map as JSON to getLockSharesList and returns its paged ChoiceLockSharesBean
 * response.
 */
package com.rentetia.fortune.model

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse
import com.google.gson.Gson
import com.rentetia.lib.bean.ChoiceLockSharesBean

suspend fun getLockSharesList(map: HashMap<String, Any>): BaseResponse<BasePageSize<List<ChoiceLockSharesBean>>> {
    val json = Gson().toJson(map)
    // There is no try/catch here, so any exception from the request reaches the caller.
    return httpRequestCoroutine.getLockSharesList(json)
}
