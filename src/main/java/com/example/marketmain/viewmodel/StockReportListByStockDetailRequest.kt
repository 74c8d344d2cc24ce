package com.example.marketmain.viewmodel

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.ResearchEntity
import com.example.marketmain.net.BaseResponse

/**
 * Same result type as StockReportListRequest but a separate call; nothing here catches exceptions,
 * so they reach the caller.
 */
// Gson fills the list with an ArrayList, so the mutable view is the same object.
@Suppress("UNCHECKED_CAST")
class StockReportListByStockDetailRequest(val requestParam:String) {
    suspend operator fun invoke(): BaseResponse<BasePageSize<MutableList<ResearchEntity>>>{
        return httpRequestCoroutine.stockReportListByStockDetail(requestParam) as BaseResponse<BasePageSize<MutableList<ResearchEntity>>>
    }
}
