/*
 * Suspending pass-through that forwards the request string unchanged to
 * httpRequestCoroutine.cancelUserSelectStock and returns its BaseResponse.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse

suspend fun cancelUserSelectStock(requestStock:String) : BaseResponse<Any> {
    return httpRequestCoroutine.cancelUserSelectStock(requestStock)
}
