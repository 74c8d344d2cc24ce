/*
 * Builds a ranked, sortable table of plates of one type and keeps the visible rows refreshed. The
 * plate type comes from the arguments and is mapped to a request type. That request type drives a
 * total-count call that sizes the table, and sorted report requests whose replies arrive on
 * mHandler. disposeMessage turns each reply's Realtime entries into row headers and six-cell rows
 * off the main thread, then writes them into both adapters at the window start mBegin. Header
 * clicks change the sort and reload from row 0. Scroll-idle events, a 5-second polling message and
 * connection events re-request the current window, and onPause clears every pending refresh.
 */
package com.example.marketmain.ui.market

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrencoskun.tableview.listener.ITableViewListener
import com.evrencoskun.tableview.listener.scroll.OnScollLisenter
import com.evrencoskun.tableview.model.CellEntity
import com.evrencoskun.tableview.model.ColumnHeader
import com.evrencoskun.tableview.model.RowHeader
import com.evrencoskun.tableview.model.TableViewModel
import com.example.marketmain.R
import com.example.marketmain.adapter.PlateRankListAdapter
import com.example.marketmain.base.PageSizeEntity
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FragmentPlateAmountListBinding
import com.example.marketmain.entity.ReportPlateEntity
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.ext.lifecycle.Lifecycleable
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.TextMarketHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.ui.stock.PlateDetailActivityP
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.RxLifecycleUtils
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.utils.NumberUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe

class PlateRankItemFragment : BaseVmVbFragment<BaseViewModel, FragmentPlateAmountListBinding>() {

    companion object {
        /**
         * Message id for the self-rescheduling polling loop; replies to report requests use what
         * 8976 instead.
         */
        private val MSG_QUERY_PLATE_LIST = AppMainUtil.makeMessageFlagId()
    }

    /**
     * 当前排序的列
     */
    private var mType = 0
    /**
     * Null or any value other than "1" to "4" falls to the else branch of the request-type mapping
     * in init.
     */
    private var mPlateType: String? = null
    /**
     * Set once in init; requestReportSort unwraps it with !!, so no request may be sent before
     * init has run.
     */
    private var mPlateRequestType: Short? = null
    private val mAddAllCellList = mutableListOf<MutableList<CellEntity>>()
    private val mAddStockInfoList = mutableListOf<RowHeader>()
    /**
     * Created in init; pageSize sets the request window size and count sets the total row count of
     * both adapters.
     */
    private var pageSizeEntity: PageSizeEntity? = null
    private var tableViewModel: TableViewModel? = null
    private var mPlateRankListAdapter: PlateRankListAdapter? = null
    /**
     * One flag shared by all sortable columns, flipped on every sortable header click and passed
     * as the direction of each request.
     */
    private var mSortDirection = true
    /**
     * Sort code of the active column; starts as the code for column 0 and is replaced on each
     * sortable header click.
     */
    private var mPlateSortType = 10057
    /**
     * Row headers from the latest reply, handed to the row header adapter together with the cell
     * rows.
     */
    private var mStockInfoList: MutableList<RowHeader>? = null
    /**
     * True when the last vertical or horizontal scroll state reported was idle; the polling loop
     * only requests while it is true.
     */
    private var isScrolls = false
    /**
     * First visible row after the last vertical scroll stopped; used as the start of re-requests
     * and as the position where replies are written.
     */
    private var mBegin = 0

    /**
     * Each colour is resolved on every read through requireContext, so reading one while the
     * fragment is detached throws.
     */
    private val mUpColor: Int
        get() = ContextCompat.getColor(requireContext(), R.color.market_rank_color_txt_red)

    private val mDownColor: Int
        get() = ContextCompat.getColor(requireContext(), R.color.market_rank_color_txt_green)

    private val mNormalColor: Int
        get() = ContextCompat.getColor(requireContext(), R.color.market_rank_color_txt_all_32)

    /**
     * init must come first because initializeTableView reads pageSizeEntity.count to size the
     * adapters.
     */
    override fun lazyLoadData() {
        init()
        initializeTableView()
    }

    private fun init() {
        initParam()
        pageSizeEntity = PageSizeEntity()
        for (i in 0 until pageSizeEntity!!.pageSize) {
            val mCellList = mutableListOf<CellEntity>()
            val mCellEntity = CellEntity(null, null)
            mCellList.add(mCellEntity)
            mCellList.add(mCellEntity)
            mCellList.add(mCellEntity)
            mCellList.add(mCellEntity)
            mCellList.add(mCellEntity)
            mCellList.add(mCellEntity)
            mCellList.add(mCellEntity)
            mCellList.add(mCellEntity)
            mCellList.add(mCellEntity)
            mCellList.add(mCellEntity)

            mAddAllCellList.add(mCellList)
            mAddStockInfoList.add(RowHeader())
        }
        // 板块类型对应的请求类型
        mPlateRequestType = when (mPlateType) {
            "1" -> {
                (-23295).toShort()
            }

            "2" -> {
                (-23294).toShort()
            }

            "3" -> {
                (-23290).toShort()
            }

            "4" -> {
                (-23292).toShort()
            }

            else -> {
                (-23296).toShort()
            }
        }
        val unsignedByte = StockServiceApi.getInstances()!!.getUnsignedByte(mPlateRequestType!!)
        // A null or empty plate type asks for the count over three fixed codes; otherwise the
        // converted request type is used alone.
        pageSizeEntity!!.count = if (!TextUtils.isEmpty(mPlateType)) {
            StockServiceApi.getInstances()!!.requestAllStockCount(unsignedByte.toString()).toInt()
        } else {
            StockServiceApi.getInstances()!!.requestAllStockCount(
                "42241",
                "42242",
                "42244"
            ).toInt()
        }
        // The first page is requested before the table exists; a reply handled while the adapter
        // is still null is dropped.
        requestReportSort(0)
    }

    private fun initParam() {
        mPlateType = arguments?.getString("BUNDLE_PLATE_TYPE")
    }

    private fun initializeTableView() {
        tableViewModel = TableViewModel()
        // Six columns, one for each cell that setSortData adds per row.
        mViewBind.contentContainer.setChildItemCount(6)
        mPlateRankListAdapter = PlateRankListAdapter(tableViewModel!!)
        mViewBind.contentContainer.setAdapter(mPlateRankListAdapter)

        // Both adapters get the full count, so the table can size the whole list while only the
        // requested window holds data.
        mPlateRankListAdapter?.cellRecyclerViewAdapter?.setTotalCount(pageSizeEntity!!.count)
        mPlateRankListAdapter?.rowHeaderRecyclerViewAdapter?.setTotalCount(pageSizeEntity!!.count)

        val columnPlateHeaderList = tableViewModel!!.columnPlateHeaderList
        mPlateRankListAdapter?.setAllItems(columnPlateHeaderList, null, null)

        mViewBind.contentContainer.setTableViewListener(object : ITableViewListener {
            // A tap on any cell opens the same detail page as a tap on that row's header.
            override fun onCellClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
                onRowHeaderClicked(null, row)
            }

            override fun onColumnHeaderClicked(
                columnHeaderView: RecyclerView.ViewHolder,
                column: Int,
            ) {
                // The !! throws if the header view has no img_sort.
                val mSortImg = columnHeaderView.itemView.findViewById<ImageView>(R.id.img_sort)!!
                // Only when switching to a different sortable column is the previous header at
                // mType cleared; clicking the active column again keeps its state.
                if (mType != column && (column == 0 || column == 4 || column == 5)) {
                    val mColumnHeader =
                        mPlateRankListAdapter?.columnHeaderRecyclerViewAdapter?.getItem(mType) as ColumnHeader
                    mColumnHeader.isSort = false
                    mColumnHeader.isDefaultSelect = false
                    mPlateRankListAdapter?.columnHeaderRecyclerViewAdapter?.changeItem(
                        mType,
                        mColumnHeader
                    )
                }
                // The icon shows the direction before the flip. For example, with mSortDirection
                // true, clicking column 4 shows ic_sort_top, sets the flag to false and requests
                // with false; the next click shows ic_sort_bottom and requests with true. Columns
                // 1 to 3 do nothing here.
                when (column) {
                    0 -> {
                        mPlateSortType = 10057
                        if (mSortDirection) {
                            mSortImg.setImageResource(R.mipmap.ic_sort_top)
                        } else {
                            mSortImg.setImageResource(R.mipmap.ic_sort_bottom)
                        }
                        mSortDirection = !mSortDirection
                        mSortImg.visibility = View.VISIBLE
                        requestData(column)
                    }

                    4 -> {
                        mPlateSortType = 10051
                        if (mSortDirection) {
                            mSortImg.setImageResource(R.mipmap.ic_sort_top)
                        } else {
                            mSortImg.setImageResource(R.mipmap.ic_sort_bottom)
                        }
                        mSortDirection = !mSortDirection
                        mSortImg.visibility = View.VISIBLE
                        requestData(column)
                    }

                    5 -> {
                        mPlateSortType = 10067
                        if (mSortDirection) {
                            mSortImg.setImageResource(R.mipmap.ic_sort_top)
                        } else {
                            mSortImg.setImageResource(R.mipmap.ic_sort_bottom)
                        }
                        mSortDirection = !mSortDirection
                        mSortImg.visibility = View.VISIBLE
                        requestData(column)
                    }
                }
            }

            override fun onRowHeaderClicked(rowHeaderView: RecyclerView.ViewHolder?, row: Int) {
                val mRowHeader =
                    mPlateRankListAdapter?.rowHeaderRecyclerViewAdapter?.getOtherItem(row) as RowHeader
                val bundle = PlateDetailActivityP.buildBundle(
                    mRowHeader.stockCode,
                    mRowHeader.codeType
                )
                skipActivityPage("/market/plateDetail_P", bundle)
            }

            override fun onCellLongPressed(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {

            }

            override fun onColumnHeaderLongPressed(
                columnHeaderView: RecyclerView.ViewHolder,
                column: Int,
            ) {

            }

            override fun onRowHeaderLongPressed(rowHeaderView: RecyclerView.ViewHolder, row: Int) {

            }
        })
        // Change animations are switched off so that the frequent in-place row updates appear at
        // once.
        mViewBind.contentContainer.cellRecyclerView.itemAnimator!!.changeDuration = 0
        mViewBind.contentContainer.rowHeaderRecyclerView.itemAnimator!!.changeDuration = 0
        mViewBind.contentContainer.setIgnoreSelectionColors(true)
        mViewBind.contentContainer.setScollLisenter(object : OnScollLisenter {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE.
                if (newState == 0) {
                    isScrolls = true
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        mBegin = layoutManager.findFirstVisibleItemPosition()
                        // About 150 ms after scrolling stops, the window starting at the first
                        // visible row is refreshed.
                        mHandler.postDelayed(mRefreshRunnable, 150)
                    }
                } else {
                    isScrolls = false
                }
            }


        })
        mViewBind.contentContainer.setHorizontalScollLisenter(object : OnScollLisenter {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Horizontal scrolling sets the same flag, so a sideways scroll in progress also
                // pauses polling.
                isScrolls = newState == 0
            }

        })
    }

    private fun requestData(column: Int) {
        // The window resets to the top and the new sort is requested from row 0. mType is updated
        // only after this, so the next column switch clears this header.
        mBegin = 0
        requestReportSort(0)
        mViewBind.contentContainer.scrollToRowPosition(0)
        mType = column
    }

    /**
     * Reads the field mBegin when it runs, not when it is posted, so it always uses the latest
     * scroll position.
     */
    var mRefreshRunnable = Runnable { requestReportSort(mBegin) }

    /**
     * The parameter shadows the field. It asks for pageSize + 6 rows from the given start, passing
     * the request type both as a short and as a string, with replies going to mHandler. For
     * example, with a pageSize of 20, a start of 30 asks for 26 rows from row 30.
     */
    private fun requestReportSort(mBegin: Int) {
        StockServiceApi.getInstances()!!.requestReportSort(
            mPlateRequestType!!,
            mPlateSortType,
            mBegin, pageSizeEntity!!.pageSize + 6,
            mSortDirection,
            null,
            mPlateRequestType.toString(),
            mHandler
        )
    }

    override fun disposeMessage(msg: Message): Boolean {
        when {
            // Reply to a report sort request.
            msg.what == 8976 -> {
                val entity = msg.obj as ReportPlateEntity
                // A reply with an empty list leaves the table unchanged.
                if (CollectionUtils.isNotEmpty(entity.realtimeList)) {
                    if (mPlateRankListAdapter != null) {
                        val rowHeaders = mutableListOf<RowHeader>()
                        // subscribeOn puts the mapping on the io scheduler and observeOn delivers
                        // the list on the main thread. The rows are built in list order, so
                        // headers and cell rows stay aligned, and the subscription is bound to
                        // this fragment's lifecycle.
                        Observable.fromIterable(entity.realtimeList)
                            .map { realtime ->
                                val mRowHeader = RowHeader()
                                mRowHeader.codeType = realtime.codeType
                                mRowHeader.stockCode = "" + realtime.stock.stockcode
                                mRowHeader.stockName = "" + realtime.stock.stockName
                                // The header list is filled inside map, in the same order as the
                                // cell rows. Each response fills its own new list.
                                rowHeaders.add(mRowHeader)
                                // The colour of the percent cell follows the price change value.
                                val mColor =
                                    TextMarketHelper.getMarketColor(
                                        context,
                                        NumberUtil.parseFloat(realtime.priceChange)
                                    )
                                val mCellList = mutableListOf<CellEntity>()
                                setSortData(mColor, realtime, mCellList)
                                return@map mCellList
                            }.toList()
                            .compose(RxLifecycleUtils.bindToLifecycle(this as Lifecycleable<*>))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ list ->
                                mStockInfoList = rowHeaders
                                // Rows are written at the current mBegin as read when the reply is
                                // delivered.
                                val size = mPlateRankListAdapter?.cellRecyclerViewAdapter?.itemCount
                                if (size != 0) {
                                    mPlateRankListAdapter?.cellRecyclerViewAdapter?.changeOtherItem(
                                        mBegin,
                                        list
                                    )
                                    mPlateRankListAdapter?.rowHeaderRecyclerViewAdapter?.changeOtherItem(
                                        mBegin,
                                        mStockInfoList
                                    )
                                }
                            }, {
                                // Errors are only printed; the table keeps its previous rows.
                                it.printStackTrace()
                            })
                    }
                }
            }

            msg.what == MSG_QUERY_PLATE_LIST -> {
                // A re-request is sent only while scrolling is idle and during trade time. The
                // message always reschedules itself, so the loop runs until the handler is
                // cleared.
                if (isScrolls && MarketHelper.isTradeTime()) {
                    requestReportSort(mBegin)
                }
                mHandler.sendEmptyMessageDelayed(MSG_QUERY_PLATE_LIST, 5000L)
            }
        }
        // Every message is reported as handled.
        return true
    }

    /**
     * Appends six cells in column order: percent change with the market colour, the name of
     * riseStock in the normal colour, rise count in the up colour, fall count in the down colour,
     * then volume and money formatted by disposeBigData with no colour.
     */
    private fun setSortData(mColor: Int, realtime: Realtime, mCellList: MutableList<CellEntity>) {
        val mCellEntity = CellEntity(
            null,
            MarketHelper.getPrice(realtime.priceChangePercent, true, false, true, realtime.newPrice == 0.00)
        )
        mCellEntity.setIsNeedColor(mColor)
        mCellList.add(mCellEntity)

        val mCellEntity1 = CellEntity(null, realtime.riseStock?.stockName)
        mCellEntity1.setIsNeedColor(mNormalColor)
        mCellList.add(mCellEntity1)

        val mCellEntity2 = CellEntity(null, realtime.riseCount.toString())
        mCellEntity2.setIsNeedColor(mUpColor)
        mCellList.add(mCellEntity2)

        val mCellEntity3 = CellEntity(null, realtime.fallCount.toString())
        mCellEntity3.setIsNeedColor(mDownColor)
        mCellList.add(mCellEntity3)

        val mCellEntity4 =
            CellEntity(null, MarketHelper.disposeBigData(realtime.totalVolume.toString()))
        mCellList.add(mCellEntity4)

        val mCellEntity5 =
            CellEntity(null, MarketHelper.disposeBigData(realtime.totalMoney.toString()))
        mCellList.add(mCellEntity5)
    }

    override fun createObserver() {

    }

    /**
     * EventBus
     */
    @Subscribe
    fun onEventMarketConnect(eventMarketConnect: EventTcpConnect?) {
        // Refreshes the current window after a connection event, but only while the fragment is
        // resumed.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            requestReportSort(mBegin)
        }
    }

    override fun onResume() {
        super.onResume()
        // Schedules a one-off refresh after 3 s and starts the polling loop after 5 s.
        mHandler.postDelayed(mRefreshRunnable, 3000)
        mHandler.sendEmptyMessageDelayed(MSG_QUERY_PLATE_LIST, 5000L)
    }

    override fun onPause() {
        super.onPause()
        // Removes every pending runnable and message, including the polling loop, which onResume
        // starts again.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        // Pending work is cleared before the view is torn down.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun dismissLoading() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun showLoading(message: String) {
    }
}
