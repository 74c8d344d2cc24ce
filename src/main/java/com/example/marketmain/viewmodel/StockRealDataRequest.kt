/*
 * Suspending invoke forwards requestStock unchanged to httpRequestCoroutine.stockRealData and
 * returns its response; no exception is caught here.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.StockSnapShotEntity
import com.example.marketmain.net.BaseResponse

class StockRealDataRequest(val requestStock:String) {
    suspend operator fun invoke(): BaseResponse<StockSnapShotEntity> {
        return httpRequestCoroutine.stockRealData(requestStock)
    }
}
