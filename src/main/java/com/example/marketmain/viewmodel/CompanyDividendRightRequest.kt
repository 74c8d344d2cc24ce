package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.DividendRightEntity
import com.example.marketmain.net.BaseResponse

/**
 * The returned list is mutable and handed back without copying here.
 */
suspend fun companyDividendRightRequest(requestParam:String):BaseResponse<MutableList<DividendRightEntity>>{
    return httpRequestCoroutine.companyDividendRight(requestParam)
}
