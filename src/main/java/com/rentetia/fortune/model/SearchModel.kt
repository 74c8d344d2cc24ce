/*
 * Runs three searches (keyword matches, hot stocks and hot news). Each one turns its parameters
 * into JSON, sends them through request, and publishes a DefaultUiState on its own LiveData:
 * success carries the result, failure carries the error message. Only the match search filters
 * replies, using the latest keyword.
 */
package com.rentetia.fortune.model

import androidx.lifecycle.MutableLiveData

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.entity.HotSearchListResultNew
import com.example.marketmain.ext.request
import com.google.gson.Gson
import com.market.sdk.tcp.client.MarketConfig
import com.rentetia.lib.bean.HotSearchListResult
import com.rentetia.lib.bean.HotSearchNewsBean

class SearchModel : BaseViewModel() {
    var mSearchEntityState = MutableLiveData<DefaultUiState<HotSearchListResult.DataDTO>>()
    var mHotSearchStockEntityState =
        MutableLiveData<DefaultUiState<HotSearchListResultNew>>()
    var mHotSearchNewsEntityState =
        MutableLiveData<DefaultUiState<BasePageSize<List<HotSearchNewsBean>>>>()

    // The text of the latest match search: a reply for earlier text is dropped, so it cannot
    // overwrite the matches for the current text.
    private var mKeyWords = ""

    /**
     * 搜索 匹配
     */
    fun getHotSearchMatchList(keyWords: String, type: Int) {
        // This is set before the request starts, so a newer call replaces it while older ones are
        // still running. For example, typing "ab" and then "abc" means the "ab" reply fails the
        // check below and is dropped.
        mKeyWords = keyWords
        val params = hashMapOf<String, Any?>()
        params["keyWords"] = keyWords
        params["type"] = type
        params["blockType"] = MarketConfig.instance.type
        request({
            httpRequestCoroutine.getHotSearchMatchList(Gson().toJson(params))
        }, {
            // The requested type is copied onto the result even when the result is then dropped as
            // stale.
            it.type = type
            if (keyWords == mKeyWords) mSearchEntityState.value = DefaultUiState(true, it)
        }, {
            // Failures skip the keyword check, so they are published for any request, stale or
            // current.
            mSearchEntityState.value = DefaultUiState(false, null, it.errorMsg)
        })
    }

    /**
     * 热搜 股票
     */
    fun getHotSearchStockList(map: Map<String, Any?>) {
        // The caller's map is sent unchanged; unlike the match search, no block type is added
        // here.
        request({
            httpRequestCoroutine.getHotSearchStockList(Gson().toJson(map))
        }, {
            mHotSearchStockEntityState.value = DefaultUiState(true, it)
        }, {
            mHotSearchStockEntityState.value = DefaultUiState(false, null, it.errorMsg)
        })
    }

    /**
     * 热搜 新闻
     */
    fun getHotSearchNewList(map: Map<String, Any?>) {
        request({
            httpRequestCoroutine.getHotSearchNewsList(Gson().toJson(map))
        }, {
            mHotSearchNewsEntityState.value = DefaultUiState(true, it)
        }, {
            mHotSearchNewsEntityState.value = DefaultUiState(false, null, it.errorMsg)
        })
    }
}
