package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

/**
 * 根据股票代码获取股票简介
 */
suspend fun stockBriefInfoCall(requestParam: String) = httpRequestCoroutine.stockBriefInfo(requestParam)
