/*
 * Shows a paged list of board-secretary questions and answers for one stock. The stock can come
 * from the fragment arguments, from the activity-scoped StockViewModel, or from an EventQuoteStock
 * event, and a later change re-requests the first page. refreshData and loadMoreData set
 * mIsRefresh and move the page state before secreataryQuestionAndAnswer sends the request. The
 * reply arrives through mSecreataryEntityState in createObserver, which reads mIsRefresh to either
 * replace or append rows and to set the load-more, empty and error layouts. mPageSizeEntity stays
 * null until lazyLoadData runs, and several methods use that to tell whether loading has started.
 */
package com.example.marketmain.ui.stock.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.marketmain.R
import com.example.marketmain.adapter.BoardSecreataryAdapter
import com.example.marketmain.base.BasePageSize
import com.example.marketmain.base.PageSizeEntity
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.callback.loadsir.MoveEmptyCallback
import com.example.marketmain.callback.loadsir.MoveErrorCallback
import com.example.marketmain.callback.loadsir.MoveLoadingCallback
import com.example.marketmain.databinding.FragmentBoardSecretaryBinding
import com.example.marketmain.entity.BoardSecreataryEntity
import com.example.marketmain.entity.event.EventQuoteStock
import com.example.marketmain.helper.RequestParamHelper
import com.example.marketmain.helper.UIHelper
import com.example.marketmain.viewmodel.RequestStockViewModel
import com.example.marketmain.viewmodel.StockViewModel
import com.example.marketmain.widget.RecycleViewDrivider
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.sdk.tcp.pojo.Stock
import org.greenrobot.eventbus.Subscribe

/**
 *    desc   : 董秘问答
 */
class BoardSecretaryFragment : BaseVmVbFragment<BaseViewModel, FragmentBoardSecretaryBinding>() {

    private lateinit var mBoardSecreataryAdapter: BoardSecreataryAdapter
    /**
     * Stays null until it is set from the arguments, the view model or an event. While it is null,
     * secreataryQuestionAndAnswer sends no request.
     */
    private var stock: Stock? = null
    private val mRequestMarketViewModel: RequestStockViewModel by viewModels()
    /**
     * Built with the activity as owner, so every fragment in the same activity shares one instance
     * and sees the same stock changes.
     */
    private val stockChangeViewModel: StockViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            StockViewModel::class.java
        )
    }

    /**
     * 分页信息
     */
    private var mPageSizeEntity: PageSizeEntity? = null

    /**
     * 是否是刷新
     */
    private var mIsRefresh = true

    override fun initView(savedInstanceState: Bundle?) {
        //股票代码变化
        stockChangeViewModel.mStockChangeState.observe(this) {
            stock = it
            // mPageSizeEntity is created only in lazyLoadData. A change that arrives earlier only
            // stores the stock, and lazyLoadData later requests it.
            if (mPageSizeEntity != null) {
                refreshData()
            }
        }
        initAdapter()
    }

    //eventbus
    @Subscribe
    fun onEventQuoteStock(mEventQuoteStock: EventQuoteStock) {
        // Events with a null stock are ignored, so the current stock is kept.
        if (mEventQuoteStock.stock != null) {
            stock = mEventQuoteStock.stock
            if (mPageSizeEntity != null) {
                refreshData()
            }
        }
    }

    //请求数据
    override fun lazyLoadData() {
        //默认请求数据
        if (stock == null) {
            // The argument is read only when no stock has arrived yet, so a stock from the view
            // model or an event takes priority over it.
            stock = arguments?.getSerializable("stockDetailsSkip") as Stock?
        }
        mPageSizeEntity = PageSizeEntity()
        // The retry action on the load layout shows the loading layout again and re-requests the
        // first page.
        loadService = setLoadContent(mViewBind.rvBoardSecreatary) {
            loadService?.showCallback(MoveLoadingCallback::class.java)
            refreshData()
        }
        // initView normally builds the adapter already. This check keeps an existing adapter and
        // its data from being replaced.
        if (!::mBoardSecreataryAdapter.isInitialized) {
            initAdapter()
        }
        refreshData()
    }

    private fun initAdapter() {
        //adapter
        mBoardSecreataryAdapter = BoardSecreataryAdapter()
        // When the list is scrolled near its end, the next page is requested with mIsRefresh set
        // to false.
        mBoardSecreataryAdapter.loadMoreModule.setOnLoadMoreListener { loadMoreData() }
        UIHelper.defaultRecyclerView(mViewBind.rvBoardSecreatary, LinearLayoutManager(requireContext()))
        mViewBind.rvBoardSecreatary.adapter = mBoardSecreataryAdapter
        //预加载数量
        mBoardSecreataryAdapter.loadMoreModule.preLoadNumber = 15
        mViewBind.rvBoardSecreatary.addItemDecoration(
            RecycleViewDrivider(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                AdaptScreenUtils.dip2px(requireContext(), 8.0),
                ContextCompat.getColor(requireContext(), R.color.stock_dmhd_color_bg_root)
            )
        )

    }


    /**
     * 秘书问答
     */
    private fun secreataryQuestionAndAnswer() {
        stock?.let {
            mRequestMarketViewModel.secreataryQuestionAndAnswer(RequestParamHelper.newPage(mPageSizeEntity)
                .put("secCode", it.stockcode).toString())
        }

    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        mPageSizeEntity?.resetNextPage()
        // createObserver reads this flag when the reply arrives, to choose between replacing the
        // list and appending to it.
        mIsRefresh = true
        secreataryQuestionAndAnswer()
    }


    /**
     * 加载更多数据
     */
    private fun loadMoreData() {
        // If this request fails, createObserver calls loadMore(0) on the page state and marks
        // load-more as failed.
        mPageSizeEntity?.nextPage()
        mIsRefresh = false
        secreataryQuestionAndAnswer()
    }

    override fun createObserver() {
        mRequestMarketViewModel.mSecreataryEntityState.observe(this) { state ->
            if (state.isSuccess) {
                mPageSizeEntity?.let {
                    // Null data on a refresh shows the empty layout; on a later page it keeps the
                    // list and ends load-more.
                    if (state.data == null) {
                        if (mIsRefresh) {
                            loadService?.showCallback(MoveEmptyCallback::class.java)
                        } else {
                            mBoardSecreataryAdapter.loadMoreModule?.loadMoreEnd()
                        }
                        return@observe
                    }
                    val page: BasePageSize<List<BoardSecreataryEntity>> =
                        state.data as BasePageSize<List<BoardSecreataryEntity>>
                    // Null records count as zero rows, so a page with no records is handled as a
                    // short page.
                    val size: Int = if (page.records == null) 0 else page.records!!.size
                    if (mIsRefresh) {
                        mBoardSecreataryAdapter
                            .setNewInstance(page.records as MutableList<BoardSecreataryEntity?>?)
                    } else {
                        if (size > 0) {
                            mBoardSecreataryAdapter.addData(page.records as MutableList<BoardSecreataryEntity?>)
                        }
                    }
                    // Example: with a pageSize of 20 and 12 records returned, the list ends here.
                    // mIsRefresh is passed in, so a short first page ends differently from a short
                    // later page.
                    if (size < mPageSizeEntity!!.pageSize) {
                        //如果不够一页,显示没有更多数据布局
                        mBoardSecreataryAdapter.loadMoreModule?.loadMoreEnd(mIsRefresh)
                    } else {
                        // A full page does not prove more data exists, so the pages count from the
                        // reply decides whether load-more stays open.
                        if (mPageSizeEntity!!.hasMore(page.pages)) {
                            mBoardSecreataryAdapter.loadMoreModule?.loadMoreComplete()
                        } else {
                            mBoardSecreataryAdapter.loadMoreModule?.loadMoreEnd()
                        }
                    }
                    // The empty layout is shown whenever the adapter holds no rows, including
                    // after a refresh whose records were empty.
                    if (mBoardSecreataryAdapter.data.size > 0) {
                        loadService?.showSuccess()
                    } else {
                        loadService?.showCallback(MoveEmptyCallback::class.java)
                    }
                }
            } else {
                loadService?.let { ls ->
                    val pageSizeEntity = mPageSizeEntity
                    if (pageSizeEntity != null) {
                        // A currPage above 1 means a later page failed. The loaded rows stay, and
                        // only the load-more footer reports the failure. A failure on the first
                        // page shows the full error layout.
                        if (pageSizeEntity.currPage > 1) {
                            pageSizeEntity.loadMore(0)
                            mBoardSecreataryAdapter.loadMoreModule?.loadMoreFail()
                        } else {
                            ls.showCallback(MoveErrorCallback::class.java)
                        }
                    } else {
                        ls.showCallback(MoveErrorCallback::class.java)
                    }
                }

            }
        }

    }

    /**
     * Left empty. Loading is shown through the loadService callbacks rather than the base class
     * hooks.
     */
    override fun dismissLoading() {

    }

    override fun showLoading(message: String) {
    }


}
