/*
 * Declares the order-related endpoints: account funds, product purchase details and an is-bought
 * check. Every method sends the orderDateApi Domain-Name and filter headers. MarketService
 * inherits this interface, so these calls are reached through its proxy.
 */
package com.example.marketmain.data.service

import com.example.marketmain.net.BaseResponse
import com.rentetia.lib.bean.ProductPerResult
import com.rentetia.lib.bean.UserMoneyResult
import com.rentetia.lib.net.constant.HostConfig
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * productIsBuy returns its answer as a bare Int inside BaseResponse.
 */
interface OrderService {

    companion object {
        /**
         * Built from service_host_address plus "zfxf-order/" once, on companion initialization.
         */
        val SERVER_ORDER_URL = HostConfig.service_host_address+"zfxf-order/"
    }

    /**
     *  订单  用户钱币信息
     */
    @Headers("Domain-Name:orderDateApi","filter:orderDateApi")
    @POST("fund/info")
    suspend fun getUserMoneyDetail(
        @Body requestBody: RequestBody?
    ): BaseResponse<UserMoneyResult.DataDTO>

    /**
     *  订单  用户产品信息
     */
    @Headers("Domain-Name:orderDateApi","filter:orderDateApi")
    @POST("product/version_buy")
    suspend fun productVersionBuy(
        @Body requestBody: RequestBody?
    ): BaseResponse<ProductPerResult.DataDTO>

    /**
     *  订单  是否已购买产品
     */
    @Headers("Domain-Name:orderDateApi","filter:orderDateApi")
    @POST("product/is_buy")
    suspend fun productIsBuy(
        @Body requestBody: RequestBody?
    ): BaseResponse<Int>

}
