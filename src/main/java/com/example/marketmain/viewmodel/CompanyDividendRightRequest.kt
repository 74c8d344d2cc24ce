package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.DividendRightEntity
import com.example.marketmain.net.BaseResponse

/**
 * The returned list is mutable and handed back without copying here.
 */
// Gson fills the declared list with an ArrayList, so the mutable view is the same object.
@Suppress("UNCHECKED_CAST")
suspend fun companyDividendRightRequest(requestParam:String):BaseResponse<MutableList<DividendRightEntity>>{
    return httpRequestCoroutine.companyDividendRight(requestParam) as BaseResponse<MutableList<DividendRightEntity>>
}
