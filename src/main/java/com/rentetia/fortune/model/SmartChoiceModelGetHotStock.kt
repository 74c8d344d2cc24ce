/*
 * Serializes the query map with Gson and returns getHotStock's paged ChoiceHotStockBean response
 * untouched.
 */
package com.rentetia.fortune.model

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse
import com.google.gson.Gson
import com.rentetia.lib.bean.ChoiceHotStockBean

suspend fun getHotStock(map: HashMap<String, Any>): BaseResponse<BasePageSize<List<ChoiceHotStockBean>>> {
    // Gson serializes each value, so nested objects become nested JSON.
    val json = Gson().toJson(map)
    return httpRequestCoroutine.getHotStock(json)
}
