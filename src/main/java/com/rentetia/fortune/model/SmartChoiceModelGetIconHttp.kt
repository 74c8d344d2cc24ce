/*
 * Fetches BannerResultBean.DataDTO items through getIconList using a fixed request body.
 */
package com.rentetia.fortune.model

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse
import com.rentetia.lib.bean.BannerResultBean

suspend fun getIconHttp(): BaseResponse<MutableList<BannerResultBean.DataDTO>> {
    // This is a hard-coded literal, so every call sends the same request.
    val json = "{\"imgType\": 10}"
    return httpRequestCoroutine.getIconList(json)
}
