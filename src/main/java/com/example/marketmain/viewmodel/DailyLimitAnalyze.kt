/*
 * Suspending pass-through that forwards the parameter string unchanged to
 * httpRequestCoroutine.dailyLimitAnalyze and returns its paged response.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.AnalysisReasonsEntity
import com.example.marketmain.net.BaseResponse

/**
 * The page holds a List, whereas DailyLimitAnalyzeCallback accepts a page of MutableList.
 */
suspend fun dailyLimitAnalyze(requestParam:String) : BaseResponse<BasePageSize<List<AnalysisReasonsEntity>>> {
    return httpRequestCoroutine.dailyLimitAnalyze(requestParam)
}
