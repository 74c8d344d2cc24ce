/*
 * Calls stockSelectStrategy just as requestPatternStrategy does, so only the map's contents tell
 * the two apart.
 */
package com.rentetia.fortune.model

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.google.gson.Gson

suspend fun requestTechnologyStrategy(map: Map<String, Any?>) = httpRequestCoroutine.stockSelectStrategy(Gson().toJson(map))
