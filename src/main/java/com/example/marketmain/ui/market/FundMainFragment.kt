/*
 * Shows a ranked list of funds under two tabs, sorts it by a criterion picked from a grid of rank
 * titles, and keeps it current from a quote service. lazyLoadData builds a two-section
 * DelegateAdapter: one header row holding the tabs, the rank grid and the column label, followed
 * by the fund rows. It then loads the rank titles and sends the first sort request. Tab and rank
 * taps change marketType, mType, mSortType and mSortDirection, which every requestReportSort call
 * reads. The request is handed mHandler, and disposeMessage treats message 515 as the new row
 * list; while resumed, a handler loop re-requests every 3 seconds during trade time.
 */
package com.example.marketmain.ui.market

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.R
import com.example.marketmain.adapter.StockListInfoAdapter
import com.example.marketmain.adapter.StockRankSortAdapter
import com.example.marketmain.adapter.VlayoutBaseAdapter
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FragmentFundMainBinding
import com.example.marketmain.entity.StockRankEntity
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.ext.lifecycle.Lifecycleable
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
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.utils.NumberUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import java.util.LinkedList

/**
 * Data flows in one direction: the selection fields feed requestReportSort, and replies feed
 * realtimeArrayList and mSelectList; all of these are touched only on the main thread.
 */
class FundMainFragment : BaseVmVbFragment<BaseViewModel, FragmentFundMainBinding>() {

    /**
     * Created the first time the header row binds, in initRank, so it stays null until then.
     */
    private var mStockRankSortAdapter: StockRankSortAdapter? = null
    /**
     * Only read by initParam, which forwards mType to it when it is set.
     */
    private var mStockListInfoAdapter : StockListInfoAdapter? = null

    private var mStockRankTitleAdapter: VlayoutBaseAdapter? = null
    private var mStockRankMoreAdapter: VlayoutBaseAdapter? = null

    /**
     * Tab index 0 maps to market type 4873 and index 1 to 4872 in onTabSelect.
     */
    private val tabTitle = arrayOf(
        "ETF", "LOF"
    )
    /**
     * These three are the request parameters; their starting values equal what initParam sets for
     * mType 0.
     */
    private var marketType: Short = 4873.toShort()
    private var mSortType: Int = 10057
    private var mSortDirection: Boolean = true
    /**
     * Holds the stocks of the current rows in reply order and is handed to the detail page
     * together with the tapped row position.
     */
    private val mSelectList: MutableList<Stock> = ArrayList()
    /**
     * Filled asynchronously by initRankTitle; each header bind pushes it into the rank grid.
     */
    private var mStockRankEntityList: List<StockRankEntity>? = null
    /**
     * Stays null until initAdapter runs; after that each 515 reply replaces the whole list.
     */
    private var realtimeArrayList:ArrayList<Realtime>? = null
    /**
     * Holds the index of the selected rank entity; initParam and the row column both switch on it.
     */
    private var mType: Int = 0

    /**
     * 适配器框架
     */
    var inflater: LayoutInflater? = null
    private var delegateAdapter: DelegateAdapter? = null
    private var adapters: LinkedList<DelegateAdapter.Adapter<*>>? = null

    override fun initView(savedInstanceState: Bundle?) {}

    override fun showLoading(message: String) {}

    override fun dismissLoading() {}

    /**
     * The order matters because initRankTitle's callback dereferences mStockRankTitleAdapter, and
     * replies notify mStockRankMoreAdapter, so both adapters must exist before these calls.
     */
    override fun lazyLoadData() {
        initAdapter()
        initRankTitle()
        requestReportSort()
    }

    override fun createObserver() {}

    private fun setListGc() {
    }
    /**
     * Rows are re-bound every few seconds, and a zero change duration turns off the change
     * animation for those refreshes.
     */
    private fun initAdapter() {
        realtimeArrayList = ArrayList()
        val mLayoutManager = VirtualLayoutManager(requireContext())
        (mViewBind as FragmentFundMainBinding).rvCotrunMarket.layoutManager = mLayoutManager
        setListGc()
        inflater = LayoutInflater.from(context)
        delegateAdapter = DelegateAdapter(mLayoutManager, false)
        (mViewBind as FragmentFundMainBinding).rvCotrunMarket.adapter = delegateAdapter
        val itemAnimator = (mViewBind as FragmentFundMainBinding).rvCotrunMarket.itemAnimator
        itemAnimator?.changeDuration = 0
        adapters = LinkedList()
        //绑定视图
        initContent()
        // setAdapters comes after initContent so the list already holds the header section and
        // then the rows section, in that order.
        delegateAdapter!!.setAdapters(adapters)
    }

    private fun initContent() {
        //初始化标题
        initStockRankTitle()
        // 初始化数据
        initStockItem()
    }

    // 初始化标题
    private fun initStockRankTitle() {
        this@FundMainFragment.run {
            val layoutParams0 = VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // This is a single-item section, and each bind of it re-runs tab setup and initParam.
            mStockRankTitleAdapter = object : VlayoutBaseAdapter(activity, LinearLayoutHelper(), 1,layoutParams0){
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                    return BannerViewHolder(inflater?.inflate(R.layout.vl_fund_stock_title,parent,false))
                }

                override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                    val ivRange = holder.itemView.findViewById<ImageView>(R.id.iv_stock_rank)!!
                    val tabLayout = holder.itemView.findViewById<CommonTabLayout>(R.id.tabLayout)!!
                    val tvRightValue = holder.itemView.findViewById<TextView>(R.id.tv_right_plate)!!
                    val rvRankStock = holder.itemView.findViewById<RecyclerView>(R.id.rv_rank_stock)!!
                    // Each bind resets the tab data and the listener, and initParam reapplies the
                    // column label for the current mType.
                    initTabLayout(tabLayout)
                    initParam(tvRightValue)
                    // The grid adapter is created once per RecyclerView, and later binds reuse it.
                    if (rvRankStock.adapter == null){
                        initRank(rvRankStock,tvRightValue)
                    }
                    // If the titles arrive after this bind, the notifyDataSetChanged in
                    // initRankTitle re-binds the header, which reaches this push.
                    if (mStockRankSortAdapter != null && CollectionUtils.isNotEmpty(mStockRankEntityList)) {
                        mStockRankSortAdapter?.setNewInstance(mStockRankEntityList as MutableList<StockRankEntity>?)
                    }
                    // Opens the rank list page, passing the current mType and marketType as
                    // strings.
                    ivRange.setOnClickListener {
                        if (ClickShakeUtil.isInvalidClick(it)) {
                            return@setOnClickListener
                        }
                        skipActivityPage(
                            "/market/stockRankList",
                            "BUNDLE_STOCK_RANK_TYPE", mType.toString(),
                            "BUNDLE_STOCK_RANK_MARKET", marketType.toString()
                        )
                    }
                }

                // The two sections use different view types, 1 and 2, so their holders are never
                // swapped.
                override fun getItemViewType(position: Int): Int {
                    return 1
                }

                override fun onViewRecycled(holder: BannerViewHolder) {

                }
            }
            adapters!!.add(
                mStockRankTitleAdapter!!
            )
        }
    }

    // 初始化切换控件
    private fun initTabLayout(tabLayout: CommonTabLayout){
        // One entity per title, with 0 returned for both icons.
        val mTabEntities = ArrayList<CustomTabEntity>()
        for (i in tabTitle.indices) {
            mTabEntities.add (
                object : CustomTabEntity{
                    override fun getTabTitle(): String {
                        return this@FundMainFragment.tabTitle[i]
                    }

                    override fun getTabSelectedIcon(): Int {
                       return 0
                    }

                    override fun getTabUnselectedIcon(): Int {return 0}
                }
            )
        }
        tabLayout.setTabData(mTabEntities)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Only the market changes while mType and the sort fields carry over; for example,
                // tapping position 1 requests market 4872 with the same sort.
                marketType = if (position == 0) 4873.toShort() else 4872.toShort()
                requestReportSort()
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }
    // 初始化排行样式
    private fun initRank(rvRankStock: RecyclerView,tvRightValue: TextView){
        // Shows the rank titles in four columns.
        UIHelper.defaultRecyclerView(rvRankStock, GridLayoutManager(context, 4))
        mStockRankSortAdapter = StockRankSortAdapter(context, null);
        rvRankStock.adapter = mStockRankSortAdapter
        // The 8f value is converted from dp to pixels before it is used as the spacing.
        val spaceDecoration = SpaceItemDecoration(
            AdaptScreenUtils.dip2px(context, 8f),
            true, 1
        )
        rvRankStock.addItemDecoration(spaceDecoration)
        mStockRankSortAdapter?.run {
            setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view1: View, position: Int ->
                if (ClickShakeUtil.isInvalidClick(view1)) {
                    return@setOnItemClickListener
                }
                run {
                    // Tapping the rank that is already selected sends no request.
                    if (position == mType) {
                        return@setOnItemClickListener
                    }
                    // Moves the selection, for example from mType 0 to a tap on 3: entity 3 is
                    // marked selected and entity 0 cleared. If the old cell's holder is visible
                    // its view is unselected directly, otherwise notifyItemChanged re-binds it
                    // later; then mType becomes 3.
                    if (CollectionUtils.isNotEmpty(adapter.data)) {
                        (adapter.data[position] as StockRankEntity).isSelect = true
                        val holder =
                            rvRankStock.findViewHolderForAdapterPosition(mType)
                               as BaseViewHolder?
                        (adapter.data[mType] as StockRankEntity).isSelect = false
                        if (holder != null) {
                            (holder.itemView as TextView).isSelected = false
                        } else {
                            adapter.notifyItemChanged(mType)
                        }
                        mType = position
                        (view1 as TextView).isSelected = true
                    }
                    // The sort fields are recomputed from the new mType before the request so that
                    // it uses them.
                    initParam(tvRightValue)
                    requestReportSort()
                }
            }
        }
    }
    // 初始化请求数据字段
    internal fun initParam(tvRightValue: TextView?) {
        // Maps 0 to sort 10057 with direction true, 1 to 10057 with false, 2 to 10067 with true,
        // and 3 to 10051 with true and the business-volume label. Any other value leaves the
        // fields and the label unchanged.
        when (mType) {
            0 -> {
                mSortType = 10057
                mSortDirection = true
                tvRightValue?.text = getString(R.string.turnover)
            }

            1 -> {
                mSortType = 10057
                mSortDirection = false
                tvRightValue?.text = getString(R.string.turnover)
            }

            3 -> {
                mSortType = 10051
                mSortDirection = true
                tvRightValue?.text = getString(R.string.business_volume)
            }

            2 -> {
                mSortType = 10067
                mSortDirection = true
                tvRightValue?.text = getString(R.string.turnover)
            }
        }
        val stockListInfoAdapter = mStockListInfoAdapter
        stockListInfoAdapter?.setSortType(mType)
    }
    //排行标题
    private val mStockRankArray: Array<String>
        /**
         * Read from resources on every access.
         */
        private get() {
            val resources = resources
            return resources.getStringArray(R.array.fund_rank_list)
        }

    private fun initRankTitle() {
        // Builds one entity per title on the io thread, with rankType set to the index and only
        // index 0 selected; four titles give types 0 to 3 with 0 selected. The subscription is
        // bound to the fragment's lifecycle.
        Observable.just(mStockRankArray)
            .map { strings: Array<String> ->
                val list: MutableList<StockRankEntity> = java.util.ArrayList()
                var i = 0
                val len = strings.size
                while (i < len) {
                    val title = strings[i]
                    val entity = StockRankEntity()
                    entity.rankName = title
                    entity.rankType = i
                    if (i == 0) {
                        entity.isSelect = true
                    }
                    list.add(entity)
                    i++
                }
                list
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(this@FundMainFragment as Lifecycleable<*>))
            .subscribe { list: List<StockRankEntity>? ->
                mStockRankEntityList = list
                // Re-binding the header is what hands the list to the rank grid.
                mStockRankTitleAdapter!!.notifyDataSetChanged()
            }
    }

    private fun initStockItem() {
        // This is the rows section; its length follows realtimeArrayList.
        mStockRankMoreAdapter = object : VlayoutBaseAdapter(activity, LinearLayoutHelper(), 1, null){
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                return BannerViewHolder(inflater?.inflate(R.layout.item_stock_fund_info,parent,false))
            }

            override fun getItemCount(): Int {
                // A null or empty list gives zero rows.
                return if (CollectionUtils.isNotEmpty(realtimeArrayList)) realtimeArrayList!!.size else 0
            }

            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                if (CollectionUtils.isNotEmpty(realtimeArrayList)){
                    val realtime = realtimeArrayList!![position]
                    realtime?.run {
                        val tvStockPlate = holder.itemView.findViewById<TextView>(R.id.tv_stock_plate)!!
                        val tvStockCode = holder.itemView.findViewById<QuickTextView>(R.id.tv_stock_code)!!
                        val tvStockName = holder.itemView.findViewById<TextView>(R.id.tv_stock_name)!!
                        val tvNowPrice = holder.itemView.findViewById<QuickTextView>(R.id.tv_now_price)!!
                        val tvStockFloat = holder.itemView.findViewById<QuickTextView>(R.id.tv_stock_float)
                        // The percent view is updated only when text is present, and whether
                        // newPrice is 0.0 is passed along to the formatting helper.
                        if (!TextUtils.isEmpty(priceChangePercent)) {
                            TextMarketHelper.textviewDealWith(
                                this@FundMainFragment.context,
                                tvStockFloat,
                                priceChangePercent,
                                newPrice == 0.0,
                                true,
                                true,
                                true
                            )
                        }
                        tvNowPrice.setTextColor(TextMarketHelper.getMarketColor(this@FundMainFragment.context, priceChange))
                        // Formats the price with 3 decimal places.
                        tvNowPrice.setText(NumberUtil.getNumA(newPrice, 3))
                        // A row without a stock, or with an empty code or name, shows "--" in the
                        // missing fields.
                        realtime.stock?.run {
                            if (!TextUtils.isEmpty(stockcode)) tvStockCode.setText(
                                stockcode) else tvStockCode.setText("--")
                            if (!TextUtils.isEmpty(stockName)) {
                                tvStockName.text = stockName
                                // Names longer than 4 characters auto-size between 10 and 18 dip
                                // in steps of 1, and shorter ones switch auto-size off again. This
                                // reset matters because the views are recycled between rows.
                                if (stockName.length> 4 )
                                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                        tvStockName,
                                        10,
                                        18,
                                        1,
                                        TypedValue.COMPLEX_UNIT_DIP
                                    )
                                else  TextViewCompat.setAutoSizeTextTypeWithDefaults(tvStockName,TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);

                            }else tvStockName.text = "--"
                        }?: let {
                            tvStockCode.setText("--")
                            tvStockName.text = "--"

                        }
                        // The right column shows totalMoney for ranks 0 to 2 and totalVolume
                        // divided by 100 for rank 3.
                        when (mType) {
                            0, 1, 2 -> {
                                tvStockPlate.setTextColor(mNormalColor)
                                tvStockPlate.text = MarketHelper.disposeBigData(totalMoney.toString() + "")
                            }

                            3 -> {
                                tvStockPlate.text = MarketHelper.disposeBigData("" + totalVolume / 100)
                            }

                        }
                    }
                    // Opens the detail page for this row's stock, passing mSelectList and the row
                    // position.
                    holder.itemView.setOnClickListener {
                        if (ClickShakeUtil.isInvalidClick(it)) {
                            return@setOnClickListener
                        }
                        realtime?.stock?.run {
                            skipActivityPage(
                                "/market/individualStockDetail",
                                IndividualStockDetailActivityP.buildBundle(
                                    stockcode,
                                    codeType,
                                    mSelectList, position,
                                    "0",
                                    true
                                )
                            )
                        }
                    }
                }
            }

            override fun getItemViewType(position: Int): Int {
                return 2
            }
        }
        adapters!!.add(
            mStockRankMoreAdapter!!
        )
    }
    // 初始化请求数据
    private fun requestReportSort() {
        // Sends the current marketType, mSortType and mSortDirection, with mHandler as the reply
        // target.
        StockServiceApi
            .getInstances()!!
            .requestReportSort(
                marketType,
                mSortType,
                0,
                30,
                mSortDirection, null,
                mHandler
            )
    }
    // 初始化颜色
    val mNormalColor: Int
        get() = ContextCompat.getColor(requireContext(), R.color.market_color_txt_black)

    /**
     * Polling starts on resume and stops on pause.
     */
    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onPause() {
        super.onPause()
        onInvisible()
    }

    /**
     * The runnable posts a message rather than requesting directly, so every poll goes through
     * disposeMessage.
     */
    private val queryStockInfoRunnable = Runnable { mHandler.sendMessage(Message.obtain(mHandler, MSG_QUERY_COTRUN_LIST)) }

    private fun onVisible() {
        mHandler.postDelayed(
            queryStockInfoRunnable,
            2000L
        )
    }

    /**
     * Clears every pending callback and message on mHandler, not only the poll.
     */
    private fun onInvisible() {
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Re-requests at once when an EventTcpConnect event arrives.
     */
    @Subscribe
    fun onEventMarketConnect(eventTcpConnect: EventTcpConnect?) {
        requestReportSort()
    }

    override fun disposeMessage(msg: Message): Boolean {
        // Outside trade time no request is sent, but the 3000 ms reschedule still runs, so the
        // loop keeps going until pause or destroy.
        if (msg.what == MSG_QUERY_COTRUN_LIST) {
            if (MarketHelper.isTradeTime()) {
                requestReportSort()
            }
            mHandler.postDelayed(queryStockInfoRunnable, (1000 * 3).toLong())
        }
        else if (msg.what == 515) {
            // Each reply replaces the row source wholesale. The rows are always refreshed, and the
            // detail-page list only when it is non-empty.
            realtimeArrayList = msg.obj as ArrayList<Realtime>
            mStockRankMoreAdapter?.notifyDataSetChanged()
            if (CollectionUtils.isNotEmpty(realtimeArrayList)) {
                writeSelectStock(realtimeArrayList!!)
            }
        }
        // Reports every message as handled.
        return true
    }

    //将选中的股票放入集合
    private fun writeSelectStock(mStokdexResultArrayList: java.util.ArrayList<Realtime>) {
        // The list is cleared at once, collected on the io thread in reply order and refilled on
        // the main thread if this reply is still the latest. Null stocks are skipped.
        mSelectList.clear()
        Observable.fromIterable(mStokdexResultArrayList).filter { realtime -> realtime.stock != null }.map { realtime -> realtime.stock }
            .subscribeOn(Schedulers.io()).compose(RxLifecycleUtils.bindToLifecycle(this@FundMainFragment as Lifecycleable<*>))
            .toList().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ stocks ->
                if (mStokdexResultArrayList === realtimeArrayList) {
                    mSelectList.clear()
                    mSelectList.addAll(stocks)
                }
            },
                { obj: Throwable -> obj.printStackTrace() })
    }


    companion object {
        /**
         * The poll id comes from makeMessageFlagId.
         */
        val MSG_QUERY_COTRUN_LIST: Int = AppMainUtil.makeMessageFlagId()
        private val mKSHStock = Stock("1B0688", 0x1100)
    }

}
