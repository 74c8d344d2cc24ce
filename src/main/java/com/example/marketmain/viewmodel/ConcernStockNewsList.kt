/*
 * Suspending pass-through that forwards the parameter string unchanged to
 * httpRequestCoroutine.concernStockNewsList and returns its paged response.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.ConcernStockNewEntity
import com.example.marketmain.net.BaseResponse

/**
 * The page content is typed as a MutableList, unlike concernStockNewsListByStockDetail, which
 * returns a read-only List.
 */
suspend fun concernStockNewsList(requestParam:String) : BaseResponse<BasePageSize<MutableList<ConcernStockNewEntity>>> {
    return httpRequestCoroutine.concernStockNewsList(requestParam)
}
