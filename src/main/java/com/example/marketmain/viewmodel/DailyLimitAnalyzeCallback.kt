/*
 * Function object that publishes a page of AnalysisReasonsEntity to the given
 * RequestStockViewModel's mAnalysisReasonsState, tagged with its integer type.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.entity.AnalysisReasonsEntity

class DailyLimitAnalyzeCallback : (BasePageSize<MutableList<AnalysisReasonsEntity>>) -> Unit {

    /**
     * Copied into expandValue as text on every call; for example, 2 becomes "2".
     */
    private val type: Int
    private val model: RequestStockViewModel

    constructor(type: Int, model: RequestStockViewModel) : super() {
        this.type = type
        this.model = model
    }
    override fun invoke(it: BasePageSize<MutableList<AnalysisReasonsEntity>>) {
        // Each call replaces the whole state with a new DefaultUiState built from true and the
        // page, so earlier pages are not merged.
        model.mAnalysisReasonsState.value = DefaultUiState(true, it).apply {
            expandValue = type.toString()
        }
    }
}
