/*
 * Forwards the request string to httpRequestCoroutine.stockAnnouncementList while suspending, and
 * returns that call's result unchanged.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

suspend fun stockAnnouncementListCall(requestParam: String) = httpRequestCoroutine.stockAnnouncementList(requestParam)
