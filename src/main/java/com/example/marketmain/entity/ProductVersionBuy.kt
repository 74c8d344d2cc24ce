/*
 * Passes the request string to httpRequestCoroutine and returns its response, typed with
 * ProductPerResult.DataDTO from com.rentetia.lib.bean.
 */
package com.example.marketmain.entity

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse
import com.rentetia.lib.bean.ProductPerResult

/**
 * 公式/组合 可购买的版本
 * */
suspend fun productVersionBuy(
    requestParam: String
) : BaseResponse<ProductPerResult.DataDTO> {
    return  httpRequestCoroutine.productVersionBuy(requestParam)
}
