package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.google.gson.Gson

/** 指数公式列表 */
suspend fun indexFormulaList(map: HashMap<String, Any?>) =
    httpRequestCoroutine.indexFormulaList(
        Gson().toJson(map)
    )
