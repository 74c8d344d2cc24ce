/*
 * Declares the Retrofit contract for the live-broadcast, course, adviser and information feeds.
 * Each suspend method POSTs a body built by the caller and returns the decoded reply inside
 * BaseResponse. Most payloads are the nested DataDTO types of the result beans, either single or
 * as a List. Subscribe, cancel, concern and edit-category calls leave their data as Any. Every
 * method sends the same static header pair, and SERVER_LIVE_URL builds a zfxf-live/ prefix on the
 * shared host.
 */
package com.example.marketmain.data.service

import com.example.marketmain.net.BaseResponse
import com.rentetia.lib.bean.BannerTextResult
import com.rentetia.lib.bean.CourseListResult
import com.rentetia.lib.bean.CourseTypeResult
import com.rentetia.lib.bean.FollowListResult
import com.rentetia.lib.bean.HomeLiveListResult
import com.rentetia.lib.bean.HomeNewsCategoryResult
import com.rentetia.lib.bean.HomeThinkForResult
import com.rentetia.lib.bean.LiveCategoryListResult
import com.rentetia.lib.bean.LiveHisListResult
import com.rentetia.lib.bean.LiveListResult
import com.rentetia.lib.bean.LivePlanListResult
import com.rentetia.lib.bean.SendMessResult
import com.rentetia.lib.bean.TextLiveInforResult
import com.rentetia.lib.bean.TextLiveMessListResult
import com.rentetia.lib.net.constant.HostConfig
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Both headers on each method carry the literal text SERVER_LIVE_URL. That is the name of the
 * companion constant, not its value, and the header is sent as exactly that string. As with
 * HqServer, a non-2xx reply makes these suspend calls throw HttpException.
 */
interface LiveService {

    /**
     * The result is a single DataDTO rather than a list. Any list or paging data therefore lives
     * inside that object, not in a BasePageSize wrapper as in HqServer.
     */
    @POST("broadcast/list_new")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun getLiveListByCategory(@Body body: RequestBody?): BaseResponse<LiveListResult.DataDTO>

    @POST("curriculum/list")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun getCourseList(@Body body: RequestBody?): BaseResponse<CourseListResult.DataDTO>

    @POST("investment_adviser/concern_list")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun getConcernList(@Body body: RequestBody?): BaseResponse<FollowListResult.DataDTO>

    /**
     * The reply's data is left as Any. Only the fields BaseResponse itself defines are usable from
     * the result.
     */
    @POST("investment_adviser/concern")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun getFollowAdviser(@Body body: RequestBody?): BaseResponse<Any>

    @POST("broadcast/category_list")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun getLiveCategoryList(@Body body: RequestBody?): BaseResponse<List<LiveCategoryListResult.DataDTO>>

    @POST("curriculum/category_list")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun getCourseType(@Body body: RequestBody?): BaseResponse<List<CourseTypeResult.DataDTO>>

    @POST("broadcast/his_list")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun getLiveHisList(@Body body: RequestBody?): BaseResponse<LiveHisListResult.DataDTO>

    /**
     * subLiveRoom and cancelSubLiveRoom act on the broadcast room paths. getSubLive and cancelSub
     * use broadcast/sub and broadcast/cancel_sub instead. The two pairs hit different endpoints
     * and are not interchangeable.
     */
    @POST("broadcast/sub_broadcast_room")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun subLiveRoom(@Body body: RequestBody?): BaseResponse<Any>

    @POST("broadcast/cancel_broadcast_room")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun cancelSubLiveRoom(@Body body: RequestBody?): BaseResponse<Any>

    @POST("broadcast/sub")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun getSubLive(@Body body: RequestBody?): BaseResponse<Any>

    @POST("broadcast/cancel_sub")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun cancelSub(@Body body: RequestBody?): BaseResponse<Any>

    @POST("broadcast/plan_page")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun getLivePlanList(@Body body: RequestBody?): BaseResponse<LivePlanListResult.DataDTO>

    /**
     * This method and getLiveRollList both read under broadcast_message, each returning a bare
     * List. This one decodes TextLiveMessListResult items and the other decodes BannerTextResult
     * items.
     */
    @POST("broadcast_message/list")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun getLiveMessList(@Body body: RequestBody?): BaseResponse<List<TextLiveMessListResult.DataDTO>>

    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    @POST("broadcast_message/roll_list")
    suspend fun getLiveRollList(@Body body: RequestBody?): BaseResponse<List<BannerTextResult.DataDTO>>

    @POST("broadcast/info")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun getLiveInfoList(@Body body: RequestBody?): BaseResponse<TextLiveInforResult.DataDTO>

    /**
     * Despite its get prefix, this posts to broadcast_message/send. The reply decodes as
     * SendMessResult.DataDTO.
     */
    @POST("broadcast_message/send")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun getLiveSendMess(@Body body: RequestBody?): BaseResponse<SendMessResult.DataDTO>

    @POST("broadcast/home_plan_list")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun getHomeLiveList(@Body body: RequestBody?): BaseResponse<List<HomeLiveListResult.DataDTO>>

    @POST("information/category_list_new")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun getHomeNewsCategoryList(@Body body: RequestBody?): BaseResponse<HomeNewsCategoryResult.DataDTO>

    /**
     * This posts to edit_category_list and returns Any. The category list itself is read back only
     * through getHomeNewsCategoryList.
     */
    @POST("information/edit_category_list")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun getHomeNewsCategoryListEdit(@Body body: RequestBody?): BaseResponse<Any>

    @POST("information/list")
    @Headers("Domain-Name:SERVER_LIVE_URL", "filter:SERVER_LIVE_URL")
    suspend fun getInformationList(@Body body: RequestBody?): BaseResponse<HomeThinkForResult.DataDTO>

    /**
     * As with HqServer.SERVER_URL, the value is computed once at companion initialization from
     * HostConfig.service_host_address. It ends in a slash, which Retrofit requires of a base URL.
     */
    companion object {
        val SERVER_LIVE_URL = HostConfig.service_host_address + "zfxf-live/"
    }
}
