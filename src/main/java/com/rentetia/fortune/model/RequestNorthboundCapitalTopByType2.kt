/*
 * Turns the map into a JSON string with Gson and passes it to getNorthboundCapitalTop.
 */
package com.rentetia.fortune.model

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.google.gson.Gson

suspend fun requestNorthboundCapitalTopByType2(map: Map<String, Any?>) = httpRequestCoroutine.getNorthboundCapitalTop(Gson().toJson(map))
