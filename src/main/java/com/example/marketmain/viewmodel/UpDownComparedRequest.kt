/*
 * Forwards requestParam to httpRequestCoroutine.upDownCompared inside a suspending invoke and
 * returns the UpDownComparedEntity response as received.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.UpDownComparedEntity
import com.example.marketmain.net.BaseResponse

class UpDownComparedRequest(val requestParam:String) {
    suspend operator fun invoke():BaseResponse<UpDownComparedEntity>{
        return httpRequestCoroutine.upDownCompared(requestParam)
    }
}
