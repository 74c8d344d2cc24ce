/*
 * Shows a market screen of stock plate rankings (a choice panel when MarketConfig type is 2, then
 * industry, concept and territory), each a one-row title followed by a three-column grid of at
 * most six cells, all inside one vlayout RecyclerView. lazyLoadData builds the adapters and runs
 * the first query. After that, onResume starts a loop on mHandler that repeats the query every 10
 * seconds during trade time. Results arrive in disposeMessage as ReportPlateEntity objects whose
 * type string ("4", "2", "1", "3") picks the list to replace. Lists with more than six rows are
 * cached as JSON in KvUtils, and that cache fills empty lists before a request and after an empty
 * reply.
 */
package com.example.marketmain.ui.market

import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.blankj.utilcode.util.GsonUtils
import com.example.marketmain.R
import com.example.marketmain.adapter.VlayoutBaseAdapter
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FragmentPlateMainBinding
import com.example.marketmain.entity.ReportPlateEntity
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.helper.FontCache
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.TextMarketHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.ui.stock.PlateDetailActivityP
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.KvUtils
import com.google.gson.reflect.TypeToken
import com.market.sdk.tcp.client.MarketConfig
import com.market.sdk.tcp.pojo.Realtime
import com.scwang.smart.refresh.header.ClassicsHeader
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlateMainFragment: BaseVmVbFragment<BaseViewModel, FragmentPlateMainBinding>() {

    /**
     * Holds every title and grid sub-adapter in the order of the adapters list; set in
     * initAdapter, so it is null until lazyLoadData runs.
     */
    private var delegateAdapter: DelegateAdapter? = null
    /**
     * Sub-adapters in display order: title, grid, title, grid. initContent clears and refills it,
     * and onEventMarketConnect uses its null state to tell whether the views were built.
     */
    private var adapters: LinkedList<DelegateAdapter.Adapter<*>>? = null
    private var viewPool: RecyclerView.RecycledViewPool? = null
    internal var inflater: LayoutInflater? = null

    //板块
    internal var mIndustryPlateList: List<Realtime>? = null
    /**
     * Each grid adapter reads its list field on every getItemCount and bind call, so assigning a
     * new list and calling notifyDataSetChanged is all a refresh needs.
     */
    private var mIndustryPlateAdapter: VlayoutBaseAdapter? = null
    internal var mConceptPlateList: List<Realtime>? = null
    private var mConceptPlateAdapter: VlayoutBaseAdapter? = null
    internal var mTerritoryPlateList: List<Realtime>? = null
    private var mTerritoryPlateAdapter: VlayoutBaseAdapter? = null
    internal var mChoicePlateList: List<Realtime>? = null
    private var mChoicePlateAdapter: VlayoutBaseAdapter? = null

    /**
     * What value of the polling message; disposeMessage compares msg.what against it to tell a
     * poll tick from a report reply.
     */
    private val MSG_QUERY_INDEX_STOCK = AppMainUtil.makeMessageFlagId().toInt()
    /**
     * Posted by onResume and disposeMessage. It only sends the message, so the query itself always
     * runs inside disposeMessage.
     */
    private val queryIndexInfoRunnable = Runnable { if (mHandler != null) mHandler!!.sendMessage(Message.obtain(mHandler, MSG_QUERY_INDEX_STOCK)) }

    private var mDinRegularTypeface: Typeface? = null
    var mSearchTextColor: Int = 0
    var mWhiteColor: Int = 0
    var mDefaultStr: String? = null

    /**
     * Each title getter calls getString on every access. The same strings label the titles and are
     * matched again in the title click handler.
     */
    val mChoicePlate: String
        get() = getString(R.string.choice_plate)//自选

    val mIndustryPlate: String
        get() = getString(R.string.industry_plate)

    val mConceptPlate: String
        get() = getString(R.string.concept_plate)

    val mTerritoryPlate: String
        get() = getString(R.string.territory_plate)

    /**
     * Opens the ranking list route with the type string that the matching request also uses as its
     * tag, for example "4" for industry.
     */
    private fun skipPlateType(plateType: String){
        skipActivityPage("/market/plateRankList", "mStockPlateType", plateType)
    }

    override fun onResume() {
        super.onResume()
        // Starts polling 3 seconds after the page becomes visible. disposeMessage reposts every 10
        // seconds after that.
        mHandler.postDelayed(queryIndexInfoRunnable, 3000)
    }

    override fun onPause() {
        super.onPause()
        // Removes every pending callback and message with a null token. This ends the polling loop
        // and also drops any report reply still queued; onResume starts the loop again.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun initAdapter() {

        val header = ClassicsHeader(requireContext())
        header.setPrimaryColorId(R.color.transparent)
        header.setBackgroundResource(R.color.market_color_white)
        // Primary colour is transparent and the background white, so the pull header blends into
        // the panel.
        mViewBind.srLayoutRefresh.setRefreshHeader(header)

        val layoutManager = VirtualLayoutManager(requireContext())
        mViewBind.rvPlatePanel.layoutManager = layoutManager
        // Must run before setRecycledViewPool below, because viewPool stays null until setListGc
        // creates it.
        setListGc()
        inflater = LayoutInflater.from(requireContext())
        delegateAdapter = DelegateAdapter(layoutManager, false)
        mViewBind.rvPlatePanel.setRecycledViewPool(viewPool)
        mViewBind.rvPlatePanel.adapter = delegateAdapter
        val animator = mViewBind.rvPlatePanel.itemAnimator
        // With a change duration of 0, cells refreshed by the repeated notifyDataSetChanged calls
        // redraw at once instead of animating.
        animator!!.changeDuration = 0
        adapters = LinkedList()
        // initOther must come before initContent, because initPlateItem reads mWhiteColor when it
        // sets the grid background.
        initOther()
        initContent()
    }

    private fun initOther() {
        // Typeface for the DIN font file, loaded through FontCache.
        mDinRegularTypeface = FontCache.getTypeface("DIN-Regular.ttf", requireContext())
        mSearchTextColor = ContextCompat.getColor(requireContext(), R.color.all_32_color)
        mWhiteColor = ContextCompat.getColor(requireContext(), R.color.market_color_white)
        mDefaultStr = this.resources.getString(R.string.default_str)
    }

    /**
     * 设置公用缓冲池
     */
    private fun setListGc() {
        // Shared pool with a recycle cap for each view type. In this file the titles use types 0
        // and 1 and every plate cell uses type 3, which gets the largest cap of 30.
        viewPool = RecyclerView.RecycledViewPool()
        viewPool!!.setMaxRecycledViews(0, 6)
        viewPool!!.setMaxRecycledViews(1, 15)
        viewPool!!.setMaxRecycledViews(2, 3)
        viewPool!!.setMaxRecycledViews(3, 30)
        viewPool!!.setMaxRecycledViews(4, 18)
    }

    /**
     * Rebuilds every section from scratch and replaces the adapter fields. It is safe to call
     * again on reconnect because adapters is cleared first.
     */
    private fun initContent() {
        adapters!!.clear()
        var updateCount = 0
        // Only MarketConfig type 2 shows the choice panel. When it is present it comes first with
        // title type 0, and updateCount moves the industry title to type 1.
        if (MarketConfig.instance.getType() == 2){
            updateCount = 1
            initPanelTitle(mChoicePlate, 0)
            mChoicePlateAdapter = initPlateItem(4)
            adapters!!.add(mChoicePlateAdapter!!)
        }

        // the first title on the panel uses layout type 0, the rest type 1
        initPanelTitle(mIndustryPlate, updateCount)
        mIndustryPlateAdapter = initPlateItem(1)
        adapters!!.add(mIndustryPlateAdapter!!)

        initPanelTitle(mConceptPlate, 1)
        mConceptPlateAdapter = initPlateItem(2)
        adapters!!.add(mConceptPlateAdapter!!)

        initPanelTitle(mTerritoryPlate, 1)
        mTerritoryPlateAdapter = initPlateItem(3)
        adapters!!.add(mTerritoryPlateAdapter!!)

        // setAdapters takes the whole ordered list in one call, so the sections appear in the
        // order they were added above.
        delegateAdapter!!.setAdapters(adapters)
    }

    /**
     * Shared binder for every grid cell in all four sections: plate name, coloured change percent
     * and the name of its rising stock. A null row leaves the cell untouched.
     */
    internal fun onBindViewHoder(helper: VlayoutBaseAdapter.BannerViewHolder, plateRealtime: Realtime?) {
        if (plateRealtime != null) {

            val tvPlateName = helper.itemView.findViewById<TextView>(R.id.tv_plate_name)!!
            val tvRaiseNum = helper.itemView.findViewById<TextView>(R.id.tv_plate_rose)
            val tvRaiseStockName = helper.itemView.findViewById<TextView>(R.id.tv_top_stock)!!

            //名称
            if (!TextUtils.isEmpty(plateRealtime.getStock().getStockName())) {
                tvPlateName.text = plateRealtime.getStock().getStockName()
            }
            //根据涨跌值根据颜色
            if (!TextUtils.isEmpty(plateRealtime.getPriceChange())) {
                TextMarketHelper.textviewDealWith(requireContext(),
                    tvRaiseNum,
                    plateRealtime.getPriceChangePercent(),
                    false,
                    true,
                    true,
                    true)
            }

            if (null != plateRealtime.getRiseStock()) {
                val stockName = plateRealtime.getRiseStock().getStockName()
                // A null stock name is shown as an empty string.
                tvRaiseStockName.text = stockName ?: ""
            }

            helper.itemView.setOnClickListener{ view ->
                if (ClickShakeUtil.isInvalidClick(view)) return@setOnClickListener
                // Navigates only when the row has a stock with a non-empty code; the code and code
                // type go into the detail page bundle.
                if (plateRealtime != null && plateRealtime.getStock() != null && !TextUtils.isEmpty(plateRealtime.getStock().getStockcode())) {
                    skipActivityPage(
                        "/market/plateDetail_P",
                        PlateDetailActivityP.buildBundle(plateRealtime.getStock().getStockcode(), plateRealtime.getStock().getCodeType())
                    )
                }
            }
        }
    }

    /**
     * Builds a grid sub-adapter of 3 columns. mType picks the list it reads: 1 industry, 2
     * concept, 3 territory, 4 choice.
     */
    private fun initPlateItem(mType: Int): VlayoutBaseAdapter {
        val gridHelper = GridLayoutHelper(3)
        gridHelper.setBgColor(mWhiteColor)
        // Auto-expand is off, so a short last row keeps three column widths and is not stretched.
        gridHelper.setAutoExpand(false)

        return object : VlayoutBaseAdapter(requireContext(), gridHelper, 6, null) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                return BannerViewHolder(inflater?.inflate(R.layout.item_plate_items, parent, false))
            }

            // Caps every section at 6 cells. For example, a 12-row reply shows 6 cells in two grid
            // rows, a 4-row list shows 4 cells, and a null or empty list shows 0.
            override fun getItemCount(): Int {
                return when (mType) {
                    1 ->
                        if (CollectionUtils.isNotEmpty(mIndustryPlateList))
                            if (mIndustryPlateList!!.size > 6) 6 else mIndustryPlateList!!.size
                        else 0

                    2 ->
                        if (CollectionUtils.isNotEmpty(mConceptPlateList))
                            if (mConceptPlateList!!.size > 6) 6 else mConceptPlateList!!.size
                        else 0

                    3 ->
                        if (CollectionUtils.isNotEmpty(mTerritoryPlateList))
                            if (mTerritoryPlateList!!.size > 6) 6 else mTerritoryPlateList!!.size
                        else 0

                    4 ->
                        if (CollectionUtils.isNotEmpty(mChoicePlateList))
                            if (mChoicePlateList!!.size > 6) 6 else mChoicePlateList!!.size
                        else 0
                    // Other types fall back to the 6 passed to the constructor.
                    else -> super.getItemCount()
                }
            }

            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                when (mType) {
                    1 -> {
                        // The position is checked against the current size, so a list swapped for
                        // a shorter one before the next layout does not index past its end.
                        if (CollectionUtils.isNotEmpty(mIndustryPlateList)) {
                            if (position < mIndustryPlateList!!.size) {
                                onBindViewHoder(holder, if (mIndustryPlateList != null) mIndustryPlateList!![position] else null)
                            }
                        }
                    }

                    2 -> {
                        if (CollectionUtils.isNotEmpty(mConceptPlateList)) {
                            if (position < mConceptPlateList!!.size) {
                                onBindViewHoder(holder, if (mConceptPlateList != null) mConceptPlateList!![position] else null)
                            }
                        }
                    }

                    3 -> {
                        if (CollectionUtils.isNotEmpty(mTerritoryPlateList)) {
                            if (position < mTerritoryPlateList!!.size) {
                                onBindViewHoder(holder, if (mTerritoryPlateList != null) mTerritoryPlateList!![position] else null)
                            }
                        }
                    }

                    4 -> {
                        if (CollectionUtils.isNotEmpty(mChoicePlateList)) {
                            if (position < mChoicePlateList!!.size) {
                                onBindViewHoder(holder, if (mChoicePlateList != null) mChoicePlateList!![position] else null)
                            }
                        }
                    }
                }
            }

            // Every plate cell reports view type 3, which lets all four grids share recycled cells
            // from the pool.
            override fun getItemViewType(position: Int): Int {
                return 3
            }
        }
    }

    /**
     * Adds a one-item title sub-adapter straight to adapters, so it has to be called just before
     * the grid it heads.
     */
    private fun initPanelTitle(mTitle: String, mType: Int) {
        val fixedVLayout = LinearLayoutHelper()
        val fixedAdapter = object : VlayoutBaseAdapter(activity, fixedVLayout, 1, null) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                // Type 0 inflates vl_plate_title and any other value inflates vl_plate_title_two.
                // getItemViewType returns the same mType, so recycled title views are never reused
                // with the other layout.
                val res = if (mType == 0) R.layout.vl_plate_title else R.layout.vl_plate_title_two
                val view = inflater!!.inflate(res, parent, false)
                return BannerViewHolder(view)
            }

            override fun getItemViewType(position: Int): Int {
                return mType
            }

            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_plate_title)!!
                tvTitle.text = mTitle

                tvTitle.setOnClickListener { view ->
                    requireNotNull(view) { "Required value was null." }
                    if (ClickShakeUtil.isInvalidClick(view)) return@setOnClickListener
                    // Finds the section by comparing the title text with the four label getters.
                    // The strings passed match the request tags in queryPlateAll: industry "4",
                    // concept "2", territory "1", choice "3".
                    when {
                        mIndustryPlate == mTitle -> {
                            skipPlateType("4")
                        }
                        mConceptPlate == mTitle -> {
                            skipPlateType("2")
                        }
                        mTerritoryPlate == mTitle -> {
                            skipPlateType("1")
                        }
                        mChoicePlate == mTitle -> {
                            skipPlateType("3")
                        }
                    }
                }
            }
        }
        adapters!!.add(fixedAdapter)
    }

    /**
     * Fills any empty list from its KvUtils JSON cache, decoding "[]" when nothing is stored, then
     * asks for fresh rankings for every section.
     */
    private fun queryPlateAll() {
        val list2Type = object : TypeToken<List<Realtime>>() {}.type
        if (CollectionUtils.isEmpty(mIndustryPlateList)){
            val industryP = KvUtils.decodeStringDef("MMKV_STRING_MARKET_PLATE_INDUSTRY", "[]")
            mIndustryPlateList = GsonUtils.fromJson(industryP, list2Type)

            mIndustryPlateList?.forEach {
                // Cached rows get an empty change percent before display.
                if (null!=it) it.priceChangePercent = ""
            }

            // The safe call skips the notify when the adapters have not been built yet; the list
            // is still kept for when they are.
            mIndustryPlateAdapter?.notifyDataSetChanged()
        }

        if (CollectionUtils.isEmpty(mConceptPlateList)){
            val conceptP = KvUtils.decodeStringDef("MMKV_STRING_MARKET_PLATE_CONCEPT", "[]")
            mConceptPlateList = GsonUtils.fromJson(conceptP, list2Type)

            mConceptPlateList?.forEach {
                if (null!=it) it.priceChangePercent = ""
            }

            mConceptPlateAdapter?.notifyDataSetChanged()
        }
        if (CollectionUtils.isEmpty(mTerritoryPlateList)){
            val territoryP = KvUtils.decodeStringDef("MMKV_STRING_MARKET_PLATE_TERRITORY", "[]")
            mTerritoryPlateList = GsonUtils.fromJson(territoryP, list2Type)

            mTerritoryPlateList?.forEach {
                if (null!=it) it.priceChangePercent = ""
            }

            mTerritoryPlateAdapter?.notifyDataSetChanged()
        }
        // The choice cache is read only under MarketConfig type 2, the same condition that creates
        // its adapter in initContent.
        if (MarketConfig.instance.getType() == 2 &&
            CollectionUtils.isEmpty(mChoicePlateList)){
            val choiceP = KvUtils.decodeStringDef("MMKV_STRING_MARKET_PLATE_CHOICE", "[]")
            mChoicePlateList = GsonUtils.fromJson(choiceP, list2Type)

            mChoicePlateList?.forEach {
                if (null!=it) it.priceChangePercent = ""
            }

            mChoicePlateAdapter?.notifyDataSetChanged()
        }

        // Each request passes mHandler and a tag string. The reply reaches disposeMessage as a
        // ReportPlateEntity whose type carries that tag back. The 12 and the other arguments are
        // the same for all four requests.
        StockServiceApi.getInstances()!!.requestReportSort((-23292).toShort(), 10057, 0, 12, true, null, "4", mHandler)
        StockServiceApi.getInstances()!!.requestReportSort((-23294).toShort(), 10057, 0, 12, true, null, "2", mHandler)
        StockServiceApi.getInstances()!!.requestReportSort((-23295).toShort(), 10057, 0, 12, true, null, "1", mHandler)
        if (MarketConfig.instance.getType() == 2){
            StockServiceApi.getInstances()!!.requestReportSort((-23290).toShort(), 10057, 0, 12, true, null, "3", mHandler)
        }
    }

    /**
     * Handles both the poll tick and report replies, and returns true for every message.
     */
    override fun disposeMessage(msg: Message): Boolean {
        if (msg.what == MSG_QUERY_INDEX_STOCK) {
            // Outside trade time the tick skips the query but still reschedules, so the loop keeps
            // running until onPause.
            if (MarketHelper.isTradeTime()){
                queryPlateAll()
            }
            mHandler.postDelayed(queryIndexInfoRunnable, 10000)
        }else if (msg.what == 8976){
            val entity = msg.obj as ReportPlateEntity
            if (CollectionUtils.isNotEmpty(entity.realtimeList)){
                when(entity.type){
                    "4" -> {
                        mIndustryPlateList = entity.realtimeList
                        mIndustryPlateAdapter?.notifyDataSetChanged()

                        if (null!= mIndustryPlateList && mIndustryPlateList!!.size > 6){
                            val industryP = GsonUtils.toJson(mIndustryPlateList)
                            KvUtils.encode("MMKV_STRING_MARKET_PLATE_INDUSTRY", industryP)
                        }
                    }
                    "2" -> {
                        mConceptPlateList = entity.realtimeList
                        mConceptPlateAdapter?.notifyDataSetChanged()
                        if (null!= mConceptPlateList && mConceptPlateList!!.size > 6){
                            val conceptP = GsonUtils.toJson(mConceptPlateList)
                            KvUtils.encode("MMKV_STRING_MARKET_PLATE_CONCEPT", conceptP)
                        }
                    }
                    "1" -> {
                        mTerritoryPlateList = entity.realtimeList
                        mTerritoryPlateAdapter?.notifyDataSetChanged()
                        if (null!= mTerritoryPlateList && mTerritoryPlateList!!.size > 6){
                            val territoryP = GsonUtils.toJson(mTerritoryPlateList)
                            KvUtils.encode("MMKV_STRING_MARKET_PLATE_TERRITORY", territoryP)
                        }
                    }
                    "3" -> {
                        mChoicePlateList = entity.realtimeList
                        mChoicePlateAdapter?.notifyDataSetChanged()
                        if (null!= mChoicePlateList && mChoicePlateList!!.size > 6){
                            val choiceP = GsonUtils.toJson(mChoicePlateList)
                            KvUtils.encode("MMKV_STRING_MARKET_PLATE_CHOICE", choiceP)
                        }
                    }
                }
            }else{
                val list2Type = object : TypeToken<List<Realtime>>() {}.type
                when(entity.type){
                    "4" -> {
                        val industryP = KvUtils.decodeStringDef("MMKV_STRING_MARKET_PLATE_INDUSTRY", "[]")
                        mIndustryPlateList = GsonUtils.fromJson(industryP, list2Type)
                        mIndustryPlateAdapter?.notifyDataSetChanged()
                    }
                    "2" -> {
                        val conceptP = KvUtils.decodeStringDef("MMKV_STRING_MARKET_PLATE_CONCEPT", "[]")
                        mConceptPlateList = GsonUtils.fromJson(conceptP, list2Type)
                        mConceptPlateAdapter?.notifyDataSetChanged()
                    }
                    "1" -> {
                        val territoryP = KvUtils.decodeStringDef("MMKV_STRING_MARKET_PLATE_TERRITORY", "[]")
                        mTerritoryPlateList = GsonUtils.fromJson(territoryP, list2Type)
                        mTerritoryPlateAdapter?.notifyDataSetChanged()
                    }
                    "3" -> {
                        val choiceP = KvUtils.decodeStringDef("MMKV_STRING_MARKET_PLATE_CHOICE", "[]")
                        mChoicePlateList = GsonUtils.fromJson(choiceP, list2Type)
                        mChoicePlateAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        return true
    }

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {

        // Pull-to-refresh only closes the header after 600 ms; the data changes only through
        // polling and reconnects.
        mViewBind.srLayoutRefresh.setOnRefreshListener {
            it.finishRefresh(600)
        }

        // Registration is guarded so a repeated initView does not register twice; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMarketConnect(eventMarketConnect: EventTcpConnect) {
        //重连
        if (adapters == null) return
        initContent()
        // During trade time the polling loop queries on its next tick. Outside it the loop does
        // not query, so this one call fetches the data after a reconnect.
        if (!MarketHelper.isTradeTime()){//非交易时间进来发生重连动作
            queryPlateAll()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun useEvent(): Boolean {
        return false
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    /**
     * initAdapter runs before queryPlateAll so that the grid adapters exist when the first cache
     * load notifies them.
     */
    override fun lazyLoadData() {
        initAdapter()
        queryPlateAll()
    }

}
