/*
 * Turns a key-value map into a JSON string with Gson, passes it to
 * httpRequestCoroutine.getIndexMethodList and returns the paged IndexMethodBean response.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse
import com.google.gson.Gson
import com.rentetia.lib.bean.IndexMethodBean

suspend fun getIndexMethodListRequest(map: HashMap<String, Any>):BaseResponse<BasePageSize<List<IndexMethodBean>>>{
    // Each call builds a new Gson, and an empty map becomes the string {}.
    val gson = Gson()
    val toJson = gson.toJson(map)
    val responseGetIndexMethodList = httpRequestCoroutine.getIndexMethodList(toJson)
    return responseGetIndexMethodList

}
