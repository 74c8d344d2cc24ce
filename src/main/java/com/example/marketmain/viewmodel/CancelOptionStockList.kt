/*
 * Suspending pass-through that forwards the parameter string unchanged to
 * httpRequestCoroutine.cancelOptionStockList and returns its BaseResponse.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse

suspend fun cancelOptionStockList(requestParam:String): BaseResponse<Any> {
    return httpRequestCoroutine.cancelOptionStockList(requestParam)
}
