/*
 * Suspending wrapper that forwards requestParam unchanged to
 * httpRequestCoroutine.cancelOptionStockList and returns its BaseResponse without checking it.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse

suspend fun cancelOptionStockListRequest(requestParam:String):BaseResponse<Any>{

    return httpRequestCoroutine.cancelOptionStockList( requestParam)
}
