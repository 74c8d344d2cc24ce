/*
 * Drives a market overview screen: an index quote strip, a grid of rank categories with its rank
 * list, a paged limit-up analysis view, a time-share chart, market mood figures, up/down counts
 * and a list of anomaly readings. Data reaches it two ways. StockServiceApi socket results arrive
 * as Handler messages that disposeMessage dispatches by msg.what, and HTTP results come through
 * LiveData states of RequestStockViewModel that are observed in createObserver. lazyLoadData
 * builds all adapters through onInit, and onHttpData fires the first HTTP requests. onVisible and
 * onInvisible, called from onResume, onPause and onHiddenChanged, start and stop realtime push and
 * a self-reposting polling loop. EventBus events re-measure pager pages, refetch analysis data and
 * resubscribe after a reconnect.
 */
package com.example.marketmain.ui.market

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.R
import com.example.marketmain.adapter.AnalyseStockAdapter
import com.example.marketmain.adapter.ChangeReaderListAdapter
import com.example.marketmain.adapter.IndexStockLIstAdapter
import com.example.marketmain.adapter.MarketTransformersAdapter
import com.example.marketmain.adapter.StockListInfoAdapter
import com.example.marketmain.adapter.StockRankSortAdapter
import com.example.marketmain.base.BasePageSize
import com.example.marketmain.base.PageSizeEntity
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FrgmentMarketMainBinding
import com.example.marketmain.entity.IndexChangeEntity
import com.example.marketmain.entity.MarketFeelingEntity
import com.example.marketmain.entity.StockRankEntity
import com.example.marketmain.entity.TimeChartReplenishEntity
import com.example.marketmain.entity.UpDownComparedEntity
import com.example.marketmain.entity.event.EventAnalyseStock
import com.example.marketmain.entity.event.EventCheckChange
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.RequestParamHelper
import com.example.marketmain.helper.SpaceItemDecoration
import com.example.marketmain.helper.UIHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.HomeChannelJumpUtil
import com.example.marketmain.util.RxLifecycleUtils
import com.example.marketmain.viewmodel.RequestStockViewModel
import com.example.marketmain.widget.BoldTextSizeTitleView
import com.example.marketmain.widget.StockDivider
import com.example.marketmain.widget.round.ViewStyleSetter
import com.example.marketmain.widget.snaphelper.GridPagerSnapHelper
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.pojo.TrendDataModel
import com.market.sdk.tcp.utils.NumberUtil
import com.scwang.smart.refresh.header.ClassicsHeader
import com.rentetia.lib.bean.BannerResultBean
import com.rentetia.lib.net.constant.AppEventConstant
import com.rentetia.lib.net.constant.UrlConstantH5

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.Subscribe

class StockMainMarketFragment : BaseVmVbFragment<BaseViewModel, FrgmentMarketMainBinding>() {

    /**
     * Re-read from resources on every access; its order defines rankType and therefore mType for
     * each category.
     */
    private val mStockRankArray: Array<String>
        get() = resources.getStringArray(R.array.stock_rank_list)

    /**
     * Builds a fresh entity with pageSize 2 on each access, so every analysis request pages
     * independently.
     */
    private val mPageSizeEntity: PageSizeEntity
        get() {
            val pageSizeEntity = PageSizeEntity()
            pageSizeEntity.pageSize = 2
            return pageSizeEntity
        }

    /**
     * Each run posts the polling tick. disposeMessage reposts this same runnable after handling
     * the tick, so one post starts an endless loop that only handler cleanup stops.
     */
    private val runnable = Runnable { mHandler.sendEmptyMessage(Msg_PLATE_INFO) }
    /**
     * Index of the selected rank category. It is used as the branch in initParam, as the adapter
     * position of the selected cell in initRank, and as the rank type passed to the full list
     * page.
     */
    private var mType: Int = 0
    private var changeReaderListAdapter: ChangeReaderListAdapter? = null

    private var plateStock: Stock? = null

    private var mHidden: Boolean = false

    private var mPageCallback: OnPageChangeCallback? = null
    private lateinit var mAnalyseStockAdapter: AnalyseStockAdapter
    private var mTimeChartReplenishEntity: TimeChartReplenishEntity? = null

    private var mIndexStockLIstAdapter: IndexStockLIstAdapter? = null
    private var mStockListInfoAdapter: StockListInfoAdapter? = null
    private var mStockRankSortAdapter: StockRankSortAdapter? = null
    /**
     * Stocks of the current rank list, rebuilt by writeSelectStock and passed to the detail page
     * so it can page through the same list.
     */
    private var mSelectList: MutableList<Stock>? = null
    private val mRequestMarketViewModel by viewModels<RequestStockViewModel>()

    private val mTenDimen: Int
        get() = resources.getDimensionPixelSize(R.dimen.dp_10)

    private val mThirteenDimen: Int
        get() = resources.getDimensionPixelSize(R.dimen.dp_13)

    private val mTenFourDimen: Int
        get() = resources.getDimensionPixelSize(R.dimen.dp_14)

    private val mAll8cColor: Int
        get() = ContextCompat.getColor(requireContext(), R.color.market_color_txt_all_8c)

    private val mDefaultRedColor: Int
        get() = ContextCompat.getColor(requireContext(), R.color.market_color_txt_red)

    private val mUpRateAnalyzeArray: Array<String>
        get() = resources.getStringArray(R.array.up_rate_analyze)

    /**
     * Set while the screen is off, so a socket reconnect does not resubscribe realtime push.
     */
    private var isPause: Boolean = false

    /**
     * Sort code and direction sent by requestReportSort; both are set together in initParam from
     * mType.
     */
    private var mSortType = 10057
    private var mSortDirection = true

    companion object {
        /**
         * Fixed stock whose trend data requestTrendLead asks for.
         */
        private val mSHStock = Stock("1A0001", 4352)
        /**
         * Handler message id of the polling tick that disposeMessage checks.
         */
        private val Msg_PLATE_INFO = AppMainUtil.makeMessageFlagId()
    }

    /**
     * The order matters here. initRankTitle delivers its list through observeOn(mainThread), so
     * its subscriber runs after this method returns, by which time initRank has created
     * mStockRankSortAdapter. requestIndex needs the index adapter and so comes after initAdapter.
     * initParam runs before initRankList, so its setSortType call is skipped the first time, and
     * the list adapter gets mType from its constructor instead.
     */
    private fun onInit() {
        val classicsHeader = ClassicsHeader(requireContext())
        classicsHeader.setPrimaryColorId(R.color.transparent)
        classicsHeader.setBackgroundResource(R.color.market_color_white)
        mViewBind.srLayoutRefresh.setRefreshHeader(classicsHeader)
        var mTvRightValue = mViewBind.ilTopTitle.tvRightValue
        initParam(mTvRightValue)
        initRankTitle()
        initRank()
        initRankList()
        requestReportSort()
        initAdapter()
        requestIndex()
        queryMarketStock()

        initIconMenu()

        initViewPager()
        initIndicator()

        initOnClick()

        initChangeReader()
    }

    /**
     * Fires the HTTP side of the screen; results return through the observers set up in
     * createObserver. Only the first analysis page is fetched here; other pages load when they are
     * selected.
     */
    override fun onHttpData() {
        super.onHttpData()
        transformersIconList()
        requestTrendLead()

        upDownCompared()
        marketFeeling()
        dailyLimitAnalyze(1)
    }

    private fun panelChangeData() {
        val request = RequestParamHelper.newMap("date", "")
        mRequestMarketViewModel.indexChangeChart(request.toString())
    }

    private fun marketFeeling() {
        mRequestMarketViewModel.marketFeeling("{}")
    }

    /**
     * type is a 1-based page number. isCheckList[type-1] becomes stShow 1 or 0. Example: type 3
     * reads isCheckList[2] and sends type 3, and createObserver puts a result tagged "3" into slot
     * 2. Because this reads the lateinit mAnalyseStockAdapter, calling it before initViewPager
     * throws UninitializedPropertyAccessException.
     */
    private fun dailyLimitAnalyze(type: Int) {
        val isCheckList = mAnalyseStockAdapter.isCheckList[type-1]
        val request = RequestParamHelper.newPage(mPageSizeEntity)
            .put("stShow", if(isCheckList) 1 else 0)
            ?.put("type", type)
        mRequestMarketViewModel.dailyLimitAnalyze(request.toString(),type)
    }

    private fun transformersIconList() {
        val request = RequestParamHelper.newMap("imgType", 2)
        mRequestMarketViewModel.transformersIconList(request.toString())
    }

    private fun upDownCompared() {
        mRequestMarketViewModel.upDownCompared("{}")
    }

    /**
     * Re-measures the pager only when the fragment is resumed and visible, and only if the event's
     * page is the one on screen; height changes on other pages are ignored until they are
     * selected.
     */
    @Subscribe
    fun onEventAnalyseStock(mEventAnalyseStock: EventAnalyseStock) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !mHidden) {
            if (mViewBind.vw2AnalyzePager.currentItem == mEventAnalyseStock.position) {
                requestPagerHeightForChild(mEventAnalyseStock.position, mViewBind.vw2AnalyzePager)
            }
        }
    }

    private fun initChangeReader() {
        mViewBind.llChangeReaderNull.visibility = View.VISIBLE
        mViewBind.rvChangeReader.visibility = View.GONE
        changeReaderListAdapter = ChangeReaderListAdapter(requireContext())
        mViewBind.rvChangeReader.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mViewBind.rvChangeReader.adapter = changeReaderListAdapter
    }

    /**
     * 异动解读
     * */
    private fun setChangeReaderData(data: List<IndexChangeEntity>?) {
        if (data != null && data.isNotEmpty()) {
            mViewBind.llChangeReaderNull.visibility = View.GONE
            mViewBind.rvChangeReader.visibility = View.VISIBLE
            val resultList: MutableList<IndexChangeEntity> = ArrayList()
            for (bean in data) {
                resultList.add(bean)
            }
            if (changeReaderListAdapter!!.data.size != resultList.size) {
                changeReaderListAdapter!!.setNewInstance(resultList)
                mViewBind.rvChangeReader.scrollToPosition(resultList.size - 1)
            }
        } else {
            mViewBind.llChangeReaderNull.visibility = View.VISIBLE
            mViewBind.rvChangeReader.visibility = View.GONE
        }
    }

    private fun initOnClick() {
        // Both links are debounced by ClickShakeUtil and open web pages through the same route
        // with different URLs.
        mViewBind.tvChangeReader.setOnClickListener { v: View? ->
            if (ClickShakeUtil.isInvalidClick(requireNotNull(v))) {
                return@setOnClickListener
            }
            skipActivityPage("/web/page", "key_type", "h5", "key_url", UrlConstantH5.H5_UNUSUAL_FLUCTUATING)
        }
        mViewBind.tvDailyAnalyze.setOnClickListener { v: View? ->
            if (ClickShakeUtil.isInvalidClick(requireNotNull(v))) {
                return@setOnClickListener
            }
            skipActivityPage("/web/page", "key_type", "h5", "key_url", UrlConstantH5.H5_LIMIT_UP_ANALYSE)
        }
    }

    private fun initViewPager() {
        mAnalyseStockAdapter = AnalyseStockAdapter()
        mViewBind.vw2AnalyzePager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mViewBind.vw2AnalyzePager.adapter = mAnalyseStockAdapter
        // Keeping as many offscreen pages as there are titles keeps every page bound, so
        // findViewHolderForAdapterPosition in the height methods can still find a page that is not
        // on screen.
        mViewBind.vw2AnalyzePager.offscreenPageLimit = mUpRateAnalyzeArray.size
        mViewBind.vw2AnalyzePager.registerOnPageChangeCallback(object : OnPageChangeCallback(){

            // After a 200 ms delay, a page whose slot in analyseStockList is still null gets its
            // first fetch, with page number position + 1. The height update waits for the next
            // layout pass, not for the data.
            override fun onPageSelected(position: Int) {
                mHandler.postDelayed({
                    var adapter = mAnalyseStockAdapter
                    if (adapter.analyseStockList[position] == null) {
                        if (adapter.isCheckList[position] == true) {

                        }
                        dailyLimitAnalyze(position + 1)
                    }
                },200)
                updatePagerHeightForChild(position, mViewBind.vw2AnalyzePager)
            }

        })
    }

    @Subscribe
    fun onEventCheckChange(mEventCheckChange: EventCheckChange) {
        val isCheck = mEventCheckChange.isCheck
        dailyLimitAnalyze(mEventCheckChange.position + 1)
    }

    /**
     * Builds one bold title per entry in mUpRateAnalyzeArray. Tapping a title moves the pager, and
     * a red line indicator follows the pager.
     */
    private fun initIndicator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.leftPadding
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mUpRateAnalyzeArray.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = BoldTextSizeTitleView(context)
                commonPagerTitleView.setPadding(mTenFourDimen, 0, mTenFourDimen, 0)
                commonPagerTitleView.text = mUpRateAnalyzeArray[index]
                commonPagerTitleView.setIsTextBold(true)
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                commonPagerTitleView.setNormalColor(mAll8cColor)
                commonPagerTitleView.setSelectedColor(mDefaultRedColor)
                commonPagerTitleView.setOnClickListener { v: View? ->
                    mViewBind.vw2AnalyzePager.setCurrentItem(index, true)
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = AdaptScreenUtils.dip2px(context, 12.0).toFloat()
                indicator.lineHeight = AdaptScreenUtils.dip2px(context, 4.0).toFloat()
                indicator.roundRadius = AdaptScreenUtils.dip2px(context, 4.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(mDefaultRedColor)
                return indicator
            }
        }
        mViewBind.miTopTab.navigator = commonNavigator
        // The page callback that links the pager to the indicator is registered only once. When
        // this runs again, the existing callback is fed the current item instead, so the indicator
        // matches the pager without a second registration.
        if (mPageCallback == null) {
            mPageCallback = AppMainUtil.getPageCallback(mViewBind.miTopTab)
            mViewBind.vw2AnalyzePager.registerOnPageChangeCallback(mPageCallback!!)
        } else {
            mPageCallback!!.onPageSelected(mViewBind.vw2AnalyzePager.currentItem)
            mPageCallback!!.onPageScrolled(mViewBind.vw2AnalyzePager.currentItem, 0f, 0)
        }
    }

    /**
     * 趋势领先
     * */
    private fun requestTrendLead() {
        // Results go to mHandler. panelChangeData is chained here so that the anomaly chart
        // refreshes every time trend data does.
        StockServiceApi.getInstances()!!.requestTrendLead(mSHStock, mHandler)
        panelChangeData()
    }

    private fun requestIndex() {
        // Does nothing until initAdapter has created the adapter. It then sends a one-shot
        // realtime request and subscribes the same list for push updates, both answered through
        // mHandler.
        if (mIndexStockLIstAdapter != null) {
            val marketServiceApi = StockServiceApi.getInstances()
            marketServiceApi?.requestRealTime(mIndexStockLIstAdapter?.stockList!!, mHandler)
            StockServiceApi.getInstances()?.subscriptionAutoPushRealTime(
                mIndexStockLIstAdapter?.stockList!!, mHandler)
        }
    }

    /**
     * 排名列表TITLE
     * */
    private fun initRankTitle() {
        // Turns each title string into an entity whose rankType is its index, with index 0
        // pre-selected to match the initial mType of 0. Building happens on the io scheduler, and
        // the result is applied on the main thread only while the lifecycle binding allows it.
        val observable = Observable.just(mStockRankArray)
            .map { strings: Array<String> ->
                val list = ArrayList<StockRankEntity>()
                for ((index, stockRrrayName) in strings.withIndex()) {
                    val mStockRankEntity = StockRankEntity()
                    mStockRankEntity.rankName = stockRrrayName
                    mStockRankEntity.rankType = index
                    if (index == 0) {
                        mStockRankEntity.isSelect = true
                    }
                    list.add(mStockRankEntity)
                }
                list
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.compose(RxLifecycleUtils.bindToLifecycle(this))
            .subscribe { mutableList ->
                if (mStockRankSortAdapter != null) {
                    mStockRankSortAdapter!!.setNewInstance(mutableList)
                }
            }

    }

    /**
     * A fragment that is resumed while hidden stays quiet; onHiddenChanged starts it once it is
     * shown.
     */
    override fun onResume() {
        super.onResume()
        if (!mHidden) {
            onVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        onInvisible()
    }

    /**
     * 排行列表
     * */
    private fun requestReportSort() {
        // Requests the rank list for the current mSortType and mSortDirection; the response is
        // delivered to mHandler.
        StockServiceApi.getInstances()
            ?.requestReportSort(
                4865.toShort(), mSortType, 0, 20, mSortDirection, null, mHandler
            )
    }

    /*
     *涨幅榜 10057
     *跌幅榜 10057
     *涨速榜 10068
     *振幅榜 10070
     *换手榜 10122
     *量比榜 10060
     *成交额榜 10067
     *成交量榜 10051
     * */
    private fun initParam(mTvRightValue: TextView) {
        // Maps the category index to the sort code from the table above and to the header label.
        // Categories 0 and 1 share 10057 and differ only in direction, true versus false.
        when (mType) {
            0 -> {
                mSortType = 10057
                mSortDirection = true
                mTvRightValue.text = getString(R.string.quote_change)
            }
            1 -> {
                mSortType = 10057
                mSortDirection = false
                mTvRightValue.text = getString(R.string.quote_change)
            }
            2 -> {
                mSortType = 10068
                mSortDirection = true
                mTvRightValue.text = getString(R.string.speed_up)
            }
            3 -> {
                mSortType = 10070
                mSortDirection = true
                mTvRightValue.text = getString(R.string.amplitude)
            }
            4 -> {
                mSortType = 10122
                mSortDirection = true
                mTvRightValue.text = getString(R.string.change_hands)
            }
            5 -> {
                mSortType = 10060
                mSortDirection = true
                mTvRightValue.text = getString(R.string.quantity_ratio)
            }
            6 -> {
                mSortType = 10067
                mSortDirection = true
                mTvRightValue.text = getString(R.string.turnover)
            }
            7 -> {
                mSortType = 10051
                mSortDirection = true
                mTvRightValue.text = getString(R.string.business_volume)
            }
        }
        // Null on the first call from onInit; later calls come from rank clicks and keep the list
        // adapter's column in step with mType.
        if (mStockListInfoAdapter != null) {
            mStockListInfoAdapter!!.setSortType(mType)
        }
    }

    // Pager height = list height + "not look st" text height + top margin
    private fun requestPagerHeightForChild(
        position: Int,
        pager: ViewPager2
    ) {
        var childAt = mViewBind.vw2AnalyzePager.getChildAt(0) as RecyclerView
        val holder = childAt.findViewHolderForAdapterPosition(position)
        var itemView = holder?.itemView
        val view : RecyclerView ?= itemView?.findViewById(R.id.rv_up_rate_list)
        val tvNotLookSt : TextView ?= itemView?.findViewById(R.id.tv_not_look_st)
        val width = view?.width ?: 0
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        view?.measure(widthMeasureSpec, heightMeasureSpec)
        val tvHeight = tvNotLookSt?.measuredHeight ?: 0
        val listHeight = view?.measuredHeight ?: 0
        val curHeight = mThirteenDimen + tvHeight + listHeight
        if (pager.layoutParams.height != curHeight && (view?.measuredHeight != 0)) {
            val layoutParams = pager.layoutParams
            layoutParams.height = curHeight
            pager.layoutParams = layoutParams
        }
    }

    /**
     * Waits for the next global layout, then measures the whole page item with unspecified height
     * and sizes the pager to it. The listener removes itself, so each call resizes at most once.
     * The view holder is looked up at call time, not inside the listener.
     */
    private fun updatePagerHeightForChild(
        position: Int,
        pager: ViewPager2
    ) {
        var childAt = mViewBind.vw2AnalyzePager.getChildAt(0) as RecyclerView
        val holder = childAt.findViewHolderForAdapterPosition(position)
        var itemView = holder?.itemView
        val view : RecyclerView ?= itemView?.findViewById(R.id.rv_up_rate_list)
        val viewTreeObserver = mViewBind.vw2AnalyzePager.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                val widthMeasureSpec = MeasureSpec.makeMeasureSpec(itemView?.width ?: 0, MeasureSpec.EXACTLY)
                val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                itemView?.measure(widthMeasureSpec, heightMeasureSpec)
                val curHeight = itemView?.measuredHeight ?: 0
                if (pager.layoutParams.height != curHeight && (view?.measuredHeight != 0)) {
                    val layoutParams = pager.layoutParams
                    layoutParams.height = curHeight
                    pager.layoutParams = layoutParams
                }
                mViewBind.vw2AnalyzePager.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * 排名列表
     * */
    private fun initRankList() {
        // Tapping a row opens the stock detail page with the tapped index and mSelectList, so the
        // detail page can move between the listed stocks.
        UIHelper.defaultRecyclerView(mViewBind.rvRankList, LinearLayoutManager(context))
        mStockListInfoAdapter = StockListInfoAdapter(null, mType)
        mViewBind.rvRankList.adapter = mStockListInfoAdapter
        mStockListInfoAdapter!!.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            if (ClickShakeUtil.isInvalidClick(view)) {
                return@setOnItemClickListener
            }
            val realtime = baseQuickAdapter.data[i] as Realtime
            val stock = realtime.stock
            if (stock != null) {
                skipActivityPage(
                    "/market/individualStockDetail",
                    IndividualStockDetailActivityP.buildBundle(stock.stockcode, stock.codeType, mSelectList, i, "0", false)
                )
            }
        }
        // A dedicated pool allows up to 20 recycled views of view type 0 for the list.
        val recycledViewPool = RecyclerView.RecycledViewPool()
        recycledViewPool.setMaxRecycledViews(0, 20)
        mViewBind.rvRankList.setRecycledViewPool(recycledViewPool)

        mSelectList = ArrayList()
    }


    private fun initRank() {
        val gridLayoutManager = GridLayoutManager(context, 4)
        UIHelper.defaultRecyclerView(mViewBind.rvRankStock, gridLayoutManager)
        mStockRankSortAdapter = StockRankSortAdapter(context, null)
        mViewBind.rvRankStock.adapter = mStockRankSortAdapter
        mViewBind.rvRankStock.addItemDecoration(
            SpaceItemDecoration(
                AdaptScreenUtils.dip2px(context, 8.0f), true, 1
            )
        )
        // Tapping the cell that is already selected does nothing. Otherwise the new entity is
        // marked selected and the old one at position mType is cleared. A visible old cell is
        // deselected directly; one that is off screen is rebound through notifyItemChanged. Then
        // mType moves, and initParam and requestReportSort reload the list for the new category.
        mStockRankSortAdapter!!.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View?, i: Int ->
            if (ClickShakeUtil.isInvalidClick(requireNotNull(view))) {
                return@setOnItemClickListener
            }
            if (i == mType) {
                return@setOnItemClickListener
            }
            if (CollectionUtils.isNotEmpty(baseQuickAdapter.data)) {
                val stockRankEntity = baseQuickAdapter.data[i] as StockRankEntity?
                if (stockRankEntity != null) {
                    stockRankEntity.isSelect = true
                    val baseViewHolder = mViewBind.rvRankStock
                        .findViewHolderForAdapterPosition(mType) as BaseViewHolder?
                    val entity = baseQuickAdapter.data[mType] as StockRankEntity?
                    if (entity != null) {
                        entity.isSelect = false
                    }

                    if (baseViewHolder != null) {
                        (baseViewHolder.itemView as TextView).isSelected = false
                    } else {
                        baseQuickAdapter.notifyItemChanged(mType)
                    }
                    mType = i
                    (view as TextView).isSelected = true
                }
            }
            val mTvRightValue = mViewBind.ilTopTitle.tvRightValue
            initParam(mTvRightValue)
            requestReportSort()
        }
    }

    private var mMarketTransformersAdapter: MarketTransformersAdapter? = null

    /**
     * Icon taps open their target through HomeChannelJumpUtil and log a click event with the item
     * id.
     */
    private fun initIconMenu() {
        UIHelper.defaultRecyclerView(
            mViewBind.rvMenuList, LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        )
        mMarketTransformersAdapter = MarketTransformersAdapter(context, null)
        mViewBind.rvMenuList.adapter = mMarketTransformersAdapter
        if (mMarketTransformersAdapter != null) {
            mMarketTransformersAdapter!!.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, i: Int ->
                if (ClickShakeUtil.isInvalidClick(view)) {
                    return@setOnItemClickListener
                }
                if (CollectionUtils.isNotEmpty(baseQuickAdapter!!.data)) {
                    val temp = mMarketTransformersAdapter!!.getItem(i)
                    HomeChannelJumpUtil.homeChaneljump(activity, temp)
                    val map = AppEventConstant.getQuotationIconEnterClick(temp.id)
                    mViewModel.addAppEventLog("Quotation_icon_enter_click", map)
                }
            }
        }
    }

    /**
     * Hiding always stops updates. Showing restarts them only if the fragment is also resumed,
     * which mirrors the check in onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mHidden = hidden
        if (mHidden) {
            onInvisible()
        } else if (isResumed) {
            onVisible()
        }
    }

    /**
     * Clears any pending tick before posting a new one, so a repeated call never runs two polling
     * loops. The first tick comes after 4000 ms and later ones every 3000 ms. Index quotes reload
     * 200 ms after the screen becomes visible.
     */
    private fun onVisible() {
        isPause = false
        mHandler.postDelayed({

            requestIndex()

        }, 200)
        mHandler.removeCallbacks(runnable)
        mHandler.removeMessages(Msg_PLATE_INFO)
        mHandler.postDelayed(runnable, 4000)
    }

    /**
     * Cancels realtime push and clears every pending runnable and message on mHandler, including
     * the polling loop and any delayed page fetch.
     */
    private fun onInvisible() {
        isPause = true
        StockServiceApi.getInstances()?.cancelSubscriptionAutoPushRealTime(mHandler)
        mHandler.removeCallbacksAndMessages(null)
    }


    private fun initAdapter() {
        UIHelper.defaultRecyclerView(
            mViewBind.rvStockIndex,
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        )
        mIndexStockLIstAdapter = IndexStockLIstAdapter(context)
        mViewBind.rvStockIndex.adapter = mIndexStockLIstAdapter
        // Fills six null placeholders, indices 0 through 5, so the strip has cells before any
        // quote arrives.
        val pointObserver: MutableList<Realtime?> = ArrayList()
        for (i in 0..5) {
            pointObserver.add(null)
        }
        if (mIndexStockLIstAdapter != null) {
            mIndexStockLIstAdapter!!.setNewInstance(pointObserver)
        }
        val itemAnimator = mViewBind.rvStockIndex.itemAnimator
        // A change duration of 0 stops frequent push updates from cross-fading each cell.
        itemAnimator!!.changeDuration = 0L
        mViewBind.rvStockIndex.addItemDecoration(StockDivider(context))
        val spacing = UIUtil.dip2px(context, 4.0)
        // Snaps the horizontal strip one row of three cells at a time, and the page indicator
        // follows the same snap helper.
        val snap = GridPagerSnapHelper(spacing)
        snap.setRow(1).setColumn(3)
        snap.attachToRecyclerView(mViewBind.rvStockIndex)
        mViewBind.ciStockIndicator.attachToRecyclerView(
            mViewBind.rvStockIndex, snap)

        if (mIndexStockLIstAdapter != null) {
            mIndexStockLIstAdapter!!.registerAdapterDataObserver(
                mViewBind.ciStockIndicator.adapterDataObserver)
        }
    }

    /**
     * Dispatches on msg.what; every message is reported as handled. 513 carries the full index
     * quotes, 2561 pushed quote updates, 515 the rank list and 1794 time-share chart data. The
     * polling tick refreshes data only during trade time but reposts itself in every case, so the
     * loop survives closed hours.
     */
    override fun disposeMessage(msg: Message): Boolean {
        if (msg.what == 513) {
            val pointObservers = msg.obj as ArrayList<Realtime?>
            refreshUI(pointObservers)
        } else if (msg.what == 2561) {
            val realtimes = msg.obj as ArrayList<Realtime>
            if (CollectionUtils.isNotEmpty(realtimes)) {
                // Each pushed quote replaces every strip position whose stock code matches it.
                // Entries without a stock, and positions without a code, are skipped.
                for (realtime in realtimes) {
                    if (realtime == null || realtime.stock == null) {
                        continue
                    }
                    var code: String?
                    for (i in 0 until mIndexStockLIstAdapter?.stockList?.size!!) {
                        code = mIndexStockLIstAdapter?.getStockCode(i)!!
                        if (!TextUtils.isEmpty(code)) {
                            if(code == realtime.stock?.stockcode){
                                mIndexStockLIstAdapter?.setData(i, realtime)
                            }
                        }
                    }
                }
            }
        } else if (msg.what == Msg_PLATE_INFO) {
            if (MarketHelper.isTradeTime()) {
                requestReportSort()
                queryMarketStock()
                requestTrendLead()
                marketFeeling()
                upDownCompared()
                dailyLimitAnalyze(mViewBind.vw2AnalyzePager.currentItem + 1)
            }
            mHandler.postDelayed(runnable, 3000)
        } else if (msg.what == 515) {
            val realtimes = msg.obj as java.util.ArrayList<Realtime>
            if (CollectionUtils.isNotEmpty(realtimes)) {
                if (mStockListInfoAdapter != null) {
                    mStockListInfoAdapter!!.setNewInstance(realtimes)
                    writeSelectStock(realtimes)
                }
            }
        } else if (msg.what == 1794) {
            // Chart data is applied only when its trend list is non-empty; otherwise only the
            // time-axis flag is refreshed.
            mTimeChartReplenishEntity = msg.obj as TimeChartReplenishEntity
            val lineChartBeans: MutableList<TrendDataModel>? =
                mTimeChartReplenishEntity!!.trendDataModelList
            if (CollectionUtils.isNotEmpty(lineChartBeans)) {
                mViewBind.ptcChartView.isOpenTime = MarketHelper.isNeedTime()
                mViewBind.ptcChartView.setPreClosePrice(
                    mTimeChartReplenishEntity!!.preClosePrice.toDouble()
                )
                mViewBind.ptcChartView.setTimeShareData(
                    mTimeChartReplenishEntity!!.trendDataModelList,
                )
                mViewBind.ptcChartView.setTimeShareData(lineChartBeans)
            } else {
                mViewBind.ptcChartView.isOpenTime = MarketHelper.isNeedTime()
            }
        }
        return true
    }

    /**
     * The trampoline scheduler runs the chain on the calling thread, so mSelectList is fully
     * rebuilt before this returns. It keeps the order of realtimes but drops entries whose stock
     * is null.
     */
    private fun writeSelectStock(realtimes: List<Realtime>) {
        mSelectList!!.clear()
        Observable.fromIterable(realtimes)
            .filter { realtime: Realtime -> realtime.stock != null }
            .map { realtime: Realtime -> realtime.stock }
            .subscribeOn(Schedulers.trampoline())
            .compose(RxLifecycleUtils.bindToLifecycle<Stock>(this) as ObservableTransformer<Stock, Stock>)
            .subscribe({ stock: Stock? ->
                if (stock != null) {
                    mSelectList!!.add(stock)
                }
            }) { throwable: Throwable ->
                throwable.printStackTrace()
            }
    }

    /**
     * After a socket reconnect, quotes, rank list and trend data are requested again. Push is
     * resubscribed only while the screen is visible.
     */
    @Subscribe
    fun onEventMarketConnect(eventMarketConnect: EventTcpConnect?) {
        if (mIndexStockLIstAdapter != null && mIndexStockLIstAdapter!!.stockList != null) {
            StockServiceApi.getInstances()?.requestRealTime(mIndexStockLIstAdapter!!.stockList, mHandler)
        }
        requestReportSort()
        requestTrendLead()
        if (!isPause) {
            if (mIndexStockLIstAdapter?.stockList != null) {
                StockServiceApi.getInstances()
                    ?.subscriptionAutoPushRealTime(mIndexStockLIstAdapter!!.stockList, mHandler)
            }
        }
    }

    /**
     * Adds a trailing null to the list it receives before showing it, so 5 quotes become 6 items.
     * The caller's list is changed in place.
     */
    private fun refreshUI(stockRealtimes: ArrayList<Realtime?>) {
        if (mIndexStockLIstAdapter != null) {
            stockRealtimes.add(null)
            mIndexStockLIstAdapter!!.setNewInstance(stockRealtimes)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Stock with a fixed code; it is only set up here.
        plateStock = Stock()
        plateStock!!.stockcode = "883900"

        // Opens the full rank list for the current category, passing the same market value that
        // requestReportSort uses.
        mViewBind.tvStockRank.setOnClickListener {
            skipActivityPage("/market/stockRankList",
                "BUNDLE_STOCK_RANK_TYPE", mType.toString(),
                "BUNDLE_STOCK_RANK_MARKET", "4865")
        }

        mViewBind.srLayoutRefresh.setOnRefreshListener {
            // The refresh header closes after 600 ms whether or not the requests have returned.
            it.finishRefresh(600)
            requestIndex()
            transformersIconList()
            requestTrendLead()
            requestReportSort()
        }
    }

    /**
     * Builds the whole screen, then rounds the corners of the up/down bar by 5 dp.
     */
    override fun lazyLoadData() {
        onInit()
        var mIndicatorView = mViewBind.rfUpChart
        var mViewStyleSetter = ViewStyleSetter(mIndicatorView)
        mViewStyleSetter.setRound(AdaptScreenUtils.dip2px(getContext(), 5F))
    }

    override fun createObserver() {
        mRequestMarketViewModel.mUpDownComparedEntityState.observe(this) { uiState->
            if (uiState.isSuccess) {
                val data = uiState.data as UpDownComparedEntity?
                if(data != null){
                    // The bar is drawn against the sum of all three counts. Example: up 3000, down
                    // 1800, flat 200 gives total 5000, so the up share is 0.6.
                    val total = data.downCount+data.upCount+data.flatCount
                    mViewBind.tvUpCount.text = data.upCount.toString()
                    mViewBind.tvDownCount.text = data.downCount.toString()
                    mViewBind.rfUpChart.setValue(total.toFloat(),data.upCount.toFloat(),data.downCount.toFloat())
                }
            } else {
                showMessage(uiState.errorMsg, 3)
            }
        }
        // Results with empty records are dropped, so a page keeps its earlier data, or its null
        // slot, and the null slot triggers a fetch the next time the page is selected. expandValue
        // "1" to "4" picks slots 0 to 3 and rebinds only that page.
        mRequestMarketViewModel.mAnalysisReasonsState.observe(this){
            if(it.isSuccess){
                val rspBean = it.data as BasePageSize<List<*>>?
                if(rspBean != null && CollectionUtils.isNotEmpty(rspBean.records)){
                    // The observer can fire before initViewPager has assigned the lateinit
                    // adapter; this check prevents an UninitializedPropertyAccessException.
                    if(this::mAnalyseStockAdapter.isInitialized){
                        when (it.expandValue) {
                            "1" -> {
                                (mAnalyseStockAdapter.analyseStockList as MutableList<Any?>)[0] = rspBean.records
                                mAnalyseStockAdapter.notifyItemChanged(0)
                            }
                            "2" -> {
                                (mAnalyseStockAdapter.analyseStockList as MutableList<Any?>)[1] = rspBean.records
                                mAnalyseStockAdapter.notifyItemChanged(1)
                            }
                            "3" -> {
                                (mAnalyseStockAdapter.analyseStockList as MutableList<Any?>)[2] = rspBean.records
                                mAnalyseStockAdapter.notifyItemChanged(2)
                            }
                            "4" -> {
                                (mAnalyseStockAdapter.analyseStockList as MutableList<Any?>)[3] = rspBean.records
                                mAnalyseStockAdapter.notifyItemChanged(3)
                            }
                        }
                    }
                }
            }else{
                showMessage(it.errorMsg, 3)
            }
        }
        mRequestMarketViewModel.indexChangerInfoState.observe(this) { uiState->
            if (uiState.isSuccess) {
                // An empty list is also passed on, so the change reader switches to its empty
                // placeholder.
                if(uiState.data != null){
                    val data = uiState.data as List<IndexChangeEntity>
                    if(CollectionUtils.isNotEmpty(data)){
                        setChartData(data)
                    }else{
                        setChartData(data)
                    }
                }
            } else {
                showMessage(uiState.errorMsg, 3)
            }
        }
        mRequestMarketViewModel.transformersSkipInfoState.observe(this){
            if(it.isSuccess){
                if(mMarketTransformersAdapter != null){
                    mMarketTransformersAdapter?.setNewInstance(it.data as MutableList<BannerResultBean.DataDTO>?)
                }
            }else{
                showMessage(it.errorMsg, 3)
            }
        }
        mRequestMarketViewModel.mMarketFeelingEntityState.observe(this){
            if(it.isSuccess){
                val data = it.data as MarketFeelingEntity?
                if(data != null){
                    //投机热度
                    mViewBind.cpMarketHot.showAppendAnimation(NumberUtil.parseDouble(data.degree).toInt())

                    // Fallback text for any figure that arrives empty.
                    val default_str = requireContext().getString(R.string.default_str)


                    //两市成交额数值
                    mViewBind.tvTwoTradeValue.setIsAutoSizeText(true)
                    mViewBind.tvTwoTradeValue.setMinTextSize(mTenDimen.toFloat())
                    if (!TextUtils.isEmpty(data.balance)) {
                        mViewBind.tvTwoTradeValue.setText(data.balance)
                    }else{
                        mViewBind.tvTwoTradeValue.setText(default_str)
                    }

                    //赚钱成功率
                    if (!TextUtils.isEmpty(data.upRatio)) {
                        mViewBind.tvSuccessRate.setText("${data.upRatio}%")
                    }else{
                        mViewBind.tvSuccessRate.setText(default_str)
                    }

                    //昨涨停
                    mViewBind.tvUpRateValue.text = data.upNum.toString()

                    //昨高开
                    mViewBind.tvOpenRateValue.text = data.upOpenNum.toString()

                    //昨表现
                    if (!TextUtils.isEmpty(data.performanceRatio)) {
                        // A ratio of zero or above is shown in red and a negative one in green;
                        // for example, -1.2 shows "-1.2%" in green. The text shown is the raw
                        // string, and the parsed number only picks the color.
                        val performanceRatio = NumberUtil.parseDouble(data.performanceRatio)
                        val greenColor = ContextCompat.getColor(requireContext(), R.color.market_color_txt_green)
                        var mPerformanceColor = greenColor
                        if (performanceRatio >= 0) {
                            mPerformanceColor = ContextCompat.getColor(requireContext(), R.color.market_color_txt_red)
                        }
                        mViewBind.tvYesterdayRate.setTextColor(mPerformanceColor)
                        mViewBind.tvYesterdayRate.setText((data.performanceRatio) + "%")
                    } else {
                        mViewBind.tvYesterdayRate.setText(default_str)
                    }

                    //封板率
                    if (!TextUtils.isEmpty(data.upOpenRatio)) {
                        mViewBind.tvHighRateValue.text = "${data.upOpenRatio}%"
                    }else{
                        mViewBind.tvHighRateValue.text= default_str
                    }

                    //赚钱效应
                    if (!TextUtils.isEmpty(data.profitRatio)) {
                        mViewBind.tvProfitRateValue.text = "${data.profitRatio}%"
                    }else{
                        mViewBind.tvProfitRateValue.text= default_str
                    }

                }
            }else{
                showMessage(it.errorMsg, 3)
            }
        }
    }

    /**
     * 绘图
     */
    private fun setChartData(dataBeans: List<IndexChangeEntity>) {
        // The same list feeds both the chart and the change reader, so the two always show the
        // same data.
        mViewBind.ptcChartView.setData1BeanList(dataBeans)
        setChangeReaderData(dataBeans)
    }

    private fun queryMarketStock() {
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }


}
