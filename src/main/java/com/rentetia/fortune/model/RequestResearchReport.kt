/*
 * Sends the map as a Gson JSON string to getResearchReport and returns that result.
 */
package com.rentetia.fortune.model

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.google.gson.Gson

suspend fun requestResearchReport(map: Map<String, Any?>) = httpRequestCoroutine.getResearchReport(Gson().toJson(map))
