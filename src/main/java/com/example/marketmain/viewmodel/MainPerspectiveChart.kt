package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

/**主力视角数据数据*/
suspend fun mainPerspectiveChart(requestParam: String) = httpRequestCoroutine.mainPerspectiveChart(requestParam)
