package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

/** 个股新闻 */
suspend fun requestStockNewsList(requestParam: String) = httpRequestCoroutine.requestStockNewsList(requestParam)
