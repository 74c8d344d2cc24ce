/*
 * Passes the request string straight to httpRequestCoroutine.requestThirdPartyStockNewsList while
 * suspending, and returns whatever that call returns.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

suspend fun requestThirdPartyStockNewsListCall(requestParam: String) = httpRequestCoroutine.requestThirdPartyStockNewsList(requestParam)
