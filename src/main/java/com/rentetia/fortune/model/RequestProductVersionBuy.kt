/*
 * Passes the map, encoded as JSON by Gson, to productVersionBuy and returns its result.
 */
package com.rentetia.fortune.model

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.google.gson.Gson

suspend fun requestProductVersionBuy(map: Map<String, Any?>) = httpRequestCoroutine.productVersionBuy(Gson().toJson(map))
