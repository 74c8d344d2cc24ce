/*
 * Shows a paged, sortable ranking table of market quotes. init reads the ranking kind and market
 * from the intent, picks the first sort code and direction, builds placeholder rows, fetches the
 * total row count and requests the first page. Each reply reaches disposeMessage as message 515.
 * There every Realtime becomes a row header and a row of formatted cells on an io thread, and both
 * are written into the adapters at the offset that request carried. mBegin, sortType and
 * mSortDirection are shared state: scrolling moves mBegin, header clicks change the code and flip
 * the direction, and every request reads all three.
 */
package com.example.marketmain.ui.stock

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrencoskun.tableview.listener.ITableViewListener
import com.evrencoskun.tableview.listener.scroll.OnScollLisenter
import com.evrencoskun.tableview.model.CellEntity
import com.evrencoskun.tableview.model.ColumnHeader
import com.evrencoskun.tableview.model.RowHeader
import com.evrencoskun.tableview.model.TableViewModel
import com.example.marketmain.R
import com.example.marketmain.adapter.AmountRankAdapter
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.PageSizeEntity
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.ActivityStockAmountListBinding
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.ext.view.clickNoRepeat
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.TextMarketHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.DarkThemeUtils
import com.example.marketmain.util.RxLifecycleUtils
import com.gyf.immersionbar.ImmersionBar
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.utils.NumberUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe

/*
* 排行榜 排序表格 界面
* */

class StockRankListActivity: BaseVmVbActivity<BaseViewModel, ActivityStockAmountListBinding>() {
    /**
     * Market code parsed from the intent. It is sent as the market argument of every sort request
     * and tested with MarketHelper.isFund to choose the fund layouts, which have nine columns
     * instead of ten.
     */
    private var mRequestType:Short =  0
    /**
     * Ranking kind from the intent; the shown code handles 0 to 7 and 100. It picks the title, the
     * order of cells in each row, the column header list and how a clicked column maps to a sort
     * code.
     */
    private var mSortType:Int =  0
    /**
     * Direction flag sent with every request. initAmountTitle sets it first, and every handled
     * column click inverts it after choosing the arrow icon.
     */
    private var mSortDirection = true
    /**
     * Built in initializeTableView. disposeMessage drops replies while it is still null.
     */
    private var amountRankAdapter:AmountRankAdapter?= null
    private var tableViewModel:TableViewModel ?= null
    /**
     * Holds pageSize placeholder rows of ten cells, filled once in init.
     */
    private val mAddAllCellList: MutableList<MutableList<CellEntity?>?> = ArrayList<MutableList<CellEntity?>?>()
    /**
     * Placeholder row headers, one per placeholder cell row, built alongside mAddAllCellList.
     */
    private val mAddStockInfoList: MutableList<RowHeader> = ArrayList()
    /**
     * Row headers of the latest reply, written to the row header adapter at that reply's offset.
     */
    private var mStockInfoList: MutableList<RowHeader>?= null
    /**
     * Supplies the page size of every request and the total count given to both adapters; it must
     * be set by init before any request or table setup.
     */
    private var pageSizeEntity:PageSizeEntity ? =  null
    /**
     * Sort code sent with each request. initAmountTitle gives the starting value, and the set*Type
     * helpers replace it when a column header is clicked.
     */
    private var sortType:Int =0
    /**
     * Raw ranking kind string from the intent, parsed into mSortType.
     */
    var sort:String? = null
    /**
     * First row of the page to request. It is the first visible row after vertical scrolling
     * stops, and a column click resets it to 0.
     */
    private var mBegin = 0
    /**
     * Column whose header currently carries the sort state, starting at column 1. When a different
     * column is clicked, this header is reset before mType moves.
     */
    private var mType = 1
    /**
     * True once vertical or horizontal scrolling has come to rest, false while moving. It starts
     * false, so the five-second poll sends no request until a scroll has settled.
     */
    private var isScorll = false

    companion object{
        /**
         * What code of the poll tick that queryStockInfoRunnable sends and disposeMessage handles.
         */
        private val MSG_QUERY_STOCK_LIST = AppMainUtil.makeMessageFlagId()
    }

    private fun init(){
        //获取传入的排序类型
        sort = intent.getStringExtra("BUNDLE_STOCK_RANK_TYPE")
        // Falls back to "4865" when no market extra is given. toShort throws if the value is not a
        // number in Short range.
        val marketType: String = intent.getStringExtra("BUNDLE_STOCK_RANK_MARKET") ?: "4865"
        //市场类型
        mRequestType = marketType.toShort()
        mSortType = sort!!.toInt()
        // For fund markets, kinds 2 and above are shifted by 4, so a fund list opened with "2" is
        // handled as kind 6 from here on. Kinds 0 and 1 are unchanged.
        if (MarketHelper.isFund(mRequestType.toInt()))run { //基金类型的排序类型(>=2)加4
            if (mSortType >= 2){
                mSortType += 4
            }
        }
        // Must run after the fund shift, because it switches on the shifted mSortType.
        initAmountTitle()
        pageSizeEntity = PageSizeEntity()
        var mPageSize = pageSizeEntity!!.pageSize
        // One placeholder row per page slot. Each row holds a single CellEntity instance added ten
        // times, and each row gets one empty RowHeader.
        for (i in 0 until mPageSize) {
            val stockData:MutableList<CellEntity?> = ArrayList()
            val cellEntity= CellEntity(null,null)
            stockData.add(cellEntity)
            stockData.add(cellEntity)
            stockData.add(cellEntity)
            stockData.add(cellEntity)
            stockData.add(cellEntity)
            stockData.add(cellEntity)
            stockData.add(cellEntity)
            stockData.add(cellEntity)
            stockData.add(cellEntity)
            stockData.add(cellEntity)
            mAddAllCellList.add(stockData)
            val rowHeader = RowHeader()
            mAddStockInfoList.add(rowHeader)
        }

        // The total row count comes from requestAllStockCount, with market codes chosen by kind
        // 100 and by market 4872. The !! throws if the service instance or its result is null.
        if (mSortType != 100) {
            if (mRequestType.toInt() == 4872) {
                pageSizeEntity!!.count = StockServiceApi.getInstances()?.requestAllStockCount("4360", "4616")!!.toInt()
            } else {
                pageSizeEntity!!.count = StockServiceApi.getInstances()?.requestAllStockCount("4361",
                    "4617")!!.toInt()
            }
        } else {
            pageSizeEntity!!.count = StockServiceApi.getInstances()?.requestAllStockCount("4358")!!.toInt()
        }
        // Sends the first page request with mBegin still 0.
        requestReportSort(mBegin)
    }

    /**
     * Sets the title to the fund prefix plus a label, along with the starting sort code and
     * direction. Kinds 0 and 1 share code 10057 and differ only in direction. Kind 100, or any
     * value above 7, matches no branch, so the title keeps its layout text, sortType stays 0 and
     * the direction stays true.
     */
    private fun initAmountTitle(){
        var fundPre = MarketHelper.getFundTitle(mRequestType.toInt())
        when(mSortType){
            0 -> {
                mViewBind.tvTitleInfo.text = fundPre + getString(R.string.stock_top)
                sortType = 10057
                this.mSortDirection = true
            }
            1 -> {
                mViewBind.tvTitleInfo.text =fundPre + getString(R.string.stock_bottom)
                sortType = 10057
                this.mSortDirection = false
            }
            2 -> {
                mViewBind.tvTitleInfo.text =fundPre + getString(R.string.stock_min5)
                sortType = 10068
                this.mSortDirection = true
            }
            3 -> {
                mViewBind.tvTitleInfo.text =fundPre + getString(R.string.amplitude)
                sortType = 10070
                this.mSortDirection = true
            }
            4 -> {
                mViewBind.tvTitleInfo.text =fundPre + getString(R.string.turnover_rate)
                sortType = 10122
                this.mSortDirection = true
            }
            5 -> {
                mViewBind.tvTitleInfo.text =fundPre + getString(R.string.than_the_list)
                sortType = 10060
                this.mSortDirection = true
            }
            6 -> {
                mViewBind.tvTitleInfo.text =fundPre + getString(R.string.business_value)
                sortType = 10067
                this.mSortDirection = true
            }
            7 -> {
                mViewBind.tvTitleInfo.text =fundPre + getString(R.string.business_amount)
                sortType = 10051
                this.mSortDirection = true
            }
        }
    }

    /**
     * Posted 150 ms after vertical scrolling stops. It reads mBegin when it runs, not when it was
     * posted.
     */
    var mRefreshRunnable = Runnable {
        requestReportSort(mBegin)
    }

    private fun requestReportSort(pos: Int) {
        // Requests pageSize rows starting at pos, using the current sort code and direction.
        // The reply reaches mHandler with pos in arg1, so it is written at the row it asked for.
        val reply = Handler(mHandler.looper) { mHandler.sendMessage(Message.obtain(mHandler, it.what, pos, 0, it.obj)) }
        // pageSizeEntity!! means init must have run first. The new reply Handler made on each call
        // is what lets concurrent requests for different offsets each keep their own pos.
        StockServiceApi.getInstances()?.requestReportSort(mRequestType, sortType, pos, pageSizeEntity!!.pageSize, mSortDirection, null, reply)
    }

    /**
     * Handles two message kinds, the poll tick and the quote reply. It returns true for every
     * message, including ones it does not recognise.
     */
    override fun disposeMessage(msg: Message): Boolean {
        // Poll tick: requests the current page only while isScorll is true, then schedules the
        // next tick after 5000 ms. The loop continues until removeCallbacksAndMessages clears it.
        if (msg!!.what == MSG_QUERY_STOCK_LIST) run {
            if (isScorll) {
                requestReportSort(mBegin)
            }
            mHandler.postDelayed(queryStockInfoRunnable, 5000)
        }  else if (msg.what == 515) {
            //更新集合中的数据
            var mRealtimeList = msg.obj as ArrayList<Realtime>
            // Quote reply: obj must be an ArrayList of Realtime, or the cast throws. An empty
            // list, or a reply that arrives before the adapter exists, is dropped without touching
            // the table.
            if (CollectionUtils.isNotEmpty(mRealtimeList) &&amountRankAdapter != null) {
                val stockInfoList: MutableList<RowHeader> = ArrayList()
                // Row offset of the request that produced this reply, as put into arg1 by
                // requestReportSort.
                val begin = msg.arg1
                // Each Realtime becomes one row header and one row of cells. stockInfoList is
                // filled as a side effect of map, so it is complete by the time toList emits, and
                // each batch fills its own list.
                Observable.fromIterable(mRealtimeList)
                    .map { realtime: Realtime ->

                        var stockInfo = RowHeader()
                        stockInfo.setCodeType(realtime.getCodeType())
                        // The "" + prefix turns each value into a String; a null code or name is
                        // shown as the text "null".
                        stockInfo.setStockCode("" + realtime.getStock().getStockcode())
                        stockInfo.setStockName("" + realtime.getStock().getStockName())
                        stockInfoList.add(stockInfo)

                        //市场颜色
                        val mColor = TextMarketHelper.getMarketColor(this@StockRankListActivity, NumberUtil.parseFloat(realtime.priceChange))
                        val cellList: MutableList<CellEntity?> = ArrayList()
                        val isFund = MarketHelper.isFund(stockInfo.getCodeType())
                        // Column 0 is always the latest price, formatted with the row's own fund
                        // flag.
                        val newPrice = MarketHelper.getPrice(realtime.getNewPrice(), isFund)
                        val cellEntity_0 = CellEntity(null, newPrice)
                        cellEntity_0.setIsNeedColor(mColor!!)
                        cellList.add(cellEntity_0)

                        // The remaining cells depend on the kind: the ranked value comes first,
                        // then the others in the fixed setTopUpData order. A kind outside these
                        // branches leaves the row with only the price cell.
                        when (mSortType) {
                            0, 1, 100 -> setTopUpData(mColor,realtime, cellList)

                            2 -> setSpeedData(mColor,realtime, cellList)

                            3 -> setAmplitudeData(mColor,realtime, cellList) //排序类型(振幅)

                            4 -> setHandRatioData(mColor,realtime, cellList) //排序类型(换手率)

                            5 -> setVolumeRatioData(mColor,realtime, cellList)

                            6 -> setTotalMoneyData(mColor,realtime, cellList)

                            7 -> setTotalVolumeData(mColor,realtime, cellList)
                        }
                        // Each mapped row becomes one element of the list that toList emits, in
                        // the same order as mRealtimeList.
                        cellList
                    }
                    .toList()
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ list ->

                        if (amountRankAdapter?.getCellRecyclerViewAdapter()?.getItemCount() == 0) { //列表为空时不刷新数据
                            
                        } else {
                            //list 全是内容 来自于realtime 列表
                            mStockInfoList = stockInfoList
                            // Cells and row headers are written at the same begin offset, so row
                            // headers and cell rows from one reply line up. For example, a reply
                            // for pos 40 with 20 quotes passes begin 40 and 20 rows to both
                            // adapters.
                            amountRankAdapter?.getCellRecyclerViewAdapter()?.changeOtherItem(begin, list)
                            amountRankAdapter?.getRowHeaderRecyclerViewAdapter()?.changeOtherItem(begin, mStockInfoList)
                        }

                    }
                    ) { throwable ->
                        throwable.printStackTrace()
                    }
            }
        }
        // Returned for every what code, so no message is reported as unhandled.
        return true
    }

    /**
     * Kind 7 layout: total volume first, then the setTopUpData order without total volume.
     */
    private fun setTotalVolumeData(mColor:Int, mRealtime:Realtime, mCellList:MutableList<CellEntity?>) {
        addTotalVolumeValueCell(mColor,mRealtime, mCellList)
        addResultValueCell(mColor,mRealtime, mCellList)
        addRiseResultValueCell(mColor,mRealtime, mCellList)
        // Turnover is left out for fund markets. This is checked against mRequestType, the same
        // test that removes the turnover header.
        if (!MarketHelper.isFund(mRequestType.toInt())) {
            addTurnoverRatioValueCell(mColor,mRealtime, mCellList)
        }
        addVolumeRatioValueCell(mColor,mRealtime, mCellList)
        addSpeedValueCell(mColor,mRealtime, mCellList)
        addAmplitudeValueCell(mColor,mRealtime, mCellList)
        addTotalMoneyValueCell(mColor,mRealtime, mCellList)
        addCurrentValueCell(mColor,mRealtime, mCellList)
    }

    /**
     * Kind 6 layout: total money first, then the setTopUpData order without total money.
     */
    private fun setTotalMoneyData(mColor:Int,mRealtime:Realtime, mCellList:MutableList<CellEntity?>) {
        addTotalMoneyValueCell(mColor,mRealtime, mCellList)
        addResultValueCell(mColor,mRealtime, mCellList)
        addRiseResultValueCell(mColor,mRealtime, mCellList)
        if (!MarketHelper.isFund(mRequestType.toInt())) {
            addTurnoverRatioValueCell(mColor,mRealtime, mCellList)
        }
        addVolumeRatioValueCell(mColor,mRealtime, mCellList)
        addSpeedValueCell(mColor,mRealtime, mCellList)
        addAmplitudeValueCell(mColor,mRealtime, mCellList)
        addTotalVolumeValueCell(mColor,mRealtime, mCellList)
        addCurrentValueCell(mColor,mRealtime, mCellList)
    }

    /**
     * Kind 5 layout: volume ratio first, then the setTopUpData order without volume ratio.
     */
    private fun setVolumeRatioData(mColor:Int,mRealtime:Realtime, mCellList:MutableList<CellEntity?>) {
        addVolumeRatioValueCell(mColor,mRealtime, mCellList)
        addResultValueCell(mColor,mRealtime, mCellList)
        addRiseResultValueCell(mColor,mRealtime, mCellList)
        if (!MarketHelper.isFund(mRequestType.toInt())) {
            addTurnoverRatioValueCell(mColor,mRealtime, mCellList)
        }
        addSpeedValueCell(mColor,mRealtime, mCellList)
        addAmplitudeValueCell(mColor,mRealtime, mCellList)
        addTotalMoneyValueCell(mColor,mRealtime, mCellList)
        addTotalVolumeValueCell(mColor,mRealtime, mCellList)
        addCurrentValueCell(mColor,mRealtime, mCellList)
    }

    /**
     * Kind 4 layout: turnover first, then the setTopUpData order without turnover. For a fund
     * market the turnover cell is skipped entirely.
     */
    private fun setHandRatioData(mColor:Int,mRealtime:Realtime, mCellList:MutableList<CellEntity?>) {
        if (!MarketHelper.isFund(mRequestType.toInt())) {
            addTurnoverRatioValueCell(mColor,mRealtime, mCellList)
        }
        addResultValueCell(mColor,mRealtime, mCellList)
        addRiseResultValueCell(mColor,mRealtime, mCellList)
        addVolumeRatioValueCell(mColor,mRealtime, mCellList)
        addSpeedValueCell(mColor,mRealtime, mCellList)
        addAmplitudeValueCell(mColor,mRealtime, mCellList)
        addTotalMoneyValueCell(mColor,mRealtime, mCellList)
        addTotalVolumeValueCell(mColor,mRealtime, mCellList)
        addCurrentValueCell(mColor,mRealtime, mCellList)
    }

    /**
     * Kind 3 layout: amplitude first, then the setTopUpData order without amplitude.
     */
    private fun setAmplitudeData(mColor:Int,mRealtime:Realtime, mCellList:MutableList<CellEntity?>) {
        addAmplitudeValueCell(mColor,mRealtime, mCellList)
        addResultValueCell(mColor,mRealtime, mCellList)
        addRiseResultValueCell(mColor,mRealtime, mCellList)
        if (!MarketHelper.isFund(mRequestType.toInt())) {
            addTurnoverRatioValueCell(mColor,mRealtime, mCellList)
        }
        addVolumeRatioValueCell(mColor,mRealtime, mCellList)
        addSpeedValueCell(mColor,mRealtime, mCellList)
        addTotalMoneyValueCell(mColor,mRealtime, mCellList)
        addTotalVolumeValueCell(mColor,mRealtime, mCellList)
        addCurrentValueCell(mColor,mRealtime, mCellList)
    }

    /**
     * Kind 2 layout: five-minute speed first, then the setTopUpData order without speed.
     */
    private fun setSpeedData(mColor:Int,mRealtime:Realtime, mCellList:MutableList<CellEntity?>) {
        addSpeedValueCell(mColor,mRealtime, mCellList)
        addResultValueCell(mColor,mRealtime, mCellList)
        addRiseResultValueCell(mColor,mRealtime, mCellList)
        if (!MarketHelper.isFund(mRequestType.toInt())) {
            addTurnoverRatioValueCell(mColor,mRealtime, mCellList)
        }
        addVolumeRatioValueCell(mColor,mRealtime, mCellList)
        addAmplitudeValueCell(mColor,mRealtime, mCellList)
        addTotalMoneyValueCell(mColor,mRealtime, mCellList)
        addTotalVolumeValueCell(mColor,mRealtime, mCellList)
        addCurrentValueCell(mColor,mRealtime, mCellList)
    }

    /**
     * Base order for kinds 0, 1 and 100, which the other layouts follow after their leading
     * column. With the price cell this makes 10 cells per row, or 9 for funds without turnover.
     * These counts match setChildItemCount in initializeTableView.
     */
    private fun setTopUpData(mColor:Int,mRealtime:Realtime, mCellList:MutableList<CellEntity?>) {
        addResultValueCell(mColor,mRealtime, mCellList)
        addRiseResultValueCell(mColor,mRealtime, mCellList)
        if (!MarketHelper.isFund(mRequestType.toInt())) {
            addTurnoverRatioValueCell(mColor,mRealtime, mCellList)
        }
        addVolumeRatioValueCell(mColor,mRealtime, mCellList)
        addSpeedValueCell(mColor,mRealtime, mCellList)
        addAmplitudeValueCell(mColor,mRealtime, mCellList)
        addTotalMoneyValueCell(mColor,mRealtime, mCellList)
        addTotalVolumeValueCell(mColor,mRealtime, mCellList)
        addCurrentValueCell(mColor,mRealtime, mCellList)
    }

    /**
     * Change-percent cell in the row colour. The formatter also receives whether newPrice is
     * exactly 0.0.
     */
    private fun addResultValueCell(mColor:Int,mRealtime:Realtime, mCellList:MutableList<CellEntity?>) {
        val price = mRealtime.getPriceChangePercent()
        val price2 = MarketHelper.getPrice(price, true, false, true, mRealtime.newPrice == 0.0)
        val cellEntityResult = CellEntity(null, price2)
        cellEntityResult.setIsNeedColor(mColor!!)
        mCellList.add(cellEntityResult)
    }

    private fun addRiseResultValueCell(mColor:Int,mRealtime:Realtime, mCellList:MutableList<CellEntity?>) {
        // The fund flag comes from the quote's own stock code type, not from mRequestType.
        val fund = MarketHelper.isFund(mRealtime.getStock().getCodeType())
        val price = MarketHelper.getPrice(mRealtime.getPriceChange(), true, fund, false, mRealtime.newPrice == 0.0)
        val cellEntityRise = CellEntity(null, price)
        cellEntityRise.setIsNeedColor(mColor!!)
        mCellList.add(cellEntityRise)
    }

    /**
     * Turnover ratio cell, formatted without a colour.
     */
    private fun addTurnoverRatioValueCell(mColor:Int,mRealtime:Realtime, mCellList:MutableList<CellEntity?>) {
        val price2 = MarketHelper.getPrice(mRealtime.getTurnoverRatio(), false, false, true)
        val cellEntityTurnover = CellEntity(null, price2)
        mCellList.add(cellEntityTurnover)
    }

    /**
     * Volume ratio is converted to a string before formatting, and the cell is left uncoloured.
     */
    private fun addVolumeRatioValueCell(mColor:Int,mRealtime:Realtime, mCellList:MutableList<CellEntity?>) {
        val price2 = MarketHelper.getPrice(mRealtime.getVolumeRatio().toString(), true, false, false, mRealtime.newPrice == 0.0)
        val cellEntityTurnover = CellEntity(null, price2)
        mCellList.add(cellEntityTurnover)
    }

    private fun addSpeedValueCell(mColor:Int,mRealtime:Realtime, mCellList:MutableList<CellEntity?>) {
        // Gets its own colour from the sign of the five-minute speed, which shadows the row colour
        // parameter.
        val mColor = TextMarketHelper.getMarketColor(this@StockRankListActivity, mRealtime.getFiveSpeedUp())
        var marketStr = NumberUtil.getNumA(mRealtime.getFiveSpeedUp(), 2).toString() + "%"
        // Only positive values get a "+" prefix. If getNumA returns "1.23", the cell shows
        // "+1.23%"; zero and negative values keep the text as getNumA returns it.
        if (mRealtime.getFiveSpeedUp() > 0) {
            marketStr = "+$marketStr"
        }
        val cellEntityResult = CellEntity(null, marketStr)
        cellEntityResult.setIsNeedColor(mColor!!)
        mCellList.add(cellEntityResult)
    }

    private fun addAmplitudeValueCell(mColor:Int,mRealtime:Realtime, mCellList:MutableList<CellEntity?>) {
        val amplitude = mRealtime.getAmplitude()
        val price2 = MarketHelper.getPrice(amplitude, true, false, true, mRealtime.newPrice == 0.0)
        val cellEntityAmplitude = CellEntity(null, price2)
        // The colour follows the sign of the amplitude itself, not the row's price change.
        cellEntityAmplitude.setIsNeedColor(TextMarketHelper.getMarketColor(this@StockRankListActivity, mRealtime.getAmplitude().toFloat()))
        mCellList.add(cellEntityAmplitude)
    }

    private fun addTotalMoneyValueCell(mColor:Int,mRealtime:Realtime, mCellList:MutableList<CellEntity?>) {
        // Total money is passed as a string to MarketHelper.disposeBigDataRank, and the result is
        // shown uncoloured.
        val price2 = MarketHelper.disposeBigDataRank(mRealtime.getTotalMoney().toString())
        val cellEntityTotal = CellEntity(null, price2)
        mCellList.add(cellEntityTotal)
    }

    private fun addTotalVolumeValueCell(mColor:Int,mRealtime:Realtime, mCellList:MutableList<CellEntity?>) {
        // Volume is divided by 100 before formatting, so a raw 250000 is passed on as 2500.
        val totalVolume = (mRealtime.getTotalVolume() / 100).toString()
        val cellEntityTotalVolume = CellEntity(null, MarketHelper.disposeBigDataRank(totalVolume))
        mCellList.add(cellEntityTotalVolume)
    }


    private fun addCurrentValueCell(mColor:Int,mRealtime:Realtime, mCellList:MutableList<CellEntity?>) {
        // Divided by 100 and stored unformatted as the cell value, with no colour.
        val current = mRealtime.getCurrent() / 100
        val cellEntityCurrent = CellEntity(null, current as Any?)
        mCellList.add(cellEntityCurrent)
    }

    /**
     * Needs init to have run, since it reads pageSizeEntity.count and mSortType. It creates the
     * adapter, sets one header list and installs the click and scroll listeners.
     */
    private fun initializeTableView() {
        tableViewModel = TableViewModel()
        if (MarketHelper.isFund(mRequestType.toInt())) {
            // Fund rows have 9 cells because the turnover cell is omitted; other markets have 10.
            mViewBind.contentContainer.setChildItemCount(9)
        } else {
            mViewBind.contentContainer.setChildItemCount(10)
        }
        amountRankAdapter = AmountRankAdapter(tableViewModel!!)
        mViewBind.contentContainer.adapter = (amountRankAdapter)
        // Both adapters get the full count from init, while rows are only filled page by page
        // through changeOtherItem.
        amountRankAdapter?.getCellRecyclerViewAdapter()?.setTotalCount(pageSizeEntity!!.count)
        amountRankAdapter?.getRowHeaderRecyclerViewAdapter()?.setTotalCount(pageSizeEntity!!.count)
        // 按排序类型选择表头
        val columnHeaderList = when (mSortType) {

            2 -> tableViewModel!!.randomColumnOhterHeaderList

            3 -> tableViewModel!!.randomColumnThreeHeaderList

            4 -> tableViewModel!!.randomColumnFourHeaderList

            5 -> tableViewModel!!.randomColumnFiveHeaderList

            6 -> tableViewModel!!.randomColumnSixHeaderList

            7 -> tableViewModel!!.randomColumnSeverHeaderList

            else -> tableViewModel!!.getColumnHeaderList()
        }
        // For funds, the header titled 换手 is removed so the headers line up with rows that have no
        // turnover cell. The cast assumes the list is an ArrayList.
        if (MarketHelper.isFund(mRequestType.toInt())) run {
            var columnHeader : ColumnHeader ?= null
            columnHeaderList.forEach {
                if (it.getSortTypeTitle().equals("换手")) {
                    columnHeader = it
                }
            }
            (columnHeaderList as ArrayList).remove(columnHeader)
        }
        // Only the column headers are set here; cells and row headers arrive later from
        // disposeMessage.
        amountRankAdapter?.setAllItems(columnHeaderList, null, null)
        mViewBind.contentContainer.tableViewListener = object : ITableViewListener{
            override fun onCellClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
                // A click on any cell opens the same detail page as clicking that row's header.
                onRowHeaderClicked(null, row)
            }

            override fun onColumnHeaderClicked(columnHeaderView: RecyclerView.ViewHolder, column: Int) {
                // Requires every column header view to contain R.id.img_sort, or the !! throws.
                val imageView = columnHeaderView.itemView.findViewById<ImageView>(R.id.img_sort)!!
                // Clears the sort and default-selected state of the previously sorted header
                // before the new column takes over.
                if (mType != column) {
                    val columnHeader = amountRankAdapter?.getColumnHeaderRecyclerViewAdapter()?.getItem(mType) as ColumnHeader
                    columnHeader.setSort(false)
                    columnHeader.setDefaultSelect(false)
                    amountRankAdapter?.getColumnHeaderRecyclerViewAdapter()?.changeItem(mType, columnHeader)
                }

                // Fund columns after column 2 sit one place to the left because turnover is
                // missing. So the fund path skips setThreeType, and column 3 goes to setFourType,
                // whereas other markets reach setFourType at column 4.
                if (MarketHelper.isFund(mRequestType.toInt())) run {
                    when (column) { //点击对应的横坐标进行操作
                        0 -> {
                            // Column 0 always sorts by code 10049, whatever the kind.
                            sortType = 10049
                            // The icon reflects the direction before the flip, and the request
                            // below uses the flipped value. With mSortDirection true, the click
                            // shows ic_sort_top and then requests with false.
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }

                        1 -> {
                           setOneRequestType()
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE

                        }

                        2 -> {
                            setTwoType()
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }

                        3 -> {
                           setFourType()
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }

                        4 -> {
                           setFiveType()
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }

                        5 -> {
                            setSixType()
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }
                        6 -> {
                            setSeverType()
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }

                        7 -> {
                           setEightType()
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }

                        8 -> {
                           setNightType()
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }

                    }

                } else run {
                    // Non-fund columns 0 to 9 each map to a set*Type helper that picks the code of
                    // whatever data that kind's layout puts in the column.
                    when(column) {
                        0 -> { //点击对应的横坐标进行操作
                            sortType = 10049
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }

                        1 -> {
                           setOneRequestType()
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }

                        2 -> {
                            setTwoType()
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }

                        3 -> {
                            setThreeType()
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }

                        4 -> {
                            setFourType()
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }

                        5 -> {
                          setFiveType()
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }

                        6 -> {
                          setSixType()
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }

                        7 -> {
                           setSeverType()
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }

                        8 -> {
                           setEightType()
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }

                        9 -> {
                         setNightType()
                            if (mSortDirection) {
                                imageView.setImageResource(R.mipmap.ic_sort_top)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_sort_bottom)
                            }
                            mSortDirection = !mSortDirection
                            imageView.visibility = View.VISIBLE
                        }

                    }
                }
                // Every column click restarts from row 0 and scrolls to the top. An index with no
                // case still triggers a request with the previous code. mType is updated last so
                // the next click compares against this column.
                mBegin = 0
                requestReportSort(mBegin)
                mViewBind.contentContainer.scrollToRowPosition(0)
                mType = column
            }

            override fun onColumnHeaderLongPressed(columnHeaderView: RecyclerView.ViewHolder, column: Int) {
            }

            override fun onRowHeaderClicked(rowHeaderView: RecyclerView.ViewHolder?, row: Int) {
                // Looks up the row header stored at the clicked row and opens the individual stock
                // detail route with its code and code type.
                val rowHeader = amountRankAdapter?.getRowHeaderRecyclerViewAdapter()?.getOtherItem(row) as RowHeader

                val bundle = IndividualStockDetailActivityP.buildBundle(rowHeader.getStockCode(), rowHeader.getCodeType(), "0", false)
                skipActivityPage("/market/individualStockDetail", bundle)
            }

            override fun onCellLongPressed(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
            }

            override fun onRowHeaderLongPressed(rowHeaderView: RecyclerView.ViewHolder, row: Int) {
            }

        }

        // A change duration of 0 makes in-place row refreshes replace content without a change
        // animation.
        mViewBind.contentContainer.cellRecyclerView.itemAnimator!!.changeDuration = 0
        mViewBind.contentContainer.rowHeaderRecyclerView.itemAnimator!!.changeDuration = 0
        mViewBind.contentContainer.setIgnoreSelectionColors(true)
        mViewBind.contentContainer.setScollLisenter(object: OnScollLisenter{
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When vertical scrolling settles, mBegin becomes the first visible row and a
                // refresh is posted after 150 ms. Earlier posts are not removed, so several stops
                // within 150 ms queue several refreshes, each reading mBegin when it runs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScorll = true
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        mBegin = layoutManager.findFirstVisibleItemPosition()
                        // 停止滚动后延迟150ms 刷新
                        mHandler.postDelayed(mRefreshRunnable, 150)
                    }
                } else {
                    // While the list moves, the poll tick skips its request, but it keeps
                    // rescheduling itself.
                    isScorll = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

        })

        mViewBind.contentContainer.setHorizontalScollLisenter(object: OnScollLisenter {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Horizontal scrolling only toggles isScorll; it never changes mBegin or sends a
                // request.
                isScorll = if (newState == RecyclerView.SCROLL_STATE_IDLE) true else false
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

        })

    }

    /**
     * Column 2 holds the change cell for kinds 0, 1 and 100, giving 10050. For every other kind it
     * holds the change-percent cell, giving 10057, because the ranked column takes position 1.
     */
    private fun setTwoType() {
        sortType = when (mSortType){

            0, 1, 100 -> 10050
            else -> 10057
        }
    }

    /**
     * The last column is always the addCurrentValueCell column in every layout, fund or not, so
     * the code does not depend on the kind.
     */
    private fun setNightType() {
        sortType = 10052
    }

    private fun setEightType() {
        // Kind 7 moves total volume to position 1, which leaves total money in this column.
        sortType = if (mSortType == 7) 10067 else 10051
    }

    private fun setSeverType() {
        // Kinds 6 and 7 put their value at position 1, which moves amplitude into this column.
        sortType = if (mSortType == 6 || mSortType == 7) 10070 else 10067
    }

    private fun setSixType() {
        // Kinds 3, 6 and 7 each move one column to the front, which shifts speed into this column.
        sortType = if (mSortType == 3 || mSortType == 6 || mSortType == 7) 10068 else 10070
    }

    private fun setFiveType() {
        // Kinds whose leading column sits to the left of speed in the base order shift speed into
        // this column. Every other kind shows volume ratio here.
        sortType = if (mSortType == 0 || mSortType == 1 || mSortType == 4
            || mSortType == 5 || mSortType == 100)
            10068 else 10060
    }

    /**
     * The fund branch is separate because, without turnover, the column reached here holds volume
     * ratio for kinds 0, 1, 4 and 100. It holds the change cell for kinds 6 and 7.
     */
    private fun setFourType() {
        if (MarketHelper.isFund(mRequestType.toInt())) {
            sortType = if (mSortType == 0 || mSortType == 1 || mSortType == 4 || mSortType == 100) {
                10060
            } else if (mSortType == 6 || mSortType == 7) {
                10050
            } else run {
                10122
            }
        } else {
           sortType =  if (mSortType == 0 || mSortType == 1 || mSortType == 4 || mSortType == 100) 10060 else 10122
        }
    }
    private fun setThreeType() {
        // Non-fund column 3 is turnover for kinds 0, 1 and 100. For every other kind the leading
        // column pushes the change cell here.
        sortType = if (mSortType != 0 && mSortType != 1 && mSortType != 100) 10050 else 10122
    }

    /**
     * Column 1 holds the ranked value, so each kind gets back the same code initAmountTitle gave
     * it. A kind outside these cases leaves sortType unchanged.
     */
    private fun setOneRequestType() {
        when(mSortType) {
            0, 1, 100 -> {
               sortType = 10057
            }
            2 -> {
                sortType = 10068
            }
            3 -> {
               sortType = 10070
            }
            4 -> {
               sortType = 10122
            }
            5 -> {
               sortType = 10060
            }
            6 -> {
               sortType = 10067
            }
            7 -> {
               sortType = 10051
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts the poll loop 200 ms after each resume. onPause clears it again.
        mHandler.postDelayed(queryStockInfoRunnable, 200)
    }

    private val queryStockInfoRunnable = Runnable {
        // Sends the tick through mHandler, and disposeMessage then schedules the next one.
        if (mHandler != null) {
            mHandler.sendMessage(Message.obtain(mHandler, MSG_QUERY_STOCK_LIST))
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes every pending message and callback on mHandler, including poll ticks, queued
        // replies and pending scroll refreshes. onResume restarts only the poll loop.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }
    /**
     * On a market connection event, the page at the current mBegin is requested again with the
     * current code and direction.
     */
    @Subscribe
    fun onEventMarketConnect(eventMarketConnect: EventTcpConnect) {
        requestReportSort(mBegin)
    }

    /**
     * Order matters: init sets pageSizeEntity and mSortType and sends the first request, and
     * initializeTableView reads both.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        init()
        initializeTableView()
        mViewBind.ivBackLast.clickNoRepeat {
            onBackPressed()
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.market_rank_color_title_bg).fitsSystemWindows(true).apply {
            // Dark status bar text is used unless the app is in dark theme.
            statusBarDarkFont(!DarkThemeUtils.isDarkTheme(this@StockRankListActivity),0.3F)
        }.init()
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
