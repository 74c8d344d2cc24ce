/*
 * Suspending wrapper that forwards requestParam unchanged to
 * httpRequestCoroutine.editOptionStockList and returns its BaseResponse directly.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse

suspend fun editOptionStockListRequest(requestParam:String):BaseResponse<Any>{
    return httpRequestCoroutine.editOptionStockList(requestParam)

}
