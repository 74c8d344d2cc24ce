package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

// Requests the user's own stock list; the shared map is serialized to JSON when invoked.
internal class UserOptionStockListCoroutine(private val map: Ref.ObjectRef<HashMap<String, Any>>) {
   /**
    * Serializes map.element at call time, so later edits to the shared map are sent.
    */
   suspend operator fun invoke() = httpRequestCoroutine.userOptionStockList(Gson().toJson(map.element))
}
