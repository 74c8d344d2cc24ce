package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

/** 产品版本购买情况 */
suspend fun productVersionBuy(requestParam: String) = httpRequestCoroutine.productVersionBuy(requestParam)
