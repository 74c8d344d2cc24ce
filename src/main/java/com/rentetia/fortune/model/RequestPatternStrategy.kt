/*
 * Sends the map as Gson JSON to stockSelectStrategy, the same call requestTechnologyStrategy
 * makes.
 */
package com.rentetia.fortune.model

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.google.gson.Gson

suspend fun requestPatternStrategy(map: Map<String, Any?>) = httpRequestCoroutine.stockSelectStrategy(Gson().toJson(map))
