/*
 * Suspend wrapper that forwards the request string to httpRequestCoroutine and returns the
 * BasePageSize-wrapped stock news list exactly as received.
 */
package com.example.marketmain.entity

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.StockNewsEntity
import com.example.marketmain.net.BaseResponse

/**
 * 个股资讯
 * */
suspend fun requestStockNewsList(
    requestParam: String
) : BaseResponse<BasePageSize<List<StockNewsEntity>>> {
    return  httpRequestCoroutine.requestStockNewsList(requestParam)
}
