/*
 * Suspending pass-through that forwards the parameter string unchanged to
 * httpRequestCoroutine.concernStockNewsListByStockDetail and returns its paged response.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.ConcernStockNewEntity
import com.example.marketmain.net.BaseResponse

/**
 * Same entity type as concernStockNewsList, but the page holds a read-only List rather than a
 * MutableList.
 */
suspend fun concernStockNewsListByStockDetail(requestParam:String) : BaseResponse<BasePageSize<List<ConcernStockNewEntity>>> {
    return httpRequestCoroutine.concernStockNewsListByStockDetail(requestParam)
}
