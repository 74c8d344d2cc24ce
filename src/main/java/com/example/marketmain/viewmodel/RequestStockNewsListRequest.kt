package com.example.marketmain.viewmodel

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.StockNewsEntity
import com.example.marketmain.net.BaseResponse

/**
 * 新闻列表; Gson fills the list with an ArrayList, so the mutable view is the same object.
 */
@Suppress("UNCHECKED_CAST")
suspend fun requestStockNewsListRequest(requestParam: String): BaseResponse<BasePageSize<MutableList<StockNewsEntity>>> {
    return httpRequestCoroutine.requestStockNewsList(requestParam) as BaseResponse<BasePageSize<MutableList<StockNewsEntity>>>
}
