/*
 * Builds a stock-picking page out of sections: an icon grid, quota cards, strategies, hot lists,
 * trends and risk lists. Each section is a RecyclerView adapter or a group of views, fed by a
 * LiveData on SmartChoiceModel. onHttpData empties every adapter and asks the view model for every
 * section. The observers set in createObserver render each reply and cache it through
 * LocalHttpDataUtil, and on a failed request they render the cached copy instead. All clicks go to
 * onClick or onItemClick, which open routes, web pages or a purchase check, and several of these
 * read the bean that a show method stored in a view's tag, so they only work after that show
 * method has run.
 */
package com.rentetia.fortune.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.entity.event.EventPush
import com.example.marketmain.helper.TextMarketHelper
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.util.HomeChannelJumpUtil
import com.example.marketmain.widget.rec.PagerGridLayoutManager
import com.market.commonmodule.base.BaseApplication
import com.market.marketlibrary.chart.kline.KData
import com.market.sdk.tcp.client.MarketConfig
import com.market.sdk.tcp.utils.NumberUtil
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.rentetia.fortune.R
import com.rentetia.fortune.activity.SearchStockActivityNew
import com.rentetia.fortune.activity.SubscribeMainActivity
import com.rentetia.fortune.activity.WebViewActivity
import com.rentetia.fortune.adapter.ChoiceDragonDisclosureListAdapter
import com.rentetia.fortune.adapter.ChoiceHotStockListAdapter
import com.rentetia.fortune.adapter.ChoiceHotTopicsListAdapter
import com.rentetia.fortune.adapter.ChoiceLimitUpListAdapter
import com.rentetia.fortune.adapter.ChoiceLockSharesListAdapter
import com.rentetia.fortune.adapter.ChoicePledgedListAdapter
import com.rentetia.fortune.adapter.ChoiceQuotaInfoItemAdapter
import com.rentetia.fortune.adapter.ChoiceQuotaListAdapter
import com.rentetia.fortune.adapter.ChoiceResearchListAdapter
import com.rentetia.fortune.adapter.ChoiceTechnologyStrategyListAdapter
import com.rentetia.fortune.adapter.OtherCategoryAdapter
import com.rentetia.fortune.databinding.FragmentSmartChoiceBinding
import com.rentetia.fortune.model.SmartChoiceModel
import com.rentetia.fortune.util.LocalHttpDataUtil
import com.rentetia.fortune.util.StartActivityUtil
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
import com.rentetia.lib.net.LoginUserModel
import com.rentetia.lib.net.constant.AppEventConstant
import com.rentetia.lib.net.constant.UrlConstantH5
import com.rentetia.lib.util.LogUtils
import com.rentetia.lib.util.SpTools

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment whose mViewModel and mViewBind come from BaseVmVbFragment. The adapters below are
 * created once with the fragment and reused across every refresh, so their listeners are attached
 * once, in the init methods called from initView.
 */
@SuppressLint("SetTextI18n")
class SmartChoiceFragment : BaseVmVbFragment<SmartChoiceModel, FragmentSmartChoiceBinding>() {

    /**
     * Feeds the paged icon grid. Its items are BannerResultBean.DataDTO, which onItemClick passes
     * to HomeChannelJumpUtil.
     */
    private val mChoiceCategoryAdapter = OtherCategoryAdapter()

    /**
     * Holds the stock rows inside the quota card of layoutTop. The InvestQuotaBean that owns these
     * rows is kept in llGoldStock's tag, not in this adapter.
     */
    private val mChoiceQuotaItemAdapter = ChoiceQuotaInfoItemAdapter()
    /**
     * Horizontal list of InvestQuotaBean entries. Each entry opens the gold share pool page with
     * its id.
     */
    private val mChoiceQuotaListAdapter = ChoiceQuotaListAdapter()
    /**
     * Vertical list of ChoiceStrategyBean rows. A tap on the row and a tap on a stock inside the
     * row are handled by different listeners.
     */
    private val mChoiceTechnologyStrategyListAdapter = ChoiceTechnologyStrategyListAdapter()
    /**
     * The next three adapters all sit in layoutHot and share its llHot container.
     */
    private val mChoiceHotTopicsListAdapter = ChoiceHotTopicsListAdapter()
    private val mChoiceLimitUpListAdapter = ChoiceLimitUpListAdapter()
    private val mChoiceHotStockListAdapter = ChoiceHotStockListAdapter()
    /**
     * Research and dragon-disclosure rows in layoutTrend both open the individual stock detail
     * route.
     */
    private val mChoiceResearchListAdapter = ChoiceResearchListAdapter()
    private val mChoiceDragonDisclosureListAdapter = ChoiceDragonDisclosureListAdapter()
    /**
     * Pledged and lock-shares rows in layoutRisk open web pages keyed by secCode and secName.
     */
    private val mChoicePledgedListAdapter = ChoicePledgedListAdapter()
    private val mChoiceLockSharesListAdapter = ChoiceLockSharesListAdapter()


    /**
     * Only wires views, listeners and the refresh header. Nothing in this method requests data;
     * requests go out from onHttpData and onResume.
     */
    override fun initView(savedInstanceState: Bundle?) {

        // Clicks wired through the binding go to onClick, which picks a branch by comparing the
        // clicked view with binding fields.
        mViewBind.setOnClick { onClick(it) }
        // Only pull-to-refresh is used; the page has no paging.
        mViewBind.srlSmartChoice.setEnableLoadMore(false)
        mViewBind.srlSmartChoice.setOnMultiListener(object : SimpleMultiListener() {
            // A refresh re-requests every section. The header is closed after a fixed 500 ms, not
            // when the replies arrive, so it can close before the data shows.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                onHttpData()
                mViewBind.srlSmartChoice.finishRefresh(500)
            }
        })
        // A ClassicsHeader styled from color resources replaces the layout's default refresh
        // header.
        val choiceClassicsHeader = ClassicsHeader(requireContext())
        choiceClassicsHeader.setPrimaryColorId(R.color.navigation_choice_color_srl_bg_red)
        choiceClassicsHeader.setBackgroundResource(R.color.navigation_choice_color_srl_bg_red)
        choiceClassicsHeader.setAccentColorId(R.color.navigation_invest_color_srl_txt_white)
        mViewBind.srlSmartChoice.setRefreshHeader(choiceClassicsHeader)
        // Each init call binds one RecyclerView to its adapter and routes its row taps. None of
        // them depends on another, so their order is free.
        initIconAdapter()
        initQuotaInfoAdapter()
        initQuotaAdapter()
        initTechnologyStrategyAdapter()
        initHotTopicsAdapter()
        initLimitUpAdapter()
        initHotStockAdapter()
        initResearchReportAdapter()
        initDragonDisclosureAdapter()
        initPledgedAdapter()
        initLockSharesAdapter()
    }

    private fun initIconAdapter() {
        // The page size of this manager must match the ten icons per page that
        // showIconListHttpData uses to count indicator dots.
        val mChoiceCategoryLayoutManager = PagerGridLayoutManager(2, 5, 0)
        mChoiceCategoryLayoutManager.setReverseLayout(false)
        mChoiceCategoryLayoutManager.setMillisecondPreInch(100F)
        mChoiceCategoryLayoutManager.setMaxScrollOnFlingDuration(500)
        // Only page changes move the indicator. The dot count is built in showIconListHttpData, so
        // onPagerCountChanged does nothing.
        mChoiceCategoryLayoutManager.setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
            override fun onPagerIndexSelected(PrePagerIndex: Int, CurrentPagerIndex: Int) {
                mViewBind.layoutTop.ciCategoryIndicator.animatePageSelected(CurrentPagerIndex)
            }
            override fun onPagerCountChanged(pagerCount: Int) {
            }
        })
        mViewBind.layoutTop.rvCategory.layoutManager = mChoiceCategoryLayoutManager
        mViewBind.layoutTop.rvCategory.adapter = mChoiceCategoryAdapter
        // Every adapter in this class reports row taps to onItemClick, which branches on the
        // adapter that fired.
        mChoiceCategoryAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }

    private fun initQuotaInfoAdapter() {
        // Quota stock rows scroll sideways inside the quota card.
        mViewBind.layoutTop.rvGoldStock.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mViewBind.layoutTop.rvGoldStock.adapter = mChoiceQuotaItemAdapter
        mChoiceQuotaItemAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }

    private fun initQuotaAdapter() {
        mViewBind.layoutQuota.rvQuota.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mViewBind.layoutQuota.rvQuota.adapter = mChoiceQuotaListAdapter
        mChoiceQuotaListAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        // The snl view's start-activity callback calls performClick on the More row. Both
        // therefore run onClick's llQuotaMore branch and open the same pool page.
        mViewBind.layoutQuota.snlQuota.setOnStartActivity {
            mViewBind.layoutQuota.llQuotaMore.performClick()
        }
    }

    private fun initTechnologyStrategyAdapter() {
        mViewBind.layoutJsxt.rvTechnology.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mViewBind.layoutJsxt.rvTechnology.adapter = mChoiceTechnologyStrategyListAdapter
        mChoiceTechnologyStrategyListAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        // Taps on a stock inside a strategy row skip onItemClick and go straight to the stock
        // detail route, with the code and its Int code type.
        mChoiceTechnologyStrategyListAdapter.onSmallItemClickListener = (
            object : ChoiceTechnologyStrategyListAdapter.OnSmallItemClickListener{
                override fun onItemClick(item: ChoiceStrategyBean.StockBean) {
                    val bundle = Bundle()
                    bundle.putString("bundle_stock_code", item.secCode)
                    bundle.putInt("bundle_stock_code_type", item.codeType)
                    skipActivityPage("/market/individualStockDetail", bundle)
                }
            }
        )
    }

    private fun initHotTopicsAdapter() {
        mViewBind.layoutHot.rvHotTopics.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mViewBind.layoutHot.rvHotTopics.adapter = mChoiceHotTopicsListAdapter
        mChoiceHotTopicsListAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        mChoiceHotTopicsListAdapter.onSmallItemClickListener = (
            object : ChoiceHotTopicsListAdapter.OnSmallItemClickListener{
                override fun onItemClick(item: ChoiceHotTopicsBean.StockResponseBean) {
                    // Hot-topic stocks carry codeType as text. If NumberUtil.parseInt gives 0, the
                    // tap is dropped and nothing opens.
                    val secType = NumberUtil.parseInt(item.codeType)
                    if (secType == 0){
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString("bundle_stock_code", item.secCode)
                    bundle.putInt("bundle_stock_code_type", secType)
                    skipActivityPage("/market/individualStockDetail", bundle)
                }
            }
        )
    }

    private fun initLimitUpAdapter() {
        mViewBind.layoutHot.rvLimitUp.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mViewBind.layoutHot.rvLimitUp.adapter = mChoiceLimitUpListAdapter
        mChoiceLimitUpListAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        // Limit-up stocks already hold codeType as an Int, so no parse or zero check is needed
        // before opening the detail route.
        mChoiceLimitUpListAdapter.onSmallItemClickListener = (object : ChoiceLimitUpListAdapter.OnSmallItemClickListener{
            override fun onItemClick(item: ChoiceLimitUpBean.Data) {
                val bundle = Bundle()
                bundle.putString("bundle_stock_code", item.secCode)
                bundle.putInt("bundle_stock_code_type", item.codeType)
                skipActivityPage("/market/individualStockDetail", bundle)
            }
        })
    }

    private fun initHotStockAdapter() {
        // Hot-stock rows have no inner click listener; the whole row goes through onItemClick.
        mViewBind.layoutHot.rvHotStock.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mViewBind.layoutHot.rvHotStock.adapter = mChoiceHotStockListAdapter
        mChoiceHotStockListAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }

    private fun initResearchReportAdapter() {
        mViewBind.layoutTrend.rvResearch.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mViewBind.layoutTrend.rvResearch.adapter = mChoiceResearchListAdapter
        mChoiceResearchListAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }

    private fun initDragonDisclosureAdapter() {
        // Disclosure rows scroll sideways, unlike the other lists in layoutTrend.
        mViewBind.layoutTrend.rvDisclosure.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mViewBind.layoutTrend.rvDisclosure.adapter = mChoiceDragonDisclosureListAdapter
        mChoiceDragonDisclosureListAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }

    private fun initPledgedAdapter() {
        // The two risk lists are vertical and only react to whole-row taps.
        mViewBind.layoutRisk.rvPledged.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mViewBind.layoutRisk.rvPledged.adapter = mChoicePledgedListAdapter
        mChoicePledgedListAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }

    private fun initLockSharesAdapter() {
        mViewBind.layoutRisk.rvLockShares.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mViewBind.layoutRisk.rvLockShares.adapter = mChoiceLockSharesListAdapter
        mChoiceLockSharesListAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }

    /**
     * 数据观察
     */
    override fun createObserver() {
        // Handles the reply to the productVersionBuy call that onItemClick starts for an unbought
        // quota card. lockType 2 opens showCostemerDialog and lockType 3 opens the web route. Any
        // other lockType, or a failed result, does nothing.
        mViewModel.productVersionBuyState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                // The !! makes data mandatory on a successful result.
                val dataDTO: ProductPerResult.DataDTO = resultState.data!!
                val lockType: Int = dataDTO.lockType
                when(lockType){
                    2 ->{
                        // Elvis binds tighter than ==, so a null qrCode counts as length 0. A null
                        // or empty qrCode uses mode 0, and a qrCode of length 3 uses mode 1.
                        if (dataDTO.qrCode?.length ?: 0 == 0){
                            showCostemerDialog(0, dataDTO)
                        }else{
                            showCostemerDialog(1, dataDTO)
                        }
                    }
                    3 ->{
                        // The url is read only when parameter is non-null. The route gets two
                        // key/value pairs: key_type set to 1015 and key_url set to that url.
                        if (dataDTO.parameter != null){
                            skipActivityPage("/web/page", "key_type", "1015", "key_url", dataDTO.parameter.url)
                        }
                    }
                }
            }
        })
        /**
         * -------------------------------------【图标列表】-----------------------------------------
         */
        mViewModel.mIconListEntityState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                // Every section observer below follows this pattern. On success it renders the
                // reply and stores it under a fixed cache key, even when the data is null. On
                // failure it renders the last cached copy, so a failed request shows the old data
                // instead of an empty section.
                showIconListHttpData(resultState.data?.toMutableList())
                LocalHttpDataUtil.cacheData("CACHE_CHOICE_ICON_LIST", resultState.data)
            } else {
                showIconListHttpData(LocalHttpDataUtil.getChoiceIconListData())
            }
        })
        /**
         * -----------------------------------------------  【专属权益】 ----------------------------------------------
         */
        mViewModel.mQuotaInfoEntityState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                showQuotaInfoData(resultState.data)
                LocalHttpDataUtil.cacheData("CACHE_CHOICE_QUOTA_INFO", resultState.data)
            } else {
                // The fallback uses the cached InvestQuotaBean, so the card and the tag that
                // onItemClick reads are still filled while offline.
                showQuotaInfoData(LocalHttpDataUtil.getChoiceQuotaInfoData())
            }
        })
        mViewModel.mQuotaListEntityState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                // Only the records list is cached. That matches the MutableList the show method
                // takes on the failure path.
                showQuotaListData(resultState.data?.records?.toMutableList())
                LocalHttpDataUtil.cacheData("CACHE_CHOICE_QUOTA_LIST", resultState.data?.records)
            } else {
                showQuotaListData(LocalHttpDataUtil.getChoiceQuotaListData())
            }
        })
        /**
         * -----------------------------------------------  【技术/策略】 ----------------------------------------------
         */
        mViewModel.mTechnologyStrategyEntityState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                // Technology and pattern strategies share ChoiceStrategyBean but render
                // differently: one fills the list adapter, the other fills the single card beside
                // it.
                showTechnologyStrategyListData(resultState.data?.records?.toMutableList())
                LocalHttpDataUtil.cacheData("CACHE_CHOICE_TECHNOLOGY_STRATEGY_LIST", resultState.data?.records)
            } else {
                showTechnologyStrategyListData(LocalHttpDataUtil.getChoiceTechnologyStrategyListData())
            }
        })
        mViewModel.mPatternStrategyEntityState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                // Only the first pattern record is ever shown, but the whole records list is
                // cached.
                showPatternStrategyListData(resultState.data?.records?.toMutableList())
                LocalHttpDataUtil.cacheData("CACHE_CHOICE_PATTERN_STRATEGY_LIST", resultState.data?.records)
            } else {
                showPatternStrategyListData(LocalHttpDataUtil.getChoicePatternStrategyListData())
            }
        })
        /**
         * -----------------------------------------------  【热点】 ----------------------------------------------
         */
        mViewModel.mHotTopicsEntityState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                // The three hot observers render independently. Whichever one brings data first
                // makes llHot visible.
                showHotTopicListData(resultState.data?.records?.toMutableList())
                LocalHttpDataUtil.cacheData("CACHE_CHOICE_HOT_TOPICS_LIST", resultState.data?.records)
            } else {
                showHotTopicListData(LocalHttpDataUtil.getChoiceHotTopicsListData())
            }
        })
        mViewModel.mLimitUpEntityState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                showLimitUpListData(resultState.data?.records?.toMutableList())
                LocalHttpDataUtil.cacheData("CACHE_CHOICE_HOT_LIMIT_UP_LIST", resultState.data?.records)
            } else {
                showLimitUpListData(LocalHttpDataUtil.getChoiceHotLimitUpListData())
            }
        })
        mViewModel.mHotStockEntityState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                showHotStockListData(resultState.data?.records?.toMutableList())
                LocalHttpDataUtil.cacheData("CACHE_CHOICE_HOT_STOCK_LIST", resultState.data?.records)
            } else {
                showHotStockListData(LocalHttpDataUtil.getChoiceHotStockListData())
            }
        })
        /**
         * -----------------------------------------------  【动向】 ----------------------------------------------
         */
        mViewModel.mNorthboundCapitalType1EntityState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                // The type-1 reply fills the position card with holdMarket. The type-2 reply below
                // fills the add-position card with fiveMarket.
                showNorthboundCapitalByType1ListData(resultState.data?.records?.toMutableList())
                LocalHttpDataUtil.cacheData("CACHE_CHOICE_NORTHBOUND_CAPITAL_TYPE1_LIST", resultState.data?.records)
            } else {
                showNorthboundCapitalByType1ListData(LocalHttpDataUtil.getChoiceChoiceNorthboundCapitalType1ListData())
            }
        })
        mViewModel.mNorthboundCapitalType2EntityState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                showNorthboundCapitalByType2ListData(resultState.data?.records?.toMutableList())
                LocalHttpDataUtil.cacheData("CACHE_CHOICE_NORTHBOUND_CAPITAL_TYPE2_LIST", resultState.data?.records)
            } else {
                showNorthboundCapitalByType2ListData(LocalHttpDataUtil.getChoiceChoiceNorthboundCapitalType2ListData())
            }
        })
        mViewModel.mResearchReportEntityState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                // Research rows go to the adapter. Organ and disclosure replies below fill the
                // dragon card and the disclosure list in the same trend section.
                showResearchReportListData(resultState.data?.records?.toMutableList())
                LocalHttpDataUtil.cacheData("CACHE_CHOICE_RESEARCH_REPORT_LIST", resultState.data?.records)
            } else {
                showResearchReportListData(LocalHttpDataUtil.getChoiceResearchReportListData())
            }
        })
        mViewModel.mDragonOrganEntityState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                // Only the first organ record is shown, in llDragonStock, but the whole list is
                // cached.
                showOrganListData(resultState.data?.records?.toMutableList())
                LocalHttpDataUtil.cacheData("CACHE_CHOICE_DRAGON_ORGAN_LIST", resultState.data?.records)
            } else {
                showOrganListData(LocalHttpDataUtil.getChoiceDragonOrganListData())
            }
        })
        mViewModel.mDragonDisclosureEntityState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                showDragonDisclosureListData(resultState.data?.records?.toMutableList())
                LocalHttpDataUtil.cacheData("CACHE_CHOICE_DRAGON_DISCLOSURE_LIST", resultState.data?.records)
            } else {
                showDragonDisclosureListData(LocalHttpDataUtil.getChoiceDragonDisclosureListData())
            }
        })
        /**
         * -----------------------------------------------  【风险】 ----------------------------------------------
         */
        mViewModel.mPledgedEntityState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                // Risk replies feed two lists that share llRisk. Either one with data shows the
                // section.
                showPledgedListData(resultState.data?.records?.toMutableList())
                LocalHttpDataUtil.cacheData("CACHE_CHOICE_PLEDGED_LIST", resultState.data?.records)
            } else {
                showPledgedListData(LocalHttpDataUtil.getChoicePledgedListData())
            }
        })
        mViewModel.mLockSharesEntityState.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                showLockSharesListData(resultState.data?.records?.toMutableList())
                LocalHttpDataUtil.cacheData("CACHE_CHOICE_LOCK_SHARES_LIST", resultState.data?.records)
            } else {
                showLockSharesListData(LocalHttpDataUtil.getChoiceLockSharesListData())
            }
        })

    }


    /**
     * Matches v against each binding view; a view with no branch is ignored. Branches that read a
     * tag return early on null, which is the state before the matching show method has stored a
     * bean.
     */
    override fun onClick(v: View) {
        when(v){
            mViewBind.flMessage ->{
                // The message entry needs a login. Without one, the login screen opens and no
                // event is logged.
                if (!LoginUserModel.isLogin()){
                    StartActivityUtil.startLoginActivity(activity)
                    return
                }
                val intent = Intent(activity, SubscribeMainActivity::class.java)
                startActivity(intent)
                // The subscribe event is logged after the activity is started.
                mViewModel.addAppEventLog("Invest_subscribe_click")
            }

            mViewBind.ivInvestSearch ->{
                val costemerIntent = Intent(activity, SearchStockActivityNew::class.java)
                startActivity(costemerIntent)
                mViewModel.addAppEventLog("Invest_search_click")
            }

            mViewBind.layoutTop.llGoldStockMore -> {
                // Every web page in this class opens with the type string 1006; only the URL
                // differs between branches.
                WebViewActivity.startActivity("1006", UrlConstantH5.H5_GOLDEN_SHARES, mActivity as Activity)
            }

            mViewBind.layoutQuota.llQuotaMore -> {
                WebViewActivity.startActivity("1006", UrlConstantH5.H5_GOLD_SHARE_POOL, mActivity as Activity)
            }

            mViewBind.layoutJsxt.llJsxtMore -> {
                WebViewActivity.startActivity("1006", UrlConstantH5.H5_STRATEGIC_MASTER_LIST, mActivity as Activity)
            }

            mViewBind.layoutJsxt.llJsxtRight -> {
                // Holds the first pattern strategy, stored by showPatternStrategyListData. The
                // is-check skips any tag of another type.
                val entity = mViewBind.layoutJsxt.llJsxtRight.tag ?: return
                if (entity is ChoiceStrategyBean) {
                    WebViewActivity.startActivity("1006", UrlConstantH5.H5_STRATEGIC_MASTER_INFO + "?id=" + entity.id, mActivity as Activity)
                }
            }

            mViewBind.layoutJsxt.layoutStrategyStock.llStockInfo -> {
                // Holds the first stock of the shown strategy. This row's listener is attached
                // only in showPatternStrategyListData, not through the binding.
                val entity = mViewBind.layoutJsxt.layoutStrategyStock.llStockInfo.tag ?: return
                if (entity is ChoiceStrategyBean.StockBean) {
                    val bundle = Bundle()
                    bundle.putString("bundle_stock_code", entity.secCode)
                    bundle.putInt("bundle_stock_code_type", entity.codeType)
                    skipActivityPage("/market/individualStockDetail", bundle)
                }
            }

            mViewBind.layoutHot.llHotTopics -> {
                // These headers get their URL from UrlConstantH5.getUrlByType, using the section's
                // type constant.
                WebViewActivity.startActivity("1006", UrlConstantH5.getUrlByType(UrlConstantH5.Type.TCYW), mActivity as Activity)
            }

            mViewBind.layoutHot.llLimitUp -> {
                WebViewActivity.startActivity("1006", UrlConstantH5.getUrlByType(UrlConstantH5.Type.ZTYY), mActivity as Activity)
            }

            mViewBind.layoutHot.llHotStock -> {
                WebViewActivity.startActivity("1006", UrlConstantH5.getUrlByType(UrlConstantH5.Type.RQBD), mActivity as Activity)
            }

            mViewBind.layoutTrend.llNorthboundCapital -> {
                WebViewActivity.startActivity("1006", UrlConstantH5.getUrlByType(UrlConstantH5.Type.BXZJ), mActivity as Activity)
            }

            mViewBind.layoutTrend.llPositionTop -> {
                // Holds the first type-1 northbound bean from
                // showNorthboundCapitalByType1ListData. The card opens that stock's detail route.
                val entity = mViewBind.layoutTrend.llPositionTop.tag ?: return
                if (entity is ChoiceNorthboundCapitalBean) {
                    val bundle = Bundle()
                    bundle.putString("bundle_stock_code", entity.secCode)
                    bundle.putInt("bundle_stock_code_type", entity.codeType)
                    skipActivityPage("/market/individualStockDetail", bundle)
                }
            }

            mViewBind.layoutTrend.llAddPositionTop -> {
                // Same as the position card, but the tag comes from the type-2 reply.
                val entity = mViewBind.layoutTrend.llAddPositionTop.tag ?: return
                if (entity is ChoiceNorthboundCapitalBean) {
                    val bundle = Bundle()
                    bundle.putString("bundle_stock_code", entity.secCode)
                    bundle.putInt("bundle_stock_code_type", entity.codeType)
                    skipActivityPage("/market/individualStockDetail", bundle)
                }
            }

            mViewBind.layoutTrend.llResearchReport -> {
                WebViewActivity.startActivity("1006", UrlConstantH5.getUrlByType(UrlConstantH5.Type.YBJJ), mActivity as Activity)
            }

            mViewBind.layoutTrend.llDragon -> {
                WebViewActivity.startActivity("1006", UrlConstantH5.getUrlByType(UrlConstantH5.Type.LHB), mActivity as Activity)
            }

            mViewBind.layoutTrend.llDragonStock -> {
                // Holds the first organ bean from showOrganListData. The route keys match the
                // northbound cards.
                val entity = mViewBind.layoutTrend.llDragonStock.tag ?: return
                if (entity is ChoiceDragonOrganBean) {
                    val bundle = Bundle()
                    bundle.putString("bundle_stock_code", entity.secCode)
                    bundle.putInt("bundle_stock_code_type", entity.codeType)
                    skipActivityPage("/market/individualStockDetail", bundle)
                }
            }

            mViewBind.layoutRisk.llPledge -> {
                // The risk headers open fixed pool pages. Single rows open detail pages in
                // onItemClick.
                WebViewActivity.startActivity("1006", UrlConstantH5.H5_EQUITY_PLEDGE, mActivity as Activity)
            }

            mViewBind.layoutRisk.llLockShares -> {
                WebViewActivity.startActivity("1006", UrlConstantH5.H5_LOCK_SHARES, mActivity as Activity)
            }
        }
    }

    /**
     * RecyclerView的Item的点击事件
     */
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Repeat taps flagged by ClickShakeUtil for this view are dropped first. The branch is
        // then chosen by comparing the reporting adapter with each field.
        if (ClickShakeUtil.isInvalidClick(view)){
            return
        }
        when (adapter) {
            mChoiceCategoryAdapter -> {
                // The cast assumes the icon grid only holds BannerResultBean.DataDTO, which is
                // what showIconListHttpData puts in it.
                val bean  = mChoiceCategoryAdapter.getItem(position) as BannerResultBean.DataDTO
                HomeChannelJumpUtil.homeChaneljump(activity, bean)
                // The event payload is built from the icon id by AppEventConstant and logged under
                // the icon-click event name.
                val values = AppEventConstant.getInvestEnterIconClick(bean.id)
                (mViewModel as SmartChoiceModel).addAppEventLog("Invest_enter_icon_click", values)
            }
            mChoiceQuotaItemAdapter -> {
                // Quota rows need a login, otherwise login() runs. When the card's isBuy is 0, the
                // tap starts productVersionBuy with the product category and id instead of opening
                // the stock. The answer comes back through productVersionBuyState in
                // createObserver.
                if (isLogin()){
                    val llGoldStockTag = mViewBind.layoutTop.llGoldStock.tag
                    // Rows are only added in the branch of showQuotaInfoData that also sets this
                    // tag, so a tappable row always has an InvestQuotaBean here.
                    val investQuotaBean = llGoldStockTag as InvestQuotaBean
                    if (investQuotaBean.isBuy == 0){
                        mViewModel.productVersionBuy(investQuotaBean.productCategoryId, investQuotaBean.id)
                        return
                    }
                    // Only a bought card reaches this point. The tapped stock opens with its code
                    // and Int code type.
                    val bean = mChoiceQuotaItemAdapter.getItem(position) as InvestQuotaBean.StockResponseBean
                    val bundle = Bundle()
                    bundle.putString("bundle_stock_code", bean.secCode)
                    bundle.putInt("bundle_stock_code_type", bean.codeType)
                    skipActivityPage("/market/individualStockDetail", bundle)
                }else{
                    login()
                }
            }

            mChoiceQuotaListAdapter -> {
                val bean = mChoiceQuotaListAdapter.getItem(position) as InvestQuotaBean
                // The pool page is opened for this entry by appending its id as a query parameter.
                WebViewActivity.startActivity("1006", UrlConstantH5.H5_GOLD_SHARE_POOL + "?id=" + bean.id, mActivity as Activity)
            }

            mChoiceTechnologyStrategyListAdapter -> {
                val bean = mChoiceTechnologyStrategyListAdapter.getItem(position) as ChoiceStrategyBean
                // Opens the same strategy detail page as the pattern card in onClick, addressed by
                // id.
                WebViewActivity.startActivity("1006", UrlConstantH5.H5_STRATEGIC_MASTER_INFO + "?id=" + bean.id, mActivity as Activity)
            }

            mChoiceHotTopicsListAdapter -> {
                // Hot-topic rows react only when MarketConfig's type is 2. Any other value drops
                // the tap.
                if (MarketConfig.instance.getType() != 2){
                    return
                }
                val bean = mChoiceHotTopicsListAdapter.getItem(position) as ChoiceHotTopicsBean
                // The block's text code type is parsed, and 0 drops the tap. Otherwise the plate
                // detail route gets the block code under upper-case keys, which differ from the
                // stock detail keys used elsewhere.
                val type = NumberUtil.parseInt(bean.codeType)
                if (type == 0) return
                val bundle = Bundle()
                bundle.putString("BUNDLE_PLATE_STOCK_CODE", bean.blockCode)
                bundle.putInt("BUNDLE_PLATE_STOCK_CODE_TYPE", type)
                skipActivityPage("/market/plateDetail_P", bundle)
            }

            mChoiceHotStockListAdapter -> {
                val bean = mChoiceHotStockListAdapter.getItem(position) as ChoiceHotStockBean
                val bundle = Bundle()
                bundle.putString("bundle_stock_code", bean.secCode)
                // Integer.parseInt is used here, not NumberUtil.parseInt. A codeType that is not a
                // whole number throws NumberFormatException instead of turning into 0.
                val secType = Integer.parseInt(bean.codeType)
                bundle.putInt("bundle_stock_code_type", secType)
                skipActivityPage("/market/individualStockDetail", bundle)
            }

            mChoiceResearchListAdapter -> {
                val bean = mChoiceResearchListAdapter.getItem(position) as ChoiceResearchReportBean
                val bundle = Bundle()
                bundle.putString("bundle_stock_code", bean.secCode)
                // Parses the code type the same way as the hot-stock branch.
                val secType = Integer.parseInt(bean.codeType)
                bundle.putInt("bundle_stock_code_type", secType)
                skipActivityPage("/market/individualStockDetail", bundle)
            }

            mChoiceDragonDisclosureListAdapter -> {
                val bean = mChoiceDragonDisclosureListAdapter.getItem(position) as ChoiceDragonDisclosureBean
                val bundle = Bundle()
                bundle.putString("bundle_stock_code", bean.secCode)
                // Disclosure beans hold codeType as an Int, so no parse is needed.
                bundle.putInt("bundle_stock_code_type", bean.codeType)
                skipActivityPage("/market/individualStockDetail", bundle)
            }

            mChoicePledgedListAdapter -> {
                val bean = mChoicePledgedListAdapter.getItem(position) as ChoicePledgedBean
                // The detail page is chosen by secCode and secName, both appended to the query
                // string as given.
                WebViewActivity.startActivity(
                    "1006",
                    UrlConstantH5.H5_EQUITY_PLEDGE_INFO + "?secCode=" + bean.secCode + "&secName=" + bean.secName,
                    mActivity as Activity)
            }

            mChoiceLockSharesListAdapter -> {
                val bean = mChoiceLockSharesListAdapter.getItem(position) as ChoiceLockSharesBean
                // Builds the URL the same way as the pledged branch, against the lock-shares
                // detail page.
                WebViewActivity.startActivity(
                    "1006",
                    UrlConstantH5.H5_LOCK_SHARES_INFO + "?secCode=" + bean.secCode + "&secName=" + bean.secName,
                    mActivity as Activity)
            }
        }
    }



    /**
     * 请求网络
     */
    override fun onHttpData() {
        // super runs first. Then every adapter is emptied before any request goes out, so a
        // section whose new reply brings nothing is left with no rows. Views that show a bean from
        // a tag, such as the strategy, northbound and dragon cards, are not reset here; they keep
        // the old bean until a reply replaces or hides them.
        super.onHttpData()
        /**-----------------------------------------------  【清除Adapter缓存数据】  ------------------------------------------*/
        mChoiceCategoryAdapter.setNewInstance(null)

        // Cleared in section order, matching the requests below. Each reply is handled by its own
        // observer in createObserver.
        mChoiceQuotaItemAdapter.setNewInstance(null)
        mChoiceQuotaListAdapter.setNewInstance(null)
        mChoiceTechnologyStrategyListAdapter.setNewInstance(null)

        mChoiceHotTopicsListAdapter.setNewInstance(null)
        mChoiceLimitUpListAdapter.setNewInstance(null)
        mChoiceHotStockListAdapter.setNewInstance(null)

        mChoiceResearchListAdapter.setNewInstance(null)
        mChoiceDragonDisclosureListAdapter.setNewInstance(null)

        mChoicePledgedListAdapter.setNewInstance(null)
        mChoiceLockSharesListAdapter.setNewInstance(null)


        /**-----------------------------------------------  【请求网络】 ----------------------------------------------*/
        mViewModel.getIconHttp()

        mViewModel.getQuotaInfo()
        mViewModel.getQuotaList()
        mViewModel.getTechnologyStrategy()
        // The pattern request feeds the single card beside the technology list, not an adapter.
        mViewModel.getPatternStrategy()

        mViewModel.getHotGold() //热门题材
        mViewModel.getLimitUp()
        mViewModel.getHotStock()

        mViewModel.getNorthboundCapitalTop() //资金动向
        mViewModel.getResearchReport()
        mViewModel.getDragonTop()

        mViewModel.getPledgedList() //风险
        mViewModel.getLockSharesList() //风险
    }


    /**
     * The unread count is read again each time the page shows; the default of -1 hides the badge.
     * The two quota requests run again here without clearing their adapters first, so the old rows
     * stay until the new replies replace them.
     */
    override fun onResume() {
        super.onResume()
        val subMess = SpTools.getInt(BaseApplication.getAppContext(), "info_sub_unread_num", -1)
        showMessCount(mViewBind.tvMessageCount, subMess)
        mViewModel.getQuotaInfo()
        mViewModel.getQuotaList()
    }

    override fun onPause() {
        super.onPause()
    }
    /**
     * EventBus calls this on the main thread. The event's content is not read; the handler only
     * reloads the stored unread count and redraws the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventPush: EventPush) {
        val subMess = SpTools.getInt(BaseApplication.getAppContext(), "info_sub_unread_num", -1)
        LogUtils.e("MeFragment---onResume---subMess---" + subMess)
        showMessCount(mViewBind.tvMessageCount, subMess)
    }

    override fun lazyLoadData() {

    }

    /**
     * 消息未读数
     */
    @SuppressLint("SetTextI18n")
    private fun showMessCount(tv: TextView, count: Int){
        // -1 or 0 hide the badge, 5 shows "5" and 150 shows "99+". The text is set even while the
        // badge is hidden.
        if (count > 0)
            tv.visibility = View.VISIBLE
        else
            tv.visibility = View.GONE
        if (count > 99)
            tv.text = "99+"
        else
            tv.text = "" + count
    }

    /**
     * --------------------------------------------  【图标列表】  ---------------------------------------------
     */
    private fun showIconListHttpData(dtoList:MutableList<BannerResultBean.DataDTO>?){
        // A null or empty list hides the whole category block. That covers both a reply with no
        // icons and an empty cache on failure.
        if (dtoList.isNullOrEmpty()){
            mViewBind.layoutTop.llCategory.visibility = View.GONE
        }else{
            mChoiceCategoryAdapter.setNewInstance(dtoList)
            mViewBind.layoutTop.llCategory.visibility = View.VISIBLE
            // 每页 10 个图标，计算页数
            val pageCount1 = dtoList.size % 10
            var pageCount2 = dtoList.size / 10
            // Works out pages by rounding up. 23 icons give a remainder of 3 and 2 full pages,
            // which becomes 3 pages; 20 icons give exactly 2.
            if (pageCount1 != 0){
                pageCount2++
            }
            // A single page shows no indicator. With more pages, the indicator is rebuilt with the
            // page count.
            if (pageCount2 > 1){
                mViewBind.layoutTop.ciCategoryIndicator.visibility = View.VISIBLE
                mViewBind.layoutTop.ciCategoryIndicator.createIndicators(pageCount2, 0)
            }else{
                mViewBind.layoutTop.ciCategoryIndicator.visibility = View.GONE
            }
        }
    }

    /**
     * --------------------------------------------  【专属权益】  ---------------------------------------------
     */
    private fun showQuotaInfoData(dto: InvestQuotaBean?){
        // stockResponses is read without a null check, so a non-null dto must carry a non-null
        // list. The tag keeps the whole bean for onItemClick's isBuy check, and utime fills the
        // refresh label.
        if (dto == null || dto.stockResponses.isEmpty()){
            mViewBind.layoutTop.llGoldStock.visibility = View.GONE
        }else{
            mViewBind.layoutTop.llGoldStock.visibility = View.VISIBLE
            mViewBind.layoutTop.llGoldStock.tag = dto
            mViewBind.layoutTop.tvGoldStockRefresh.text = dto.utime
            mChoiceQuotaItemAdapter.setNewInstance(dto.stockResponses)
        }
    }

    private fun showQuotaListData(dtoList: MutableList<InvestQuotaBean>?){
        // Unlike the strategy and hot lists, an empty reply hides this section.
        if (dtoList.isNullOrEmpty()){
            mViewBind.layoutQuota.llQuota.visibility = View.GONE
        }else{
            mViewBind.layoutQuota.llQuota.visibility = View.VISIBLE
            mChoiceQuotaListAdapter.setNewInstance(dtoList)
        }
    }

    /**
     * --------------------------------------------  【技术/策略】  ---------------------------------------------
     */
    private fun showTechnologyStrategyListData(dtoList: MutableList<ChoiceStrategyBean>?){
        // An empty reply leaves llJsxt's visibility as it is. The section is shown by whichever of
        // this method and showPatternStrategyListData gets data.
        if (!dtoList.isNullOrEmpty()){
            mViewBind.layoutJsxt.llJsxt.visibility = View.VISIBLE
            mChoiceTechnologyStrategyListAdapter.setNewInstance(dtoList)
        }
    }

    private fun showPatternStrategyListData(dtoList: MutableList<ChoiceStrategyBean>?){
        // An empty reply hides only the right-hand card; the technology list section is left as it
        // is.
        if (dtoList.isNullOrEmpty()){
            mViewBind.layoutJsxt.llJsxtRight.visibility = View.GONE
        }else{
            mViewBind.layoutJsxt.llJsxt.visibility = View.VISIBLE
            mViewBind.layoutJsxt.llJsxtRight.visibility = View.VISIBLE
            // Only the first strategy is shown. Its tag feeds onClick's llJsxtRight branch.
            val strategyBean = dtoList[0]
            mViewBind.layoutJsxt.llJsxtRight.tag = strategyBean
            mViewBind.layoutJsxt.tvStrategyTitle.text = strategyBean.name
            mViewBind.layoutJsxt.tvStrategyContent.text = strategyBean.content
            // The first stock of that strategy drives the stock row and the mini chart. A strategy
            // with no stocks shows the llStockNull placeholder instead.
            var stockBean = if (strategyBean.stockList != null && strategyBean.stockList.isNotEmpty()) strategyBean.stockList[0] else null

            //K线
            mViewBind.layoutJsxt.layoutStrategyStock.llStockInfo.setOnClickListener(null)
            // The stock row's listener, cleared just above, is attached only in this branch. With
            // no stock, the row ignores taps even though its old tag remains.
            if (stockBean != null){
                (mViewBind.layoutJsxt.layoutStrategyStock.llStockInfo.parent as LinearLayout).visibility = View.VISIBLE
                mViewBind.layoutJsxt.chartPreView.visibility = View.VISIBLE
                mViewBind.layoutJsxt.llStockNull.visibility = View.GONE

                mViewBind.layoutJsxt.layoutStrategyStock.llStockInfo.setOnClickListener(this@SmartChoiceFragment::onClick)
                mViewBind.layoutJsxt.layoutStrategyStock.llStockInfo.tag = stockBean
                mViewBind.layoutJsxt.layoutStrategyStock.tvName.text = stockBean.secName

                // A positive rate shows in red with a plus added, so "1.25" becomes "+1.25%". Zero
                // or a negative rate shows in green as received, so "-0.8" becomes "-0.8%".
                if (NumberUtil.parseDouble(stockBean.pxChangeRate) > 0) {
                    mViewBind.layoutJsxt.layoutStrategyStock.tvRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red))
                    mViewBind.layoutJsxt.layoutStrategyStock.tvRate.text = "+${stockBean.pxChangeRate}%"
                } else {
                    mViewBind.layoutJsxt.layoutStrategyStock.tvRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_green))
                    mViewBind.layoutJsxt.layoutStrategyStock.tvRate.text = "${stockBean.pxChangeRate}%"
                }

                // Each non-null day becomes a KData holding high, low, open and close parsed as
                // doubles, with lastDate as the time label. Null entries are skipped, so the chart
                // can have fewer points than the list. The same list is passed as the first and
                // third arguments of initKDataList.
                if (stockBean.stockDayProfitList != null && stockBean.stockDayProfitList.isNotEmpty()){
                    val list = ArrayList<KData>()
                    stockBean.stockDayProfitList.forEachIndexed { index, stockDayProfitBean: ChoiceStrategyBean.StockDayProfitBean? ->
                        if (stockDayProfitBean != null){
                            val kData = KData()
                            kData.maxPrice = NumberUtil.parseDouble(stockDayProfitBean.highTrans)
                            kData.minPrice = NumberUtil.parseDouble(stockDayProfitBean.lowTrans)
                            kData.openPrice = NumberUtil.parseDouble(stockDayProfitBean.openPrice)
                            kData.closePrice = NumberUtil.parseDouble(stockDayProfitBean.closeTrans)
                            kData.formatTime = stockDayProfitBean.lastDate
                            list.add(kData)
                        }
                    }
                    mViewBind.layoutJsxt.chartPreView.initKDataList(list, null, list)
                }
            }else{
                (mViewBind.layoutJsxt.layoutStrategyStock.llStockInfo.parent as LinearLayout).visibility = View.GONE
                mViewBind.layoutJsxt.chartPreView.visibility = View.GONE
                mViewBind.layoutJsxt.llStockNull.visibility = View.VISIBLE
            }
        }
    }

    /**
     * --------------------------------------------  【热点】  ---------------------------------------------
     */
    private fun showHotTopicListData(dtoList: MutableList<ChoiceHotTopicsBean>?){
        // The three hot lists share llHot. Any non-empty reply shows it, and an empty reply never
        // hides it.
        if (!dtoList.isNullOrEmpty()){
            mViewBind.layoutHot.llHot.visibility = View.VISIBLE
            mChoiceHotTopicsListAdapter.setNewInstance(dtoList)
        }
    }

    private fun showLimitUpListData(dtoList: MutableList<ChoiceLimitUpBean>?){
        if (!dtoList.isNullOrEmpty()){
            mViewBind.layoutHot.llHot.visibility = View.VISIBLE
            mChoiceLimitUpListAdapter.setNewInstance(dtoList)
        }
    }

    private fun showHotStockListData(dtoList: MutableList<ChoiceHotStockBean>?){
        if (!dtoList.isNullOrEmpty()){
            mViewBind.layoutHot.llHot.visibility = View.VISIBLE
            mChoiceHotStockListAdapter.setNewInstance(dtoList)
        }
    }

    /**
     * --------------------------------------------  【动向】  ---------------------------------------------
     */
    private fun showNorthboundCapitalByType1ListData(dtoList: MutableList<ChoiceNorthboundCapitalBean>?){
        // An empty reply hides only this card and removes its listener. llTrend is shown by any
        // trend reply that has data and is never hidden by these methods.
        if (dtoList.isNullOrEmpty()){
            mViewBind.layoutTrend.llPositionTop.visibility = View.GONE
            mViewBind.layoutTrend.llPositionTop.setOnClickListener(null)
        }else{
            mViewBind.layoutTrend.llTrend.visibility = View.VISIBLE
            mViewBind.layoutTrend.llPositionTop.visibility = View.VISIBLE
            val northboundCapitalBean = dtoList[0]
            mViewBind.layoutTrend.llPositionTop.tag = northboundCapitalBean
            mViewBind.layoutTrend.llPositionTop.setOnClickListener(this@SmartChoiceFragment::onClick)
            mViewBind.layoutTrend.tvPositionName.text = northboundCapitalBean.secName
            mViewBind.layoutTrend.tvPositionAmount.text = northboundCapitalBean.holdMarket
            // The color comes from TextMarketHelper using the parsed rate. The text gets a plus
            // only above zero, so "2.3" shows as "+2.3%".
            val rate = NumberUtil.parseDouble(northboundCapitalBean.pxChangeRate)
            val color = TextMarketHelper.getMarketColor(requireContext(), rate)
            if (rate > 0){
                mViewBind.layoutTrend.tvPositionRate.text = "+" + northboundCapitalBean.pxChangeRate + "%"
            }else{
                mViewBind.layoutTrend.tvPositionRate.text = northboundCapitalBean.pxChangeRate + "%"
            }
            mViewBind.layoutTrend.tvPositionRate.setTextColor(color)
        }
    }

    private fun showNorthboundCapitalByType2ListData(dtoList: MutableList<ChoiceNorthboundCapitalBean>?){
        // Same handling as the type-1 card, but the amount shown is fiveMarket and the views are
        // the add-position ones.
        if (dtoList.isNullOrEmpty()){
            mViewBind.layoutTrend.llAddPositionTop.visibility = View.GONE
            mViewBind.layoutTrend.llAddPositionTop.setOnClickListener(null)
        }else{
            mViewBind.layoutTrend.llTrend.visibility = View.VISIBLE
            mViewBind.layoutTrend.llAddPositionTop.visibility = View.VISIBLE
            val northboundCapitalBean = dtoList[0]
            mViewBind.layoutTrend.llAddPositionTop.tag = northboundCapitalBean
            mViewBind.layoutTrend.llAddPositionTop.setOnClickListener(this@SmartChoiceFragment::onClick)
            mViewBind.layoutTrend.tvAddPositionName.text = northboundCapitalBean.secName
            mViewBind.layoutTrend.tvAddPositionAmount.text = northboundCapitalBean.fiveMarket
            val rate = NumberUtil.parseDouble(northboundCapitalBean.pxChangeRate)
            val color = TextMarketHelper.getMarketColor(requireContext(), rate)
            if (rate > 0){
                mViewBind.layoutTrend.tvAddPositionRate.text = "+" + northboundCapitalBean.pxChangeRate + "%"
            }else{
                mViewBind.layoutTrend.tvAddPositionRate.text = northboundCapitalBean.pxChangeRate + "%"
            }

            mViewBind.layoutTrend.tvAddPositionRate.setTextColor(color)
        }
    }

    private fun showResearchReportListData(dtoList: MutableList<ChoiceResearchReportBean>?){
        // An empty research reply keeps the old trend visibility, and the adapter stays as
        // onHttpData left it.
        if (!dtoList.isNullOrEmpty()){
            mViewBind.layoutTrend.llTrend.visibility = View.VISIBLE
            mChoiceResearchListAdapter.setNewInstance(dtoList)
        }
    }
    private fun showOrganListData(dtoList: MutableList<ChoiceDragonOrganBean>?){
        // An empty reply makes the dragon card INVISIBLE, not GONE, so it keeps its place in the
        // layout, and its listener is removed.
        if (dtoList.isNullOrEmpty()){
            mViewBind.layoutTrend.llDragonStock.visibility = View.INVISIBLE
            mViewBind.layoutTrend.llDragonStock.setOnClickListener(null)
        }else{
            mViewBind.layoutTrend.llTrend.visibility = View.VISIBLE
            mViewBind.layoutTrend.llDragonStock.visibility = View.VISIBLE
            val northboundCapitalBean = dtoList[0]
            mViewBind.layoutTrend.llDragonStock.tag = northboundCapitalBean
            mViewBind.layoutTrend.llDragonStock.setOnClickListener(this@SmartChoiceFragment::onClick)
            mViewBind.layoutTrend.tvDragonStockName.text = northboundCapitalBean.secName
            mViewBind.layoutTrend.tvDragonStockAmount.text = northboundCapitalBean.transAmt
            val rate = NumberUtil.parseDouble(northboundCapitalBean.pxChangeRate)
            val color = TextMarketHelper.getMarketColor(requireContext(), rate)
            // Unlike the northbound cards, the rate goes through NumberUtil.formatNumber before
            // the percent sign; the plus is still chosen by the parsed value.
            if (rate > 0){
                mViewBind.layoutTrend.tvDragonStockRate.text = "+" + NumberUtil.formatNumber(northboundCapitalBean.pxChangeRate) + "%"
            }else{
                mViewBind.layoutTrend.tvDragonStockRate.text = NumberUtil.formatNumber(northboundCapitalBean.pxChangeRate) + "%"
            }

            mViewBind.layoutTrend.tvDragonStockRate.setTextColor(color)
        }
    }
    private fun showDragonDisclosureListData(dtoList: MutableList<ChoiceDragonDisclosureBean>?){
        // The disclosure list shares llTrend with the other trend replies and only ever shows it.
        if (!dtoList.isNullOrEmpty()){
            mViewBind.layoutTrend.llTrend.visibility = View.VISIBLE
            mChoiceDragonDisclosureListAdapter.setNewInstance(dtoList)
        }
    }

    /**
     * --------------------------------------------  【风险】  ---------------------------------------------
     */
    private fun showPledgedListData(dtoList: MutableList<ChoicePledgedBean>?){
        // Either risk list with data shows llRisk. An empty reply leaves it as it was.
        if (!dtoList.isNullOrEmpty()){
            mViewBind.layoutRisk.llRisk.visibility = View.VISIBLE
            mChoicePledgedListAdapter.setNewInstance(dtoList)
        }
    }

    private fun showLockSharesListData(dtoList: MutableList<ChoiceLockSharesBean>?){
        // Same rule as the pledged list, for the lock-shares adapter.
        if (!dtoList.isNullOrEmpty()){
            mViewBind.layoutRisk.llRisk.visibility = View.VISIBLE
            mChoiceLockSharesListAdapter.setNewInstance(dtoList)
        }
    }
}
