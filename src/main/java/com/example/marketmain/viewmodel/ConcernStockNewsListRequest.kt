/*
 * Suspending wrapper that forwards requestParam to httpRequestCoroutine.concernStockNewsList and
 * returns the paged news list response.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.ConcernStockNewEntity
import com.example.marketmain.net.BaseResponse

suspend fun concernStockNewsListRequest(requestParam:String):BaseResponse<BasePageSize<MutableList<ConcernStockNewEntity>>>{
    // No cast happens here, so the delegate's declared return type must already match this exact
    // type.
    return httpRequestCoroutine.concernStockNewsList(requestParam)
}
