/*
 * Stock detail screen for the portrait layout. It reads a stock code and type from the intent or
 * saved state, then builds chart pages, a pager of bottom info tabs, popups and setup dialogs. It
 * subscribes to real-time pushes through StockServiceApi, and the replies come back by message id
 * to disposeMessage on mHandler. Data for the shown stock flows through setRealtime and
 * setFragmentState into the header, the chart fragments and the info popup, while data for
 * mSelectStock feeds the index panel. Follow and group requests go through two view models, and
 * the observers in createObserver update the follow button and dialogs. Subscriptions are
 * cancelled in onPause and restored in onResume.
 */
package com.example.marketmain.ui.stock

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.example.marketmain.R
import com.example.marketmain.adapter.IndexMethodAdapterH
import com.example.marketmain.adapter.MarketPanelNewAdapter
import com.example.marketmain.adapter.PageViewItemAdapter
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.util.ActivityCollector
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.databinding.ActivityIndividualStockDetailPBinding
import com.example.marketmain.databinding.PopupMinuteSelectBinding
import com.example.marketmain.dialog.EditCreateGroupDialog
import com.example.marketmain.dialog.SelectDeputyIndexPopDialog
import com.example.marketmain.dialog.SelectGroupDialog
import com.example.marketmain.dialog.StockDetailSetup01Dialog
import com.example.marketmain.dialog.StockDetailSetup01FSDialog
import com.example.marketmain.entity.IndexFormulaList
import com.example.marketmain.entity.SkinEntity
import com.example.marketmain.entity.StockDetailEntity
import com.example.marketmain.entity.StockGroupEntity
import com.example.marketmain.entity.StockSnapShotEntity
import com.example.marketmain.entity.TimeChartReplenishEntity
import com.example.marketmain.entity.event.EventDismiss
import com.example.marketmain.entity.event.EventIndexPopup
import com.example.marketmain.entity.event.EventIndexSelect
import com.example.marketmain.entity.event.EventIndexTitleClick
import com.example.marketmain.entity.event.EventLogin
import com.example.marketmain.entity.event.EventRequestedOrientation
import com.example.marketmain.entity.event.EventStockQuote
import com.example.marketmain.entity.event.EventSwitchNextIndexSelect
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.entity.stockdetail.StockDetailSetupBiddingBean
import com.example.marketmain.entity.stockdetail.StockDetailSetupDeputyBean
import com.example.marketmain.entity.stockdetail.StockDetailSetupReinstatementBean
import com.example.marketmain.entity.stockdetail.StockDetailSetupStockSelectionBean
import com.example.marketmain.helper.FontCache
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.RequestParamHelper
import com.example.marketmain.helper.TextMarketHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.popup.IndexStockPopupView
import com.example.marketmain.state.Constant
import com.example.marketmain.ui.option.fragment.OptionalNewsFragment
import com.example.marketmain.ui.stock.fragment.BaseChartFragment
import com.example.marketmain.ui.stock.fragment.BoardSecretaryFragment
import com.example.marketmain.ui.stock.fragment.F10Fragment
import com.example.marketmain.ui.stock.fragment.SecretaryFboardFragment
import com.example.marketmain.ui.stock.fragment.StockCandlestickFragment
import com.example.marketmain.ui.stock.fragment.StockFundFragment
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.DarkThemeUtils
import com.example.marketmain.util.DateUtil
import com.example.marketmain.util.KvUtils
import com.example.marketmain.viewmodel.RequestStockViewModel
import com.example.marketmain.viewmodel.StockViewModel
import com.example.marketmain.widget.BasePopWindow
import com.example.marketmain.widget.FunctionPopupWindow
import com.example.marketmain.widget.OtherTextTitleView
import com.example.marketmain.widget.popup.IndexMethodPopupWindow
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.market.marketlibrary.chart.TimeShareChartView
import com.market.marketlibrary.chart.bean.QuotaBean
import com.market.marketlibrary.chart.bean.TimeShareData
import com.market.marketlibrary.chart.kline.KData
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.marketlibrary.chart.util.FigureFormatUtil
import com.market.sdk.tcp.MarketManager
import com.market.sdk.tcp.client.MarketConfig
import com.market.sdk.tcp.entity.RealTimeComplement
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.server.protocol.QuoteConstants
import com.market.sdk.tcp.utils.NumberUtil
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan
import com.rentetia.lib.bean.IndexMethodBean
import com.rentetia.lib.net.LoginUserModel
import com.rentetia.lib.net.constant.AppEventConstant
import com.rentetia.lib.net.constant.UrlConstantH5
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.abs
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

/**
 * Works on inherited stock state (stock, stocks, stockCode, stockType, isIndex) and on the chart
 * fragments in mChartFragmentS. Header and history-chart buttons share onClick(View), while the
 * bottom-bar buttons get their own lambdas.
 */
class IndividualStockDetailActivityP :
    BaseIndividualStockDetailActivity<BaseViewModel, ActivityIndividualStockDetailPBinding>(), View.OnClickListener {

    companion object {
        /**
         * Bundle key under which createStockFragment passes the current Stock to every bottom-tab
         * fragment.
         */
        const val STOCK_SKIP_PARAMS = "stockDetailsSkip"
        /**
         * Generated at runtime by AppMainUtil.makeMessageFlagId, so it cannot be a const and is
         * matched in disposeMessage's if-chain rather than by a fixed number.
         */
        private val Msg_Stock_Fund_Ok = AppMainUtil.makeMessageFlagId()

        /**
         * 个股详情页的跳转方法
         */
        @Deprecated("个股详情页的跳转方法")
        fun newIntent(context: Context, stockCode: String, codeType: String, ifdelay: Boolean) {
            // Delegates with a null ColorBaseName; the other deprecated overload and
            // launchWithColorName pass a colour instead.
            StockDetailRouteUtil.startP(context, stockCode, codeType, null, ifdelay)
        }

        @Deprecated("个股详情页的跳转方法")
        @JvmStatic
        fun newIntentHadData(context: Context, stockCode: String, codeType: String,color: ColorBaseName,  isDelay: Boolean) {
            StockDetailRouteUtil.startP(context, stockCode, codeType, color,isDelay)
        }

        /**
         * Same route as newIntentHadData, only with the delay flag placed before the colour; both
         * forward to startP in the same argument order.
         */
        @JvmStatic
        fun launchWithColorName(context: Context, stockCode: String, codeType: String,
                                isDelay: Boolean, color: ColorBaseName) {
            StockDetailRouteUtil.startP(context, stockCode, codeType, color,isDelay)
        }

        fun laucherIndexStock(context: Context, stockCode: String, codeType: String,
                       stocks: ArrayList<Stock>, currentIndex:Int, isDelay: Boolean) {
            // Forwards the index list and current position unchanged to the route helper; unlike
            // the laucher overloads further down, no Intent extras are built here.
            StockDetailRouteUtil.laucherIndexStock(context,
                stockCode,
                codeType,
                stocks,
                currentIndex,
                isDelay)

        }

        fun laucher(context: Context, stockCode: String, codeType: String, stocks: List<Stock>?,
                    currentIndex: Int, boardId: String?, isDelay: Boolean) {
            StockDetailRouteUtil.laucher(context,
                stockCode,
                codeType,
                stocks,
                currentIndex,
                boardId,
                isDelay)
        }

        @JvmStatic
        fun launch(context: Context, stockCode: String, codeType: String, border: String, isDelay: Boolean) {
            // Uses StockDetailRouteUtil.start rather than startP, passing border as the fourth
            // argument.
            StockDetailRouteUtil.start(context,stockCode,codeType,border,isDelay)
        }

        /**
         * 设置行情涨跌比
         */
        fun setStockExchangeRatePop(lxjPopupView: BasePopupView?, bindView:  View) {
            // Does nothing unless the popup is a StockExchangeRatePopView. The advance/decline
            // data is the latest sticky GetAdvanceDecline event, so it is whatever was last
            // posted, or null if nothing was.
            if (lxjPopupView is StockExchangeRatePopView) {
                val popView: StockExchangeRatePopView = lxjPopupView as StockExchangeRatePopView
                popView.onBindLayerPanelView(bindView)
                popView.setAdvanceDecline(EventBus.getDefault().getStickyEvent(GetAdvanceDecline::class.java))
            }
        }

        /**
         * 设置行情数据
         */
        fun setStockPopView(lxjPopupView: BasePopupView?, bindView: View,context: Context ,view:BaseIndividualStockDetailActivity<BaseViewModel, ActivityIndividualStockDetailPBinding>) {
            if (lxjPopupView is StockDetailPopView) {
                // Latest sticky StockDetail event, or null if none was posted; either way the
                // value is handed to the popup before the layer view is bound.
                val t: StockDetail? = EventBus.getDefault().getStickyEvent(StockDetail::class.java)
                val popView: StockDetailPopView = lxjPopupView

                if (t != null) {
                    popView.setStockDetail(t)
                } else {
                    popView.setStockDetail(null)
                }
                // 设置个股行情显示部分见StockDetailPopView
                popView.onBindLayerPanelView(bindView)

            }
        }

        /**
         * 打开个股详情
         */
        fun laucher(
            context: Context, stockCode: String?, stockType: String?,
            isFundStock: String?,
            isIndexStock: Boolean
        ) {

            // Starts this activity directly by class, with extras under the same keys that
            // onSaveInstanceState and onRestoreInstanceState use.
            val intent = Intent(context, IndividualStockDetailActivityP::class.java)
            intent.putExtra("bundle_stock_code", stockCode)
            // The type is put as an Int, as in the other overload and in buildBundle, under the
            // same key.
            stockType?.toIntOrNull()?.let { intent.putExtra("bundle_stock_code_type", it) }
            // The fund flag travels as a String, matching the getString read in
            // onRestoreInstanceState.
            intent.putExtra("bundle_is_fund_stock", isFundStock)
            intent.putExtra("bundle_is_stock_index", isIndexStock)
            context.startActivity(intent)
        }

        /**
         * 打开个股详情，带股票列表及当前位置
         */
        fun laucher(
            context: Context, stockCode: String?, stockType: Int,
            stockList: List<Stock>?,
            position: Int,
            isFundStock: String?,
            isIndexStock: Boolean
        ) {
            val intent = Intent(context, IndividualStockDetailActivityP::class.java)
            intent.putExtra("bundle_stock_code", stockCode)
            intent.putExtra("bundle_stock_code_type", stockType)
            // The list must be a Serializable implementation such as ArrayList for this cast to
            // succeed; a null list passes through as null.
            intent.putExtra("bundle_skip_stock_list", stockList as Serializable?)
            intent.putExtra("bundle_is_fund_stock", isFundStock)
            intent.putExtra("bundle_is_stock_index", isIndexStock)
            // bundle_current_pos is written only by this overload and the second buildBundle;
            // onRestoreInstanceState does not read it back.
            intent.putExtra("bundle_current_pos", position)
            context.startActivity(intent)
        }

        /**
         * Produces the same four extras as the first laucher, with the type as an Int, for callers
         * that need a Bundle rather than a started Intent.
         */
        fun buildBundle(stockCode: String?, stockType: Int, isFunds: String?, isIndex: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putString("bundle_stock_code", stockCode)
            bundle.putInt("bundle_stock_code_type", stockType)
            bundle.putString("bundle_is_fund_stock", isFunds)
            bundle.putBoolean("bundle_is_stock_index", isIndex)
            return bundle
        }

        /**
         * Adds the stock list and position to the four basic keys, mirroring the second laucher
         * overload.
         */
        fun buildBundle(
            stockCode: String?, stockType: Int, stocks: List<Stock>?, position: Int,
            isFunds: String?, isIndex: Boolean
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("bundle_stock_code", stockCode)
            bundle.putInt("bundle_stock_code_type", stockType)
            bundle.putString("bundle_is_fund_stock", isFunds)
            bundle.putSerializable("bundle_skip_stock_list", stocks as Serializable?)
            bundle.putBoolean("bundle_is_stock_index", isIndex)
            bundle.putInt("bundle_current_pos", position)
            return bundle
        }

        // 添加到自选股
        private fun handleAttentionState(
            viewModel: RequestStockViewModel,
            activity: IndividualStockDetailActivityP,
            state: DefaultUiState<*>
        ) {
            // With no stored token the user is sent to login, whatever the state. Otherwise
            // success shows the group hint and switches the follow button to its remove icon and
            // text.
            if (TextUtils.isEmpty(LoginUserModel.getToken())) {
                activity.login()
            } else {
                if (state.isSuccess) {
                    // showEditGroupView reveals the hint bar for three seconds and wires its edit
                    // button to the group picker.
                    activity.showEditGroupView()
                    with(activity) {
                        mViewBind.ivIndexAtt.setImageResource(R.mipmap.ic_del_option)
                        mViewBind.tvIndexAttensions.text = mDeleteOptionStock
                    }
                } else {
                    activity.showMessage(state.errorMsg, 3)
                }
            }
        }

        private fun handleCancelAttention(
            viewModel: RequestStockViewModel,
            activity: IndividualStockDetailActivityP,
            state: DefaultUiState<*>
        ) {
            // On success the button returns to the add icon and text. The llBottomPanel handler
            // compares that text with mOnlyAddOption to decide whether the next tap adds or
            // removes.
            if (state.isSuccess) {
                activity.showMessage("取消自选股票成功", 2)
                with(activity) {
                    mViewBind.ivIndexAtt.setImageResource(R.mipmap.ic_have_add_option)
                    mViewBind.tvIndexAttensions.text = mOnlyAddOption
                }
            } else {
                activity.showMessage(state.errorMsg, 3)
            }
        }

        private fun handleAttentionStatus(
            viewModel: RequestStockViewModel,
            activity: IndividualStockDetailActivityP,
            state: DefaultUiState<*>
        ) {
            if (state.isSuccess) {
                // data is compared against 0 and 1 only; any other value leaves the button as it
                // is.
                state.data.apply {
                    when (this) {
                        0 -> {
                            with(activity) {
                                mViewBind.ivIndexAtt.setImageResource(R.mipmap.ic_have_add_option)
                                mViewBind.tvIndexAttensions.text = mOnlyAddOption
                            }

                        }
                        1 -> {
                            with(activity) {
                                mViewBind.tvIndexAttensions.text = mDeleteOptionStock
                                mViewBind.ivIndexAtt.setImageResource(R.mipmap.ic_del_option)
                            }
                        }
                    }
                }
            } else {
                activity.showMessage(state.errorMsg, 3)
            }
        }

        private fun handleIndexMethodData(
            activity: IndividualStockDetailActivityP,
            state: DefaultUiState<*>
        ) {
            if (state.isSuccess) {
                // The same list feeds both the popup window and the horizontal strip. The
                // unchecked casts assume the state carries a list of IndexMethodBean.
                activity.mIndexMethodPopupWindow?.setAdapterData(state.data as List<IndexMethodBean>)
                activity.mIndexMethodAdapterH.setNewInstance(null)
                activity.mIndexMethodAdapterH.setNewInstance(state.data as MutableList<IndexMethodBean>?)
            } else {
                activity.showMessage(state.errorMsg, 3)
            }

            // Runs on both outcomes. For indexes and funds the 37dp strip height is added
            // unconditionally there.
            activity.resetvwStockDetailHeight()
        }

        private fun handleCreateGroupResult(
            activity: IndividualStockDetailActivityP,
            state: DefaultUiState<*>
        ) {
            if (state.isSuccess) {
                // On success the create dialog is closed and the group list reloaded, so the new
                // group shows in later picks.
                activity.createGroupDialog?.dismiss()
                activity.getGroupList()
                activity.showMessage("创建成功", 2)
            } else {
                activity.showMessage(state.errorMsg, 3)
            }
        }

        private fun handleGroupListResult(
            activity: IndividualStockDetailActivityP,
            state: DefaultUiState<*>
        ) {
            if (state.isSuccess) {
                // Replaces the cached list that showEditGroupView hands to the next
                // SelectGroupDialog; on failure the old list stays.
                activity.groupData = state.data as ArrayList<StockGroupEntity>
            } else {
                activity.showMessage(state.errorMsg, 3)
            }
        }

        private fun handleAddToGroupResult(
            activity: IndividualStockDetailActivityP,
            state: DefaultUiState<*>
        ) {
            if (state.isSuccess) {
                activity.selectGroupDialog?.dismiss()
                activity.showMessage("添加成功", 2)
            } else {
                activity.showMessage(state.errorMsg, 3)
            }
        }

        /**
         * Exposes the generated refresh message id to callers that cannot read the private
         * property.
         */
        fun getMsg_Stock_Fund_Ok(): Int {
            return Msg_Stock_Fund_Ok
        }
    }

    /**
     * When set, touchSetKlineData fills it with close price, change and percent for the touched
     * candle; it is left alone while null.
     */
    private var as_float_value: TextView? = null
    private var basePopupView: BasePopupView? = null
    private var createGroupDialog: EditCreateGroupDialog? = null
    /**
     * Cached from the last successful group-list reply; null until then, in which case the group
     * dialog opens without data.
     */
    private var groupData: ArrayList<StockGroupEntity>? = null
    /**
     * Bottom tab titles. initAttr (reached through initData and initSelectFsPopu) must run before
     * initLayout reads this, or the lateinit access throws.
     */
    private lateinit var importStrings: Array<String>
    /**
     * Position in stocks that goStockItem last moved to.
     */
    var index = 0
    /**
     * Reused one-element list holding mSelectStock, used for the index panel's real-time request
     * and push subscription.
     */
    private var indexStockList: MutableList<Stock?>? = null
    private var indexStockPopupView: IndexStockPopupView? = null
    /**
     * Ensures Stock_enter is logged only once per activity instance, on the first real-time
     * update.
     */
    private var isCommit = false
    /**
     * Set in onPause. onResume re-requests and re-subscribes only when it is set, and
     * onEventMarketConnect skips the stock push subscription while it is set.
     */
    var isPause = false
    private var isSwitching = false
    /**
     * True while the candle chart is being touched; setRealtime then stores live data but leaves
     * the header showing the touched candle.
     */
    private var isTouch = false
    /**
     * Shared by both server-switch buttons, so a tap on either one is ignored within
     * DOUBLE_CLICK_INTERVAL ms of the last accepted tap on either.
     */
    private var lastClickTime = 0L
    /**
     * Turnover and volume are copied from the last 527 reply for the shown stock.
     */
    private var mCenterTotalAmout = 0f
    private var mCenterTotalVolume = 0L
    private var mDeputyIndexPopDialog: SelectDeputyIndexPopDialog? = null
    private var mFunctionPopupWindow: FunctionPopupWindow? = null
    private var mFunctionbasePopupView: BasePopupView? = null
    private var mIndexMethodBasePopupView: BasePopupView? = null
    private var mIndexMethodPopupWindow: IndexMethodPopupWindow? = null
    private lateinit var mMinutePeriodArray: Array<String>
    /**
     * Taken from column 3 of the first snapshot row in showRealInfoData and passed to the chart
     * fragments and the info view.
     */
    private var mOutstandingShareCapital: Double? = null
    private var mPopupMinuteSelectBinding: PopupMinuteSelectBinding? = null
    /**
     * Last real-time entry for mSelectStock. It is kept when a reply lacks that index, so the
     * panel shows the previous value again.
     */
    private var mRealtime2: Realtime? = null
    /**
     * One-element list holding the shown stock, with type 4367 requested as 4358. It is used for
     * the extended real-time request and the push subscription.
     */
    private var mRequestStock: ArrayList<Stock>? = null
    /**
     * Index shown in the bottom panel. initData sets it through initIndexStock, and
     * EventStockQuote replaces it.
     */
    private var mSelectStock: Stock? = null
    private var mStockDetailSetup01Dialog: StockDetailSetup01Dialog? = null
    private var mStockDetailSetup01FsDialog: StockDetailSetup01FSDialog? = null
    private var mStockInfoPopWindow: BasePopWindow? = null
    var mStockSelectFsPopWindow: BasePopWindow? = null
    /**
     * Taken from column 0 of the first snapshot row in showRealInfoData.
     */
    private var mTotalStockFundamental: Double? = null
    private var preClosePrice = 0f
    private var selectGroupDialog: SelectGroupDialog? = null
    private lateinit var titleArray: Array<String>
    private var view: View? = null
    private var mIndexMethodAdapterH = IndexMethodAdapterH()
    /**
     * Minimum gap in milliseconds (3000) between accepted server-switch taps.
     */
    private var DOUBLE_CLICK_INTERVAL = 3000
    /**
     * Posted on mHandler by onResume and onNewIntent. Each run sends Msg_Stock_Fund_Ok, and
     * handling that message posts the runnable again 5000 ms later, giving a repeating refresh
     * until onPause clears the handler.
     */
    private var runnable: Runnable = Runnable { runnableTask() }

    // Reloads the time-sharing history chart two seconds after being started
    private val timer: CountDownTimer = object : CountDownTimer(2000L, 1000L) {
        // touchSetKlineData cancels and restarts this timer on every touched candle, so the
        // history request fires only after the touch has rested for two seconds.
        override fun onFinish() {
            requestTimeHisChartTrend()
        }

        override fun onTick(millisUntilFinished: Long) {}
    }

    /**
     * These getters resolve the string resource on every access instead of caching it.
     */
    private val mDeleteOptionStock: String
        get() = getString(R.string.delete_option_stock)
    private val mOnlyAddOption: String
        get() = getString(R.string.only_add_option)

    /**
     * Dark status-bar text is requested only when the light theme is active.
     */
    override fun initImmersionBar() {
        val mBarParams = ImmersionBar.with(this)
            .statusBarColor(R.color.stock_detail_color_bg_root)
            .fitsSystemWindows(true)
        mBarParams.statusBarDarkFont(!DarkThemeUtils.isDarkTheme(this), 0.3f)
        mBarParams.init()
    }

    /**
     * Restores the same four keys that onSaveInstanceState writes; the stock list and position are
     * not among them.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        stockCode = savedInstanceState.getString("bundle_stock_code")
        stockType = savedInstanceState.getInt("bundle_stock_code_type")
        isClosingFund = savedInstanceState.getString("bundle_is_fund_stock")
        isIndex = savedInstanceState.getBoolean("bundle_is_stock_index")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("bundle_stock_code", stockCode)
        outState.putInt("bundle_stock_code_type", stockType)
        outState.putString("bundle_is_fund_stock", isClosingFund)
        outState.putBoolean("bundle_is_stock_index", isIndex)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Packs the current stock, list, index flag and selected position into a StockDetailEntity for
     * the instance that follows a configuration change.
     */
    @Deprecated("Deprecated in Java")
    override fun onRetainCustomNonConfigurationInstance(): Any? {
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
        // Pending handler messages and posts, including the refresh runnable, are dropped before
        // the views are set up.
        mHandler.removeCallbacksAndMessages(null)
        initImmersionBar()
        initPortraitView()
        initView()
        initBottomPanel()
        initIndexMethod()
        // The skin button shows the opposite mode: a light icon under the dark theme and a night
        // icon under the light theme.
        if (DarkThemeUtils.isDarkTheme(this)) {
            mViewBind.ivChangeSkin.setImageResource(R.mipmap.ic_change_skin_light)
        } else {
            mViewBind.ivChangeSkin.setImageResource(R.mipmap.ic_change_skin_night)
        }
    }

    /**
     * One listener serves both the horizontal strip and the popup list. It stores the chosen
     * method's main and deputy indicator settings through KvUtils, broadcasts the deputy count,
     * and moves the chart pager off page 0.
     */
    private fun initIndexMethod() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mViewBind.rvIndexMethod.layoutManager = linearLayoutManager
        mViewBind.rvIndexMethod.adapter = mIndexMethodAdapterH
        val listener: OnItemClickListener? =
            OnItemClickListener { adapter, _, position ->
                val indexMethodBean = mIndexMethodAdapterH.getItem(position) as IndexMethodBean
                val listZ = indexMethodBean.indexListZ
                if (listZ != null && listZ.size > 0) {
                    // Only the first main-chart formula is stored, serialized to JSON under
                    // MMKV_STRING_KSETTING_MAIN.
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
                    // Every deputy formula is copied with 2 in the third position, where the main
                    // formula gets 1.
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
                    // The JSON goes to the key that matches the count; for example, three deputies
                    // are written to MMKV_STRING_KSETTING_DEPUTY_LIST_3. Five or more deputies
                    // instead write a fixed two-item list to LIST_2 and record a count of 2.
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
                    // The count is stored after the switch, so the else branch's reset to 2 is the
                    // value that gets saved.
                    KvUtils.encode(
                        "MMKV_STRING_KSETTING_DEPUTY_COUNT",
                        size
                    )
                }
                // Read back with a default of 2. When listF was null or empty, the previously
                // stored count, or 2, is broadcast.
                val deputyCount = KvUtils.decodeInt(
                    "MMKV_STRING_KSETTING_DEPUTY_COUNT",
                    2
                )
                deputyCount?.let {
                    EventBus.getDefault().post(StockDetailSetupDeputyBean(it))
                    // Only page 0 is changed, to page 1; any other current page is kept.
                    if (mViewBind.vwStockDetail.currentItem == 0) {
                        mViewBind.vwStockDetail.currentItem = 1
                    }
                    // The non-null assertion depends on initPopu having run, which the activity's
                    // initView does before initLayout.
                    if (mIndexMethodBasePopupView!!.isShow) {
                        mIndexMethodBasePopupView!!.dismiss()
                    }
                }
            }
        mIndexMethodAdapterH.setOnItemClickListener(listener)
        mIndexMethodPopupWindow?.setOnItemClickListener(listener)
    }

    /**
     * 初始化 Bottom Panel
     */
    private fun initBottomPanel() {
        // The bottom pager is built in an idle handler, after the main queue drains, while its
        // indicator is built right away. Returning false removes the idle handler after one run.
        initKline()
        initMagic(titleArray)
        Looper.myQueue().addIdleHandler {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                initBottomPager()
            }
            false
        }
        // Pager and indicator are portrait-only. The orientation is checked again inside the idle
        // callback because that callback runs later.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            initBottomIndicator(importStrings)
        }
    }

    private fun initBottomPager() {
        // manager!! requires the fragment manager to be set. Each tab's fragment comes from
        // createStockFragment for its position.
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
                // Logs the tapped tab's title, so importStrings needs at least as many entries as
                // there are pages.
                mViewModel.addAppEventLog(
                    "Stock_tab_click",
                    AppEventConstant.getStockTabClick(importStrings[position])
                )
            }
        })
    }

    /**
     * Maps tab positions to fragments: 0 to SecretaryFboardFragment, 1 to StockFundFragment, 2 to
     * 4 to OptionalNewsFragment, 6 to BoardSecretaryFragment, and any other position, 5 included,
     * to F10Fragment.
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

    /**
     * On an io thread, looks up the stock's original code in MarketManager. If the first match has
     * a code that differs from its getmCode2 and a codeType that differs from the stock's, the
     * stock takes that codeType before the real-data request for zgb, circulationAmount, syl and
     * sjl is sent.
     */
    private fun stockRealData() {
        Observable.just(stock!!.originalStockcode).map { stockCode: String? ->
            if (!TextUtils.isEmpty(stockCode)) {
                val args = arrayOf(stockCode)
                return@map (MarketManager.getInstance().findByArgs(args))
            }
            // An empty code yields an empty list, which leads to -1 below and leaves codeType
            // alone.
            ArrayList<RealTimeComplement>()
        }.flatMap {
            if (CollectionUtils.isNotEmpty(it)) {
                val complement = it[0]
                if (complement != null && complement.code != complement.getmCode2()) {
                    val codeType = complement.codeType
                    // Compared as strings. codeType.toInt() throws if the complement's type is not
                    // numeric, and that error reaches stockRealDataError.
                    if (codeType != stock!!.codeType.toString() + "") {
                        return@flatMap Observable.just(codeType.toInt())
                    }
                }
            }
            // -1 is the marker for keeping the current codeType.
            Observable.just(-1)
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // No observeOn is applied, so this callback runs on the io scheduler; the
                    // codeType write and the view-model request both happen there.
                    if (it != -1) {
                        stock!!.codeType = it
                    }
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

    /**
     * The navigator is bound only when the layout has magicIndicator; then the indicator follows
     * vpNewsNotice.
     */
    private fun initBottomIndicator(mTitleArray: Array<String>) {
        val commonNavigator = CommonNavigator(this)
        val cia = IndividualStockDetailActivityPBottomIndicatorAdapter(mTitleArray, this)
        commonNavigator.adapter = cia
        mViewBind.magicIndicator?.let {
            it.navigator = commonNavigator
            ViewPagerHelper.bind(mViewBind.magicIndicator, mViewBind.vpNewsNotice)
        }
    }

    /**
     * The chart pager is fed by mChartFragmentS with titleArray. Every page change re-applies
     * mRealtime, so the header matches the newly shown chart.
     */
    private fun initKline() {
        val sa = MarketPanelNewAdapter(manager, titleArray, mChartFragmentS)
        mViewBind.vwStockDetail.adapter = sa
        mViewBind.vwStockDetail.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                setRealtime(mRealtime)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initMagic(titleArray: Array<String>) {
        // The arrow drawable's bounds are set to its intrinsic size here because setChangerTitle
        // later draws it through an image span.
        mFenArrowDrawable!!.setBounds(0 ,0 ,
            mFenArrowDrawable!!.intrinsicWidth ,
            mFenArrowDrawable!!.intrinsicHeight)
        val trigger = CommonNavigator(this)
        trigger.isAdjustMode = true
        val tia = IndividualStockDetailActivityPTitleAdapter(titleArray, this)
        trigger.adapter = tia
        mViewBind.magicStockManger.navigator = trigger
        ViewPagerHelper.bind(mViewBind.magicStockManger, mViewBind.vwStockDetail)
    }

    /**
     * Skipped entirely in landscape. The list is cleared and refilled, so each call requests and
     * subscribes exactly mSelectStock; replies that match it are handled in disposeMessage.
     */
    private fun loadIndexMore() {
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) return
        if (indexStockList == null) {
            indexStockList = ArrayList()
        } else {
            indexStockList!!.clear()
        }
        indexStockList!!.add(mSelectStock)
        StockServiceApi.getInstances()!!.requestRealTime(indexStockList as ArrayList<Stock>, mHandler)
        StockServiceApi.getInstances()!!.subscriptionAutoPushRealTime(indexStockList as ArrayList<Stock>, mHandler)
    }

    /**
     * Requests one round of real-time data for the whole navigation list; no push subscription is
     * made here.
     */
    private fun loadStockList() {
        if (CollectionUtils.isNotEmpty(stocks)) {
            StockServiceApi.getInstances()!!.requestRealTime(stocks as ArrayList<Stock>, mHandler)
        }
    }

    /**
     * Header buttons route through onClick(View); the bottom-bar buttons are wired separately in
     * initPortClick.
     */
    private fun initPortraitView() {
        mViewBind.tvDetailsBack!!.setOnClickListener(this)
        mViewBind.layerStockPanel!!.setOnClickListener(this)
        mViewBind.tvDetailsSearch!!.setOnClickListener(this)
        mViewBind.ivChangeSkin!!.setOnClickListener(this)
        initPortClick()
    }

    private fun initPortClick() {
        // Every bottom-bar handler first drops taps that ClickShakeUtil reports as invalid.
        mViewBind.llTradeZg!!.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) return@setOnClickListener
            // Opens the H5 page built from H5_STOCK_DETAIL_JUDGE_STOCK with the stock code
            // appended as the code query parameter.
            skipActivityPage("/web/page",
                "key_type", "h5",
                "key_url", UrlConstantH5.H5_STOCK_DETAIL_JUDGE_STOCK + "?code=" + stockCode)

            var p = AppEventConstant.getStockBottomEnterClick("诊股")
            mViewModel!!.addAppEventLog("Stock_bottom_enter_click", p)
        }

        mViewBind.clIndexPanel!!.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) return@setOnClickListener
            // Opens the index popup only when it is not already showing. If the popup has no data
            // yet, it is first seeded with the shown stock's mRealtime.
            if (basePopupView != null) {
                if (!basePopupView!!.isShow) {
                    if (indexStockPopupView!!.realtime == null) {
                        indexStockPopupView!!.realtime = mRealtime
                    }
                    basePopupView!!.show()
                }
            }
        }

        mViewBind.llEarlyWarning!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickShakeUtil.isInvalidClick(requireNotNull(v))) return
                // Warning setup requires login; without it the login flow starts instead.
                if(isLogin()){
                    val bundle = Bundle()
                    bundle.putBoolean("isConfig", true)
                    bundle.putString("url",
                        UrlConstantH5.H5_WARNING_CONFIG + stockCode)
                    skipActivityPage("/market/warning", bundle)

                    var p = AppEventConstant.getStockBottomEnterClick("预警")
                    mViewModel!!.addAppEventLog("Stock_bottom_enter_click", p)
                }else{
                    login()
                }
            }
        })

        mViewBind.llTradeQuery!!.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) return@setOnClickListener
            // Shown and logged only when not already showing, so repeated taps neither re-show the
            // popup nor double-log.
            if (mFunctionbasePopupView != null) {
                if (!mFunctionbasePopupView!!.isShow) {
                    mFunctionbasePopupView!!.show()

                    var p = AppEventConstant.getStockBottomEnterClick("更多")
                    mViewModel!!.addAppEventLog("Stock_bottom_enter_click", p)
                }
            }
        }

        mViewBind.llBottomZf.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) return@setOnClickListener
            if (mIndexMethodBasePopupView != null) {
                if (!mIndexMethodBasePopupView!!.isShow) {
                    mIndexMethodBasePopupView!!.show()
                }
            }
        }

        mViewBind.ivLeftStock!!.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) return@setOnClickListener
            goStockItem(0)
        }

        mViewBind.ivRightStock!!.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) return@setOnClickListener
            goStockItem(1)
        }

        // Add or remove is decided by the button text. If it reads mOnlyAddOption the stock is
        // added with groupId 0, otherwise it is removed; the answers arrive in the
        // optionStockState and cancelOptionStockState observers.
        mViewBind.llBottomPanel!!.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) return@setOnClickListener
            if (isLogin()) {
                val secCodes = stock!!.stockcode
                val helper = RequestParamHelper()
                helper.put("secCodes", arrayOf(secCodes))
                helper.put("groupId", 0)
                val type:String
                if (mViewBind.tvIndexAttensions!!.text == mOnlyAddOption){
                    concernStock(helper)
                    type = "add"
                }else{
                    mRequestStockViewmodel.cancelUserSelectStock(helper.toString())
                    type ="del"
                }
                // Logged before any answer arrives, so the event records the tap, not the outcome.
                var p = AppEventConstant.getStockAdd(type,mViewBind.tvStockName.text.toString().trim())
                mViewModel!!.addAppEventLog("Stock_add", p)

            } else {
                login()
            }
        }

        // Page 0 opens the time-share setup dialog; any other page opens the candle setup dialog.
        mViewBind.btSetup!!.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) return@setOnClickListener
            if (mViewBind.vwStockDetail.currentItem == 0) {
                mStockDetailSetup01FsDialog!!.show()
            } else {
                mStockDetailSetup01Dialog!!.show()
            }
        }
    }

    /**
     * Routes the selection to whichever setup dialog matches the event's isFS flag.
     */
    @Subscribe
    fun onEventIndexSelect(item: EventIndexSelect) {
        if (item.isFS) {
            mStockDetailSetup01FsDialog!!.onSelectIndex(item)
        } else {
            mStockDetailSetup01Dialog!!.onSelectIndex(item)
        }
    }

    @Subscribe
    fun onEventSwitchNextIndexSelect(item: EventSwitchNextIndexSelect) {
        if (item.isFS) {
            mStockDetailSetup01FsDialog!!.onSwitchNextIndexSelect(item)
        } else {
            mStockDetailSetup01Dialog!!.onSwitchNextIndexSelect(item)
        }
    }

    /**
     * Only portrait events are handled. The deputy picker is pre-checked with the current main
     * index and the clicked deputy, then anchored at the event's x,y over the chart pager; an id
     * not found in the current list does nothing.
     */
    @Subscribe
    fun onEventIndexTitleClick(item: EventIndexTitleClick) {
        if (!item.isLandscape) {
            if (!item.isFS) {
                val indexFormulaList = mIndexFormulaTypeList.find { indexFormulaList1 ->
                    indexFormulaList1.id == item.id
                }

                indexFormulaList?.let {
                    mDeputyIndexPopDialog!!.setCheckedMainIndexDataById(false, mIndexFormulaType1!!.id);
                    mDeputyIndexPopDialog!!.setCheckedIndexDataById(false, it.id, item.position);
                    mDeputyIndexPopDialog!!.showAtAnchorView(mViewBind.vwStockDetail,item.x,item.y)
                }
            }else {
                val indexFormulaList = mIndexFormulaTypeListFS.find { indexFormulaList1 ->
                    indexFormulaList1.id == item.id
                }

                indexFormulaList?.let {
                    mDeputyIndexPopDialog!!.setCheckedMainIndexDataById(true, mIndexFormulaType1FS!!.id);
                    mDeputyIndexPopDialog!!.setCheckedIndexDataById(true, it.id, item.position);
                    mDeputyIndexPopDialog!!.showAtAnchorView(mViewBind.vwStockDetail,item.x,item.y)
                }
            }
        }
    }

    // 切换横向布局
    @Subscribe
    fun onEventRequestedOrientation(event: EventRequestedOrientation) {
        // Only the top activity reacts, so instances lower in the stack ignore the broadcast. The
        // landscape route receives this page's intent extras.
        if(ActivityUtils.getTopActivity() != this) return
        skipActivityPage("/market/individualStockDetailL", intent.extras)
    }

    /**
     * Asks whether the stock is followed, but only when logged in and the code is non-empty; the
     * answer sets the follow button in the userIsOptionStockState observer.
     */
    private fun stockIsConcern() {
        if (isLogin()) {
            if (!TextUtils.isEmpty(stock!!.stockcode))
                mRequestStockViewmodel.isConcernStock(
                    RequestParamHelper.newMap("secCode", stock!!.originalStockcode)
                        .put("codeType", stock!!.codeType).toString()
                )
        }
    }

    /**
     * The setup dialogs must already exist (initPopu). initSelectFsPopu loads the resource arrays
     * that initLayout reads later; after that, the index stock, requests and subscriptions are
     * started.
     */
    private fun initData() {

        mStockDetailSetup01Dialog!!.setDetailStockCode(stockCode, mStockDetailSetupBean);
        mStockDetailSetup01Dialog!!.setOnLineListData(mLineListData)
        mStockDetailSetup01Dialog!!.setReinstatementCandleMode(mReinstatementCandleMode)
        mStockDetailSetup01Dialog!!.setStock(stock!!)
        mStockDetailSetup01Dialog!!.setDeputyCount(mIndexFormulaTypeList.size);

        mStockDetailSetup01FsDialog!!.setDetailStockCode(stockCode, mStockDetailSetupBean)
        mStockDetailSetup01FsDialog!!.setOnLineListData(mLineListData)
        mStockDetailSetup01FsDialog!!.setReinstatementCandleMode(mReinstatementCandleMode)
        mStockDetailSetup01FsDialog!!.setBiddingTabMode(mBiddingTabMode)
        mStockDetailSetup01FsDialog!!.setStock(stock!!)
        mStockDetailSetup01FsDialog!!.setDeputyCount(mIndexFormulaTypeListFS.size);

        initSelectFsPopu()


        // mSelectStock must be set before loadIndexMore runs and before any index reply is
        // matched.
        initIndexStock("1A0001", 4352);
        queryMarketStock();
        loadIndexMore()
        // Depends on queryMarketStock having filled mRequestStock just above; otherwise it returns
        // without subscribing.
        connectLineStock()
        queryChannel()
        stockIsConcern()
        stockRealData()
        getGroupList()
    }

    // 登陆成功  刷新自选列表数据
    @Subscribe()
    fun onLoginState(eventLogin: EventLogin) {
        // Only LOGIN_IN reloads the group list; other options are ignored.
        when (eventLogin.option) {
            EventLogin.Option.LOGIN_IN -> {
                getGroupList()
            }
            else -> {}
        }
    }

    /**
     * After super.onHttpData, initData runs again, repeating the dialog setup, requests and
     * subscriptions for the current stock.
     */
    override fun onHttpData() {
        super.onHttpData()
        initData()
    }

    /**
     * Requests the icon list with imgType 3; the result fills the function popup in the
     * transformersSkipInfoState observer.
     */
    private fun queryChannel() {
        val requestData = RequestParamHelper.newMap("imgType", 3).toString()
        mRequestStockViewmodel.transformersIconList(requestData)
    }

    /**
     * 设置大盘指数
     */
    private fun initIndexStock(stocCode: String, codeType: Int) {
        mSelectStock = Stock(stocCode, codeType);
    }

    /**
     * 关联股票  并查看  大盘数据变化
     */
    private fun queryMarketStock() {
        // Rebuilds the one-element list. A stock of type 4367 is requested as the same code with
        // type 4358, for example (X, 4367) becomes (X, 4358). isThisStock compares codes only, so
        // the reply still matches the shown stock.
        if (mRequestStock == null) {
            mRequestStock = ArrayList()
        }
        mRequestStock!!.clear()
        var stockTemp = stock!!
        if (stock!!.codeType == 4367) {
            stockTemp = Stock(stock!!.stockcode, 4358);
        }
        mRequestStock!!.add(stockTemp)
        StockServiceApi.getInstances()!!.requestRealTimeExt(mRequestStock as ArrayList<Stock>, mHandler)
    }

    /**
     * 选择指标  着重拉线改变
     */
    @Subscribe
    fun onStockSetupLineBean(list: List<QuotaBean>) {
        // Replaces the contents of mLineListData in place, so existing references to that list
        // stay valid. The new list is then pushed to both dialogs and to every chart fragment.
        mLineListData.clear()
        mLineListData.addAll(list)
        mStockDetailSetup01Dialog!!.setOnLineListData(list)
        mStockDetailSetup01FsDialog!!.setOnLineListData(list)
        for (f in mChartFragmentS) {
            f.setOnKLineListData(list as MutableList<QuotaBean>);
        }
    }

    /**
     * TCP 接通
     */
    @Subscribe
    fun onEventMarketConnect(eventMarketConnect: EventTcpConnect?) {
        // After a reconnect, queryMarketStock and loadIndexMore run even while paused, and
        // loadIndexMore also re-subscribes the index. The shown stock's extended push waits for
        // onResume.
        queryMarketStock();
        loadIndexMore()
        if (isPause) return
        connectLineStock()
    }

    /**
     * 切换peroid   通知
     */
    private fun setChangerTitle(selectTitle: String, position: Short) {
        // Saves the period code under MMKV_INT_MIN_TYPE, redraws title 5 as the period text plus
        // the arrow, tells the current chart fragment, and closes the picker. For example, the
        // first row stores 192 and shows mMinutePeriodArray[0] followed by the arrow.
        KvUtils.encode("MMKV_INT_MIN_TYPE", position)
        val navigator = mViewBind.magicStockManger.navigator
        if (navigator != null) {
            // Title index 5 must be an OtherTextTitleView, or the cast fails.
            val viewTitle = (navigator as CommonNavigator).getPagerTitleView(5) as OtherTextTitleView
            val builder = SpannableStringBuilder(selectTitle)
            val length = builder.length
            // Two spaces are appended so the image span has characters to cover; the span runs
            // from the old length to the new one.
            builder.append("  ")
            builder.setSpan(
                QMUIAlignMiddleImageSpan(mFenArrowDrawable, -100),
                length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewTitle.setText(builder)
        }

        (mChartFragmentS.get(mViewBind.vwStockDetail.currentItem) as BaseChartFragment<*,*>).setFsStockLine(position)
        mStockSelectFsPopWindow!!.dissmiss()
    }

    // 选择 分时周期
    private fun initSelectFsPopu() {
        // Array indices 0 to 4 must match the five rows of the picker layout; each row passes its
        // title and period code to setChangerTitle.
        initAttr()

        mMinutePeriodArray = resources.getStringArray(R.array.minute_period_list)

        mPopupMinuteSelectBinding = PopupMinuteSelectBinding.inflate(layoutInflater, null, false)

        mPopupMinuteSelectBinding!!.llOneMin.setOnClickListener {
            setChangerTitle(mMinutePeriodArray[0], 192);
        }
        mPopupMinuteSelectBinding!!.llFiveMin.setOnClickListener {
            setChangerTitle(mMinutePeriodArray[1], 48);
        }
        mPopupMinuteSelectBinding!!.llFiftyMin.setOnClickListener {
            setChangerTitle(mMinutePeriodArray[2], 64);
        }
        mPopupMinuteSelectBinding!!.llThirtyMin.setOnClickListener {
            setChangerTitle(mMinutePeriodArray[3], 80);
        }
        mPopupMinuteSelectBinding!!.llSixtyMin.setOnClickListener {
            setChangerTitle(mMinutePeriodArray[4], 96);
        }

        mStockSelectFsPopWindow = BasePopWindow.PopupWindowBuilder(this)
            .size(AdaptScreenUtils.dip2px(this, 60F), AdaptScreenUtils.dip2px(this, 154F))
            .setView(mPopupMinuteSelectBinding!!.getRoot())
            .setFocusable(true)
            .setOutsideTouchable(true)
            .create();
        // On dismiss, the title navigator gets ViewPager's idle scroll state (0).
        mStockSelectFsPopWindow?.setOnDisMissLiseter {
            mViewBind.magicStockManger.onPageScrollStateChanged(0)
        };
    }

    private fun initAttr() {
        mSuspendedStock = resources.getString(R.string.suspended_stock)
        importStrings = resources.getStringArray(R.array.stock_detail_list)
        titleArray = resources.getStringArray(R.array.title_kline)
    }

    /**
     * Layout depends on the stock type. Indexes (code types 4352 and 4608) and funds hide the
     * bottom actions, pin the top bar and size the chart pager to the screen. Other stocks let the
     * top bar collapse and use a fixed 422dp pager.
     */
    private fun initView() {
        // Without a navigation list, the previous and next arrows are hidden.
        if (stocks == null) {
            mViewBind.ivLeftStock!!.visibility = View.GONE
            mViewBind.ivRightStock!!.visibility = View.GONE
        }

        // isIndex is recomputed here from codeType, replacing any value restored from the bundle.
        isIndex = stock!!.codeType == 4352 || stock!!.codeType == 4608
        if (isIndex) {
            EventBus.getDefault().post(EventDismiss())
            mViewBind.llTradeZg?.visibility = View.GONE
            mViewBind.llEarlyWarning?.visibility = View.GONE
            mViewBind.llTradeQuery?.visibility = View.GONE
            mViewBind.clIndexPanel?.visibility = View.GONE
            val toolBarParam =
                    mViewBind.cpTopBar!!.layoutParams as AppBarLayout.LayoutParams
            toolBarParam.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL

            //该布局滚动区域设置无效
            val navigationBarHeight =
                    if (ImmersionBar.hasNavigationBar(this)) ImmersionBar.getNavigationBarHeight(this) else 0
            // Screen height minus the status bar, 216dp and any navigation bar. For example, at 3x
            // density on a 2400px screen with a 100px status bar and no navigation bar, the pager
            // gets 2400-100-648 = 1652px, or 1541px once the 37dp strip is counted.
            var detailHeight = ImmersionBar.getStatusBarHeight(this) + AdaptScreenUtils.dip2px(this, 216f) + navigationBarHeight

            //指数没有滚动视图，询比价
            val data = mIndexMethodAdapterH.data
            // The extra 37dp is added here only when the method strip already has rows;
            // resetvwStockDetailHeight later adds it unconditionally.
            if (data != null && data.isNotEmpty()) {
                detailHeight += AdaptScreenUtils.dip2px(this, 37f)
            }
            mViewBind.vwStockDetail.layoutParams.height = AdaptScreenUtils.getTotalScreenHeight(this) - detailHeight
        } else if (MarketHelper.isFund(stock!!.codeType)) {
            EventBus.getDefault().post(EventDismiss())
            mViewBind.llTradeZg?.visibility = View.GONE
            mViewBind.llEarlyWarning?.visibility = View.GONE
            mViewBind.llTradeQuery?.visibility = View.GONE
            mViewBind.clIndexPanel?.visibility = View.GONE
            val toolBarParam =
                mViewBind.cpTopBar!!.layoutParams as AppBarLayout.LayoutParams
            toolBarParam.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL

            //该布局滚动区域设置无效
            val navigationBarHeight =
                if (ImmersionBar.hasNavigationBar(this)) ImmersionBar.getNavigationBarHeight(this) else 0
            var detailHeight = ImmersionBar.getStatusBarHeight(this)+ AdaptScreenUtils.dip2px(this, 216f) + navigationBarHeight

            //指数没有滚动视图，询比价
            val data = mIndexMethodAdapterH.data
            if (data != null && data.isNotEmpty()) {
                detailHeight += AdaptScreenUtils.dip2px(this, 37f)
            }
            mViewBind.vwStockDetail.layoutParams.height = AdaptScreenUtils.getTotalScreenHeight(this) - detailHeight
        } else {
            val toolBarParam =
                    mViewBind.cpTopBar!!.layoutParams as AppBarLayout.LayoutParams
            toolBarParam.scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED

            // Plain stocks let the app bar wrap its content so the header can scroll away.
            mViewBind.appbarLayout!!.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mViewBind.llTradeZg?.visibility = View.VISIBLE
            mViewBind.llEarlyWarning?.visibility = View.VISIBLE
            mViewBind.llTradeQuery?.visibility = View.VISIBLE
            mViewBind.vwStockDetail.layoutParams.height = AdaptScreenUtils.dip2px(this, 422f)
            mViewBind.clIndexPanel?.visibility = View.VISIBLE
        }
        mViewBind.svStockInfo?.setIndex(isIndex)

        initPopuWindow()
        initHistoryTimeChart()
        //切换服务器47
        mViewBind.btn47.setOnClickListener {
            // Measured against the last accepted tap of either server button.
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > DOUBLE_CLICK_INTERVAL) {// 如果当前时间与上一次点击时间的差值大于双击事件的响应时间间隔
                lastClickTime = currentTime // 更新上一次点击时间
                // 这里处理点击事件
                isSwitching = true
                // Type, host and port are set on the shared MarketConfig instance, so every
                // MarketManager user sees the change once reconnect() runs.
                MarketConfig.instance.setType(2)
                        .setServerHost(QuoteConstants.serverHost("203.0.113.1"))
                        .setServerPort(QuoteConstants.serverPort(9001))
                MarketConfig.instance.setFirstNotify(true)
                MarketManager.getInstance().reconnect()
            }
        }
        //切换服务器60
        mViewBind.btn60.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > DOUBLE_CLICK_INTERVAL) {// 如果当前时间与上一次点击时间的差值大于双击事件的响应时间间隔
                lastClickTime = currentTime // 更新上一次点击时间
                // 这里处理点击事件
                isSwitching = true
                MarketConfig.instance
                    .setType(2)
                    .setServerHost(QuoteConstants.serverHost("203.0.113.2"))
                    .setServerPort(QuoteConstants.serverPort(9001))
                MarketConfig.instance.setFirstNotify(true)
                MarketManager.getInstance().reconnect()
            }
        }
    }

    /**
     * Uses the same height formula as initView for indexes and funds, but always reserves the 37dp
     * strip; plain stocks get 422dp.
     */
    private fun resetvwStockDetailHeight() {
        if (isIndex) {
            //指数没有滚动视图
            val navigationBarHeight =
                if (ImmersionBar.hasNavigationBar(this)) ImmersionBar.getNavigationBarHeight(this) else 0
            var detailHeight = ImmersionBar.getStatusBarHeight(this)   + AdaptScreenUtils.dip2px(this, 216f) + navigationBarHeight
            //询比价
            detailHeight += AdaptScreenUtils.dip2px(this, 37f)
            mViewBind.vwStockDetail.layoutParams.height = AdaptScreenUtils.getTotalScreenHeight(this) - detailHeight
        } else if (MarketHelper.isFund(stock!!.codeType)) {
            //该布局滚动区域设置无效
            val navigationBarHeight =
                if (ImmersionBar.hasNavigationBar(this)) ImmersionBar.getNavigationBarHeight(this) else 0
            var detailHeight = ImmersionBar.getStatusBarHeight(this)+ AdaptScreenUtils.dip2px(this, 216f) + navigationBarHeight

            //询比价
            detailHeight += AdaptScreenUtils.dip2px(this, 37f)
            mViewBind.vwStockDetail.layoutParams.height = AdaptScreenUtils.getTotalScreenHeight(this) - detailHeight
        } else {
            mViewBind.vwStockDetail.layoutParams.height = AdaptScreenUtils.dip2px(this, 422f)
        }
    }

    /**
     * 历史分时图
     */
    private fun initHistoryTimeChart() {
        // The history panel's open, close and day-step controls all go through onClick.
        mViewBind.llHistoryTimeChart.setOnClickListener(this)
        mViewBind.ivHistoryDayClose.setOnClickListener(this)
        mViewBind.tvDayPre.setOnClickListener(this)
        mViewBind.tvDayNext.setOnClickListener(this)

        initHistoryTimeShareChartView(mViewBind.root)
    }

    /**
     * 初始化popuwindow
     */
    private fun initPopuWindow() {
        // Code types 4367, 4358 and 4621 get popup_stock_info at 288dp; every other type gets
        // popup_stock_small_info at 260dp. The inflated view is kept in view so refreshUI can fill
        // it.
        val displayHeight: Int
        when (stock!!.codeType) {
            4367 -> {
                view = LayoutInflater.from(this).inflate(R.layout.popup_stock_info, null)
                //设置popup的高度
                displayHeight = AdaptScreenUtils.dip2px(this, 288f)
            }
            4358 -> {
                view = LayoutInflater.from(this).inflate(R.layout.popup_stock_info, null)
                //设置popup的高度
                displayHeight = AdaptScreenUtils.dip2px(this, 288f)
            }
            4621 -> {
                view = LayoutInflater.from(this).inflate(R.layout.popup_stock_info, null)
                //设置popup的高度
                displayHeight = AdaptScreenUtils.dip2px(this, 288f)
            }
            else -> {
                view = LayoutInflater.from(this).inflate(R.layout.popup_stock_small_info, null)
                //设置popup的高度
                displayHeight = AdaptScreenUtils.dip2px(this, 260f)
            }
        }
        mStockInfoPopWindow = BasePopWindow.PopupWindowBuilder(this)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, displayHeight)
                .setView(view)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
        // llBackPop is passed to showAsDropDown in onClick and hidden again when the popup closes.
        mStockInfoPopWindow?.setOnDisMissLiseter { mViewBind.llBackPop!!.visibility = View.GONE }
    }

    /******************************Event******************************/
    override fun onSetupReinstatementBeanEvent(bean: StockDetailSetupReinstatementBean) {
        // The base handler updates mReinstatementCandleMode first; both dialogs then receive the
        // new value.
        super.onSetupReinstatementBeanEvent(bean)
        mStockDetailSetup01Dialog!!.setReinstatementCandleMode(mReinstatementCandleMode)
        mStockDetailSetup01FsDialog!!.setReinstatementCandleMode(mReinstatementCandleMode)
    }

    override fun onSetupDeputyCountBeanEvent(bean: StockDetailSetupDeputyBean) {
        super.onSetupDeputyCountBeanEvent(bean)
        // mIndexFormulaTypeList must not be empty, since its last entry is read with size - 1.
        mStockDetailSetup01Dialog!!.onSelectMainIndex(mIndexFormulaType1!!)
        val lastIndexFormulaType = mIndexFormulaTypeList[mIndexFormulaTypeList.size - 1]
        mStockDetailSetup01Dialog!!.setDeputyCount(mIndexFormulaTypeList.size, lastIndexFormulaType)
    }

    override fun onSetupBiddingModeBeanEvent(bean: StockDetailSetupBiddingBean) {
        super.onSetupBiddingModeBeanEvent(bean)
        mStockDetailSetup01FsDialog!!.setBiddingTabMode(mBiddingTabMode)
    }

     override fun onStockSelfSelectionEvent(bean: StockDetailSetupStockSelectionBean) {
        // Skips events for the stock already shown, before the base class acts on them.
        if (stockCode.equals(bean.stockcode)) {//防止重复发送同一只股票
            return
        }
        super.onStockSelfSelectionEvent(bean)
        mStockDetailSetup01Dialog!!.setStockSelfSelectionBean(bean, true)
        mStockDetailSetup01FsDialog!!.setStockSelfSelectionBean(bean, true)
    }

    /**
     * ViewModelProvider scoped to this activity returns the same StockViewModel on each call while
     * the activity lives.
     */
    private fun getStockChangeViewModel(): StockViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[StockViewModel::class.java]
    }

    /**
     * Type 0 steps back and 1 steps forward, wrapping at both ends; with fewer than two stocks
     * nothing happens. For example, with 5 stocks, back from 0 goes to 4 and forward from 4 goes
     * to 0. Pushes are cancelled before the relaunch carries the list and position.
     */
    private fun goStockItem(type: Int) {

        if (null == stocks || stocks!!.size == 0) {
            return
        } else if (stocks!!.size == 1) {
            return
        }
        disconnect()
        // 判断当前的位置
        var findIndex = -1
        // Uses Stock equality. If the current stock is not found, findIndex stays -1 and forward
        // lands on index 0.
        for (i in stocks!!.indices) {
            if (stocks!!.get(i) == stock) {
                findIndex = i
                break
            }
        }
        index = findIndex
        var tempStock: Stock? = null
        when (type) {
            0 -> // 上一个
                if (findIndex == 0) { // 到头部后 指向最后一个
                    index = stocks!!.size - 1
                    tempStock = stocks!!.get(index)
                } else {
                    index = findIndex - 1
                    tempStock = stocks!!.get(index)
                }
            1 -> // 下一个
                if (findIndex == stocks!!.size - 1) {
                    // 到最后一个指向第一个
                    index = 0
                    tempStock = stocks!!.get(index)
                } else {
                    index = findIndex + 1
                    tempStock = stocks!!.get(index)
                }
        }
        stock = null
        stock = tempStock
        stockCode = stock!!.stockcode
        stockType = stock!!.codeType
        // 重新打开详情页以切换到选中的股票
        Companion.laucher(this, stockCode, stockType, stocks, index, "0", false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_details_back -> onBackPressed()
            R.id.tv_details_search -> skipActivityPage("/homepage/searchDetail")
            // Recreates every activity in ActivityCollector, this one included, so the new skin
            // mode applies across the app.
            R.id.iv_change_skin -> {
                val changeMode = if (DarkThemeUtils.isDarkTheme(this)) SkinEntity.SkinMode.SKIN_MODE_LIGHT else SkinEntity.SkinMode.SKIN_MODE_NIGHT // 选择要切换的模式
                DarkThemeUtils.changeSkinMode(changeMode.ordinal)
                val activityList = ActivityCollector.activities
                for (activity in activityList) {
                    activity.recreate()
                }
            }
            // Acts only in landscape, where it forces portrait.
            R.id.iv_close_h -> if (resources.configuration.orientation === Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // Shows the info popup below the stock panel and re-requests the capital data; indexes
            // get no popup.
            R.id.layer_stock_panel -> if(!isIndex){ //如果是指数 不弹框
                mStockInfoPopWindow!!.showAsDropDown(mViewBind.layerStockPanel, 0, 0,  mViewBind.llBackPop)
                stockRealData()
            }
            // Closing the history panel also hides the vertical marker on the candle page at index
            // 1.
            R.id.iv_history_day_close -> {
                mViewBind.llHistoryTimeChart.visibility = View.GONE
                (mChartFragmentS[1] as StockCandlestickFragment).showVerticalLine(false)
            }
            // Steps the day through the candle fragment at page 1, keyed by the shown date. When
            // there is no previous candle (null), the date and the chart stay as they are.
            R.id.tv_day_pre -> {
                val prevKData = ((mViewBind.vwStockDetail.adapter as MarketPanelNewAdapter).getItem(1) as StockCandlestickFragment).findPrevKData(
                    mViewBind.tvHistoryDayTime.text.toString().trim())
                if (prevKData != null) {
                    mViewBind.tvHistoryDayTime.text = prevKData.formatTime
                    requestTimeHisChartTrend()
                }
            }
            R.id.tv_day_next -> {
                val nextKData = ((mViewBind.vwStockDetail.adapter as MarketPanelNewAdapter).getItem(1) as StockCandlestickFragment).findNextKData(
                    mViewBind.tvHistoryDayTime.text.toString().trim())
                if (nextKData != null) {
                    mViewBind.tvHistoryDayTime.text = nextKData.formatTime
                    requestTimeHisChartTrend()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Handles a relaunch into this instance. setIntent comes before initData, so anything reading
     * the intent there sees the new extras. The index popup is closed, touch state is reset, and
     * every chart fragment and the StockViewModel observers receive the stock.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        basePopupView?.let {
            if (it.isShow){
                it.dismiss()
            }
        }
        setIntent(intent)
        initData()
        stockIsConcern()
        isTouch = false
        // Uses MarketHelper.isIndex here; initView, which runs next in portrait, sets it again
        // from the two code types.
        isIndex = MarketHelper.isIndex(stock!!.codeType)
        if (resources.configuration.orientation === Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            initView()
        }
        // Restarts the refresh cycle two seconds later.
        mHandler.postDelayed(runnable,2000)
        mChartFragmentS.let { listFragment ->
            listFragment.forEach {
                it.setStock(stock!!, isIndex)
                it.setSelectionStock(mStockDetailSetupBean.stockSelectionBean)
            }
        }
        // postValue delivers the stock to StockViewModel observers on the main thread.
        getStockChangeViewModel().mStockChangeState.postValue(stock)
    }

    /**
     * 请求分时行情推送
     */
    private fun connectLineStock() {
        // Does nothing until queryMarketStock has created mRequestStock; the 0 argument is passed
        // unchanged to the subscription call.
        if (null == mRequestStock) {
            return
        }
        StockServiceApi.getInstances()!!.subscriptionAutoPushRealTimeExt(mRequestStock!!, 0, mHandler)
    }

    override fun onResume() {
        super.onResume()
        // Re-requests and re-subscribes only after a pause, because onPause cancelled both pushes.
        // Every resume schedules the refresh tick 5 s later.
        if (isPause) {
            isPause = false
            queryMarketStock()
            loadIndexMore()

            connectLineStock()
            stockIsConcern()
        }
        mHandler.postDelayed(runnable,5000)
    }

    override fun onPause() {
        super.onPause()
        // Cancels the pushes and clears every handler callback, which stops the refresh cycle and
        // any pending hint hide.
        isPause = true
        disconnect()
        mHandler.removeCallbacksAndMessages(null)
    }

    @Subscribe
    fun onEventHomeIndex(eventHomeIndex: EventIndexPopup?) {
        // Ignored unless resumed, so background instances send no trend requests.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            requestTrend()
        }
    }

    private fun requestTrend() {
        // Lead indexes use a separate trend request; both kinds reply on mHandler.
        if (MarketHelper.isLeadIndex(mSelectStock!!.stockcode)) {
            StockServiceApi.getInstances()!!.requestTrendLead(mSelectStock!!, mHandler)
        } else {
            StockServiceApi.getInstances()!!.requestTrend(mSelectStock!!, mHandler)
        }
    }

    /**
     * 请求分时K线历史数据
     */
    private fun requestTimeHisChartTrend() {
        // The shown date loses its slashes and is parsed as a Long, so yyyy/MM/dd becomes
        // yyyyMMdd. Any other text makes toLong throw.
        val date = mViewBind.tvHistoryDayTime.text.toString().replace("/", "").toLong()
        if (MarketHelper.isLeadIndex(stock!!.stockcode)) {
            StockServiceApi.getInstances()!!.requestHisTrendIndex(stock!!, date, mHandler)
        } else {
            StockServiceApi.getInstances()!!.requestHisTrend(stock!!, date, mHandler)
        }
    }

    private fun disconnect() {
        // Cancels both the extended push used for the shown stock and the plain push used for the
        // index panel.
        StockServiceApi.getInstances()!!.cancelSubscriptionAutoPushRealTimeExt(null)
        StockServiceApi.getInstances()!!.cancelSubscriptionAutoPushRealTime(null)
    }

    /**
     * Dispatches handler replies by message id. Each branch keeps only data whose stock code
     * matches the shown stock or mSelectStock. The method returns true for every message, unknown
     * ids included.
     */
    @SuppressLint("SetTextI18n")
    override fun disposeMessage(msg: Message): Boolean {
        if (msg!!.what == 2575) {
            // For 2575, an entry for the shown stock refreshes the header, the fragments and the
            // navigation list; the index trend is re-requested only while its popup is showing.
            val mRealTimeList = msg.obj as ArrayList<Realtime?>
            val realtime: Realtime? = isThisStock(mRealTimeList, stock)
            if (realtime != null) {
                setRealtime(realtime)
                setFragmentState(realtime)

                loadStockList()
                basePopupView?.let {
                    if (it.isShow) {
                        requestTrend()
                    }
                }

                setStcokReal()

                // Refresh the history time chart while it shows today
                if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                    if (mViewBind.tvHistoryDayTime.text.toString().trim() == DateUtil.getTimeString(System.currentTimeMillis(), "yyyy/MM/dd")) {
                        requestTimeHisChartTrend()
                    }
                }
            }

            // Runs for every 2575 message, whether or not it held the shown stock, re-requesting
            // the capital data each time.
            stockRealData()

        } else if (msg.what == 527) {
            // 527 gives the same header and fragment update, and also stores pre-close, turnover
            // and volume; it does not reload the list.
            val mRealTimeList = msg.obj as ArrayList<Realtime?>
            val realtime: Realtime? = isThisStock(mRealTimeList, stock)
            if (realtime != null) {
                preClosePrice = realtime.preClosePrice.toFloat()
                mCenterTotalAmout = realtime.totalMoney.toFloat()
                mCenterTotalVolume = realtime.totalVolume
                setRealtime(realtime)
                setFragmentState(realtime)

                setStcokReal()
            }
        } else if (msg.what == 513) {
            // 513 and 2561 update the index panel from the entry for mSelectStock; without such an
            // entry, the last mRealtime2 is shown again.
            run {
                val mRealTimeList = msg.obj as ArrayList<Realtime?>
                if (CollectionUtils.isNotEmpty(mRealTimeList)) {
                    val realtime = isThisStock(mRealTimeList, mSelectStock)
                    if (realtime != null) {
                        mRealtime2 = realtime
                    }
                    indexStockPopupView?.setRealtime(mRealtime2)
                    refreshIndexUI(mRealtime2)
                }
            }
        } else if (msg.what == 2561) {
            val mRealTimeList = msg.obj as ArrayList<Realtime?>
            if (CollectionUtils.isNotEmpty(mRealTimeList)) {
                val realtime = isThisStock(mRealTimeList, mSelectStock)
                if (realtime != null) {
                    mRealtime2 = realtime
                }
                indexStockPopupView?.setRealtime(mRealtime2)
                refreshIndexUI(mRealtime2)
            }
        } else if (msg.what == Msg_Stock_Fund_Ok) {
            // Refresh tick: after hours the stock is re-queried, a stock with PANEL_LONG_STOP
            // reloads the list, and the tick is re-posted 5 s later.
            if (MarketHelper.isPanelAfterTime()) {
                queryMarketStock()
            }
            if (mRealtime != null && mRealtime!!.tradeStatus == Constant.PANEL_LONG_STOP) {
                loadStockList()
            }
            mHandler.postDelayed(runnable, 5000)
        } else if (msg.what == 769) {
            // 769 goes straight to the index popup without a code check.
            val entity = msg.obj as TimeChartReplenishEntity
            indexStockPopupView?.setTrendData(entity)
        } else if (msg.what == 1794) {
            val entity = msg.obj as TimeChartReplenishEntity
            indexStockPopupView?.let {
                // 1794 feeds the index popup when it is for mSelectStock, and the open history
                // chart when it is for the shown stock; one reply can do both.
                if (entity.stockCode == mSelectStock!!.stockcode) {
                    indexStockPopupView!!.setTrendData(entity)
                }
            }

            if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                if (entity.stockCode == stock!!.stockcode) {
                    mViewBind.historyTimeShareChartView.setTimeShareDataData(entity.preClosePrice, entity.trendDataModelList)
                }
            }
        } else if (msg.what == 772) {
            // 772 and 777 only update the history chart, and only while it is open for the shown
            // stock.
            val entity = msg.obj as TimeChartReplenishEntity

            if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                if (entity.stockCode == stock!!.stockcode) {
                    mViewBind.historyTimeShareChartView.setTimeShareDataData(entity.preClosePrice, entity.trendDataModelList)
                }
            }

        } else if (msg.what == 777) {
            val entity = msg.obj as TimeChartReplenishEntity

            if (mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                if (entity.stockCode == stock!!.stockcode) {
                    mViewBind.historyTimeShareChartView.setTimeShareDataData(entity.preClosePrice, entity.trendDataModelList)
                }
            }
        }

        return true
    }

    /**
     * Names are cut to two characters; a missing stock or name shows default_str. Colour and sign
     * follow priceChange: positive adds '+' and red, negative is green, zero is gray, with
     * default_str as the percent when newPrice is 0. A non-numeric change stays gray.
     */
    private fun refreshIndexUI(realtime: Realtime?) {
        realtime?.let {
            if (realtime.stock != null) {
                if (!TextUtils.isEmpty(realtime.stock.stockName)) {
                    var indexName = realtime.stock.stockName
                    if (indexName.length > 2) {
                        indexName = indexName.substring(0, 2)
                    }
                    mViewBind.tvIndexName.text = indexName
                } else {
                    mViewBind.tvIndexName.text = getString(R.string.default_str)
                }
            } else {
                mViewBind.tvIndexName.text = getString(R.string.default_str)
            }

            var mColor = mBlackGrayColor
            val priceChange = realtime.priceChange
            var priceChangePercent = realtime.priceChangePercent
            if (!TextUtils.isEmpty(priceChange)) {
                try {
                    val d = priceChange.toDouble()
                    if (d > 0) {
                        priceChangePercent = "+$priceChangePercent"
                        mColor = mRedColor
                    } else if (d < 0) {
                        mColor = mGreenColor
                    } else {
                        mColor = mBlackGrayColor
                        if (realtime.newPrice == 0.0) {
                            priceChangePercent = getString(R.string.default_str)
                        }
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    mColor = mBlackGrayColor
                }
            }

            mViewBind.tvIndexPrice.text = MarketHelper.getPrice(realtime.newPrice)
            mViewBind.tvIndexPrice.setTextColor(mColor)
            mViewBind.tvIndexPriceRate.text = priceChangePercent
            mViewBind.tvIndexPriceRate.setTextColor(mColor)
        }
    }

    /**
     * The setup dialogs are created only once, while the popups are rebuilt on every call.
     * initView calls this first because initData dereferences these objects.
     */
    private fun initPopu() {
        indexStockPopupView = IndexStockPopupView(this, 50)
        basePopupView = XPopup.Builder(this)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .isRequestFocus(false)
            .hasShadowBg(false)
            .enableDrag(true)
            .asCustom(indexStockPopupView)

        mFunctionPopupWindow = FunctionPopupWindow(this)
        mFunctionbasePopupView = XPopup.Builder(this)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .isRequestFocus(false)
            .enableDrag(true)
            .atView(mViewBind.clIndexPanel)
            .asCustom(mFunctionPopupWindow)

        mIndexMethodPopupWindow = IndexMethodPopupWindow(this)
        mIndexMethodBasePopupView = XPopup.Builder(this)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .isRequestFocus(false)
            .enableDrag(true)
            .atView(mViewBind.clIndexPanel)
            .asCustom(mIndexMethodPopupWindow)

        mDeputyIndexPopDialog = SelectDeputyIndexPopDialog(this)

        if (mStockDetailSetup01Dialog == null) {
            mStockDetailSetup01Dialog = StockDetailSetup01Dialog(this)
        }

        if (mStockDetailSetup01FsDialog == null) {
            mStockDetailSetup01FsDialog = StockDetailSetup01FSDialog(this)
        }
    }

    @Subscribe
    fun onStockQuote(eventStockQuote: EventStockQuote?) {
        // Only fromType 0 events received while resumed switch the index panel; an empty code or
        // the same index is ignored. The popup's pre-close is reset to -1 before the new requests,
        // which also re-send the shown stock's.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && eventStockQuote != null && eventStockQuote.fromType == 0) {
            if (TextUtils.isEmpty(eventStockQuote.stockCode)) {
                return
            }

            if (mSelectStock!!.stockcode == eventStockQuote.stockCode) {
                return
            }

            indexStockPopupView!!.setPreClosePrice(-1f)

            val mStockCode: String = eventStockQuote.stockCode
            val codeType: Int = eventStockQuote.codeType

            initIndexStock(mStockCode, codeType)
            queryMarketStock()
            loadIndexMore()
            connectLineStock()
            requestTrend()
        }
    }

    /**
     * Every chart fragment gets the data and a refresh call, including pages not on screen.
     */
    private fun setFragmentState(realtime: Realtime) {
        for (fragment in mChartFragmentS) {
            fragment.setRealtime(realtime)
            fragment.setRefreshKLine()
        }
    }

    /**
     * Returns the first entry whose stock code equals mStock's. Null entries, entries without a
     * stock, or a null mStock give null. Only codes are compared, not code types.
     */
    private fun isThisStock(mRealTimeList: List<Realtime?>, mStock: Stock?): Realtime? {
        if (CollectionUtils.isNotEmpty(mRealTimeList)) {
            for (realtime in mRealTimeList) {
                if (realtime != null && realtime.stock != null && mStock != null) {
                    if (realtime.stock.stockcode == mStock.stockcode) {
                        return realtime
                    }
                }
            }
        }
        return null
    }

    /**
     * While touching, the info view shows the touched candle instead of live data. A release, or
     * null data, re-applies mRealtime through setRealtime.
     */
    @SuppressLint("SetTextI18n")
    override fun touchSetKlineData(mKlineData: KData?, isTouch: Boolean) {
        this.isTouch = isTouch
        if (mKlineData != null && isTouch) {
            as_float_value?.let {
                val buffer = StringBuffer()
                buffer.append(MarketHelper.getPrice(mKlineData.closePrice, isFund))
                buffer.append("(")
                buffer.append(MarketHelper.getPrice(mKlineData.upDnAmount, isFund))
                buffer.append(" ")
                // upDnRate is a fraction: 0.0123 is shown as 1.23%.
                buffer.append(String.format("%.2f%%", mKlineData.upDnRate * 100))
                buffer.append(")")
                it.setTextColor(
                    TextMarketHelper.getMarketColor(this@IndividualStockDetailActivityP, mKlineData.upDnAmount.toFloat())
                )
                it.text = buffer
            }

            mViewBind.svStockInfo?.let {
                it.mRealtime = null
                it.mKData = mKlineData
                it.invalidate()
            }

            // On the candle page with the history panel open, the date follows the touched candle
            // and the 2 s timer restarts, so only the last resting position triggers a request.
            if (mViewBind.vwStockDetail.currentItem == 1 && mViewBind.llHistoryTimeChart.visibility == View.VISIBLE) {
                mViewBind.tvHistoryDayTime.text = mKlineData.formatTime
                timer.cancel()
                timer.start()
            }
        } else {
            setRealtime(mRealtime)
        }
    }

    /**
     * Lets other code cancel or restart the history timer.
     */
    fun getTimer(): CountDownTimer {
        return timer
    }

    /**
     * Only isOpen true has an effect; closing goes through the close button in onClick.
     */
    override fun showHistoryTimeChartData(mKlineData: KData?, isOpen: Boolean) {
        if (isOpen) {
            mViewBind.llHistoryTimeChart.visibility = View.VISIBLE
            mViewBind.tvHistoryDayTime.text = mKlineData?.formatTime

            (mChartFragmentS[1] as StockCandlestickFragment).showVerticalLine(true)

            requestTimeHisChartTrend()
        }
    }

    /**
     * isIndex is copied when this runs, and initView runs this again after recomputing it.
     */
    private fun initHistoryTimeShareChartView(schemeView: View) {
        mViewBind.historyTimeShareChartView.setSubViewAtViewPager(schemeView as ViewGroup)
        mViewBind.historyTimeShareChartView.setRightLine(true)
        mViewBind.historyTimeShareChartView.isIndex = isIndex
        mViewBind.historyTimeShareChartView.setCustomFace(FontCache.getTypeface("DIN-Regular.ttf", this))
        mViewBind.historyTimeShareChartView.setOnSlideListener(object : TimeShareChartView.OnSlideListener {
            override fun onSlide(action: Int, position: Int, timeShareData: TimeShareData, isLong: Boolean, stimeShareData: TimeShareData?) {
                if (timeShareData == null) return
                // On release the touch data is only shown when the touch line is hidden
                when (action) {
                    // Down and move update the labels as the finger slides; up updates them only
                    // for a long press.
                    MotionEvent.ACTION_DOWN -> setTouchData(timeShareData, stimeShareData)
                    MotionEvent.ACTION_MOVE -> setTouchData(timeShareData, stimeShareData)
                    MotionEvent.ACTION_UP -> if (isLong) setTouchData(timeShareData, stimeShareData)
                }
            }
        })
        mViewBind.historyTimeShareChartView.setOnLoadComplete(object : TimeShareChartView.OnLoadCompleteListener {
            // When loading finishes, the labels show the data the chart passes back.
            override fun onLoadComplete(timeShareData: TimeShareData, stimeShareData: TimeShareData?) {
                if (timeShareData != null) {
                    setTouchData(timeShareData, stimeShareData)
                }
            }
        })
    }

    /**
     * Colour follows the sign of priceChangeRatio. Funds show three decimals and others two, with
     * the '领先' label for lead indexes. The ratio is a fraction: 0.015 becomes +1.50%, -0.015
     * becomes -1.50%, and 0 becomes 0.00%.
     */
    private fun setTouchData(timeShareData: TimeShareData, stimeShareData: TimeShareData?) {
        mViewBind.tvHistoryTime.text = timeShareData.time
        if (timeShareData.priceChangeRatio < 0) {
            val color = ContextCompat.getColor(
                    this, com.market.marketlibrary.R.color.green_color)
            mViewBind.tvHistoryPrice.setTextColor(color)
            mViewBind.tvHistoryPriceRatio.setTextColor(color)
        } else if (timeShareData.priceChangeRatio == 0f) {
            val color = ContextCompat.getColor(
                    this, com.market.marketlibrary.R.color.black_gray_color)
            mViewBind.tvHistoryPrice.setTextColor(color)
            mViewBind.tvHistoryPriceRatio.setTextColor(color)
        } else {
            val color = ContextCompat.getColor(
                    this, com.market.marketlibrary.R.color.red_color)
            mViewBind.tvHistoryPrice.setTextColor(color)
            mViewBind.tvHistoryPriceRatio.setTextColor(color)
        }
        if (isFund) {
            mViewBind.tvHistoryPrice.text = String.format("价格:%.3f",
                    timeShareData.price)
            mViewBind.tvHistoryAvgPrice.text = String.format("均价:%.3f",
                    timeShareData.wavgPrice)
        } else {
            mViewBind.tvHistoryPrice.text = String.format(
                    "价格:%.2f", timeShareData.price)
            if (MarketHelper.isLeadIndex(stock!!.stockcode)) {
                mViewBind.tvHistoryAvgPrice.text = String.format(
                        "领先:%.2f",
                        timeShareData.wavgPrice
                )
            } else {
                mViewBind.tvHistoryAvgPrice.text = String.format(
                        "均价:%.2f",
                        timeShareData.wavgPrice
                )
            }
        }
        if (timeShareData.priceChangeRatio > 0) {
            mViewBind.tvHistoryPriceRatio.text = "+" + String.format(
                    "%.2f%%",
                    timeShareData.priceChangeRatio * 100
            )
        } else {
            mViewBind.tvHistoryPriceRatio.text = String.format(
                    "%.2f%%",
                    timeShareData.priceChangeRatio * 100
            )
        }
    }

    /**
     * Ignores null. Every non-null update stores mRealtime, name, alias and isFund even during a
     * touch, but the visible price and the info view change only when not touching.
     */
    override fun setRealtime(realtime: Realtime?) {
        if (realtime == null) return
        mViewBind.run {
            tvStockName.text = realtime.stock.stockName
            stock!!.aliasCode = realtime.stock.aliasCode
            tvStockCode.text = realtime.stock.stockcode
            stock!!.stockName = realtime.stock.stockName
            // isFund comes from the reply's codeType and controls the decimals used in refreshUI
            // and setTouchData.
            isFund = MarketHelper.isFund(realtime.stock.codeType)
            preClosePrice = realtime.preClosePrice.toFloat()
            mRealtime = realtime
            if (!isTouch) {
                refreshUI(realtime)
                svStockInfo?.run { mRealtime = realtime }
                svStockInfo?.run { mKData = null }
                svStockInfo?.run { invalidate() }
            }
            if (!isCommit) {
                val stockEnter = AppEventConstant.getStockEnter(realtime.stock.stockName)
                mViewModel.addAppEventLog("Stock_enter", stockEnter)
                isCommit = true
            }
        }
    }

    /**
     * The collapsed-bar text is the price followed by the percent without its sign. With
     * PANEL_LONG_STOP the text colour is left unchanged.
     */
    private fun refreshUI(realtime: Realtime?) {
        if (realtime != null) {
            val sb = StringBuffer()
            if (realtime.tradeStatus != Constant.PANEL_LONG_STOP) {
                val marketColor = TextMarketHelper.getMarketColor(this, NumberUtil.parseFloat(realtime
                    .priceChange))
                mViewBind.tvStockInfo?.run { setTextColor(marketColor) }
                sb.append(MarketHelper.getPrice(realtime.newPrice, isFund))
            }
            mViewBind.tvStockInfo?.run {
                val changePercent: String = realtime.priceChangePercent.run {
                    // Strips the '%' sign before formatting, so '1.23%' becomes '1.23'; an empty
                    // value becomes ''.
                    if (!TextUtils.isEmpty(this)) replace("%", "")
                    else ""
                }
                text =
                    MarketHelper.getPrice(realtime.newPrice, true, isFund) +
                            " " + MarketHelper.getPrice(changePercent, true, isFund, true)
            }
            sb.append("(").append(NumberUtil.getNumA(realtime.priceChange,
                    if (isFund) 3 else 2))
                    .append(" ").append(realtime.priceChangePercent).append(")")
        }
        // The popup is refreshed even for a null realtime, using the view inflated in
        // initPopuWindow.
        mStockInfoPopWindow?.run { setStockInfo(view, realtime, isFund) }
    }

    /** The refresh tick: Msg_Stock_Fund_Ok goes to mHandler, which schedules the next tick. */
    private fun runnableTask() {
        mHandler.sendEmptyMessage(Msg_Stock_Fund_Ok)
    }

    /** The code type lookup or the real-data request failed: nothing is requested, the error is logged. */
    private fun stockRealDataError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /** Set while a follow/group request is pending; every reply clears it. */
    private var isShowDialog = false

    /** A new group was created: the stock goes into it, and the group list is reloaded. */
    private fun saveStock() {
        // Reads the new group's id from the last mAddGroupState value. For example, id 12 is sent
        // as groupIds ["12"] together with the stock code; with no id or no stock, only the list
        // is reloaded.
        createGroupDialog?.dismiss()
        val groupId = mEditStockViewModel.mAddGroupState.value?.data
        if (groupId != null && stock != null) {
            addOptionStockToGroup(listOf("$groupId"), listOf(stock!!.stockcode))
        }
        getGroupList()
    }

    /** Creating the group failed: the follow button is set back from the server's answer. */
    private fun changeOptionStockError() {
        stockIsConcern()
    }

    /**
     * Sends the add request only when logged in; the answer goes to the optionStockState observer.
     */
    private fun concernStock(requestParamHelper: RequestParamHelper) {
        if (isLogin()) {
            mRequestStockViewmodel.addOptionStock(requestParamHelper.toString())
        }
    }

    // Below 100000 the value is shown as is, otherwise in units of 万 (10^4) or 亿 (10^8)
    private fun setAmountTen(mPrice: TextView?, origin: Long) {
        val amount: BigDecimal
        // Non-index values are first divided by 100 with Long division. For example, 1234567890
        // becomes 12345678, which lies between 10^5 and 10^8 and shows as 1234.57万. An index value
        // of 250000000 shows as 2.50亿.
        amount = if (isIndex) {
            BigDecimal(origin)
        } else {
            BigDecimal(origin / 100)
        }
        var mAmount = ""
        val hundredThousand = BigDecimal(100000)
        val tenThousand = BigDecimal(10000)
        val hundredMillion = BigDecimal(100000000)
        // compareTo returning -1 means less than, so exactly 100000 falls into the 万 branch and
        // shows as 10.00万.
        if (amount.compareTo(hundredThousand) == -1) {
            mAmount = NumberUtil.getNumA(amount.toDouble(), 0)
            mPrice?.run { text = mAmount }
        } else if (amount.compareTo(hundredThousand) != -1
                && amount.compareTo(hundredMillion) == -1) {
            mAmount = amount.divide(tenThousand, 2, RoundingMode.HALF_UP).toString()
            mPrice?.run { text = FigureFormatUtil.formatNumData("${mAmount}万") }
        } else {
            mAmount = amount.divide(hundredMillion, 2, RoundingMode.HALF_UP).toString()
            mPrice?.run { text = FigureFormatUtil.formatNumData("${mAmount}亿") }
        }
    }

    /**
     * Stops the history timer and clears handler work so no callback runs after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Order matters. Popups and dialogs come first because initData dereferences them. Then the
     * base setup runs, then initData, which loads the resource arrays, then initLayout, which
     * reads those arrays.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initPopu()
        super.initView(savedInstanceState)
        initData()
        initLayout()
        // At 3x density, 65dp is 195px: collapsing the app bar by that much or more swaps the code
        // line for the price line.
        val verticalMin = AdaptScreenUtils.dip2px(this, 65F)
        // Once the app bar is collapsed far enough, the price info replaces the stock code
        mViewBind.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) >= verticalMin) {
                if (mViewBind.tvStockInfo.visibility == View.GONE) mViewBind.tvStockInfo.visibility = View.VISIBLE
                if (mViewBind.tvStockCode.visibility == View.VISIBLE) mViewBind.tvStockCode.visibility = View.GONE
            } else {
                if (mViewBind.tvStockInfo.visibility == View.VISIBLE) mViewBind.tvStockInfo.visibility = View.GONE
                if (mViewBind.tvStockCode.visibility == View.GONE) mViewBind.tvStockCode.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Every request result lands in one of these observers. isShowDialog is cleared on failures
     * and on status and group-list replies.
     */
    override fun createObserver() {
        super.createObserver()
        mRequestStockViewmodel.transformersSkipInfoState.observe(this){
            if (it.isSuccess)
            {
                mFunctionPopupWindow!!.setStockCode(stockCode)
                mFunctionPopupWindow!!.setAdapterData(it.data)
            }
            else
            {
                showMessage(it.errorMsg, 3)
            }
        }
        // On success, handleAttentionState checks the token again and flips the button; the local
        // stock is marked tracked and Stock_book is logged.
        mRequestStockViewmodel.optionStockState.observe(this){
            if (it.isSuccess) {
                handleAttentionState(mRequestStockViewmodel, this, it)
                stock?.run { isTracked = 1 }
                showMessage("自选加自成功")
                val stockEnter = AppEventConstant.getStockEnter(stock!!.stockName)
                mViewModel.addAppEventLog("Stock_book", stockEnter)
            } else {
                isShowDialog = false
                showMessage("自选加自失败")
            }
        }
        mRequestStockViewmodel.cancelOptionStockState.observe(this){
            if (it.isSuccess) {
                handleCancelAttention(mRequestStockViewmodel, this, it)
                stock?.run { isTracked = 0 }
                showMessage("自选去除成功")
            } else {
                isShowDialog = false
                showMessage("自选去除失败")
            }

        }
        // data 0 marks the stock untracked and any other non-null value marks it tracked, while
        // handleAttentionStatus changes the button only for 0 and 1.
        mRequestStockViewmodel.userIsOptionStockState.observe(this){
            isShowDialog = false
            if (it.isSuccess) {
                handleAttentionStatus(mRequestStockViewmodel, this, it)
                it.data?.let { it1 ->
                    if (it1 == 0) {
                        stock?.run { isTracked = 0 }
                    } else {
                        stock?.run { isTracked = 1 }
                    }
                }

            } else {
                showMessage(it.errorMsg)
            }
        }
        mRequestStockViewmodel.indexMethodListState.observe(this){
            if (it.isSuccess) {
                handleIndexMethodData(this, it)
            } else {
                isShowDialog = false
                showMessage(it.errorMsg)
            }
        }
        // A created group is passed to saveStock, which adds the stock to it; a failure re-queries
        // the follow state.
        mEditStockViewModel.mAddGroupState.observe(this){
            if (it.isSuccess) {
                saveStock()
            } else {
                isShowDialog = false
                showMessage(it.errorMsg)
                changeOptionStockError()
            }
        }
        // A successful group list also refreshes the info popup through refreshUI(mRealtime)
        // before the list is cached.
        mEditStockViewModel.mGroupListState.observe(this){
            isShowDialog = false
            if (it.isSuccess) {
                refreshUI(mRealtime)
                handleGroupListResult(this, it)
            } else {
                isShowDialog = false
                showMessage(it.errorMsg)
            }
        }
        // Second add path, through mEditStockViewModel; unlike the other add observer, it leaves
        // the follow button unchanged.
        mEditStockViewModel.optionStockState.observe(this){
            isShowDialog = false
            if (it.isSuccess) {
                stock?.run { isTracked = 1 }
                showMessage("自选加自成功")
                val stockEnter = AppEventConstant.getStockEnter(stock!!.stockName)
                mViewModel.addAppEventLog("Stock_book", stockEnter)
            } else {
                isShowDialog = false
                showMessage("自选加自失败")
            }
        }
    }

    /**
     * Each call rebinds tvEditGroup's listener, and every tap builds a new SelectGroupDialog with
     * the cached groupData. The hint hides after 3 s unless onPause clears the handler first.
     */
    fun showEditGroupView() {
        mViewBind.llHint.visibility = View.VISIBLE
        mViewBind.tvEditGroup.setOnClickListener {
            selectGroupDialog = SelectGroupDialog(this)
            if (groupData != null && selectGroupDialog != null) {
                selectGroupDialog?.setData(groupData!!)
            }
            selectGroupDialog?.setOnDialogClickListener(IndividualStockDetailActivityPGroupSelectListener(this))
            selectGroupDialog?.show()
        }
        mHandler.postDelayed({
            mViewBind.llHint.visibility = View.GONE
        }, 3000)
    }

    /**
     * Closes the group picker and opens the create dialog, whose confirm button passes the typed
     * name to addGroup.
     */
    fun showCreateGroupDialog() {
        selectGroupDialog?.dismiss()
        createGroupDialog = EditCreateGroupDialog(this@IndividualStockDetailActivityP)
        createGroupDialog?.setOnConfirmClickListener(object : EditCreateGroupDialog.OnClickListener {
            override fun onClick(id: Int, editText: String) {
                addGroup(editText)
            }
        })
        createGroupDialog?.show()
    }

    /**
     * 创建自选股分组
     */
    fun addGroup(groupName: String) {
        // Sends {"name": groupName} as JSON; the result is observed through mAddGroupState.
        val params = HashMap<String, Any>()
        params["name"] = groupName

        mEditStockViewModel.addGroup(Gson().toJson(params))
    }

    /**
     * 获取自选股分组列表
     */
    fun getGroupList() {
        // Skipped without a token; otherwise an empty JSON object is sent.
        if (TextUtils.isEmpty(LoginUserModel.getToken())) {
            return
        }
        val params = HashMap<String, Any>()
        mEditStockViewModel.getGroupList(Gson().toJson(params))
    }

    /**
     * 添加股票到自选组
     */
    fun addOptionStockToGroup(groupIds: List<String>, stockIds: List<String>) {
        // The JSON carries the groupIds and secCodes arrays; the result is observed through
        // mEditStockViewModel.optionStockState.
        val params = HashMap<String, Any>()
        params["groupIds"] = groupIds
        params["secCodes"] = stockIds

        mEditStockViewModel.addOptionStockToGroup(Gson().toJson(params))
    }

    /**
     * Requires a first row with at least four columns: column 3 becomes the outstanding capital
     * and column 0 the total. Both go to every chart fragment and the info view, which is redrawn
     * here only when mRealtime2 is set.
     */
    override fun showRealInfoData(data: StockSnapShotEntity) {
        this.mOutstandingShareCapital = data.datas[0][3].toDouble()
        this.mTotalStockFundamental = data.datas[0][0].toDouble()
        mChartFragmentS.forEach {
            it.setOutstandingShareCapital(this.mOutstandingShareCapital)
            it.setFinanceDataAll(data.datas)
        }
        mViewBind.svStockInfo.mTotalStockFundamental = this.mTotalStockFundamental
        mViewBind.svStockInfo.mOutstandingShareCapital = this.mOutstandingShareCapital
        if (mRealtime2 != null) {
            mViewBind.svStockInfo.invalidate()
        }

        setStcokReal()
        mStockInfoPopWindow?.setStockSnapShotEntity(data)
        mViewBind.svStockInfo.setStockSnapShotEntity(data)
    }

    /**
     * 展示公式
     */
    override fun showIndexHttpData(data: List<IndexFormulaList>) { // 个股适用的公式
        // Splits formulas by indexType: 0 goes to both lists, 1 only to the candle dialog's list,
        // 2 only to the time-share list, and other types are dropped. Time-share entries are JSON
        // deep copies, so setting their select flags leaves the originals untouched.
        super.showIndexHttpData(data)
        val mutList1 = ArrayList<IndexFormulaList>()
        val mutList2 = ArrayList<IndexFormulaList>()
        data.forEach { justSix ->
            if (justSix.indexType == 0) {
                mutList1.add(justSix)
                val itemBean = GsonUtils.fromJson(GsonUtils.toJson(justSix), IndexFormulaList::class.java)
                mutList2.add(itemBean)
            } else if (justSix.indexType == 1) {
                mutList1.add(justSix)
            } else if (justSix.indexType == 2) {
                val itemBean = GsonUtils.fromJson(GsonUtils.toJson(justSix), IndexFormulaList::class.java)
                mutList2.add(itemBean)
            }
        }

        mStockDetailSetup01Dialog!!.setIndexData(mutList1)

        // An entry is selected when it matches the current time-share main index or the last entry
        // of mIndexFormulaTypeListFS, so two different entries can end up selected.
        val size = mIndexFormulaTypeListFS.size
        mutList2.forEach {
            it.select = false
            // 与当前选中的指标一致时选中
            if (mIndexFormulaType1FS?.id == it.id) {
                it.select = true
            }
            // 与列表中最后一个指标一致时也选中
            if (size > 0) {
                if (mIndexFormulaTypeListFS[size - 1].id == it.id) {
                    it.select = true
                }
            }
        }
        mStockDetailSetup01FsDialog!!.setIndexData(mutList2)

        // The deputy picker gets the full, unsplit list.
        mDeputyIndexPopDialog!!.setIndexData(data) // 副图指标
    }

    private fun setStcokReal() {
    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    override fun useEvent(): Boolean {
        return true
    }
}
