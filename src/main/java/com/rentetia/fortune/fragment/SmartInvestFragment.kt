/*
 * Builds a pull-to-refresh investment page of stacked sections: a top banner, a paged icon grid,
 * news tickers, a tactic pager with a tab strip, several horizontal lists and a quota pager.
 * onHttpData empties the lists and fires every view-model request. createObserver receives each
 * result and passes it to a show method, which hides its section on null or empty data or else
 * fills the adapter and shows it. Several results are cached on success and read back through
 * LocalHttpDataUtil on failure, and two sections load only after a key-open response enables them.
 * All item clicks go through onItemClick and all view clicks through onClick, each dispatched by
 * identity.
 */
package com.rentetia.fortune.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.entity.event.EventPush
import com.example.marketmain.util.BannerGlideImageLoader
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.util.HomeChannelJumpUtil
import com.example.marketmain.widget.circleIndicator.BaseCircleIndicator
import com.example.marketmain.widget.rec.PagerGridLayoutManager
import com.example.marketmain.widget.textswitcher.TextSwitcherAnimation
import com.market.commonmodule.base.BaseApplication
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.youth.banner.Banner
import com.rentetia.fortune.R
import com.rentetia.fortune.activity.CounselorListActivity
import com.rentetia.fortune.activity.SearchStockActivityNew
import com.rentetia.fortune.activity.SubscribeMainActivity
import com.rentetia.fortune.activity.WebViewActivity
import com.rentetia.fortune.adapter.InvestBullPeopleListAdapter
import com.rentetia.fortune.adapter.InvestChoiceTacticListAdapter
import com.rentetia.fortune.adapter.InvestCounselorListAdapter
import com.rentetia.fortune.adapter.InvestQuotaVp2Adapter
import com.rentetia.fortune.adapter.InvestStrategyListAdapter
import com.rentetia.fortune.adapter.InvestTacticVp2Adapter
import com.rentetia.fortune.adapter.InvestThinkListAdapter
import com.rentetia.fortune.adapter.OtherCategoryAdapter
import com.rentetia.fortune.databinding.FragmentSmartInvestBinding
import com.rentetia.fortune.model.SmartInvestModel
import com.evvovik.android.stock.util.DensityUtil
import com.rentetia.fortune.util.LocalHttpDataUtil
import com.rentetia.fortune.util.StartActivityUtil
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
import com.rentetia.lib.bean.KeyOpenResult
import com.rentetia.lib.net.LoginUserModel
import com.rentetia.lib.net.constant.AppEventConstant
import com.rentetia.lib.net.constant.UrlConstantH5
import com.rentetia.lib.util.LogUtils
import com.rentetia.lib.util.SpTools

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SmartInvestFragment : BaseVmVbFragment<SmartInvestModel, FragmentSmartInvestBinding>() {
    /**
     * Ticker animators, one per news switcher. Each is created on the first non-empty result for
     * its ticker and reused on later results, so a null value means that ticker has never had
     * data.
     */
    private var mQuotaNewsSwitcherAnimation: TextSwitcherAnimation? = null
    private var mStrategyNewsSwitcherAnimation: TextSwitcherAnimation? = null
    private var mCounselorNewsSwitcherAnimation: TextSwitcherAnimation? = null
    private var mTacticNewsSwitcherAnimation: TextSwitcherAnimation? = null
    private var mBullPeopleNewsSwitcherAnimation: TextSwitcherAnimation? = null
    /**
     * Tab highlight colour for the tactic strip. initView reads it again through the fragment
     * context before any tab title is built.
     */
    private var mColorAccent = ColorUtils.getColor(R.color.default_red_color)//主题色
    /**
     * These four lists mirror, by index, the texts given to the matching ticker animator. A tap on
     * a ticker reads the animator's marker as an index into its list, so each list is replaced in
     * the same step as the animator's texts.
     */
    private val mTacticNewsList: MutableList<InvestBroadcastResult.DataDTO> = ArrayList()
    private val mBullPeopleNewsList: MutableList<InvestBroadcastResult.DataDTO> = ArrayList()
    private val mStrategyNewsList: MutableList<InvestBroadcastResult.DataDTO> = ArrayList()
    private val mQuotaNewsList: MutableList<InvestBroadcastResult.DataDTO> = ArrayList()
    private val broadcastList = ArrayList<InvestBroadcastResult.DataDTO>()
    private val mInvestCategoryAdapter = OtherCategoryAdapter()
    private val mInvestTacticVp2Adapter = InvestTacticVp2Adapter()
    /**
     * Last tactic page the user selected, or -1 for none. A pull-to-refresh resets it, and
     * showTacticListData reads it to restore the tab highlight after the list reloads.
     */
    private var selectTacticPosition = -1
    private val mInvestBullPeopleListAdapter = InvestBullPeopleListAdapter()
    private val mInvestCounselorListAdapter = InvestCounselorListAdapter()
    private val mInvestChoiceTacticListAdapter = InvestChoiceTacticListAdapter()
    private val mInvestQuotaVp2Adapter = InvestQuotaVp2Adapter()
    private val mInvestStrategyListAdapter = InvestStrategyListAdapter()
    private val mInvestThinkListAdapter = InvestThinkListAdapter()

    /**
     * Order matters here: the banner is sized, the refresh layout is wired and every adapter is
     * attached before any observer result can arrive to fill them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mColorAccent = ContextCompat.getColor(requireContext(), R.color.default_red_color)
        // Routes the layout's click bindings into onClick, which matches the clicked view against
        // the binding's fields.
        mViewBind.setOnClick(this::onClick)
        // 初始化顶部配置
        val banner: Banner = mViewBind.layoutTop.topBanner
        val ciTopBanner: BaseCircleIndicator = mViewBind.layoutTop.ciTopBanner
        startBanner(banner, ciTopBanner)
        //禁用上拉加载
        mViewBind.srlSmartInvest.setEnableLoadMore(false)
        // On pull-to-refresh the tactic selection is cleared before reloading, so the tactic pager
        // goes back to its first page. The header is closed after 500 ms whether or not the
        // requests have answered.
        mViewBind.srlSmartInvest.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                selectTacticPosition = -1
                onHttpData()
                mViewBind.srlSmartInvest.finishRefresh(500)
            }
        })
        // The header's colour resources are applied before it is attached to the refresh layout.
        val header = ClassicsHeader(requireContext()).apply {
            setPrimaryColorId(R.color.navigation_invest_color_srl_bg_red)
            setBackgroundResource(R.color.navigation_invest_color_srl_bg_red)
            setAccentColorId(R.color.navigation_invest_color_srl_txt_white)
        }
        mViewBind.srlSmartInvest.setRefreshHeader(header)
        initIconAdapter()
        initBroadcast()
        initTacticAdapter()
        initBullPeopleAdapter()
        initCounselorAdapter()
        initChoiceTacticAdapter()
        initQuotaAdapter()
        initStrategyAdapter()
        initZMThinkAdapter()
    }

    private fun initIconAdapter() {
        // One row by five columns, paged horizontally: each page of the icon grid holds at most
        // five icons. showIconListHttpData sizes the dot indicator from the same figure of five.
        val gridLayoutManager = PagerGridLayoutManager(1, 5, RecyclerView.HORIZONTAL)
        gridLayoutManager.setReverseLayout(false)
        gridLayoutManager.setMillisecondPreInch(100.0f)
        gridLayoutManager.setMaxScrollOnFlingDuration(500)
        gridLayoutManager.setPagerChangedListener(object :
                PagerGridLayoutManager.PagerChangedListener {
            override fun onPagerCountChanged(pagerCount: Int) {
                //页码数变动回调
            }

            // Keeps the category dot indicator on the page that the grid has snapped to. The
            // indicator's dots are created separately, in showIconListHttpData.
            override fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int) {
                //页码切换回调
                //更新翻页指示点位
                mViewBind.layoutTop.ciCategoryIndicator
                        .animatePageSelected(currentPagerIndex)
            }
        })

        mViewBind.layoutTop.rvCategory.layoutManager = gridLayoutManager
        mViewBind.layoutTop.rvCategory.adapter = mInvestCategoryAdapter
        mInvestCategoryAdapter.setOnItemClickListener(this::onItemClick)
        mInvestCategoryAdapter.setColorResId(R.color.navigation_invest_color_txt_white)
        // The bull-people section's start-activity callback reuses the "more" row's click, so both
        // go through the same onClick branch, which logs the event and adds the same intent extra.
        mViewBind.layoutBullPeople.snlBluePeople.setOnStartActivity {
            mViewBind.layoutBullPeople.llPeopleMore.performClick()
        }
    }

    /**
     * Gives each of the five text switchers the same single-line, right-aligned, 13sp grey text
     * view with end ellipsis. A switcher asks its factory for the views it alternates between.
     */
    private fun initBroadcast() {
        mViewBind.layoutTactics.tsTacticNews.setFactory {
            TextView(requireContext()).apply {
                setTextColor(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.navigation_invest_color_txt_all_66
                        )
                )
                this.gravity = Gravity.RIGHT
                textSize = 13f
                this.maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        mViewBind.layoutBullPeople.tsBullPeopleNews.setFactory {
            TextView(requireContext()).apply {
                setTextColor(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.navigation_invest_color_txt_all_66
                        )
                )
                this.gravity = Gravity.RIGHT
                textSize = 13f
                this.maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        mViewBind.layoutStrategy.tsStrategyNews.setFactory {
            TextView(requireContext()).apply {
                setTextColor(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.navigation_invest_color_txt_all_66
                        )
                )
                this.gravity = Gravity.RIGHT
                textSize = 13f
                this.maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        mViewBind.layoutQuota.tsQuotaNews.setFactory {
            TextView(requireContext()).apply {
                setTextColor(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.navigation_invest_color_txt_all_66
                        )
                )
                this.gravity = Gravity.RIGHT
                textSize = 13f
                this.maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        mViewBind.layoutCounselor.tsCounselorNews.setFactory {
            TextView(requireContext()).apply {
                setTextColor(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.navigation_invest_color_txt_all_66
                        )
                )
                this.gravity = Gravity.RIGHT
                textSize = 13f
                this.maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    private fun initTacticAdapter() {
        // The tab strip is a separate indicator view, so scroll, select and state events are
        // forwarded to it by hand from ViewPager2; without this the tabs would not follow a swipe.
        mViewBind.layoutTactics.vpTactic.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mViewBind.layoutTactics.tabMiTactic.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                mViewBind.layoutTactics.tabMiTactic.onPageSelected(position)
                // The position is stored before logging, so a later reload of the list can restore
                // this tab.
                selectTacticPosition = position
                // The bounds check avoids reading an item the adapter does not hold, for example a
                // selection reported while the list is empty or has been replaced by a shorter
                // one. The strategy-click event is logged with the id of the selected record.
                if (mInvestTacticVp2Adapter.itemCount > position) {
                    val recordsDTO = mInvestTacticVp2Adapter.getItem(position) as HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO
                    val paramJson = AppEventConstant.getHomeStrategyClick(recordsDTO.id)
                    mViewModel.addAppEventLog("Home_strategy_click", paramJson)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                mViewBind.layoutTactics.tabMiTactic.onPageScrollStateChanged(state)
            }

        }
        )
        mViewBind.layoutTactics.vpTactic.adapter = mInvestTacticVp2Adapter
        mInvestTacticVp2Adapter.setOnItemClickListener(this::onItemClick)
    }

    private fun initBullPeopleAdapter() {
        // A horizontal grid with two spans lays the bull-people cards out in two rows that scroll
        // sideways. Each item takes exactly one span, so the cards fill top, bottom, then the next
        // column.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = 1
        }
        gridLayoutManager.orientation = RecyclerView.HORIZONTAL
        mViewBind.layoutBullPeople.rvBluePeople.layoutManager = gridLayoutManager
        mViewBind.layoutBullPeople.rvBluePeople.adapter = mInvestBullPeopleListAdapter
        mInvestBullPeopleListAdapter.setOnItemClickListener(this::onItemClick)
    }

    /**
     * A horizontal list whose start-activity callback clicks the "more" row, so it opens the same
     * page as tapping that row.
     */
    private fun initChoiceTacticAdapter() {
        mViewBind.layoutChoiceTactics.rvChoiceTactic.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mViewBind.layoutChoiceTactics.rvChoiceTactic.adapter = this.mInvestChoiceTacticListAdapter
        mInvestChoiceTacticListAdapter.setOnItemClickListener(this::onItemClick)
        mViewBind.layoutChoiceTactics.snlChoiceTactic.setOnStartActivity {
            mViewBind.layoutChoiceTactics.llChoiceTacticMore.performClick()
        }
    }

    private fun initCounselorAdapter() {
        mViewBind.layoutCounselor.rvCounselor.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mViewBind.layoutCounselor.rvCounselor.adapter = mInvestCounselorListAdapter
        mInvestCounselorListAdapter.setOnItemClickListener(this::onItemClick)
    }

    private fun initQuotaAdapter() {
        // Only the adapter is attached here; the tab strip for this pager is bound in
        // showQuotaListData once the page names are known.
        mViewBind.layoutQuota.vpQuota.adapter = mInvestQuotaVp2Adapter
        mInvestQuotaVp2Adapter.setOnItemClickListener(this::onItemClick)
    }

    private fun initStrategyAdapter() {
        mViewBind.layoutStrategy.rvStrategy.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mViewBind.layoutStrategy.rvStrategy.adapter = mInvestStrategyListAdapter
        mInvestStrategyListAdapter.setOnItemClickListener(this::onItemClick)
        mViewBind.layoutStrategy.snlStrategy.setOnStartActivity {
            mViewBind.layoutStrategy.llStrategyMore.performClick()
        }
    }

    /**
     * The scroll indicator under this list is bound in showZMThinkListData, after items exist.
     */
    private fun initZMThinkAdapter() {
        mViewBind.layoutZmTactics.rvZmTactic.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mViewBind.layoutZmTactics.rvZmTactic.adapter = mInvestThinkListAdapter
        mInvestThinkListAdapter.setOnItemClickListener(this::onItemClick)
        mViewBind.layoutZmTactics.snlZmTactic.setOnStartActivity {
            mViewBind.layoutZmTactics.llZmTacticMore.performClick()
        }
    }

    /**
     * 初始化轮播相关
     */
    private fun startBanner(bannerView: Banner, ciView: BaseCircleIndicator) {
        //轮播宽度为屏幕宽度减去32dp
        val screenWidth = DensityUtil.screenWidth - DensityUtil.dip2px(requireContext(), 32f)
        // The frame takes the screen width less 32dp and a height of that width divided by 3.65.
        // For example, on a 1080 px screen where 32dp is 96 px, the width is 984 px and the height
        // is 984 / 3.65 = 269.6, truncated to 269 px.
        mViewBind.layoutTop.flTopBanner.layoutParams.width = screenWidth
        mViewBind.layoutTop.flTopBanner.layoutParams.height = (screenWidth / 3.65).toInt()
        //设置自动轮播
        bannerView.isAutoPlay(true)
        // The banner advances every 5000 ms. Its page changes drive the separate circle indicator,
        // whose dots are created in showTopBannerHttpData.
        bannerView.setImageLoader(BannerGlideImageLoader(R.layout.banner_smart_invest_bottom))
        // 设置轮播时间
        bannerView.setDelayTime(5000)
        bannerView.setBannerStyle(0)
        bannerView.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                ciView.animatePageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Dispatches on which bound view was clicked. Message entry requires a login and otherwise
     * sends the user to the login screen without logging. The "more" rows open lists or web pages
     * with their fixed page codes and log the matching events.
     */
    override fun onClick(view: View) {
        when (view) {
            mViewBind.flMessage -> {
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(activity)
                    return
                }
                startActivity(Intent(activity as Context, SubscribeMainActivity::class.java))
                mViewModel.addAppEventLog("Invest_subscribe_click")
            }
            mViewBind.ivInvestSearch -> {
                startActivity(Intent(activity as Context, SearchStockActivityNew::class.java))
                mViewModel.addAppEventLog("Invest_search_click")
            }
            mViewBind.layoutBullPeople.llPeopleMore -> {
                val intent = Intent(requireContext(), CounselorListActivity::class.java)
                intent.putExtra("EVENT_KEY", "Invest_second_gt_enter_click")
                startActivity(intent)
                mViewModel.addAppEventLog("Invest_follow_all_click")
            }
            // A ticker tap opens the item that is currently showing: the animator's marker indexes
            // the parallel news list filled in showBroadcastListData. Nothing happens if the
            // ticker has never received data.
            mViewBind.layoutBullPeople.tsBullPeopleNews -> {
                if (mBullPeopleNewsSwitcherAnimation != null) {
                    val infoBean: InvestBroadcastResult.DataDTO = mBullPeopleNewsList[mBullPeopleNewsSwitcherAnimation!!.marker]
                    WebViewActivity.startActivity("1006", infoBean.url, mActivity)
                }
            }
            mViewBind.layoutTactics.llTacticMore -> {
                WebViewActivity.startActivity("1012", UrlConstantH5.H5_GOLD_POOL_LIST, mActivity)
                mViewModel.addAppEventLog("Invest_strategy_all_click")
            }
            mViewBind.layoutTactics.tsTacticNews -> {
                if (mTacticNewsSwitcherAnimation != null) {
                    val infoBean: InvestBroadcastResult.DataDTO = mTacticNewsList[mTacticNewsSwitcherAnimation!!.marker]
                    WebViewActivity.startActivity("1006", infoBean.url, mActivity)
                }
            }
            mViewBind.layoutStrategy.llStrategyMore -> {
                WebViewActivity.startActivity("1006", UrlConstantH5.H5_QUANTIZED_SQUARE_LIST, mActivity)
                mViewModel.addAppEventLog("Invest_trade_all_click")
            }
            mViewBind.layoutStrategy.tsStrategyNews -> {
                if (mStrategyNewsSwitcherAnimation != null) {
                    val infoBean: InvestBroadcastResult.DataDTO = mStrategyNewsList[mStrategyNewsSwitcherAnimation!!.marker]
                    WebViewActivity.startActivity("1006", infoBean.url, mActivity)
                }
            }
            mViewBind.layoutChoiceTactics.llChoiceTacticMore -> {
                WebViewActivity.startActivity("1006", UrlConstantH5.H5_STRATEGIC_MASTER_LIST, mActivity)
            }
            mViewBind.layoutQuota.llQuotaMore -> {
                WebViewActivity.startActivity("1006", UrlConstantH5.H5_GOLD_SHARE_POOL, mActivity)
                mViewModel.addAppEventLog("Invest_function_all_click")
            }
            mViewBind.layoutQuota.tsQuotaNews -> {
                if (mQuotaNewsSwitcherAnimation != null) {
                    val infoBean: InvestBroadcastResult.DataDTO = mQuotaNewsList[mQuotaNewsSwitcherAnimation!!.marker]
                    WebViewActivity.startActivity("1006", infoBean.url, mActivity)
                }
            }
            mViewBind.layoutZmTactics.llZmTacticMore -> {
                WebViewActivity.startActivity("1006", UrlConstantH5.H5_HOT_NEWS_ZM, mActivity)
            }
        }
    }

    /**
     * A single click handler for every list adapter. Repeated taps that ClickShakeUtil rejects
     * return before anything opens. The branch is picked by adapter identity, and each branch
     * reads the item at the tapped position to build a detail URL with its id.
     */
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickShakeUtil.isInvalidClick(view)) return
        when (adapter) {
            mInvestCategoryAdapter -> {
                val it: BannerResultBean.DataDTO = mInvestCategoryAdapter.getItem(position)
                HomeChannelJumpUtil.homeChaneljump(activity, it)
                val paramJson = AppEventConstant.getInvestEnterIconClick(it.id)
                mViewModel.addAppEventLog("Invest_enter_icon_click", paramJson)
            }
            mInvestChoiceTacticListAdapter -> {
                val bean = mInvestChoiceTacticListAdapter.getItem(position)
                WebViewActivity.startActivity("1006", "${UrlConstantH5.H5_STRATEGIC_MASTER_INFO}?id=${bean.id}", mActivity)
            }
            mInvestTacticVp2Adapter -> {
                val it: HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO = mInvestTacticVp2Adapter.getItem(position)
                WebViewActivity.startActivity("1006",
                    "${UrlConstantH5.H5_GOLD_POOL_DETAIL}?id=${it.id}&productCategoryId=${it.productCategoryId}", mActivity
                )
            }
            mInvestBullPeopleListAdapter -> {
                val it: InvestBullPeopleBean = mInvestBullPeopleListAdapter.getItem(position)
                WebViewActivity.startActivity("1008", "${UrlConstantH5.H5_FOLLOW_INVEST_DETAIL}?id=${it.id}", mActivity)
            }
            // Counselor cards open the counselor list and pass the item's evenKey as EVENT_KEY,
            // while the bull-people "more" row passes a fixed key under the same extra.
            mInvestCounselorListAdapter -> {
                val item: InvestCounselorResult.DataDTO = mInvestCounselorListAdapter.getItem(position)
                val intent = Intent(requireContext(), CounselorListActivity::class.java)
                intent.putExtra("EVENT_KEY", item.evenKey)
                startActivity(intent)
            }
            mInvestStrategyListAdapter -> {
                val item: InvestStrategyBean = mInvestStrategyListAdapter.getItem(position)
                WebViewActivity.startActivity("1006", "${UrlConstantH5.H5_QUANTIZED_SQUARE_DETAIL}?id=${item.id}", mActivity)
                val paramJson = AppEventConstant.getInvestTradeEnterClick(item.id)
                mViewModel.addAppEventLog("Invest_trade_enter_click", paramJson)
            }
            mInvestQuotaVp2Adapter -> {
                val item: InvestQuotaBean = mInvestQuotaVp2Adapter.getItem(position)
                WebViewActivity.startActivity("1006", "${UrlConstantH5.H5_GOLD_SHARE_POOL}?id=${item.id}", mActivity)
                val paramJson = AppEventConstant.getInvestFunctionEnterClick(item.id)
                mViewModel.addAppEventLog("Invest_function_enter_click", paramJson)
            }
            mInvestThinkListAdapter -> {
                val item: HomeThinkForResult.DataDTO.RecordsDTO = mInvestThinkListAdapter.getItem(position)
                // This branch passes activity where the other web-view branches pass mActivity,
                // and it adds type=1 to the detail URL.
                WebViewActivity.startActivity("1014", "${UrlConstantH5.H5_INFOR_DETAIL}?id=${item.id}&type=1", activity)
            }
        }
    }

    /**
     * Each list adapter except the tactic pager is emptied first, so stale rows are not shown
     * while the requests run. Then every section is requested. The strategy and choice-tactic
     * lists are not requested here: they follow from the key-open result in showKeyOpenData.
     */
    override fun onHttpData() {
        super.onHttpData()
        mInvestBullPeopleListAdapter.setNewInstance(null)
        mInvestCategoryAdapter.setNewInstance(null)
        mInvestChoiceTacticListAdapter.setNewInstance(null)
        mInvestCounselorListAdapter.setNewInstance(null)
        mInvestStrategyListAdapter.setNewInstance(null)
        mInvestQuotaVp2Adapter.setNewInstance(null)
        mInvestThinkListAdapter.setNewInstance(null)

        mViewModel.getKeyOpen()
        mViewModel.getIconHttp()
        mViewModel.getBroadcastList()
        mViewModel.getCounselorBroadcastList()
        mViewModel.getInvestBullPeopleList()
        mViewModel.getHomeGoldPoolList()
        mViewModel.getCounselorList()
        mViewModel.getQuotaList()
        mViewModel.getZMListInfo()
        mViewModel.getBannerData()
    }

    override fun lazyLoadData() {
    }

    /**
     * Each return to the page re-reads the unread count, refreshes the counselor list and
     * gold-pool tactics, and restarts the banner autoplay that onPause stops. The tactic reload
     * keeps selectTacticPosition, so the chosen tab is restored.
     */
    override fun onResume() {
        super.onResume()
        //消息数量
        val subMess = SpTools.getInt(BaseApplication.getAppContext(), "info_sub_unread_num", -1)
        val tvMessageCount = mViewBind.tvMessageCount
        showMessCount(tvMessageCount, subMess)
        mViewModel.getCounselorList()
        mViewModel.getHomeGoldPoolList()
        //轮播图
        mViewBind.layoutTop.topBanner.startAutoPlay()
    }

    override fun onPause() {
        super.onPause()
        mViewBind.layoutTop.topBanner.stopAutoPlay()
    }

    //接受推送，更新消息数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventPush: EventPush?) {
        //消息数量
        val subMess = SpTools.getInt(BaseApplication.getAppContext(), "info_sub_unread_num", -1)
        LogUtils.e("MeFragment---onResume---subMess---$subMess")
        val tvMessageCount = mViewBind.tvMessageCount
        showMessCount(tvMessageCount, subMess)
    }

    /**
     * 显示消息数量
     */
    private fun showMessCount(tv: TextView, count: Int) {
        if (count in 1..99) {
            tv.visibility = View.VISIBLE
        } else if (count > 99) {
            tv.visibility = View.VISIBLE
        } else {
            tv.visibility = View.GONE
        }
        if (count > 99) {
            tv.text = "99+"
        } else {
            tv.text = count.toString()
        }
    }

    /**
     * One observer per view-model state, all tied to this fragment's lifecycle. The icon,
     * bull-people, counselor, quota, strategy and banner results are cached on success and their
     * cached copies shown on failure. The other sections are given null on failure, which hides
     * them.
     */
    override fun createObserver() {
        mViewModel.run {
            mIconListEntityState.observe(this@SmartInvestFragment) {
                if (it.isSuccess) {
                    val tit: List<BannerResultBean.DataDTO>? = it.data as List<BannerResultBean.DataDTO>?
                    showIconListHttpData(tit)
                    LocalHttpDataUtil.cacheData("CACHE_INVEST_ICON_LIST", it.data)
                } else {
                    showIconListHttpData(LocalHttpDataUtil.getInvestIconListData())
                }
            }
            // One state serves four tickers; its type, from 1 to 4, selects which ticker
            // showBroadcastListData fills.
            mBroadcastEntityState.observe(this@SmartInvestFragment) {
                if (it.isSuccess) {
                    showBroadcastListData(it.type, it.data as List<InvestBroadcastResult.DataDTO>?)
                } else {
                    showBroadcastListData(it.type, null)
                }
            }
            mCounselorBroadcastEntityState.observe(this@SmartInvestFragment) {
                if (it.isSuccess) {
                    showCounselorBroadcastListData(it.data?.records)
                } else {
                    showCounselorBroadcastListData(null)
                }
            }
            mBullPeopleListEntityState.observe(this@SmartInvestFragment) {
                if (it.isSuccess) {
                    showBullPeopleListData(it.data?.records)
                    LocalHttpDataUtil.cacheData("CACHE_INVEST_BULL_PEOPLE_LIST", it.data?.records)
                } else {
                    showBullPeopleListData(LocalHttpDataUtil.getInvestBullPeopleListData())
                }
            }
            mHomeGoldPoolListEntityState.observe(this@SmartInvestFragment) {
                if (it.isSuccess) {
                    showTacticListData(it.data?.tacticResponseList?.records)
                } else {
                    showTacticListData(null)
                }
            }
            mCounselorListEntityState.observe(this@SmartInvestFragment) {
                if (it.isSuccess) {
                    showCounselorListData(it.data)
                    LocalHttpDataUtil.cacheData("CACHE_INVEST_COUNSELOR_LIST", it.data)
                } else {
                    showCounselorListData(LocalHttpDataUtil.getInvestCounselorListData())
                }
            }
            mChoiceStrategyEntityState.observe(this@SmartInvestFragment) {
                if (it.isSuccess) {
                    showChoiceStrategyListData(it.data?.records)
                } else {
                    showChoiceStrategyListData(null)
                }
            }
            mQuotaListEntityState.observe(this@SmartInvestFragment) {
                if (it.isSuccess) {
                    showQuotaListData(it.data?.records)
                    LocalHttpDataUtil.cacheData("CACHE_INVEST_QUOTA_LIST", it.data?.records)
                } else {
                    showQuotaListData(LocalHttpDataUtil.getInvestQuotaListData())
                }
            }
            mStrategyListEntityState.observe(this@SmartInvestFragment) {
                if (it.isSuccess) {
                    showStrategyListData(it.data?.records)
                    LocalHttpDataUtil.cacheData("CACHE_INVEST_STRATEGY_LIST", it.data?.records)
                } else {
                    showStrategyListData(LocalHttpDataUtil.getInvestStrategyListData())
                }
            }
            mThinkListEntityState.observe(this@SmartInvestFragment) {
                if (it.isSuccess) {
                    showZMThinkListData(it.data?.records ?: null)
                } else {
                    showZMThinkListData(null)
                }
            }
            mBannerEntityState.observe(this@SmartInvestFragment) {
                if (it.isSuccess) {
                    // Null entries are dropped from fresh banner data before display, while the
                    // unfiltered list is what gets cached.
                    showTopBannerHttpData(it.data?.filterNotNull())
                    LocalHttpDataUtil.cacheData("CACHE_INVEST_BANNER_LIST", it.data)
                } else {
                    showTopBannerHttpData(LocalHttpDataUtil.getInvestBannerData())
                }
            }
            // The type field tells showKeyOpenData which gated section, 1 or 2, this answer is
            // for.
            mKeyOpenEntityState.observe(this@SmartInvestFragment) {
                if (it.isSuccess) {
                    showKeyOpenData(it.type, it.data)
                } else {
                    showKeyOpenData(it.type, null)
                }
            }
        }
    }

    /**
     * A section is shown, and its list requested, only when the key-open value equals "1". A null
     * item, an empty value or any other value hides it. An empty list result later can hide the
     * section again through showStrategyListData or showChoiceStrategyListData.
     */
    private fun showKeyOpenData(fromType: Int, item: KeyOpenResult.DataDTO?) {
        when (fromType) {
            1 -> {
                //精选策略
                if (item == null) {
                    mViewBind.layoutStrategy.llStrategy.visibility = View.GONE
                    return
                }
                if (TextUtils.isEmpty(item.value) || item.value != "1") {
                    mViewBind.layoutStrategy.llStrategy.visibility = View.GONE
                    return
                }
                mViewBind.layoutStrategy.llStrategy.visibility = View.VISIBLE
                mViewModel.getStrategyList()
            }
            2 -> {
                //精选大师
                if (item == null) {
                    mViewBind.layoutChoiceTactics.llChoiceTactics.visibility = View.GONE
                    return
                }
                if (TextUtils.isEmpty(item.value) || item.value != "1") {
                    mViewBind.layoutChoiceTactics.llChoiceTactics.visibility = View.GONE
                    return
                }
                mViewBind.layoutChoiceTactics.llChoiceTactics.visibility = View.VISIBLE
                mViewModel.getChoiceStrategy()
            }
        }
    }

    /**
     * The page count is the ceiling of the item count over five icons per page. For example, 12
     * icons gives 12 / 5 = 2 with remainder 2, so 3 pages; 5 icons gives exactly 1 page, and then
     * the dot indicator is hidden.
     */
    private fun showIconListHttpData(dtoList: List<BannerResultBean.DataDTO>?) {
        if (dtoList.isNullOrEmpty()) {
            mViewBind.layoutTop.llCategory.visibility = View.GONE
        } else {
            mInvestCategoryAdapter.setNewInstance(dtoList.toMutableList())
            mViewBind.layoutTop.llCategory.visibility = View.VISIBLE
            val tempCount = dtoList.size % 5
            var pageCount = dtoList.size / 5
            if (tempCount != 0) {
                pageCount += 1
            }
            if (pageCount > 1) {
                mViewBind.layoutTop.ciCategoryIndicator.visibility = View.VISIBLE
                //创建翻页指示指示器
                mViewBind.layoutTop.ciCategoryIndicator
                        .createIndicators(pageCount, 0)
            } else {
                mViewBind.layoutTop.ciCategoryIndicator.visibility = View.GONE
            }
        }
    }

    /**
     * Each ticker line joins the user name, a fixed connecting phrase, the security code and the
     * reason. The animator is stopped before its texts are swapped, then started again by create,
     * so an old cycle does not run against the new list.
     */
    private fun showCounselorBroadcastListData(dtoList: List<InvestCounselorBroadcastBean>?) {
        if (dtoList.isNullOrEmpty()) {
            mViewBind.layoutCounselor.tsCounselorNews.visibility = View.GONE
        } else {
            mViewBind.layoutCounselor.tsCounselorNews.visibility = View.VISIBLE
            val tempList: MutableList<String?> = ArrayList()
            for (bean in dtoList) {
                tempList.add("${bean.userName}买入的${bean.secCode}${bean.reason}")
            }
            if (mCounselorNewsSwitcherAnimation == null) {
                mCounselorNewsSwitcherAnimation = TextSwitcherAnimation(mViewBind.layoutCounselor.tsCounselorNews, tempList)
            } else {
                mCounselorNewsSwitcherAnimation!!.stop()
                mCounselorNewsSwitcherAnimation!!.setTexts(tempList)
            }
            mCounselorNewsSwitcherAnimation!!.create()
        }
    }

    /**
     * The four branches are the same apart from their views and lists. Each one replaces the
     * parallel news list before handing its content strings to the animator, which keeps the
     * marker-to-item mapping used in onClick in step with the displayed text.
     */
    private fun showBroadcastListData(fromType: Int, dtoList: List<InvestBroadcastResult.DataDTO>?) {
        when (fromType) {
            1 -> {
                if (dtoList.isNullOrEmpty()) {
                    mViewBind.layoutBullPeople.tsBullPeopleNews.visibility = View.GONE
                } else {
                    mViewBind.layoutBullPeople.tsBullPeopleNews.visibility = View.VISIBLE
                    mBullPeopleNewsList.clear()
                    mBullPeopleNewsList.addAll(dtoList)
                    val tempList: MutableList<String?> = ArrayList()
                    for (bean in dtoList) {
                        tempList.add(bean.content)
                    }
                    if (mBullPeopleNewsSwitcherAnimation == null) {
                        mBullPeopleNewsSwitcherAnimation = TextSwitcherAnimation(mViewBind.layoutBullPeople.tsBullPeopleNews, tempList)
                    } else {
                        mBullPeopleNewsSwitcherAnimation!!.stop()
                        mBullPeopleNewsSwitcherAnimation!!.setTexts(tempList)
                    }
                    mBullPeopleNewsSwitcherAnimation!!.create()
                }
            }
            2 -> {
                if (dtoList.isNullOrEmpty()) {
                    mViewBind.layoutTactics.tsTacticNews.visibility = View.GONE
                } else {
                    mViewBind.layoutTactics.tsTacticNews.visibility = View.VISIBLE
                    mTacticNewsList.clear()
                    mTacticNewsList.addAll(dtoList)
                    val tempList: MutableList<String?> = ArrayList()
                    for (bean in dtoList) {
                        tempList.add(bean.content)
                    }
                    if (mTacticNewsSwitcherAnimation == null) {
                        mTacticNewsSwitcherAnimation = TextSwitcherAnimation(mViewBind.layoutTactics.tsTacticNews, tempList)
                    } else {
                        mTacticNewsSwitcherAnimation!!.stop()
                        mTacticNewsSwitcherAnimation!!.setTexts(tempList)
                    }
                    mTacticNewsSwitcherAnimation!!.create()
                }
            }
            3 -> {
                if (dtoList.isNullOrEmpty()) {
                    mViewBind.layoutStrategy.tsStrategyNews.visibility = View.GONE
                } else {
                    mViewBind.layoutStrategy.tsStrategyNews.visibility = View.VISIBLE
                    mStrategyNewsList.clear()
                    mStrategyNewsList.addAll(dtoList)
                    val tempList: MutableList<String?> = ArrayList()
                    for (bean in dtoList) {
                        tempList.add(bean.content)
                    }
                    if (mStrategyNewsSwitcherAnimation == null) {
                        mStrategyNewsSwitcherAnimation = TextSwitcherAnimation(mViewBind.layoutStrategy.tsStrategyNews, tempList)
                    } else {
                        mStrategyNewsSwitcherAnimation!!.stop()
                        mStrategyNewsSwitcherAnimation!!.setTexts(tempList)
                    }
                    mStrategyNewsSwitcherAnimation!!.create()
                }
            }
            4 -> {
                if (dtoList.isNullOrEmpty()) {
                    mViewBind.layoutQuota.tsQuotaNews.visibility = View.GONE
                } else {
                    mViewBind.layoutQuota.tsQuotaNews.visibility = View.VISIBLE
                    mQuotaNewsList.clear()
                    mQuotaNewsList.addAll(dtoList)
                    val tempList: MutableList<String?> = ArrayList()
                    for (bean in dtoList) {
                        tempList.add(bean.content)
                    }
                    if (mQuotaNewsSwitcherAnimation == null) {
                        mQuotaNewsSwitcherAnimation = TextSwitcherAnimation(mViewBind.layoutQuota.tsQuotaNews, tempList)
                    } else {
                        mQuotaNewsSwitcherAnimation!!.stop()
                        mQuotaNewsSwitcherAnimation!!.setTexts(tempList)
                    }
                    mQuotaNewsSwitcherAnimation!!.create()
                }
            }
        }
    }

    private fun showZMThinkListData(dtoList: List<HomeThinkForResult.DataDTO.RecordsDTO>?) {
        if (dtoList.isNullOrEmpty()) {
            mViewBind.layoutZmTactics.llZmTactics.visibility = View.GONE
        } else {
            mViewBind.layoutZmTactics.llZmTactics.visibility = View.VISIBLE
            mInvestThinkListAdapter.setNewInstance(dtoList.toMutableList())
            // The indicator is bound after the adapter receives its items, so it is measured
            // against the filled list.
            mViewBind.layoutZmTactics.rvIndicator.setWithRecyclerView(mViewBind.layoutZmTactics.rvZmTactic, 0)
        }
    }

    private fun showBullPeopleListData(dtoList: List<InvestBullPeopleBean>?) {
        if (dtoList.isNullOrEmpty()) {
            mViewBind.layoutBullPeople.llBullPeople.visibility = View.GONE
        } else {
            mViewBind.layoutBullPeople.llBullPeople.visibility = View.VISIBLE
            mInvestBullPeopleListAdapter.setNewInstance(dtoList.toMutableList())
        }
    }

    private fun showChoiceStrategyListData(dtoList: List<ChoiceStrategyBean>?) {
        if (dtoList.isNullOrEmpty()) {
            mViewBind.layoutChoiceTactics.llChoiceTactics.visibility = View.GONE
        } else {
            mViewBind.layoutChoiceTactics.llChoiceTactics.visibility = View.VISIBLE
            mInvestChoiceTacticListAdapter.setNewInstance(dtoList.toMutableList())
        }
    }

    /**
     * The tab strip's navigator is rebuilt on every result, so its title count matches the new
     * list. Each title captures its index and jumps the pager to it on tap. No underline indicator
     * is supplied.
     */
    private fun showTacticListData(dtoList: List<HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO>?) {
        if (dtoList.isNullOrEmpty()) {
            mViewBind.layoutTactics.llTactics.visibility = View.GONE
        } else {
            mViewBind.layoutTactics.llTactics.visibility = View.VISIBLE
            val commonNavigator = CommonNavigator(requireContext()).apply {
                scrollPivotX = 0.35f
            }
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = dtoList.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    // 标签标题，点击切换到对应页
                    val titleView = ColorTransitionPagerTitleView(context)
                    titleView.text = dtoList[index].tacticName
                    titleView.selectedColor = mColorAccent
                    titleView.setOnClickListener {
                        mViewBind.layoutTactics.vpTactic.currentItem = index
                    }
                    return titleView
                }

                override fun getIndicator(context: Context): IPagerIndicator? = null
            }
            mViewBind.layoutTactics.tabMiTactic.navigator = commonNavigator
            mInvestTacticVp2Adapter.setNewInstance(dtoList.toMutableList())
            // If a remembered tab still exists in the new list, only the strip's highlight is
            // restored. Otherwise the pager returns to page 0. For example, with 3 remembered and
            // a new list of 2, the pager resets, and its page callback then records 0 as the new
            // selection.
            if (selectTacticPosition != -1 && selectTacticPosition < dtoList.size) {
                mViewBind.layoutTactics.tabMiTactic.onPageSelected(selectTacticPosition)
            } else if (mViewBind.layoutTactics.vpTactic.currentItem != 0) {
                mViewBind.layoutTactics.vpTactic.currentItem = 0
            }
        }
    }

    private fun showCounselorListData(item: List<InvestCounselorResult.DataDTO>?) {
        if (item == null || item.isEmpty()) {
            mViewBind.layoutCounselor.llCounselor.visibility = View.GONE
        } else {
            mViewBind.layoutCounselor.llCounselor.visibility = View.VISIBLE
            mInvestCounselorListAdapter.setNewInstance(item.toMutableList())
        }
    }

    private fun showQuotaListData(dtoList: List<InvestQuotaBean>?) {
        if (dtoList.isNullOrEmpty()) {
            mViewBind.layoutQuota.llQuota.visibility = View.GONE
        } else {
            mViewBind.layoutQuota.llQuota.visibility = View.VISIBLE
            mInvestQuotaVp2Adapter.setNewInstance(dtoList.toMutableList())
            val tempList: MutableList<String?> = ArrayList()
            for (bean in dtoList) {
                tempList.add(bean.name)
            }
            // Tab labels are the item names in list order, so tab n names page n of the quota
            // pager.
            mViewBind.layoutQuota.stlTab2.setViewPager(mViewBind.layoutQuota.vpQuota, tempList.toTypedArray())
        }
    }

    private fun showStrategyListData(dtoList: List<InvestStrategyBean>?) {
        if (dtoList.isNullOrEmpty()) {
            mViewBind.layoutStrategy.llStrategy.visibility = View.GONE
        } else {
            mViewBind.layoutStrategy.llStrategy.visibility = View.VISIBLE
            mInvestStrategyListAdapter.setNewInstance(dtoList.toMutableList())
        }
    }

    /**
     * The click listener captures this list, so a tap on position n opens and logs the nth entry
     * of the data last set. A single image hides the dot indicator. Otherwise one dot is made per
     * image, starting at 0.
     */
    private fun showTopBannerHttpData(data: List<BannerResultBean.DataDTO>?) {
        if (data.isNullOrEmpty()) {
            mViewBind.layoutTop.flTopBanner.visibility = View.GONE
        } else {
            mViewBind.layoutTop.topBanner.setImages(data).setOnBannerListener { position ->
                HomeChannelJumpUtil.homeChaneljump(requireActivity(), data[position])
                val paramJson = AppEventConstant.getInvestBannerClick(2, data[position].id)
                mViewModel.addAppEventLog("Invest_banner_click", paramJson)
            }.start()
            mViewBind.layoutTop.flTopBanner.visibility = View.VISIBLE
            if (data.size == 1) {
                mViewBind.layoutTop.ciTopBanner.visibility = View.GONE
                return
            } else {
                mViewBind.layoutTop.ciTopBanner.visibility = View.VISIBLE
                mViewBind.layoutTop.ciTopBanner.createIndicators(data.size, 0)
            }
        }
    }

}
