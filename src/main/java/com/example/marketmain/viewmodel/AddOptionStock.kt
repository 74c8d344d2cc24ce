/*
 * Suspending pass-through that hands the request string unchanged to
 * httpRequestCoroutine.addOptionStock and returns its response.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse

suspend fun addOptionStock(requestStock:String) : BaseResponse<Any> {
    return httpRequestCoroutine.addOptionStock(requestStock)
}
