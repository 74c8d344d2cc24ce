/*
 * Fetches the data for each section of an investment home screen and publishes each outcome as a
 * DefaultUiState on that section's LiveData. Each fetch builds a request body, which is a Gson
 * JSON string, a fixed JSON literal or a string map, and hands the network call plus a success and
 * a failure callback to request. The callbacks wrap either the result or getErrorMsg's text. The
 * no-argument broadcast, gold pool and switch fetches call their parameterised forms with fixed
 * arguments. The broadcast and switch fetches send several requests into one LiveData and set type
 * so observers can tell the answers apart.
 */
package com.rentetia.fortune.model

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.BasePageSize
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.ext.request
import com.google.gson.Gson
import com.rentetia.fortune.module.OpenModel
import com.rentetia.lib.bean.BannerResultBean
import com.rentetia.lib.bean.ChoiceStrategyBean
import com.rentetia.lib.bean.HomeGoldPoolResult
import com.rentetia.lib.bean.HomeThinkForResult
import com.rentetia.lib.bean.InvestBroadcastResult
import com.rentetia.lib.bean.InvestBullPeopleBean
import com.rentetia.lib.bean.InvestCounselorBroadcastBean
import com.rentetia.lib.bean.InvestCounselorResult
import com.rentetia.lib.bean.InvestQuotaBean
import com.rentetia.lib.bean.InvestStrategyBean
import com.rentetia.lib.bean.InvestTacticResult
import com.rentetia.lib.bean.KeyOpenResult
import java.util.HashMap
import java.util.TreeMap

/**
 * Each home section has its own LiveData. Success and failure both post a DefaultUiState to that
 * same LiveData, so observers check isSuccess before reading data or errorMsg. Every
 * assignment uses setValue, which throws off the main thread, so the request callbacks must run
 * there.
 */
class SmartInvestModel : BaseViewModel() {

    //顶部 icon
    var mIconListEntityState = MutableLiveData<DefaultUiState<MutableList<BannerResultBean.DataDTO>>>()

    //播报
    var mBroadcastEntityState = MutableLiveData<DefaultUiState<MutableList<InvestBroadcastResult.DataDTO>>>()

    //交易播报
    var mCounselorBroadcastEntityState = MutableLiveData<DefaultUiState<BasePageSize<MutableList<InvestCounselorBroadcastBean>>>>()

    //牛人观点
    var mBullPeopleListEntityState = MutableLiveData<DefaultUiState<BasePageSize<MutableList<InvestBullPeopleBean>>>>()

    //组合策略
    var mTacticListEntityState = MutableLiveData<DefaultUiState<MutableList<InvestTacticResult.DataDTO>>>()

    //金池战法
    var mHomeGoldPoolListEntityState = MutableLiveData<DefaultUiState<HomeGoldPoolResult.DataDTO>>()

    //投资顾问
    var mCounselorListEntityState = MutableLiveData<DefaultUiState<MutableList<InvestCounselorResult.DataDTO>>>()

    //选股策略
    var mChoiceStrategyEntityState = MutableLiveData<DefaultUiState<BasePageSize<MutableList<ChoiceStrategyBean>>>>()

    //指标排行
    var mQuotaListEntityState = MutableLiveData<DefaultUiState<BasePageSize<MutableList<InvestQuotaBean>>>>()

    //策略排行
    var mStrategyListEntityState = MutableLiveData<DefaultUiState<BasePageSize<MutableList<InvestStrategyBean>>>>()

    //Banner
    var mBannerEntityState = MutableLiveData<DefaultUiState<MutableList<BannerResultBean.DataDTO?>>>()

    //开关配置
    var mKeyOpenEntityState = MutableLiveData<DefaultUiState<KeyOpenResult.DataDTO>>()

    //资讯列表
    var mThinkListEntityState = MutableLiveData<DefaultUiState<HomeThinkForResult.DataDTO>>()

    /**
     * Posts the result without copying it, so the call must already return a MutableList. The body
     * is a fixed JSON literal that differs from getBannerData's only in imgType.
     */
    fun getIconHttp() {
        request({
            httpRequestCoroutine.getIconList("{\"imgType\": 11}")
        }, {
            //请求成功
            val temp = DefaultUiState<MutableList<BannerResultBean.DataDTO>>(isSuccess = true, data = it)
            mIconListEntityState.value = temp
        }, {
            //请求失败
            val temp = DefaultUiState<MutableList<BannerResultBean.DataDTO>>(isSuccess = false, errorMsg = getErrorMsg(it))
            mIconListEntityState.value = temp
        })
    }

    //播报
    fun getBroadcastList() {
        // Starts four independent requests, for fromType 1 to 4, and all of them post to
        // mBroadcastEntityState. The calls are not chained, so answers can arrive in any order.
        // LiveData keeps only its latest value, so an observer that subscribes afterwards sees
        // just the last answer.
        getBroadcastList(1)
        getBroadcastList(2)
        getBroadcastList(3)
        getBroadcastList(4)
    }

    //播报
    fun getBroadcastList(fromType: Int) {
        // TreeMap makes Gson write the keys in sorted order, so fromType 2 always gives the body
        // {"count":10,"fromType":2}.
        val map = TreeMap<String, Any?>()
        map["fromType"] = fromType
        map["count"] = 10
        request({
            httpRequestCoroutine.getBroadcastList(Gson().toJson(map))
        }, {
            //请求成功
            val temp = DefaultUiState<MutableList<InvestBroadcastResult.DataDTO>>(isSuccess = true, data = it.toMutableList(), type = fromType)
            // Both callbacks copy fromType into type, so observers can tell which of the four
            // sources succeeded or failed.
            mBroadcastEntityState.value = temp
        }, {
            //请求失败
            val temp = DefaultUiState<MutableList<InvestBroadcastResult.DataDTO>>(isSuccess = false, errorMsg = getErrorMsg(it), type = fromType)
            mBroadcastEntityState.value = temp
        })
    }

    //交易播报
    fun getCounselorBroadcastList() {
        // Always asks for the first page of 10 items. With TreeMap ordering the body is
        // {"page":1,"pageSize":10}.
        val map = TreeMap<String, Any?>()
        map["page"] = 1
        map["pageSize"] = 10
        request({
            httpRequestCoroutine.getCounselorBroadcastList(Gson().toJson(map))
        }, {
            //请求成功
            val temp = DefaultUiState<BasePageSize<MutableList<InvestCounselorBroadcastBean>>>(isSuccess = true, data = it as BasePageSize<MutableList<InvestCounselorBroadcastBean>>)
            mCounselorBroadcastEntityState.value = temp
        }, {
            //请求失败
            val temp = DefaultUiState<BasePageSize<MutableList<InvestCounselorBroadcastBean>>>(isSuccess = false, errorMsg = getErrorMsg(it))
            mCounselorBroadcastEntityState.value = temp
        })
    }

    //牛人观点
    fun getInvestBullPeopleList() {
        // Same paging shape as the trade broadcast, but it asks for only the first 5 items.
        val map = TreeMap<String, Any?>()
        map["page"] = 1
        map["pageSize"] = 5
        request({
            httpRequestCoroutine.getInvestBullPeopleList(Gson().toJson(map))
        }, {
            //请求成功
            val temp = DefaultUiState<BasePageSize<MutableList<InvestBullPeopleBean>>>(isSuccess = true, data = it as BasePageSize<MutableList<InvestBullPeopleBean>>)
            mBullPeopleListEntityState.value = temp
        }, {
            //请求失败
            val temp = DefaultUiState<BasePageSize<MutableList<InvestBullPeopleBean>>>(isSuccess = false, errorMsg = getErrorMsg(it))
            mBullPeopleListEntityState.value = temp
        })
    }

    //组合策略
    fun getTacticList() {
        request({
            // Sends an empty JSON object, so no parameters are passed for this list.
            httpRequestCoroutine.getTacticList("{}")
        }, {
            //请求成功
            val temp = DefaultUiState<MutableList<InvestTacticResult.DataDTO>>(isSuccess = true, data = it.toMutableList())
            // toMutableList copies the returned list into a new one, so the posted data is a
            // separate list from what the call returned.
            mTacticListEntityState.value = temp
        }, {
            //请求失败
            val temp = DefaultUiState<MutableList<InvestTacticResult.DataDTO>>(isSuccess = false, errorMsg = getErrorMsg(it))
            mTacticListEntityState.value = temp
        })
    }

    //选股策略
    fun getChoiceStrategy() {
        // HashMap iteration order is unspecified, so the key order Gson writes can vary, though
        // the same five fixed values are always sent. This asks for page 1 with 3 items.
        val map = HashMap<String, Any?>()
        map["page"] = 1
        map["pageSize"] = 3
        map["choice"] = 1
        map["count"] = 2
        map["lineFlag"] = 0
        request({
            httpRequestCoroutine.stockSelectStrategy(Gson().toJson(map))
        }, {
            //请求成功
            val temp = DefaultUiState<BasePageSize<MutableList<ChoiceStrategyBean>>>(isSuccess = true, data = it as BasePageSize<MutableList<ChoiceStrategyBean>>)
            mChoiceStrategyEntityState.value = temp
        }, {
            //请求失败
            val temp = DefaultUiState<BasePageSize<MutableList<ChoiceStrategyBean>>>(isSuccess = false, errorMsg = getErrorMsg(it))
            mChoiceStrategyEntityState.value = temp
        })
    }

    //金池战法
    fun getHomeGoldPoolList() {
        // Fixed defaults are limitNum 10, the first page and 10 items per page.
        getHomeGoldPoolList(10, 1, 10)
    }

    //金池战法
    fun getHomeGoldPoolList(limitNum: Int, page: Int, pageSize: Int) {
        // Unlike the other fetches, this one passes the map itself instead of a Gson string, and
        // every value is turned into text. A call with (10, 1, 10) therefore carries limitNum
        // "10", page "1" and pageSize "10" as strings.
        val map = HashMap<String, String>()
        map["limitNum"] = limitNum.toString()
        map["page"] = page.toString()
        map["pageSize"] = pageSize.toString()
        request({
            httpRequestCoroutine.getHomeGoldPoolList(map)
        }, {
            //请求成功
            val temp = DefaultUiState<HomeGoldPoolResult.DataDTO>(isSuccess = true, data = it)
            mHomeGoldPoolListEntityState.value = temp
        }, {
            //请求失败
            val temp = DefaultUiState<HomeGoldPoolResult.DataDTO>(isSuccess = false, errorMsg = getErrorMsg(it))
            mHomeGoldPoolListEntityState.value = temp
        })
    }

    //投资顾问
    fun getCounselorList() {
        request({
            // Also sends an empty JSON object, so no filter or paging values are passed.
            httpRequestCoroutine.getCounselorList("{}")
        }, {
            //请求成功
            val temp = DefaultUiState<MutableList<InvestCounselorResult.DataDTO>>(isSuccess = true, data = it.toMutableList())
            mCounselorListEntityState.value = temp
        }, {
            //请求失败
            val temp = DefaultUiState<MutableList<InvestCounselorResult.DataDTO>>(isSuccess = false, errorMsg = getErrorMsg(it))
            mCounselorListEntityState.value = temp
        })
    }

    //指标排行
    fun getQuotaList() {
        // Fixed parameters request the first page of 10 with count 3, type 2 and sortType 4. Since
        // this is a HashMap, the key order in the JSON may vary.
        val map = HashMap<String, Any?>()
        map["page"] = 1
        map["pageSize"] = 10
        map["count"] = 3
        map["type"] = 2
        map["sortType"] = 4
        request({
            httpRequestCoroutine.getQuotaList(Gson().toJson(map))
        }, {
            //请求成功
            val temp = DefaultUiState<BasePageSize<MutableList<InvestQuotaBean>>>(isSuccess = true, data = it as BasePageSize<MutableList<InvestQuotaBean>>)
            mQuotaListEntityState.value = temp
        }, {
            //请求失败
            val temp = DefaultUiState<BasePageSize<MutableList<InvestQuotaBean>>>(isSuccess = false, errorMsg = getErrorMsg(it))
            mQuotaListEntityState.value = temp
        })
    }

    //策略排行
    fun getStrategyList() {
        // Requests the first page of 3 items with isMy set to 0.
        val map = HashMap<String, Any?>()
        map["showType"] = 1
        map["pageSize"] = 3
        map["isMy"] = 0
        map["page"] = 1
        request({
            httpRequestCoroutine.getStrategyList(Gson().toJson(map))
        }, {
            //请求成功
            val temp = DefaultUiState<BasePageSize<MutableList<InvestStrategyBean>>>(isSuccess = true, data = it)
            // No cast is applied here, unlike the other paged fetches, so getStrategyList's result
            // must already have the BasePageSize type the LiveData holds.
            mStrategyListEntityState.value = temp
        }, {
            //请求失败
            val temp = DefaultUiState<BasePageSize<MutableList<InvestStrategyBean>>>(isSuccess = false, errorMsg = getErrorMsg(it))
            mStrategyListEntityState.value = temp
        })
    }

    //查询开关配置
    fun getKeyOpen() {
        // Two independent lookups post to the same mKeyOpenEntityState. Their arrival order is not
        // fixed, and only the latest one stays as the LiveData value.
        getKeyOpen("key_strategy_open")
        getKeyOpen("key_select_strategy_jx_open")
    }

    //查询开关配置
    fun getKeyOpen(key: String) {
        // The body is {"name":key}, so each call asks about exactly one switch by name.
        val map = HashMap<String, Any?>()
        map["name"] = key
        request({
            httpRequestCoroutine.getKeyOpen(Gson().toJson(map))
        }, {
            //请求成功
            val temp = DefaultUiState<KeyOpenResult.DataDTO>(isSuccess = true, data = it, type = OpenModel.getValueByKey(key))
            // type is derived from the key through OpenModel.getValueByKey in both callbacks, so
            // observers can match each success or failure to the switch it belongs to.
            mKeyOpenEntityState.value = temp
        }, {
            //请求失败
            val temp = DefaultUiState<KeyOpenResult.DataDTO>(isSuccess = false, errorMsg = getErrorMsg(it), type = OpenModel.getValueByKey(key))
            mKeyOpenEntityState.value = temp
        })
    }

    //资讯列表
    fun getZMListInfo() {
        // Requests the first page of 5 items from categoryId 8. The result is posted whole as a
        // DataDTO rather than as a list.
        val map = HashMap<String, Any?>()
        map["page"] = 1
        map["pageSize"] = 5
        map["categoryId"] = 8
        request({
            httpRequestCoroutine.getInformationList(Gson().toJson(map))
        }, {
            //请求成功
            val temp = DefaultUiState<HomeThinkForResult.DataDTO>(isSuccess = true, data = it)
            mThinkListEntityState.value = temp
        }, {
            //请求失败
            val temp = DefaultUiState<HomeThinkForResult.DataDTO>(isSuccess = false, errorMsg = getErrorMsg(it))
            mThinkListEntityState.value = temp
        })
    }

    //获取Banner
    fun getBannerData() {
        request({
            // This literal has the same shape as getIconHttp's body, differing only in imgType.
            httpRequestCoroutine.getBannerData("{\"imgType\": 18}")
        }, {
            //请求成功
            val temp = DefaultUiState<MutableList<BannerResultBean.DataDTO?>>(isSuccess = true, data = it.toMutableList())
            // The element type is nullable, so observers must handle null banner entries in the
            // copied list.
            mBannerEntityState.value = temp
        }, {
            //请求失败
            val temp = DefaultUiState<MutableList<BannerResultBean.DataDTO?>>(isSuccess = false, errorMsg = getErrorMsg(it))
            mBannerEntityState.value = temp
        })
    }
}
