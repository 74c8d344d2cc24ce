/*
 * Loads the data for a screen of market sections and for a product purchase, and publishes each
 * result through its own LiveData holder. Every public fetch method builds a fresh parameter map
 * and hands a call to request. When the call finishes, the method writes a DefaultUiState into the
 * matching field: success carries the response, and failure carries only the message from
 * AppException. The sections share no state besides these holders, so the UI observes each field
 * on its own and the methods may be called in any order. Two methods each start a pair of
 * requests, whose results arrive separately.
 */
package com.rentetia.fortune.model

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.BasePageSize
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.ext.request
import com.example.marketmain.net.AppException
import com.rentetia.lib.bean.BannerResultBean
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
import com.rentetia.lib.bean.InvestQuotaBean
import com.rentetia.lib.bean.ProductPerResult

/**
 * Keeps no paging or loading state of its own. Each holder keeps only the latest result, so a
 * failure replaces earlier data with an error-only state.
 */
class SmartChoiceModel : BaseViewModel() {
    // 产品权限购买
    var productVersionBuyState = MutableLiveData<DefaultUiState<ProductPerResult.DataDTO>>()
    // icon
    var mIconListEntityState = MutableLiveData<DefaultUiState<List<BannerResultBean.DataDTO>>>()
    // 专家锦囊
    var mQuotaListEntityState = MutableLiveData<DefaultUiState<BasePageSize<List<InvestQuotaBean>>>>()
    /**
     * Holds a single detail item, unlike the paged list above. Only getQuotaInfo fills it.
     */
    var mQuotaInfoEntityState = MutableLiveData<DefaultUiState<InvestQuotaBean>>()
    // 技术策略
    var mTechnologyStrategyEntityState = MutableLiveData<DefaultUiState<BasePageSize<List<ChoiceStrategyBean>>>>()
    // 走势研判
    var mPatternStrategyEntityState = MutableLiveData<DefaultUiState<BasePageSize<List<ChoiceStrategyBean>>>>()
    // 热点题材
    var mHotTopicsEntityState = MutableLiveData<DefaultUiState<BasePageSize<List<ChoiceHotTopicsBean>>>>()
    // 妖股揭秘
    var mLimitUpEntityState = MutableLiveData<DefaultUiState<BasePageSize<List<ChoiceLimitUpBean>>>>()
    // 热门异动
    var mHotStockEntityState = MutableLiveData<DefaultUiState<BasePageSize<List<ChoiceHotStockBean>>>>()
    // 北向资金
    var mNorthboundCapitalType1EntityState = MutableLiveData<DefaultUiState<BasePageSize<List<ChoiceNorthboundCapitalBean>>>>()
    /**
     * Second northbound holder, filled by the orderType 2 request while the field above takes
     * orderType 1. getNorthboundCapitalTop starts both requests together.
     */
    var mNorthboundCapitalType2EntityState = MutableLiveData<DefaultUiState<BasePageSize<List<ChoiceNorthboundCapitalBean>>>>()
    // 券商研报
    var mResearchReportEntityState = MutableLiveData<DefaultUiState<BasePageSize<List<ChoiceResearchReportBean>>>>()
    // 龙虎榜单
    var mDragonOrganEntityState = MutableLiveData<DefaultUiState<BasePageSize<List<ChoiceDragonOrganBean>>>>()
    /**
     * Filled by getDragonDisclosureTop, while the organ holder above is filled by
     * getDragonOrganTop. getDragonTop starts both.
     */
    var mDragonDisclosureEntityState = MutableLiveData<DefaultUiState<BasePageSize<List<ChoiceDragonDisclosureBean>>>>()
    // 重大质押
    var mPledgedEntityState = MutableLiveData<DefaultUiState<BasePageSize<List<ChoicePledgedBean>>>>()
    // 限售解禁
    var mLockSharesEntityState = MutableLiveData<DefaultUiState<BasePageSize<List<ChoiceLockSharesBean>>>>()

    /************************************* icon start ***************************************/
    fun getIconHttp() {
        // The package-qualified name reaches the top-level function in this package. An
        // unqualified getIconHttp() here would resolve to this member and call itself.
        request({ com.rentetia.fortune.model.getIconHttp() }, {
            // Assigning value rather than using postValue requires this callback to run on the
            // main thread, because LiveData throws otherwise. The same holds for every callback
            // below.
            mIconListEntityState.value = DefaultUiState(true, it)
        },{
            // On failure the earlier list is not kept. Observers get success false with only
            // errorMsg named and the data argument left to its default, so they must not read data
            // from it.
            mIconListEntityState.value = DefaultUiState(false,errorMsg = it.getErrorMsg())
        })
    }

    /************************************* 专家锦囊 start ***************************************/
    fun getQuotaList() {
        // A fresh map is built on each call, so repeated or overlapping calls never share
        // parameters. The values are boxed Ints stored as Any.
        val hashMap = hashMapOf<String, Any>()
        hashMap["type"] = 2
        hashMap["count"] = 1
        hashMap["page"] = 1
        // Always requests the first page of five items. The model tracks no page number, so
        // calling this again refetches the same page rather than loading more.
        hashMap["pageSize"] = 5
        hashMap["sortType"] = 4
        request({ requestQuotaList(hashMap) }, {
            mQuotaListEntityState.value = DefaultUiState(true, it)
        },{
            mQuotaListEntityState.value = DefaultUiState(false,errorMsg = it.getErrorMsg())
        })
    }

    /************************************* 产品权限购买 start ***************************************/
    /**
     * 产品权限购买
     */
    fun productVersionBuy(productCategoryId: Int, productId: Int,) {
        val hashMap = hashMapOf<String, Any>()
        hashMap["productCategoryId"] = productCategoryId
        // The product id travels under the key otherId, not productId. Any change to the key name
        // expected by the request must be mirrored here.
        hashMap["otherId"] = productId
        // The typed lambdas show that success yields a ProductPerResult.DataDTO and failure an
        // AppException. These are the same shapes the implicit it takes in the other methods.
        request({ requestProductVersionBuy(hashMap) },
            { response: ProductPerResult.DataDTO ->
                productVersionBuyState.value = DefaultUiState(true, response)
            },
            { exception: AppException ->
                productVersionBuyState.value = DefaultUiState(false, errorMsg = exception.getErrorMsg())
            })
    }

    /************************************* 专家锦囊详情 start ***************************************/
    fun getQuotaInfo() {
        val hashMap = hashMapOf<String, Any>()
        // The detail id is fixed, so this always loads the same entry and callers cannot choose
        // which one.
        hashMap["id"] = 8
        request({ requestQuotaInfo(hashMap) }, {
            mQuotaInfoEntityState.value = DefaultUiState(true, it)
        },{
            mQuotaInfoEntityState.value = DefaultUiState(false,errorMsg = it.getErrorMsg())
        })
    }

    /************************************* 技术策略 start ***************************************/
    fun getTechnologyStrategy() {
        val hashMap = hashMapOf<String, Any>()
        hashMap["page"] = 1
        // Asks for page 1 with two items. getPatternStrategy below sends the same five keys with
        // every value set to 1.
        hashMap["pageSize"] = 2
        hashMap["categoryId"] = 2
        hashMap["count"] = 2
        hashMap["lineFlag"] = 2
        request({ requestTechnologyStrategy(hashMap) }, {
            mTechnologyStrategyEntityState.value = DefaultUiState(true, it)
        },{
            mTechnologyStrategyEntityState.value = DefaultUiState(false,errorMsg = it.getErrorMsg())
        })
    }

    /************************************* 走势研判 start ***************************************/
    fun getPatternStrategy() {
        val hashMap = hashMapOf<String, Any>()
        hashMap["page"] = 1
        hashMap["pageSize"] = 1
        hashMap["categoryId"] = 1
        hashMap["count"] = 1
        hashMap["lineFlag"] = 1
        request({ requestPatternStrategy(hashMap) }, {
            mPatternStrategyEntityState.value = DefaultUiState(true, it)
        },{
            mPatternStrategyEntityState.value = DefaultUiState(false,errorMsg = it.getErrorMsg())
        })
    }

    /************************************* 热点题材 start ***************************************/
    fun getHotGold() {
        val hashMap = hashMapOf<String, Any>()
        hashMap["page"] = 1
        hashMap["pageSize"] = 3
        hashMap["count"] = 2
        // Qualified so that the top-level function taking the map is called, not this no-argument
        // member of the same name.
        request({ com.rentetia.fortune.model.getHotGold(hashMap) }, {
            mHotTopicsEntityState.value = DefaultUiState(true, it)
        },{
            mHotTopicsEntityState.value = DefaultUiState(false,errorMsg = it.getErrorMsg())
        })
    }

    /************************************* 妖股揭秘 start ***************************************/
    fun getLimitUp() {
        val hashMap = hashMapOf<String, Any>()
        hashMap["page"] = 1
        hashMap["pageSize"] = 2
        hashMap["count"] = 2
        request({ com.rentetia.fortune.model.getLimitUp(hashMap) }, {
            mLimitUpEntityState.value = DefaultUiState(true, it)
        },{
            mLimitUpEntityState.value = DefaultUiState(false,errorMsg = it.getErrorMsg())
        })
    }

    /************************************* 热门异动 start ***************************************/
    fun getHotStock() {
        val hashMap = hashMapOf<String, Any>()
        hashMap["page"] = 1
        hashMap["pageSize"] = 5
        // Sends only page and pageSize, with no sort or type keys, unlike getResearchReport and
        // getPledgedList.
        request({ com.rentetia.fortune.model.getHotStock(hashMap) }, {
            mHotStockEntityState.value = DefaultUiState(true, it)
        },{
            mHotStockEntityState.value = DefaultUiState(false,errorMsg = it.getErrorMsg())
        })
    }

    /************************************* 北向资金 start ***************************************/
    fun getNorthboundCapitalTop() {
        // Two independent requests start back to back. Their results arrive in no fixed order, and
        // either may fail while the other succeeds, so each holder's observer must not wait on the
        // other.
        getNorthboundCapitalTopByType1()
        getNorthboundCapitalTopByType2()
    }

    fun getNorthboundCapitalTopByType1() {
        val hashMap = hashMapOf<String, Any>()
        hashMap["page"] = 1
        hashMap["pageSize"] = 1
        hashMap["orderType"] = 1
        // Type 1 calls a package-qualified function, while type 2 below calls
        // requestNorthboundCapitalTopByType2. Apart from that and orderType, the two methods are
        // the same.
        request({ com.rentetia.fortune.model.getNorthboundCapitalTopByType1(hashMap) }, {
            mNorthboundCapitalType1EntityState.value = DefaultUiState(true, it)
        },{
            mNorthboundCapitalType1EntityState.value = DefaultUiState(false,errorMsg = it.getErrorMsg())
        })
    }

    fun getNorthboundCapitalTopByType2() {
        val hashMap = hashMapOf<String, Any>()
        hashMap["page"] = 1
        hashMap["pageSize"] = 1
        hashMap["orderType"] = 2
        request({ requestNorthboundCapitalTopByType2(hashMap) }, {
            mNorthboundCapitalType2EntityState.value = DefaultUiState(true, it)
        },{
            mNorthboundCapitalType2EntityState.value = DefaultUiState(false,errorMsg = it.getErrorMsg())
        })
    }

    /************************************* 券商研报 start ***************************************/
    fun getResearchReport() {
        val hashMap = hashMapOf<String, Any>()
        hashMap["page"] = 1
        hashMap["pageSize"] = 5
        // Sends upType and sortType as 0 and timeType as 1, passing the numbers through unchanged.
        hashMap["upType"] = 0
        hashMap["sortType"] = 0
        hashMap["timeType"] = 1
        request({ requestResearchReport(hashMap) }, {
            mResearchReportEntityState.value = DefaultUiState(true, it)
        },{
            mResearchReportEntityState.value = DefaultUiState(false,errorMsg = it.getErrorMsg())
        })
    }

    /************************************* 龙虎榜单 start ***************************************/
    fun getDragonTop() {
        // Works the same way as getNorthboundCapitalTop: the organ and disclosure lists load
        // separately into their own holders.
        getDragonOrganTop()
        getDragonDisclosureTop()
    }

    fun getDragonOrganTop() {
        val hashMap = hashMapOf<String, Any>()
        hashMap["page"] = 1
        hashMap["pageSize"] = 1
        // Of the two dragon requests, only this one sends timeType. The disclosure request sends
        // just page and pageSize.
        hashMap["timeType"] = 4
        request({ com.rentetia.fortune.model.getDragonOrganTop(hashMap) }, {
            mDragonOrganEntityState.value = DefaultUiState(true, it)
        },{
            mDragonOrganEntityState.value = DefaultUiState(false,errorMsg = it.getErrorMsg())
        })
    }

    fun getDragonDisclosureTop() {
        val hashMap = hashMapOf<String, Any>()
        hashMap["page"] = 1
        hashMap["pageSize"] = 2
        request({ com.rentetia.fortune.model.getDragonDisclosureTop(hashMap) }, {
            mDragonDisclosureEntityState.value = DefaultUiState(true, it)
        },{
            mDragonDisclosureEntityState.value = DefaultUiState(false,errorMsg = it.getErrorMsg())
        })
    }

    /************************************* 重大质押 start ***************************************/
    fun getPledgedList() {
        val hashMap = hashMapOf<String, Any>()
        hashMap["page"] = 1
        // Asks for four items from page 1, with sortType 1 and upType 0, whereas getResearchReport
        // sends 0 for both.
        hashMap["pageSize"] = 4
        hashMap["sortType"] = 1
        hashMap["upType"] = 0
        request({ requestPledgedList(hashMap) }, {
            mPledgedEntityState.value = DefaultUiState(true, it)
        },{
            mPledgedEntityState.value = DefaultUiState(false,errorMsg = it.getErrorMsg())
        })
    }

    /************************************* 限售解禁 start ***************************************/
    fun getLockSharesList() {
        val hashMap = hashMapOf<String, Any>()
        hashMap["page"] = 1
        hashMap["pageSize"] = 2
        // Like every other list section, this fetches only the first page, here with two items.
        request({ com.rentetia.fortune.model.getLockSharesList(hashMap) }, {
            mLockSharesEntityState.value = DefaultUiState(true, it)
        },{
            mLockSharesEntityState.value = DefaultUiState(false,errorMsg = it.getErrorMsg())
        })
    }

}
