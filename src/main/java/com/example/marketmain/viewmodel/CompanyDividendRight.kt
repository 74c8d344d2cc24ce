/*
 * Suspending pass-through that forwards the parameter string unchanged to
 * httpRequestCoroutine.companyDividendRight and returns its response, typed as a list of
 * DividendRightEntity.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.DividendRightEntity
import com.example.marketmain.net.BaseResponse

suspend fun companyDividendRight(requestParam :String) : BaseResponse<List<DividendRightEntity>> {
    return httpRequestCoroutine.companyDividendRight(requestParam)
}
