/*
 * Sends the stock or formula query string through httpRequestCoroutine and returns its Int-valued
 * response as is.
 */
package com.example.marketmain.entity

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse

/**
 * 查询股票/公式是否收藏
 * */
suspend fun isConcernStock(
    requestStock: String
) : BaseResponse<Int> {
    return  httpRequestCoroutine.isConcernStock(requestStock)
}
