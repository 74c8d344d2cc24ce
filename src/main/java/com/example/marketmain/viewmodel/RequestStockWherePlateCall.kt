/*
 * Forwards the request string to httpRequestCoroutine.requestStockWherePlate while suspending, and
 * returns that call's result unchanged.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

suspend fun requestStockWherePlateCall(requestParam: String) = httpRequestCoroutine.requestStockWherePlate(requestParam)
