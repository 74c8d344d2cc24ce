/*
 * Wraps the app's market and plugin HTTP services behind suspend functions, each of which turns
 * its input into an OkHttp request body and hands it to one service method, returning that
 * method's BaseResponse unchanged. Most calls convert a JSON string with
 * CovertStringToRequestBody, while the one upload builds a multipart form through getRequestBody,
 * which uses getMimeType for the part's content type. Option-stock and group calls choose between
 * pluginService and marketService by whether PluginService.BASE_URL_PLUGIN is non-empty, and two
 * plate lookups choose an endpoint by MarketConfig.instance.type. Both choices are read again on
 * every call. The class has no fields, so instances are interchangeable and its calls need no
 * particular order.
 */
package com.example.marketmain.data.repository.request

import android.text.TextUtils

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.impl.marketService
import com.example.marketmain.data.impl.pluginService
import com.example.marketmain.data.service.PluginService
import com.example.marketmain.entity.AllTypeNewsEntity
import com.example.marketmain.entity.AnalysisReasonsEntity
import com.example.marketmain.entity.BoardSecreataryEntity
import com.example.marketmain.entity.CirculateShareHolderEntity
import com.example.marketmain.entity.ConcernStockNewEntity
import com.example.marketmain.entity.DividendRightEntity
import com.example.marketmain.entity.DynamicGroupEntity
import com.example.marketmain.entity.HotMarketStockEntity
import com.example.marketmain.entity.HotSearchListResultNew
import com.example.marketmain.entity.IndexChangeEntity
import com.example.marketmain.entity.IndexFormulaList
import com.example.marketmain.entity.MainBusinessEntity
import com.example.marketmain.entity.MarketFeelingEntity
import com.example.marketmain.entity.PlateElementStockEntity
import com.example.marketmain.entity.ResearchEntity
import com.example.marketmain.entity.StockBriefEntity
import com.example.marketmain.entity.StockCapitalFlow
import com.example.marketmain.entity.StockCapitalLineChart
import com.example.marketmain.entity.StockFundOptionEntity
import com.example.marketmain.entity.StockGroupEntity
import com.example.marketmain.entity.StockNewsEntity
import com.example.marketmain.entity.StockSnapShotEntity
import com.example.marketmain.entity.StockWatchEntity
import com.example.marketmain.entity.StockWherePlateEntity
import com.example.marketmain.entity.ThirdPartyStockNewsEntity
import com.example.marketmain.entity.UpDownComparedEntity
import com.example.marketmain.net.BaseResponse
import com.market.sdk.tcp.client.MarketConfig
import com.rentetia.lib.bean.AllServiceInfoResult
import com.rentetia.lib.bean.AppUpdateBean
import com.rentetia.lib.bean.AppUpdateResult
import com.rentetia.lib.bean.BannerResultBean
import com.rentetia.lib.bean.BannerTextResult
import com.rentetia.lib.bean.ChoiceDragonDisclosureBean
import com.rentetia.lib.bean.ChoiceDragonOrganBean
import com.rentetia.lib.bean.ChoiceHotStockBean
import com.rentetia.lib.bean.ChoiceHotTopicsBean
import com.rentetia.lib.bean.ChoiceLimitUpBean
import com.rentetia.lib.bean.ChoiceLockSharesBean
import com.rentetia.lib.bean.ChoiceNorthboundCapitalBean
import com.rentetia.lib.bean.ChoicePledgedBean
import com.rentetia.lib.bean.ChoiceResearchReportBean
import com.rentetia.lib.bean.ChoiceStrategyBean
import com.rentetia.lib.bean.CourseListResult
import com.rentetia.lib.bean.CourseTypeResult
import com.rentetia.lib.bean.CustomPanelBean
import com.rentetia.lib.bean.CustomPanelEditBean
import com.rentetia.lib.bean.DXCountBean
import com.rentetia.lib.bean.FinanceSurveyBean
import com.rentetia.lib.bean.FollowListResult
import com.rentetia.lib.bean.HomeGoldPoolResult
import com.rentetia.lib.bean.HomeLiveListResult
import com.rentetia.lib.bean.HomeNewsCategoryResult
import com.rentetia.lib.bean.HomeThinkForResult
import com.rentetia.lib.bean.HotSearchListResult
import com.rentetia.lib.bean.HotSearchNewsBean
import com.rentetia.lib.bean.IndexMethodBean
import com.rentetia.lib.bean.InvestBroadcastResult
import com.rentetia.lib.bean.InvestBullPeopleBean
import com.rentetia.lib.bean.InvestCounselorBroadcastBean
import com.rentetia.lib.bean.InvestCounselorResult
import com.rentetia.lib.bean.InvestQuotaBean
import com.rentetia.lib.bean.InvestStrategyBean
import com.rentetia.lib.bean.InvestTacticResult
import com.rentetia.lib.bean.InviteInfoResult
import com.rentetia.lib.bean.KeyOpenResult
import com.rentetia.lib.bean.LiveCategoryListResult
import com.rentetia.lib.bean.LiveHisListResult
import com.rentetia.lib.bean.LiveListResult
import com.rentetia.lib.bean.LivePlanListResult
import com.rentetia.lib.bean.MessageCountResult
import com.rentetia.lib.bean.MessageTypeResult
import com.rentetia.lib.bean.ProductPerResult
import com.rentetia.lib.bean.QueryDeviceBindResult
import com.rentetia.lib.bean.RtcCallInfoBean
import com.rentetia.lib.bean.SendMessResult
import com.rentetia.lib.bean.SessionInfoBean
import com.rentetia.lib.bean.StockFinanceBean
import com.rentetia.lib.bean.SystemMessageListResult
import com.rentetia.lib.bean.TextLiveInforResult
import com.rentetia.lib.bean.TextLiveMessListResult
import com.rentetia.lib.bean.UserInforBean
import com.rentetia.lib.bean.UserMoneyResult

import java.io.File
import java.net.URLConnection

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * ***类描述：行情模块服务统一管理
 */
class HttpRequestManger {

    /**
     * Convert string into RequestBody Object
     */
    private fun CovertStringToRequestBody(requestText: String?): RequestBody? {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either input yields
        // a null body rather than an empty JSON payload. A string holding only spaces is not empty
        // and is sent as it is. The else branch runs only for a non-null string, so the !! there
        // cannot throw.
        return if (TextUtils.isEmpty(requestText)) {
            null
        } else RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), requestText!!)
    }

    /**
     * Builds a multipart body that carries the file under the form field name "upload", with the
     * file's own name, without its directory, as the part's filename. A null argument throws
     * NullPointerException at the !! below. If the file does not exist, no part is added and
     * build() is called on an empty builder, which OkHttp rejects with IllegalStateException.
     */
    private fun getRequestBody(fileNames: File?): RequestBody? {
        var requestBody: RequestBody? = null
        val builder = MultipartBody.Builder()
        // FORM gives the body the content type multipart/form-data; without this call OkHttp's
        // builder keeps its default of multipart/mixed.
        builder.setType(MultipartBody.FORM)
        if (fileNames!!.exists()) {
            val mimeType = getMimeType(fileNames.name)
            // getMimeType falls back to application/octet-stream and so never returns null, which
            // means the part is added whenever the file exists.
            if (mimeType != null) {
                // The file is not read here: OkHttp reads its bytes only when the request is
                // written, so the file must still exist and be readable when the service call
                // actually runs.
                builder.addFormDataPart("upload", fileNames.name,
                    RequestBody.create(mimeType.toMediaTypeOrNull(), fileNames))
            }
        }
        requestBody = builder.build()
        return requestBody
    }

    /**
     * The JVM's file-name map matches on the extension. For example "chart.png" gives "image/png",
     * while "notes.xyz" has no entry, so the lookup returns null and the fallback below supplies
     * application/octet-stream.
     */
    private fun getMimeType(filename: String?): String? {
        val fNameMap = URLConnection.getFileNameMap()
        var contentType = fNameMap.getContentTypeFor(filename)
        if (contentType == null) {
            contentType = "application/octet-stream"
        }
        // Although declared String?, the fallback above means the value returned here is never
        // null.
        return contentType
    }

    /**
     * Every call below passes the caller's JSON string through CovertStringToRequestBody
     * unchanged, so the caller owns the JSON shape and this class neither validates nor fills in
     * fields. marketService is looked up on each call, and this class keeps no state between
     * requests.
     */
    suspend fun stockFinance(requestBody: String?): BaseResponse<StockFinanceBean> {
        // No call in this class catches anything, so network and parsing failures thrown by the
        // service method reach the caller's coroutine, and every method here must be called from a
        // coroutine or another suspend function.
        return marketService.stockFinance(CovertStringToRequestBody(requestBody))
    }


    suspend fun stockFinanceSurvey(requestBody: String?): BaseResponse<FinanceSurveyBean> {
        return marketService.stockFinanceSurvey(CovertStringToRequestBody(requestBody))
    }


    /**
     * Shares the element type BannerResultBean.DataDTO with getIconList and transformersIconList;
     * the three differ only in the service endpoint they call.
     */
    suspend fun getBannerData(requestBody: String?): BaseResponse<MutableList<BannerResultBean.DataDTO>> {
        return marketService.getBannerData(CovertStringToRequestBody(requestBody))
    }


    suspend fun getQueryDeviceBindStatus(requestBody: String?): BaseResponse<QueryDeviceBindResult.DataDTO> {
        return marketService.getQueryDeviceBindStatus(CovertStringToRequestBody(requestBody))
    }


    suspend fun getUserMoneyDetail(requestBody: String?): BaseResponse<UserMoneyResult.DataDTO> {
        return marketService.getUserMoneyDetail(CovertStringToRequestBody(requestBody))
    }

    /**
     * Returns HotSearchListResult.DataDTO, while getHotSearchStockList below returns
     * HotSearchListResultNew, so the two hot-search results are different types and cannot stand
     * in for one another.
     */
    suspend fun getHotSearchMatchList(requestBody: String?): BaseResponse<HotSearchListResult.DataDTO> {
        return marketService.getHotSearchMatchList(CovertStringToRequestBody(requestBody))
    }


    suspend fun getHotSearchStockList(requestBody: String?): BaseResponse<HotSearchListResultNew> {
        return marketService.getHotSearchStockList(CovertStringToRequestBody(requestBody))
    }


    /**
     * Unlike the two hot-search calls above, the news list arrives wrapped in BasePageSize.
     */
    suspend fun getHotSearchNewsList(requestBody: String?): BaseResponse<BasePageSize<List<HotSearchNewsBean>>> {
        return marketService.getHotSearchNewsList(CovertStringToRequestBody(requestBody))
    }

    suspend fun getLiveInfoList(requestBody: String?): BaseResponse<TextLiveInforResult.DataDTO> {
        return marketService.getLiveInfoList(CovertStringToRequestBody(requestBody))
    }


    /**
     * Uses the same string-to-JSON path as every read call, so the whole message content must
     * already be inside the caller's JSON string.
     */
    suspend fun getLiveSendMess(requestBody: String?): BaseResponse<SendMessResult.DataDTO> {
        return marketService.getLiveSendMess(CovertStringToRequestBody(requestBody))
    }



    suspend fun getCourseType(requestBody: String?): BaseResponse<List<CourseTypeResult.DataDTO>> {
        return marketService.getCourseType(CovertStringToRequestBody(requestBody))
    }



    /**
     * Returns a plain List of messages with no BasePageSize wrapper, unlike the paged lists
     * elsewhere in this class.
     */
    suspend fun getLiveMessList(requestBody: String?): BaseResponse<List<TextLiveMessListResult.DataDTO>> {
        return marketService.getLiveMessList(CovertStringToRequestBody(requestBody))
    }


    suspend fun getCourseList(requestBody: String?): BaseResponse<CourseListResult.DataDTO> {
        return marketService.getCourseList(CovertStringToRequestBody(requestBody))
    }

    suspend fun getLiveHisList(requestBody: String?): BaseResponse<LiveHisListResult.DataDTO> {
        return marketService.getLiveHisList(CovertStringToRequestBody(requestBody))
    }


    /**
     * The payload is typed Any, so any data the server adds reaches the caller untyped and must be
     * cast before use; the same holds for every BaseResponse<Any> call below.
     */
    suspend fun getSubLive(requestBody: String?): BaseResponse<Any> {
        return marketService.getSubLive(CovertStringToRequestBody(requestBody))
    }


    suspend fun getFollowAdviser(requestBody: String?): BaseResponse<Any> {
        return marketService.getFollowAdviser(CovertStringToRequestBody(requestBody))
    }


    suspend fun getIconList(requestBody: String?): BaseResponse<MutableList<BannerResultBean.DataDTO>> {
        return marketService.getIconList(CovertStringToRequestBody(requestBody))
    }


    /**
     * Takes no input and always sends the literal "{}". That string is not empty, so
     * CovertStringToRequestBody returns a JSON body holding an empty object rather than null.
     */
    suspend fun getLiveRollList(): BaseResponse<List<BannerTextResult.DataDTO>> {
        return marketService.getLiveRollList(CovertStringToRequestBody("{}"))
    }


    suspend fun getSystemMessageList(requestBody: String?): BaseResponse<SystemMessageListResult.DataDTO> {
        return marketService.getSystemMessageList(CovertStringToRequestBody(requestBody))
    }


    suspend fun getMessageRead(requestBody: String?): BaseResponse<Any> {
        return marketService.getMessageRead(CovertStringToRequestBody(requestBody))
    }

    suspend fun getHomeLiveList(requestBody: String?): BaseResponse<List<HomeLiveListResult.DataDTO>> {
        return marketService.getHomeLiveList(CovertStringToRequestBody(requestBody))
    }


    suspend fun getHomeBullPeopleList(requestBody: String?): BaseResponse<BasePageSize<List<InvestBullPeopleBean>>> {
        return marketService.getHomeBullPeopleList(CovertStringToRequestBody(requestBody))
    }


    /**
     * The one call that skips CovertStringToRequestBody: the map goes to marketService as it is,
     * so keys and values are whatever the caller supplied, and an empty map is forwarded as an
     * empty map.
     */
    suspend fun getHomeGoldPoolList(map: Map<String, String>): BaseResponse<HomeGoldPoolResult.DataDTO> {
        return marketService.getHomeGoldPoolList(map)
    }


    suspend fun getHomeNewsCategoryList(requestBody: String?): BaseResponse<HomeNewsCategoryResult.DataDTO>{
        return marketService.getHomeNewsCategoryList(CovertStringToRequestBody(requestBody))
    }

    suspend fun getHomeNewsCategoryListEdit(requestBody: String?): BaseResponse<Any> {
        return marketService.getHomeNewsCategoryListEdit(CovertStringToRequestBody(requestBody))
    }

    /**
     * Routes to pluginService when PluginService.BASE_URL_PLUGIN is non-empty and to marketService
     * otherwise. The value is read on every call, so changing it at runtime changes where later
     * calls go. Each branch converts the string itself and only one branch runs per call. The
     * option-stock and group edits below repeat this exact rule, so any change to the routing has
     * to be made in each of them.
     */
    suspend fun addOptionStock(requestBody: String?): BaseResponse<Any> {
        return if (PluginService.BASE_URL_PLUGIN.isNotEmpty()){
            pluginService.addOptionStockPlugin(CovertStringToRequestBody(requestBody))
        } else marketService.addOptionStock(CovertStringToRequestBody(requestBody))

    }

    suspend fun addOptionStockToGroup(requestBody: String?): BaseResponse<Any> {
        return if (PluginService.BASE_URL_PLUGIN.isNotEmpty()){
            pluginService.addOptionStockToGroupPlugin(CovertStringToRequestBody(requestBody))
        } else marketService.addOptionStockToGroup(CovertStringToRequestBody(requestBody))
    }

    suspend fun cancelUserSelectStock(requestBody: String?): BaseResponse<Any> {
        return if (PluginService.BASE_URL_PLUGIN.isNotEmpty()){
            pluginService.cancelUserSelectStockPlugin(CovertStringToRequestBody(requestBody))
        } else marketService.cancelUserSelectStock(CovertStringToRequestBody(requestBody))
    }

    /**
     * Both branches must yield BaseResponse<Int>, so the plugin and market versions of this check
     * share one result type; this class does not interpret the Int.
     */
    suspend fun isConcernStock(requestBody: String?): BaseResponse<Int> {
        return if (PluginService.BASE_URL_PLUGIN.isNotEmpty()){
            pluginService.isConcernStockPlugin(CovertStringToRequestBody(requestBody))
        } else marketService.isConcernStock(CovertStringToRequestBody(requestBody))
    }

    /**
     * Not routed: quote snapshots always come from marketService, even when a plugin base URL is
     * set.
     */
    suspend fun stockRealData(requestBody: String?): BaseResponse<StockSnapShotEntity> {
        return marketService.stockRealData(CovertStringToRequestBody(requestBody))
    }

    suspend fun indexChangeChart(requestBody: String?):BaseResponse<List<IndexChangeEntity>> {
        return marketService.indexChangeChart(CovertStringToRequestBody(requestBody))
    }

    suspend fun transformersIconList(requestBody: String?):BaseResponse<MutableList<BannerResultBean.DataDTO>> {
        return marketService.transformersIconList(CovertStringToRequestBody(requestBody))
    }

    /**
     * Plugin-routed like the calls above. Each row is an untyped MutableList whose cells may be
     * null, so callers read cells by position and must check each one for null before casting.
     */
    suspend fun userOptionStockList(requestBody: String?):BaseResponse<BasePageSize<MutableList<MutableList<Any?>>>> {
        return if (PluginService.BASE_URL_PLUGIN.isNotEmpty()){
            pluginService.userOptionStockListPlugin(CovertStringToRequestBody(requestBody))
        } else marketService.userOptionStockList(CovertStringToRequestBody(requestBody))
    }

    /**
     * Not plugin-routed: dynamic-group stock lists always come from marketService, and their rows
     * are typed List<List<Any>>, read-only with non-null cells, unlike the rows of
     * userOptionStockList.
     */
    suspend fun userOptionStockListByDynamicGroup(requestBody: String?):BaseResponse<BasePageSize<List<List<Any>>>> {
        return marketService.userOptionStockListByDynamicGroup(CovertStringToRequestBody(requestBody))
    }

    suspend fun hotMarketStockList(requestBody: String?):BaseResponse<BasePageSize<MutableList<HotMarketStockEntity>>> {
        return marketService.hotMarketStockList(CovertStringToRequestBody(requestBody))
    }

    suspend fun editOptionStockList(requestBody: String?):BaseResponse<Any> {
        return if (PluginService.BASE_URL_PLUGIN.isNotEmpty()) {
            pluginService.editOptionStockListPlugin(CovertStringToRequestBody(requestBody))
        }else marketService.editOptionStockList(CovertStringToRequestBody(requestBody))
    }


    /**
     * cancelOptionStockList and cancelUserSelectStock call separate endpoints on both back ends,
     * and each keeps its own plugin counterpart.
     */
    suspend fun cancelOptionStockList(requestBody: String?):BaseResponse<Any> {
        return if (PluginService.BASE_URL_PLUGIN.isNotEmpty()) {
            pluginService.cancelOptionStockListPlugin(CovertStringToRequestBody(requestBody))
        }else marketService.cancelOptionStockList(CovertStringToRequestBody(requestBody))
    }

    suspend fun indexFormulaList(requestBody: String?):BaseResponse<BasePageSize<List<IndexFormulaList>>> {
        return marketService.indexFormulaList(CovertStringToRequestBody(requestBody))
    }


    /**
     * Returns IndexMethodBean elements, while indexFormulaList above returns IndexFormulaList
     * elements; both arrive wrapped in BasePageSize.
     */
    suspend fun getIndexMethodList(requestBody: String?):BaseResponse<BasePageSize<List<IndexMethodBean>>> {
        return marketService.getIndexMethodList(CovertStringToRequestBody(requestBody))
    }

    /**
     * The purchase state comes back as a bare Int and is not mapped to any meaning here.
     */
    suspend fun productIsBuy(requestBody: String?):BaseResponse<Int> {
        return marketService.productIsBuy(CovertStringToRequestBody(requestBody))
    }


    suspend fun productVersionBuy(requestBody: String?):BaseResponse<ProductPerResult.DataDTO> {
        return marketService.productVersionBuy(CovertStringToRequestBody(requestBody))
    }

    suspend fun stockFundFlowDetail(requestBody: String?):BaseResponse<StockCapitalFlow> {
        return marketService.stockFundFlowDetail(CovertStringToRequestBody(requestBody))
    }


    /**
     * Shares its input path with stockFundFlowDetail above but returns StockCapitalLineChart
     * instead of StockCapitalFlow, so each call feeds its own result type.
     */
    suspend fun stockFundFlowLineChart(requestBody: String?):BaseResponse<StockCapitalLineChart> {
        return marketService.stockFundFlowLineChart(CovertStringToRequestBody(requestBody))
    }


    suspend fun marketFeeling(requestBody: String?):BaseResponse<MarketFeelingEntity> {
        return marketService.marketFeeling(CovertStringToRequestBody(requestBody))
    }
    suspend fun upDownCompared(requestBody: String?):BaseResponse<UpDownComparedEntity> {
        return marketService.upDownCompared(CovertStringToRequestBody(requestBody))
    }

    suspend fun dailyLimitAnalyze(requestBody: String?):BaseResponse<BasePageSize<List<AnalysisReasonsEntity>>> {
        return marketService.dailyLimitAnalyze(CovertStringToRequestBody(requestBody))
    }


    /**
     * Compared with stockAnnouncementList below, this variant calls a different endpoint and
     * returns a read-only List of the same AllTypeNewsEntity elements. The report and concern-news
     * pairs below follow the same pattern.
     */
    suspend fun stockAnnouncementListByStockDetail(requestBody: String?):BaseResponse<BasePageSize<List<AllTypeNewsEntity>>> {
        return marketService.stockAnnouncementListByStockDetail(CovertStringToRequestBody(requestBody))
    }

    suspend fun stockReportListByStockDetail(requestBody: String?):BaseResponse<BasePageSize<List<ResearchEntity>>> {
        return marketService.stockReportListByStockDetail(CovertStringToRequestBody(requestBody))
    }

    suspend fun concernStockNewsListByStockDetail(requestBody: String?):BaseResponse<BasePageSize<List<ConcernStockNewEntity>>> {
        return marketService.concernStockNewsListByStockDetail(CovertStringToRequestBody(requestBody))
    }

    /**
     * Returns a MutableList page, so the caller can change the list in place, which the read-only
     * ByStockDetail variant above does not allow.
     */
    suspend fun stockAnnouncementList(requestBody: String?):BaseResponse<BasePageSize<MutableList<AllTypeNewsEntity>>> {
        return marketService.stockAnnouncementList(CovertStringToRequestBody(requestBody))
    }

    suspend fun stockReportList(requestBody: String?):BaseResponse<BasePageSize<MutableList<ResearchEntity>>> {
        return marketService.stockReportList(CovertStringToRequestBody(requestBody))
    }

    suspend fun concernStockNewsList(requestBody: String?):BaseResponse<BasePageSize<MutableList<ConcernStockNewEntity>>> {
        return marketService.concernStockNewsList(CovertStringToRequestBody(requestBody))
    }

    suspend fun requestStockNewsList(requestBody: String?):BaseResponse<BasePageSize<List<StockNewsEntity>>> {
        return marketService.requestStockNewsList(CovertStringToRequestBody(requestBody))
    }

    suspend fun requestThirdPartyStockNewsList(requestBody: String?):BaseResponse<BasePageSize<List<ThirdPartyStockNewsEntity>>> {
        return marketService.requestThirdPartyStockNewsList(CovertStringToRequestBody(requestBody))
    }

    suspend fun stockFundOptionList(requestBody: String?):BaseResponse<StockFundOptionEntity> {
        return marketService.stockFundOptionList(CovertStringToRequestBody(requestBody))
    }

    /**
     * When MarketConfig.instance.type is exactly 2, plateElementStockListNew runs; any other value
     * runs the older endpoint. Both take the same body and return the same type, so callers cannot
     * tell which one ran.
     */
    suspend fun plateElementStockList(requestBody: String?):BaseResponse<List<PlateElementStockEntity>> {
        return if (MarketConfig.instance.type == 2) {
            marketService.plateElementStockListNew(CovertStringToRequestBody(requestBody))
        } else marketService.plateElementStockList(CovertStringToRequestBody(requestBody))
    }

    suspend fun stockWatchInfo(requestBody: String?):BaseResponse<StockWatchEntity> {
        return marketService.stockWatchInfo(CovertStringToRequestBody(requestBody))
    }

    /**
     * Uses the same type == 2 rule as plateElementStockList; the two checks are written
     * separately, so changing one does not change the other.
     */
    suspend fun requestStockWherePlate(requestBody: String?):BaseResponse<StockWherePlateEntity> {
        return if (MarketConfig.instance.type == 2) {
            marketService.requestStockWherePlateNew(CovertStringToRequestBody(requestBody))
        } else marketService.requestStockWherePlate(CovertStringToRequestBody(requestBody))

    }

    suspend fun secreataryQuestionAndAnswer(requestBody: String?):BaseResponse<BasePageSize<List<BoardSecreataryEntity>>> {
        return marketService.secreataryQuestionAndAnswer(CovertStringToRequestBody(requestBody))
    }

    suspend fun stockBriefInfo(requestBody: String?):BaseResponse<StockBriefEntity> {
        return marketService.stockBriefInfo(CovertStringToRequestBody(requestBody))
    }

    suspend fun companyDividendRight(requestBody: String?):BaseResponse<List<DividendRightEntity>> {
        return marketService.companyDividendRight(CovertStringToRequestBody(requestBody))
    }

    suspend fun mainPerspectiveChart(requestBody: String?):BaseResponse<List<MainBusinessEntity>>  {
        return marketService.mainPerspectiveChart(CovertStringToRequestBody(requestBody))
    }

    /**
     * tenCirculateShareHolder and tenShareHolder below return the same CirculateShareHolderEntity
     * list but call separate endpoints.
     */
    suspend fun tenCirculateShareHolder(requestBody: String?):BaseResponse<List<CirculateShareHolderEntity>> {
        return marketService.tenCirculateShareHolder(CovertStringToRequestBody(requestBody))
    }

    suspend fun tenShareHolder(requestBody: String?):BaseResponse<List<CirculateShareHolderEntity>> {
        return marketService.tenShareHolder(CovertStringToRequestBody(requestBody))
    }

    /**
     * Sends a multipart form, not JSON. Because getRequestBody runs first, a null or missing file
     * fails there and marketService is never called.
     */
    suspend fun updateFIle(file: File?):BaseResponse<Any> {
        return marketService.updateFIle(getRequestBody(file))
    }


    suspend fun inviteInfo(requestBody: String?):BaseResponse<InviteInfoResult.DataDTO>{
        return marketService.inviteInfo(CovertStringToRequestBody(requestBody))
    }

    suspend fun getAllServiceInfo(requestBody: String?):BaseResponse<AllServiceInfoResult.DataDTO>{
        return marketService.getAllServiceInfo(CovertStringToRequestBody(requestBody))
    }

    /**
     * 获取个人信息
     */
    suspend fun getUserInfo(requestBody: String?): BaseResponse<UserInforBean.DataDTO> {
        // Like the calls above, an empty or null string reaches marketService as a null body.
        return marketService.getUserInfo(CovertStringToRequestBody(requestBody))
    }


    /**
     * 获取会话列表
     */
    suspend fun getSessionList(requestBody: String?): BaseResponse<BasePageSize<MutableList<SessionInfoBean>>> {
        return marketService.getSessionList(CovertStringToRequestBody(requestBody))
    }



    /**
     * 获取消息数量
     */
    suspend fun getMessageCount(requestBody: String?): BaseResponse<MessageCountResult.DataDTO> {
        return marketService.getMessageCount(CovertStringToRequestBody(requestBody))
    }

    /**
     * 全部消息已读
     */
    suspend fun readAllMessage(requestBody: String?): BaseResponse<Any> {
        return marketService.readAllMessage(CovertStringToRequestBody(requestBody))
    }


    /**
     * 删除消息会话
     */
    suspend fun removeSessionById(requestBody: String?): BaseResponse<Any> {
        return marketService.removeSessionById(CovertStringToRequestBody(requestBody))
    }

    /**
     * 获取音视频通信AppID和房间号
     */
    suspend fun getRtcCall(requestBody: String?): BaseResponse<RtcCallInfoBean> {
        // Returns the same RtcCallInfoBean as getRtcCallInfo below but calls a different service
        // method, so the two are not interchangeable here.
        return marketService.getRtcCall(CovertStringToRequestBody(requestBody))
    }

    /**
     * 获取音视频通信AppID和房间号
     */
    suspend fun getRtcCallInfo(requestBody: String?): BaseResponse<RtcCallInfoBean> {
        return marketService.getRtcCallInfo(CovertStringToRequestBody(requestBody))
    }

    /**
     * 挂断音视频通话
     */
    suspend fun hangUp(requestBody: String?): BaseResponse<Any> {
        return marketService.hangUp(CovertStringToRequestBody(requestBody))
    }

    /**
     * 新增分组
     */
    suspend fun addGroup(requestBody: String?): BaseResponse<Int> {
        // Plugin-routed, and both back ends must return BaseResponse<Int> for the new group; the
        // Int is passed through unread.
        return if (PluginService.BASE_URL_PLUGIN.isNotEmpty()){
            pluginService.addGroupPlugin(CovertStringToRequestBody(requestBody))
        } else marketService.addGroup(CovertStringToRequestBody(requestBody))
    }


    /**
     * 删除分组
     */
    suspend fun delGroup(requestBody: String?): BaseResponse<Any> {
        return if (PluginService.BASE_URL_PLUGIN.isNotEmpty()){
            pluginService.delGroupPlugin(CovertStringToRequestBody(requestBody))
        } else marketService.delGroup(CovertStringToRequestBody(requestBody))
    }


    /**
     * 修改分组
     */
    suspend fun updateGroup(requestBody: String?): BaseResponse<Any> {
        return if (PluginService.BASE_URL_PLUGIN.isNotEmpty()){
            pluginService.updateGroupPlugin(CovertStringToRequestBody(requestBody))
        } else marketService.updateGroup(CovertStringToRequestBody(requestBody))
    }

    /**
     * 获取全部分组
     */
    suspend fun getGroupList(requestBody: String?): BaseResponse<MutableList<StockGroupEntity>> {
        // Returns a MutableList of groups from whichever back end the plugin URL selects, so group
        // lists fetched before and after a change of that URL may come from different servers.
        return if (PluginService.BASE_URL_PLUGIN.isNotEmpty()){
            pluginService.getGroupListPlugin(CovertStringToRequestBody(requestBody))
        } else marketService.getGroupList(CovertStringToRequestBody(requestBody))
    }

    /**
     * 修改分组排序
     */
    suspend fun sortGroup(requestBody: String?): BaseResponse<Any> {
        return if (PluginService.BASE_URL_PLUGIN.isNotEmpty()){
            pluginService.sortGroupPlugin(CovertStringToRequestBody(requestBody))
        } else marketService.sortGroup(CovertStringToRequestBody(requestBody))
    }

    /**
     * 获取动态分组列表
     */
    suspend fun getDynamicGroupList(requestBody: String?): BaseResponse<BasePageSize<List<DynamicGroupEntity>>> {
        // Dynamic-group calls are not plugin-routed: they always go to marketService, unlike the
        // plain group calls above.
        return marketService.getDynamicGroupList(CovertStringToRequestBody(requestBody))
    }



    /**
     * 修改动态分组
     */
    suspend fun updateDynamicGroup(requestBody: String?): BaseResponse<Any> {
        return marketService.updateDynamicGroup(CovertStringToRequestBody(requestBody))
    }


    /**
     *  批量修改动态分组
     */
    suspend fun updateBatchDynamicGroup(requestBody: String?): BaseResponse<Any> {
        return marketService.updateBatchDynamicGroup(CovertStringToRequestBody(requestBody))
    }


    /**
     *  刷新动态分组
     */
    suspend fun refreshDynamicGroup(requestBody: String?): BaseResponse<DynamicGroupEntity> {
        // Returns the single refreshed DynamicGroupEntity rather than a page of groups.
        return marketService.refreshDynamicGroup(CovertStringToRequestBody(requestBody))
    }

    /**
     * 播报数据
     */
    suspend fun getBroadcastList(requestBody: String?): BaseResponse<List<InvestBroadcastResult.DataDTO>> {
        return marketService.getBroadcastList(CovertStringToRequestBody(requestBody))
    }

    /**
     * 投顾播报、最新观点
     */
    suspend fun getCounselorBroadcastList(requestBody: String?): BaseResponse<BasePageSize<List<InvestCounselorBroadcastBean>>> {
        return marketService.getCounselorBroadcastList(CovertStringToRequestBody(requestBody))
    }

    /**
     * 牛人数据
     */
    suspend fun getInvestBullPeopleList(requestBody: String?): BaseResponse<BasePageSize<List<InvestBullPeopleBean>>> {
        // Returns the same paged InvestBullPeopleBean type as getHomeBullPeopleList but calls a
        // different endpoint.
        return marketService.getInvestBullPeopleList(CovertStringToRequestBody(requestBody))
    }

    /**
     * 投资策略榜单数据
     */
    suspend fun getTacticList(requestBody: String?): BaseResponse<List<InvestTacticResult.DataDTO>> {
        return marketService.getTacticList(CovertStringToRequestBody(requestBody))
    }

    /**
     * 投顾数据
     */
    suspend fun getCounselorList(requestBody: String?): BaseResponse<List<InvestCounselorResult.DataDTO>> {
        return marketService.getCounselorList(CovertStringToRequestBody(requestBody))
    }

    /**
     * 获取宏观指标
     */
    suspend fun getQuotaList(requestBody: String?): BaseResponse<BasePageSize<List<InvestQuotaBean>>> {
        return marketService.getQuotaList(CovertStringToRequestBody(requestBody))
    }

    /**
     * 获取投资策略列表
     */
    suspend fun getStrategyList(requestBody: String?): BaseResponse<BasePageSize<MutableList<InvestStrategyBean>>> {
        return marketService.getStrategyList(CovertStringToRequestBody(requestBody))
    }

    /**
     * 获取开户信息
     */
    suspend fun getKeyOpen(requestBody: String?): BaseResponse<KeyOpenResult.DataDTO> {
        return marketService.getKeyOpen(CovertStringToRequestBody(requestBody))
    }

    /**
     * 获取每日一个宏观指标详情
     */
    suspend fun getQuotaInfo(requestBody: String?): BaseResponse<InvestQuotaBean> {
        // Returns one InvestQuotaBean, while getQuotaList above returns a page of them.
        return marketService.getQuotaInfo(CovertStringToRequestBody(requestBody))
    }


    /**
     * 机会-策略 - 选股策略
     */
    suspend fun stockSelectStrategy(requestBody: String?): BaseResponse<BasePageSize<List<ChoiceStrategyBean>>> {
        // This call and every opportunity-list call below return their items wrapped in
        // BasePageSize, each with its own Choice bean type.
        return marketService.stockSelectStrategy(CovertStringToRequestBody(requestBody))
    }


    /**
     * 机会-策略 - 热点题材
     */
    suspend fun getHotGold(requestBody: String?): BaseResponse<BasePageSize<List<ChoiceHotTopicsBean>>> {
        return marketService.getHotGold(CovertStringToRequestBody(requestBody))
    }

    /**
     * 涨停板
     */
    suspend fun getLimitUp(requestBody: String?): BaseResponse<BasePageSize<List<ChoiceLimitUpBean>>> {
        // Has the same shape as the strategy lists around it, differing only in endpoint and
        // element type.
        return marketService.getLimitUp(CovertStringToRequestBody(requestBody))
    }

    /**
     * 机会-策略 - 盘口异动
     */
    suspend fun getHotStock(requestBody: String?): BaseResponse<BasePageSize<List<ChoiceHotStockBean>>> {
        return marketService.getHotStock(CovertStringToRequestBody(requestBody))
    }

    /**
     * 机会-策略 - 北向资金
     */
    suspend fun getNorthboundCapitalTop(requestBody: String?): BaseResponse<BasePageSize<List<ChoiceNorthboundCapitalBean>>> {
        return marketService.getNorthboundCapitalTop(CovertStringToRequestBody(requestBody))
    }

    /**
     * 机会-策略 - 个股研报
     */
    suspend fun getResearchReport(requestBody: String?): BaseResponse<BasePageSize<List<ChoiceResearchReportBean>>> {
        return marketService.getResearchReport(CovertStringToRequestBody(requestBody))
    }

    /**
     * 机会-策略 - 龙虎榜席位
     */
    suspend fun getDragonOrganTop(requestBody: String?): BaseResponse<BasePageSize<List<ChoiceDragonOrganBean>>> {
        return marketService.getDragonOrganTop(CovertStringToRequestBody(requestBody))
    }

    /**
     * 机会-策略 - 龙虎榜明细
     */
    suspend fun getDragonDisclosureTop(requestBody: String?): BaseResponse<BasePageSize<List<ChoiceDragonDisclosureBean>>> {
        return marketService.getDragonDisclosureTop(CovertStringToRequestBody(requestBody))
    }

    /**
     * 机会-策略 - 股权质押
     */
    suspend fun getPledgedList(requestBody: String?): BaseResponse<BasePageSize<List<ChoicePledgedBean>>> {
        return marketService.getPledgedList(CovertStringToRequestBody(requestBody))
    }

    /**
     * 机会-策略 - 限售解禁
     */
    suspend fun getLockSharesList(requestBody: String?): BaseResponse<BasePageSize<List<ChoiceLockSharesBean>>> {
        return marketService.getLockSharesList(CovertStringToRequestBody(requestBody))
    }

    /**
     * 上报应用事件日志
     */
    suspend fun addAppEventLog(requestBody: String?): BaseResponse<Any> {
        // Logging failures are not caught here and reach the caller like those of any other
        // request.
        return marketService.addAppEventLog(CovertStringToRequestBody(requestBody))
    }


    /**
     * 获取直播间-带货直播直播预告列表
     */
    suspend fun getLivePlanList(requestBody: String?): BaseResponse<LivePlanListResult.DataDTO> {
        return marketService.getLivePlanList(CovertStringToRequestBody(requestBody))
    }


    /**
     * 预约直播间
     */
    suspend fun subLiveRoom(requestBody: String?): BaseResponse<Any> {
        return marketService.subLiveRoom(CovertStringToRequestBody(requestBody))
    }

    /**
     * 取消订阅老师
     */
    suspend fun cancelSub(requestBody: String?): BaseResponse<Any> {
        // Each subscribe and cancel call goes to its own endpoint, and this class does not check
        // that a cancel matches an earlier subscription.
        return marketService.cancelSub(CovertStringToRequestBody(requestBody))
    }
    /**
     * 取消预约直播间
     */
    suspend fun cancelSubLiveRoom(requestBody: String?): BaseResponse<Any> {
        return marketService.cancelSubLiveRoom(CovertStringToRequestBody(requestBody))
    }

    /**
     * 获取用户直播间类目
     */
    suspend fun getLiveCategoryList(requestBody: String?): BaseResponse<List<LiveCategoryListResult.DataDTO>>{
        return marketService.getLiveCategoryList(CovertStringToRequestBody(requestBody))
    }



    /**
     * 获取用户直播间列表
     */
    suspend fun getLiveListByCategory(requestBody: String?): BaseResponse<LiveListResult.DataDTO> {
        return marketService.getLiveListByCategory(CovertStringToRequestBody(requestBody))
    }

    /**
     * 获取底部TAB导航点个数
     */
    suspend fun getDxCount(requestBody: String?): BaseResponse<DXCountBean> {
        // Returns one DXCountBean rather than a list, and this class passes it on without reading
        // it.
        return marketService.getDxCount(CovertStringToRequestBody(requestBody))
    }



    /**
     * 获取每日资讯
     */
    suspend fun getInformationList(requestBody: String?): BaseResponse<HomeThinkForResult.DataDTO> {
        return marketService.getInformationList(CovertStringToRequestBody(requestBody))
    }


    /**
     * 获取自定义面板列表
     */
    suspend fun getCustomList(requestBody: String?): BaseResponse<MutableList<CustomPanelBean>> {
        return marketService.getCustomList(CovertStringToRequestBody(requestBody))
    }

    /**
     * 获取可编辑的自定义面板列表
     */
    suspend fun getUpdateList(requestBody: String?): BaseResponse<MutableList<CustomPanelEditBean>> {
        // Returns CustomPanelEditBean elements, while getCustomList above returns CustomPanelBean,
        // so the editable and display lists are separate types.
        return marketService.getUpdateList(CovertStringToRequestBody(requestBody))
    }

    /**
     * 更新自定义面板
     */
    suspend fun update(requestBody: String?): BaseResponse<Any> {
        // Returns BaseResponse<Any>, so a caller that needs the updated panels must fetch them
        // again with getCustomList or getUpdateList.
        return marketService.update(CovertStringToRequestBody(requestBody))
    }


    /**
     * 获取订阅消息类型
     */
    suspend fun getSubMessageType(requestBody: String?): BaseResponse<MutableList<MessageTypeResult.DataDTO>> {
        return marketService.getSubMessageType(CovertStringToRequestBody(requestBody))
    }

    /**
     * 收藏列表 关注投顾等
     */
    suspend fun getConcernList(requestBody: String?): BaseResponse<FollowListResult.DataDTO> {
        return marketService.getConcernList(CovertStringToRequestBody(requestBody))
    }

    /**
     * 版本更新
     */
    suspend fun getVersionNew(requestBody: String?): BaseResponse<AppUpdateResult.DataBean> {
        // getVersionNew returns AppUpdateResult.DataBean and getAppVersionNew below returns
        // AppUpdateBean, so the two version checks yield different types.
        return marketService.getVersionNew(CovertStringToRequestBody(requestBody))
    }


    /**
     * 新版本更新
     */
    suspend fun getAppVersionNew(requestBody: String?): BaseResponse<AppUpdateBean> {
        return marketService.getAppVersionNew(CovertStringToRequestBody(requestBody))
    }


    /**
     * 判断当天是否是交易日
     */
    suspend fun getTradeDayState(requestBody: String?): BaseResponse<Int> {
        // The trading-day state comes back as a bare Int; no mapping of its values is done here,
        // so callers decide what each value means.
        return marketService.getTradeDayState(CovertStringToRequestBody(requestBody))
    }
}
