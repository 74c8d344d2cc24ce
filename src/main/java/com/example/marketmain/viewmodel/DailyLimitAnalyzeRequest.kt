package com.example.marketmain.viewmodel

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.AnalysisReasonsEntity
import com.example.marketmain.net.BaseResponse

/**
 * Its payload type matches what DailyLimitAnalyzeCallback accepts.
 */
// Gson fills the declared list with an ArrayList, so the mutable view is the same object.
@Suppress("UNCHECKED_CAST")
suspend fun dailyLimitAnalyzeRequest(requestParam:String):BaseResponse<BasePageSize<MutableList<AnalysisReasonsEntity>>>{
    return httpRequestCoroutine.dailyLimitAnalyze(requestParam) as BaseResponse<BasePageSize<MutableList<AnalysisReasonsEntity>>>
}
