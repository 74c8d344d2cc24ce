package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

/** 是否购买产品 */
suspend fun productIsBuy(requestParam: String) = httpRequestCoroutine.productIsBuy(requestParam)
