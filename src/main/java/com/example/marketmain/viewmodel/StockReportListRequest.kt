/*
 * Holds requestParam so the instance can be called like a function; invoke suspends on
 * httpRequestCoroutine.stockReportList and returns the paged response without any cast.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.ResearchEntity
import com.example.marketmain.net.BaseResponse

class StockReportListRequest(val requestParam:String) {
    suspend operator fun invoke(): BaseResponse<BasePageSize<MutableList<ResearchEntity>>>{
        return httpRequestCoroutine.stockReportList(requestParam)
    }
}
