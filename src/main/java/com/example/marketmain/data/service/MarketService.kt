/*
 * Declares the Retrofit contract for the app's main backend calls. Each suspend method posts a
 * request body that the caller builds to a relative path. Retrofit then decodes the reply into a
 * BaseResponse that wraps the typed payload. The interface inherits five other service contracts,
 * so one proxy built from it exposes all of their endpoints as well. The companion builds
 * base-address strings from HostConfig, and a few methods add Domain-Name and filter headers. No
 * method keeps state, and callers decide the order of calls.
 */
package com.example.marketmain.data.service

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.entity.AllTypeNewsEntity
import com.example.marketmain.entity.ConcernStockNewEntity
import com.example.marketmain.entity.HotMarketStockEntity
import com.example.marketmain.entity.ResearchEntity
import com.example.marketmain.entity.StockGroupEntity
import com.example.marketmain.net.BaseResponse
import com.rentetia.lib.bean.AllServiceInfoResult
import com.rentetia.lib.bean.AppUpdateBean
import com.rentetia.lib.bean.AppUpdateResult
import com.rentetia.lib.bean.BannerResultBean
import com.rentetia.lib.bean.CustomPanelBean
import com.rentetia.lib.bean.CustomPanelEditBean
import com.rentetia.lib.bean.HotSearchListResult
import com.rentetia.lib.bean.InvestStrategyBean
import com.rentetia.lib.bean.InviteInfoResult
import com.rentetia.lib.bean.KeyOpenResult
import com.rentetia.lib.bean.MessageCountResult
import com.rentetia.lib.bean.MessageTypeResult
import com.rentetia.lib.bean.QueryDeviceBindResult
import com.rentetia.lib.bean.RtcCallInfoBean
import com.rentetia.lib.bean.SessionInfoBean
import com.rentetia.lib.bean.SystemMessageListResult
import com.rentetia.lib.bean.UserInforBean
import com.rentetia.lib.net.constant.HostConfig
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MarketService :LiveService, OrderService, AiService, HqServer,PluginService {

    /**
     * Each val is evaluated once, when the companion object is first touched. It reads
     * HostConfig.service_host_address at that moment, so a later change to that value does not
     * reach these strings. They are plain strings and do not change how the methods below are
     * routed unless some code passes them to Retrofit.
     */
    companion object {
        /**
         * The string ends with a slash, as Retrofit requires of a base URL. If it is used as one,
         * a relative path such as "user/info" resolves under the zfxf-api segment: host address +
         * "zfxf-api/" + "user/info" gives host address + "zfxf-api/user/info". Without the
         * trailing slash, Retrofit would refuse the base URL.
         */
        val SERVER_MAIN_URL = HostConfig.service_host_address+"zfxf-api/"
        /**
         * Same host with the zfxf-crm/ segment, built by the same rule and frozen at companion
         * initialization like its siblings.
         */
        val SERVER_UPDATE_URL = HostConfig.service_host_address+"zfxf-crm/"
        /**
         * Host plus the zfxf-video-box/ segment. getQueryDeviceBindStatus is the method here that
         * sends the videoBox values in its Domain-Name and filter headers.
         */
        val APP_VIDEO_BOX = HostConfig.service_host_address+"zfxf-video-box/"
        /**
         * Host plus the zfxf-trade/ segment. getStrategyList is the method here that sends the
         * tradeApi values in its Domain-Name and filter headers.
         */
        val SERVER_TRADE = HostConfig.service_host_address+"zfxf-trade/"
    }


    /**
     * 获取版本更新
     */
    @POST("app_upgrade/version/new")
    suspend fun getVersionNew(
        @Body requestBody: RequestBody?
    ): BaseResponse<AppUpdateResult.DataBean>


    /**
     * 获取用户信息
     */
    @POST("user/info")
    suspend fun getUserInfo(
        @Body requestBody: RequestBody?
    ): BaseResponse<UserInforBean.DataDTO>

    /**
     * 获取  im 相关  接口
     */
    @POST("dict/key_open")
    suspend fun getKeyOpen(
        @Body requestBody: RequestBody?
    ): BaseResponse<KeyOpenResult.DataDTO>

    /**
     * 获取  会话列表
     */
    @POST("im_session/session_list")
    suspend fun getSessionList(
        @Body requestBody: RequestBody?
    ): BaseResponse<BasePageSize<MutableList<SessionInfoBean>>>

    /**
     * 获取  消息数量相关
     */
    @POST("message/message_count")
    suspend fun getMessageCount(
        @Body requestBody: RequestBody?
    ): BaseResponse<MessageCountResult.DataDTO>

    /**
     * 移除某个会话
     */
    @POST("im_session/remove")
    suspend fun removeSessionById(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 上传日志接口
     */
    @POST("a_app_event_log/add")
    suspend fun addAppEventLog(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 获取不同子消息列表
     */
    @POST("message/list")
    suspend fun getSystemMessageList(
        @Body requestBody: RequestBody?
    ): BaseResponse<SystemMessageListResult.DataDTO>

    /**
     * 热搜匹配
     */
    @POST("stock/stock_sreach")
    suspend fun getHotSearchMatchList(
        @Body requestBody: RequestBody?
    ): BaseResponse<HotSearchListResult.DataDTO>

    /**
     * 获取  banner数据
     */
    @POST("img/banner_list")
    suspend fun getBannerData(
        @Body requestBody: RequestBody?
    ): BaseResponse<MutableList<BannerResultBean.DataDTO>>

    /**
     * 消息已读
     */
    @POST("message/read")
    suspend fun getMessageRead(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 一键已读
     */
    @POST("message/read_all")
    suspend fun readAllMessage(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 查询子消息类型
     */
    @POST("message/message_type")
    suspend fun getSubMessageType(
        @Body requestBody: RequestBody?
    ): BaseResponse<MutableList<MessageTypeResult.DataDTO>>

    /**
     * 获取全部服务信息
     */
    @POST("user/all_service_info")
    suspend fun getAllServiceInfo(
        @Body requestBody: RequestBody?
    ): BaseResponse<AllServiceInfoResult.DataDTO>

    /**
     * 图标列表
     */
    @POST("img/icon_list")
    suspend fun getIconList(
        @Body requestBody: RequestBody?
    ): BaseResponse<MutableList<BannerResultBean.DataDTO>>

    /**
     * 获取版本更新
     */
    @POST("user/app_add_upload_url")
    suspend fun getAppVersionNew(
        @Body requestBody: RequestBody?
    ): BaseResponse<AppUpdateBean>

    /**
     * 获取用户自定义栏
     */
    @POST("panel/user_list")
    suspend fun getCustomList(
        @Body requestBody: RequestBody?
    ): BaseResponse<MutableList<CustomPanelBean>>

    /**
     * 编辑列表
     */
    @POST("panel/update_list")
    suspend fun getUpdateList(
        @Body requestBody: RequestBody?
    ): BaseResponse<MutableList<CustomPanelEditBean>>

    /**
     * 更新自定义的列表
     */
    @POST("panel/update")
    suspend fun update(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 邀请注册信息
     */
    @POST("user/invite_info")
    suspend fun inviteInfo(
        @Body requestBody: RequestBody?
    ): BaseResponse<InviteInfoResult.DataDTO>

    /**
     * 投资策略列表
     */
    @Headers("Domain-Name:tradeApi","filter:tradeApi")
    @POST("strategy/list")
    suspend fun getStrategyList(
        @Body requestBody: RequestBody?
    ): BaseResponse<BasePageSize<MutableList<InvestStrategyBean>>>

    /**
     * icon列表
     */
    @POST("img/icon_list")
    suspend fun transformersIconList(
        @Body requestBody: RequestBody?
    ): BaseResponse<MutableList<BannerResultBean.DataDTO>>

    /**
     * 获取通话信息
     */
    @POST("ai_voice/call_by_app")
    suspend fun getRtcCall(
        @Body requestBody: RequestBody?
    ): BaseResponse<RtcCallInfoBean>

    /**
     * 获取通话信息
     */
    @POST("ai_voice/call_info_app")
    suspend fun getRtcCallInfo(
        @Body requestBody: RequestBody?
    ): BaseResponse<RtcCallInfoBean>

    /**
     * 挂断通话
     */
    @POST("ai_voice/hang_up_app")
    suspend fun hangUp(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 获取是否绑定旁路盒子
     */
    @Headers("Domain-Name:videoBox","filter:videoBox")
    @POST("device/config/detail")
    suspend fun getQueryDeviceBindStatus(
        @Body requestBody: RequestBody?
    ): BaseResponse<QueryDeviceBindResult.DataDTO>


    /**
     * 加入自选
     */
    @POST("concern_stock/add_stock_batch")
    suspend fun addOptionStock(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 编辑自选股
     */
    @POST("concern_stock/edit_stock_batch")
    suspend fun editOptionStockList(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     *
     * 取消自选
     */
    @POST("concern_stock/cancal_stock_batch")
    suspend fun cancelUserSelectStock(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     *
     * 取消自选
     */
    @POST("concern_stock/cancal_stock_batch")
    suspend fun cancelOptionStockList(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 获取自选分组接口
     */
    @POST("concern_stock/group_list")
    suspend fun getGroupList(
        @Body requestBody: RequestBody?
    ): BaseResponse<MutableList<StockGroupEntity>>


    /**
     * 删除分组接口
     */
    @POST("concern_stock/del_group")
    suspend fun delGroup(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 更新分组接口
     */
    @POST("concern_stock/update_group")
    suspend fun updateGroup(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 新增分组接口
     */
    @POST("concern_stock/add_group")
    suspend fun addGroup(
        @Body requestBody: RequestBody?
    ): BaseResponse<Int>

    /**
     * 分组排序接口
     */
    @POST("concern_stock/sort_group")
    suspend fun sortGroup(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 自选添加到分组接口
     */
    @POST("concern_stock/add_stock_batch_group")
    suspend fun addOptionStockToGroup(
        @Body requestBody: RequestBody?
    ): BaseResponse<Any>

    /**
     * 是否加入自选
     */
    @POST("concern_stock/is_concern")
    suspend fun isConcernStock(
        @Body requestBody: RequestBody?
    ): BaseResponse<Int>

    /**
     * 获取自选股列表
     */
    @POST("concern_stock/stock_list_page")
    suspend fun userOptionStockList(
        @Body requestBody: RequestBody?
    ): BaseResponse<BasePageSize<MutableList<MutableList<Any?>>>>

    /**
     * 自选个股公告列表
     */
    @POST("concern_stock/announcement_list")
    suspend fun stockAnnouncementList(
        @Body requestBody: RequestBody?
    ): BaseResponse<BasePageSize<MutableList<AllTypeNewsEntity>>>

    /**
     * 个股研报  自选
     */
    @POST("concern_stock/research_report")
    suspend fun stockReportList(
        @Body requestBody: RequestBody?
    ): BaseResponse<BasePageSize<MutableList<ResearchEntity>>>

    /**
     * 自选个股研报新闻资讯
     */
    @POST("concern_stock/news_4002")
    suspend fun concernStockNewsList(
        @Body requestBody: RequestBody?
    ): BaseResponse<BasePageSize<MutableList<ConcernStockNewEntity>>>

    /**
     * 热门个股列表
     */
    @POST("hot_stock/list")
    suspend fun hotMarketStockList(
        @Body requestBody: RequestBody?
    ): BaseResponse<BasePageSize<MutableList<HotMarketStockEntity>>>


}
