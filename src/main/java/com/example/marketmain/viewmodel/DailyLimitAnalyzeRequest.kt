package com.example.marketmain.viewmodel

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.AnalysisReasonsEntity
import com.example.marketmain.net.BaseResponse

/**
 * Its payload type matches what DailyLimitAnalyzeCallback accepts.
 */
suspend fun dailyLimitAnalyzeRequest(requestParam:String):BaseResponse<BasePageSize<MutableList<AnalysisReasonsEntity>>>{
    return httpRequestCoroutine.dailyLimitAnalyze(requestParam)
}
