/*
 * Encodes the map with a default Gson, which drops null-valued entries, then awaits getQuotaInfo.
 */
package com.rentetia.fortune.model

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.google.gson.Gson

suspend fun requestQuotaInfo(map: Map<String, Any?>) = httpRequestCoroutine.getQuotaInfo(Gson().toJson(map))
