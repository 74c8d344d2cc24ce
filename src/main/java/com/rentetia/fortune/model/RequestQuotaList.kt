/*
 * Serializes the map to JSON and hands that string to getQuotaList.
 */
package com.rentetia.fortune.model

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.google.gson.Gson

suspend fun requestQuotaList(map: Map<String, Any?>) = httpRequestCoroutine.getQuotaList(Gson().toJson(map))
