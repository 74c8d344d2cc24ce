/*
 * Forwards the request string to httpRequestCoroutine's main/perspective chart call and returns
 * its MainBusinessEntity list response unchanged.
 */
package com.example.marketmain.entity

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.MainBusinessEntity
import com.example.marketmain.net.BaseResponse

/**
 * 行业 - 主营/看法 图表
 * */
suspend fun mainPerspectiveChart(
    requestParam: String
) : BaseResponse<List<MainBusinessEntity>> {
    return  httpRequestCoroutine.mainPerspectiveChart(requestParam)
}
