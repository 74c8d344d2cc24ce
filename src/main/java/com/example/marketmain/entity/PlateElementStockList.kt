/*
 * Suspends on httpRequestCoroutine to fetch constituent stocks for the request string, returning
 * the PlateElementStockEntity list response unprocessed.
 */
package com.example.marketmain.entity

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.PlateElementStockEntity
import com.example.marketmain.net.BaseResponse

/**
 * 板块——成份股列表
 * */
suspend fun plateElementStockList(
    requestParam: String
): BaseResponse<List<PlateElementStockEntity>> {
    return httpRequestCoroutine.plateElementStockList(requestParam)
}
