package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

/**
 * 股票资金构成饼状图，以及资金流单围选择
 */
suspend fun stockFundOptionListCall(requestParam: String) = httpRequestCoroutine.stockFundOptionList(requestParam)
