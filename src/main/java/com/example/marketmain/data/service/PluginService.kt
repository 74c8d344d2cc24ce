/*
 * Declares a parallel set of watch-list calls under the vip/pick/ paths. They mirror
 * MarketService's concern_stock group and stock operations with the same payload types: group
 * lists as StockGroupEntity, group creation and follow checks as Int, and the paged stock list as
 * untyped rows. MarketService inherits this interface. Callers choose between the two sets, since
 * nothing here links them.
 */
package com.example.marketmain.data.service

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.entity.StockGroupEntity
import com.example.marketmain.net.BaseResponse
import com.rentetia.lib.net.constant.HostConfig
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * vip/pick/batch/del is declared twice, as cancelUserSelectStockPlugin and
 * cancelOptionStockListPlugin. Both send the identical request. As elsewhere, a null body is
 * rejected by Retrofit, and HTTP or network failures are thrown from the suspend call.
 */
interface PluginService {

    companion object {
        /**
         * This is a var, unlike the other services' vals. It starts with
         * HostConfig.BASE_URL_PLUGIN when the companion initializes and can be reassigned at
         * runtime. After a reassignment, this field and HostConfig.BASE_URL_PLUGIN hold different
         * values.
         */
        public var BASE_URL_PLUGIN = HostConfig.BASE_URL_PLUGIN
    }



    /**
     * 获取自选分组接口
     */
    @POST("vip/pick/group/list")
    suspend fun getGroupListPlugin(
        @Body requestBody: RequestBody?
    ): BaseResponse<MutableList<StockGroupEntity>>


    /**
     * 删除分组接口
     */
    @POST("vip/pick/group/delete")
    suspend fun delGroupPlugin(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 更新分组接口
     */
    @POST("vip/pick/group/update")
    suspend fun updateGroupPlugin(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 新增分组接口
     */
    @POST("vip/pick/group/add")
    suspend fun addGroupPlugin(
        @Body requestBody: RequestBody?
    ): BaseResponse<Int>

    /**
     * 分组排序接口
     */
    @POST("vip/pick/group/sort")
    suspend fun sortGroupPlugin(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 加入自选
     */
    @POST("vip/pick/batch/add")
    suspend fun addOptionStockPlugin(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 自选添加到分组接口
     */
    @POST("vip/pick/batch/addToGroups")
    suspend fun addOptionStockToGroupPlugin(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 是否加入自选
     */
    @POST("vip/pick/follow")
    suspend fun isConcernStockPlugin(
        @Body requestBody: RequestBody?
    ): BaseResponse<Int>

    /**
     *
     * 取消自选
     */
    @POST("vip/pick/batch/del")
    suspend fun cancelUserSelectStockPlugin(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     *
     * 取消自选
     */
    @POST("vip/pick/batch/del")
    suspend fun cancelOptionStockListPlugin(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 编辑自选股
     */
    @POST("vip/pick/batch/update")
    suspend fun editOptionStockListPlugin(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 获取自选股列表
     */
    @POST("vip/pick/detail/page")
    suspend fun userOptionStockListPlugin(
        @Body requestBody: RequestBody?
    ): BaseResponse<BasePageSize<MutableList<MutableList<Any?>>>>

}
