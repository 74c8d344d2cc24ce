package com.example.marketmain.ui.stock

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.example.marketmain.R
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.ActivityIndividualStockDetailPBinding
import com.example.marketmain.databinding.PopupMinuteSelectBinding
import com.example.marketmain.dialog.SelectDeputyIndexPopDialog
import com.example.marketmain.dialog.StockDetailSetup01Dialog
import com.example.marketmain.dialog.StockDetailSetup01FSDialog
import com.example.marketmain.entity.event.EventIndexTitleClick
import com.example.marketmain.entity.event.EventLogin
import com.example.marketmain.entity.event.EventRequestedOrientation
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.helper.RequestParamHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.ui.stock.fragment.BaseChartFragment
import com.example.marketmain.util.KvUtils
import com.example.marketmain.widget.BasePopWindow
import com.example.marketmain.widget.OtherTextTitleView
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan
import com.market.marketlibrary.chart.bean.QuotaBean
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.sdk.tcp.pojo.Stock
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe

class IndividualStockDetailActivityP : BaseIndividualStockDetailActivity<BaseViewModel, ActivityIndividualStockDetailPBinding>()
    , View.OnClickListener {

    /**
     * 当前时间轴对应数据
     */
    private lateinit var mMinutePeriodArray: Array<String>

    /**
     * 是否跳转其他界面
     */
    private var isPause = false


    internal var mStockSelectFsPopWindow: BasePopWindow? = null
    private var mPopupMinuteSelectBinding: PopupMinuteSelectBinding? = null


    private var mDeputyIndexPopDialog: SelectDeputyIndexPopDialog? = null

    private var view: View? = null

    //附加指标
    private var mStockDetailSetup01Dialog: StockDetailSetup01Dialog? = null

    private var mStockDetailSetup01FsDialog: StockDetailSetup01FSDialog? = null

    private var mRequestStock: ArrayList<Stock?>? = null

    private var mSelectStock: Stock? = null


    @Subscribe
    fun onEventIndexTitleClick(item: EventIndexTitleClick) {
        // Landscape clicks are ignored here, and nothing is shown when the id is not in the list.
        if (!item.isLandscape) {
            if (!item.isFS) {
                val indexFormulaList = mIndexFormulaTypeList.find { indexFormulaList1 ->
                    indexFormulaList1.id == item.id
                }

                indexFormulaList?.let {
                    // The main index is marked before the clicked deputy index. Both the dialog
                    // and mIndexFormulaType1 must be non-null.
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
        // The orientation event reaches every subscribed instance, so only the activity on top of
        // the stack opens the landscape page.
        if(ActivityUtils.getTopActivity() != this) return
        skipActivityPage("/market/individualStockDetailL", intent.extras)
    }

    private fun stockIsConcern() {
        if (isLogin()) {
            // This checks stockcode, but the request sends originalStockcode.
            if (!TextUtils.isEmpty(stock!!.stockcode))
                mRequestStockViewmodel.isConcernStock(
                    RequestParamHelper.newMap("secCode", stock!!.originalStockcode)
                        .put("codeType", stock!!.codeType).toString()
                )
        }
    }


    private fun initData() {

        // The dialogs must already exist. Both are configured before any request starts, and the
        // FS dialog also gets the bidding tab mode and the FS deputy count.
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


        initIndexStock("1A0001", 4352);
        queryMarketStock();
        loadIndexMore()
        connectLineStock()
        queryChannel()
        stockIsConcern()
        stockRealData()
        getGroupList()
    }

    // 登陆成功  刷新自选列表数据
    @Subscribe()
    fun onLoginState(eventLogin: EventLogin) {
        // Only LOGIN_IN refreshes the groups. Other options do nothing.
        when (eventLogin.option) {
            EventLogin.Option.LOGIN_IN -> {
                getGroupList()
            }
        }
    }


    override fun onHttpData() {
        super.onHttpData()
        // initData runs only after the base HTTP data has loaded.
        initData()
    }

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
        if (mRequestStock == null) {
            mRequestStock = ArrayList()
        }
        // The list is cleared on every call, so repeated calls, such as each TCP reconnect,
        // request only the current stock instead of piling up entries.
        mRequestStock!!.clear()
        var stockTemp = stock
        // For code type 4367 the request uses a new Stock with the same code and type 4358. The
        // stored stock itself is left unchanged.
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
        // The local list is replaced wholesale, and both dialogs and every chart fragment get the
        // same list.
        mLineListData.clear()
        mLineListData.addAll(list)
        mStockDetailSetup01Dialog!!.setOnLineListData(list)
        mStockDetailSetup01FsDialog!!.setOnLineListData(list)
        for (f in mChartFragmentS) {
            f.setOnKLineListData(list);
        }
    }


    /**
     * TCP 接通
     */
    @Subscribe
    fun onEventMarketConnect(eventMarketConnect: EventTcpConnect?) {
        queryMarketStock();
        loadIndexMore()
        // Market data and the index always reload on reconnect, but the line connection is skipped
        // while isPause is true.
        if (isPause) return
        connectLineStock()
    }


    /**
     * 切换peroid   通知
     */
    private fun setChangerTitle(selectTitle: String, position: Short) {
        // The chosen period code is stored before the title and chart update.
        KvUtils.encode("MMKV_INT_MIN_TYPE", position)
        val navigator = mViewBind.magicStockManger.navigator
        if (navigator != null) {
            // The navigator's title at index 5 must be an OtherTextTitleView, or the cast throws.
            val viewTitle = (navigator as CommonNavigator).getPagerTitleView(5) as OtherTextTitleView
            val builder = SpannableStringBuilder(selectTitle)
            val length = builder.length
            builder.append("  ")
            // The span covers only the two appended spaces. For a 3-character title it spans 3..5,
            // so the arrow image replaces the spaces and the text stays visible.
            builder.setSpan(
                QMUIAlignMiddleImageSpan(mFenArrowDrawable, -100),
                length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewTitle.setText(builder)
        }

        (mChartFragmentS.get(mViewBind.vwStockDetail.currentItem) as BaseChartFragment<*,*>).setFsStockLine(position)
        // The popup exists here, because these clicks can only come from its own view.
        mStockSelectFsPopWindow!!.dissmiss()
    }


    // 选择 分时周期
    private fun initSelectFsPopu() {
        initAttr()

        mMinutePeriodArray = resources.getStringArray(R.array.minute_period_list)

        mPopupMinuteSelectBinding = PopupMinuteSelectBinding.inflate(layoutInflater, null, false)

        mPopupMinuteSelectBinding!!.llOneMin.setOnClickListener {
            // Labels are taken by array position, so minute_period_list needs at least 5 entries
            // in the same order as these period codes.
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
        mStockSelectFsPopWindow?.setOnDisMissLiseter {
            // On dismiss the indicator is told the scroll state is idle (0).
            mViewBind.magicStockManger.onPageScrollStateChanged(0)
        };
    }

}
