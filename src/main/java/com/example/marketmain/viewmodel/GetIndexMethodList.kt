/*
 * Serialises a parameter map to JSON and requests a paged list of IndexMethodBean.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse
import com.google.gson.Gson
import com.rentetia.lib.bean.IndexMethodBean
import java.util.HashMap

suspend fun getIndexMethodList(map: HashMap<String, Any>) : BaseResponse<BasePageSize<List<IndexMethodBean>>> {
    // Gson turns the map into a JSON object string; for example, a map with page set to 1 becomes
    // {"page":1}.
    val json = Gson().toJson(map)
    return httpRequestCoroutine.getIndexMethodList(json)
}
