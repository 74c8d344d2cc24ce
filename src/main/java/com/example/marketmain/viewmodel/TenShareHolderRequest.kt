/*
 * Uses the same entity type as the circulating-holder request but calls
 * httpRequestCoroutine.tenShareHolder, forwarding requestParam and returning the response
 * unchanged.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.CirculateShareHolderEntity
import com.example.marketmain.net.BaseResponse

class TenShareHolderRequest(val requestParam:String) {
    suspend operator fun invoke(): BaseResponse<List<CirculateShareHolderEntity>> {
        return httpRequestCoroutine.tenShareHolder(requestParam)

    }
}
