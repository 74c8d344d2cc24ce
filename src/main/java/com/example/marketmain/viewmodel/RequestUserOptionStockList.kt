package com.example.marketmain.viewmodel

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse
import com.google.gson.Gson

/**
 * The map is sent as one JSON string; each returned row is untyped.
 */
// Only the declared element types differ (rows read as List<Any>); the object is passed on as it is.
@Suppress("UNCHECKED_CAST")
suspend fun requestUserOptionStockList(map: HashMap<String, Any>): BaseResponse<BasePageSize<List<List<Any>>>> = httpRequestCoroutine.userOptionStockList(Gson().toJson(map)) as BaseResponse<BasePageSize<List<List<Any>>>>
