/*
 * Each loader builds its parameters and hands a call on httpRequestCoroutine to request. The
 * outcome goes into one MutableLiveData field: a DefaultUiState marked true with the reply, or
 * marked false with the error message. Pages observe those fields. Loaders that share a field (the
 * banner types, the icon types) tag each state with the type they asked for, so replies can be
 * told apart. The index header works separately: initStockList fills the candidate indices and
 * picks the first, setStockQuote and isThisStock compare against the one shown, and
 * getStockHttpData asks StockServiceApi for its data, with the replies arriving on the caller's
 * Handler.
 */
package com.rentetia.fortune.model

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.BasePageSize
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.entity.MarketFeelingEntity
import com.example.marketmain.entity.event.EventStockQuote
import com.example.marketmain.ext.request
import com.example.marketmain.net.StockServiceApi
import com.google.gson.Gson
import com.market.sdk.tcp.pojo.Stock
import com.rentetia.lib.bean.BannerResultBean
import com.rentetia.lib.bean.BannerTextResult
import com.rentetia.lib.bean.ChoiceHotTopicsBean
import com.rentetia.lib.bean.ChoiceLimitUpBean
import com.rentetia.lib.bean.DXCountBean
import com.rentetia.lib.bean.HomeGoldPoolResult
import com.rentetia.lib.bean.HomeLiveListResult
import com.rentetia.lib.bean.HomeNewsCategoryResult
import com.rentetia.lib.bean.HomeThinkForResult
import com.rentetia.lib.bean.InvestBullPeopleBean
import com.rentetia.lib.bean.KeyOpenResult
import java.util.TreeMap

/**
 * View model of the home tab (HomeFragmentNew) and its pages 精选 (HomeChoiceFragment) and 资讯
 * (HomeNewsFragment). It loads the banners (type 24/26 on 精选, 25/27 on 资讯), icons, live lists,
 * the text-live ticker and its switch, the gold pool, bull people, market feeling and limit-up
 * counts, hot topics, limit-up stocks, the news list and news categories, and it polls the quote of
 * the index shown in the home header.
 */
class HomeModel : BaseViewModel() {

    /**
     * All four banner types write into this one field. Each state's type holds the imgType it
     * answers, for example 26 for the 精选 bottom banner, so an observer tells them apart by type.
     */
    var mBannerEntityState = MutableLiveData<DefaultUiState<List<BannerResultBean.DataDTO>>>()

    /**
     * Shared by every icon request in the same way as the banners, keyed by the iconType passed to
     * getIconHttp.
     */
    var mIconListEntityState = MutableLiveData<DefaultUiState<List<BannerResultBean.DataDTO>>>()

    var mLiveRollListEntityState = MutableLiveData<DefaultUiState<List<BannerTextResult.DataDTO>>>()

    var mLiveListEntityState = MutableLiveData<DefaultUiState<List<HomeLiveListResult.DataDTO>>>()

    var mHomeGoldPoolListEntityState = MutableLiveData<DefaultUiState<HomeGoldPoolResult.DataDTO>>()

    var mHomeBullPeopleEntityState = MutableLiveData<DefaultUiState<BasePageSize<List<InvestBullPeopleBean>>>>()

    var mMarketFeelingEntityState = MutableLiveData<DefaultUiState<MarketFeelingEntity>>()

    var mMarketDXCountEntityState = MutableLiveData<DefaultUiState<DXCountBean>>()

    var mHotTopicsEntityState = MutableLiveData<DefaultUiState<BasePageSize<List<ChoiceHotTopicsBean>>>>()

    var mLimitUpEntityState = MutableLiveData<DefaultUiState<BasePageSize<List<ChoiceLimitUpBean>>>>()

    var mKeyOpenEntityState = MutableLiveData<DefaultUiState<KeyOpenResult.DataDTO>>()

    var mHomeThinkEntityState = MutableLiveData<DefaultUiState<HomeThinkForResult.DataDTO>>()

    var mHomeNewsCategoryEntityState = MutableLiveData<DefaultUiState<HomeNewsCategoryResult.DataDTO>>()

    /**
     * Holds the reply of editHomeNewsCategoryList untyped. This class never reads its content.
     */
    var mHomeNewsCategoryEditState = MutableLiveData<DefaultUiState<Any>>()

    /** The indices the header can show; the first one is shown at start. */
    private val mIndexStocks = ArrayList<Stock>()

    /** The index whose quote the header shows. */
    private var mStock: Stock = Stock(SH_INDEX_CODE, SH_INDEX_TYPE)

    //--------------------------------------------banner-------------------------------------
    /** Banners of the 精选 page: top (24) and bottom (26). */
    fun getHomeChoiceBanner() {
        // The two requests run independently, so their replies can arrive in either order. Both
        // write the same LiveData, and an observer that is inactive when both land sees only the
        // later one.
        getBannerData(24)
        getBannerData(26)
    }

    /** Banners of the 资讯 page: top (25) and bottom (27). */
    fun getHomeNewsBanner() {
        getBannerData(25)
        getBannerData(27)
    }

    /**
     * The type is sent as JSON text. For example, imgType 25 becomes {"imgType":25}. The same
     * value is copied into the posted state so the reply can be matched.
     */
    private fun getBannerData(imgType: Int) {
        val postMap = HashMap<String, Any>()
        postMap["imgType"] = imgType
        request(
            { httpRequestCoroutine.getBannerData(Gson().toJson(postMap)) },
            {
                // The cast is unchecked for the element type. A reply holding other objects passes
                // here and fails only where an element is used.
                @Suppress("UNCHECKED_CAST")
                mBannerEntityState.value = DefaultUiState(true, it as List<BannerResultBean.DataDTO>?, type = imgType)
            },
            {
                // A failure still carries imgType, so a page can tell which of the two banners
                // failed.
                mBannerEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg(), type = imgType)
            }
        )
    }

    //--------------------------------------------icon-------------------------------------
    fun getIconHttp(iconType: Int) {
        val postMap = HashMap<String, Any>()
        postMap["imgType"] = iconType
        request(
            { httpRequestCoroutine.getIconList(Gson().toJson(postMap)) },
            {
                @Suppress("UNCHECKED_CAST")
                mIconListEntityState.value = DefaultUiState(true, it as List<BannerResultBean.DataDTO>?, type = iconType)
            },
            {
                mIconListEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg(), type = iconType)
            }
        )
    }

    //--------------------------------------------直播-------------------------------------
    /** The switch of the text-live ticker; the page loads the ticker only when it is on ("1"). */
    fun getKeyOpen() {
        // The switch is looked up by name, and the reply goes into mKeyOpenEntityState as it is.
        // Reading the "1" for on is left to the observer.
        val map = HashMap<String, Any?>()
        map["name"] = KEY_TEXT_LIVE_OPEN
        request(
            { httpRequestCoroutine.getKeyOpen(Gson().toJson(map)) },
            {
                mKeyOpenEntityState.value = DefaultUiState(true, it)
            },
            {
                mKeyOpenEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())
            }
        )
    }

    /** The text-live ticker (实时文字直播). */
    fun getTextBanHttp() {
        // The ticker is requested without parameters.
        request(
            { httpRequestCoroutine.getLiveRollList() },
            {
                @Suppress("UNCHECKED_CAST")
                mLiveRollListEntityState.value = DefaultUiState(true, it as List<BannerTextResult.DataDTO>?)
            },
            {
                mLiveRollListEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())
            }
        )
    }

    /** Today's live plan. */
    fun getLiveListHttp() {
        request(
            { httpRequestCoroutine.getHomeLiveList("{}") },
            {
                mLiveListEntityState.value = DefaultUiState(true, it)
            },
            {
                mLiveListEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())
            }
        )
    }

    //--------------------------------------------金池 / 牛人-------------------------------------
    fun getHomeGoldPoolList() {
        // Unlike the other loaders, this map goes to the call as a map of strings, not as JSON
        // text. That is why the numbers are written as "10" and "1".
        val map = HashMap<String, String>()
        map["limitNum"] = "10"
        map["page"] = "1"
        map["pageSize"] = "10"
        request(
            { httpRequestCoroutine.getHomeGoldPoolList(map) },
            {
                mHomeGoldPoolListEntityState.value = DefaultUiState(true, it)
            },
            {
                mHomeGoldPoolListEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())
            }
        )
    }

    fun getHomeBullPeopleList() {
        // A TreeMap keeps its keys sorted, so Gson writes them in a fixed order:
        // {"page":1,"pageSize":5}.
        val map = TreeMap<String, Any?>()
        map["page"] = 1
        map["pageSize"] = 5
        request(
            { httpRequestCoroutine.getHomeBullPeopleList(Gson().toJson(map)) },
            {
                mHomeBullPeopleEntityState.value = DefaultUiState(true, it)
            },
            {
                mHomeBullPeopleEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())
            }
        )
    }

    //--------------------------------------------市场情绪-------------------------------------
    /** Market feeling and the limit-up / broken-board counts shown beside it. */
    fun getMarketFeeling() {
        // The market feeling and the count are two separate requests posting to two fields. One
        // can fail while the other succeeds, and the page gets both outcomes separately.
        request(
            { httpRequestCoroutine.marketFeeling("{}") },
            {
                mMarketFeelingEntityState.value = DefaultUiState(true, it)
            },
            {
                mMarketFeelingEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())
            }
        )
        request(
            { httpRequestCoroutine.getDxCount("{}") },
            {
                mMarketDXCountEntityState.value = DefaultUiState(true, it)
            },
            {
                mMarketDXCountEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())
            }
        )
    }

    /** 热点题材 */
    fun getHotGold() {
        // Sent as JSON with page 1 and pageSize 3. The getLimitUp call below uses the same shape
        // with pageSize 2.
        val hashMap = hashMapOf<String, Any>()
        hashMap["page"] = 1
        hashMap["pageSize"] = 3
        hashMap["count"] = 2
        request(
            { httpRequestCoroutine.getHotGold(Gson().toJson(hashMap)) },
            {
                mHotTopicsEntityState.value = DefaultUiState(true, it)
            },
            {
                mHotTopicsEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())
            }
        )
    }

    /** 妖股揭秘 */
    fun getLimitUp() {
        val hashMap = hashMapOf<String, Any>()
        hashMap["page"] = 1
        hashMap["pageSize"] = 2
        hashMap["count"] = 2
        request(
            { httpRequestCoroutine.getLimitUp(Gson().toJson(hashMap)) },
            {
                mLimitUpEntityState.value = DefaultUiState(true, it)
            },
            {
                mLimitUpEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())
            }
        )
    }

    //--------------------------------------------资讯-------------------------------------
    /** The first page of the news list (投研观点). */
    fun getInformationList() {
        // Only the first page of five items is requested. No parameter here moves to a later page.
        val map = TreeMap<String, Any?>()
        map["page"] = 1
        map["pageSize"] = 5
        request(
            { httpRequestCoroutine.getInformationList(Gson().toJson(map)) },
            {
                mHomeThinkEntityState.value = DefaultUiState(true, it)
            },
            {
                mHomeThinkEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())
            }
        )
    }

    fun getHomeNewsCategoryList() {
        request(
            { httpRequestCoroutine.getHomeNewsCategoryList("{}") },
            {
                mHomeNewsCategoryEntityState.value = DefaultUiState(true, it)
            },
            {
                mHomeNewsCategoryEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())
            }
        )
    }

    /** Saves the user's shown / hidden news categories (ids). */
    fun editHomeNewsCategoryList(param: TreeMap<String, Any?>) {
        // The caller's map is serialized as given. Being a TreeMap, its keys reach the JSON in
        // sorted order.
        request(
            { httpRequestCoroutine.getHomeNewsCategoryListEdit(Gson().toJson(param)) },
            {
                mHomeNewsCategoryEditState.value = DefaultUiState(true, it)
            },
            {
                mHomeNewsCategoryEditState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())
            }
        )
    }

    //--------------------------------------------指数行情-------------------------------------
    /** The header's indices: Shanghai composite (shown first), Shenzhen component, ChiNext. */
    fun initStockList() {
        // The list is cleared first, so a repeated call does not add the three indices twice. The
        // call also resets the shown index to the Shanghai entry, even if another one was picked.
        mIndexStocks.clear()
        mIndexStocks.add(Stock(SH_INDEX_CODE, SH_INDEX_TYPE))
        mIndexStocks.add(Stock("2A01", 4608))
        mIndexStocks.add(Stock("399006", 4608))
        mStock = mIndexStocks[0]
    }

    /**
     * Another index was picked. Returns true when it is the one already shown (nothing changes),
     * false when the header switches to it.
     */
    fun setStockQuote(event: EventStockQuote): Boolean {
        // Only the codes are compared, not codeType. For example, with "1A0001" shown, an event
        // for "1A0001" returns true and changes nothing.
        if (event.stockCode == mStock.stockcode) {
            return true
        }
        // A known code switches to the list's own entry. For example, "399006" after initStockList
        // gives the third entry. A code not in the list, or any code if initStockList was never
        // called, gets a new Stock built from the event's code and codeType.
        mStock = mIndexStocks.firstOrNull { it.stockcode == event.stockCode } ?: Stock(event.stockCode, event.codeType)
        return false
    }

    fun isThisStock(stockCode: String?): Boolean {
        // A null code never matches, even though mStock always has a code.
        return stockCode != null && stockCode == mStock.stockcode
    }

    /**
     * Requests the shown index's real-time quote, and its time-share data when the index popup is
     * open; the replies arrive on the handler.
     */
    fun getStockHttpData(isShowPopup: Boolean, handler: Handler) {
        // requestRealTime takes a list, so the single shown index is wrapped in a one-element
        // list.
        val stocks = ArrayList<Stock>()
        stocks.add(mStock)
        StockServiceApi.getInstances().requestRealTime(stocks, handler)
        if (isShowPopup) {
            // Time-share data is asked for only while the popup is open. Otherwise only the
            // real-time quote is requested.
            StockServiceApi.getInstances().requestTrend(mStock, handler)
        }
    }

    companion object {
        /**
         * These two values also set mStock when the model is created, so the header has an index
         * before initStockList runs.
         */
        private const val SH_INDEX_CODE = "1A0001"
        private const val SH_INDEX_TYPE = 4352

        /** Switch (dict key_open) of the home text-live ticker. */
        private const val KEY_TEXT_LIVE_OPEN = "key_text_live_open"
    }
}
