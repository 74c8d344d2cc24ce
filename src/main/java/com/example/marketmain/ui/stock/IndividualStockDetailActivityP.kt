package com.example.marketmain.ui.stock

import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.example.marketmain.R
import com.example.marketmain.adapter.IndexMethodAdapterH
import com.example.marketmain.adapter.PageViewItemAdapter
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.ActivityIndividualStockDetailPBinding
import com.example.marketmain.databinding.PopupMinuteSelectBinding
import com.example.marketmain.dialog.EditCreateGroupDialog
import com.example.marketmain.dialog.SelectDeputyIndexPopDialog
import com.example.marketmain.dialog.SelectGroupDialog
import com.example.marketmain.dialog.StockDetailSetup01Dialog
import com.example.marketmain.dialog.StockDetailSetup01FSDialog
import com.example.marketmain.entity.IndexFormulaList
import com.example.marketmain.entity.StockDetailEntity
import com.example.marketmain.entity.StockGroupEntity
import com.example.marketmain.entity.stockdetail.StockDetailSetupDeputyBean
import com.example.marketmain.helper.RequestParamHelper
import com.example.marketmain.popup.IndexStockPopupView
import com.example.marketmain.ui.option.fragment.OptionalNewsFragment
import com.example.marketmain.ui.stock.fragment.BoardSecretaryFragment
import com.example.marketmain.ui.stock.fragment.F10Fragment
import com.example.marketmain.ui.stock.fragment.SecretaryFboardFragment
import com.example.marketmain.ui.stock.fragment.StockFundFragment
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.DarkThemeUtils
import com.example.marketmain.util.KvUtils
import com.example.marketmain.viewmodel.StockViewModel
import com.example.marketmain.widget.BasePopWindow
import com.example.marketmain.widget.FunctionPopupWindow
import com.example.marketmain.widget.popup.IndexMethodPopupWindow
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.BasePopupView
import com.market.sdk.tcp.MarketManager
import com.market.sdk.tcp.entity.RealTimeComplement
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.rentetia.lib.bean.IndexMethodBean
import com.rentetia.lib.net.constant.AppEventConstant
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class IndividualStockDetailActivityP :
    BaseIndividualStockDetailActivity<BaseViewModel, ActivityIndividualStockDetailPBinding>(), View.OnClickListener {

    companion object {
        const val STOCK_SKIP_PARAMS = "stockDetailsSkip"
        private val Msg_Stock_Fund_Ok = AppMainUtil.makeMessageFlagId()
    }

    private var as_float_value: TextView? = null
    private var basePopupView: BasePopupView? = null
    private var createGroupDialog: EditCreateGroupDialog? = null
    private var groupData: ArrayList<StockGroupEntity>? = null
    private lateinit var importStrings: Array<String>
    var index = 0
    private var indexStockList: List<Stock>? = null
    private var indexStockPopupView: IndexStockPopupView? = null
    private var isCommit = false
    var isPause = false
    private var isSwitching = false
    private var isTouch = false
    private var lastClickTime = 0L
    private var mCenterTotalAmout = 0f
    private var mCenterTotalVolume = 0L
    private var mDeputyIndexPopDialog: SelectDeputyIndexPopDialog? = null
    private var mFunctionPopupWindow: FunctionPopupWindow? = null
    private var mFunctionbasePopupView: BasePopupView? = null
    private var mIndexMethodBasePopupView: BasePopupView? = null
    private var mIndexMethodPopupWindow: IndexMethodPopupWindow? = null
    private var mMinutePeriodArray: Array<String>? = null
    private var mOutstandingShareCapital: Double? = null
    private var mPopupMinuteSelectBinding: PopupMinuteSelectBinding? = null
    private var mRealtime2: Realtime? = null
    private var mRequestStock: ArrayList<Stock>? = null
    private var mSelectStock: Stock? = null
    private var mStockDetailSetup01Dialog: StockDetailSetup01Dialog? = null
    private var mStockDetailSetup01FsDialog: StockDetailSetup01FSDialog? = null
    private var mStockInfoPopWindow: BasePopWindow? = null
    var mStockSelectFsPopWindow: BasePopWindow? = null
    private var mTotalStockFundamental: Double? = null
    private var preClosePrice = 0f
    private var selectGroupDialog: SelectGroupDialog? = null
    private lateinit var titleArray: Array<String>
    private var view: View? = null
    private var mIndexMethodAdapterH = IndexMethodAdapterH()
    private val stockChangeViewModel: StockViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(StockViewModel::class.java)
    }
    private var DOUBLE_CLICK_INTERVAL = 3000
    private var runnable: Runnable = Runnable { runnableTask() }

    // Reloads the time-sharing history chart two seconds after being started
    private val timer: CountDownTimer = object : CountDownTimer(2000L, 1000L) {
        override fun onFinish() {
            requestTimeHisChartTrend()
        }

        // Only the finish matters. The 1000 ms interval produces ticks that do nothing.
        override fun onTick(millisUntilFinished: Long) {}
    }

    /**
     * Resolved on every access, so the text follows the current resources.
     */
    private val mDeleteOptionStock: String
        get() = getString(R.string.delete_option_stock)
    private val mOnlyAddOption: String
        get() = getString(R.string.only_add_option)

    override fun initImmersionBar() {
        val mBarParams = ImmersionBar.with(this)
            .statusBarColor(R.color.stock_detail_color_bg_root)
            .fitsSystemWindows(true)
        // Dark status-bar text is used on the light theme. 0.3f is the alpha ImmersionBar applies
        // where dark text is not supported.
        mBarParams.statusBarDarkFont(!DarkThemeUtils.isDarkTheme(this), 0.3f)
        mBarParams.init()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // These keys must stay identical to the ones written in onSaveInstanceState.
        stockCode = savedInstanceState.getString("bundle_stock_code")
        stockType = savedInstanceState.getInt("bundle_stock_code_type")
        isClosingFund = savedInstanceState.getString("bundle_is_fund_stock")
        isIndex = savedInstanceState.getBoolean("bundle_is_stock_index")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("bundle_stock_code", stockCode)
        outState.putInt("bundle_stock_code_type", stockType)
        outState.putString("bundle_is_fund_stock", isClosingFund)
        outState.putBoolean("bundle_is_stock_index", isIndex)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    @Deprecated("Deprecated in Java")
    override fun onRetainCustomNonConfigurationInstance(): Any? {
        // Carries the stock, its list, the index flag and the selected position across a
        // configuration change, so they need no reload.
        val stockDetail = StockDetailEntity()
        stockDetail.stock = stock
        stockDetail.stockList = stocks
        stockDetail.isIndexStock = isIndex
        stockDetail.selectStockPosition = mSelectStockPosition
        return stockDetail
    }

    /**
     * 初始化 Layout
     */
    private fun initLayout() {
        // Drops every pending task and message first, so nothing queued earlier runs against the
        // views being rebuilt below.
        mHandler.removeCallbacksAndMessages(null)
        initImmersionBar()
        initPortraitView()
        initView()
        // titleArray and importStrings are lateinit and must be assigned before this call, or
        // their first access throws.
        initBottomPanel()
        initIndexMethod()
        if (DarkThemeUtils.isDarkTheme(this)) {
            mViewBind.ivChangeSkin.setImageResource(R.mipmap.ic_change_skin_light)
        } else {
            mViewBind.ivChangeSkin.setImageResource(R.mipmap.ic_change_skin_night)
        }
    }

    private fun initIndexMethod() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mViewBind.rvIndexMethod.layoutManager = linearLayoutManager
        mViewBind.rvIndexMethod.adapter = mIndexMethodAdapterH
        val listener: OnItemClickListener? =
            OnItemClickListener { adapter, _, position ->
                val indexMethodBean = mIndexMethodAdapterH.getItem(position) as IndexMethodBean
                // The first main formula is stored with type 1 and every deputy formula with type
                // 2. These calls overwrite the chart settings saved by the setup dialogs.
                val listZ = indexMethodBean.indexListZ
                if (listZ != null && listZ.size > 0) {
                    val indexFormulaListZ = listZ[0]
                    val dataZ = IndexFormulaList(
                        indexFormulaListZ.id,
                        indexFormulaListZ.name,
                        1,
                        0,
                        0
                    )
                    val strDataZ = GsonUtils.toJson(dataZ)
                    KvUtils.encode("MMKV_STRING_KSETTING_MAIN", strDataZ)
                }
                val listF = indexMethodBean.indexListF
                if (listF != null && listF.size > 0) {
                    val dataListF = ArrayList<IndexFormulaList>()
                    listF.forEach {
                        dataListF.add(
                            IndexFormulaList(
                                it.id,
                                it.name,
                                2,
                                0,
                                0
                            )
                        )
                    }
                    var size = dataListF.size
                    val strDataF = GsonUtils.toJson(dataListF)
                    // The deputy list is stored under a key that names its size, and the count
                    // below must match that key. For example, three deputies go to DEPUTY_LIST_3
                    // with count 3.
                    when (size) {
                        1 -> {
                            KvUtils.encode(
                                "MMKV_STRING_KSETTING_DEPUTY_LIST_1",
                                strDataF
                            )
                        }

                        2 -> {
                            KvUtils.encode(
                                "MMKV_STRING_KSETTING_DEPUTY_LIST_2",
                                strDataF
                            )
                        }

                        3 -> {
                            KvUtils.encode(
                                "MMKV_STRING_KSETTING_DEPUTY_LIST_3",
                                strDataF
                            )
                        }

                        4 -> {
                            KvUtils.encode(
                                "MMKV_STRING_KSETTING_DEPUTY_LIST_4",
                                strDataF
                            )
                        }

                        else -> {
                            // more than four deputy charts: fall back to the default pair
                            size = 2
                            val data2 =
                                "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"15\",\"isBuy\":1}]"
                            KvUtils.encode(
                                "MMKV_STRING_KSETTING_DEPUTY_LIST_2",
                                data2
                            )
                        }
                    }
                    KvUtils.encode(
                        "MMKV_STRING_KSETTING_DEPUTY_COUNT",
                        size
                    )
                }
                // Falls back to 2 when no count has ever been stored. The event therefore always
                // carries a count, even when the clicked method has no deputy formulas.
                val deputyCount = KvUtils.decodeInt(
                    "MMKV_STRING_KSETTING_DEPUTY_COUNT",
                    2
                )
                deputyCount?.let {
                    EventBus.getDefault().post(StockDetailSetupDeputyBean(it))
                    // Moves off page 0 so the chart that shows the newly chosen indicators becomes
                    // visible.
                    if (mViewBind.vwStockDetail.currentItem == 0) {
                        mViewBind.vwStockDetail.currentItem = 1
                    }
                    if (mIndexMethodBasePopupView!!.isShow) {
                        mIndexMethodBasePopupView!!.dismiss()
                    }
                }
            }
        // The same listener serves the horizontal list and the popup, and it always reads the item
        // from mIndexMethodAdapterH by position.
        mIndexMethodAdapterH.setOnItemClickListener(listener)
        mIndexMethodPopupWindow?.setOnItemClickListener(listener)
    }

    /**
     * 初始化 Bottom Panel
     */
    private fun initBottomPanel() {
        initKline()
        initMagic(titleArray)
        // Returning false removes the handler after one run, so the pager is built once, on the
        // first idle moment after layout. Orientation is checked again at that time.
        Looper.myQueue().addIdleHandler {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                initBottomPager()
            }
            false
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            initBottomIndicator(importStrings)
        }
    }

    private fun initBottomPager() {
        val fragmentPages = object : PageViewItemAdapter(manager!!) {
            override fun createFragment(position: Int): BaseVmVbFragment<*, *> {
                return createStockFragment(position)
            }
        }
        fragmentPages.setTitleArrays(importStrings)
        mViewBind.vpNewsNotice.adapter = (fragmentPages)
        fragmentPages.notifyDataSetChanged()
        mViewBind.vpNewsNotice.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Logs the title of the selected tab, so importStrings must have at least as many
                // entries as the adapter has pages.
                mViewModel.addAppEventLog(
                    "Stock_tab_click",
                    AppEventConstant.getStockTabClick(importStrings[position])
                )
            }
        })
    }

    /**
     * Tab 5 and any index above 6 fall through to F10Fragment. Every fragment receives the current
     * stock under STOCK_SKIP_PARAMS.
     */
    private fun createStockFragment(type: Int): BaseVmVbFragment<*, *> {
        val fragment: BaseVmVbFragment<*, *>
        val bundle = Bundle()
        bundle.putSerializable(STOCK_SKIP_PARAMS, stock)
        when (type) {
            0 -> {
                fragment = SecretaryFboardFragment()
            }

            1 -> {
                fragment = StockFundFragment()
            }

            2, 3, 4 -> {
                fragment = OptionalNewsFragment()
                // tabs 2, 3, 4 map to information types 1, 3, 2
                var infomationType = type - 1
                if (infomationType == 2) {
                    infomationType = 3
                } else if (infomationType == 3) {
                    infomationType = 2
                }
                bundle.putString("BUNDLE_INFOMATION_INFO", infomationType.toString())
            }

            6 -> {
                fragment = BoardSecretaryFragment()
            }

            else -> {
                fragment = F10Fragment()
            }
        }
        bundle.putSerializable(STOCK_SKIP_PARAMS, stock)
        fragment.arguments = bundle
        return fragment
    }

    private fun stockRealData() {
        // Resolves the market code type for the current stock before the fundamentals request. The
        // mapper returns an empty list when the original code is empty, and that falls through to
        // -1.
        Observable.just(stock!!.originalStockcode).map { stockCode: String? ->
            if (!TextUtils.isEmpty(stockCode)) {
                val args = arrayOf(stockCode)
                return@map (MarketManager.getInstance().findByArgs(args))
            }
            ArrayList<RealTimeComplement>()
        }.flatMap {
            if (CollectionUtils.isNotEmpty(it)) {
                val complement = it[0]
                // A new type is taken only when the first match's code differs from its mCode2 and
                // its codeType differs from the stock's current one; otherwise -1 means "keep the
                // existing type".
                if (complement != null && complement.code != complement.getmCode2()) {
                    val codeType = complement.codeType
                    // Both sides are compared as strings, so codeType.toInt() can throw on a
                    // non-numeric value, and the error goes to stockRealDataError.
                    if (codeType != stock!!.codeType.toString() + "") {
                        return@flatMap Observable.just(codeType.toInt())
                    }
                }
            }
            Observable.just(-1)
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // -1 is the sentinel for "unchanged". The stock's codeType is written here, on
                    // the io thread, before the request is built from it.
                    if (it != -1) {
                        stock!!.codeType = it
                    }
                    // Asks for the zgb, circulationAmount, syl and sjl fields of this one stock
                    // code.
                    mRequestStockViewmodel.stockRealData(
                        RequestParamHelper.newMap("secCodes", arrayOf(stock!!.stockcode))
                            .put(
                                "fileds",
                                arrayOf("zgb", "circulationAmount", "syl", "sjl")
                            )
                            .toString()
                    )
                },
                {
                    stockRealDataError(it)
                })
    }
}
