/*
 * Builds a scrolling home page from about a dozen independent view-model requests: two image
 * banners, a paged icon grid, a short text-broadcast list, a live list, two rotating view
 * switchers, market-sentiment figures, a recommendation list and two five-slot topic panels.
 * onHttpData clears the adapters and fires every request, and createObserver routes each LiveData
 * result to a show method; most observers cache a successful result through LocalHttpDataUtil and
 * show the cached copy on failure. The hot-topic and limit-up bean lists are shared state: after
 * they load they are subscribed for real-time quotes with mHandler, and disposeMessage writes
 * incoming percentages into those same beans before the slots are redrawn. A delayed runnable
 * reloads topics and sentiment once a minute while MarketHelper reports trading time, and onPause
 * stops banners, rotations, the timer and the subscription.
 */
package com.rentetia.fortune.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.entity.MarketFeelingEntity
import com.example.marketmain.entity.event.EventMainBottomNav
import com.example.marketmain.entity.event.EventRefLive
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.BannerGlideImageLoader
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.HomeChannelJumpUtil
import com.example.marketmain.widget.circleIndicator.BaseCircleIndicator
import com.example.marketmain.widget.rec.PagerGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.market.sdk.tcp.client.MarketConfig
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.utils.NumberUtil
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.youth.banner.Banner
import com.rentetia.fortune.R
import com.rentetia.fortune.activity.CounselorListActivity
import com.rentetia.fortune.activity.WebViewActivity
import com.rentetia.fortune.adapter.HomeCategoryAdapter
import com.rentetia.fortune.adapter.HomeLiveListAdapterNew
import com.rentetia.fortune.adapter.HomeTextBanAdapterNew
import com.rentetia.fortune.adapter.ThinkForAdapterNew
import com.rentetia.fortune.databinding.FragmentHomeChoiceBinding
import com.rentetia.fortune.model.HomeModel
import com.evvovik.android.stock.util.DensityUtil
import com.rentetia.fortune.util.LocalHttpDataUtil
import com.rentetia.fortune.view.banner.BannerUtils
import com.rentetia.fortune.view.banner.ScalePagerTransformer
import com.rentetia.fortune.view.viewswitcher.ViewSwitcherAnimation
import com.rentetia.lib.bean.BannerResultBean
import com.rentetia.lib.bean.BannerTextResult
import com.rentetia.lib.bean.ChoiceHotTopicsBean
import com.rentetia.lib.bean.ChoiceLimitUpBean
import com.rentetia.lib.bean.DXCountBean
import com.rentetia.lib.bean.HomeGoldPoolResult
import com.rentetia.lib.bean.HomeLiveListResult
import com.rentetia.lib.bean.HomeThinkForResult
import com.rentetia.lib.bean.InvestBullPeopleBean
import com.rentetia.lib.bean.KeyOpenResult
import com.rentetia.lib.net.constant.AppEventConstant
import com.rentetia.lib.net.constant.UrlConstantH5
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeChoiceFragment : BaseVmVbFragment<HomeModel, FragmentHomeChoiceBinding>() {

    companion object {
        /**
         * The id comes from AppMainUtil.makeMessageFlagId() instead of a literal, and
         * disposeMessage compares msg.what against it alongside the fixed codes 2575 and 527.
         */
        private val MSG_AUTO_REFRESH: Int = AppMainUtil.makeMessageFlagId()
        /**
         * 60000 ms is one minute; it is the wait both after onHttpData and between timed reloads
         * while trading is open.
         */
        private const val DELAY_MILLIS: Long = 60000
    }

    private val mHomeCategoryAdapter = HomeCategoryAdapter()

    private val mHomeTextBanAdapterNew = HomeTextBanAdapterNew()

    /**
     * Stays null until the first non-empty gold-pool result, so onClick, onResume and onPause must
     * all tolerate null.
     */
    private var mStrategyViewSwitcherAnimation: ViewSwitcherAnimation? = null
    /**
     * Holds the same records the switcher rotates, so onClick can turn the switcher's marker into
     * a record; showGoldPoolListHttpData replaces both together.
     */
    private var mStrategyList: List<HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO> = ArrayList()

    /**
     * Created lazily like the strategy switcher, on the first non-empty bull-people list.
     */
    private var mBullPeopleViewSwitcherAnimation: ViewSwitcherAnimation? = null
    /**
     * At most three entries, since showBullPeopleHttpData trims longer lists before storing them
     * here.
     */
    private var mBullPeopleList: List<InvestBullPeopleBean> = ArrayList()

    private val mHomeLiveListAdapterNew = HomeLiveListAdapterNew()

    private val mThinkForAdapter = ThinkForAdapterNew()

    /**
     * The three hot-topic lists run in parallel: index i in each is the row, title and rate view
     * of slot i, filled in a fixed order by initTopicReadViews and indexed by position in
     * mHotTopicList.
     */
    private val hotTopicsViewList = ArrayList<RelativeLayout>()
    private val hotTopicsTitleViewList = ArrayList<TextView>()
    private val hotTopicsRateViewList = ArrayList<TextView>()

    /**
     * Parallel slot lists for the limit-up panel, same indexing rule as the hot-topic lists; only
     * slots 0 and 1 have a rate view, reached through the binding directly.
     */
    private val limitUpViewList = ArrayList<RelativeLayout>()
    private val limitUpTitleViewList = ArrayList<TextView>()
    private val limitUpCountViewList = ArrayList<TextView>()

    /**
     * Both lists keep at most five beans, one per slot; refreshViewRealTimeExt changes
     * pxChangeRate on these very objects and autoPushRealTimeExt builds its subscription from
     * them, so replacing the beans also changes what is subscribed.
     */
    private val mLimitUpList = ArrayList<ChoiceLimitUpBean>()
    private val mHotTopicList = ArrayList<ChoiceHotTopicsBean>()

    override fun useEvent(): Boolean = true

    /**
     * Sets up views only; no data is requested here, and the slot lists and view-switcher
     * factories are built at the end so they exist before any observer can deliver data.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        mViewBind.run {
            //顶部banner轮播
            startBanner(topBanner, ciTopBanner)
            //底部banner轮播
            startBanner(botBanner, ciBottomBanner)
            //点击事件
            mViewBind.setOnClick(this@HomeChoiceFragment::onClick)
            //导航栏
            val manager = PagerGridLayoutManager(2, 5, 0)
            // The 2 and 5 passed to the constructor pair with showIconListHttpData, which counts
            // indicator pages in groups of ten icons.
            manager.setReverseLayout(false)
            manager.setMillisecondPreInch(100f)//设置滚动速度
            manager.setMaxScrollOnFlingDuration(500)//设置滚动时间
            // Keeps the category indicator dots in step with the page the grid has scrolled to.
            manager.setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
                //页面改变回调
                override fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int) {
                    // The current page index is passed straight to the indicator, so the indicator
                    // must already have at least that many dots from createIndicators.
                    mViewBind.inCategory.ciCategory.animatePageSelected(currentPagerIndex)
                }

                //页面总个数变化
                override fun onPagerCountChanged(pagerCount: Int) {}
            })
            // All four adapters below share onItemClick, which works out the source by comparing
            // the adapter reference.
            inCategory.rvCategory.layoutManager = manager
            inCategory.rvCategory.adapter = mHomeCategoryAdapter
            mHomeCategoryAdapter.setOnItemClickListener(::onItemClick)
            //文字轮播
            inTextlunbo.rvTextBanner.layoutManager = LinearLayoutManager(requireContext())
            inTextlunbo.rvTextBanner.adapter = mHomeTextBanAdapterNew
            mHomeTextBanAdapterNew.setOnItemClickListener(::onItemClick)
            //直播播报
            inLiveList.rvLiveList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            inLiveList.rvLiveList.adapter = mHomeLiveListAdapterNew
            mHomeLiveListAdapterNew.setOnItemClickListener(::onItemClick)
            //看好盈利
            layoutNewsRecommend.rvNews.layoutManager = LinearLayoutManager(requireContext())
            layoutNewsRecommend.rvNews.adapter = mThinkForAdapter
            mThinkForAdapter.setOnItemClickListener(::onItemClick)

            //触发查看更多直播
            inLiveList.snlLiveList.setOnStartActivity {
                // Reuses the click on the "more" row so this gesture takes the same path in
                // onClick, which asks the listener to select position 2.
                inLiveList.llLiveListMore.performClick()
            }
            //关闭加载更多
            srlAppHome.setEnableLoadMore(false)
            // Only the refresh callback is overridden; load-more is switched off just above.
            srlAppHome.setOnMultiListener(object : SimpleMultiListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pull-to-refresh reruns the full load; finishRefresh(500) closes the header
                    // after half a second whether or not the responses have arrived.
                    onHttpData()
                    srlAppHome.finishRefresh(500)
                }
            })
            //设置头部
            val classicsHeader = ClassicsHeader(requireContext())
            // Primary colour and background are both transparent so the page behind shows through
            // the header, with only the accent colour for text.
            classicsHeader.setPrimaryColorId(R.color.transparent)
            classicsHeader.setBackgroundResource(R.color.transparent)
            classicsHeader.setAccentColorId(R.color.navigation_home_color_srl_txt_white)
            srlAppHome.setRefreshHeader(classicsHeader)

            // Has to run before any data arrives, since the refresh methods index into the slot
            // lists it fills.
            initTopicReadViews()
            initViewSwitch()
        }
    }

    fun initViewSwitch() {
        // ViewSwitcher.setFactory asks makeView for the two child views it flips between, so the
        // factory must be set before a ViewSwitcherAnimation starts driving this switcher.
        mViewBind.layoutCounselor.vsCounselorZncl.setFactory(object : ViewSwitcher.ViewFactory {
            override fun makeView(): View {
                // Inflated with a null parent, so layout attributes on the item layout's root are
                // not turned into layout params by a parent here.
                return LayoutInflater.from(requireContext()).inflate(R.layout.item_home_vp_strategy, null)
            }

        })
        // The bull-people switcher gets its own item layout, but the factory setup is the same.
        mViewBind.layoutCounselor.vsCounselorZngt.setFactory(object : ViewSwitcher.ViewFactory {
            override fun makeView(): View {
                return LayoutInflater.from(requireContext()).inflate(R.layout.item_home_vp_bull_people, null)
            }

        })
    }

    fun initTopicReadViews() {
        // Clearing first lets this method be called again without appending a second set of views;
        // the order of the adds below fixes which slot is index 0 to 4.
        hotTopicsViewList.clear()
        hotTopicsTitleViewList.clear()
        hotTopicsRateViewList.clear()
        hotTopicsViewList.add(mViewBind.layoutTopicsRead.rlHotTopicsItem1)
        hotTopicsViewList.add(mViewBind.layoutTopicsRead.rlHotTopicsItem2)
        hotTopicsViewList.add(mViewBind.layoutTopicsRead.rlHotTopicsItem3)
        hotTopicsViewList.add(mViewBind.layoutTopicsRead.rlHotTopicsItem4)
        hotTopicsViewList.add(mViewBind.layoutTopicsRead.rlHotTopicsItem5)
        hotTopicsTitleViewList.add(mViewBind.layoutTopicsRead.tvHotTopicsItemTitle1)
        hotTopicsTitleViewList.add(mViewBind.layoutTopicsRead.tvHotTopicsItemTitle2)
        hotTopicsTitleViewList.add(mViewBind.layoutTopicsRead.tvHotTopicsItemTitle3)
        hotTopicsTitleViewList.add(mViewBind.layoutTopicsRead.tvHotTopicsItemTitle4)
        hotTopicsTitleViewList.add(mViewBind.layoutTopicsRead.tvHotTopicsItemTitle5)
        hotTopicsRateViewList.add(mViewBind.layoutTopicsRead.tvHotTopicsItemRate1)
        hotTopicsRateViewList.add(mViewBind.layoutTopicsRead.tvHotTopicsItemRate2)
        hotTopicsRateViewList.add(mViewBind.layoutTopicsRead.tvHotTopicsItemRate3)
        hotTopicsRateViewList.add(mViewBind.layoutTopicsRead.tvHotTopicsItemRate4)
        hotTopicsRateViewList.add(mViewBind.layoutTopicsRead.tvHotTopicsItemRate5)
        // Same rebuild for the limit-up panel, five views per list, in slot order.
        limitUpViewList.clear()
        limitUpTitleViewList.clear()
        limitUpCountViewList.clear()
        limitUpViewList.add(mViewBind.layoutTopicsRead.rlLimitUpItem1)
        limitUpViewList.add(mViewBind.layoutTopicsRead.rlLimitUpItem2)
        limitUpViewList.add(mViewBind.layoutTopicsRead.rlLimitUpItem3)
        limitUpViewList.add(mViewBind.layoutTopicsRead.rlLimitUpItem4)
        limitUpViewList.add(mViewBind.layoutTopicsRead.rlLimitUpItem5)
        limitUpTitleViewList.add(mViewBind.layoutTopicsRead.tvLimitUpItemTitle1)
        limitUpTitleViewList.add(mViewBind.layoutTopicsRead.tvLimitUpItemTitle2)
        limitUpTitleViewList.add(mViewBind.layoutTopicsRead.tvLimitUpItemTitle3)
        limitUpTitleViewList.add(mViewBind.layoutTopicsRead.tvLimitUpItemTitle4)
        limitUpTitleViewList.add(mViewBind.layoutTopicsRead.tvLimitUpItemTitle5)
        limitUpCountViewList.add(mViewBind.layoutTopicsRead.tvLimitUpItemCount1)
        limitUpCountViewList.add(mViewBind.layoutTopicsRead.tvLimitUpItemCount2)
        limitUpCountViewList.add(mViewBind.layoutTopicsRead.tvLimitUpItemCount3)
        limitUpCountViewList.add(mViewBind.layoutTopicsRead.tvLimitUpItemCount4)
        limitUpCountViewList.add(mViewBind.layoutTopicsRead.tvLimitUpItemCount5)

        // Starting sizes match the hot-topics tab being the checked one: larger text for the
        // selected tab, smaller for the other.
        mViewBind.layoutTopicsRead.rbHotTopics.setTextSize(16F)
        mViewBind.layoutTopicsRead.rbLimitUp.setTextSize(13F)
        // Swaps the text sizes and shows exactly one of the two panels; llTopicsReadMore in
        // onClick reads rbHotTopics.isChecked to choose its page, so the two stay in agreement.
        mViewBind.layoutTopicsRead.rgTopicsRead.setOnCheckedChangeListener { radioGroup, checkedId ->
            if (checkedId == R.id.rb_hot_topics) {
                mViewBind.layoutTopicsRead.rbHotTopics.setTextSize(16F)
                mViewBind.layoutTopicsRead.rbLimitUp.setTextSize(13F)
                mViewBind.layoutTopicsRead.llHotTopics.visibility = View.VISIBLE
                mViewBind.layoutTopicsRead.llLimitUp.visibility = View.GONE
            } else {
                mViewBind.layoutTopicsRead.rbHotTopics.setTextSize(13F)
                mViewBind.layoutTopicsRead.rbLimitUp.setTextSize(16F)
                mViewBind.layoutTopicsRead.llHotTopics.visibility = View.GONE
                mViewBind.layoutTopicsRead.llLimitUp.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sizes the banner's frame from the screen width and applies shared playback settings. Example
     * on a 1080 px wide screen at density 3: bottom width 1080 - 96 = 984, height 984 / 5.53 =
     * 177.9, truncated to 177; top width 1080, height (1080 - 100) / 2.95 = 332.2, giving 332. The
     * 100 in the top formula is subtracted as raw pixels, not dp.
     */
    private fun startBanner(bannerView: Banner, ciView: BaseCircleIndicator) {
        // The banner is matched by reference against the binding's two banner views; any other
        // banner gets only the shared settings below.
        if (bannerView == mViewBind.botBanner) {
            val bottomBannerWidth = DensityUtil.screenWidth - DensityUtil.dip2px(requireContext(), 32f)
            mViewBind.flBotBanner.layoutParams.width = bottomBannerWidth
            mViewBind.flBotBanner.layoutParams.height = (bottomBannerWidth / 5.53).toInt()
        } else if (bannerView == mViewBind.topBanner) {
            val topBannerWidth = DensityUtil.screenWidth
            mViewBind.flTopBanner.layoutParams.width = topBannerWidth
            mViewBind.flTopBanner.layoutParams.height = ((topBannerWidth - 100)/2.95).toInt()

            // Keeps two pages on each side attached, which gives the scale transformer
            // neighbouring pages to draw beside the current one.
            bannerView.setOffscreenPageLimit(2)
            BannerUtils.setPagerMargin(bannerView, 10, 50, 50)
            bannerView.setPageTransformer(false,ScalePagerTransformer());
        }
        //设置自动轮播
        bannerView.isAutoPlay(true)
        //设置自定义的图片加载器
        bannerView.setImageLoader(BannerGlideImageLoader(R.layout.home_top_banner))
        //设置轮播时间
        bannerView.setDelayTime(5000)
        //设置banner样式
        bannerView.setBannerStyle(0)
        // Only selection matters here: each newly selected page index is forwarded to this
        // banner's own indicator.
        bannerView.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            //同步指示器
            override fun onPageSelected(position: Int) {
                ciView.animatePageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * One handler for all four list adapters, split by comparing adapter references. Category and
     * live clicks are also logged through addAppEventLog, the text-broadcast click is logged by
     * name only, and the recommendation click is not logged.
     */
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter == mHomeCategoryAdapter) {
            val item = mHomeCategoryAdapter.getItem(position)
            HomeChannelJumpUtil.homeChaneljump(activity, item)

            //首页icon点击打点
            val iconClickEvent = AppEventConstant.getHomeEnterIconClick(item.id)
            mViewModel.addAppEventLog("Home_enter_icon_click", iconClickEvent)
        } else if (adapter == mHomeLiveListAdapterNew) {
            val item = mHomeLiveListAdapterNew.getItem(position)
            // The live item's id goes as the int extra "id"; the same transition animations are
            // used for the text-broadcast route below.
            ARouter.getInstance().build("/fortune/activity/VideoLiveActivityNew").withInt("id",item.id)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(requireContext())
            //直播播报点击
            val liveClickEvent = AppEventConstant.getHomeLiveClick(item.id, item.playState)
            mViewModel.addAppEventLog("Home_live_click", liveClickEvent)
        } else if (adapter == mHomeTextBanAdapterNew) {
            val item = mHomeTextBanAdapterNew.getItem(position)
            // broadcastId is converted with toInt before it is passed as the int extra.
            ARouter.getInstance().build("/fortune/TextLivingActivityNew").withInt("id",item.broadcastId.toInt())
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(requireContext())
            //文字直播点击
            mViewModel.addAppEventLog("Home_textlive_click")
        } else if (adapter == mThinkForAdapter) {
            val item = mThinkForAdapter.getItem(position)
            // The URL is built by string concatenation: with id 42 it becomes H5_INFOR_DETAIL +
            // "?id=42&type=1".
            WebViewActivity.startActivity("1014",UrlConstantH5.H5_INFOR_DETAIL + "?id=" + item.id + "&type=1",activity)
        }
    }

    /**
     * One handler for every clickable view in the binding and for the topic rows; each branch
     * matches one view by reference and either navigates, posts an event or asks
     * onSelectPositionListener to switch.
     */
    override fun onClick(view: View) {
        if (view == mViewBind.inLiveList.llLiveListMore) {
            // With no listener set, the safe call makes this tap do nothing.
            onSelectPositionListener?.onSelectPosition(2)
        } else if (view == mViewBind.layoutCounselor.llCounselorMore){
            // Bottom navigation is switched through an EventBus post instead of the listener used
            // for the live and news "more" rows.
            EventBus.getDefault().post(EventMainBottomNav(2))
        } else if (view == mViewBind.layoutCounselor.vsCounselorZncl){
            // The animation only exists after the first non-empty gold-pool result, so a tap
            // before then is ignored.
            if (mStrategyViewSwitcherAnimation == null){
                return
            }
            // getMarker gives an index into mStrategyList; both are replaced together in
            // showGoldPoolListHttpData, which keeps that index matched to the list.
            val item = mStrategyList.get(mStrategyViewSwitcherAnimation!!.getMarker())
            WebViewActivity.startActivity("1013", UrlConstantH5.H5_GOLD_POOL_DETAIL + "?id=" + item.id + "&productCategoryId=" + item.productCategoryId
                , mActivity
            )
        } else if (view == mViewBind.layoutCounselor.vsCounselorZngt){
            if (mBullPeopleViewSwitcherAnimation == null){
                return
            }
            // Same lookup for the bull-people card, index from the switcher's marker into
            // mBullPeopleList.
            val item = mBullPeopleList.get(mBullPeopleViewSwitcherAnimation!!.getMarker())
            WebViewActivity.startActivity("1008", UrlConstantH5.H5_FOLLOW_INVEST_DETAIL + "?id=" + item.id
                , mActivity
            )
        } else if (view == mViewBind.layoutCounselor.llCounselorZncl) {//智能策略
            WebViewActivity.startActivity("1006",UrlConstantH5.H5_GOLD_POOL_LIST,mActivity)
        } else if (view == mViewBind.layoutCounselor.llCounselorZngt) {//智能跟投
            val intent = Intent(requireContext(), CounselorListActivity::class.java)
            intent.putExtra("EVENT_KEY", "Invest_second_gt_enter_click")
            startActivity(intent)
        } else if (view == mViewBind.layoutMarketSentiment.llMarketSentimentMore) {//市场情绪
            WebViewActivity.startActivity("1006",UrlConstantH5.getUrlByType(UrlConstantH5.Type.SCQX),mActivity)
        } else if (view == mViewBind.layoutTopicsRead.llTopicsReadMore) {//题材速读
            // The H5 page depends on which tab is checked: TCYW for hot topics, otherwise ZTYY.
            val urlByType = if (mViewBind.layoutTopicsRead.rbHotTopics.isChecked) UrlConstantH5.getUrlByType(UrlConstantH5.Type.TCYW) else UrlConstantH5.getUrlByType(
                UrlConstantH5.Type.ZTYY
            )
            WebViewActivity.startActivity("1006",urlByType,mActivity)
        } else if (view == mViewBind.inTextlunbo.llBannerTextMore) {//文字直播
            // Opens the first text-broadcast item through onItemClick, only when the adapter holds
            // at least one item.
            if (mHomeTextBanAdapterNew.data.size > 0) {
                onItemClick(mHomeTextBanAdapterNew, mViewBind.inTextlunbo.rvTextBanner, 0)
            }
        } else if (view == mViewBind.layoutNewsRecommend.llNewsRecommendMore
                ||view == mViewBind.layoutNewsRecommend.tvNewsRecommendMore) {//指点问答
            // The row and its text both lead to the same listener call with position 1.
            onSelectPositionListener?.onSelectPosition(1)
        } else if (view == mViewBind.layoutTopicsRead.rlHotTopicsItem1
            || view == mViewBind.layoutTopicsRead.rlHotTopicsItem2
            || view == mViewBind.layoutTopicsRead.rlHotTopicsItem3
            || view == mViewBind.layoutTopicsRead.rlHotTopicsItem4
            || view == mViewBind.layoutTopicsRead.rlHotTopicsItem5) {// 热门题材跳转
            // The tag is the ChoiceHotTopicsBean stored on the row by refreshHotTopicsView.
            val tag = view.tag
            // Plate navigation runs only when MarketConfig reports type 2; every other type
            // ignores the tap.
            if (MarketConfig.instance.getType() != 2) return
            val codeType = NumberUtil.parseInt((tag as ChoiceHotTopicsBean).codeType)
            // A codeType that parses to 0 stops navigation; otherwise the block code and code type
            // are passed in the bundle.
            if (codeType == 0) return
            val bundle = Bundle()
            bundle.putString("BUNDLE_PLATE_STOCK_CODE", tag.blockCode)
            bundle.putInt("BUNDLE_PLATE_STOCK_CODE_TYPE", codeType)
            skipActivityPage("/market/plateDetail_P", bundle)

        } else if (view == mViewBind.layoutTopicsRead.rlLimitUpItem1
            || view == mViewBind.layoutTopicsRead.rlLimitUpItem2
            || view == mViewBind.layoutTopicsRead.rlLimitUpItem3
            || view == mViewBind.layoutTopicsRead.rlLimitUpItem4
            || view == mViewBind.layoutTopicsRead.rlLimitUpItem5) {// 涨停异动，跳转板块详情
            // Same flow as the hot-topic rows, but the tag is a ChoiceLimitUpBean and its zsCode
            // is passed as the plate code.
            val tag = view.tag
            if (MarketConfig.instance.getType() != 2) return
            val codeType = NumberUtil.parseInt((tag as ChoiceLimitUpBean).codeType)
            if (codeType == 0) return
            val bundle = Bundle()
            bundle.putString("BUNDLE_PLATE_STOCK_CODE", tag.zsCode)
            bundle.putInt("BUNDLE_PLATE_STOCK_CODE_TYPE", codeType)
            skipActivityPage("/market/plateDetail_P", bundle)
        }
    }

    /**
     * Applied on the hosting activity, so the transparent status bar with light text affects the
     * whole activity window.
     */
    private fun initImmersionBar() {
        ImmersionBar.with(requireActivity())
            .transparentStatusBar()  //透明状态栏
            .statusBarDarkFont(false, 0.3f)  //状态栏字体为亮色
            .init()
    }

    /**
     * Left empty; in this class loading goes through onHttpData, which pull-to-refresh calls.
     */
    override fun lazyLoadData() {}

    override fun dismissLoading() {}

    override fun showLoading(message: String) {}

    /**
     * Empties the topic lists and three adapters so old entries do not stay on screen, halts
     * banner autoplay, then fires every request; each result arrives through an observer in
     * createObserver.
     */
    override fun onHttpData() {
        mHotTopicList.clear()
        mLimitUpList.clear()
        mHomeCategoryAdapter.setNewInstance(null)
        mHomeLiveListAdapterNew.setNewInstance(null)
        mHomeTextBanAdapterNew.setNewInstance(null)
        mViewBind.topBanner.stopAutoPlay()
        mViewBind.botBanner.stopAutoPlay()
        mHandler.removeMessages(2)
        mViewModel.getHomeChoiceBanner()
        mViewModel.getIconHttp(13)
        // Its result decides whether the text-broadcast section is shown; getTextBanHttp is only
        // requested from that observer when the switch value is "1".
        mViewModel.getKeyOpen()
        mViewModel.getLiveListHttp()
        mViewModel.getHomeGoldPoolList()
        mViewModel.getHomeBullPeopleList()
        mViewModel.getMarketFeeling()
        mViewModel.getHotGold()
        mViewModel.getLimitUp()
        mViewModel.getInformationList()
        // Removing the pending runnable before posting keeps a single timed-reload chain, so
        // repeated pulls still give one reload a minute later.
        mHandler.removeCallbacks(runnable)
        mHandler.postDelayed(runnable, DELAY_MILLIS)
    }

    /**
     * Runs on the main thread and reloads only the live list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventRefLive?){
        // 刷直播列表
        mViewModel.getLiveListHttp()
    }

    /**
     * No thread mode is given, so EventBus uses its default and calls this on the posting thread;
     * it only asks the view model to reload the live list.
     */
    @Subscribe
    fun onEventMarketConnect(eventMarketConnect: EventTcpConnect?) {
        // 刷直播列表
        mViewModel.getLiveListHttp()
    }

    /**
     * Most observers follow one pattern: on success show the data and cache it, on failure show
     * the cached copy. The gold-pool, topic and recommendation results are not cached, and the
     * sentiment and DX-count results are written to the views inline.
     */
    override fun createObserver() {
        mViewModel.mBannerEntityState.observe(this) {
            // A single LiveData carries both banner results; the type field picks the slot, 24 for
            // the top banner and 26 for the bottom one.
            if (it.type == 24) {
                //顶部 banner
                if (it.isSuccess) {
                    showTopBannerHttpData(it.data)
                    LocalHttpDataUtil.cacheData("CACHE_HOME_TOP_BANNER",it.data)
                } else {
                    showTopBannerHttpData(LocalHttpDataUtil.getHomeTopBannerData())
                }
            }
            if (it.type == 26) {
                //底部 banner
                if (it.isSuccess) {
                    showBotBannerHttpData(it.data)
                    LocalHttpDataUtil.cacheData("CACHE_HOME_BOTTOM_BANNER",it.data)
                } else {
                    showBotBannerHttpData(LocalHttpDataUtil.getHomeBottomBannerData())
                }
            }
        }
        mViewModel.mIconListEntityState.observe(this) {
            if (it.isSuccess){
                showIconListHttpData(it.data)
                LocalHttpDataUtil.cacheData("CACHE_HOME_ICON_LIST",it.data)
            }else{
                showIconListHttpData(LocalHttpDataUtil.getHomeIconListData())
            }
        }
        mViewModel.mLiveRollListEntityState.observe(this) {
            if (it.isSuccess){
                showLiveRollListHttpData(it.data)
                LocalHttpDataUtil.cacheData("CACHE_HOME_LIVE_ROLL",it.data)
            }else{
                showLiveRollListHttpData(LocalHttpDataUtil.getHomeLiveRollData())
            }
        }
        mViewModel.mLiveListEntityState.observe(this) {
            if (it.isSuccess){
                showLiveListHttpData(it.data)
                LocalHttpDataUtil.cacheData("CACHE_HOME_LIVE_LIST",it.data)
            }else{
                showLiveListHttpData(LocalHttpDataUtil.getHomeLiveListData())
            }
        }
        mViewModel.mHomeGoldPoolListEntityState.observe(this) {
            if (it.isSuccess){
                showGoldPoolListHttpData(it.data)
            }else{
                // Passing null makes showGoldPoolListHttpData return at once, so the current
                // rotation keeps running.
                showGoldPoolListHttpData(null)
            }
        }
        mViewModel.mHomeBullPeopleEntityState.observe(this) {
            if (it.isSuccess){
                // Only the records list is shown and cached, not the whole response.
                showBullPeopleHttpData(it.data?.records)
                LocalHttpDataUtil.cacheData("CACHE_HOME_BULL_PEOPLE_LIST",it.data?.records)
            }else{
                showBullPeopleHttpData(LocalHttpDataUtil.getHomeBullPeopleListData())
            }
        }
        mViewModel.mMarketFeelingEntityState.observe(this) {
            if (it.isSuccess){
                // A null bean leaves every sentiment view unchanged.
                var bean = (it.data as MarketFeelingEntity?)
                if (bean != null) {
                    // The degree is parsed as a double and truncated toward zero, so "63.8"
                    // animates to 63.
                    mViewBind.layoutMarketSentiment.cpMarketHot.showAppendAnimation(NumberUtil.parseDouble(bean.getDegree()).toInt())
                    // Shown in place of any text field that arrives empty or null.
                    var defaultStr : String = requireContext().getString(R.string.default_str)
                    if (!TextUtils.isEmpty(bean.getBalance())){
                        mViewBind.layoutMarketSentiment.tvTwoTradeValue.setText(bean.getBalance())
                    }else{
                        mViewBind.layoutMarketSentiment.tvTwoTradeValue.setText(defaultStr)
                    }
                    if (!TextUtils.isEmpty(bean.getUpRatio())){
                        mViewBind.layoutMarketSentiment.tvSuccessRate.setText(bean.getUpRatio() + "%")
                    }else{
                        mViewBind.layoutMarketSentiment.tvSuccessRate.setText(defaultStr)
                    }
                    // The two counts are written with toString and have no default text.
                    mViewBind.layoutMarketSentiment.tvUpRateValue.setText(bean.getUpNum().toString())
                    mViewBind.layoutMarketSentiment.tvOpenRateValue.setText(bean.getUpOpenNum().toString())
                    if (!TextUtils.isEmpty(bean.getPerformanceRatio())){
                        // A ratio of zero or more is coloured red and a negative one green: "-1.2"
                        // becomes green "-1.2%", "0" becomes red "0%".
                        var performanceRatio = NumberUtil.parseDouble(bean.getPerformanceRatio())
                        // This first colour is always replaced by one of the two branches below.
                        var rateColor = ContextCompat.getColor(requireContext(),R.color.market_color_txt_green)
                        if (performanceRatio >= 0) {
                            rateColor = ContextCompat.getColor(requireContext(),R.color.market_color_txt_red)
                        }else{
                            rateColor = ContextCompat.getColor(requireContext(),R.color.market_color_txt_green)
                        }
                        mViewBind.layoutMarketSentiment.tvYesterdayRate.setTextColor(rateColor)
                        mViewBind.layoutMarketSentiment.tvYesterdayRate.setText(bean.getPerformanceRatio() + "%")
                    }else{
                        mViewBind.layoutMarketSentiment.tvYesterdayRate.setText(defaultStr)
                    }
                    if (!TextUtils.isEmpty(bean.getUpOpenRatio())){
                        mViewBind.layoutMarketSentiment.tvHighRateValue.setText(bean.getUpOpenRatio() + "%")
                    }else{
                        mViewBind.layoutMarketSentiment.tvHighRateValue.setText(defaultStr)
                    }
                    if (!TextUtils.isEmpty(bean.getProfitRatio())){
                        mViewBind.layoutMarketSentiment.tvProfitRateValue.setText(bean.getProfitRatio() + "%")
                    }else{
                        mViewBind.layoutMarketSentiment.tvProfitRateValue.setText(defaultStr)
                    }
                }
            }else{
                // A failed request leaves the last figures on screen and only shows errorMsg.
                showMessage(it.errorMsg, 3)
            }
        }

        // Splits a bar in proportion to the two counts. Example on a 1080 px screen at density 3:
        // margin 45, maximum 1080 - 810 - 90 = 180; with sxcbCount 30 and dxcgCount 10 the width
        // is 45 + 180 * 0.75 = 180 px.
        mViewModel.mMarketDXCountEntityState.observe(this) {
            if (it.isSuccess){
                var bean = (it.data as DXCountBean?)
                if (bean != null) {
                    mViewBind.layoutMarketSentiment.tvMarketSxcbCount.setText(bean.sxcbCount.toString())
                    mViewBind.layoutMarketSentiment.tvMarketDxcgCount.setText(bean.dxcgCount.toString())
                    val sum = bean.sxcbCount + bean.dxcgCount
                    val margin = DensityUtil.dip2px(requireContext(), 15f)
                    val sxcbMaxWidth = DensityUtil.screenWidth - DensityUtil.dip2px(requireContext(), 270f) - margin * 2
                    val sxcbParams = mViewBind.layoutMarketSentiment.llMarketSxcb.layoutParams as LinearLayout.LayoutParams
                    // With both counts zero the ratio cannot be computed, so the bar goes back to
                    // weight 1 with zero width and lets the layout decide its share.
                    if (sum == 0){
                        sxcbParams.width = 0
                        sxcbParams.weight = 1f
                    }else{
                        sxcbParams.weight = 0f
                        sxcbParams.width = margin + (sxcbMaxWidth * (bean.sxcbCount.toDouble() / sum)).toInt()
                    }
                    // The params must be assigned back so the view requests a new layout with the
                    // changed width and weight.
                    mViewBind.layoutMarketSentiment.llMarketSxcb.layoutParams = sxcbParams
                }
            }
        }
        mViewModel.mHotTopicsEntityState.observe(this) {
            if (it.isSuccess) {
                showHotTopicsHttpData(it.data?.records)
            } else {
                // Passing null leaves the previous slots and mHotTopicList untouched, because the
                // show method ignores null.
                showHotTopicsHttpData(null)
            }
        }
        mViewModel.mLimitUpEntityState.observe(this) {
            if (it.isSuccess) {
                showLimitUpHttpData(it.data?.records)
            } else {
                showLimitUpHttpData(null)
            }
        }

        mViewModel.mKeyOpenEntityState.observe(this) {
            if (it.isSuccess){
                val bean = (it.data as KeyOpenResult.DataDTO?)
                // The section is shown only when the value is exactly "1"; any other value, a null
                // bean or a failed request hides it.
                if (bean != null && !TextUtils.isEmpty(bean.value) && bean.value.equals("1")) {
                    mViewBind.inTextlunbo.llBannerText.visibility = View.VISIBLE
                    mViewModel.getTextBanHttp()
                } else {
                    mViewBind.inTextlunbo.llBannerText.visibility = View.GONE
                }
            }else{
                mViewBind.inTextlunbo.llBannerText.visibility = View.GONE
            }
        }

        mViewModel.mHomeThinkEntityState.observe(this) {
            if (it.isSuccess){
                val bean = (it.data as HomeThinkForResult.DataDTO?)
                showThinkListHttpData(bean)
            }else{
                showThinkListHttpData(null)
            }
        }
    }

    private fun showThinkListHttpData(bean: HomeThinkForResult.DataDTO?){
        // A null bean or empty records hides the whole recommendation block; its adapter keeps its
        // old data.
        if (bean != null && bean.records.isNotEmpty()) {
            mViewBind.layoutNewsRecommend.llNewsRecommend.visibility = View.VISIBLE
            mThinkForAdapter.setNewInstance(bean.records)
        } else {
            mViewBind.layoutNewsRecommend.llNewsRecommend.visibility = View.GONE
        }
    }

    /**
     * Null or empty input returns without touching anything, so the previous slots stay visible.
     * On data, pxChangeRate is set to "" on each kept bean so rates read "--" until real-time
     * quotes fill them in.
     */
    private fun showLimitUpHttpData(dtoList: List<ChoiceLimitUpBean>?) {
        if (dtoList != null && !dtoList.isEmpty()) {
            mLimitUpList.clear()
            for (i in dtoList.indices) {
                val dto = dtoList[i]
                // Beans whose zsCode is "0" are skipped and the rest are taken up to five; the
                // loop runs through the whole list. Example: seven beans with the second one's
                // zsCode "0" keeps the first, third, fourth, fifth and sixth.
                if (!dto.zsCode.equals("0") && mLimitUpList.size < 5) {
                    dto.pxChangeRate = ""
                    mLimitUpList.add(dto)
                }
            }
            refreshLimitUpView(mLimitUpList)
            // 订阅
            autoPushRealTimeExt()
        }
    }

    /**
     * Indexes the slot lists by position, so dataList must hold at most five items. Only slots 0
     * and 1 show a rate; slot 0 stays white in every case, while slot 1 is red above zero, green
     * at zero or below and white with "--" when the rate is empty.
     */
    private fun refreshLimitUpView(dataList: List<ChoiceLimitUpBean>) {
        for (i in dataList.indices) {
            val item = dataList[i]
            limitUpTitleViewList[i].setText(item.zsName)
            limitUpCountViewList[i].setText(item.count.toString())
            when (i) {
                0,1 -> {
                    if (!TextUtils.isEmpty(item.pxChangeRate)) {
                        // Only a value above zero gets a leading "+"; zero and negatives show
                        // formatNumber's output as is, followed by "%".
                        if (NumberUtil.parseDouble(item.pxChangeRate) > 0) {
                            if (i == 0) {
                                setTextColorRes(mViewBind.layoutTopicsRead.tvLimitUpItemRate1,R.color.navigation_home_color_txt_white)
                                mViewBind.layoutTopicsRead.tvLimitUpItemRate1.setText("+" + NumberUtil.formatNumber(item.pxChangeRate) + "%")
                            } else {
                                setTextColorRes(mViewBind.layoutTopicsRead.tvLimitUpItemRate2,R.color.navigation_home_color_stock_red)
                                mViewBind.layoutTopicsRead.tvLimitUpItemRate2.setText("+" + NumberUtil.formatNumber(item.pxChangeRate) + "%")
                            }
                        } else {
                            if (i == 0) {
                                setTextColorRes(mViewBind.layoutTopicsRead.tvLimitUpItemRate1,R.color.navigation_home_color_txt_white)
                                mViewBind.layoutTopicsRead.tvLimitUpItemRate1.setText(NumberUtil.formatNumber(item.pxChangeRate) + "%")
                            } else {
                                setTextColorRes(mViewBind.layoutTopicsRead.tvLimitUpItemRate2,R.color.market_color_txt_green)
                                mViewBind.layoutTopicsRead.tvLimitUpItemRate2.setText(NumberUtil.formatNumber(item.pxChangeRate) + "%")
                            }
                        }
                    } else {
                        if (i == 0) {
                            setTextColorRes(mViewBind.layoutTopicsRead.tvLimitUpItemRate1,R.color.navigation_home_color_txt_white)
                            mViewBind.layoutTopicsRead.tvLimitUpItemRate1.setText("--")
                        } else {
                            setTextColorRes(mViewBind.layoutTopicsRead.tvLimitUpItemRate2,R.color.navigation_home_color_txt_white)
                            mViewBind.layoutTopicsRead.tvLimitUpItemRate2.setText("--")
                        }
                    }
                }
            }


            // The bean is stored as the tag so onClick can read the code and code type; the
            // listener is set again on every redraw.
            limitUpViewList[i].setTag(item)
            limitUpViewList[i].setOnClickListener(::onClick)
        }
    }

    /**
     * Same empty-input rule and reset of pxChangeRate as the limit-up method, but with no zsCode
     * filter: the first five beans are kept.
     */
    private fun showHotTopicsHttpData(dtoList: List<ChoiceHotTopicsBean>?) {
        if (dtoList != null && !dtoList.isEmpty()) {
            mHotTopicList.clear()
            for (i in dtoList.indices) {
                val dto = dtoList[i]
                // At most 5 entries are kept, one per view slot.
                if (mHotTopicList.size >= 5) break
                dto.pxChangeRate = ""
                mHotTopicList.add(dto)
            }
            refreshHotTopicsView(mHotTopicList)
            // 订阅
            autoPushRealTimeExt()
        }
    }

    /**
     * Colours are resolved once per call. Slot 0 gets the rank-1 background and a rise or fall
     * icon at the end of its title; slots 1 to 4 get rank 2 to 5 backgrounds with rise or fall
     * text colour. A zero rate counts as falling, and an empty one is drawn as falling with "--".
     */
    private fun refreshHotTopicsView(dataList: List<ChoiceHotTopicsBean>) {
        val colorRise = ContextCompat.getColor(requireContext(), R.color.navigation_home_color_txt_hottop_rise)
        val colorFall = ContextCompat.getColor(requireContext(), R.color.navigation_home_color_txt_hottop_fall)
        for (i in dataList.indices) {
            val item = dataList[i]
            val rlItem = hotTopicsViewList[i]
            val title = hotTopicsTitleViewList[i]
            val rate = hotTopicsRateViewList[i]
            title.setText(item.blockName)
            if (!TextUtils.isEmpty(item.pxChangeRate)) {
                if (NumberUtil.parseDouble(item.pxChangeRate) > 0) {
                    if (i == 0) {
                        setTextColorRes(rate, R.color.navigation_home_color_txt_white)
                        rlItem.setBackgroundResource(R.mipmap.bg_home_hot_topics_item_rank_1_rise)
                        val drawable = ContextCompat.getDrawable(requireContext(),R.mipmap.ic_home_hot_topics_hot_rise)
                        hotTopicsTitleViewList[i].setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
                    } else {
                        setTextColor(rate, colorRise)
                        rlItem.setBackgroundResource(R.mipmap.bg_home_hot_topics_item_rank_2_5_rise)
                    }
                    rate.setText("+" + NumberUtil.formatNumber(item.pxChangeRate) + "%")
                } else {
                    if (i == 0) {
                        setTextColorRes(rate, R.color.navigation_home_color_txt_white)
                        rlItem.setBackgroundResource(R.mipmap.bg_home_hot_topics_item_rank_1_fall)
                        val drawable = ContextCompat.getDrawable(requireContext(),R.mipmap.ic_home_hot_topics_hot_fall)
                        hotTopicsTitleViewList[i].setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
                    } else {
                        setTextColor(rate, colorFall)
                        rlItem.setBackgroundResource(R.mipmap.bg_home_hot_topics_item_rank_2_5_fall)
                    }
                    rate.setText(NumberUtil.formatNumber(item.pxChangeRate) + "%")
                }
            } else {
                if (i == 0) {
                    setTextColorRes(rate, R.color.navigation_home_color_txt_white)
                    rlItem.setBackgroundResource(R.mipmap.bg_home_hot_topics_item_rank_1_fall)
                    val drawable = ContextCompat.getDrawable(requireContext(),R.mipmap.ic_home_hot_topics_hot_fall)
                    hotTopicsTitleViewList[i].setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
                } else {
                    setTextColor(rate, colorFall)
                    rlItem.setBackgroundResource(R.mipmap.bg_home_hot_topics_item_rank_2_5_fall)
                }
                rate.setText("--")
            }

            // Only the first slot has a news line, filled from lastNews.
            if (i == 0){
                mViewBind.layoutTopicsRead.tvHotTopicsItemContent1.setText(item.lastNews)
            }

            hotTopicsViewList[i].setTag(item)
            hotTopicsViewList[i].setOnClickListener(::onClick)
        }
    }

    /**
     * Takes a colour resource id and resolves it; setTextColor below takes a colour value that is
     * already resolved.
     */
    fun setTextColorRes(tv: TextView, resId: Int) {
        tv.setTextColor(ContextCompat.getColor(requireContext(),resId))
    }

    fun setTextColor(tv: TextView,color: Int) {
        tv.setTextColor(color)
    }

    /**
     * Null or empty input keeps the current rotation. Longer lists are cut to three with subList,
     * which is a view onto the caller's list.
     */
    private fun showBullPeopleHttpData(dtoList: List<InvestBullPeopleBean>?) {
        if (dtoList == null  || dtoList.isEmpty()) return
        var beanList = dtoList
        if (beanList.size > 3){
            beanList = beanList.subList(0,3)
        }
        mBullPeopleList = beanList
        // The first result creates the animation; later ones stop the running rotation before
        // swapping its objects, and create is called on the object either way.
        if (mBullPeopleViewSwitcherAnimation == null) {
            mBullPeopleViewSwitcherAnimation = ViewSwitcherAnimation(mViewBind.layoutCounselor.vsCounselorZngt, beanList)
        } else {
            mBullPeopleViewSwitcherAnimation!!.stop()
            mBullPeopleViewSwitcherAnimation!!.setObjects(beanList)
        }
        mBullPeopleViewSwitcherAnimation!!.create()
    }

    /**
     * Returns early on null data or empty records, so a failed request keeps the current rotation;
     * unlike the bull-people list, records are not capped.
     */
    private fun showGoldPoolListHttpData(dataDTO: HomeGoldPoolResult.DataDTO?) {
        if (dataDTO == null || dataDTO.tacticResponseList.records.isEmpty()) return
        val records = dataDTO.tacticResponseList.records
        mStrategyList = records
        if (mStrategyViewSwitcherAnimation == null) {
            mStrategyViewSwitcherAnimation = ViewSwitcherAnimation(mViewBind.layoutCounselor.vsCounselorZncl, records)
        } else {
            mStrategyViewSwitcherAnimation!!.stop()
            mStrategyViewSwitcherAnimation!!.setObjects(records)
        }
        mStrategyViewSwitcherAnimation!!.create()
    }

    /**
     * After filling the adapter it scrolls to the first item whose playState is 1 or 2, or to the
     * last item when none matches. Example: states [3, 3, 1, 0] scroll to position 2; states [3,
     * 3] scroll to position 1.
     */
    private fun showLiveListHttpData(dtoList: List<HomeLiveListResult.DataDTO>?) {
        if (dtoList != null && !dtoList.isEmpty()) {
            mViewBind.inLiveList.llLiveList.visibility = View.VISIBLE
            mHomeLiveListAdapterNew.setNewInstance(dtoList.toMutableList())
            var position = mHomeLiveListAdapterNew.data.size - 1
            for (i in mHomeLiveListAdapterNew.data.indices) {
                val dto = mHomeLiveListAdapterNew.data[i]
                if (dto.playState == 1 || dto.playState == 2) {
                    position = i
                    break
                }
            }
            mViewBind.inLiveList.rvLiveList.scrollToPosition(position)
        } else {
            mViewBind.inLiveList.llLiveList.visibility = View.GONE
        }
    }

    /**
     * Shows at most the first three entries, copied into a new mutable list; empty or null input
     * hides the section.
     */
    private fun showLiveRollListHttpData(dtoList: List<BannerTextResult.DataDTO>?) {
        if (dtoList != null && !dtoList.isEmpty()) {
            mViewBind.inTextlunbo.llBannerText.visibility = View.VISIBLE
            if (dtoList.size > 3) {
                mHomeTextBanAdapterNew.setNewInstance(dtoList.subList(0, 3).toMutableList())
            }else {
                mHomeTextBanAdapterNew.setNewInstance(dtoList.toMutableList())
            }
        } else {
            mViewBind.inTextlunbo.llBannerText.visibility = View.GONE
        }
    }

    /**
     * The indicator page count is the ceiling of size / 10. Example: 23 icons give 23 / 10 = 2
     * with remainder 3, so 3 pages and the indicator is shown; exactly 10 icons give 1 page and
     * the indicator is hidden.
     */
    private fun showIconListHttpData(dtoList: List<BannerResultBean.DataDTO>?) {
        if (dtoList != null && !dtoList.isEmpty()) {
            mHomeCategoryAdapter.setNewInstance(dtoList.toMutableList())
            mViewBind.inCategory.flCategory.visibility = View.VISIBLE
            var size = dtoList.size % 10
            var index = dtoList.size / 10
            if (size != 0) {
                index++
            }
            if (index > 1) {
                mViewBind.inCategory.ciCategory.visibility = View.VISIBLE
                mViewBind.inCategory.ciCategory.createIndicators(index, 0)
            } else {
                mViewBind.inCategory.ciCategory.visibility = View.GONE
            }
        } else {
            mViewBind.inCategory.flCategory.visibility = View.GONE
        }
    }

    /**
     * Checks for data itself, then hands off to the shared banner method, which also sets the
     * frame's visibility.
     */
    private fun showTopBannerHttpData(dataList: List<BannerResultBean.DataDTO>?) {
        if (dataList != null && !dataList.isEmpty()) {
            mViewBind.flTopBanner.visibility = View.VISIBLE
            showBannerHttpData(mViewBind.flTopBanner, mViewBind.topBanner, mViewBind.ciTopBanner, dataList)
        } else {
            mViewBind.flTopBanner.visibility = View.GONE
        }
    }

    /**
     * The click listener captures dataList, so a position indexes the list given at this call. The
     * click log passes 1 for the top frame and 2 for the bottom one. A single image hides the
     * indicator and skips creating dots; otherwise one dot per image is created, starting at index
     * 0.
     */
    private fun showBannerHttpData(fl: FrameLayout, bannerView: Banner, ciView: BaseCircleIndicator, dataList: List<BannerResultBean.DataDTO>?) {
        if (dataList != null && !dataList.isEmpty()) {
            bannerView.setImages(dataList).setOnBannerListener { position ->
                HomeChannelJumpUtil.homeChaneljump(
                    requireActivity(),
                    dataList[position]
                )

                //首页banner点击事件
                val event = AppEventConstant.getHomeBannerClick(
                    if (fl == mViewBind.flTopBanner) 1 else 2,
                    dataList[position].id
                )
                mViewModel.addAppEventLog(
                    "Home_banner_click",
                    event
                )
            }.start()
            fl.visibility = View.VISIBLE
            ciView.visibility = if (dataList.size == 1) View.GONE else View.VISIBLE
            if (dataList.size == 1) return
            ciView.createIndicators(dataList.size, 0)
        } else {
            fl.visibility = View.GONE
        }
    }

    /**
     * Same hand-off as the top banner, using the bottom frame, banner and indicator.
     */
    private fun showBotBannerHttpData(dataList: List<BannerResultBean.DataDTO>?) {
        if (dataList != null && !dataList.isEmpty()) {
            mViewBind.flBotBanner.visibility = View.VISIBLE
            showBannerHttpData(
                mViewBind.flBotBanner,
                mViewBind.botBanner,
                mViewBind.ciBottomBanner,
                dataList
            )
        } else {
            mViewBind.flBotBanner.visibility = View.GONE
        }
    }

    /**
     * A fun interface, so the host can assign a lambda; this class only passes positions 1 and 2
     * to it.
     */
    fun interface OnSelectPositionListener {
        fun onSelectPosition(position: Int)
    }

    /**
     * Restarts what onPause stopped; the view-switcher animations may still be null if no data has
     * arrived, so safe calls are used.
     */
    override fun onResume() {
        super.onResume()
        //开始banner轮播
        mViewBind.topBanner.startAutoPlay()
        mViewBind.botBanner.startAutoPlay()
        mStrategyViewSwitcherAnimation?.start()
        mBullPeopleViewSwitcherAnimation?.start()
    }

    /**
     * Beyond stopping playback, cancelAutoPushRealTimeExt also drops the pending timed-reload
     * runnable, so the one-minute chain stays off until onHttpData or startTimedRefresh posts it
     * again.
     */
    override fun onPause() {
        super.onPause()
        //停止banner轮播
        mViewBind.topBanner.stopAutoPlay()
        mViewBind.botBanner.stopAutoPlay()
        mStrategyViewSwitcherAnimation?.stop()
        mBullPeopleViewSwitcherAnimation?.stop()
        cancelAutoPushRealTimeExt()
    }

    /**
     * Set by the host; a null value turns the two "more" taps that use it into no-ops.
     */
    var onSelectPositionListener: OnSelectPositionListener? = null

    /**
     * The runnable only sends MSG_AUTO_REFRESH; the reload itself runs in disposeMessage on
     * mHandler's thread.
     */
    private val runnable = Runnable { mHandler.sendEmptyMessage(MSG_AUTO_REFRESH) }

    /**
     * During trading time the reload is posted immediately only when isBaseFirst is false; outside
     * trading time it is always posted, and disposeMessage then does not reschedule, so it runs
     * once.
     */
    fun startTimedRefresh() {
        if (MarketHelper.isTradeTime()) {
            if (!isBaseFirst) {
                mHandler.postDelayed(runnable, 0)
            }
        } else {
            mHandler.postDelayed(runnable, 0)
        }
    }

    fun stopTimedRefresh() {
        mHandler.removeCallbacks(runnable)
    }

    /**
     * Builds one Stock per bean from both topic lists, asks once for the current values and then
     * subscribes for pushes, giving mHandler so replies can come back as messages. When
     * MarketConfig is not type 2 it cancels any existing subscription instead.
     */
    fun autoPushRealTimeExt() {
        if (MarketConfig.instance.getType() != 2) {
            cancelAutoPushRealTimeExt()
            return
        }
        val list = ArrayList<Stock>()
        for (bean in mHotTopicList) {
            val codeType = NumberUtil.parseInt(bean.codeType)
            list.add(Stock(bean.blockCode, codeType))
        }
        for (bean in mLimitUpList) {
            val codeType = NumberUtil.parseInt(bean.codeType)
            list.add(Stock(bean.zsCode, codeType))
        }
        // With both lists empty nothing is requested and no earlier subscription is cancelled.
        if (list.isEmpty()) return

        //订阅实时扩展行情
        StockServiceApi.getInstances()!!.requestRealTimeExt(list, mHandler)
        StockServiceApi.getInstances()!!.subscriptionAutoPushRealTimeExt(list, 0, mHandler)
    }

    /**
     * Drops the pending timed reload as well as the push subscription; getInstances is called with
     * a safe call here, unlike the non-null assertion used when subscribing.
     */
    private fun cancelAutoPushRealTimeExt() {
        mHandler.removeCallbacks(runnable)
        StockServiceApi.getInstances()?.cancelSubscriptionAutoPushRealTimeExt(null)
    }

    /**
     * Returns true for every message, including ones none of the branches matches.
     */
    override fun disposeMessage(msg: Message): Boolean {
        // Messages 2575 and 527 carry lists of Realtime and are handled the same way: both go to
        // refreshViewRealTimeExt when non-empty.
        if (msg.what == 2575) {
            val dataList = msg.obj as ArrayList<Realtime?>
            if (CollectionUtils.isNotEmpty(dataList)) {
                refreshViewRealTimeExt(dataList)
            }
        } else if (msg.what == 527) {
            val dataList = msg.obj as ArrayList<Realtime?>
            if (CollectionUtils.isNotEmpty(dataList)) {
                refreshViewRealTimeExt(dataList)
            }
        } else if (msg.what == MSG_AUTO_REFRESH) {
            mViewModel.getHotGold()
            mViewModel.getLimitUp()
            mViewModel.getMarketFeeling()
            //刷新
            if (MarketHelper.isTradeTime()) {
                mHandler.postDelayed(runnable, DELAY_MILLIS)
            }
        }
        return true
    }

    /**
     * Matches each quote to beans by code and by codeType compared as text, so a bean codeType of
     * "1" matches an int code type of 1 but "01" would not. Every matching bean in either list
     * takes the percent with "%" removed, e.g. "+2.35%" becomes "+2.35", and non-empty lists are
     * then redrawn.
     */
    private fun refreshViewRealTimeExt(dataList: ArrayList<Realtime?>?) {
        // The non-null assertion holds for the callers in disposeMessage, which pass the list only
        // after checking it is non-empty.
        for (data in dataList!!) {
            if (data == null) continue
            for (bean in mHotTopicList) {
                if (bean.blockCode == data.getCode() && bean.codeType == data.getCodeType().toString()) {
                    bean.pxChangeRate = data.getPriceChangePercent().replace("%", "")
                }
            }
            for (bean in mLimitUpList) {
                if (bean.zsCode == data.getCode() && bean.codeType == data.getCodeType().toString()) {
                    bean.pxChangeRate = data.getPriceChangePercent().replace("%", "")
                }
            }
        }

        // Each list is redrawn only when it holds beans, since the redraw methods index the slot
        // views by bean position.
        if (mHotTopicList.isNotEmpty()) {
            refreshHotTopicsView(mHotTopicList)
        }
        if (mLimitUpList.isNotEmpty()) {
            refreshLimitUpView(mLimitUpList)
        }
    }
}
