/*
 * Passes the request string to httpRequestCoroutine and returns the single MarketFeelingEntity
 * response without checking or transforming it.
 */
package com.example.marketmain.entity

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.MarketFeelingEntity
import com.example.marketmain.net.BaseResponse

/**
 * 市场情况 - 亏赚等
 * */
suspend fun marketFeeling(
    requestParam: String
) : BaseResponse<MarketFeelingEntity> {
    return  httpRequestCoroutine.marketFeeling(requestParam)
}
