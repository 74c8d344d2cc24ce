/*
 * Suspending pass-through that forwards the parameter string unchanged to
 * httpRequestCoroutine.editOptionStockList and returns its BaseResponse.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse

suspend fun editOptionStockList(requestParam:String) : BaseResponse<Any> {
    return httpRequestCoroutine.editOptionStockList(requestParam)
}
