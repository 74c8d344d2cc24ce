package com.example.marketmain.viewmodel

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.AllTypeNewsEntity
import com.example.marketmain.net.BaseResponse

/**
 * 公告列表; the page is handed on read-only, as the view model holds it.
 */
@Suppress("UNCHECKED_CAST")
suspend fun stockAnnouncementListRequest(requestParam: String): BaseResponse<BasePageSize<List<AllTypeNewsEntity>>> {
    return httpRequestCoroutine.stockAnnouncementList(requestParam) as BaseResponse<BasePageSize<List<AllTypeNewsEntity>>>
}
