package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.PlateElementStockEntity
import com.example.marketmain.net.BaseResponse

/**
 * 所属板块; Gson fills the list with an ArrayList, so the mutable view is the same object.
 */
@Suppress("UNCHECKED_CAST")
suspend fun plateElementStockListRequest(requestParam: String): BaseResponse<MutableList<PlateElementStockEntity>> {
    return httpRequestCoroutine.plateElementStockList(requestParam) as BaseResponse<MutableList<PlateElementStockEntity>>
}
