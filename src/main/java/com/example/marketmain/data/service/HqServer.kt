/*
 * Declares the Retrofit contract for the market-data service. Each method is a suspend POST that
 * sends a RequestBody built by the caller and returns the decoded reply inside BaseResponse. Paged
 * feeds wrap their list in BasePageSize, while the others return a bare List or a single entity.
 * Every method except updateFIle sends the marketDataApi header pair; updateFIle sends
 * fileUpdateApi instead and leaves its data as Any. The methods keep no state, so they can be
 * called in any order, and the body is the only input that varies from call to call.
 */
package com.example.marketmain.data.service

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.entity.AllTypeNewsEntity
import com.example.marketmain.entity.AnalysisReasonsEntity
import com.example.marketmain.entity.BoardSecreataryEntity
import com.example.marketmain.entity.CirculateShareHolderEntity
import com.example.marketmain.entity.ConcernStockNewEntity
import com.example.marketmain.entity.DividendRightEntity
import com.example.marketmain.entity.HotSearchListResultNew
import com.example.marketmain.entity.IndexChangeEntity
import com.example.marketmain.entity.MainBusinessEntity
import com.example.marketmain.entity.MarketFeelingEntity
import com.example.marketmain.entity.PlateElementStockEntity
import com.example.marketmain.entity.ResearchEntity
import com.example.marketmain.entity.StockBriefEntity
import com.example.marketmain.entity.StockCapitalFlow
import com.example.marketmain.entity.StockCapitalLineChart
import com.example.marketmain.entity.StockFundOptionEntity
import com.example.marketmain.entity.StockNewsEntity
import com.example.marketmain.entity.StockSnapShotEntity
import com.example.marketmain.entity.StockWatchEntity
import com.example.marketmain.entity.StockWherePlateEntity
import com.example.marketmain.entity.ThirdPartyStockNewsEntity
import com.example.marketmain.entity.UpDownComparedEntity
import com.example.marketmain.net.BaseResponse
import com.rentetia.lib.bean.ChoiceDragonDisclosureBean
import com.rentetia.lib.bean.ChoiceDragonOrganBean
import com.rentetia.lib.bean.ChoiceHotStockBean
import com.rentetia.lib.bean.ChoiceHotTopicsBean
import com.rentetia.lib.bean.ChoiceLimitUpBean
import com.rentetia.lib.bean.ChoiceLockSharesBean
import com.rentetia.lib.bean.ChoiceNorthboundCapitalBean
import com.rentetia.lib.bean.ChoicePledgedBean
import com.rentetia.lib.bean.ChoiceResearchReportBean
import com.rentetia.lib.bean.DXCountBean
import com.rentetia.lib.bean.FinanceSurveyBean
import com.rentetia.lib.bean.HotSearchNewsBean
import com.rentetia.lib.bean.StockFinanceBean
import com.rentetia.lib.net.constant.HostConfig
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Because these functions are suspend, Retrofit returns the body directly and throws rather than
 * returning an error value. A non-2xx status surfaces as HttpException and a transport failure as
 * IOException, so callers must catch both around each call. A 2xx status only means the body was
 * decoded into BaseResponse; what it carries is left to the caller to check.
 */
interface HqServer {

    @POST("quote/trade_day_state")
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    suspend fun getTradeDayState(@Body body: RequestBody?): BaseResponse<Int>

    /**
     * 大盘指数变化
     */
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("maket/block_focus")
    suspend fun indexChangeChart(@Body body: RequestBody?): BaseResponse<List<IndexChangeEntity>>

    /**
     * The signature has no page or size parameter, so the page returned depends only on what the
     * caller writes into the body. The reply comes back as BasePageSize around a list of
     * ChoiceHotTopicsBean.
     */
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("block_haet/hot_gold")
    suspend fun getHotGold(@Body body: RequestBody?): BaseResponse<BasePageSize<List<ChoiceHotTopicsBean>>>
    /**
     * 行情东财接口
     */

    //当日限售解禁
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("lock/shares/future_page")
    suspend fun getLockSharesList(@Body body: RequestBody?): BaseResponse<BasePageSize<List<ChoiceLockSharesBean>>>
    //涨停原因
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("reason/rise/stock/page_first")
    suspend fun getLimitUp(@Body body: RequestBody?): BaseResponse<BasePageSize<List<ChoiceLimitUpBean>>>
    //质押
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("pledged/total/list")
    suspend fun getPledgedList(@Body body: RequestBody?): BaseResponse<BasePageSize<List<ChoicePledgedBean>>>
    //研究报告
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("research_report/stock/page")
    suspend fun getResearchReport(@Body body: RequestBody?): BaseResponse<BasePageSize<List<ChoiceResearchReportBean>>>
    //龙虎榜
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("dragon/disclosure/top/list")
    suspend fun getDragonDisclosureTop(@Body body: RequestBody?): BaseResponse<BasePageSize<List<ChoiceDragonDisclosureBean>>>
    //龙虎榜上榜营业部
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("dragon/department/organ/page")
    suspend fun getDragonOrganTop(@Body body: RequestBody?): BaseResponse<BasePageSize<List<ChoiceDragonOrganBean>>>
    //机构席位
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/dx_count")
    suspend fun getDxCount(@Body body: RequestBody?): BaseResponse<DXCountBean>
    //北上资金
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("dc/organization/north/top")
    suspend fun getNorthboundCapitalTop(@Body body: RequestBody?): BaseResponse<BasePageSize<List<ChoiceNorthboundCapitalBean>>>
    //全网热门关注
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("activity/ranking/list/page")
    suspend fun getHotSearchStockList(@Body body: RequestBody?):BaseResponse<HotSearchListResultNew>
    /**
     * This shares the activity/ranking prefix with getHotSearchStockList but posts to page_rank.
     * It decodes a paged ChoiceHotStockBean list rather than HotSearchListResultNew, so the two
     * calls cannot be swapped without changing the result type.
     */
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("activity/ranking/list/page_rank")
    suspend fun getHotStock(@Body body: RequestBody?):BaseResponse<BasePageSize<List<ChoiceHotStockBean>>>

    /**
     * This sits among the ranking calls but posts to stock/time_information, and its reply is
     * decoded as a paged list of HotSearchNewsBean.
     */
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/time_information")
    suspend fun getHotSearchNewsList(@Body body: RequestBody?):BaseResponse<BasePageSize<List<HotSearchNewsBean>>>
    //当日市场情绪
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("maket/feeling")
    suspend fun marketFeeling(@Body body: RequestBody?): BaseResponse<MarketFeelingEntity>

    //涨停原因分析
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("maket/analysis_reasons")
    suspend fun dailyLimitAnalyze(@Body body: RequestBody?):BaseResponse<BasePageSize<List<AnalysisReasonsEntity>>>

    /**
     * 股票详情接口
     */

    //实时行情
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("quote/stock_real")
    suspend fun stockRealData(@Body body: RequestBody?): BaseResponse<StockSnapShotEntity>

    //股票新闻资讯
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/news_list")
    suspend fun requestStockNewsList(@Body body: RequestBody?): BaseResponse<BasePageSize<List<StockNewsEntity>>>

    /**
     * This method and concernStockNewsListByStockDetail post to the same stock/news_4002 path but
     * decode the reply into different entity types. Any change to that response's shape must keep
     * both ThirdPartyStockNewsEntity and ConcernStockNewEntity able to parse it.
     */
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/news_4002")
    suspend fun requestThirdPartyStockNewsList(@Body body: RequestBody?): BaseResponse<BasePageSize<List<ThirdPartyStockNewsEntity>>>

    /**
     * The headers and path are the same as the method above, so the request body is the only
     * per-call input. Choosing between the two methods decides only which entity type the caller
     * receives.
     */
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/news_4002")
    suspend fun concernStockNewsListByStockDetail(@Body body: RequestBody?): BaseResponse<BasePageSize<List<ConcernStockNewEntity>>>

    //所属板块
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("block/stock_block_list")
    suspend fun requestStockWherePlate(@Body body: RequestBody?): BaseResponse<StockWherePlateEntity>


    //板块要素

    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("block/stock_block_list_new")
    suspend fun requestStockWherePlateNew(@Body body: RequestBody?): BaseResponse<StockWherePlateEntity>

    /**
     * This returns the whole List inside BaseResponse with no BasePageSize wrapper, so the full
     * result arrives in one reply. Like requestStockWherePlate and requestStockWherePlateNew, it
     * has a _new counterpart that returns the same type.
     */
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("block/stock_list")
    suspend fun plateElementStockList(@Body body: RequestBody?): BaseResponse<List<PlateElementStockEntity>>

    /**
     * Its return type is identical to plateElementStockList, so switching between the plain and
     * _new path does not change what the caller decodes. It may still change which request fields
     * the server expects.
     */
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("block/stock_list_new")
    suspend fun plateElementStockListNew(@Body body: RequestBody?): BaseResponse<List<PlateElementStockEntity>>




    //历史涨跌比较
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("quote/up_down")
    suspend fun upDownCompared(@Body body: RequestBody?): BaseResponse<UpDownComparedEntity>


    //股票预期指数
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/stock_fund_data")
    suspend fun stockFundOptionList(@Body body: RequestBody?): BaseResponse<StockFundOptionEntity>

    //资金流向数据
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/capital_flow")
    suspend fun stockFundFlowDetail(@Body body: RequestBody?): BaseResponse<StockCapitalFlow>


    //资金流向折线图
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/capital_flow_line")
    suspend fun stockFundFlowLineChart(@Body body: RequestBody?): BaseResponse<StockCapitalLineChart>


    //上传文件
    @Headers("Domain-Name:fileUpdateApi", "filter:fileUpdateApi")
    @POST("upload/file")
    suspend fun updateFIle(@Body body: RequestBody?): BaseResponse<Any>

    //主营概要
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/main_business")
    suspend fun mainPerspectiveChart(@Body body: RequestBody?): BaseResponse<List<MainBusinessEntity>>


    //财务信息

    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/finance")
    suspend fun stockFinance(@Body body: RequestBody?): BaseResponse<StockFinanceBean>



    /**
     * This method's path is under score/ rather than stock/, yet it uses the same marketDataApi
     * headers. The reply is decoded as FinanceSurveyBean, which is separate from the
     * StockFinanceBean returned by stockFinance.
     */
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("score/finance_survey")
    suspend fun stockFinanceSurvey(@Body body: RequestBody?): BaseResponse<FinanceSurveyBean>


    //股票的研究报告
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/research_report")
    suspend fun stockReportListByStockDetail(@Body body: RequestBody?): BaseResponse<BasePageSize<List<ResearchEntity>>>

    //股票的公告
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/announcement_list")
    suspend fun stockAnnouncementListByStockDetail(@Body body: RequestBody?): BaseResponse<BasePageSize<List<AllTypeNewsEntity>>>





    //股票简要信息
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/basic_information")
    suspend fun stockBriefInfo(@Body body: RequestBody?): BaseResponse<StockBriefEntity>


    //分红送转
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/company_bonus")
    suspend fun companyDividendRight(@Body body: RequestBody?): BaseResponse<List<DividendRightEntity>>

    //问高管回复&董秘问答
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/news_secretary_qa")
    suspend fun secreataryQuestionAndAnswer(@Body body: RequestBody?): BaseResponse<BasePageSize<List<BoardSecreataryEntity>>>


    //前十股东
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/share_holders")
    suspend fun tenShareHolder(@Body body: RequestBody?): BaseResponse<List<CirculateShareHolderEntity>>

    //前十流通股东
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/float_holders")
    suspend fun tenCirculateShareHolder(@Body body: RequestBody?): BaseResponse<List<CirculateShareHolderEntity>>

    //是否已关注股票
    @Headers("Domain-Name:marketDataApi", "filter:marketDataApi")
    @POST("stock/watched")
    suspend fun stockWatchInfo(@Body body: RequestBody?): BaseResponse<StockWatchEntity>


    /**
     * SERVER_URL is a val with an initializer, so HostConfig.service_host_address is read once,
     * when the companion is first initialized. The stored string does not follow any later change
     * to that value.
     */
    companion object {
        // The trailing slash matters if this is used as a Retrofit base URL. Retrofit rejects a
        // base URL that does not end in /, and each method's path is appended after
        // zfxf-hq-server/.
        val SERVER_URL = HostConfig.service_host_address + "zfxf-hq-server/"
    }
}
