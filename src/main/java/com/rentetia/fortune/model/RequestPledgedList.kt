/*
 * Serializes the map with Gson and suspends on getPledgedList with that JSON string.
 */
package com.rentetia.fortune.model

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.google.gson.Gson

suspend fun requestPledgedList(map: Map<String, Any?>) = httpRequestCoroutine.getPledgedList(Gson().toJson(map))
