/*
 * Builds a market screen as one RecyclerView with three stacked sections: a trend chart for the
 * fixed stock mKSHStock, a grid of rank categories, and a list of ranked stock rows. lazyLoadData
 * sets up the VirtualLayoutManager and DelegateAdapter sections, builds the rank entries, and
 * sends the sort and trend requests; replies come back through mHandler into disposeMessage, which
 * stores them in fields and notifies the matching section. While the fragment is resumed, a
 * runnable re-polls through the same handler, and onPause drops everything queued. mType, the
 * selected category, drives the sort request parameters, the header text and the metric shown in
 * each row's right column.
 */
package com.example.marketmain.ui.market

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.R
import com.example.marketmain.adapter.StockListInfoAdapter
import com.example.marketmain.adapter.StockRankSortAdapter
import com.example.marketmain.adapter.VlayoutBaseAdapter
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FragmentCotrunMarketBinding
import com.example.marketmain.entity.StockRankEntity
import com.example.marketmain.entity.TimeChartReplenishEntity
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.helper.FontCache
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.SpaceItemDecoration
import com.example.marketmain.helper.TextMarketHelper
import com.example.marketmain.helper.UIHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.RxLifecycleUtils
import com.example.marketmain.widget.QuickTextView
import com.example.marketmain.widget.chart.CombinationTrendChartView
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.utils.NumberUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedList
import org.greenrobot.eventbus.Subscribe

/**
 * Relies on the base class for mViewBind, mHandler, skipActivityPage and the lazyLoadData and
 * disposeMessage hooks.
 */
class CotrunStockMarketFragment :
    BaseVmVbFragment<BaseViewModel, FragmentCotrunMarketBinding>() {

    /**
     * Index of the selected rank category. It is used as a position in the rank grid, as a key in
     * initParam's table (0 to 7), and as the row column selector. It starts at 0, matching the
     * entry that initRankTitle marks as selected.
     */
    private var mType = 0

    /**
     * Rows of the stock list section. A sort result replaces the whole list. getItemCount reads
     * its size, so a null list before initAdapter simply shows no rows.
     */
    private var realtimeArrayList: ArrayList<Realtime?>? = null

    // Sort column id sent with the report sort request
    private var mSortType = 10057
    /**
     * Stocks of the current rows in row order, skipping rows without a stock. It is rebuilt
     * asynchronously by writeSelectStock and handed to the detail page together with the clicked
     * row's index in this list.
     */
    private val mSelectList: MutableList<Stock> = ArrayList()
    /**
     * Latest trend reply. It stays null until the first one arrives, and until then the chart
     * binding leaves every field untouched.
     */
    private var mTimeChartReplenishEntity: TimeChartReplenishEntity? = null
    /**
     * Set only by initParam. Categories 0 and 1 share sort column 10057 and differ only in this
     * flag.
     */
    private var mSortDirection = true

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    /**
     * Ordered section list. initContent adds the chart, then the rank title, then the rows, and
     * that order is the on-screen order once it is given to delegateAdapter.
     */
    private var adapters: LinkedList<DelegateAdapter.Adapter<*>>? = null

    private var delegateAdapter: DelegateAdapter? = null

    /**
     * Assigned in initAdapter before any section can create views; the section adapters call it
     * null-safely.
     */
    private var inflater: LayoutInflater? = null

    private var mTrendChartAdapter: VlayoutBaseAdapter? = null

    private var mStockRankMoreAdapter: VlayoutBaseAdapter? = null

    private var mStockListInfoAdapter: StockListInfoAdapter? = null

    /**
     * Built off the main thread by initRankTitle and pushed into the rank grid each time the title
     * section binds.
     */
    private var mStockRankEntityList: ArrayList<StockRankEntity>? = null

    private var mStockRankTitleAdapter: VlayoutBaseAdapter? = null
    /**
     * Created once, on the first bind of the title section; it is null before that.
     */
    private var mStockRankSortAdapter: StockRankSortAdapter? = null
    /**
     * Reads the resource array on every access. Its element order defines rankType, which is
     * expected to line up with mType's cases.
     */
    private val mStockRankArray: Array<String>
        get() = resources.getStringArray(R.array.stock_rank_list)
    /**
     * Resolved on every access through requireContext, so it must only be read while the fragment
     * is attached.
     */
    val mNormalColor: Int
        get() = ContextCompat.getColor(requireContext(), R.color.market_color_txt_black)

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Creates an empty row list, gives the RecyclerView its VirtualLayoutManager before its
     * DelegateAdapter, and then fills the section list.
     */
    private fun initAdapter() {
        realtimeArrayList = ArrayList()
        val virtualLayoutManager = VirtualLayoutManager(requireContext())
        mViewBind.rvCotrunMarket.layoutManager = virtualLayoutManager

        setListGc()

        inflater = LayoutInflater.from(context)
        delegateAdapter = DelegateAdapter(virtualLayoutManager, false)
        mViewBind.rvCotrunMarket.adapter = delegateAdapter
        val itemAnimator: RecyclerView.ItemAnimator? = mViewBind.rvCotrunMarket.itemAnimator
        if (itemAnimator != null) {
            // Zero change duration means the notifyDataSetChanged calls made on every poll repaint
            // rows without a cross-fade.
            itemAnimator.changeDuration = 0
        }

        adapters = LinkedList<DelegateAdapter.Adapter<*>>()
        initContent()
        // setAdapters is called only after initContent has added all three sections, so the
        // delegate sees the full, ordered list at once.
        delegateAdapter!!.setAdapters(adapters)
    }

    private fun initContent() {
        initChart()
        initStockRankTitle()
        initStockItem()
    }

    private fun initChart() {
        val layoutParams = VirtualLayoutManager.LayoutParams(
            VirtualLayoutManager.LayoutParams.MATCH_PARENT,
            VirtualLayoutManager.LayoutParams.WRAP_CONTENT
        )
        // Chart section. Each notify after a trend reply rebinds it, which re-applies the typeface
        // and click listener and fills the views from mTimeChartReplenishEntity.
        mTrendChartAdapter =
            object :
                VlayoutBaseAdapter(activity, LinearLayoutHelper(), 1, layoutParams) {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BannerViewHolder {
                    return BannerViewHolder(
                        inflater?.inflate(
                            R.layout.vl_cotruninfo_chart, parent,
                            false
                        )
                    )
                }

                override fun getItemViewType(position: Int): Int {
                    return 0
                }

                override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                    val tcStockTime =
                        holder.itemView.findViewById<CombinationTrendChartView>(R.id.tc_stock_time)!!
                    val tvStockPrice = holder.itemView.findViewById<TextView>(R.id.tv_stock_price)!!
                    val tvStockProfit = holder.itemView.findViewById<TextView>(R.id.tv_stock_profit)!!
                    val tvStockProfitValue =
                        holder.itemView.findViewById<TextView>(R.id.tv_stock_profit_value)!!
                    val tvTotalAmont = holder.itemView.findViewById<TextView>(R.id.tv_total_amount)!!
                    tcStockTime.setSubViewAtViewPager(holder.itemView as ViewGroup)
                    tcStockTime.setCustomFace(
                        FontCache.getTypeface(
                            "DIN-Regular.ttf",
                            requireContext()
                        )
                    )
                    // Clicking the chart always opens the detail page for mKSHStock, whatever data
                    // is currently shown.
                    tcStockTime.setOnClickListener(object :
                        CombinationTrendChartView.OnClickListener {
                        override fun onClick() {
                            val bundle = IndividualStockDetailActivityP.buildBundle(
                                mKSHStock.stockcode,
                                mKSHStock.codeType,
                                "0",
                                false
                            )
                            skipActivityPage("/market/individualStockDetail", bundle)
                        }
                    })
                    // Nothing is written until a trend reply has been stored; the chart data and
                    // previous close are set before the text fields.
                    mTimeChartReplenishEntity?.let {
                        tcStockTime.setPreClosePrice(it.preClosePrice.toDouble())
                        tcStockTime.settimeShareData(it.trendDataModelList)
                        val mainColor =
                            TextMarketHelper.getMarketColor(context, NumberUtil.parseFloat(it.priceChange))
                        // A newPrice of exactly 0.0 is treated as no price: all three price fields
                        // show the default string in their current colour, while the total amount
                        // is still written below.
                        if (it.newPrice != 0.0) {
                            tvStockPrice.setTextColor(mainColor)
                            tvStockPrice.text = "${it.newPrice}"
                            tvStockProfit.setTextColor(mainColor)
                            val priceChange = NumberUtil.parseDouble(it.priceChange)
                            // Only a positive change gets a "+" prefix, so "1.20" shows as "+1.20"
                            // while "-0.50" and "0.00" are shown as received. The percent field
                            // uses the same test on priceChange, not on its own value.
                            if (priceChange > 0) {
                                tvStockProfit.text = "+${it.priceChange}"
                            } else
                                tvStockProfit.text = it.priceChange

                            tvStockProfitValue.setTextColor(mainColor)
                            if (priceChange > 0) {
                                tvStockProfitValue.text = "+${it.priceChangePercent}"
                            } else
                                tvStockProfitValue.text = it.priceChangePercent

                        } else {
                            val defaultStr: String = requireContext().getString(R.string.default_str)
                            tvStockPrice.text = defaultStr
                            tvStockProfit.text = defaultStr
                            tvStockProfitValue.text = defaultStr
                        }
                        // The amount is scaled by 100 before formatting; for example, 12345
                        // becomes 1234500 before it is passed to getTradeAmount.
                        val tradeAmount = it.totalAmount * 100
                        tvTotalAmont.text = MarketHelper.getTradeAmount(tradeAmount)
                    }
                }

                override fun onViewRecycled(holder: BannerViewHolder) {}

            }
        adapters!!.add(mTrendChartAdapter as VlayoutBaseAdapter)

    }

    private fun requestTrend() {
        StockServiceApi.getInstances()!!.requestTrend(mKSHStock, mHandler)
    }

    private fun initStockRankTitle() {
        val layoutParams = VirtualLayoutManager.LayoutParams(
            VirtualLayoutManager.LayoutParams.MATCH_PARENT,
            VirtualLayoutManager.LayoutParams.WRAP_CONTENT
        )
        // Rank title section: a header, a "more" link and the category grid in one item.
        mStockRankTitleAdapter =
            object :
                VlayoutBaseAdapter(activity, LinearLayoutHelper(), 1, layoutParams) {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BannerViewHolder {
                    return BannerViewHolder(
                        inflater?.inflate(
                            R.layout.vl_kcb_stock_title, parent,
                            false
                        )
                    )
                }

                override fun getItemViewType(position: Int): Int {
                    return 1
                }

                // initParam runs on every bind, so the header text and sort fields always match
                // mType. The grid is wired only when it has no adapter yet, and the rank list is
                // pushed whenever it exists; initRankTitle's notify triggers the rebind that first
                // delivers it.
                override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                    val tvStockRank = holder.itemView.findViewById<TextView>(R.id.tv_stock_rank)!!
                    val tvRightValue = holder.itemView.findViewById<TextView>(R.id.tv_right_value)
                    val rvRankStock = holder.itemView.findViewById<RecyclerView>(R.id.rv_rank_stock)!!
                    initParam(tvRightValue)

                    if (rvRankStock.adapter == null)
                        initRank(rvRankStock, tvRightValue)

                    if (mStockRankSortAdapter != null && CollectionUtils.isNotEmpty(
                            mStockRankEntityList
                        )
                    ) {
                        mStockRankSortAdapter?.setNewInstance(mStockRankEntityList)
                    }

                    // Opens the full rank list for the current category, passing market 4358, the
                    // same market number used by requestReportSort.
                    tvStockRank.setOnClickListener { v ->
                        if (ClickShakeUtil.isInvalidClick(v)) {
                            return@setOnClickListener
                        }
                        skipActivityPage(
                            "/market/stockRankList", "BUNDLE_STOCK_RANK_TYPE", mType.toString(),
                            "BUNDLE_STOCK_RANK_MARKET", "4358"
                        )

                    }
                }

                override fun onViewRecycled(holder: BannerViewHolder) {}

            }
        adapters!!.add(mStockRankTitleAdapter as VlayoutBaseAdapter)

    }

    /**
     * Wires the category grid with four columns and 8dp spacing, and handles category switches.
     */
    fun initRank(rvRankStock: RecyclerView, tvRightValue: TextView?) {
        UIHelper.defaultRecyclerView(rvRankStock, GridLayoutManager(context, 4))


        mStockRankSortAdapter = StockRankSortAdapter(context, null)
        rvRankStock.adapter = mStockRankSortAdapter
        rvRankStock.addItemDecoration(
            SpaceItemDecoration(
                AdaptScreenUtils.dip2px(context, 8f),
                true,
                1
            )
        )

        // Ignores rapid repeat clicks and clicks on the category already selected. Otherwise the
        // new entry is marked selected and the old one unselected. If the old cell is on screen
        // its view is toggled directly; if not, it is notified so that it rebinds correctly when
        // scrolled back.
        mStockRankSortAdapter?.setOnItemClickListener { adapter, view, position ->
            if (ClickShakeUtil.isInvalidClick(view)) return@setOnItemClickListener

            if (position == mType) return@setOnItemClickListener
            if (CollectionUtils.isNotEmpty(adapter.data)) {
                (adapter.data[position] as StockRankEntity).isSelect = true
                val viewHolder = rvRankStock.findViewHolderForAdapterPosition(
                    mType
                ) as BaseViewHolder?
                (adapter.data[mType] as StockRankEntity).isSelect = false
                if (viewHolder != null) {
                    (viewHolder.itemView as TextView).isSelected = false
                } else {
                    adapter.notifyItemChanged(mType)
                }
                // mType changes only after the old position has been cleared, because that
                // clearing uses the old value as its index.
                mType = position
                (view as TextView)
                view.isSelected = true
            }
            // Sort parameters are recomputed before the request so the new request uses the new
            // column. The rows are not notified here, so their right column switches only when the
            // new result rebinds them.
            initParam(tvRightValue)
            requestReportSort()
        }
    }

    /**
     * Maps the category to its sort column, sort flag and header text. For example, mType 3 gives
     * column 10070, flag true and the amplitude header. A value outside 0 to 7 keeps the previous
     * sort settings and header.
     */
    fun initParam(tvRightValue: TextView?) {
        when (mType) {
            0 -> {
                mSortType = 10057
                mSortDirection = true
                tvRightValue?.text = getString(R.string.quote_change)
            }

            1 -> {
                mSortType = 10057
                mSortDirection = false
                tvRightValue?.text = getString(R.string.quote_change)
            }

            2 -> {
                mSortType = 10068
                mSortDirection = true
                tvRightValue?.text = getString(R.string.speed_up)
            }

            3 -> {
                mSortType = 10070
                mSortDirection = true
                tvRightValue?.text = getString(R.string.amplitude)
            }

            4 -> {
                mSortType = 10122
                mSortDirection = true
                tvRightValue?.text = getString(R.string.change_hands)
            }

            5 -> {
                mSortType = 10060
                mSortDirection = true
                tvRightValue?.text = getString(R.string.quantity_ratio)
            }

            6 -> {
                mSortType = 10067
                mSortDirection = true
                tvRightValue?.text = getString(R.string.turnover)
            }

            7 -> {
                mSortType = 10051
                mSortDirection = true
                tvRightValue?.text = getString(R.string.business_volume)
            }
        }
        mStockListInfoAdapter?.setSortType(mType)
    }

    @SuppressLint("CheckResult")
    private fun initRankTitle() {
        // Turns each name in the resource array into an entry whose rankType is its index, marking
        // only index 0 as selected. The result is stored and the title section notified on the
        // main thread, with delivery tied to the fragment lifecycle. mStockRankTitleAdapter must
        // already exist, which lazyLoadData ensures by calling initAdapter first.
        Observable.just(mStockRankArray).map { strRankList ->
            val rankList = ArrayList<StockRankEntity>()
            for ((i, str) in strRankList.withIndex()) {
                val mStockRankEntity = StockRankEntity()
                mStockRankEntity.rankName = str
                mStockRankEntity.rankType = i
                if (i == 0) mStockRankEntity.isSelect = true
                rankList.add(mStockRankEntity)
            }
            rankList
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(this))
            .subscribe { stockRankEntities ->
                mStockRankEntityList = stockRankEntities
                mStockRankTitleAdapter!!.notifyDataSetChanged()
            }
    }


    private fun setListGc() {

    }

    /**
     * Row section: one item per entry of realtimeArrayList, each showing code, name, block name,
     * price and one category-dependent metric.
     */
    private fun initStockItem() {
        val layoutParams: VirtualLayoutManager.LayoutParams? = null

        mStockRankMoreAdapter =
            object :
                VlayoutBaseAdapter(activity, LinearLayoutHelper(), 1, layoutParams) {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BannerViewHolder {
                    return BannerViewHolder(
                        inflater?.inflate(
                            R.layout.item_stock_info, parent,
                            false
                        )
                    )
                }

                override fun getItemViewType(position: Int): Int {
                    return 2
                }

                // The count follows realtimeArrayList, so a null or empty list shows no rows.
                override fun getItemCount(): Int {
                    return if (CollectionUtils.isNotEmpty(
                            realtimeArrayList
                        )
                    ) realtimeArrayList!!.size else 0
                }

                override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                    if (CollectionUtils.isNotEmpty(realtimeArrayList)) {
                        val realtime = realtimeArrayList!![position]
                        // A null entry leaves the recycled row's old text in place but still gets
                        // a click listener that does nothing.
                        if (realtime != null) {
                            val tvPlate = holder.itemView.findViewById<TextView>(R.id.tv_stock_plate)!!
                            val tvCode = holder.itemView.findViewById<QuickTextView>(R.id.tv_stock_code)!!
                            val tvName = holder.itemView.findViewById<QuickTextView>(R.id.tv_stock_name)!!
                            val tvNowPrice =
                                holder.itemView.findViewById<QuickTextView>(R.id.tv_now_price)!!
                            val tvFloat = holder.itemView.findViewById<QuickTextView>(R.id.tv_stock_float)!!
                            // A missing stock, or a blank code or name, shows "--" in that field.
                            realtime.stock?.let {
                                val stockCode = it.stockcode
                                val stockName = it.stockName
                                if (!TextUtils.isEmpty(stockCode))
                                    tvCode.setText(stockCode)
                                else
                                    tvCode.setText("--")
                                if (!TextUtils.isEmpty(stockName))
                                    tvName.setText(stockName)
                                else
                                    tvName.setText("--")
                            } ?: let {
                                tvCode.setText("--")
                                tvName.setText("--")
                            }


                            // Names longer than four characters auto-size between 10 and 15 with a
                            // step of 1; shorter ones turn auto-size off. Both branches are needed
                            // because row views are reused, so a long name's setting would
                            // otherwise stick to the next row. A null or empty name skips this
                            // step.
                            if (!TextUtils.isEmpty(realtime.blockName)) {
                                if (realtime.blockName.length > 4) {
                                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                        tvPlate,
                                        10,
                                        15,
                                        1, 1
                                    )
                                } else TextViewCompat.setAutoSizeTextTypeWithDefaults(
                                    tvPlate,
                                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
                                )
                            }
                            tvPlate.text = realtime.blockName ?: "--"

                            val priceChange = realtime.priceChange
                            tvNowPrice.setTextColor(TextMarketHelper.getMarketColor(context, priceChange))
                            tvNowPrice.setText(MarketHelper.getPrice(realtime.newPrice))

                            // The right column depends on the category. Values 0 and 1 show the
                            // percent change, passing a flag when newPrice is 0.0. Value 2 shows
                            // five-minute speed and value 3 shows amplitude, both coloured by
                            // sign. Values 4 to 7 show turnover ratio, volume ratio, total money
                            // and total volume divided by 100, all in the neutral colour.
                            when (mType) {
                                0
                                , 1
                                -> {
                                    val priceChangePercent = realtime.priceChangePercent
                                    if (!TextUtils.isEmpty(priceChangePercent)) {
                                        TextMarketHelper.textviewDealWith(
                                            context,
                                            tvFloat,
                                            priceChangePercent,
                                            realtime.newPrice == 0.0,
                                            true,
                                            true,
                                            true
                                        )
                                    } else {
                                        tvFloat.setTextColor(mNormalColor)
                                        tvFloat.setText("--")
                                    }

                                }

                                2
                                -> {
                                    tvFloat.setTextColor(
                                        TextMarketHelper.getMarketColor(
                                            context,
                                            realtime.fiveSpeedUp
                                        )
                                    )
                                    tvFloat.setText(MarketHelper.getPrice(realtime.fiveSpeedUp.toDouble(), false, false, true))

                                }

                                3
                                -> {
                                    tvFloat.setTextColor(
                                        TextMarketHelper.getMarketColor(
                                            context,
                                            realtime.amplitude.toFloat()
                                        )
                                    )
                                    tvFloat.setText(MarketHelper.getPrice(realtime.amplitude, false, false, true))

                                }

                                4
                                -> {
                                    tvFloat.setTextColor(mNormalColor)

                                    tvFloat.setText(MarketHelper.getPrice(realtime.turnoverRatio, false, false, true))

                                }

                                5
                                -> {
                                    tvFloat.setTextColor(mNormalColor)

                                    tvFloat.setText(MarketHelper.getPrice(realtime.volumeRatio.toDouble(), false))

                                }

                                6
                                -> {
                                    tvFloat.setTextColor(mNormalColor)

                                    tvFloat.setText(MarketHelper.disposeBigData("" + realtime.totalMoney))

                                }

                                7
                                -> {
                                    tvFloat.setTextColor(mNormalColor)
                                    tvFloat.setText(
                                        MarketHelper.disposeBigData("" + (realtime.totalVolume / 100)))

                                }
                            }

                        }
                        // The listener is reattached on every bind, so it always captures this
                        // row's current position and entry.
                        holder.itemView.setOnClickListener { v ->
                            if (ClickShakeUtil.isInvalidClick(v)) {
                                return@setOnClickListener
                            }
                            if (realtime != null) {
                                val stock: Stock? = realtime.stock
                                if (stock != null) {
                                    // The index passed is the number of earlier rows that have a
                                    // stock, which matches this stock's place in mSelectList. For
                                    // example, for rows [A, row without stock, B], clicking B at
                                    // position 2 passes 1, and mSelectList[1] is B.
                                    val bundle = IndividualStockDetailActivityP.buildBundle(
                                        stock.stockcode,
                                        stock.codeType,
                                        mSelectList,
                                        realtimeArrayList.orEmpty().take(position).count { it?.stock != null },
                                        "0",
                                        false
                                    )
                                    skipActivityPage("/market/individualStockDetail", bundle)
                                }
                            }
                        }
                    }

                }

            }
        adapters!!.add(mStockRankMoreAdapter as VlayoutBaseAdapter)

    }

    /**
     * Requests the sorted list for market 4358 with the current sort column and flag, passing 0
     * and 20 as literal arguments and mHandler for the reply.
     */
    private fun requestReportSort() {
        StockServiceApi.getInstances()!!
            .requestReportSort(
                4358.toShort(),
                mSortType,
                0,
                20,
                mSortDirection,
                null,
                mHandler
            )
    }

    override fun onResume() {
        super.onResume()
        // Starts polling each time the fragment resumes.
        onVisible()
    }

    override fun onPause() {
        super.onPause()
        // Stops polling while the fragment is paused.
        onInvisible()
    }

    private fun onVisible() {
        // The first poll comes 2 seconds after resume; later polls are rescheduled by
        // disposeMessage.
        mHandler.postDelayed(queryStockInfoRunnable, 2000)
    }

    private fun onInvisible() {
        // Passing null clears every pending runnable and message on mHandler, including any reply
        // not yet handled.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Posting a message rather than making the requests directly keeps all polling logic in
     * disposeMessage.
     */
    private val queryStockInfoRunnable = Runnable {
        mHandler.sendMessage(
            Message.obtain(
                mHandler,
                MSG_QUERY_COTRUN_LIST
            )
        )
    }


    /**
     * On a market connection event, both requests are sent again regardless of trade time.
     */
    @Subscribe
    fun onEventMarketConnect(eventTcpConnect: EventTcpConnect?) {
        requestReportSort()
        requestTrend()
    }

    /**
     * Handles three kinds of message and returns true for every message. The poll branch requests
     * data only during trade time, but it always reschedules itself after 3 seconds, so the loop
     * keeps checking outside trade hours until it is cleared.
     */
    override fun disposeMessage(msg: Message): Boolean {
        if (msg.what == MSG_QUERY_COTRUN_LIST) {
            if (MarketHelper.isTradeTime()) {
                requestReportSort()
                requestTrend()
            }
            mHandler.postDelayed(queryStockInfoRunnable, 3000)
        } else if (msg.what == 515) {
            // Sorted stock list result
            realtimeArrayList = msg.obj as ArrayList<Realtime?>
            // The stored list is replaced and the rows refreshed even when empty, but
            // mSelectList is rebuilt only for a non-empty result.
            mStockRankMoreAdapter?.notifyDataSetChanged()
            if (CollectionUtils.isNotEmpty(realtimeArrayList)) {

                writeSelectStock(realtimeArrayList)
            }
        } else if (msg.what == 769) {
            // Trend chart result
            val timeChartReplenishEntity = msg.obj as TimeChartReplenishEntity
            // The reply is stored even when empty, but the chart is redrawn only when it carries
            // trend points.
            mTimeChartReplenishEntity = timeChartReplenishEntity
            if (CollectionUtils.isNotEmpty(timeChartReplenishEntity.trendDataModelList)) {
                mTrendChartAdapter?.notifyDataSetChanged()

            }
        }
        return true
    }

    /**
     * The snapshot of non-null rows is taken on the calling thread before the work moves to io, so
     * later replacement of realtimeArrayList does not affect this pass. A failure is only printed
     * and leaves mSelectList unchanged.
     */
    private fun writeSelectStock(realtimeArrayList: ArrayList<Realtime?>?) {
        // Collected on an io thread as the list is walked, skipping rows without a stock, then
        // swapped in on the main thread.
        Observable.fromIterable(realtimeArrayList.orEmpty().filterNotNull())
            ?.filter { realtime -> realtime.stock != null }?.map { realtime ->
                realtime.stock
            }
            ?.toList()?.toObservable()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.compose(RxLifecycleUtils.bindToLifecycle(this))
            ?.subscribe(
                { stocks ->
                    mSelectList.clear()
                    mSelectList.addAll(stocks.filterNotNull())
                }
            )
            { throwable -> throwable.printStackTrace() }
    }

    /**
     * Order matters: initAdapter must create the sections before initRankTitle notifies the title
     * adapter and before replies try to refresh rows.
     */
    override fun lazyLoadData() {

        initAdapter()

        initRankTitle()

        requestReportSort()
        requestTrend()

    }


    companion object {
        /**
         * What the poll runnable sends and what disposeMessage matches to start a poll cycle.
         */
        val MSG_QUERY_COTRUN_LIST = AppMainUtil.makeMessageFlagId()


        /**
         * The fixed stock shown in the chart, sent with every trend request and opened by chart
         * clicks.
         */
        internal val mKSHStock = Stock("1B0688", 4352)
    }


}
