/*
 * Hands the caller's request string to httpRequestCoroutine and passes back the list of index
 * change entries unchanged.
 */
package com.example.marketmain.entity

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.IndexChangeEntity
import com.example.marketmain.net.BaseResponse

/**
 * 市场情况 - 指数走势图
 * */
suspend fun indexChangeChart(
    requestParam: String
) : BaseResponse<List<IndexChangeEntity>> {
    return  httpRequestCoroutine.indexChangeChart(requestParam)
}
