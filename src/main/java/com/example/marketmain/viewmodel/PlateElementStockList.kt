package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

/** 板块元素列表 */
suspend fun plateElementStockList(requestParam: String) = httpRequestCoroutine.plateElementStockList(requestParam)
