package com.example.marketmain.viewmodel

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.ConcernStockNewEntity
import com.example.marketmain.net.BaseResponse

/**
 * Same response type as concernStockNewsListRequest but a different call; all inputs travel in
 * requestParam.
 */
// Gson fills the declared list with an ArrayList, so the mutable view is the same object.
@Suppress("UNCHECKED_CAST")
suspend fun concernStockNewsListByStockDetailRequest(requestParam:String):BaseResponse<BasePageSize<MutableList<ConcernStockNewEntity>>>{
    return httpRequestCoroutine.concernStockNewsListByStockDetail(requestParam) as BaseResponse<BasePageSize<MutableList<ConcernStockNewEntity>>>
}
