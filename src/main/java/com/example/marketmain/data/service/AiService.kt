/*
 * Declares Retrofit suspend endpoints for the AI data backend, covering index formulas,
 * stock-selection strategies, dynamic groups, indicator methods, daily quotas, follow accounts,
 * broadcasts and tactic pools. Every method carries the headers Domain-Name and filter set to
 * aiDateApi, and HeadInterceptor strips the filter header before a request goes out. All but one
 * call POST an opaque RequestBody whose JSON the caller builds; getHomeGoldPoolList instead sends
 * a query map by GET. Results come wrapped in BaseResponse, paged ones inside BasePageSize, and
 * getHomeBullPeopleList and getInvestBullPeopleList hit the same follow_account/list path with the
 * same types.
 */
package com.example.marketmain.data.service

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.entity.DynamicGroupEntity
import com.example.marketmain.entity.IndexFormulaList
import com.example.marketmain.net.BaseResponse
import com.rentetia.lib.bean.ChoiceStrategyBean
import com.rentetia.lib.bean.HomeGoldPoolResult
import com.rentetia.lib.bean.IndexMethodBean
import com.rentetia.lib.bean.InvestBroadcastResult
import com.rentetia.lib.bean.InvestBullPeopleBean
import com.rentetia.lib.bean.InvestCounselorBroadcastBean
import com.rentetia.lib.bean.InvestCounselorResult
import com.rentetia.lib.bean.InvestQuotaBean
import com.rentetia.lib.bean.InvestTacticResult
import com.rentetia.lib.net.constant.HostConfig

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit generates the implementation; each call suspends until the response is parsed into the
 * declared BaseResponse type.
 */
interface AiService {

    companion object {
        /**
         * Evaluated once, when the companion is first initialized, by appending "zfxf-ai/" to the
         * service host address read at that moment.
         */
        val SERVER_AI_URL = HostConfig.service_host_address + "zfxf-ai/"

    }


    // 指标详情出参
    @Headers("Domain-Name:aiDateApi", "filter:aiDateApi")
    @POST("index_formula/list")
    suspend fun indexFormulaList(
        @Body body: RequestBody?
    ): BaseResponse<BasePageSize<List<IndexFormulaList>>>


    // 选股策略列表
    @Headers("Domain-Name:aiDateApi", "filter:aiDateApi")
    @POST("stock_select_strategy/index_page")
    suspend fun stockSelectStrategy(
        @Body body: RequestBody?
    ): BaseResponse<BasePageSize<List<ChoiceStrategyBean>>>

    // 选股策略列表
    @Headers("Domain-Name:aiDateApi", "filter:aiDateApi")
    @POST("stock_select_dynamic_group/page")
    suspend fun getDynamicGroupList(
        @Body body: RequestBody?
    ): BaseResponse<BasePageSize<List<DynamicGroupEntity>>>

    /**
     * Unlike the page call above, this returns a single refreshed DynamicGroupEntity instead of a
     * paged list.
     */
    @Headers("Domain-Name:aiDateApi", "filter:aiDateApi")
    @POST("stock_select_dynamic_group/refresh")
    suspend fun refreshDynamicGroup(
        @Body body: RequestBody?
    ): BaseResponse<DynamicGroupEntity>


    /**
     * The payload is typed Any, so the response data is not mapped to a model.
     */
    @Headers("Domain-Name:aiDateApi", "filter:aiDateApi")
    @POST("stock_select_dynamic_group/update")
    suspend fun updateDynamicGroup(
        @Body body: RequestBody?
    ): BaseResponse<Any>

    /**
     * Same untyped Any payload as updateDynamicGroup; the body contents are left entirely to the
     * caller.
     */
    @Headers("Domain-Name:aiDateApi", "filter:aiDateApi")
    @POST("stock_select_dynamic_group/update_batch")
    suspend fun updateBatchDynamicGroup(
        @Body body: RequestBody?
    ): BaseResponse<Any>


    /**
     * Each page item is a List<List<Any>>, rows of untyped cells, so callers must cast every value
     * by its position in the row.
     */
    @Headers("Domain-Name:aiDateApi", "filter:aiDateApi")
    @POST("stock_select_dynamic_group/info")
    suspend fun userOptionStockListByDynamicGroup(
        @Body body: RequestBody?
    ): BaseResponse<BasePageSize<List<List<Any>>>>


    // 指标集市列表
    @Headers("Domain-Name:aiDateApi", "filter:aiDateApi")
    @POST("index_method/list")
    suspend fun getIndexMethodList(
        @Body body: RequestBody?
    ): BaseResponse<BasePageSize<List<IndexMethodBean>>>


    /**
     * 个股配额信息接口
     */
    @Headers("Domain-Name:aiDateApi", "filter:aiDateApi")
    @POST("daily_stock/info")
    suspend fun getQuotaInfo(
        @Body body: RequestBody?
    ): BaseResponse<InvestQuotaBean>


    /**
     * 配额信息分页列表数据接口
     */
    @Headers("Domain-Name:aiDateApi", "filter:aiDateApi")
    @POST("daily_stock/list")
    suspend fun getQuotaList(@Body body: RequestBody?): BaseResponse<BasePageSize<List<InvestQuotaBean>>>



    /**
     * 对话首页 策略模型精选金股池
     */
    @GET("tactic/selectTacticStockPool")
    @Headers("Domain-Name:aiDateApi", "filter:aiDateApi")
    suspend fun getHomeGoldPoolList(
        @QueryMap map: Map<String, String>
    ): BaseResponse<HomeGoldPoolResult.DataDTO>

    /**
     * 对话首页 立即上车/已上车用户
     */
    @Headers("Domain-Name:aiDateApi", "filter:aiDateApi")
    @POST("follow_account/list")
    suspend fun getHomeBullPeopleList(
        @Body body: RequestBody?
    ): BaseResponse<BasePageSize<List<InvestBullPeopleBean>>>

    /**
     * 投资顾问
     */
    @Headers("Domain-Name:aiDateApi", "filter:aiDateApi")
    @POST("client_simulated_market/product_type")
    suspend fun getCounselorList(
        @Body body: RequestBody?
    ): BaseResponse<List<InvestCounselorResult.DataDTO>>

    /**
     * 投资顾问
     * 分页
     */
    @Headers("Domain-Name:aiDateApi", "filter:aiDateApi")
    @POST("follow_account/list")
    suspend fun getInvestBullPeopleList(
        @Body body: RequestBody?
    ): BaseResponse<BasePageSize<List<InvestBullPeopleBean>>>

    /**
     * 投资顾问 广播
     */
    @Headers("Domain-Name:aiDateApi", "filter:aiDateApi")
    @POST("follow_account/standings_broadcast")
    suspend fun getBroadcastList(
        @Body body: RequestBody?
    ): BaseResponse<List<InvestBroadcastResult.DataDTO>>

    /**
     * 分页查询
     * 黑板广播
     */
    @Headers("Domain-Name:aiDateApi", "filter:aiDateApi")
    @POST("ai_sys_release/page")
    suspend fun getCounselorBroadcastList(
        @Body body: RequestBody?
    ): BaseResponse<BasePageSize<List<InvestCounselorBroadcastBean>>>

    /**
     * Returns a plain list of tactic entries with no BasePageSize wrapper, so no page metadata
     * comes back.
     */
    @Headers("Domain-Name:aiDateApi", "filter:aiDateApi")
    @POST("tactic/selectChooseList")
    suspend fun getTacticList(
        @Body body: RequestBody?
    ): BaseResponse<List<InvestTacticResult.DataDTO>>

}
