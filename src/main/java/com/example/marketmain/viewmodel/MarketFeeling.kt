package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

/**市场情绪数据数据*/
suspend fun marketFeeling(requestParam: String) = httpRequestCoroutine.marketFeeling(requestParam)
