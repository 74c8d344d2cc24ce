package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

/** 热搜榜单数据 */
suspend fun hotMarketStockList(requestParam: String) = httpRequestCoroutine.getHotSearchStockList(requestParam)
