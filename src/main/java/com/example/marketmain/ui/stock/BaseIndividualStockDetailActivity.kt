/*
 * Base activity for a single-stock detail screen that holds one time-chart fragment and five
 * candlestick fragments and keeps their indicator setup in step with stored preferences, the
 * server indicator catalogue and EventBus settings events. initView resolves the stock from a
 * retained non-configuration object or the launch extras. It then reads main and deputy indicator
 * choices, moving-average lines, price-adjustment and bidding modes from KvUtils, and builds or
 * reuses the fragments by tag with that state. Server responses observed in createObserver replace
 * the id-only stored indicators with full catalogue entries and push them to the fragments. Event
 * handlers update the shared fields, write the new choice back to storage keyed by deputy count,
 * and forward it to the matching fragments, while subclasses supply the display of realtime data,
 * touched candles and historical time charts.
 */
package com.example.marketmain.ui.stock

import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.example.marketmain.R
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.entity.IndexFormulaList
import com.example.marketmain.entity.StockDetailEntity
import com.example.marketmain.entity.StockSnapShotEntity
import com.example.marketmain.entity.event.EventCostDistribution
import com.example.marketmain.entity.event.EventIndexBuy
import com.example.marketmain.entity.event.EventPaySuccess
import com.example.marketmain.entity.event.EventRefLock
import com.example.marketmain.entity.event.EventStockIndexUpData
import com.example.marketmain.entity.stockdetail.StockDetailSetupBean
import com.example.marketmain.entity.stockdetail.StockDetailSetupBiddingBean
import com.example.marketmain.entity.stockdetail.StockDetailSetupDeputyBean
import com.example.marketmain.entity.stockdetail.StockDetailSetupReinstatementBean
import com.example.marketmain.entity.stockdetail.StockDetailSetupStockSelectionBean
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.ui.stock.fragment.BaseChartFragment
import com.example.marketmain.ui.stock.fragment.StockCandlestickFragment
import com.example.marketmain.ui.stock.fragment.StockTimeChartFragmentEx
import com.example.marketmain.util.KvUtils
import com.example.marketmain.util.prefs.DataManager
import com.example.marketmain.viewmodel.EditStockViewModel
import com.example.marketmain.viewmodel.RequestStockViewModel
import com.google.gson.reflect.TypeToken
import com.market.marketlibrary.chart.bean.QuotaBean
import com.market.marketlibrary.chart.kline.KData
import com.market.marketlibrary.chart.kline.OnTouchItemClickListener
import com.market.marketlibrary.chart.util.QuotaUtil
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.rentetia.lib.net.constant.AppEventConstant
import com.rentetia.lib.util.LogUtils
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import org.greenrobot.eventbus.Subscribe

/**
 * Generic over the screen's view model and binding; the event handlers test for the landscape
 * subclass IndividualStockDetailActivityL and the portrait subclass IndividualStockDetailActivityP
 * by type, and subclasses implement the abstract display hooks at the end.
 */
abstract class BaseIndividualStockDetailActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>(){

    // 股票代码
    protected var stockCode: String? = null

    // 股票类型
    protected var stockType = 0



    // 主指标
    protected var mIndexFormulaType1: IndexFormulaList? = null

    // 副指标
    protected var mIndexFormulaType2: IndexFormulaList? = null

    // 主指标(分时)
    protected var mIndexFormulaType1FS: IndexFormulaList? = null

    // 判断是否展示成本线（true  展示）
    protected var isShowCostDistribution = false

    // 当前股票在列表中的位置
    protected var mSelectStockPosition = -1


    var mSuspendedStock: String? = null

    // 多股票切换时，前一页标的数组
    protected var stocks: List<Stock>? = null

    // 全部指标列表
    protected var mIndexFormulaTypeAllList = ArrayList<IndexFormulaList>()

    // K 线副图指标列表
    protected var mIndexFormulaTypeList = ArrayList<IndexFormulaList>()

    // 分时副图指标列表
    protected var mIndexFormulaTypeListFS = ArrayList<IndexFormulaList>()



    // 当前股票
    var stock: Stock? = null

    /**
     * Set from MarketHelper.isIndex on a fresh launch, or from the retained entity, and passed to
     * every chart fragment.
     */
    protected var isIndex = false
    /**
     * Assigned in initFragmentS and dereferenced with !! by both fragment factories, so those
     * factories must only run after it is set.
     */
    protected var manager: FragmentManager? = null



    /**
     * Derived from stockType by MarketHelper.isFund; when true, a candlestick's request to open a
     * historical time chart is dropped.
     */
    protected var isFund = false

    // 基金标记
    protected var isClosingFund: String? = null


    // 实时行情，用于展示实时价格
    protected var mRealtime: Realtime? = null

    // K 线均线配置
    protected val mLineListData: MutableList<QuotaBean> = ArrayList()

    /** 复权模式 */
    protected var mReinstatementCandleMode: Short = 0

    /** 竞价 tab 模式 */
    protected var mBiddingTabMode = 0

    /** 个股详情设置类@link [com.example.marketmain.entity.stockdetail.StockDetailSetupBean]*/
    protected lateinit var mStockDetailSetupBean: StockDetailSetupBean

    /**
     * Activity-scoped view model for the catalogue, method list, purchase and snapshot requests
     * whose results createObserver watches.
     */
    protected val mRequestStockViewmodel: RequestStockViewModel by viewModels()

    protected val mEditStockViewModel: EditStockViewModel by viewModels()

    /**
     * Chart fragments in creation order: index 0 is the time chart, followed by five candlestick
     * fragments; every settings event loops over this list, and onDestroy empties it.
     */
    protected val mChartFragmentS = mutableListOf<BaseChartFragment<*, *>>()


    /**
     * Orders indicators by ascending chartType by subtracting the two values; used only when
     * building the landscape picker list.
     */
    private val mComparator = Comparator<IndexFormulaList> { chartSort, chartSort1 ->
        chartSort.chartType - chartSort1.chartType
    }

    /**
     * Application-level colour defaults; initView replaces them with values resolved through this
     * activity's own context.
     */
    var mBlackGrayColor = ColorUtils.getColor(R.color.stock_detail_color_txt_all_33)
    var mRedColor = ColorUtils.getColor(R.color.stock_detail_color_txt_red)
    var mGreenColor = ColorUtils.getColor(R.color.stock_detail_color_txt_green)
    var mStockRedColor = ColorUtils.getColor(R.color.stock_detail_color_tab_txt_selected)
    var mGraySixColor = ColorUtils.getColor(R.color.stock_detail_color_tab_txt_unselected)
    var mGrayNineColor = ColorUtils.getColor(R.color.stock_detail_color_txt_all_99)
    var mBlkAColor = ColorUtils.getColor(R.color.stock_detail_color_txt_all_33)
    var mFenArrowDrawable: Drawable? = ResourceUtils.getDrawable(R.mipmap.ic_stock_more_top)
    var mTwoDimen = SizeUtils.dp2px(2f)
    var mSeventyDimen = SizeUtils.dp2px(75f)

    /**
     * Runs in a fixed order: init must fill stockCode before the per-stock setup bean is read, and
     * every indicator field must be loaded before initFragmentS, because the fragment factories
     * dereference them with !!.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBlackGrayColor = ContextCompat.getColor(this, R.color.stock_detail_color_txt_all_33)
        mRedColor = ContextCompat.getColor(this, R.color.stock_detail_color_txt_red)
        mGreenColor = ContextCompat.getColor(this, R.color.stock_detail_color_txt_green)
        mStockRedColor = ContextCompat.getColor(this, R.color.stock_detail_color_tab_txt_selected)
        mGraySixColor = ContextCompat.getColor(this, R.color.stock_detail_color_tab_txt_unselected)
        mGrayNineColor = ContextCompat.getColor(this, R.color.stock_detail_color_txt_all_99)
        mBlkAColor = ContextCompat.getColor(this, R.color.stock_detail_color_txt_all_33)
        init()


        // Per-stock detail settings; their stockSelectionBean is handed to every chart fragment
        // when it is created.
        mStockDetailSetupBean = DataManager.instance.getStockDetailSetupBean(stockCode);

        /** 复权模式*/
        mReinstatementCandleMode = KvUtils.decodeInt("MMKV_INT_REHABILITATION_MODE")!!.toShort()

        /**
         * 竞价实时tabMode
         */
        mBiddingTabMode = KvUtils.decodeInt("MMKV_STRING_KSETTING_FS_BIDDING_TAB_MODE")!!
        // A stored bidding mode outside 0..2 falls back to 0; for example, a stored 5 becomes 0.
        if ((mBiddingTabMode < 0) || (mBiddingTabMode > 2)) {
            mBiddingTabMode = 0
        }

        /** K 线初始数据源 */
        mLineListData.clear()

        // Restores the saved moving-average line set; the default "[]" parses to an empty list.
        mLineListData.addAll(
            GsonUtils.fromJson(
                KvUtils.decodeStringDef("MMKV_STRING_LINE_LIST", "[]"),
                object : TypeToken<List<QuotaBean>>() {}.type
            )
        )

        // An empty result, whether from no saved value or a saved empty array, is replaced by
        // QuotaUtil's default average list.
        if (mLineListData.isEmpty()) {
            mLineListData.addAll(QuotaUtil.initAgvList())
        }

        /** 读取存储里的主副指标 */

        /**
         * 主指标
         */
        mIndexFormulaType1 = GsonUtils.fromJson(
            KvUtils.decodeStringDef(
                "MMKV_STRING_KSETTING_MAIN",
                "{\"id\":\"-1200\",\"isBuy\":1}"
            ),
            IndexFormulaList::class.java
        )

        // Only id and isBuy come from storage; showIndexHttpData later swaps these for the
        // catalogue entries with the same id. The main default -1200 matches the 均线 entry built in
        // the catalogue observer, and the deputy default -1000 matches 成交量.
        mIndexFormulaType2 = GsonUtils.fromJson(
            KvUtils.decodeStringDef(
                "MMKV_STRING_KSETTING_DEPUTY",
                "{\"id\":\"-1000\",\"isBuy\":1}"
            ),
            IndexFormulaList::class.java
        )

        // Landscape always shows one deputy chart; portrait uses the stored count, or 2 when none
        // is saved.
        val kLineShowState = if (isActivityLandscape()) {
            1
        } else {
            KvUtils.decodeInt(
                "MMKV_STRING_KSETTING_DEPUTY_COUNT", 2
            )
        }
        /**
         * 副图指标iD列表
         * 1 ：一个副图指标
         * 2 : 两个副图指标
         * 3 : 三个副图指标
         * 4 : 四个副图指标
         */
        val mIndexFormulaTypeListText =
            when (kLineShowState) {
                // Each count reads its own key, so the lists chosen for one, two, three and four
                // deputy charts are kept apart; a count outside 1..4, such as 0, falls through to
                // the two-chart key.
                1 -> KvUtils.decodeStringDef(
                    "MMKV_STRING_KSETTING_DEPUTY_LIST_1",
                    "[{\"id\":\"-1000\",\"isBuy\":1}]"
                )
                2 -> KvUtils.decodeStringDef(
                    "MMKV_STRING_KSETTING_DEPUTY_LIST_2",
                    "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"15\",\"isBuy\":1}]"
                )
                3 -> KvUtils.decodeStringDef(
                    "MMKV_STRING_KSETTING_DEPUTY_LIST_3", "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"21\",\"isBuy\":1}, {\"id\":\"15\",\"isBuy\":1}]"
                )
                4 -> KvUtils.decodeStringDef(
                    "MMKV_STRING_KSETTING_DEPUTY_LIST_4", "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"21\",\"isBuy\":1}, {\"id\":\"-1003\",\"isBuy\":1}, {\"id\":\"15\",\"isBuy\":1}]"
                )
                else -> KvUtils.decodeStringDef(
                    "MMKV_STRING_KSETTING_DEPUTY_LIST_2", "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"15\",\"isBuy\":1}]"
                )
            }
        // Replaces the list object itself, so the fragments created below receive this new
        // ArrayList.
        mIndexFormulaTypeList = GsonUtils.fromJson(
            mIndexFormulaTypeListText, object : TypeToken<ArrayList<IndexFormulaList>>() {}.type
        )

        // Time-chart main indicator, stored separately from the K-line main indicator but with the
        // same default id.
        mIndexFormulaType1FS = GsonUtils.fromJson(
            KvUtils.decodeStringDef(
                "MMKV_STRING_KSETTING_FS_MAIN",
                "{\"id\":\"-1200\",\"isBuy\":1}"
            ),
            IndexFormulaList::class.java
        )

        // The time chart gets one deputy in landscape and two in portrait; no stored count is
        // read, so fsState is only ever 1 or 2.
        val fsState = if (isActivityLandscape()) {
            1
        } else {
            2
        }
        mIndexFormulaTypeListFS = GsonUtils.fromJson(
            when (fsState) {
                1 -> KvUtils.decodeStringDef(
                    "MMKV_STRING_KSETTING_FS_DEPUTY_LIST_1",
                    "[{\"id\":\"-1000\",\"isBuy\":1}]"
                )
                2 -> KvUtils.decodeStringDef(
                    "MMKV_STRING_KSETTING_FS_DEPUTY_LIST_2",
                    "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"21\",\"isBuy\":1}]"
                )
                else -> KvUtils.decodeStringDef(
                    "MMKV_STRING_KSETTING_FS_DEPUTY_LIST_2",
                    "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"21\",\"isBuy\":1}]"
                )
            }, object : TypeToken<ArrayList<IndexFormulaList>>() {}.type
        )

        // Cost-distribution visibility, handed to each candlestick fragment when it is created.
        isShowCostDistribution =
            KvUtils.decodeBoolean("MMKV_STRING_KSETTING_COST_DISTRIBUTION")


        // Last step, because fragment creation reads every field set above.
        initFragmentS()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent lets init see the new extras, although init still prefers a retained
        // non-configuration object when one exists.
        setIntent(intent)
        init()
    }

    /**
     * After the base class's request hook runs, fetches the indicator catalogue, and in portrait
     * only also the indicator method list.
     */
    override fun onHttpData() {
        super.onHttpData()
        initIndexFormulaList()
        if (!isActivityLandscape()) {
            mRequestStockViewmodel.getIndexMethodList()
        }
    }

    /**
     * 初始化所有的 fragment
     */
    private fun initFragmentS() {
        manager = supportFragmentManager
        // 分时图，其余为各周期 K 线
        mChartFragmentS.add(createStockTImeChartFragment())
        // The first argument goes to setFsStockLine and the second is the tag position; the time
        // chart takes position 0 and these use 2 through 6, so each fragment is found again under
        // its own tag.
        mChartFragmentS.add(createFragment(16, 2))
        mChartFragmentS.add(createFragment(128, 3))
        mChartFragmentS.add(createFragment(144, 4))
        mChartFragmentS.add(createFragment(224, 5))
        mChartFragmentS.add(createFragment(96, 6))
    }

    /**
     * Fills the stock fields from one of two sources: the StockDetailEntity retained across a
     * configuration change, or, when there is none, the launching intent's extras.
     */
    protected fun init() {
        val data = lastCustomNonConfigurationInstance as StockDetailEntity?
        if (data == null) {
            val extras = intent.extras
            // extras!! makes a launch without extras fail here; the stock code itself may still be
            // null.
            stockCode = extras!!.getString("bundle_stock_code")
            stockType = extras.getInt("bundle_stock_code_type")
            isIndex = MarketHelper.isIndex(stockType)
            // -1 means no list position when the key is absent.
            mSelectStockPosition = extras.getInt(
                "bundle_current_pos",
                -1
            )
            // The previous page's stock list, used when switching between several stocks; it is
            // null when not supplied.
            stocks = extras
                .getSerializable("bundle_skip_stock_list") as List<Stock>?
            isClosingFund = extras
                .getString("bundle_is_fund_stock")
            isFund = MarketHelper.isFund(stockType)
            // A new Stock built from only the code and the type.
            stock = Stock(stockCode, stockType)
            return
        }

        // On the retained path, the entity's stock and list take over; isClosingFund is not
        // reassigned and keeps its current value.
        stock = data.stock
        stockCode = stock!!.stockcode
        stockType = stock!!.codeType
        isFund = MarketHelper.isFund(stockType)
        stocks = data.stockList

        // On this path isIndex comes from the entity, not from MarketHelper.
        isIndex =
            data.isIndexStock

        mSelectStockPosition = data.selectStockPosition
    }

    /**
     * Shared by the launch, payment and lock-refresh paths; the answer arrives through
     * indexFormulaListState.
     */
    private fun initIndexFormulaList() {
        mRequestStockViewmodel.indexFormulaList()
    }

    /**
     * 创建分时图 Fragment
     */
    protected fun createStockTImeChartFragment(): StockTimeChartFragmentEx {

        /** time */
        val name =
            makeFragmentName(R.id.vw_stock_detail, 0L)

        // Reuses a fragment the manager already holds under the position-0 tag, such as one
        // restored after rotation, instead of adding a duplicate.
        val fragment: StockTimeChartFragmentEx = if (manager!!.findFragmentByTag(name) != null) {
            manager!!.findFragmentByTag(name) as StockTimeChartFragmentEx
        } else {
            StockTimeChartFragmentEx()
        }
        fragment.setStock(stock, isIndex)
        fragment.setBiddingTabMode(mBiddingTabMode)
        fragment.setFsStockLine(192)
        // The first call passes the K-line deputy mIndexFormulaType2 and the second the time-chart
        // list; both dereference the FS main indicator with !!, so initView must have set it
        // first.
        fragment.setIndexData(mIndexFormulaType1FS!!, mIndexFormulaType2!!)
        fragment.setIndexData(mIndexFormulaType1FS!!, mIndexFormulaTypeListFS)
        fragment.setOnKLineListData(mLineListData)
        fragment.setSelectionStock(mStockDetailSetupBean.stockSelectionBean)


        return fragment
    }


    /**
     * 创建其他周期的 Fragment
     */
    protected fun createFragment(type: Short, position: Int): StockCandlestickFragment {
        // Looks up the tag twice, once to test and once to fetch. A reused fragment loses its old
        // touch listener, which may belong to an earlier activity instance, before the new one is
        // attached below.
        val fragment: StockCandlestickFragment =
            if (manager!!.findFragmentByTag(makeFragmentName(R.id.vw_stock_detail, position.toLong())) != null) {
                (manager!!.findFragmentByTag(
                    makeFragmentName(
                        R.id.vw_stock_detail,
                        position.toLong()
                    )
                ) as StockCandlestickFragment).also {
                    it.setOnTouchKlineListener(null)
                }
            } else {
                StockCandlestickFragment()
            }
        // stock!! requires init to have set stock before fragments are built.
        fragment.setStock(stock!!, isIndex)
        fragment.setReinstatementStock(mReinstatementCandleMode)
        fragment.setSelectionStock(mStockDetailSetupBean.stockSelectionBean)
        fragment.setFsStockLine(type)
        fragment.setCostDistributionState(isShowCostDistribution)
        // Both calls dereference the K-line main and deputy with !!, so they must be loaded before
        // this factory runs.
        fragment.setIndexData(
            mIndexFormulaType1!!, mIndexFormulaType2!!
        )
        fragment.setIndexData(
            mIndexFormulaType1!!, mIndexFormulaTypeList
        )
        fragment.setOnKLineListData(mLineListData)
        // Forwards touch callbacks to subclass hooks: every candle touch goes to
        // touchSetKlineData, while the historical time chart request is ignored for funds.
        fragment.setOnTouchKlineListener(object : OnTouchItemClickListener {

            override fun onItemTouch(mKData: KData?, sKData: KData?, isTouch: Boolean) {
                touchSetKlineData(mKData, isTouch)
            }

            override fun onShowHistoryTimeChart(mKData: KData?, isOpen: Boolean) {
                if (!isFund) showHistoryTimeChartData(mKData, isOpen)
            }

        })
        return fragment
    }


    override fun onDestroy() {
        super.onDestroy()
        mRequestStockViewmodel.run {

            // Fresh LiveData replace the option-stock holders, so that a later observer on this
            // activity-scoped view model, such as an activity recreated after rotation, does not
            // receive the last value again.
            optionStockState = MutableLiveData()
            cancelOptionStockState = MutableLiveData()
        }

        // Drops the fragment references so the list does not hold them after the activity is
        // destroyed.
        mChartFragmentS.clear()

    }

    /**
     * 生成 fragment 的 name
     *
     * @param viewId   The ID of the prospective container of this fragment.
     * @param position The position of the page.
     * @return 相应name
     */
    private fun makeFragmentName(viewId: Int, position: Long): String {
        // Same tag shape that FragmentPagerAdapter gives its pages, for example
        // "android:switcher:<container id>:3" for position 3, which lets the factories find
        // fragments the manager already holds.
        return "android:switcher:$viewId:$position"
    }

    override fun createObserver() {
        mRequestStockViewmodel.run {
            /** 指标购买结果 */
            productVersionBuyState.observe(this@BaseIndividualStockDetailActivity) {
                // A failed purchase response is not reported here, unlike the other two observers.
                if (it.isSuccess) {
                    it.data!!.run {
                        // lockType 2 opens the customer dialog in mode 0 when qrCode is null or
                        // empty and in mode 1 otherwise; lockType 3 opens the web page route with
                        // the URL from parameter; any other lockType does nothing.
                        when (this.lockType) {
                            2 -> {if (this.qrCode?.length ?: 0 == 0){
                                showCostemerDialog(0,this)
                            }else {
                                showCostemerDialog(1,this)
                            }}
                            3 -> {
                                // Skipped by the safe call when parameter is null.
                                this.parameter?.apply {
                                    skipActivityPage(
                                        "/web/page",
                                        "key_type",
                                        "1015",
                                        "key_url",
                                        this.url
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Builds the indicator picker list. Server entries are kept only when their id lies in
            // 1..10, 12..18, 35..56 or 87..94, so id 11 or 19 is dropped and id 12 or 35 is kept.
            indexFormulaListState.observe(this@BaseIndividualStockDetailActivity) {
                if (it.isSuccess) {
                    it.data?.run {
                        /** 筛选需要的指标 ID */
                        val myData: MutableList<IndexFormulaList> = ArrayList()
                        // Inserted at index 0 before filtering; the five add(0, ...) calls below
                        // push it back, so it ends up sixth.
                        myData.add(0, IndexFormulaList(-1200, "均线", 1, 1, true))
                        it.data?.forEach {
                            val id: Int = it.id
                            if (id in 1..10 || id in 12..18 || id in 35..56 || id in 87..94) {
                                myData.add(it)
                            }
                        }
                        // WR and PSY are also marked with indexType 1.
                        myData.add(0, IndexFormulaList(-1004, "PSY", 2, 1, true).apply { indexType = 1 })
                        myData.add(0, IndexFormulaList(-1002, "WR", 2, 1, true).apply { indexType = 1 })
                        myData.add(0, IndexFormulaList(-1003, "KDJ", 2, 1, true))
                        // Id 21 lies outside the filtered ranges, so this built-in MACD entry is
                        // the only one with that id.
                        myData.add(0, IndexFormulaList(21, "MACD", 2, 1, true))
                        // Because each insert goes to the front, the final order is 成交量 (-1000),
                        // MACD (21), KDJ (-1003), WR (-1002), PSY (-1004), 均线 (-1200), followed by
                        // the filtered server entries in server order.
                        myData.add(0, IndexFormulaList(-1000, "成交量", 2, 1, true))
                        showIndexHttpData(myData)
                    }
                } else {
                    // On failure, shows the server's error message.
                    this@BaseIndividualStockDetailActivity.showMessage(it.errorMsg, 3)
                }

            }

            // Snapshot answer: cell 3 of the first data row is parsed as a BigDecimal and sent to
            // every chart fragment through setCirculation, but only when the rows exist and that
            // cell is non-empty. The snapshot then goes to showRealInfoData whenever data is
            // present.
            stockRealInfoState.observe(this@BaseIndividualStockDetailActivity) {
                if (it.isSuccess) {
                    /** 给各图表设置流通数据 */
                    it.data?.run {
                        if (!this.datas.isNullOrEmpty() && !TextUtils.isEmpty(
                                this.datas?.get(
                                    0
                                )?.get(3)
                            )
                        ) {
                            val hanshou = BigDecimal(this.datas?.get(0)?.get(3))
                            for (fragment in mChartFragmentS) {
                                fragment.setCirculation(hanshou)
                            }
                        }
                    }
                    it.data?.run {
                        showRealInfoData(this)
                    }
                } else this@BaseIndividualStockDetailActivity.showMessage(it.errorMsg, 3)

            }
        }
    }

    /**
     * Rebinds the stored id-only selections to the catalogue entries with the same id, then hands
     * both the selections and the full list to the fragments; subclasses may override it.
     */
    open fun showIndexHttpData(data: List<IndexFormulaList>) {

        mIndexFormulaTypeAllList.clear()
        // Deputy count is taken before the loop; the list only has elements replaced, so its
        // length does not change.
        val mSize = mIndexFormulaTypeList.size

        data.forEach {
            mIndexFormulaTypeAllList.add(it)
            // The matching K-line main entry is marked selected and becomes the main indicator
            // object.
            if (it.id == mIndexFormulaType1!!.id) {
                it.select = true
                mIndexFormulaType1 = it
            }
            mIndexFormulaTypeList.forEachIndexed { index, dest ->
                if (dest.id == it.id) {
                    // Of the deputy slots, only the last one marks its entry selected; with ids
                    // [-1000, 15], only catalogue entry 15 gets select = true.
                    if (index == mSize - 1) {
                        it.select = true
                    }
                    mIndexFormulaTypeList.set(index, it)
                }
            }

            // Time-chart selections are also swapped for catalogue objects, but no select flag is
            // set for them.
            if (it.id == mIndexFormulaType1FS!!.id) {
                mIndexFormulaType1FS = it
            }

            mIndexFormulaTypeListFS.forEachIndexed { index, dest ->
                if (dest.id == it.id) {
                    mIndexFormulaTypeListFS.set(index, it)
                }
            }

            // itemType is 0 in portrait and 1 otherwise; it is set on the same objects the
            // selection fields now hold, so they carry it too.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                it.itemType = 0
            } else {
                it.itemType = 1
            }
        }
        /** index config */
        mChartFragmentS.forEach { chartFragment ->
            if (chartFragment is StockCandlestickFragment) {
                // Candlestick fragments get the K-line selections, and every other fragment gets
                // the time-chart selections.
                chartFragment.setIndexData(mIndexFormulaType1!!, mIndexFormulaTypeList)
            } else {
                chartFragment.setIndexData(mIndexFormulaType1FS!!, mIndexFormulaTypeListFS)
            }
        }


        // A copy, so the sorting and header rows below leave data and mIndexFormulaTypeAllList in
        // their original order.
        val newData: MutableList<IndexFormulaList> = ArrayList()
        newData.addAll(data)

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape groups entries by chartType; Collections.sort is stable, so entries with
            // equal chartType keep catalogue order.
            Collections.sort(newData, mComparator)
            // Both header rows share id -11111111. Example: sorted [A(1), B(1), C(2)] becomes
            // [主图指标, A, B, 副图指标, C].
            newData.add(0, IndexFormulaList(-11111111, "主图指标", 1, 1, 2))
            // indexOfFirst returns -1 when no entry has chartType 2, and add at -1 throws, so the
            // landscape list needs at least one such entry.
            val item = newData.find { it.chartType == 2 }
            newData.add(
                newData.indexOfFirst { it == item },
                IndexFormulaList(-11111111, "副图指标", 1, 1, 2)
            )
        }

        /** index config */
        mChartFragmentS.forEach { chartFragment ->
            chartFragment.setIndexFormulaList(newData, resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        }

    }

    /**
     * Indicator purchase request: a landscape event is handled only by the L subclass, other
     * events by any instance, and both paths require isLoginShow to return true.
     */
    @Subscribe
    fun onEventIndexBuy(item: EventIndexBuy) {

        item?.run {
            if (this.isLandscape) {
                if (this@BaseIndividualStockDetailActivity is IndividualStockDetailActivityL) {
                    if (isLoginShow()) {
                        // The event id is checked first against the main indicator of the matching
                        // chart kind, then against that kind's deputy list, where the last match
                        // wins.
                        var indexes: IndexFormulaList? = null
                        if (this.isFS) {
                            if (this.id == mIndexFormulaType1FS!!.id) {
                                indexes = this@BaseIndividualStockDetailActivity.mIndexFormulaType1FS
                            } else {
                                mIndexFormulaTypeListFS.forEach {
                                    if (it.id == this.id) indexes = it
                                }
                            }
                        } else {
                            if (this.id == mIndexFormulaType1!!.id) {
                                indexes = this@BaseIndividualStockDetailActivity.mIndexFormulaType1
                            } else {
                                mIndexFormulaTypeList.forEach {
                                    if (it.id == this.id) indexes = it
                                }
                            }
                        }
                        indexes?.apply {
                            // The body is hand-built JSON, for example {"productCategoryId":
                            // 3,"productId": 21} for category 3 and id 21; with no match, the
                            // handler returns without sending a request.
                            mRequestStockViewmodel.productVersionBuy("{\"productCategoryId\": " + this.productCategoryId + ",\"productId\": " + this.id + "}")
                        } ?: let {
                            return
                        }

                    }
                }
            } else {
                // Events not flagged landscape run the same lookup without the subclass check.
                if (isLoginShow()) {
                    var indexes: IndexFormulaList? = null
                    if (this.isFS) {
                        if (this.id == mIndexFormulaType1FS!!.id) {
                            indexes = this@BaseIndividualStockDetailActivity.mIndexFormulaType1FS
                        } else {
                            mIndexFormulaTypeListFS.forEach {
                                if (it.id == this.id) indexes = it
                            }
                        }
                    } else {
                        if (this.id == mIndexFormulaType1!!.id) {
                            indexes = this@BaseIndividualStockDetailActivity.mIndexFormulaType1
                        } else {
                            mIndexFormulaTypeList.forEach {
                                if (it.id == this.id) indexes = it
                            }
                        }
                    }
                    indexes?.apply {
                        mRequestStockViewmodel.productVersionBuy("{\"productCategoryId\": " + this.productCategoryId + ",\"productId\": " + this.id + "}")
                    } ?: let {
                        return
                    }
                }
            }
        }
    }

    @Subscribe
    fun onEvent(item: EventPaySuccess) {
        // Fetches the catalogue again after payment, so the refreshed entries reach the charts
        // through showIndexHttpData.
        initIndexFormulaList()
    }

    @Subscribe
    fun onEventRefLock(eventRefLock: EventRefLock) {

        // Same catalogue refresh, triggered by a lock refresh event.
        initIndexFormulaList()
    }

    /**
     * Applies one indicator choice from the picker: updates the shared fields, saves the affected
     * deputy list, and tells only fragments of the matching chart kind to change the slot at
     * getdPosition.
     */
    @Subscribe
    fun onEventStockIndexUpData(item: EventStockIndexUpData) {
        // Only logs when type1 is null; processing continues.
        item.type1 ?: LogUtils.i("TESTTEST", "主图指标为空了")

        // Time-chart choices overwrite the FS main indicator and the deputy at getdPosition; the
        // position must already exist, because set does not grow the list.
        if (item.isFS) {
            mIndexFormulaType1FS = item.type1
            mIndexFormulaTypeListFS.set(item.getdPosition(), item.type2)
        } else {
            // K-line main indicator: taken outright when unset; otherwise replaced, and logged as
            // a slot 1 chart-choice event, only when the id changes.
            mIndexFormulaType1 ?: let {
                mIndexFormulaType1 = item.type1
            }
            mIndexFormulaType1?.let {
                if (mIndexFormulaType1!!.id != item.type1!!.id) {
                    mIndexFormulaType1 = item.type1
                    mViewModel.addAppEventLog("Stock_chart_choose_click", AppEventConstant.getStockChartChooseClick(1,mIndexFormulaType1?.name))
                }
            }
            // The deputy follows the same rule, logged as slot 2.
            mIndexFormulaType2 ?: let {
                mIndexFormulaType2 = item.type2
            }
            mIndexFormulaType2?.let {
                if (mIndexFormulaType2!!.id != item.type2!!.id) {
                    mIndexFormulaType2 = item.type2
                    mViewModel.addAppEventLog("Stock_chart_choose_click",AppEventConstant.getStockChartChooseClick(2,mIndexFormulaType2?.name))
                }
            }

            // Writes the chosen deputy into the list at getdPosition, so the JSON saved below
            // includes it.
            mIndexFormulaTypeList.set(
                item.getdPosition(),
                mIndexFormulaType2!!
            )
        }

        // In landscape, only the L subclass saves, always to the one-deputy key, and only the P
        // subclass saves by list size; a landscape event on any other subclass changes the fields
        // but is neither saved nor sent.
        if (item.isLandscape) {
            if (this@BaseIndividualStockDetailActivity is IndividualStockDetailActivityL) {
                if (item.isFS) {
                    KvUtils.encode("MMKV_STRING_KSETTING_FS_DEPUTY_LIST_1",
                        GsonUtils.toJson(mIndexFormulaTypeListFS)
                    )
                    mChartFragmentS.forEach { chartFragment ->
                        if (chartFragment !is StockCandlestickFragment) {
                            chartFragment.setIndexData(item.getdPosition(), mIndexFormulaType1FS!!, item.type2!!)
                        }
                    }
                } else {
                    KvUtils.encode("MMKV_STRING_KSETTING_DEPUTY_LIST_1",
                        GsonUtils.toJson(mIndexFormulaTypeList)
                    )
                    mChartFragmentS.forEach { chartFragment ->
                        if (chartFragment is StockCandlestickFragment) {
                            chartFragment.setIndexData(
                                item.getdPosition(),
                                mIndexFormulaType1!!, mIndexFormulaType2!!
                            )
                        }
                    }
                }
            } else if (this@BaseIndividualStockDetailActivity is IndividualStockDetailActivityP) {
                if (item.isFS) {
                    val sizeFs = mIndexFormulaTypeListFS.size
                    val fsList = GsonUtils.toJson(mIndexFormulaTypeListFS)
                    when (sizeFs) {
                        // A time-chart list of size 1 or 2 is saved under its own key; any other
                        // size stores the two-entry default instead of the list.
                        1 -> KvUtils.encode(
                            "MMKV_STRING_KSETTING_FS_DEPUTY_LIST_1",
                            fsList
                        )
                        2 -> KvUtils.encode(
                            "MMKV_STRING_KSETTING_FS_DEPUTY_LIST_2",
                            fsList
                        )
                        else -> KvUtils.encode(
                            "MMKV_STRING_KSETTING_FS_DEPUTY_LIST_2",
                            "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"21\",\"isBuy\":1}]"
                        )
                    }
                    // Only non-candlestick fragments receive the time-chart change, and only for
                    // the changed slot.
                    mChartFragmentS.forEach { chartFragment ->
                        if (chartFragment !is StockCandlestickFragment) {
                            chartFragment.setIndexData(item.getdPosition(), mIndexFormulaType1FS!!, item.type2!!)
                        }
                    }
                } else {
                    val size = mIndexFormulaTypeList.size
                    val sList = GsonUtils.toJson(mIndexFormulaTypeList)

                    // List size picks the key: three deputies go to
                    // MMKV_STRING_KSETTING_DEPUTY_LIST_3, and a size outside 1..4 writes the
                    // two-entry default under the two-deputy key.
                    when (size) {
                        1 -> KvUtils.encode(
                            "MMKV_STRING_KSETTING_DEPUTY_LIST_1",
                            sList
                        )
                        2 -> KvUtils.encode(
                            "MMKV_STRING_KSETTING_DEPUTY_LIST_2",
                            sList
                        )
                        3 -> KvUtils.encode(
                            "MMKV_STRING_KSETTING_DEPUTY_LIST_3",
                            sList
                        )
                        4 -> KvUtils.encode(
                            "MMKV_STRING_KSETTING_DEPUTY_LIST_4",
                            sList
                        )
                        else -> KvUtils.encode(
                            "MMKV_STRING_KSETTING_DEPUTY_LIST_2",
                            "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"15\",\"isBuy\":1}]"
                        )
                    }

                    mChartFragmentS.forEach { chartFragment ->
                        if (chartFragment is StockCandlestickFragment) {
                            chartFragment.setIndexData(
                                item.getdPosition(),
                                mIndexFormulaType1!!,
                                mIndexFormulaType2!!
                            )
                        }
                    }
                }
            }
        } else {
            // Events not flagged landscape take the size-keyed path on any subclass, the same as
            // the P branch above.
            if (item.isFS) {
                val sizeFs = mIndexFormulaTypeListFS!!.size
                val fsList = GsonUtils.toJson(mIndexFormulaTypeListFS)
                when (sizeFs) {
                    1 -> KvUtils.encode(
                        "MMKV_STRING_KSETTING_FS_DEPUTY_LIST_1",
                        fsList
                    )
                    2 -> KvUtils.encode(
                        "MMKV_STRING_KSETTING_FS_DEPUTY_LIST_2",
                        fsList
                    )
                    else -> KvUtils.encode(
                        "MMKV_STRING_KSETTING_FS_DEPUTY_LIST_2",
                        "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"21\",\"isBuy\":1}]"
                    )
                }
                mChartFragmentS.forEach { chartFragment ->
                    if (chartFragment !is StockCandlestickFragment) {
                        chartFragment.setIndexData(item.getdPosition(), mIndexFormulaType1FS!!, item.type2!!)
                    }
                }
            } else {
                val size = mIndexFormulaTypeList.size
                val sList = GsonUtils.toJson(mIndexFormulaTypeList)

                when (size) {
                    1 -> KvUtils.encode(
                        "MMKV_STRING_KSETTING_DEPUTY_LIST_1",
                        sList
                    )
                    2 -> KvUtils.encode(
                        "MMKV_STRING_KSETTING_DEPUTY_LIST_2",
                        sList
                    )
                    3 -> KvUtils.encode(
                        "MMKV_STRING_KSETTING_DEPUTY_LIST_3",
                        sList
                    )
                    4 -> KvUtils.encode(
                        "MMKV_STRING_KSETTING_DEPUTY_LIST_4",
                        sList
                    )
                    else -> KvUtils.encode(
                        "MMKV_STRING_KSETTING_DEPUTY_LIST_2",
                        "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"15\",\"isBuy\":1}]"
                    )
                }

                mChartFragmentS.forEach { chartFragment ->
                    if (chartFragment is StockCandlestickFragment) {
                        chartFragment.setIndexData(
                            item.getdPosition(),
                            mIndexFormulaType1!!, mIndexFormulaType2!!
                        )
                    }
                }
            }
        }
    }

    /**
     * 复权模式更新
     *
     * @param bean bean model class
     * @link [StockDetailSetupBean]
     */
    @Subscribe
    open fun onSetupReinstatementBeanEvent(bean: StockDetailSetupReinstatementBean) {
        // The adjustment mode comes from the event and goes to every chart fragment; it is not
        // written to storage here.
        mReinstatementCandleMode = bean.type
        for (fragment in mChartFragmentS) {
            fragment.setReinstatementStock(mReinstatementCandleMode)
        }
    }


    /**
     * k线副图数量更新
     *
     * @param bean msg value
     */
    @Subscribe
    open fun onSetupDeputyCountBeanEvent(bean: StockDetailSetupDeputyBean) {
        // Reloads the deputy list saved for the new count, with the same defaults and fallback to
        // two as initView, then re-reads the main indicator from storage, discarding the one in
        // memory.
        when (bean.getdCount()) {
            1 -> mIndexFormulaTypeList = GsonUtils.fromJson(
                KvUtils.decodeStringDef(
                    "MMKV_STRING_KSETTING_DEPUTY_LIST_1",
                    "[{\"id\":\"-1000\",\"isBuy\":1}]"
                ), object : TypeToken<ArrayList<IndexFormulaList>>() {}.type
            )
            2 -> mIndexFormulaTypeList = GsonUtils.fromJson(
                KvUtils.decodeStringDef(
                    "MMKV_STRING_KSETTING_DEPUTY_LIST_2",
                    "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"15\",\"isBuy\":1}]"
                ), object : TypeToken<ArrayList<IndexFormulaList>>() {}.type
            )
            3 -> mIndexFormulaTypeList = GsonUtils.fromJson(
                KvUtils.decodeStringDef(
                    "MMKV_STRING_KSETTING_DEPUTY_LIST_3",
                    "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"21\",\"isBuy\":1}, {\"id\":\"15\",\"isBuy\":1}]"
                ), object : TypeToken<ArrayList<IndexFormulaList>>() {}.type
            )
            4 -> mIndexFormulaTypeList = GsonUtils.fromJson(
                KvUtils.decodeStringDef(
                    "MMKV_STRING_KSETTING_DEPUTY_LIST_4",
                    "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"21\",\"isBuy\":1}, {\"id\":\"-1003\",\"isBuy\":1}, {\"id\":\"15\",\"isBuy\":1}]"
                ), object : TypeToken<ArrayList<IndexFormulaList>>() {}.type
            )
            else -> mIndexFormulaTypeList = GsonUtils.fromJson(
                KvUtils.decodeStringDef(
                    "MMKV_STRING_KSETTING_DEPUTY_LIST_2",
                    "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"15\",\"isBuy\":1}]"
                ), object : TypeToken<ArrayList<IndexFormulaList>>() {}.type
            )
        }
        mIndexFormulaType1 = GsonUtils.fromJson(
            KvUtils.decodeStringDef(
                "MMKV_STRING_KSETTING_MAIN",
                "{\"id\":\"-1200\",\"isBuy\":1}"
            ), IndexFormulaList::class.java
        )

        // Swaps parsed id-only entries for catalogue objects. Before the catalogue arrives,
        // mIndexFormulaTypeAllList is empty and the parsed entries stay as they are; unlike
        // showIndexHttpData, no select flag is set.
        mIndexFormulaTypeAllList.forEach {
            if (mIndexFormulaType1!!.id == it.id) {
                this.mIndexFormulaType1 = it
            }

            mIndexFormulaTypeList.forEachIndexed { index, dest ->
                if (dest.id == it.id) {
                    this.mIndexFormulaTypeList.set(index, it)
                }
            }
        }

        // Only candlestick fragments are updated; the time chart keeps its deputies.
        mChartFragmentS.forEach { chartFragment ->
            if (chartFragment is StockCandlestickFragment) {
                chartFragment.setIndexData(mIndexFormulaType1!!, mIndexFormulaTypeList)
            }
        }
    }

    /**
     * 竞价 tab 模式更新
     *
     * @param bean msg value
     */
    @Subscribe
    open fun onSetupBiddingModeBeanEvent(bean: StockDetailSetupBiddingBean) {
        // Taken as given, without the 0..2 check that initView applies, and sent only to the
        // time-chart fragment.
        mBiddingTabMode = bean.biddingMode
        mChartFragmentS.forEach { chartFragment ->
            if (chartFragment is StockTimeChartFragmentEx) {
                chartFragment.setBiddingTabMode(mBiddingTabMode)
            }
        }
    }

    /**
     * 自选股设置更新
     *
     * @param bean StockDetailSetupStockSelectionBean
     * @link [StockDetailSetupStockSelectionBean]
     */
    @Subscribe
    open fun onStockSelfSelectionEvent(bean: StockDetailSetupStockSelectionBean) {
        // Self-selection settings go to every chart fragment, including the time chart.
        mChartFragmentS.forEach { chartFragment ->
            chartFragment.setSelectionStock(bean)
        }
    }

    /**
     * 成本分布显示状态更新
     *
     * @param bean bean
     * @link [EventCostDistribution]
     */
    @Subscribe
    open fun onCostDistributionEvent(bean: EventCostDistribution) {
        // Visibility goes to all fragments; the isShowCostDistribution field itself is left
        // unchanged.
        mChartFragmentS.forEach { chartFragment ->
            chartFragment.setCostDistributionState(bean.isShow)
        }
    }


    /**
     * Subclass hook that receives a realtime quote, which may be null.
     */
    abstract fun setRealtime(realtime: Realtime?)

    /**
     * 触摸 K 线时更新数据
     *
     * @param mKlineData kline data object
     */
    abstract fun touchSetKlineData(mKlineData: KData?, isTouch: Boolean)

    /**
     * 展示历史分时数据
     */
    abstract fun showHistoryTimeChartData(mKlineData: KData?, isOpen: Boolean)

    /**
     * 展示实时数据
     */
    abstract fun showRealInfoData(data: StockSnapShotEntity)

    /**
     * Open so subclasses can override it; the safe calls make missing resources or configuration
     * read as not landscape.
     */
    open fun isActivityLandscape(): Boolean {
        return resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

}
