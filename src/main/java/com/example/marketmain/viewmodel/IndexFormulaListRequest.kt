/*
 * Serializes the parameter map to a JSON string with a new Gson and passes it to the shared
 * coroutine request interface, returning its response unchanged.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.IndexFormulaList
import com.example.marketmain.net.BaseResponse
import com.google.gson.Gson

/**
 * 指数公式列表; the map is sent as one JSON string.
 */
suspend fun indexFormulaListRequest(map: HashMap<String, Any>): BaseResponse<BasePageSize<List<IndexFormulaList>>> {
    return httpRequestCoroutine.indexFormulaList(Gson().toJson(map))
}
