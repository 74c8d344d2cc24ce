package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse
import com.rentetia.lib.bean.BannerResultBean

/**
 * The result type comes from BannerResultBean in com.rentetia.lib; requestParam is forwarded
 * unchanged.
 */
class TransformersIconListRequest(val requestParam:String) {
    suspend operator fun invoke(): BaseResponse<MutableList<BannerResultBean.DataDTO>> {
        return httpRequestCoroutine.transformersIconList(requestParam)
    }
}
