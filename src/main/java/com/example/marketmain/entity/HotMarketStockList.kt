/*
 * Suspend wrapper that passes the request string straight to httpRequestCoroutine and returns its
 * hot-search stock list response.
 */
package com.example.marketmain.entity

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.HotSearchListResultNew
import com.example.marketmain.net.BaseResponse

suspend fun hotMarketStockList(
    requestParam: String
) : BaseResponse<HotSearchListResultNew> {
    return  httpRequestCoroutine.getHotSearchStockList(requestParam)
}
