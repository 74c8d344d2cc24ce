/*
 * Suspending wrapper that passes requestStock unchanged to httpRequestCoroutine.addOptionStock and
 * returns its BaseResponse as is.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse

suspend fun addOptionStockRequest(requestStock: String):BaseResponse<Any>{
    return httpRequestCoroutine.addOptionStock( requestStock)
}
