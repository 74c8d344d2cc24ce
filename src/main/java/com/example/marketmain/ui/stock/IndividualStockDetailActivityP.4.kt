package com.example.marketmain.ui.stock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.example.marketmain.R
import com.example.marketmain.adapter.IndexMethodAdapterH
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.ActivityIndividualStockDetailPBinding
import com.example.marketmain.dialog.StockDetailSetup01Dialog
import com.example.marketmain.dialog.StockDetailSetup01FSDialog
import com.example.marketmain.entity.event.EventDismiss
import com.example.marketmain.entity.stockdetail.StockDetailSetupBiddingBean
import com.example.marketmain.entity.stockdetail.StockDetailSetupDeputyBean
import com.example.marketmain.entity.stockdetail.StockDetailSetupReinstatementBean
import com.example.marketmain.entity.stockdetail.StockDetailSetupStockSelectionBean
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.widget.BasePopWindow
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.sdk.tcp.MarketManager
import com.market.sdk.tcp.client.MarketConfig
import org.greenrobot.eventbus.EventBus

class IndividualStockDetailActivityP: BaseIndividualStockDetailActivity<BaseViewModel, ActivityIndividualStockDetailPBinding>(),
        View.OnClickListener {

    private lateinit var importStrings: Array<String>
    private lateinit var titleArray: Array<String>

    private var mStockDetailSetup01Dialog: StockDetailSetup01Dialog? = null
    private var mStockDetailSetup01FsDialog: StockDetailSetup01FSDialog? = null

    private val mIndexMethodAdapterH = IndexMethodAdapterH()

    private var view: View? = null

    private var mStockInfoPopWindow: BasePopWindow? = null

    var isSwitching = false
    /**
     * With 0 here, a click is skipped only when it lands in the same millisecond as the last
     * accepted one.
     */
    var DOUBLE_CLICK_INTERVAL = 0 // 定义双击事件的响应时间间隔，单位为毫秒
    /**
     * Both server buttons share this timestamp, so the interval applies across them, not per
     * button.
     */
    var lastClickTime: Long = 0 // 记录上一次点击时间

    private fun initAttr() {
        mSuspendedStock = resources.getString(R.string.suspended_stock)
        importStrings = resources.getStringArray(R.array.stock_detail_list)
        titleArray = resources.getStringArray(R.array.title_kline)
    }
    private fun initView() {
        // With no stock list there is nothing to page through, so the previous and next arrows are
        // hidden.
        if (stocks == null) {
            mViewBind.ivLeftStock!!.visibility = View.GONE
            mViewBind.ivRightStock!!.visibility = View.GONE
        }

        // Only these two code types count as an index. Funds go to the next branch but keep
        // isIndex false.
        isIndex = stock!!.codeType == 4352 || stock!!.codeType == 4608
        if (isIndex) {
            EventBus.getDefault().post(EventDismiss())
            mViewBind.llTradeZg?.visibility = View.GONE
            mViewBind.llEarlyWarning?.visibility = View.GONE
            mViewBind.llTradeQuery?.visibility = View.GONE
            mViewBind.clIndexPanel?.visibility = View.GONE
            val toolBarParam =
                    mViewBind.cpTopBar!!.layoutParams as AppBarLayout.LayoutParams
            // The toolbar must not scroll away, because the chart height below is sized to fill
            // exactly what remains of the screen.
            toolBarParam.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL

            //该布局滚动区域设置无效
            val navigationBarHeight =
                    if (ImmersionBar.hasNavigationBar(this)) ImmersionBar.getNavigationBarHeight(this) else 0
            // Space taken by the fixed parts, in px. At density 3 with a 96 px status bar and 144
            // px navigation bar: 96 + 648 + 144 = 888. A non-empty adapter adds 111, giving 999,
            // so on a 2400 px screen the chart gets 1401.
            var detailHeight = ImmersionBar.getStatusBarHeight(this) + AdaptScreenUtils.dip2px(this, 216f) + navigationBarHeight

            //指数没有滚动视图，询比价
            val data = mIndexMethodAdapterH.data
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
            // In this branch the toolbar can collapse on scroll, so the chart keeps a fixed 422dp
            // height instead of filling the screen.
            toolBarParam.scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED

            // The app bar wraps its content so the trade rows shown below count toward its height.
            mViewBind.appbarLayout!!.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mViewBind.llTradeZg?.visibility = View.VISIBLE
            mViewBind.llEarlyWarning?.visibility = View.VISIBLE
            mViewBind.llTradeQuery?.visibility = View.VISIBLE
            mViewBind.vwStockDetail.layoutParams.height = AdaptScreenUtils.dip2px(this, 422f)
            mViewBind.clIndexPanel?.visibility = View.VISIBLE
        }
        // Runs for every branch. Funds pass false here, so they are shown the same as stocks.
        mViewBind.svStockInfo?.setIndex(isIndex)

        initPopuWindow()
        initHistoryTimeChart()
        //切换服务器47
        mViewBind.btn47.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > DOUBLE_CLICK_INTERVAL) {// 如果当前时间与上一次点击时间的差值大于双击事件的响应时间间隔
                lastClickTime = currentTime // 更新上一次点击时间
                // 这里处理点击事件
                isSwitching = true
                // Host, port and first-notify are set before reconnect() so the new connection
                // picks them up. isSwitching is set true here and never cleared in this class.
                MarketConfig.instance.setType(2)
                        .setServerHost("203.0.113.1")
                        .setServerPort(9001)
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
                    .setServerHost("203.0.113.2")
                    .setServerPort(9001)
                MarketConfig.instance.setFirstNotify(true)
                MarketManager.getInstance().reconnect()
            }
        }
    }

    /**
     * Unlike initView, the 37dp row is always added here, whatever the adapter holds.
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
        val displayHeight: Int
        // Only these three code types get the large popup layout at 288dp; every other type gets
        // the small one at 260dp.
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
        // llBackPop is hidden whenever the popup closes, including outside touches, since it is
        // outside-touchable.
        mStockInfoPopWindow?.setOnDisMissLiseter { mViewBind.llBackPop!!.visibility = View.GONE }
    }


    /******************************Event******************************/
    override fun onSetupReinstatementBeanEvent(bean: StockDetailSetupReinstatementBean) {
        super.onSetupReinstatementBeanEvent(bean)
        // Both dialogs must already exist when this event arrives; the !! throws if either is
        // still null.
        mStockDetailSetup01Dialog!!.setReinstatementCandleMode(mReinstatementCandleMode)
        mStockDetailSetup01FsDialog!!.setReinstatementCandleMode(mReinstatementCandleMode)
    }

    override fun onSetupDeputyCountBeanEvent(bean: StockDetailSetupDeputyBean) {
        super.onSetupDeputyCountBeanEvent(bean)
        mStockDetailSetup01Dialog!!.onSelectMainIndex(mIndexFormulaType1!!)
        // Takes the last entry, so mIndexFormulaTypeList must not be empty here, or the index
        // becomes -1 and the lookup throws.
        val lastIndexFormulaType = mIndexFormulaTypeList[mIndexFormulaTypeList.size - 1]
        mStockDetailSetup01Dialog!!.setDeputyCount(mIndexFormulaTypeList.size, lastIndexFormulaType)
    }

    override fun onSetupBiddingModeBeanEvent(bean: StockDetailSetupBiddingBean) {
        super.onSetupBiddingModeBeanEvent(bean)
        mStockDetailSetup01FsDialog!!.setBiddingTabMode(mBiddingTabMode)
    }

     override fun onStockSelfSelectionEvent(bean: StockDetailSetupStockSelectionBean) {
        // When the event is for the stock already shown, the handler returns early, so neither the
        // base handler nor the dialogs run.
        if (stockCode.equals(bean.stockcode)) {//防止重复发送同一只股票
            return
        }
        super.onStockSelfSelectionEvent(bean)
        mStockDetailSetup01Dialog!!.setStockSelfSelectionBean(bean, true)
        mStockDetailSetup01FsDialog!!.setStockSelfSelectionBean(bean, true)
    }
}
