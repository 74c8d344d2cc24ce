/*
 * Shows the user's watch-list funds, passed in the arguments, as a five-column table whose quotes
 * are fetched sorted by a chosen column and refreshed on a timer. initView builds the refresh
 * header, the load-state wrapper and the table. lazyLoadData turns the argument stock list into
 * code strings and calls requestPlateAll. The view model's result arrives in createObserver, which
 * maps each row into one RowHeader and five CellEntity items off the main thread, then hands them
 * to the adapter. Polling runs through mHandler from onResume until onPause or onDestroyView.
 */
package com.example.marketmain.ui.option.fragment

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.listener.ITableViewListener
import com.evrencoskun.tableview.listener.scroll.OnScollLisenter
import com.evrencoskun.tableview.model.CellEntity
import com.evrencoskun.tableview.model.ColumnHeader
import com.evrencoskun.tableview.model.RowHeader
import com.evrencoskun.tableview.model.TableViewModel
import com.example.marketmain.R
import com.example.marketmain.adapter.AmountOptionRankAdapter
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.callback.viewload.EmptyCallback
import com.example.marketmain.callback.viewload.ErrorCallback
import com.example.marketmain.databinding.FragmentUserOptionalFundBinding
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.RequestParamHelper
import com.example.marketmain.helper.TextMarketHelper
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.RxLifecycleUtils
import com.example.marketmain.viewmodel.RequestStockViewModel
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.utils.NumberUtil
import com.scwang.smart.refresh.header.ClassicsHeader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class FundOptionFragment : BaseVmVbFragment<BaseViewModel, FragmentUserOptionalFundBinding>() {

    /** 基金排行下标 */
    private var mType = 0

    /** 自选板块排序bean  */
    private var tableViewModel : TableViewModel ?= null
    /**
     * Table adapter that owns the column-header, row-header and cell sub-adapters used below.
     */
    private var amountRankAdapter : AmountOptionRankAdapter ?= null

    /** 请求排序传递的字段，列下标0-4对应"1"-"5" */
    private var sortType: String = "1"
    /**
     * Single direction flag shared by all columns. It is flipped before each header-driven request
     * and sent as upType "1" when true and "0" when false, so the first header tap sends "0".
     */
    private var isSort = true
    /**
     * Becomes true only when a vertical or horizontal scroll settles into the idle state. Until
     * the first scroll ends, polling never requests.
     */
    private var isScroll = false

    /** 基金合集*/
    private var mStockList: List<Stock>? = null
    /**
     * Row headers of the latest result, replaced as a whole on every successful response.
     */
    private var mStockInfoList: ArrayList<RowHeader>? = null

    /**
     * Codes of the non-index stocks from the argument list. When it is empty, requestPlateAll does
     * nothing.
     */
    private val mStockStrList: MutableList<String> = ArrayList()

    /** 自选请求  */
    private val mRequestMarketViewModel: RequestStockViewModel by viewModels()

    /**
     * Resolved from requireContext on every read, so it must only be read while the fragment is
     * attached.
     */
    private val mRedA: Int get() = ContextCompat.getColor(requireContext(), R.color.optional_fund_color_txt_red)

    private val mGreenA: Int get() = ContextCompat.getColor(requireContext(), R.color.optional_fund_color_txt_green)

    /**
     * Only posts the poll message. The actual work and the rescheduling happen in disposeMessage.
     */
    private val queryPlateInfoRunnable = Runnable {
        mHandler?.sendMessage(Message.obtain(mHandler, Msg_QueryPlate_OK))
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onPause() {
        super.onPause()
        onInvisible()
    }

    /**
     * The first poll fires 5 s after each resume, not immediately.
     */
    private fun onVisible() {
        mHandler.postDelayed(queryPlateInfoRunnable, 5000)
    }

    /**
     * Passing null removes every pending runnable and message, which stops the poll chain.
     */
    private fun onInvisible() {
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun useEvent(): Boolean {
        return false
    }

    override fun dismissLoading() {}

    override fun showLoading(message: String) {}

    /**
     * On each poll tick, the list is re-requested only while the table is idle and MarketHelper
     * reports trading time. The next tick is always rescheduled 5 s later. Every message is
     * reported as handled.
     */
    override fun disposeMessage(msg: Message): Boolean {
        if (msg.what == Msg_QueryPlate_OK) {
            val isTradeTime = MarketHelper.isTradeTime()
            if (isScroll && isTradeTime) {
                requestPlateAll()
            }
            mHandler.postDelayed(queryPlateInfoRunnable, 5000)
        }
        return true
    }

    private fun initializeTableView(){
        tableViewModel = TableViewModel()
        amountRankAdapter = AmountOptionRankAdapter()
        // Five cell columns, matching the five cells setTopUpData adds per row.
        mViewBind.contentContainer.setChildItemCount(5)
        mViewBind.contentContainer.adapter = amountRankAdapter as  AbstractTableAdapter<ColumnHeader, RowHeader, CellEntity>
        //列表头
        amountRankAdapter?.setAllItems(tableViewModel!!.userOptionHeaderList, null,null)

        mViewBind.contentContainer.setTableViewListener(object : ITableViewListener{
            override fun onCellClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
                // A tap on any cell reuses the row-header handler with a null view, so every cell
                // in a row opens that row's stock.
                onRowHeaderClicked(null, row)
            }

            override fun onCellLongPressed(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {}

            override fun onColumnHeaderClicked(columnHeaderView: RecyclerView.ViewHolder, column: Int) {
                // The header layout must contain img_sort, or the !! throws.
                val mImgSort: ImageView = columnHeaderView.itemView.findViewById<ImageView>(R.id.img_sort)!!
                // When a different column is tapped, the previously sorted header loses its sort
                // and default-select marks.
                if (mType != column) {
                    //上标选中条目取消
                    val columnHeaderItem = amountRankAdapter?.columnHeaderRecyclerViewAdapter?.getItem(mType) as ColumnHeader
                    columnHeaderItem.isSort = false
                    columnHeaderItem.isDefaultSelect = false
                    amountRankAdapter?.columnHeaderRecyclerViewAdapter?.changeItem(mType, columnHeaderItem)
                }
                // The icon reflects the flag before it flips. While isSort is true the icon shows
                // bottom, and the request then goes out with upType "0".
                if (isSort) {
                    mImgSort.setImageResource(R.mipmap.ic_sort_bottom)
                } else {
                    mImgSort.setImageResource(R.mipmap.ic_sort_top)
                }
                isSort = !isSort
                mImgSort.visibility = View.VISIBLE
                // Columns 0–4 map to sortType "1"–"5". Any other index keeps the previous
                // sortType.
                when (column) {
                    0 -> sortType = "1"
                    1 -> sortType = "2"
                    2 -> sortType = "3"
                    3 -> sortType = "4"
                    4 -> sortType = "5"
                }
                // The new order is requested first. The table then jumps to the first row, and
                // only after that is the column stored for the next tap.
                requestPlateAll()
                mViewBind?.contentContainer?.scrollToRowPosition(0)
                mType = column
            }

            override fun onColumnHeaderLongPressed(columnHeaderView: RecyclerView.ViewHolder, column: Int) {}

            override fun onRowHeaderClicked(rowHeaderView: RecyclerView.ViewHolder?, row: Int) {
                // Row index into the row-header list. Its code and code type build the detail-page
                // bundle.
                val userHotStock =
                    amountRankAdapter?.rowHeaderRecyclerViewAdapter?.getOtherItem(row) as RowHeader
                val bundle = IndividualStockDetailActivityP.buildBundle(
                    userHotStock.stockCode,
                    userHotStock.codeType,
                    "0",
                    false
                )
                skipActivityPage("/market/individualStockDetail", bundle)
            }

            override fun onRowHeaderLongPressed(rowHeaderView: RecyclerView.ViewHolder, row: Int) {}
        })
        //去除条目刷新动画
        mViewBind?.contentContainer?.cellRecyclerView?.itemAnimator?.changeDuration = 0
        mViewBind?.contentContainer?.rowHeaderRecyclerView?.itemAnimator?.changeDuration = 0
        mViewBind?.contentContainer?.isIgnoreSelectionColors = true
        //设置滑动监听器
        mViewBind?.contentContainer?.setScollLisenter(object : OnScollLisenter {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                isScroll = newState == RecyclerView.SCROLL_STATE_IDLE
            }
        })
        mViewBind?.contentContainer?.setHorizontalScollLisenter(object : OnScollLisenter{
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                isScroll = newState == RecyclerView.SCROLL_STATE_IDLE
            }
        })
    }

    /**
     * 板块请求
     */
    private fun requestPlateAll() {
        // A request goes out only when there are codes to send.
        if (CollectionUtils.isNotEmpty(mStockStrList)) {
            val mParams = RequestParamHelper()
            mParams.put("secCodes", mStockStrList)
            mParams.put("sortType", sortType)
            mParams.put("upType", if (isSort) "1" else "0")
            // The limit is the size of the whole argument list, which can exceed the number of
            // secCodes because index codes are left out of them. mStockList is non-null here
            // because mStockStrList is only filled from it.
            mParams.put("limit", mStockList!!.size)
            mRequestMarketViewModel.stockFundOptionList(mParams.toString())
        }
    }

    /**
     * 设置一行的单元格数据
     */
    private fun setTopUpData(
        mColor: Int,
        mRealtime: List<String>,
        mCellList: MutableList<CellEntity>
    ) {
        // Takes the row's quote values by position: 8, 6, 7, 3 and 5 fill the five cells in column
        // order. The first cell is green when its formatted value contains "-" and red otherwise.
        val time = NumberUtil.getNumA(mRealtime[8], 2)
        mCellList.add(CellEntity(null, MarketHelper.disposeBigData(time)).apply {
            isNeedColor = if (time.contains("-")) mGreenA else mRedA
        })
        mCellList.add(
            CellEntity(
                null,
                MarketHelper.disposeBigData(mRealtime[6])
            ).apply {
                // The cells from positions 6 and 7 always use fixed red and green, whatever their
                // sign.
                isNeedColor = mRedA
            })
        mCellList.add(
            CellEntity(
                null,
                MarketHelper.disposeBigData(mRealtime[7])
            ).apply {
                isNeedColor = mGreenA
            })
        // Price and change cells share the row color computed from position 4 in createObserver.
        val price = NumberUtil.getNumA(mRealtime[3], 2)
        mCellList.add(
            CellEntity(null, price).apply {
                isNeedColor = mColor
            })
        // A "+" is added unless a "-" is present. If getNumA gives "1.20", the cell shows
        // "+1.20%", and "-0.50" stays "-0.50%".
        val zf = NumberUtil.getNumA(mRealtime[5], 2) + "%"
        //涨跌幅
        mCellList.add(CellEntity(null, if (!zf.contains("-")) "+$zf" else zf).apply {
            isNeedColor = mColor
        })
    }

    override fun createObserver() {
        mRequestMarketViewModel.mStockFundOptionEntityState.observe(this) { uiStockFundOptionState ->
            if (uiStockFundOptionState.isSuccess) {
                val mStockFundOptionEntity = uiStockFundOptionState.data
                if (mStockFundOptionEntity != null) {
                    val list = mStockFundOptionEntity.data
                    // Both sub-adapters get the new row count before the rows are built.
                    amountRankAdapter?.cellRecyclerViewAdapter?.setTotalCount(list.size)
                    amountRankAdapter?.rowHeaderRecyclerViewAdapter?.setTotalCount(list.size)
                    val rowHeaders = ArrayList<RowHeader>()
                    // rowHeaders is filled as a side effect inside map on the io thread. It is
                    // read in subscribe only after toList has collected every row. A failure
                    // anywhere, such as a non-numeric position 2 in toInt, reaches the error
                    // consumer and only prints the stack trace.
                    Observable.fromIterable(list)
                        .map { mSortEntity ->
                            RowHeader().apply {
                                codeType = mSortEntity[2].toString().toInt()
                                stockCode = mSortEntity[0]
                                stockName = mSortEntity[1]
                                rowHeaders.add(this)
                            }
                            val mColor =
                                TextMarketHelper.getMarketColor(context, NumberUtil.parseFloat(mSortEntity[4]))
                            val list: MutableList<CellEntity> = ArrayList()
                            setTopUpData(mColor, mSortEntity, list)
                            list
                        }.toList()
                        .compose(RxLifecycleUtils.bindToLifecycle(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ list ->
                            mStockInfoList = rowHeaders
                            // A nonzero cell count replaces rows from position 0 and shows
                            // content. A count of 0 shows the empty page.
                            if (amountRankAdapter?.cellRecyclerViewAdapter?.itemCount != 0) {
                                amountRankAdapter?.cellRecyclerViewAdapter?.changeOtherItem(
                                    0,
                                    list
                                )
                                amountRankAdapter?.rowHeaderRecyclerViewAdapter?.changeOtherItem(
                                    0,
                                    mStockInfoList
                                )
                                loadService!!.showSuccess()
                            } else {
                                loadService!!.showCallback(EmptyCallback::class.java)
                            }
                        }) { throwable -> throwable.printStackTrace() }

                }

            } else {
                // A failed request shows the error page. A success with null data leaves the
                // current state unchanged.
                loadService!!.showCallback(ErrorCallback::class.java)
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.run {
            val classicsHeader = ClassicsHeader(requireContext())
            classicsHeader.setPrimaryColorId(R.color.transparent)
            classicsHeader.setBackgroundResource(R.color.optional_fund_color_white)
            classicsHeader.setAccentColorId(R.color.optional_fund_color_txt_red)
            // setLoadContent is given requestPlateAll as its callback.
            srLayoutRefresh.setRefreshHeader(classicsHeader)
            //全局加载loadSir
            loadService = setLoadContent(contentContainer) { requestPlateAll() }
            //基金合集
            mStockList = requireArguments().getSerializable("OPTION_STOCK_LIST") as List<Stock>?
            initializeTableView()
            // The argument list is read here only to show the empty page before any request;
            // mStockStrList is filled later in lazyLoadData.
            if (CollectionUtils.isEmpty(mStockList)) {
                loadService!!.showCallback(EmptyCallback::class.java)
            }
            //下拉刷新
            srLayoutRefresh.setOnRefreshListener {
                // The refresh animation ends after 600 ms, independently of when the request
                // finishes.
                it.finishRefresh(600)
                requestPlateAll()
            }
        }
    }

    override fun lazyLoadData() {
        arguments
            ?.apply{
                mStockList = this.getSerializable("OPTION_STOCK_LIST") as List<Stock>?
                if (CollectionUtils.isNotEmpty(mStockList)) {
                    // Cleared first so repeated loads do not append duplicate codes. Null entries
                    // and index codes are skipped.
                    mStockStrList.clear()
                    for (i in mStockList!!.indices) {
                        val mStock = mStockList!![i]
                        if (mStock != null && !MarketHelper.isIndex(mStock.codeType)){
                            mStockStrList.add(mStock.stockcode)
                        }
                    }
                }else{
                    loadService!!.showCallback(EmptyCallback::class.java)
                }
            }
        // Called even for an empty list, in which case requestPlateAll does nothing.
        requestPlateAll()
    }

    companion object {
        /**
         * Message id taken from AppMainUtil.makeMessageFlagId and shared by all instances, used to
         * tell poll ticks apart in disposeMessage.
         */
        val Msg_QueryPlate_OK: Int = AppMainUtil.makeMessageFlagId()
    }
}
