/*
 * Shows a paged list of news flashes, announcements or research reports, either for a set of
 * watched stocks or for one stock, and opens the chosen item as a web page. lazyLoadData reads the
 * fragment arguments, creates the paging state and calls init to set up the refresh header,
 * load-state pages and adapter, then calls refreshData. refreshData and loadMoreData set isRefresh
 * and move the page, and allNewsList picks one of six view-model requests. The observers in
 * createObserver then replace or append adapter rows and switch between the loading, empty, error
 * and content pages. pageSizeEntity stays null until lazyLoadData runs, and stock-change signals
 * from the event bus or the activity-scoped StockViewModel refresh the list only after it exists.
 */
package com.example.marketmain.ui.option.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.marketmain.R
import com.example.marketmain.adapter.OptionalNewsAdapter
import com.example.marketmain.base.BasePageSize
import com.example.marketmain.base.PageSizeEntity
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.callback.loadsir.MoveEmptyCallback
import com.example.marketmain.callback.loadsir.MoveErrorCallback
import com.example.marketmain.callback.loadsir.MoveLoadingCallback
import com.jess.arms.callback.LoadingCallback
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.databinding.FragmentOptionalNewsBinding
import com.example.marketmain.entity.AllTypeNewsEntity
import com.example.marketmain.entity.ConcernStockNewEntity
import com.example.marketmain.entity.ResearchEntity
import com.example.marketmain.entity.event.EventQuoteStock
import com.example.marketmain.helper.RequestParamHelper
import com.example.marketmain.helper.UIHelper
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.viewmodel.RequestStockViewModel
import com.example.marketmain.viewmodel.StockViewModel
import com.market.sdk.tcp.pojo.Stock
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe

/**
 * desc   : 自选首页 自选新闻 二级列表
 */
class OptionalNewsFragment :
    BaseVmVbFragment<BaseViewModel, FragmentOptionalNewsBinding>() {

    /**
     * Passed to the RecyclerView's nested-scrolling flag in init; nothing shown here changes it
     * from true.
     */
    private var isEnableNestedScrolling = true

    /**
     * 二级页面控制 : 1:资讯 2:公告 3:研报
     */
    var mInfoMationType: String? = null


    /**
     * Set by initInfoType from mInfoMationType: "1", "2" or "3" select a string resource, and any
     * other value leaves it null.
     */
    private var mZTitle: String? = null

    /**
     * 二级页面类型
     */
    private var mType = 0

    /**
     * 判断是 我的自选 还是 其他地方
     */
    private var mOptionType = 0

    /**
     * 当前个股
     */
    private var stock: Stock? = null

    /**
     * 自选股票的集合
     */
    private var stockList: List<Stock>? = null


    /**
     * Fragment-scoped view model. Every request sent by allNewsList goes through it, and its state
     * LiveData fields are observed in createObserver.
     */
    private val mRequestMarketViewModel: RequestStockViewModel by viewModels()

    /**
     * Null until initAdapter runs, which is why every use goes through a safe call.
     */
    private var mOptionalNewsAdapter: OptionalNewsAdapter? = null

    /**
     * Scoped to the hosting activity, so every fragment in that activity sees the same
     * mStockChangeState. The lazy block delays requireActivity until initView first reads it.
     */
    private val stockChangeViewModel: StockViewModel by lazy {
        ViewModelProvider(
            requireActivity(), ViewModelProvider.NewInstanceFactory()
        ).get(StockViewModel::class.java)
    }

    /**
     * Event-bus handler for a quote-stock change, applying the same rules as the mStockChangeState
     * observer in initView.
     */
    @Subscribe
    fun onEventQuoteStock(mEventQuoteStock: EventQuoteStock) {
        if (mEventQuoteStock.stock != null) {
            // Events that arrive while the activity is below STARTED are dropped entirely, so the
            // new stock is not stored either.
            val isStarted = activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED)
            if (isStarted == true) {
                stock = mEventQuoteStock.stock
                // Before lazyLoadData creates the paging state, the stock is only remembered, so
                // the first load uses it; refreshData would fail on the null page entity.
                if (pageSizeEntity == null) {
                    return
                }
                refreshData()
            }
        }
    }

    /**
     * 初始化消息类型
     */
    private fun initInfoType() {
        // Maps the type code to a title resource; a null or unknown code leaves mZTitle unchanged.
        if (mInfoMationType != null) {
            when (mInfoMationType) {
                "1" -> mZTitle = getString(R.string.information_option)
                "2" -> mZTitle = getString(R.string.announcement_option)
                "3" -> mZTitle = getString(R.string.research_option)
            }
        }
    }

    /**
     * Jumps to the top only when true; false does nothing.
     */
    fun scrollToFirst(isFirst: Boolean) {
        if (isFirst) {
            mViewBind.rvUserOptional?.apply {
                scrollToPosition(0)
            }
        }
    }

    private fun initAdapter() {
        // Creates the adapter with no rows and the current mOptionType, so mOptionType must be
        // read from the arguments before this runs (lazyLoadData does that before init).
        UIHelper.defaultRecyclerView(mViewBind.rvUserOptional, LinearLayoutManager(context))
        mOptionalNewsAdapter = OptionalNewsAdapter(
            null, mOptionType
        )
        mViewBind.rvUserOptional.adapter = mOptionalNewsAdapter
        // The adapter's load-more module calls loadMoreData when the list nears its end.
        mOptionalNewsAdapter?.loadMoreModule?.setOnLoadMoreListener { loadMoreData() }
        // Load-more fires once the user is within 20 rows of the last item, so the next page is
        // requested before the end is reached.
        mOptionalNewsAdapter?.loadMoreModule?.preLoadNumber = 20

        mOptionalNewsAdapter?.setOnItemClickListener { adapter, view, position ->
            if (ClickShakeUtil.isInvalidClick(view)) {
                return@setOnItemClickListener
            }
            if (CollectionUtils.isNotEmpty(adapter.data)) {
                // Rows can be one of three entity types, and each opens the web page with its own
                // link field. Rows of any other type do nothing.
                val any = adapter.data[position]
                if (any is AllTypeNewsEntity) {///新闻 快讯
                    // News rows with an empty origLink do nothing.
                    if (!TextUtils.isEmpty(any.origLink)) {
                        skipActivityPage(
                            "/web/page",
                            "key_type", "h5",
                            "key_url", any.origLink
                        )
                    }
                } else if (any is ResearchEntity) {///研报
                    // Research rows with an empty reportPath do nothing.
                    if (!TextUtils.isEmpty(any.reportPath)) {
                        skipActivityPage(
                            "/web/page",
                            "key_type", "h5",
                            "key_url", any.reportPath
                        )
                    }
                } else if (any is ConcernStockNewEntity) {
                    // Concern-stock rows open sourceAddress with no emptiness check.
                    skipActivityPage(
                        "/web/page",
                        "key_type", "h5",
                        "key_url", any.sourceAddress
                    )
                }
            }
        }
    }

    /**
     * 请求失败 将状态置为错误
     */
    private fun serRequestError() {
        // Chooses how a failed response is shown. If loadService is null, nothing happens. With
        // pageSizeEntity present and currPage 3, the current page's state is changed with
        // loadMore(0), the footer shows a load-more failure and the rows already loaded stay. With
        // currPage 1, the empty page is shown. Without a page entity, the error page is shown.
        loadService?.apply {
            //分页的方法
            if (pageSizeEntity != null) {
                if (pageSizeEntity!!.currPage > 1) {
                    if (mOptionalNewsAdapter != null) {
                        pageSizeEntity!!.loadMore(0)
                        mOptionalNewsAdapter?.loadMoreModule?.loadMoreFail()
                    }
                } else {
                    showCallback(
                        MoveEmptyCallback::class.java
                    )
                }
            } else {
                showCallback(MoveErrorCallback::class.java)
            }
        }
    }


    /**
     * 获取公告 新闻 快讯 研报
     */
    private fun allNewsList() {
        // The helper starts from the current paging state, so refreshData or loadMoreData must
        // adjust the page before this is called.
        val helper = RequestParamHelper(pageSizeEntity)

        //自选多重
        if (CollectionUtils.isNotEmpty(stockList)) {
            // 收集自选股票的代码
            val stockcodeList = mutableListOf<String>()
            // Null entries in the list are skipped, so secCodes holds only the codes of the
            // non-null stocks.
            for (mStock in stockList!!) {
                if (mStock != null) {
                    stockcodeList.add(mStock.stockcode)
                }
            }
            // secCodes is set first, and the mOptionType == 1 branches below remove it again.
            // Those requests therefore carry only the paging parameters.
            helper["secCodes"] = stockcodeList
            if (mInfoMationType != null) {
                when (mInfoMationType) {
                    "1" -> { //快讯

                        // An mOptionType of 1 selects the request without stock codes. Any other
                        // value, including the default 0, sends the codes to the ByStockDetail
                        // variant.
                        if (mOptionType != 1) {
                            val build = helper.toString()
                            mRequestMarketViewModel.concernStockNewsListByStockDetail(build)
                        } else {
                            helper.remove("secCodes")
                            //资讯公告信息
                            val build = helper.toString()
                            mRequestMarketViewModel.concernStockNewsList(build)
                        }

                    }
                    "2" -> { //公告

                        // Announcements follow the same rule: 1 drops the codes, and any other
                        // value keeps them.
                        if (mOptionType != 1) {
                            val build = helper.toString()
                            mRequestMarketViewModel.stockAnnouncementListByStockDetail(build)
                        } else {
                            helper.remove("secCodes")

                            val build = helper.toString()
                            mRequestMarketViewModel.stockAnnouncementList(build)
                        }

                    }
                    "3"//研报
                    -> if (mOptionType != 1) {
                        // Reports follow the same rule: 1 drops the codes, and any other value
                        // keeps them.
                        val build = helper.toString()
                        mRequestMarketViewModel.stockReportListByStockDetail(build)
                    } else {
                        helper.remove("secCodes")
                        //深度研报
                        val build = helper.toString()
                        mRequestMarketViewModel.stockReportList(build)
                    }
                }
            }


        } else {   //个股多重
            // Reached when stockList is null or empty. With no current stock either, no secCodes
            // key is set, and the request carries only paging.
            if (stock != null) {
                helper["secCodes"] = mutableListOf(stock!!.stockcode)
            }

            // A null type, or one outside "1" to "3", sends no request, so the page keeps whatever
            // load state it already shows.
            if (mInfoMationType != null) {
                when (mInfoMationType) {
                    "1" -> { //快讯
                        if (mOptionType != 1) {
                            val build = helper.toString()
                            mRequestMarketViewModel.concernStockNewsListByStockDetail(build)
                        } else {
                            helper.remove("secCodes")
                            //资讯公告信息
                            val build = helper.toString()
                            mRequestMarketViewModel.concernStockNewsList(build)
                        }

                    }
                    "2" -> { //公告
                        // Same option-type split as the watched-stock branch, but with at most one
                        // code.
                        if (mOptionType != 1) {
                            val build = helper.toString()
                            mRequestMarketViewModel.stockAnnouncementListByStockDetail(build)
                        } else {
                            helper.remove("secCodes")
                            val build = helper.toString()
                            mRequestMarketViewModel.stockAnnouncementList(build)
                        }

                    }
                    "3"//研报
                    -> if (mOptionType != 1) {
                        val build = helper.toString()
                        mRequestMarketViewModel.stockReportListByStockDetail(build)
                    } else {
                        helper.remove("secCodes")
                        //深度研报
                        val build = helper.toString()
                        mRequestMarketViewModel.stockReportList(build)
                    }
                }
            }
        }
    }

    /**
     * 刷新页面数据
     */
    private fun refreshData() {
        // The observers read isRefresh when a response arrives, so it reflects whichever of
        // refreshData or loadMoreData ran last. The !! needs lazyLoadData to have run first.
        isRefresh = true
        pageSizeEntity!!.resetNextPage()
        allNewsList()
    }


    /**
     * 加载更多的方法
     */
    private fun loadMoreData() {
        // False here makes the observers append the next page instead of replacing the list.
        isRefresh = false
        pageSizeEntity!!.nextPage()
        allNewsList()
    }

    /**
     * Description 分页的page
     */
    private var pageSizeEntity: PageSizeEntity? = null

    /**
     * 是否是刷新操作
     */
    private var isRefresh = false

    /**
     * 页面初始化必须的数据
     */
    override fun initView(savedInstanceState: Bundle?) {
        //判断股票详情中 有没有切过股票
        stockChangeViewModel?.mStockChangeState?.observe(this) { mStock ->
            //如果已经销毁了就不再处理数据了
            val father = activity
            // Same lifecycle check as onEventQuoteStock. A stock change that arrives while the
            // activity is below STARTED is dropped.
            val isStarted = father?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED)
            if (isStarted == true) {
                stock = mStock
                // Before the first lazy load, only the stock is stored, and lazyLoadData then
                // keeps it rather than the argument value.
                if (pageSizeEntity == null) {
                    return@observe
                }
                refreshData()
            }
        }
        //取得各种类型
        if (TextUtils.isEmpty(mInfoMationType)) {
            // Arguments are read here only when no type was assigned to the public mInfoMationType
            // beforehand. lazyLoadData reads all three again without that check.
            mInfoMationType = requireArguments().getString("BUNDLE_INFOMATION_INFO")

            mType = requireArguments().getInt("BUNDLE_INFOMATION_INFO_TYPE", 0)

            mOptionType = requireArguments().getInt("BUNDLE_STOCK_NEW_TYPE", 0)
        }
    }

    /**
     * Must run after pageSizeEntity exists, because the retry callback and the refresh listener
     * both call refreshData.
     */
    private fun init() {
        val header = ClassicsHeader(requireContext())
        header.setPrimaryColorId(R.color.transparent)
        header.setBackgroundResource(R.color.optional_news_color_white)
        mViewBind.srLayoutRefresh.setRefreshHeader(header)

        // Tapping retry on a status page shows the loading callback and requests the first page
        // again.
        loadService = setLoadContent(mViewBind.rvUserOptional) {
            loadService?.showCallback(
                LoadingCallback::class.java
            )
            refreshData()
        }
        //显示加载状态页
        loadService?.showCallback(MoveLoadingCallback::class.java)
        mViewBind.rvUserOptional.setNestedScrollingEnabled(isEnableNestedScrolling)
        if (stock == null) {
            // An unchecked cast: a missing argument gives null, but a value of another type would
            // throw.
            stock = requireArguments().getSerializable("stockDetailsSkip") as Stock?
        }
        if (stock != null) {
            // When a single stock is present, pull-to-refresh is switched off, and new data then
            // comes from stock-change signals.
            mViewBind.srLayoutRefresh.setEnableRefresh(false)
        }
        initInfoType()
        initAdapter()
        mViewBind.srLayoutRefresh.setOnRefreshListener { refreshLayout: RefreshLayout ->
            refreshLayout.finishRefresh(600)
            refreshData()
        }

        // Returning false leaves the event unconsumed, so the RecyclerView still handles its own
        // scrolling.
        mViewBind.rvUserOptional.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                mViewBind.rvUserOptional.isNestedScrollingEnabled
            }
            false
        }
    }

    /**
     * 懒加载数据
     */
    override fun lazyLoadData() {
        // A fresh paging state is created on each call, and this also unlocks the stock-change
        // refreshes that check for null.
        pageSizeEntity = PageSizeEntity()
        // Always overwrites the type, even when initView kept one assigned from outside.
        mInfoMationType = requireArguments().getString("BUNDLE_INFOMATION_INFO")

        // If the list is non-empty, allNewsList uses it and ignores the single stock.
        stockList =
            requireArguments().getSerializable("OPTION_STOCK_LIST") as List<Stock>?
        if (stock == null) {
            // A stock already set by a stock-change signal takes priority over the argument.
            stock = requireArguments().getSerializable("stockDetailsSkip") as Stock?
        }
        //取得各种类型
        mType = requireArguments().getInt("BUNDLE_INFOMATION_INFO_TYPE", 0)

        mOptionType = requireArguments().getInt("BUNDLE_STOCK_NEW_TYPE", 0)

        // init must precede refreshData, because the adapter and loadService that the observers
        // use are created there.
        init()
        refreshData()
    }

    /**
     * Each observer handles its state the same way: a null payload shows the empty page, refresh
     * replaces the rows and load-more appends them, the footer state is set from the page size,
     * and the page switches between empty and content according to the adapter's total row count.
     */
    override fun createObserver() {
        // The state is destructured into isSuccess and data; any false isSuccess goes to
        // serRequestError.
        mRequestMarketViewModel.mALlTypeNewListState.observe(this) { (isSuccess, data): DefaultUiState<*> ->
            if (isSuccess) {
                // A successful response with no payload shows the empty page and leaves the
                // adapter and footer as they are.
                if (data == null) {
                    loadService?.showCallback(
                        MoveEmptyCallback::class.java
                    )
                    return@observe
                }
                // Generic casts are unchecked, so only BasePageSize is verified at run time. The
                // rows are passed to the adapter as they are, and the click handler dispatches by
                // each row's real class.
                val pages = data as BasePageSize<List<AllTypeNewsEntity>>
                // Null records count as 0 rows. On refresh, null records are still passed to
                // setNewInstance.
                val size = pages.records?.size ?: 0
                //分页方法 数据请求成功时调用
                if (isRefresh) {
                    // On load-more, an empty page adds nothing, and only the footer state changes.
                    mOptionalNewsAdapter?.setNewInstance(pages.records as MutableList<Any>)
                } else {
                    if (size > 0) {
                        mOptionalNewsAdapter?.addData(pages.records as MutableList<Any>)
                    }
                }
                pageSizeEntity?.let {
                    //是否还有分页，或者当前页的数量大于普通内容页的一页内容的数量
                    val loadSize = it.pageSize
                    // For example, with pageSize 20, a page of 12 rows ends loading. On refresh,
                    // passing true hides the end footer. A full page of 20 rows shows
                    // loadMoreComplete when hasMore accepts the total page count, and otherwise
                    // ends loading with the footer visible.
                    if (size < loadSize) {
                        mOptionalNewsAdapter?.loadMoreModule?.loadMoreEnd(isRefresh)
                    } else {
                        if (it.hasMore(pages.pages)) {
                            mOptionalNewsAdapter?.loadMoreModule?.loadMoreComplete()
                        } else {
                            mOptionalNewsAdapter?.loadMoreModule?.loadMoreEnd(false)
                        }
                    }
                    val datas = mOptionalNewsAdapter?.data
                    // The check covers every row in the adapter, not just this page, so an empty
                    // later page still shows content.
                    if (datas!!.size > 0) {
                        loadService?.showSuccess()
                    } else {
                        //返回正常code码 但是为空
                        loadService?.showCallback(
                            MoveEmptyCallback::class.java
                        )
                    }
                }

            } else {//请求失败方法
                // serRequestError decides between a load-more failure footer, the empty page and
                // the error page.
                serRequestError()
            }
        }

        // Same handling as the all-type observer, with !! in place of a safe call on the paging
        // state.
        mRequestMarketViewModel.mThirdPartyStockNewsEntityState.observe(this) { (isSuccess, data): DefaultUiState<*> ->
            if (isSuccess) {
                if (data == null) {
                    loadService?.showCallback(
                        MoveEmptyCallback::class.java
                    )
                    return@observe
                }
                // Unchecked cast as above; the real row class is not verified here.
                val pages = data as BasePageSize<List<AllTypeNewsEntity>>
                val size = pages.records?.size ?: 0
                //分页方法 数据请求成功时调用
                if (isRefresh) {
                    mOptionalNewsAdapter?.setNewInstance(pages.records as MutableList<Any>)
                } else {
                    if (size > 0) {
                        mOptionalNewsAdapter?.addData(pages.records as MutableList<Any>)
                    }
                }
                // Throws if a response arrives before lazyLoadData has created the paging state.
                pageSizeEntity!!.let {
                    //是否还有分页，或者当前页的数量大于普通内容页的一页内容的数量
                    val loadSize = it.pageSize
                    if (size < loadSize) {
                        mOptionalNewsAdapter?.loadMoreModule?.loadMoreEnd(isRefresh)
                    } else {
                        if (it.hasMore(pages.pages)) {
                            mOptionalNewsAdapter?.loadMoreModule?.loadMoreComplete()
                        } else {
                            mOptionalNewsAdapter?.loadMoreModule?.loadMoreEnd(false)
                        }
                    }
                    val datas = mOptionalNewsAdapter?.data
                    if (datas!!.size > 0) {
                        loadService?.showSuccess()
                    } else {
                        //返回正常code码 但是为空
                        loadService?.showCallback(
                            MoveEmptyCallback::class.java
                        )
                    }
                }
            } else {//请求失败方法
                serRequestError()
            }
        }


        //深度研报
        mRequestMarketViewModel.mResearchEntityState.observe(this) { (isSuccess, data): DefaultUiState<*> ->
            if (isSuccess) {
                if (data == null) {
                    loadService?.showCallback(
                        MoveEmptyCallback::class.java
                    )
                    return@observe
                }
                // Research pages are cast with the news type argument, but the unchecked cast lets
                // ResearchEntity rows through to the adapter unchanged.
                val pages = data as BasePageSize<List<AllTypeNewsEntity>>
                val size = pages.records?.size ?: 0
                //分页方法 数据请求成功时调用
                if (isRefresh) {
                    mOptionalNewsAdapter?.setNewInstance(pages.records as MutableList<Any>)
                } else {
                    if (size > 0) {
                        mOptionalNewsAdapter?.addData(pages.records as MutableList<Any>)
                    }
                }
                // Uses a safe call, so with no paging state the footer and the status page are
                // both left untouched.
                pageSizeEntity?.let {
                    //是否还有分页，或者当前页的数量大于普通内容页的一页内容的数量
                    val loadSize = it.pageSize
                    if (size < loadSize) {
                        mOptionalNewsAdapter?.loadMoreModule?.loadMoreEnd(isRefresh)
                    } else {
                        if (it.hasMore(pages.pages)) {
                            mOptionalNewsAdapter?.loadMoreModule?.loadMoreComplete()
                        } else {
                            mOptionalNewsAdapter?.loadMoreModule?.loadMoreEnd(false)
                        }
                    }

                    val datas = mOptionalNewsAdapter?.data
                    if (datas!!.size > 0) {
                        loadService?.showSuccess()
                    } else {
                        //返回正常code码 但是为空
                        loadService?.showCallback(
                            MoveEmptyCallback::class.java
                        )
                    }
                }
            } else {//请求失败方法
                serRequestError()
            }
        }

        mRequestMarketViewModel.mStockUserNewsEntityState.observe(this) { (isSuccess, data): DefaultUiState<*> ->
            if (isSuccess) {
                if (data == null) {
                    loadService?.showCallback(
                        MoveEmptyCallback::class.java
                    )
                    return@observe
                }
                // Same flow as the other observers, for the user-news state.
                val pages = data as BasePageSize<List<AllTypeNewsEntity>>
                val size = pages.records?.size ?: 0
                //分页方法 数据请求成功时调用
                if (isRefresh) {
                    mOptionalNewsAdapter?.setNewInstance(pages.records as MutableList<Any>)
                } else {
                    if (size > 0) {
                        mOptionalNewsAdapter?.addData(pages.records as MutableList<Any>)
                    }
                }
                pageSizeEntity!!.let {
                    //是否还有分页，或者当前页的数量大于普通内容页的一页内容的数量
                    val loadSize = it.pageSize
                    if (size < loadSize) {
                        mOptionalNewsAdapter?.loadMoreModule?.loadMoreEnd(isRefresh)
                    } else {
                        // Reads pageSizeEntity again instead of the let receiver, but both refer
                        // to the same object.
                        if (pageSizeEntity!!.hasMore(pages.pages)) {
                            mOptionalNewsAdapter?.loadMoreModule?.loadMoreComplete()
                        } else {
                            mOptionalNewsAdapter?.loadMoreModule?.loadMoreEnd(false)
                        }
                    }

                    val datas = mOptionalNewsAdapter?.data
                    if (datas!!.size > 0) {
                        loadService?.showSuccess()
                    } else {
                        //返回正常code码 但是为空
                        loadService?.showCallback(
                            MoveEmptyCallback::class.java
                        )
                    }
                }
            } else {//请求失败方法
                serRequestError()
            }
        }
        //个股详情 快讯
        mRequestMarketViewModel.mStockNewsEntityState.observe(this) { (isSuccess, data): DefaultUiState<*> ->
            if (isSuccess) {
                if (data == null) {
                    loadService?.showCallback(
                        MoveEmptyCallback::class.java
                    )
                    return@observe
                }
                // Same flow, for the stock-detail news state.
                val pages = data as BasePageSize<List<AllTypeNewsEntity>>
                val size = pages.records?.size ?: 0
                //分页方法 数据请求成功时调用
                if (isRefresh) {
                    mOptionalNewsAdapter?.setNewInstance(pages.records as MutableList<Any>)
                } else {
                    if (size > 0) {
                        mOptionalNewsAdapter?.addData(pages.records as MutableList<Any>)
                    }
                }
                // The footer update is skipped when there is no paging state.
                pageSizeEntity?.let {
                    //是否还有分页，或者当前页的数量大于普通内容页的一页内容的数量
                    val loadSize = it.pageSize
                    if (size < loadSize) {
                        mOptionalNewsAdapter?.loadMoreModule?.loadMoreEnd(isRefresh)
                    } else {
                        if (pageSizeEntity!!.hasMore(pages.pages)) {
                            mOptionalNewsAdapter?.loadMoreModule?.loadMoreComplete()
                        } else {
                            mOptionalNewsAdapter?.loadMoreModule?.loadMoreEnd(false)
                        }
                    }
                }
                // Unlike the other observers, the empty-or-content switch here sits outside the
                // let, so it runs even when pageSizeEntity is null.
                if (mOptionalNewsAdapter != null && data != null) {
                    val datas = mOptionalNewsAdapter?.data
                    if (datas!!.size > 0) {
                        loadService?.showSuccess()
                    } else {
                        //返回正常code码 但是为空
                        loadService?.showCallback(
                            MoveEmptyCallback::class.java
                        )
                    }
                }
            } else {//请求失败方法
                serRequestError()
            }
        }

        //自选新闻快讯
        mRequestMarketViewModel.mThirdPartyStockNewsEntityState.observe(this) { (isSuccess, data): DefaultUiState<*> ->
            if (isSuccess) {
                if (data == null) {
                    loadService?.showCallback(
                        MoveEmptyCallback::class.java
                    )
                    return@observe
                }
                // A second observer on this state. Each update runs both observers in turn, each
                // applying its replace or append and footer logic.
                val pages = data as BasePageSize<List<ConcernStockNewEntity>>
                val size = pages.records?.size ?: 0
                //分页方法 数据请求成功时调用
                if (isRefresh) {
                    mOptionalNewsAdapter?.setNewInstance(pages.records as MutableList<Any>)
                } else {
                    if (size > 0) {
                        mOptionalNewsAdapter?.addData(pages.records as MutableList<Any>)
                    }
                }
                // Throws if there is no paging state, like the other !! observers.
                pageSizeEntity!!.let {
                    //是否还有分页，或者当前页的数量大于普通内容页的一页内容的数量
                    val loadSize = it.pageSize
                    if (size < loadSize) {
                        mOptionalNewsAdapter?.loadMoreModule?.loadMoreEnd(isRefresh)
                    } else {
                        if (it.hasMore(pages.pages)) {
                            mOptionalNewsAdapter?.loadMoreModule?.loadMoreComplete()
                        } else {
                            mOptionalNewsAdapter?.loadMoreModule?.loadMoreEnd(false)
                        }
                    }
                    // As elsewhere, the empty page appears only when the adapter has no rows at
                    // all.
                    val datas = mOptionalNewsAdapter?.data
                    if (datas!!.size > 0) {
                        loadService?.showSuccess()
                    } else {
                        //返回正常code码 但是为空
                        loadService?.showCallback(
                            MoveEmptyCallback::class.java
                        )
                    }
                }
            } else {//请求失败方法
                // Failure handling is shared with every other observer.
                serRequestError()
            }
        }


    }

    /**
     * Left empty; the loading state is shown through loadService instead.
     */
    override fun showLoading(message: String) {
    }

    /**
     * Left empty; loadService hides loading by switching to success, empty or error.
     */
    override fun dismissLoading() {
    }
}
