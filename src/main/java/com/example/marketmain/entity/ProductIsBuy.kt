/*
 * Forwards the request string to httpRequestCoroutine and returns its Int-valued response without
 * interpreting the value.
 */
package com.example.marketmain.entity

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse

/**
 * 公式/组合 是否购买
 * */
suspend fun productIsBuy(
    requestParam: String
) : BaseResponse<Int> {
    return  httpRequestCoroutine.productIsBuy(requestParam)
}
