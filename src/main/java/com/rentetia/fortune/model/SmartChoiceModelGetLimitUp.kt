/*
 * Serializes the caller's map to JSON and returns getLimitUp's paged ChoiceLimitUpBean response,
 * adding no keys of its own.
 */
package com.rentetia.fortune.model

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse
import com.google.gson.Gson
import com.rentetia.lib.bean.ChoiceLimitUpBean

suspend fun getLimitUp(map: HashMap<String, Any>): BaseResponse<BasePageSize<List<ChoiceLimitUpBean>>> {
    val json = Gson().toJson(map)
    return httpRequestCoroutine.getLimitUp(json)
}
