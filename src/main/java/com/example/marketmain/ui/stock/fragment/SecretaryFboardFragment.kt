/*
 * Shows a stock's board and institution details as one vlayout list. The sections are industry and
 * area boards, concept boards, limit-up analysis, the dragon-tiger list, restricted-share unlocks,
 * and the rating and holding tables, each a small sub-adapter added in a fixed order to one
 * DelegateAdapter. The current Stock comes from fragment arguments, from the activity-scoped
 * StockViewModel, or from an EventQuoteStock event, and each of these starts two view-model
 * requests keyed by its code. The LiveData results go into shared fields (mStockWatchInfoEntity
 * and the three board lists), which every sub-adapter reads when it binds, and then all
 * sub-adapters are notified. While the fragment is resumed, a handler loop fetches live quotes for
 * every listed board and patches their change rates in place, or re-requests the board lists
 * during trade time when none are loaded.
 */
package com.example.marketmain.ui.stock.fragment

import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.example.marketmain.R
import com.example.marketmain.adapter.StockFlagAdapter
import com.example.marketmain.adapter.VlayoutBaseAdapter
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.callback.loadsir.MoveErrorCallback
import com.example.marketmain.databinding.FragmentSecretaryFboardBinding
import com.example.marketmain.entity.StockWatchEntity
import com.example.marketmain.entity.event.EventQuoteStock
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.ext.view.clickNoRepeat
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.RequestParamHelper
import com.example.marketmain.helper.UIHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.ui.stock.PlateDetailActivityP
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.viewmodel.RequestStockViewModel
import com.example.marketmain.viewmodel.StockViewModel
import com.example.marketmain.widget.StockTableView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.rentetia.lib.net.constant.UrlConstantH5
import java.util.LinkedList
import org.greenrobot.eventbus.Subscribe

/**
 * Sub-adapters hold no data of their own: their item counts and bindings are computed from this
 * fragment's fields on every call. Any change to a field must therefore be followed by
 * notifyDataSetChanged on the adapters that read it, or the screen keeps the old state.
 */
class SecretaryFboardFragment : BaseVmVbFragment<BaseViewModel, FragmentSecretaryFboardBinding>() {

    /**
     * 代理适配器
     */
    private var mDelegateAdapter: DelegateAdapter? = null

    /**
     * 子适配器集合
     */
    private var mItemContentAdapter: LinkedList<DelegateAdapter.Adapter<*>>? = null

    /**
     * 行业板块
     */
    private var mIndustryAdapter: VlayoutBaseAdapter? = null

    /**
     * 机构持仓
     */
    private var mPositionAdapter: VlayoutBaseAdapter? = null

    /**
     * 概念板块标题
     */
    private var mConcertTitleAdapter: VlayoutBaseAdapter? = null

    /**
     * 涨停原因分析
     */
    private var mLimitUpAdapter: VlayoutBaseAdapter? = null

    /**
     * 限售解禁
     */
    private var mRestrictedLiftAdapter: VlayoutBaseAdapter? = null

    /**
     * 龙虎榜信息
     */
    private var mDragonTigerListAdapter: VlayoutBaseAdapter? = null

    /**
     * 机构评级
     */
    private var mRatingAdapter: VlayoutBaseAdapter? = null

    /**
     * 概念板块
     */
    var mConcertPlateAdapter: VlayoutBaseAdapter? = null

    /**
     * 股票信息请求
     */
    private val mRequestStockViewModel: RequestStockViewModel by viewModels()

    /**
     * 表格头部数据
     */
    var mHeaderDataList: List<String>? = null
    /**
     * Row labels for the rating table, set in initHeaderData. The table gets these four entries
     * together with the year, half-year, quarter and month lists from the report score.
     */
    var mRowDataList: List<String>? = null
    /**
     * Header row for the holding table. The rating table uses mHeaderDataList instead, although
     * both tables are the same StockTableView layout.
     */
    var mPosHeaderDataList: List<String>? = null

    /**
     * 龙虎榜解释
     */
    val mRankReasonString: String
        get() {
            // Read from resources on each access, so it needs the fragment to be attached. It is
            // used as the fixed prefix of the dragon-tiger explanation text.
            return resources.getString(R.string.rank_reason)
        }

    /**
     * 全局绿色
     */
    val mGreenColor: Int
        get() {
            // Resolved through requireContext on each access, which throws if the fragment is
            // detached. Every rate whose text contains a minus sign is painted with this color.
            return ContextCompat.getColor(requireContext(), R.color.stock_znkd_color_txt_green)
        }

    /**
     * 全局红色
     */
    val mRedColor: Int
        get() {
            // Same lookup as mGreenColor. It paints rising rates and the figure part of each
            // spannable summary line.
            return ContextCompat.getColor(requireContext(), R.color.stock_znkd_color_txt_red)
        }

    /**
     * Scoped to the activity, so its stock-switch LiveData is shared with the host. It is lazy so
     * that requireActivity is only called once the fragment is attached.
     */
    private val stockChangeViewModel: StockViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            StockViewModel::class.java
        )
    }

    /**
     * The stock whose code keys both requests. While it is null, stockWatchInfo and
     * requestStockWherePlate do nothing.
     */
    private var mStock: Stock? = null

    /**
     * 查看更多概念是否展开
     */
    var mIsExpansionItem: Boolean = false

    /**
     * Only registers the stock-switch observer and reads the initial stock. The first requests are
     * sent from lazyLoadData, once the adapters exist.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Each stock switch replaces mStock and refetches both the watch info and the board lists,
        // so every section follows the new code.
        stockChangeViewModel?.mStockChangeState?.observe(this) {
            mStock = it
            stockWatchInfo()
            requestStockWherePlate()
        }

        // A missing argument leaves mStock null and no request is sent. A value of another type
        // makes the cast throw.
        mStock = arguments?.getSerializable("stockDetailsSkip") as Stock?
    }

    /**
     * The load state and the adapters are set up before the first requests, so that the results
     * reaching createObserver find sub-adapters to notify.
     */
    override fun lazyLoadData() {
        // The retry action only refetches the watch info. That is the only request whose failure
        // switches the list to the error callback.
        loadService = setLoadContent(mViewBind.rvSecreataryFboard) {
            stockWatchInfo()
        }
        // 初始化适配器
        initAdapter()

        // Both requests go out together. Their results land in separate observers and may arrive
        // in either order.
        stockWatchInfo()
        requestStockWherePlate()
    }

    override fun onResume() {
        super.onResume()
        // The first poll runs 3 seconds after resuming. Later rounds are scheduled 5 seconds apart
        // from disposeMessage.
        mHandler.postDelayed(mRunnable, 3 * 1000L)
    }

    override fun onPause() {
        super.onPause()
        // Clearing every callback and message stops the poll loop and drops any queued reply, so
        // nothing refreshes while the fragment is paused.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * One poll round. If any board list has rows, it asks for live quotes, and the reply comes
     * back through mHandler into disposeMessage. If none has rows, it posts the refresh flag so
     * that disposeMessage can request the lists again.
     */
    private val mRunnable = Runnable {
        if (CollectionUtils.isNotEmpty(mIndustryDataList) || CollectionUtils.isNotEmpty(
                mPlaceDataList
            ) || CollectionUtils.isNotEmpty(
                mConcertDataList
            )
        ) {
            queryPlatByCodeInfos()
        } else {
            mHandler.sendEmptyMessage(Msg_Update_FBoard_Info)
        }
    }

    /**
     * Events that carry a null stock are ignored. Otherwise the same refetch as a stock switch
     * runs.
     */
    @Subscribe
    fun onEventQuoteStock(mEventQuoteStock: EventQuoteStock) {
        if (mEventQuoteStock.stock != null) {
            mStock = mEventQuoteStock.stock
            stockWatchInfo()
            requestStockWherePlate()
        }
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        // 第一步：定义布局管理器
        val manager = VirtualLayoutManager(requireContext())
        // VirtualLayoutManager lays out each sub-adapter with its own LayoutHelper. This lets the
        // linear sections and the two-column concept grid share one RecyclerView.
        mViewBind.rvSecreataryFboard.layoutManager = manager
        setListGc()
        // 填充器
        inflater = LayoutInflater.from(context)
        // 第二步：创建代理适配器
        mDelegateAdapter = DelegateAdapter(manager, false)
        mViewBind.rvSecreataryFboard.adapter = mDelegateAdapter
        // A zero change duration keeps rows from cross-fading on the frequent notifyDataSetChanged
        // calls made by polling.
        mViewBind.rvSecreataryFboard.itemAnimator?.changeDuration = 0
        // Filled by the init methods below. The order in which they add their adapters is the
        // on-screen order of the sections.
        mItemContentAdapter = LinkedList()

        // 第三步：初始化子适配器
        initContent()

        // 第四步：适配器追加
        mDelegateAdapter!!.setAdapters(mItemContentAdapter)
    }

    /**
     * 初始化内容填充器
     */
    private fun initContent() {
        // 初始化行业板块
        initPlate()
        // 初始化概念板块
        initConcept()
        // 初始化涨停原因分析
        initPlateTitle()
        // 初始化龙虎榜
        initDragonTigerList()
        // 初始化限售解禁
        initRestrictedLift()

        /*****************表格*****************/
        // 表格头部数据
        initHeaderData()
        // 机构评级
        initMechanismRating()
        // 机构持仓
        initMechanismPosition()
    }

    /**
     * Set in initAdapter before the sub-adapters are attached, so every onCreateViewHolder below
     * finds it.
     */
    var inflater: LayoutInflater? = null

    /**
     * 涨停原因分析
     */
    private fun initPlateTitle() {
        // One row, shown only while the watch info carries a limit-up analysis. Tapping the yearly
        // count opens the limit-up H5 page through the web route.
        mLimitUpAdapter = object : VlayoutBaseAdapter(activity, LinearLayoutHelper(), 1) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                return BannerViewHolder(inflater?.inflate(R.layout.vl_limit_up, parent, false))
            }

            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                val rv_more_flag = holder.itemView.findViewById<RecyclerView>(R.id.rv_more_flag)!!
                val tv_gene_title = holder.itemView.findViewById<TextView>(R.id.tv_gene_title)!!
                val tv_now_limit_time = holder.itemView.findViewById<TextView>(R.id.tv_now_limit_time)!!
                val tv_inner_year_limit = holder.itemView.findViewById<TextView>(R.id.tv_inner_year_limit)!!
                mStockWatchInfoEntity?.analysisReasonsFluctuationResponse?.let {
                    tv_gene_title.text = it.reason ?: ""
                    tv_now_limit_time.text = "最新涨停时间：${it.creationTime}"
                    val yearCount = "近一年涨停 ${it.yearCount}"
                    val countSpannable = SpannableString(yearCount)
                    // Offset 6 is where the count starts after the prefix '近一年涨停 ' (five
                    // characters and a space). For a count of 12 the text has length 8, so only
                    // characters 6 to 8 turn red.
                    countSpannable.setSpan(ForegroundColorSpan(mRedColor), 6, countSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tv_inner_year_limit.text = countSpannable
                    tv_inner_year_limit.setOnClickListener { onClick ->
                        if (ClickShakeUtil.isInvalidClick(requireNotNull(onClick))) return@setOnClickListener
                        skipActivityPage("/web/page", "key_type", "h5", "key_url", UrlConstantH5.H5_LIMIT_UP_ANALYSE)
                    }

                    // The nested RecyclerView keeps its adapter across rebinds. The first bind
                    // builds the flexbox layout and the adapter; later binds only hand the new
                    // blocks to the existing adapter.
                    if (null == rv_more_flag.adapter) {
                        // 自适配内容流标签
                        val layoutManager = FlexboxLayoutManager(this@SecretaryFboardFragment.context)
                        // A row direction with wrapping lets the board tags flow onto as many
                        // lines as they need, aligned to the start and centred vertically.
                        layoutManager.flexDirection = FlexDirection.ROW
                        layoutManager.flexWrap = FlexWrap.WRAP
                        layoutManager.justifyContent = JustifyContent.FLEX_START
                        layoutManager.alignItems = AlignItems.CENTER

                        UIHelper.defaultRecyclerView(rv_more_flag, layoutManager)

                        rv_more_flag.adapter = StockFlagAdapter(it.blocks)
                    } else {
                        (rv_more_flag.adapter as StockFlagAdapter).setNewInstance(it.blocks)
                    }
                }
            }

            override fun getItemCount(): Int {
                return if (mStockWatchInfoEntity?.analysisReasonsFluctuationResponse != null) {
                    1
                } else 0
            }

            override fun getItemViewType(position: Int): Int {
                return 3
            }
        }
        mItemContentAdapter?.add(mLimitUpAdapter!!)
    }

    /**
     * 概念板块
     */
    private fun initConcept() {
        // Header for the concept grid, shown only when concept boards exist. Its arrow switches
        // the grid between the first four tiles and all tiles.
        mConcertTitleAdapter = object : VlayoutBaseAdapter(activity, LinearLayoutHelper(), 1) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                return BannerViewHolder(inflater?.inflate(R.layout.vl_concert_title, parent, false))
            }

            override fun getItemCount(): Int {
                return if (CollectionUtils.isNotEmpty(mConcertDataList)) 1 else 0
            }

            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                val ivMoreConcert = holder.itemView.findViewById<ImageView>(R.id.iv_more_concert)!!
                // The arrow appears only with more than four concepts, which matches the grid's
                // collapsed cap of four.
                if (CollectionUtils.isNotEmpty(mConcertDataList) && mConcertDataList!!.size > 4) {
                    ivMoreConcert.visibility = View.VISIBLE
                } else {
                    ivMoreConcert.visibility = View.GONE
                }
                // Flipping scaleY mirrors the arrow to show the state. The grid reads
                // mIsExpansionItem in getItemCount, so the notify below is what grows or shrinks
                // it.
                ivMoreConcert.clickNoRepeat {
                    // 是否可以点击展开ListView条目
                    mIsExpansionItem = !mIsExpansionItem
                    if (mIsExpansionItem) {
                        it.scaleY = -1f
                    } else {
                        it.scaleY = 1f
                    }
                    // 更新概念板块UI需要修改的地方
                    mConcertPlateAdapter?.notifyDataSetChanged()
                }
            }

            override fun getItemViewType(position: Int): Int {
                return 1
            }
        }
        mItemContentAdapter?.add(mConcertTitleAdapter!!)

        // Two columns per row, so the four collapsed concepts fill two rows.
        val mGridLayoutHelper = GridLayoutHelper(2, 4)

        // 设置控件之间的间距
        mGridLayoutHelper.setGap(AdaptScreenUtils.dip2px(activity, 7.0))

        // 不自动扩展条目宽度
        mGridLayoutHelper.isAutoExpand = false
        // 16dp side padding and 14dp bottom padding, converted to pixels for the current screen.
        val dip2px = AdaptScreenUtils.dip2px(activity, 16.0)
        mGridLayoutHelper.setPadding(
            dip2px, 0, dip2px, AdaptScreenUtils.dip2px(
                context, 14.0
            )
        )

        // Each concept row is a list: column 0 is the code, 1 the name, 2 a Double passed on as an
        // int, and 3 the change-rate text. For example, seven concepts show four tiles while
        // collapsed and all seven once expanded, while three concepts show three in either state.
        mConcertPlateAdapter = object : VlayoutBaseAdapter(activity, mGridLayoutHelper, 4) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                return BannerViewHolder(inflater?.inflate(R.layout.vl_concert_item, parent, false))
            }

            override fun getItemCount(): Int {
                return if (CollectionUtils.isNotEmpty(mConcertDataList)) {
                    if (mConcertDataList!!.size > 4 && !mIsExpansionItem) {
                        4
                    } else mConcertDataList!!.size
                } else 0
            }

            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                val tvPlateName = holder.itemView.findViewById<TextView>(R.id.tv_plate_name)!!
                val tvPlateRate = holder.itemView.findViewById<TextView>(R.id.tv_plate_rate)!!
                if (CollectionUtils.isNotEmpty(mConcertDataList)) {
                    val item = mConcertDataList!![position]
                    holder.itemView.setOnClickListener {
                        // Taps are debounced through ClickShakeUtil before the board detail opens.
                        // Column 2 must hold a Double here, because it is cast directly before the
                        // conversion to int.
                        if (!ClickShakeUtil.isInvalidClick(view!!)) {
                            skipActivityPage(
                                "/market/plateDetail_P",
                                PlateDetailActivityP.buildBundle(item[0].toString(), (item[2] as Double).toInt())
                            )
                        }
                    }
                    tvPlateName.text = item[1].toString()
                    val rate = item[3].toString()
                    // Any minus sign marks a fall, so '-1.23%' is green and '0.50%' is red. A rate
                    // of zero has no minus sign and counts as a rise.
                    if (rate.contains("-")) {
                        tvPlateRate.setTextColor(mGreenColor)
                    } else {
                        tvPlateRate.setTextColor(mRedColor)
                    }
                    tvPlateRate.text = rate
                }
            }

            override fun getItemViewType(position: Int): Int {
                return 2
            }
        }
        mItemContentAdapter?.add(mConcertPlateAdapter!!)
    }

    /**
     * 行业、地域、概念板块数据
     */
    var mIndustryDataList: List<ArrayList<Any>>? = null
    /**
     * Area boards, with the same row shape as industry boards ([code, name, Double, rate]). The
     * whole list is replaced on each successful board response.
     */
    var mPlaceDataList: List<ArrayList<Any>>? = null
    /**
     * Concept boards, read by both the title and the grid adapters. Like the other two lists, its
     * rates are patched in place by refreshPlatUI.
     */
    var mConcertDataList: List<ArrayList<Any>>? = null

    /**
     * Collapsed state of the rating table. The holding table keeps its own flag.
     */
    var mIsExpansionTableView: Boolean = false

    /**
     * 机构持仓表格是否收起
     */
    private var mIsExpansionPositionView: Boolean = false

    /**
     * 板块信息
     */
    private fun initPlate() {
        // A single row that places the first industry board and the first area board side by side.
        // With an item count of 1 the position is 0, so only index 0 of each list is shown, and
        // the area half is hidden when there is no area data.
        mIndustryAdapter = object :
            VlayoutBaseAdapter(
                activity,
                LinearLayoutHelper(),
                1
            ) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                return BannerViewHolder(
                    inflater?.inflate(
                        R.layout.vl_industry_place,
                        parent,
                        false
                    )
                )
            }

            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                val tvIndustryName = holder.itemView.findViewById<TextView>(R.id.tv_industry_name)!!
                val mTvIndustryRate = holder.itemView.findViewById<TextView>(R.id.tv_industry_rate)!!
                val mTvPlaceName = holder.itemView.findViewById<TextView>(R.id.tv_place_name)!!
                val mGpConcertPanel = holder.itemView.findViewById<Group>(R.id.gp_concert_panel)!!
                val mTvPlaceRate = holder.itemView.findViewById<TextView>(R.id.tv_place_rate)!!
                val mLayerLine = holder.itemView.findViewById<Layer>(R.id.layer)!!

                if (CollectionUtils.isNotEmpty(mIndustryDataList)) {
                    val item = mIndustryDataList!![position]
                    tvIndustryName.text = item[1].toString()
                    val rate = item[3].toString()
                    if (rate.contains("-")) {
                        mTvIndustryRate.setTextColor(mGreenColor)
                    } else {
                        mTvIndustryRate.setTextColor(mRedColor)
                    }
                    mTvIndustryRate.text = rate
                    tvIndustryName.setOnClickListener {
                        if (!ClickShakeUtil.isInvalidClick(view!!)) {
                            skipActivityPage(
                                "/market/plateDetail_P",
                                PlateDetailActivityP.buildBundle(item[0].toString(), (item[2] as Double).toInt())
                            )
                        }
                    }
                }
                // The area half and its divider are shown only when area data exists. The divider
                // becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
                if (CollectionUtils.isNotEmpty(mPlaceDataList)) {
                    val item = mPlaceDataList!![position]
                    mGpConcertPanel.visibility = View.VISIBLE
                    mLayerLine.visibility = View.VISIBLE
                    val rate = item[3].toString()
                    if (rate.contains("-")) {
                        mTvPlaceRate.setTextColor(mGreenColor)
                    } else {
                        mTvPlaceRate.setTextColor(mRedColor)
                    }
                    mTvPlaceName.text = item[1].toString()
                    mTvPlaceRate.text = rate
                    mTvPlaceName.setOnClickListener {
                        if (!ClickShakeUtil.isInvalidClick(view!!)) {
                            skipActivityPage(
                                "/market/plateDetail_P",
                                PlateDetailActivityP.buildBundle(item[0].toString(), (item[2] as Double).toInt())
                            )
                        }
                    }
                } else {
                    mGpConcertPanel.visibility = View.GONE
                    mLayerLine.visibility = View.INVISIBLE
                }
            }

            override fun getItemViewType(position: Int): Int {
                return 0
            }

            // The row is shown if either list has data, and hidden only when both are null or
            // empty.
            override fun getItemCount(): Int {
                return if (CollectionUtils.isNotEmpty(mPlaceDataList) || CollectionUtils.isNotEmpty(mIndustryDataList)) 1 else 0
            }
        }
        mItemContentAdapter?.add(mIndustryAdapter!!)
    }

    /**
     * 机构评级
     */
    private fun initMechanismRating() {
        // The table labels come from initHeaderData and the figures from the report score. The row
        // is shown only when that response exists.
        mRatingAdapter = object : VlayoutBaseAdapter(activity, LinearLayoutHelper(), 1) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                return BannerViewHolder(inflater?.inflate(R.layout.vl_report_rating, parent, false))
            }

            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                val stvMechanismRating = holder.itemView.findViewById<StockTableView>(R.id.stv_mechanism_rating)!!
                val ivMechanismRating = holder.itemView.findViewById<ImageView>(
                    R.id.iv_mechanism_rating
                )!!
                val tvTitleMechanism = holder.itemView.findViewById<TextView>(
                    R.id.tv_title_mechanism
                )!!
                stvMechanismRating.mHeaderDataList = mHeaderDataList
                stvMechanismRating.mRowDataList = mRowDataList
                mStockWatchInfoEntity?.reportScoreResponse?.let {
                    tvTitleMechanism.text = it.reportValuate
                    stvMechanismRating.mYearDataList = it.yearData
                    stvMechanismRating.mHalfYearDataList = it.halfYearData
                    stvMechanismRating.mQuarterDataList = it.quarterData
                    stvMechanismRating.mMonthDataList = it.monthData
                    // invalidate makes the custom table redraw with the lists just assigned to it.
                    stvMechanismRating.invalidate()
                }
                // When the flag turns true, the table is hidden and the arrow is upright; when it
                // turns false, the table shows and the arrow is flipped. Visibility is set
                // directly on this bound view, and the notify that follows targets the concept
                // grid adapter.
                ivMechanismRating.clickNoRepeat {
                    // 是否可以点击展开ListView条目
                    mIsExpansionTableView = !mIsExpansionTableView
                    if (mIsExpansionTableView) {
                        it.scaleY = 1f
                        stvMechanismRating.visibility = View.GONE
                    } else {
                        it.scaleY = -1f
                        stvMechanismRating.visibility = View.VISIBLE
                    }
                    // 更新概念板块UI需要修改的地方
                    mConcertPlateAdapter?.notifyDataSetChanged()
                }
            }

            override fun getItemCount(): Int {
                return if (mStockWatchInfoEntity?.reportScoreResponse == null) 0 else 1
            }

            override fun getItemViewType(position: Int): Int {
                return 6
            }
        }
        mItemContentAdapter?.add(mRatingAdapter!!)
    }

    /**
     * 表格头部数据
     */
    private fun initHeaderData() {
        // Seven header columns against four period rows. The holding table gets its own
        // four-column header, set just below.
        mHeaderDataList = mutableListOf<String>("时间", "总数", "买入", "增持", "中性", "减持", "卖出")
        mRowDataList = mutableListOf<String>("1年内", "6月内", "3月内", "1月内")
        // 机构持仓头部
        mPosHeaderDataList = mutableListOf<String>("机构属性", "持股家数", "持股数量(万)", "占总股本比例")
    }

    /**
     * 机构持仓
     */
    private fun initMechanismPosition() {
        // Reuses the rating layout and StockTableView, but fills it with holding rows and the
        // holding header, and retitles the section label to 机构持仓.
        mPositionAdapter = object : VlayoutBaseAdapter(activity, LinearLayoutHelper(), 1) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                return BannerViewHolder(inflater?.inflate(R.layout.vl_report_rating, parent, false))
            }

            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                val mMechanismRating = holder.itemView.findViewById<StockTableView>(R.id.stv_mechanism_rating)!!
                val ivMechanismRating = holder.itemView.findViewById<ImageView>(R.id.iv_mechanism_rating)!!
                val tvTitleMechanism = holder.itemView.findViewById<TextView>(R.id.tv_title_mechanism)!!
                val tvRestrictedLift = holder.itemView.findViewById<TextView>(R.id.tv_restricted_lift)!!
                val tvMechanismDate = holder.itemView.findViewById<TextView>(R.id.tv_mechanism_date)!!
                mMechanismRating.mHeaderDataList = mPosHeaderDataList

                mStockWatchInfoEntity?.institutionalHoldingInfoResponse?.let {
                    tvRestrictedLift.text = "机构持仓"
                    tvTitleMechanism.text = it.content
                    tvMechanismDate.text = it.date
                    mMechanismRating.mInstitutionalHoldingList = it.institutionalHoldingResponses
                    mMechanismRating.invalidate()
                }
                // Same toggle as the rating table, but it flips mIsExpansionPositionView, so
                // collapsing here leaves the rating table's state unchanged.
                ivMechanismRating.clickNoRepeat {
                    // 是否可以点击展开ListView条目
                    mIsExpansionPositionView = !mIsExpansionPositionView
                    if (mIsExpansionPositionView) {
                        it.scaleY = 1f
                        mMechanismRating.visibility = View.GONE
                    } else {
                        it.scaleY = -1f
                        mMechanismRating.visibility = View.VISIBLE
                    }
                    // 更新概念板块UI需要修改的地方
                    mConcertPlateAdapter?.notifyDataSetChanged()
                }
            }

            override fun getItemCount(): Int {
                return if (mStockWatchInfoEntity?.institutionalHoldingInfoResponse == null) 0 else 1
            }

            override fun getItemViewType(position: Int): Int {
                return 6
            }
        }
        mItemContentAdapter?.add(mPositionAdapter!!)
    }

    /**
     * 限售解禁
     */
    private fun initRestrictedLift() {
        // One row, shown only while the watch info carries a lock-shares response.
        mRestrictedLiftAdapter = object : VlayoutBaseAdapter(activity, LinearLayoutHelper(), 1) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                return BannerViewHolder(inflater?.inflate(R.layout.vl_restricted_lift, parent, false))
            }

            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                val tvWaitLift = holder.itemView.findViewById<TextView>(R.id.tv_wait_lift)!!
                val tvInnerYearRank = holder.itemView.findViewById<TextView>(R.id.tv_inner_year_rank)!!
                val tvRestrictedType = holder.itemView.findViewById<TextView>(R.id.tv_restricted_type)!!
                val tvLiftCount = holder.itemView.findViewById<TextView>(R.id.tv_lift_count)!!
                val tvMarketValue = holder.itemView.findViewById<TextView>(R.id.tv_market_value)!!
                val tvNewRankTime = holder.itemView.findViewById<TextView>(R.id.tv_new_rank_time)!!
                mStockWatchInfoEntity?.lockSharesResponse?.let { response ->
                    val redColor = mRedColor
                    // Share counts go through MarketHelper.disposeBigDataReserve before display.
                    // The ratio is shown as received, with a percent sign appended.
                    val systemNum = MarketHelper.disposeBigDataReserve(response.waitFreeNum)
                    val systemNumText = "待解禁数量 $systemNum"
                    val systemNumSpannable = SpannableString(systemNumText)
                    // Offset 6 skips the prefix '待解禁数量 ', so only the formatted figure is red.
                    systemNumSpannable.setSpan(ForegroundColorSpan(redColor), 6, systemNumSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvWaitLift.text = systemNumSpannable

                    // This prefix, '待解禁批次 ', is also five characters plus a space, so the same
                    // offset 6 colors just the batch count.
                    val systemPiText = "待解禁批次 ${response.waitFreeCount}"
                    val systemCountSpannable = SpannableString(systemPiText)
                    systemCountSpannable.setSpan(ForegroundColorSpan(mRedColor), 6, systemCountSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvInnerYearRank.text = systemCountSpannable

                    tvRestrictedType.text = response.type ?: ""
                    tvLiftCount.text = MarketHelper.disposeBigDataReserve(response.freeNum)
                    tvMarketValue.text = "${response.freeRio}%"
                    tvNewRankTime.text = "最新待解禁：${response.date}"
                }
            }

            override fun getItemCount(): Int {
                return if (mStockWatchInfoEntity?.lockSharesResponse == null) 0 else 1
            }

            override fun getItemViewType(position: Int): Int {
                return 5
            }
        }
        mItemContentAdapter?.add(mRestrictedLiftAdapter!!)
    }

    /**
     * 龙虎榜信息
     */
    private fun initDragonTigerList() {
        // One row, shown only while the watch info carries a dragon-tiger response. The
        // explanation text is appended to the fixed rank_reason prefix.
        mDragonTigerListAdapter = object : VlayoutBaseAdapter(activity, LinearLayoutHelper(), 1) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                return BannerViewHolder(inflater?.inflate(R.layout.vl_dragon_tiger, parent, false))
            }

            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                val tvDragonContent = holder.itemView.findViewById<TextView>(R.id.tv_dragon_content)!!
                val tvNewRankTime = holder.itemView.findViewById<TextView>(R.id.tv_new_rank_time)!!
                val tvInnerYearRank = holder.itemView.findViewById<TextView>(R.id.tv_inner_year_rank)!!
                mStockWatchInfoEntity?.dragonStockResponse?.let { dragonStockResponse ->
                    tvDragonContent.text = mRankReasonString + dragonStockResponse.explanation
                    tvNewRankTime.text = "最新上榜时间：${dragonStockResponse.date}"
                    // The prefix '近一年上榜 ' is six characters long, so the span from 6 to the end
                    // colors only the yearly count.
                    val yearCount = "近一年上榜 ${dragonStockResponse.yearCount}"
                    val countSpannable = SpannableString(yearCount)
                    countSpannable.setSpan(
                        ForegroundColorSpan(mRedColor),
                        6, countSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tvInnerYearRank.text = countSpannable
                }
            }

            override fun getItemCount(): Int {
                return if (mStockWatchInfoEntity?.dragonStockResponse == null) 0 else 1
            }

            override fun getItemViewType(position: Int): Int {
                return 4
            }
        }
        mItemContentAdapter?.add(mDragonTigerListAdapter!!)
    }

    /**
     * Both observers use the fragment as the lifecycle owner and refresh every sub-adapter,
     * because the count of each section depends on the shared fields set here.
     */
    override fun createObserver() {
        // 请求股票基本信息
        mRequestStockViewModel.mStockWatchEntityState.observe(
            this
        ) { uiState ->
            if (uiState.isSuccess) {
                // Only a successful watch-info result clears the load state. A failure shows
                // MoveErrorCallback, whose retry runs stockWatchInfo again.
                mStockWatchInfoEntity = uiState.data as StockWatchEntity?
                mItemContentAdapter?.forEach { it?.notifyDataSetChanged() }
                loadService?.showSuccess()
            } else {
                loadService?.showCallback(MoveErrorCallback::class.java)
            }
        }

        // 请求股票所属板块信息
        mRequestStockViewModel.mStockWherePlateEntityState.observe(
            this
        ) { uiState ->
            if (uiState.isSuccess) {
                // If the response data is null, all three lists become null. That hides every
                // board section and makes the poll loop switch to re-requesting the lists.
                mIndustryDataList = uiState.data?.industryBlock
                mPlaceDataList = uiState.data?.areaBlock
                mConcertDataList = uiState.data?.conceptBlock
                mItemContentAdapter?.forEach { it?.notifyDataSetChanged() }
            } else {
                // A failed board request only shows a message, and the lists already on screen
                // stay as they were.
                showMessage(uiState.errorMsg, 3)
            }
        }
    }

    /**
     * 机构信息数据
     */
    var mStockWatchInfoEntity: StockWatchEntity? = null

    /**
     * 请求股票基本信息
     */
    private fun stockWatchInfo() {
        // The stock code is put into a parameter map by RequestParamHelper and sent as its string
        // form.
        if (mStock != null) {
            val params = RequestParamHelper.newMap("secCode", mStock!!.stockcode).toString()
            mRequestStockViewModel.stockWatchInfo(params)
        }
    }

    /**
     * 请求股票所属板块信息
     */
    private fun requestStockWherePlate() {
        // Called on every stock change, when the quote connection succeeds, and from the
        // trade-time refresh in disposeMessage.
        if (mStock != null) {
            val params = RequestParamHelper.newMap("secCode", mStock!!.stockcode).toString()
            mRequestStockViewModel.requestStockWherePlate(params)
        }
    }

    /**
     * Obtained from AppMainUtil for each instance, so this fragment's refresh message can be told
     * apart from the quote reply that the same handler receives.
     */
    private val Msg_Update_FBoard_Info =
        AppMainUtil.makeMessageFlagId()

    /**
     * 处理定时刷新与行情回包消息
     */
    override fun disposeMessage(msg: Message): Boolean {
        // The refresh flag re-requests the board lists only during trade time, but it schedules
        // the next poll either way, so the loop keeps running outside trading hours.
        if (msg.what == Msg_Update_FBoard_Info) {
            if (MarketHelper.isTradeTime()) {
                requestStockWherePlate()
            }
            mHandler.postDelayed(mRunnable, 5 * 1000L)
        } else if (msg.what == 527) {
            // 结果
            val mList = msg.obj as ArrayList<Realtime>
            // 板块刷新
            refreshPlatUI(mList)
            // After the rates are patched, the next poll is scheduled 5 seconds later. Each
            // handled reply therefore moves the loop on by one round.
            mHandler.postDelayed(mRunnable, 5 * 1000L)
        }
        // Every message is reported as handled, including those that match neither branch.
        return true
    }

    /**
     * 订阅行情连接成功后需要做的操作
     *
     * @param eventMarketConnect 连接状态
     */
    @Subscribe
    fun onEventMarketConnect(eventMarketConnect: EventTcpConnect?) {
        // 移除所有消息
        mHandler.removeCallbacksAndMessages(null)
        // 请求查询板块信息
        requestStockWherePlate()
        // 循环消息开启
        mHandler.postDelayed(mRunnable, 5 * 1000L)
    }

    /**
     * 刷新板块UI信息
     *
     * @param mRealTimeList 股票响应集合
     */
    private fun refreshPlatUI(
        mRealTimeList: ArrayList<Realtime>
    ) {
        // Set when at least one reply matched its row. The adapters are notified once at the end
        // rather than once per patched row.
        var isNotify = false

        val industrySize = if (mIndustryDataList != null && mIndustryDataList!!.size > 0) {
            mIndustryDataList!!.size
        } else {
            0
        }

        val optionalSize = if (mPlaceDataList != null && mPlaceDataList!!.size > 0) {
            mPlaceDataList!!.size
        } else {
            0
        }

        val shareSize = if (mConcertDataList != null && mConcertDataList!!.size > 0) {
            1
        } else {
            0
        }

        // Matches each reply by position and then checks the code in column 0, so a reply whose
        // code differs leaves that row untouched. industrySize and optionalSize are the list
        // lengths, so indexes map to industry rows first, then place rows, then concept rows,
        // in the order the codes were requested.
        mRealTimeList.forEachIndexed { index, rt ->
            if (index < industrySize) {
                mIndustryDataList?.let {
                    if (it[index][0].equals(rt.stock.stockcode)) {
                        // removeAt(3) followed by add leaves the new rate at index 3 only if each
                        // row has exactly four columns. For example, [code, name, 1.0, '2.10%']
                        // becomes [code, name, 1.0, newRate].
                        it[index].removeAt(3)
                        it[index].add(rt.priceChangePercent)
                        isNotify = true
                    }
                }
            } else if (index < industrySize + optionalSize) {
                mPlaceDataList?.let {
                    // With three industry rows, the reply at index 5 maps to area row 2.
                    if (it[index - industrySize][0].equals(rt.stock.stockcode)) {
                        it[index - industrySize].removeAt(3)
                        it[index - industrySize].add(rt.priceChangePercent)
                        isNotify = true
                    }
                }
            } else {
                mConcertDataList?.let {
                    // Concept replies are offset by both list lengths. With 3 industry rows and 2
                    // area rows, reply 5 patches concept row 0.
                    if (it[index - industrySize - optionalSize][0]
                            .equals(rt.stock.stockcode)
                    ) {
                        it[index - industrySize - optionalSize].removeAt(3)
                        it[index - industrySize - optionalSize].add(rt.priceChangePercent)
                        isNotify = true
                    }
                }
            }
        }

        if (isNotify) {
            mItemContentAdapter?.forEach { it?.notifyDataSetChanged() }
        }
    }

    /**
     * 请求板块最新行情信息
     */
    private fun queryPlatByCodeInfos() {
        // Builds the request in the order industry, area, concept, which is the order
        // refreshPlatUI uses to map reply indexes back to rows.
        val mStockLinkList: ArrayList<Stock> =
            ArrayList()
        if (mIndustryDataList != null) {
            for (item in mIndustryDataList!!) {
                // Column 2 is parsed through its string form here, so both a String and a numeric
                // value convert, then it is truncated to an int.
                mStockLinkList.add(
                    Stock(
                        item[0].toString(),
                        (item[2].toString().toDouble()).toInt()
                    )
                )
            }
        }
        if (mPlaceDataList != null) {
            for (item in mPlaceDataList!!) {
                mStockLinkList.add(
                    Stock(
                        item[0].toString(),
                        (item[2].toString().toDouble()).toInt()
                    )
                )
            }
        }
        if (mConcertDataList != null) {
            for (item in mConcertDataList!!) {
                mStockLinkList.add(
                    Stock(
                        item[0].toString(),
                        (item[2].toString().toDouble()).toInt()
                    )
                )
            }
        }

        // mHandler is passed so that the quote reply arrives as a message for disposeMessage.
        StockServiceApi.getInstances()!!.requestRealTimeExt(mStockLinkList, mHandler)
    }

    /**
     * Has an empty body. initAdapter calls it right after setting the layout manager.
     */
    private fun setListGc() {
    }

    /**
     * Left empty. This fragment shows its load state only through loadService.
     */
    override fun showLoading(message: String) {}

    override fun dismissLoading() {}
}
