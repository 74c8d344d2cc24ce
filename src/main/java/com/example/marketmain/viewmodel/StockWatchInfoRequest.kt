/*
 * When invoked, suspends on httpRequestCoroutine.stockWatchInfo with requestParam and returns the
 * StockWatchEntity response, letting any exception reach the caller.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.StockWatchEntity
import com.example.marketmain.net.BaseResponse

class StockWatchInfoRequest(val requestParam:String) {
    suspend operator fun invoke(): BaseResponse<StockWatchEntity> {
        return httpRequestCoroutine.stockWatchInfo(requestParam)
    }
}
