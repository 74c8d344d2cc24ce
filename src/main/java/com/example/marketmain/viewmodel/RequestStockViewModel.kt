/*
 * Holds one observable state per backend query about quotes, index charts, watchlists, news,
 * company profile data and product purchases, plus one method per query that starts it through the
 * shared request helper. A screen observes a field, then calls the matching method; most methods
 * take one String that they pass to the request function unchanged. The helper's second and third
 * lambdas turn the reply or the error into a DefaultUiState and publish it. No method in this
 * class reads any field, so calls can be made in any order. dailyLimitAnalyze and updateFIle hand
 * some or all outcomes to separate callback objects.
 */
package com.example.marketmain.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.BasePageSize
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.entity.AllTypeNewsEntity
import com.example.marketmain.entity.AnalysisReasonsEntity
import com.example.marketmain.entity.BoardSecreataryEntity
import com.example.marketmain.entity.CirculateShareHolderEntity
import com.example.marketmain.entity.ConcernStockNewEntity
import com.example.marketmain.entity.DividendRightEntity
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
import com.example.marketmain.entity.StockNewsEntity
import com.example.marketmain.entity.StockSnapShotEntity
import com.example.marketmain.entity.StockWatchEntity
import com.example.marketmain.entity.StockWherePlateEntity
import com.example.marketmain.entity.ThirdPartyStockNewsEntity
import com.example.marketmain.entity.UpDownComparedEntity
import com.example.marketmain.ext.request
import com.rentetia.lib.bean.BannerResultBean
import com.rentetia.lib.bean.IndexMethodBean
import com.rentetia.lib.bean.ProductPerResult
import java.io.File

/**
 * Each request method here writes to exactly one LiveData field: DefaultUiState(true, data) when
 * the call succeeds and DefaultUiState(false, errorMsg = getErrorMsg(it)) when it fails. Observers
 * must check the flag before reading data. Every new response replaces the previous value, so only
 * the latest outcome stays visible. Some fields are shared by two methods; this is noted where
 * they are written.
 */
class RequestStockViewModel:BaseViewModel() {

    /**
     * Each field starts as an empty MutableLiveData whose value stays null until its first reply,
     * so observers attached before any call receive nothing at first. Fields are declared var, and
     * LiveData observers are bound to an instance: replacing a field with a new MutableLiveData
     * would leave existing observers on the old one, where they would never see a later reply.
     */
    var optionStockState = MutableLiveData<DefaultUiState<String>>()
    /**
     * Set only by cancelUserSelectStock. Like optionStockState, a success carries no data, only
     * the true flag.
     */
    var cancelOptionStockState = MutableLiveData<DefaultUiState<String>>()
    /**
     * Carries the Int returned by the concern check on success; this class does not interpret it,
     * so observers decide what each value means.
     */
    var userIsOptionStockState = MutableLiveData<DefaultUiState<Int>>()
    var stockRealInfoState = MutableLiveData<DefaultUiState<StockSnapShotEntity>>()
    var indexChangerInfoState = MutableLiveData<DefaultUiState<List<IndexChangeEntity>>>()
    var transformersSkipInfoState = MutableLiveData<DefaultUiState<List<BannerResultBean.DataDTO>>>()

    /**
     * Each row of the page is an untyped List<Any>, so observers must cast the cells themselves;
     * the page wrapper comes straight from the response without being unpacked.
     */
    var userOptionStockListState=MutableLiveData<DefaultUiState<BasePageSize<List<List<Any>>>>>()
    var hotMarketStockListState=MutableLiveData<DefaultUiState<HotSearchListResultNew>>()
    var editOptionStockListState=MutableLiveData<DefaultUiState<String>>()
    var cancelOptionStockListState=MutableLiveData<DefaultUiState<String>>()

    /**
     * Unlike the paged fields, this holds only the records list taken out of the response, so page
     * counts and totals never reach observers.
     */
    var indexFormulaListState = MutableLiveData<DefaultUiState<List<IndexFormulaList>>>() //云模型公式列表
    /**
     * Like indexFormulaListState, it receives only the records from the response.
     */
    var indexMethodListState = MutableLiveData<DefaultUiState<List<IndexMethodBean>>>() //获取预警的指标

    /**
     * Holds the raw Int from the purchase check; this class does not interpret the value.
     */
    var productIsBuyState = MutableLiveData<DefaultUiState<Int>>() //判断是否已经购买
    /**
     * Set only by productVersionBuy, with the response's DataDTO published as is.
     */
    var productVersionBuyState = MutableLiveData<DefaultUiState<ProductPerResult.DataDTO>>() //获取产品下的版本信息

    //个股资金流向
    var mStockCapitalFlowState = MutableLiveData<DefaultUiState<StockCapitalFlow>>()
    /**
     * Set by stockFundFlowLineChart, separately from mStockCapitalFlowState, so the detail and the
     * chart can arrive in either order.
     */
    var mStockCapitalLineChartState = MutableLiveData<DefaultUiState<StockCapitalLineChart>>()

    //市场温度
    var mMarketFeelingEntityState = MutableLiveData<DefaultUiState<MarketFeelingEntity>>()

    //涨跌家数
    var mUpDownComparedEntityState = MutableLiveData<DefaultUiState<UpDownComparedEntity>>()

    //涨跌原因
    var mAnalysisReasonsState =
        MutableLiveData<DefaultUiState<BasePageSize<MutableList<AnalysisReasonsEntity>>>>()

    //全部类型
    var mALlTypeNewListState = MutableLiveData<DefaultUiState<BasePageSize<List<AllTypeNewsEntity>>>>()
    /**
     * Shared by stockReportListByStockDetail and stockReportList, so whichever reply comes back
     * last overwrites the other; an observer cannot tell from the value which call produced it.
     */
    var mResearchEntityState =
        MutableLiveData<DefaultUiState<BasePageSize<MutableList<ResearchEntity>>>>()
    /**
     * Shared by concernStockNewsListByStockDetail and concernStockNewsList; the two use different
     * request functions but write to the same field, and the later reply wins.
     */
    var mStockNewsEntityState =
        MutableLiveData<DefaultUiState<BasePageSize<MutableList<ConcernStockNewEntity>>>>()

    /**
     * Set only by requestStockNewsList; it holds StockNewsEntity, a different type from the
     * concern-news field above.
     */
    var mStockUserNewsEntityState =
        MutableLiveData<DefaultUiState<BasePageSize<MutableList<StockNewsEntity>>>>()
    /**
     * Set only by requestThirdPartyStockNewsList; the page wrapper is passed through without
     * unpacking.
     */
    var mThirdPartyStockNewsEntityState =
        MutableLiveData<DefaultUiState<BasePageSize<List<ThirdPartyStockNewsEntity>>>>()

    // 个股盘口
    var mStockFundOptionEntityState = MutableLiveData<DefaultUiState<StockFundOptionEntity>>()

    //所属板块
    var mPlateElementEntityState = MutableLiveData<DefaultUiState<MutableList<PlateElementStockEntity>>>()

    /**
     * Set by stockWatchInfo, the only method here that has no doc comment on its field.
     */
    var mStockWatchEntityState = MutableLiveData<DefaultUiState<StockWatchEntity>>()

    //所属板块
    var mStockWherePlateEntityState = MutableLiveData<DefaultUiState<StockWherePlateEntity>>()

    //董秘问答
    var mSecreataryEntityState =
        MutableLiveData<DefaultUiState<BasePageSize<MutableList<BoardSecreataryEntity>>>>()

    //公司概况
    var mStockBriefEntityState = MutableLiveData<DefaultUiState<StockBriefEntity>>()

    //利润分配分配
    var mDividendRightEntityState = MutableLiveData<DefaultUiState<MutableList<DividendRightEntity>>>()

    //主营业务
    var mMainBusinessEntityState = MutableLiveData<DefaultUiState<List<MainBusinessEntity>>>()

    //十大流通股东
    var mCirculateShareHolderEntityState =
        MutableLiveData<DefaultUiState<List<CirculateShareHolderEntity>>>()

    //十大股东
    var mShareHolderEntityState = MutableLiveData<DefaultUiState<List<CirculateShareHolderEntity>>>()
    /**
     * 添加自选股
     */
    fun addOptionStock(requestStock : String){
        // Because the success lambda builds DefaultUiState<String>(true) and ignores the reply,
        // observers learn only that the add succeeded, not any server message. The same holds for
        // the cancel and edit calls below.
        request({ addOptionStockRequest(requestStock) },{
            val defaultUiState = DefaultUiState<String>(true)
            optionStockState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<String>(false, errorMsg = getErrorMsg(it))
            optionStockState.value = defaultUiError
        })
    }
    /**
     * 移除用户的自选股
     */
    fun cancelUserSelectStock(requestStock : String){
        // Writes cancelOptionStockState, not optionStockState, so add and cancel results for the
        // same stock arrive on separate fields.
        request({ cancelUserSelectStockRequest(requestStock) },{
            val defaultUiState = DefaultUiState<String>(true)
            cancelOptionStockState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<String>(false, errorMsg = getErrorMsg(it))
            cancelOptionStockState.value = defaultUiError
        })
    }

    /**
     * 查询用户是不是关注了个股
     */
    fun isConcernStock(requestStock : String){
        // The package name is needed because a member function with the same name shadows the
        // top-level one inside this class. Without it, the call would resolve to this method
        // itself, which returns Unit. The same applies in indexChangeChart, hotMarketStockList,
        // productIsBuy, productVersionBuy, marketFeeling and mainPerspectiveChart.
        request({ com.example.marketmain.viewmodel.isConcernStock(requestStock) },{
            val defaultUiState = DefaultUiState<Int>(true,it)
            userIsOptionStockState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<Int>(false, errorMsg = getErrorMsg(it))
            userIsOptionStockState.value = defaultUiError
        })
    }

    /**
     * 获取股票行情实时数据
     */
    fun stockRealData(requestStock : String){
        // StockRealDataRequest(requestStock) builds an object and the trailing () calls its invoke
        // operator. That result is what request waits on, the same pattern used by the other
        // *Request(...)() calls here.
        request({ StockRealDataRequest(requestStock)() },{
            val defaultUiState = DefaultUiState<StockSnapShotEntity>(true,it)
            stockRealInfoState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<StockSnapShotEntity>(false, errorMsg = getErrorMsg(it))
            stockRealInfoState.value = defaultUiError
        })
    }

    /**
     * 获取个股指数涨跌趋势图
     */

    fun indexChangeChart(requestParam: String ){
        // Qualified for the same shadowing reason as in isConcernStock. The reply list is
        // published without checks, so an empty list is still reported as a success.
        request({ com.example.marketmain.viewmodel.indexChangeChart(requestParam) },{
            val defaultUiState = DefaultUiState<List<IndexChangeEntity>>(true,it)
            indexChangerInfoState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<List<IndexChangeEntity>>(false, errorMsg = getErrorMsg(it))
            indexChangerInfoState.value = defaultUiError
        })

    }

    /**
     * 获取福袋的转换图片
     */

    fun transformersIconList(requestParam: String){
        // Builds and invokes a TransformersIconListRequest; the BannerResultBean.DataDTO list it
        // returns is published as is.
        request({ TransformersIconListRequest(requestParam)() },{
            val defaultUiState = DefaultUiState<List<BannerResultBean.DataDTO>>(true,it)
            transformersSkipInfoState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<List<BannerResultBean.DataDTO>>(false, errorMsg = getErrorMsg(it))
            transformersSkipInfoState.value = defaultUiError
        })

    }






    /**
     * 获取用户自选股列表
     */
    fun userOptionStockList(groupId:Int){
        // The query map is rebuilt on every call, so values from an earlier call never carry over.
        // groupId is the caller's value; page and pageSize are fixed.
        val hashMap=HashMap<String,Any>()
        hashMap["groupId"]=groupId
        hashMap["page"]=1
        // Only page 1 with pageSize 200 is requested and no later page is ever asked for. Rows
        // beyond what that one page returns are not fetched by this method.
        hashMap["pageSize"]=200
        request({ requestUserOptionStockList(hashMap) },{
            // The type argument is inferred from the reply, so it must match
            // BasePageSize<List<List<Any>>> or the assignment below will not compile.
            val defaultUiState = DefaultUiState(true,it)
            userOptionStockListState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<BasePageSize<List<List<Any>>>>(false, errorMsg = getErrorMsg(it))
            userOptionStockListState.value = defaultUiError
        })
    }

    /**
     * 获取首页热门个股市级联动接口
     */

    fun hotMarketStockList(requestParam: String){
        // Qualified to avoid calling this method recursively; the HotSearchListResultNew reply is
        // published whole.
        request({ com.example.marketmain.viewmodel.hotMarketStockList(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            hotMarketStockListState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<HotSearchListResultNew>(false, errorMsg = getErrorMsg(it))
            hotMarketStockListState.value = defaultUiError
        })
    }

    /**
     * 自选股列表编辑
     */

    fun editOptionStockList(requestParam: String){
        // The edit parameter is passed through as one pre-built String. The success state has no
        // payload, so observers must refresh the list themselves if they need the new order.
        request({ editOptionStockListRequest(requestParam) },{
            val defaultUiState = DefaultUiState<String>(true)
            editOptionStockListState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<String>(false, errorMsg = getErrorMsg(it))
            editOptionStockListState.value = defaultUiError
        })
    }

    /**
     * 取消自选股列表
     */

    fun cancelOptionStockList(requestParam: String){
        // Writes cancelOptionStockListState, kept apart from cancelOptionStockState, which
        // cancelUserSelectStock uses.
        request({ cancelOptionStockListRequest(requestParam) },{
            val defaultUiState = DefaultUiState<String>(true)
            cancelOptionStockListState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<String>(false, errorMsg = getErrorMsg(it))
            cancelOptionStockListState.value = defaultUiError
        })
    }

    /**
     * 云模型公式选择列表
     */
    fun indexFormulaList(){
        // The request asks for one page of up to 999 formulas starting at page 1. Anything past
        // that page is not requested, and this method takes no parameter.
        val map = HashMap<String, Any>()
        map["pageSize"] = 999
        map["page"] = 1
        request({ indexFormulaListRequest(map) },{
            // Only it.records is kept. For example, a reply whose records hold 12 formulas
            // publishes exactly those 12 and drops the paging fields.
            val defaultUiState = DefaultUiState<List<IndexFormulaList>>(true,it.records)
            indexFormulaListState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<List<IndexFormulaList>>(false, errorMsg = getErrorMsg(it))
            indexFormulaListState.value = defaultUiError
        })
    }

    /**
     * 获取预警的指标名称
     */
    fun getIndexMethodList(){
        // Uses the same fixed paging as indexFormulaList, page 1 with pageSize 999, and also
        // publishes only the records.
        val map = HashMap<String, Any>()
        map["pageSize"] = 999
        map["page"] = 1
        request({ getIndexMethodListRequest(map) },{
            val defaultUiState = DefaultUiState<List<IndexMethodBean>>(true,it.records)
            indexMethodListState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<List<IndexMethodBean>>(false, errorMsg = getErrorMsg(it))
            indexMethodListState.value = defaultUiError
        })
    }


    /**
     * 某个产品是否已经购买
     * */
    fun productIsBuy(requestParam:String){
        // Qualified call. Success publishes the returned Int unchanged; a failure gives Int? data
        // of null, so observers must not read data when the flag is false.
        request({ com.example.marketmain.viewmodel.productIsBuy(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            productIsBuyState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<Int>(false, errorMsg = getErrorMsg(it))
            productIsBuyState.value = defaultUiError
        })
    }


    /**
     * 产品版本 购买
     */
    fun productVersionBuy(requestParam:String){
        // Qualified call; the ProductPerResult.DataDTO reply is published as is.
        request({ com.example.marketmain.viewmodel.productVersionBuy(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            productVersionBuyState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<ProductPerResult.DataDTO>(false, errorMsg = getErrorMsg(it))
            productVersionBuyState.value = defaultUiError
        })
    }

    /**
     * 个股资金流向
    */
    fun stockFundFlowDetail(requestParam:String){
        // Writes mStockCapitalFlowState, independently of the line-chart request below.
        request({ stockFundFlowDetailCall(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            mStockCapitalFlowState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<StockCapitalFlow>(false, errorMsg = getErrorMsg(it))
            mStockCapitalFlowState.value = defaultUiError
        })
    }

    /**
     * 个股资金流向折线图
     */
    fun stockFundFlowLineChart(requestParam:String){
        // Writes mStockCapitalLineChartState; the chart and the detail may be requested together,
        // because each has its own field.
        request({ stockFundFlowLineChartCall(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            mStockCapitalLineChartState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<StockCapitalLineChart>(false, errorMsg = getErrorMsg(it))
            mStockCapitalLineChartState.value = defaultUiError
        })
    }

    /**
     * 市场温度数据
     */
    fun marketFeeling(requestParam:String){
        // Qualified for the shadowing reason given at isConcernStock.
        request({ com.example.marketmain.viewmodel.marketFeeling(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            mMarketFeelingEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<MarketFeelingEntity>(false, errorMsg = getErrorMsg(it))
            mMarketFeelingEntityState.value = defaultUiError
        })
    }

    /**
     * 涨跌家数
     */
    fun upDownCompared(requestParam:String){
        // Builds an UpDownComparedRequest and invokes it through its trailing ().
        request({ UpDownComparedRequest(requestParam)() },{
            val defaultUiState = DefaultUiState(true,it)
            mUpDownComparedEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<UpDownComparedEntity>(false, errorMsg = getErrorMsg(it))
            mUpDownComparedEntityState.value = defaultUiError
        })
    }

    /**
     * 个股涨跌原因
     */
    fun dailyLimitAnalyze(requestParam:String,type:Int){

        // Success is not handled by a lambda here: the reply goes to a new
        // DailyLimitAnalyzeCallback built from type and this view model, so what is published on
        // success is decided there. Only the failure branch writes mAnalysisReasonsState directly.
        request({ dailyLimitAnalyzeRequest(requestParam) },DailyLimitAnalyzeCallback(type,this),{
            val defaultUiError = DefaultUiState<BasePageSize<MutableList<AnalysisReasonsEntity>>>(false, errorMsg = getErrorMsg(it))
            mAnalysisReasonsState.value = defaultUiError
        })
    }

    /**
     * 公告列表 个股详情
     */
    fun stockAnnouncementListByStockDetail(requestParam:String){
        // Shares mALlTypeNewListState with stockAnnouncementList below, so an announcement list
        // from either source replaces the other.
        request({ stockAnnouncementListByStockDetailCall(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            mALlTypeNewListState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<BasePageSize<List<AllTypeNewsEntity>>>(false, errorMsg = getErrorMsg(it))
            mALlTypeNewListState.value = defaultUiError
        })
    }

    /**
     * 报告列表 个股详情
     */
    fun stockReportListByStockDetail(requestParam :String){
        // Shares mResearchEntityState with stockReportList; if both run, the later reply is the
        // one observers keep.
        request({ StockReportListByStockDetailRequest(requestParam)() },{
            val defaultUiState = DefaultUiState(true,it)
            mResearchEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<BasePageSize<MutableList<ResearchEntity>>>(false, errorMsg = getErrorMsg(it))
            mResearchEntityState.value = defaultUiError
        })
    }

    /**
     * 自选股新闻 个股详情
     */
    fun concernStockNewsListByStockDetail(requestParam: String){
        // Shares mStockNewsEntityState with concernStockNewsList.
        request({ concernStockNewsListByStockDetailRequest(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            mStockNewsEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<BasePageSize<MutableList<ConcernStockNewEntity>>>(false, errorMsg = getErrorMsg(it))
            mStockNewsEntityState.value = defaultUiError
        })
    }

    /**
     * 公告列表
     */
    fun stockAnnouncementList(requestParam: String){
        // Same field as stockAnnouncementListByStockDetail, but through
        // stockAnnouncementListRequest.
        request({ stockAnnouncementListRequest(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            mALlTypeNewListState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<BasePageSize<List<AllTypeNewsEntity>>>(false, errorMsg = getErrorMsg(it))
            mALlTypeNewListState.value = defaultUiError
        })
    }

    /**
     * 报告列表
     */
    fun stockReportList(requestParam :String){
        // Uses StockReportListRequest instead of the stock-detail variant, and writes the same
        // research field.
        request({ StockReportListRequest(requestParam)() },{
            val defaultUiState = DefaultUiState(true,it)
            mResearchEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<BasePageSize<MutableList<ResearchEntity>>>(false, errorMsg = getErrorMsg(it))
            mResearchEntityState.value = defaultUiError
        })
    }

    /**
     * 自选股新闻
     */
    fun concernStockNewsList(requestParam: String){
        // Uses concernStockNewsListRequest and writes the field shared with the stock-detail
        // variant.
        request({ concernStockNewsListRequest(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            mStockNewsEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<BasePageSize<MutableList<ConcernStockNewEntity>>>(false, errorMsg = getErrorMsg(it))
            mStockNewsEntityState.value = defaultUiError
        })
    }

    /**
     * 新闻列表
     */
    fun requestStockNewsList(requestParam: String){
        // Has its own field, so it never overwrites the concern-news results.
        request({ requestStockNewsListRequest(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            mStockUserNewsEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<BasePageSize<MutableList<StockNewsEntity>>>(false, errorMsg = getErrorMsg(it))
            mStockUserNewsEntityState.value = defaultUiError
        })
    }

    /**
     * app快讯 第三方接口
     */
    fun requestThirdPartyStockNewsList(requestParam: String){
        // The third-party news page is published with its BasePageSize wrapper unchanged.
        request({ requestThirdPartyStockNewsListCall(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            mThirdPartyStockNewsEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<BasePageSize<List<ThirdPartyStockNewsEntity>>>(false, errorMsg = getErrorMsg(it))
            mThirdPartyStockNewsEntityState.value = defaultUiError
        })
    }

    /**
     * 个股盘口异动
     */
    fun stockFundOptionList(requestParam: String){
        // A single StockFundOptionEntity, not a list, is published on success.
        request({ stockFundOptionListCall(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            mStockFundOptionEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<StockFundOptionEntity>(false, errorMsg = getErrorMsg(it))
            mStockFundOptionEntityState.value = defaultUiError
        })
    }

    /**
     * 个股F10
     */
    fun plateElementStockList(requestParam: String){
        // Despite the doc comment, this publishes a mutable list of PlateElementStockEntity into
        // mPlateElementEntityState.
        request({ plateElementStockListRequest(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            mPlateElementEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<MutableList<PlateElementStockEntity>>(false, errorMsg = getErrorMsg(it))
            mPlateElementEntityState.value = defaultUiError
        })
    }

    /**
     * Builds and invokes a StockWatchInfoRequest; its StockWatchEntity reply goes to
     * mStockWatchEntityState.
     */
    fun stockWatchInfo(requestParam: String){
        request({ StockWatchInfoRequest(requestParam)() },{
            val defaultUiState = DefaultUiState(true,it)
            mStockWatchEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<StockWatchEntity>(false, errorMsg = getErrorMsg(it))
            mStockWatchEntityState.value = defaultUiError
        })
    }

    /**
     * Publishes a single StockWherePlateEntity, a different field and type from the
     * PlateElementStockEntity list above.
     */
    fun requestStockWherePlate(requestParam: String){
        request({ requestStockWherePlateCall(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            mStockWherePlateEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<StockWherePlateEntity>(false, errorMsg = getErrorMsg(it))
            mStockWherePlateEntityState.value = defaultUiError
        })
    }

    /**
     * 董秘问答
     */
    fun secreataryQuestionAndAnswer(requestParam: String){
        // Publishes the paged board-secretary Q&A list, keeping its page wrapper.
        request({ secreataryQuestionAndAnswerRequest(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            mSecreataryEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<BasePageSize<MutableList<BoardSecreataryEntity>>>(false, errorMsg = getErrorMsg(it))
            mSecreataryEntityState.value = defaultUiError
        })
    }

    /**
     * 公司概况
     */
    fun stockBriefInfo(requestParam: String){
        // Publishes a single StockBriefEntity from stockBriefInfoCall.
        request({ stockBriefInfoCall(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            mStockBriefEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<StockBriefEntity>(false, errorMsg = getErrorMsg(it))
            mStockBriefEntityState.value = defaultUiError
        })
    }

    /*利润分配分配*/
    fun companyDividendRight(requestParam: String){
        // Publishes the mutable list of DividendRightEntity unchanged; an empty list still counts
        // as a success.
        request({ companyDividendRightRequest(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            mDividendRightEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<MutableList<DividendRightEntity>>(false, errorMsg = getErrorMsg(it))
            mDividendRightEntityState.value = defaultUiError
        })
    }

    /*主营业务*/
    fun mainPerspectiveChart(requestParam: String){
        // Qualified call, needed because this method has the same name as the top-level function.
        request({ com.example.marketmain.viewmodel.mainPerspectiveChart(requestParam) },{
            val defaultUiState = DefaultUiState(true,it)
            mMainBusinessEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<List<MainBusinessEntity>>(false, errorMsg = getErrorMsg(it))
            mMainBusinessEntityState.value = defaultUiError
        })
    }
    /*十大流通股东*/
    fun tenCirculateShareHolder(requestParam: String){
        // Uses the same element type as tenShareHolder but its own field, so the circulating and
        // overall holder lists never overwrite each other.
        request({ TenCirculateShareHolderRequest(requestParam)() },{
            val defaultUiState = DefaultUiState(true,it)
            mCirculateShareHolderEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<List<CirculateShareHolderEntity>>(false, errorMsg = getErrorMsg(it))
            mCirculateShareHolderEntityState.value = defaultUiError
        })
    }
    /*十大股东*/
    fun tenShareHolder(requestParam: String){
        // Writes mShareHolderEntityState through a TenShareHolderRequest invocation.
        request({ TenShareHolderRequest(requestParam)() },{
            val defaultUiState = DefaultUiState(true,it)
            mShareHolderEntityState.value = defaultUiState
        },{
            val defaultUiError = DefaultUiState<List<CirculateShareHolderEntity>>(false, errorMsg = getErrorMsg(it))
            mShareHolderEntityState.value = defaultUiError
        })
    }

    /*上传文件*/
    fun updateFIle(file: File){
        // No field of this view model is written here: UpdateFileSuccess and UpdateFileFailure are
        // passed as values in place of lambdas, so the upload's outcome goes only to them.
        request({ UpdateFileRequest(file)() },UpdateFileSuccess, UpdateFileFailure)
    }

}
