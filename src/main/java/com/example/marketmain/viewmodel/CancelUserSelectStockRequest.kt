/*
 * Suspending wrapper that passes requestStock unchanged to
 * httpRequestCoroutine.cancelUserSelectStock and returns its untyped BaseResponse directly.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse

suspend fun cancelUserSelectStockRequest(requestStock:String):BaseResponse<Any>{
    return httpRequestCoroutine.cancelUserSelectStock( requestStock)
}
