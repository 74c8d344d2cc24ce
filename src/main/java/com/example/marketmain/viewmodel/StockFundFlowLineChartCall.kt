/*
 * Forwards the request string to httpRequestCoroutine.stockFundFlowLineChart while suspending, and
 * returns that call's result unchanged.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

suspend fun stockFundFlowLineChartCall(requestParam: String) = httpRequestCoroutine.stockFundFlowLineChart(requestParam)
