package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

/**
 * 最新咨询-根据股票详情请求最新公告
 */
suspend fun stockAnnouncementListByStockDetailCall(requestParam: String) = httpRequestCoroutine.stockAnnouncementListByStockDetail(requestParam)
