/*
 * Turns the caller's parameter map into JSON and sends it through httpRequestCoroutine, returning
 * a paged list of index formulas.
 */
package com.example.marketmain.entity

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.IndexFormulaList
import com.example.marketmain.net.BaseResponse
import com.google.gson.Gson

/**
 * 指数公式列表
 * */
suspend fun indexFormulaList(
    map: HashMap<String, Any>
) : BaseResponse<BasePageSize<List<IndexFormulaList>>> {

    // Gson writes each map entry as a JSON field; the map itself is left as it is.
    val requestParam = Gson().toJson(map)

    return  httpRequestCoroutine.indexFormulaList(
        requestParam
    )
}
