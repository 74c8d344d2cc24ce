/*
 * Forwards the request string to httpRequestCoroutine.stockFundFlowDetail while suspending, and
 * returns that call's result unchanged.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

suspend fun stockFundFlowDetailCall(requestParam: String) = httpRequestCoroutine.stockFundFlowDetail(requestParam)
