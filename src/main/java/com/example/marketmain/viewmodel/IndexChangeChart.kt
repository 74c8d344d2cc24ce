package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

/**大盘异动数据*/
suspend fun indexChangeChart(requestParam: String) = httpRequestCoroutine.indexChangeChart(requestParam)
