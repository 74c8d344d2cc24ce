/*
 * Invoking the instance suspends on httpRequestCoroutine.tenCirculateShareHolder with requestParam
 * and returns the list response; failures propagate to the caller uncaught.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.CirculateShareHolderEntity
import com.example.marketmain.net.BaseResponse

class TenCirculateShareHolderRequest(val requestParam:String) {
    suspend operator fun invoke(): BaseResponse<List<CirculateShareHolderEntity>> {
        return httpRequestCoroutine.tenCirculateShareHolder(requestParam)
    }
}
