/*
 * Serializes the map to JSON for httpRequestCoroutine.getHotGold and returns its paged
 * ChoiceHotTopicsBean result as is.
 */
package com.rentetia.fortune.model

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse
import com.google.gson.Gson
import com.rentetia.lib.bean.ChoiceHotTopicsBean

/**
 * This is a suspending function, so callers need a coroutine scope.
 */
suspend fun getHotGold(map: HashMap<String, Any>): BaseResponse<BasePageSize<List<ChoiceHotTopicsBean>>> {
    val json = Gson().toJson(map)
    return httpRequestCoroutine.getHotGold(json)
}
