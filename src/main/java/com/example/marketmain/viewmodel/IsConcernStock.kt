package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

/** 是否关注该股票 */
suspend fun isConcernStock(requestStock: String) = httpRequestCoroutine.isConcernStock(requestStock)
