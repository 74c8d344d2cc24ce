package com.example.marketmain.ui.market

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.marketmain.R
import com.example.marketmain.adapter.HotMarketStockAdapter
import com.example.marketmain.adapter.OptionGroupAdapter1
import com.example.marketmain.adapter.OptionStockAdapter
import com.example.marketmain.base.PageSizeEntity
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.callback.loadsir.StateEmptyOptionCallback
import com.jess.arms.callback.UserStockNotLoginCallback
import com.example.marketmain.callback.viewload.ErrorCallback
import com.jess.arms.callback.LoadingCallback
import com.example.marketmain.databinding.FragmentNavigationOptionBinding
import com.example.marketmain.dialog.EditCreateGroupDialog
import com.example.marketmain.dialog.OptionalTopScreenDialog
import com.example.marketmain.dialog.SelectGroupDialog
import com.example.marketmain.entity.HotSearchListResultNew
import com.example.marketmain.entity.StockGroupEntity
import com.example.marketmain.entity.TimeChartReplenishEntity
import com.example.marketmain.entity.event.EventEditChange
import com.example.marketmain.entity.event.EventHotOptionSelect
import com.example.marketmain.entity.event.EventIndexStockChange
import com.example.marketmain.entity.event.EventStockQuote
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.entity.event.EventTopScreenList
import com.example.marketmain.ext.view.clickNoRepeat
import com.example.marketmain.helper.DiffRealtimeCallback
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.OptionDefaultItemAnimator
import com.example.marketmain.helper.RealtimeStockCompare
import com.example.marketmain.helper.RequestParamHelper
import com.example.marketmain.helper.StockDetailHelper
import com.example.marketmain.helper.TextMarketHelper
import com.example.marketmain.helper.UIHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.KvUtils
import com.example.marketmain.util.RxLifecycleUtils
import com.example.marketmain.viewmodel.EditStockViewModel
import com.example.marketmain.viewmodel.RequestStockViewModel
import com.example.marketmain.widget.IndexTopPopupView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.sdk.tcp.entity.CodeInfo
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.rentetia.lib.net.constant.AppEventConstant
import com.rentetia.lib.util.LogUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.util.Collections
import org.greenrobot.eventbus.Subscribe

/**
 * @Describe :自选
 */
class NavigationOptionalFragment :
    BaseVmVbFragment<BaseViewModel, FragmentNavigationOptionBinding>() {

    /**
     * 查询自选中是否包含所选指数的订阅
     */
    private var mDisposable: Disposable? = null

    /**
     * 指数弹窗
     */
    private var mIndexTopPopupView: IndexTopPopupView? = null

    /**
     * 市场活跃个股
     */
    private var hotMarketStockAdapter: HotMarketStockAdapter? = null

    /**
     * 自选列表adapter
     */
    private val mOptionStockAdapter: OptionStockAdapter = OptionStockAdapter()

    /**
     * 当前展示数据
     */
    private var stockRealtimes: List<Realtime> = ArrayList()

    /**
     * 最新价排序状态
     */
    private var mNewPriceState = 0

    /**
     * 涨跌幅排序状态
     */
    private var mRadioState = 0

    /**
     * Adapter index of the active-stock item whose follow or unfollow request is in flight; -1
     * means none. onEventOption sets it, and the optionStockState and cancelOptionStockState
     * observers act only when it is not -1, update that item and then set it back to -1.
     */
    private var position = -1

    /**
     * 是否可见
     */
    private var isViewVisible: Boolean = false

    /**
     * 市场活跃个股数据集的页码
     */
    private var mPageSizeEntity: PageSizeEntity? = null

    /**
     * 市场活跃个股总页数
     */
    private var mTotalPage = 0

    /**
     * 返回市场活跃个股数据集
     */
    private var mHotMarketStockEntityList: List<HotSearchListResultNew.PageData.RecordsDTO>? = null

    /**
     * 排序上升图标
     */
    var mSortTopDrawable: Drawable? = null

    /**
     * 排序下降图标
     */
    var mSortBottomDrawable: Drawable? = null

    /**
     * 排序默认图标
     */
    var mSortDrawable: Drawable? = null

    /**
     * 当前选中的指数
     */
    private var mSelectStock: Stock? = null

    /**
     * 订阅推送的股票列表
     */
    private val mAlreadyStockList = ArrayList<Stock>()

    /**
     * 存放进入个股详情的页面用的
     */
    private val mStockList = ArrayList<Stock>()

    /**
     * 存放市场活跃个股
     */
    private val mMarketStockList = ArrayList<Stock>()

    /**
     * Handles group create, rename, list and add-to-group requests. Its results are observed in
     * createObserver, where the group list result also starts loading the selected group's stocks.
     */
    private val mEditStockViewModel by viewModels<EditStockViewModel>()

    /**
     * 选中的指定种类
     */
    private var currentGroup: StockGroupEntity? = null
    /**
     * Built over the same groupList instance, so changes to groupList only show after
     * notifDataRefresh calls notifyDataSetChanged.
     */
    private var groupAdapter: OptionGroupAdapter1? = null

    /**
     * 股票组列表
     */
    private var groupList: ArrayList<StockGroupEntity>? = ArrayList()

    /**
     * Holds the latest create or rename dialog so the add and update observers can dismiss it on
     * success; showCreateGroupDialog replaces it on every call.
     */
    private var dialog: EditCreateGroupDialog? = null
    /**
     * Created each time the group hint is tapped. notifDataRefresh pushes new group data into it
     * and redraws it if it is showing, and the add-to-group observer dismisses it on success.
     */
    var selectGroupDialog : SelectGroupDialog?=null

    /**
     * Makes the status bar transparent and passes vwTopBar to titleBar so that view is padded
     * below the status bar; initView calls this first.
     */
    private fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(requireActivity())
            .transparentStatusBar()  //透明状态栏
            .titleBar(mViewBind.vwTopBar, true)
            .statusBarDarkFont(false,0.3f)
            .init()
    }

    /**
     * Sets the filter button for the new filter list: the default icon and a hidden clear button
     * when the list is empty, the active icon and a visible clear button otherwise. It then
     * refills mTopScreenList and reruns the watchlist refresh chain. The analytics event is logged
     * only when temp has exactly two labels, and blank labels are logged as "全部"; for example,
     * ["", "A"] is logged as "全部" and "A".
     */
    @Subscribe
    fun onTopScreenEvent(event: EventTopScreenList) {
        if (event.list.isEmpty()) {
            mViewBind.btTopScreen.setImageResource(R.drawable.icon_option_01)
            mViewBind.btTopEliminate.visibility = View.GONE
        } else {
            mViewBind.btTopScreen.setImageResource(R.drawable.icon_option_03)
            mViewBind.btTopEliminate.visibility = View.VISIBLE
        }
        // mTopScreenList is a public val, so it is refilled in place rather than reassigned, and
        // holders of the same reference see the new entries.
        mTopScreenList.clear()
        mTopScreenList.addAll(event.list)
        concernStockList()
        val temp = event.temp
        if (null != temp && temp.size == 2) {
            if (temp[0].isEmpty()) {
                temp[0] = "全部"
            }
            if (temp[1].isEmpty()) {
                temp[1] = "全部"
            }
            val appEventStringMap =
                AppEventConstant.getChooseSelctChooseClick(temp[0], temp[1])
            mViewModel.addAppEventLog("Choose_selct_choose_click", appEventStringMap)
        }
    }

    /**
     * 请求所选指数的分时数据
     */
    @Subscribe
    fun onEventIndexRequest(eventIndexRequest: EventIndexStockChange) {
        // Any index change event re-requests the trend for the current mSelectStock; the reply
        // reaches the popup through disposeMessage.
        requestTrend()
    }

    /**
     * Reacts only to quotes with fromType 1 and a non-empty code that differs from the selected
     * index. It first checks on an io thread whether the old selection is in the watchlist
     * adapter; if it is not, the old stock is dropped from both subscription lists, so a watchlist
     * stock keeps its push. The new code then becomes mSelectStock, is added to both lists, and
     * realtime, push and trend requests are sent for it. mSelectStock must already be set, which
     * initView does.
     */
    @Subscribe
    fun onStockQuote(eventStockQuote: EventStockQuote?) {
        if (eventStockQuote == null) {
            return
        }
        if (1 == eventStockQuote.fromType && !TextUtils.isEmpty(eventStockQuote.stockCode)) {
            if (mSelectStock!!.stockcode == eventStockQuote.stockCode) {
                return
            } else {
                // A check still running for an earlier quote is disposed so that its result cannot
                // remove or add stocks after this newer selection.
                if (null != mDisposable) {
                    mDisposable!!.dispose()
                }
                mIndexTopPopupView?.setPreClosePrice(-1f)
                //查询自选中是否有这支股票
                val flowableSource = mOptionStockAdapter.data
                // Returns true at the first row whose stock code equals mSelectStock. At this
                // point that is still the previous selection, because it is only replaced inside
                // subscribe. An empty list gives false.
                mDisposable = Observable.just(flowableSource).map(Function<List<Realtime>, Boolean> { realtimeList ->
                    if (CollectionUtils.isEmpty(realtimeList)) {
                        return@Function false
                    } else {
                        for (realtime in realtimeList) {
                            if (realtime != null && realtime.stock != null) {
                                val secCode = realtime.stock.stockcode
                                if (secCode == mSelectStock!!.stockcode) {
                                    return@Function true
                                }
                            }
                        }
                        return@Function false
                    }
                })
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { exist ->
                        if (!exist) {
                            //自选中没有该股票则移除
                            mAlreadyStockList.remove(mSelectStock)
                            mMarketStockList.remove(mSelectStock)
                        }

                        // Replaced only after the removal above, because the removal must use the
                        // previous selection; reversing the order would remove the new stock
                        // instead.
                        mSelectStock = Stock(
                            eventStockQuote.stockCode,
                            eventStockQuote.codeType
                        )
                        //先添加到展示数据中
                        mAlreadyStockList.add(mSelectStock!!)
                        mMarketStockList.add(mSelectStock!!)
                        //请求实时数据
                        requestRealTime()
                        //订阅推送
                        autoPushRealTimeExt()
                        //请求分时数据
                        requestTrend()
                    }
            }
        }
    }

    /**
     * Creates the index popup view and an XPopup around it, anchored at clIndexContent, that
     * closes on an outside touch and can be dragged. basePopupView is read by the index bar click
     * handler and by the poll tick, which refreshes the trend only while the popup is showing.
     */
    private fun initPopu() {
        mIndexTopPopupView = IndexTopPopupView(requireContext())
        basePopupView = XPopup.Builder(context)
            .autoOpenSoftInput(false)
            //点击弹窗外部弹窗消失
            .dismissOnTouchOutside(true)
            .isRequestFocus(false)
            .enableDrag(true)
            .atView(mViewBind.clIndexContent)
            .setPopupCallback(PopupCallback())
            .asCustom(mIndexTopPopupView)
    }

    /**
     * 排序方向
     */
    private var sortDirection: Boolean = false



    /**
     * Index into the active-stock adapter data whose figures appear in the single-stock text
     * strip. setSyncData advances it on every poll tick, and message 513 resets it to 0 for a new
     * page.
     */
    private var selectMarketPosition: Int = 0

    /**
     * 排序字段类型
     */
    private var mSortType = 0
    /**
     * Puts mSelectStock into both the push list and the realtime request list. It dereferences
     * mSelectStock, so the default must be set in initView first. The "换一批" handler calls it again
     * after removing market stocks, because that removal can also drop the index from the push
     * list.
     */
    private fun initIndexStock() {
        //将所选指数加入订阅及市场个股列表
        mAlreadyStockList.add(mSelectStock!!)
        mMarketStockList.add(mSelectStock!!)
    }

    /**
     * Dispatches socket replies and the poll tick by msg.what and reports every message as
     * handled. 527 and 515 replace the watchlist rows wholesale; 2575 merges single updates into
     * the index bar, the watchlist and the active stocks; 513 attaches realtime data to a freshly
     * loaded active-stock page; the poll tick rotates the strip and reschedules itself; and 769
     * and 1794 both hand trend data to the popup.
     */
    override fun disposeMessage(msg: Message): Boolean {
        when (msg.what) {
            527 -> {
                // The cast requires msg.obj to be an ArrayList of Realtime; the same list becomes
                // both stockRealtimes and the adapter's data.
                stockRealtimes = msg.obj as ArrayList<Realtime>
                //刷新自选列表
                mOptionStockAdapter.setNewInstance(stockRealtimes as ArrayList<Realtime>)
            }

            // For each non-null update that has a stock, three things happen. The index bar is
            // refreshed when the code matches mSelectStock, every watchlist row with the same
            // stockcode is replaced and redrawn, and any active-stock record whose stored realtime
            // has an originalStockcode equal to the update's stockcode gets the new realtime. If a
            // column sort is active, the watchlist is re-sorted once after the whole batch.
            2575 -> {
                val indexDynamicsList = msg.obj as ArrayList<Realtime?>
                if (CollectionUtils.isNotEmpty(indexDynamicsList)) {
                    for (realtimeItem in indexDynamicsList) {
                        realtimeItem?.let {
                            if (realtimeItem.stock != null) {
                                val stockcode = realtimeItem.stock.stockcode
                                if (mSelectStock!!.stockcode == stockcode) {
                                    initIndexStockInfo(realtimeItem)
                                }
                                //更新自选 list
                                if (CollectionUtils.isNotEmpty(mOptionStockAdapter.data)) {
                                    // There is no break after a match, so if the same code appears
                                    // in several rows, each of them is replaced.
                                    for (i in mOptionStockAdapter.data.indices) {
                                        val realtime = mOptionStockAdapter.data[i]
                                        val secCode = realtime.stock.stockcode
                                        if (!TextUtils.isEmpty(secCode)) {
                                            if (secCode == realtimeItem.stock.stockcode) {
                                                mOptionStockAdapter.data[i] = realtimeItem
                                                mOptionStockAdapter.notifyItemChanged(i)
                                            }
                                        }
                                    }
                                }
                                //更新市场个股
                                if (!hotMarketStockAdapter?.data.isNullOrEmpty()) {
                                    for (i in hotMarketStockAdapter!!.data.indices) {
                                        val recordsDTO = hotMarketStockAdapter!!.data[i]
                                        recordsDTO.realtime?.let {
                                            // Active-stock records are matched on the
                                            // originalStockcode of their stored realtime, while
                                            // watchlist rows above are matched on stockcode.
                                            // Records that do not have a realtime yet are skipped.
                                            val secCode = recordsDTO.realtime.stock.originalStockcode
                                            if (!TextUtils.isEmpty(secCode) && secCode == realtimeItem.stock.stockcode) {
                                                recordsDTO.realtime = realtimeItem
                                                hotMarketStockAdapter?.notifyItemChanged(i)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Re-sorting here keeps a chosen column order while prices move. sortAllStock
                    // goes through a diff, so only rows that moved or changed are redrawn.
                    if (hasSort) {
                        sortAllStock()
                    }
                }
            }

            515 -> {
                stockRealtimes = msg.obj as ArrayList<Realtime>
                //刷新自选列表
                mOptionStockAdapter.setNewInstance(stockRealtimes as ArrayList<Realtime>)
            }

            // Every element is dereferenced with !!, so this branch expects no null entries. For
            // each update, the index bar is refreshed on a code match, and then the active-stock
            // records are scanned. Each record's secCode and codeType are converted with
            // transitionChangeIndexCode and compared to the update's code, and only the first
            // matching record receives the update.
            513 -> {
                val indexDynamicsList = msg.obj as ArrayList<Realtime?>
                if (CollectionUtils.isNotEmpty(indexDynamicsList)) {
                    for (realtimeItem in indexDynamicsList) {
                        if (mSelectStock!!.stockcode == realtimeItem!!.stock.stockcode) {
                            initIndexStockInfo(realtimeItem)
                        }

                        if (CollectionUtils.isNotEmpty(mHotMarketStockEntityList)) {
                            for (recordsDTO in mHotMarketStockEntityList!!) {
                                if (recordsDTO == null) {
                                    continue
                                }
                                val secCode = recordsDTO.secCode
                                if (!TextUtils.isEmpty(secCode) && realtimeItem.stock != null) {
                                    // If getInstances() returns null, the safe call yields null
                                    // and the comparison is false for any non-null code, so no
                                    // record takes this update.
                                    if (StockServiceApi.getInstances()?.transitionChangeIndexCode(
                                            secCode, recordsDTO.codeType
                                        )
                                            .equals(realtimeItem.stock.stockcode)
                                    ) {
                                        recordsDTO.realtime = realtimeItem
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // Installed after the loop so the adapter starts with whatever realtime data
                    // has been attached; a null list is passed through as null.
                    hotMarketStockAdapter?.setNewInstance(mHotMarketStockEntityList as MutableList<HotSearchListResultNew.PageData.RecordsDTO>?)
                    //设置市场个股数据
                    selectMarketPosition = 0
                    if (CollectionUtils.isNotEmpty(mHotMarketStockEntityList)) {
                        val recordsDTO = mHotMarketStockEntityList!![selectMarketPosition]
                        if (recordsDTO != null) {
                            setTextUI(recordsDTO)
                        }
                    }
                }
            }

            // Poll tick. It rotates the strip to the next active stock, then refreshes the index
            // trend only during trading time and only while the popup is shown. It then posts
            // runnable again after delayTime (3000 ms). The runnable sends this same message, so
            // the loop runs until onInvisible removes the runnable.
            Msg_Option_Quoter -> {
                setSyncData()
                if (MarketHelper.isTradeTime()) {
                    if (basePopupView?.isShow == true) {
                        requestTrend()
                    }
                }
                mHandler.postDelayed(runnable, delayTime.toLong())
            }

            769 -> {
                val timeChartReplenishEntity = msg.obj as TimeChartReplenishEntity
                mIndexTopPopupView?.setTrendData(timeChartReplenishEntity)
            }

            1794 -> {
                val timeChartReplenishEntity = msg.obj as TimeChartReplenishEntity
                mIndexTopPopupView?.setTrendData(timeChartReplenishEntity)
            }
        }
        return true
    }

    /**
     * Sorts a deep copy of the watchlist rows using the comparator set to the current column and
     * direction, then hands the copy to setDiffNewData, which needs the diff callback set in
     * initAdapter. Sorting a copy leaves the adapter's current list intact for the diff to compare
     * against. If deepCopy throws either declared exception, the trace is printed and the rows
     * keep their order.
     */
    private fun sortAllStock() {
        mRealtimeCompare.setSortType(mSortType)
        mRealtimeCompare.setSortDirection(sortDirection)
        try {
            val list1 = StockDetailHelper.deepCopy(mOptionStockAdapter.data)
            Collections.sort(list1, mRealtimeCompare)
            mOptionStockAdapter.setDiffNewData(list1)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * 股票排序
     */
    private val mRealtimeCompare =  RealtimeStockCompare()

    /**
     * Shows a realtime in the popup and in the index bar. The bar shows the first two characters
     * of the name, or default_str when the stock or name is missing. Rate and price share one
     * colour picked from priceChange: "0.35" gives red and "-1.20" gives green, while "0", an
     * empty value, or text that fails to parse keep the default colour.
     */
    private fun initIndexStockInfo(realtime: Realtime) {
        mIndexTopPopupView?.setRealtime(realtime)
        if (realtime.stock != null && !TextUtils.isEmpty(realtime.stock.stockName)) {
            mViewBind.tvIndexName.text = realtime.stock.stockName.substring(0, 2)
        } else {
            mViewBind.tvIndexName.text = getString(R.string.default_str)
        }
        var color = R.color.all_32_color
        val priceChange = realtime.priceChange
        if (!TextUtils.isEmpty(priceChange)) {
            try {
                val value = priceChange.toDouble()
                if (value > 0) {
                    color = com.market.marketlibrary.R.color.red_color
                } else if (value < 0) {
                    color = com.market.marketlibrary.R.color.green_color
                } else {
                    color = R.color.all_32_color
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                color = R.color.all_32_color
            }
        }
        mViewBind.tvIndexRate.text = realtime.priceChangePercent
        mViewBind.tvIndexRate.setTextColor(ContextCompat.getColor(requireContext(), color))
        mViewBind.tvIndexPrice.text =
            MarketHelper.getPrice(realtime.newPrice, false)
        mViewBind.tvIndexPrice.setTextColor(ContextCompat.getColor(requireContext(), color))
    }

    /**
     * 轮换显示下一条市场活跃个股
     */
    private fun setSyncData() {
        // Moves the strip to the next record, wrapping to the first after the last: with 3
        // records, position 0 goes to 1, 1 goes to 2, and 2 goes back to 0. If the list has shrunk
        // below the stored position, for example position 4 with 3 records, it restarts at 0.
        // Nothing happens when the adapter is null or has no data.
        if (hotMarketStockAdapter != null) {
            if (CollectionUtils.isNotEmpty(hotMarketStockAdapter?.data)) {
                val lastIndex = hotMarketStockAdapter?.data?.size!! - 1
                if (selectMarketPosition <= lastIndex) {
                    val size = hotMarketStockAdapter?.data?.size!!
                    for (i in 0 until size) {
                        if (i == selectMarketPosition) {
                            selectMarketPosition = if (i != lastIndex) i + 1 else 0
                            break
                        }
                    }
                } else {
                    selectMarketPosition = 0
                }
                val recordsDTO = hotMarketStockAdapter?.data?.get(selectMarketPosition)
                // The record at the new position must be non-null for this cast to succeed.
                setTextUI(recordsDTO as HotSearchListResultNew.PageData.RecordsDTO)
            }
        }
    }

    /**
     * The name is set even when there are no figures, and a null record clears it. Figures appear
     * only when the record has a realtime. The percent text loses its "%" before formatting and
     * colouring, so "1.25%" becomes "1.25", and a newPrice of 0.0 is passed to both formatters as
     * a flag. Price and change share the colour derived from the rate.
     */
    private fun setTextUI(mHotMarketStockEntity: HotSearchListResultNew.PageData.RecordsDTO?) {
        mViewBind.tvStockName.text = mHotMarketStockEntity?.secName
        if (mHotMarketStockEntity?.realtime != null) {
            val rateText = mHotMarketStockEntity.realtime.priceChangePercent.replace("%", "")
            TextMarketHelper.textviewDealWith(
                context,
                mViewBind.tvPriceChangeRate,
                rateText,
                mHotMarketStockEntity.realtime.newPrice == 0.0,
                false,
                true,
                true
            )
            val marketColor = TextMarketHelper.getMarketColor(context, rateText)
            mViewBind.tvNewPrice.text =
                MarketHelper.getPrice(mHotMarketStockEntity.realtime.newPrice, false)
            mViewBind.tvPriceChange.text = MarketHelper.getPrice(
                mHotMarketStockEntity.realtime.priceChange,
                false,
                false,
                false,
                mHotMarketStockEntity.realtime.newPrice == 0.0
            )
            mViewBind.tvNewPrice.setTextColor(marketColor)
            mViewBind.tvPriceChange.setTextColor(marketColor)
        }
    }


    /**
     * Serves the product checks, the watchlist of a group, the active-stock pages and the follow
     * and unfollow calls; each result lands in a LiveData observed in createObserver.
     */
    private val mRequestMarketViewModel by viewModels<RequestStockViewModel>()

    /**
     * Set from productIsBuyState when the returned count is above zero. It hides the lock icon and
     * is copied into the filter dialog each time the dialog opens.
     */
    private var mProductIsBuy = false
    /**
     * Created lazily on the first filter tap and then reused, so its state persists between
     * openings; the clear button resets it only if it already exists.
     */
    private var mTopScreenDialog: OptionalTopScreenDialog? = null

    /**
     * 首页自选顶部筛选列表
     */
    val mTopScreenList: MutableList<String> = ArrayList()
    /**
     * Sets up the active-stock grid: three columns, three records per page through
     * mPageSizeEntity, and each item a third of the screen wide. Change animations are turned off
     * so the frequent notifyItemChanged calls from realtime updates redraw in place without a
     * cross-fade. A tap opens the detail page only for a record that already has realtime data,
     * using the code and code type of that realtime's stock.
     */
    private fun initMarketStock() {
        // mPageSizeEntity must exist before marketHotStockList builds its request from it; this
        // runs in initView, before onResume triggers the first fetch.
        mPageSizeEntity = PageSizeEntity()
        mPageSizeEntity!!.pageSize = 3
        UIHelper.defaultRecyclerView(
            mViewBind.ilHotOption.rvHotMarket,
            GridLayoutManager(context, 3)
        )
        val itemAnimator = mViewBind.ilHotOption.rvHotMarket.itemAnimator!!
        itemAnimator.changeDuration = 0
        val screenWidth = AdaptScreenUtils.getScreenWidth(context) / 3
        hotMarketStockAdapter = HotMarketStockAdapter(null, screenWidth, context)
        mViewBind.ilHotOption.rvHotMarket.adapter = hotMarketStockAdapter
        //item 点击事件
        hotMarketStockAdapter?.setOnItemClickListener { adapter, view, position ->
            if (CollectionUtils.isNotEmpty(adapter.data)) {
                val item = adapter.data[position] as HotSearchListResultNew.PageData.RecordsDTO
                //数据不为空，跳转
                item.realtime?.let {
                    val stock = item.realtime.stock
                    it.let {
                        val stockCode3 = stock.stockcode
                        val localMarket = stock.codeType
                        skipActivityPage(
                            "/market/individualStockDetail",
                            IndividualStockDetailActivityP.buildBundle(
                                stockCode3,
                                localMarket,
                                "0",
                                false
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * After an edit event, the active-stock page is fetched again 200 ms later.
     */
    @Subscribe
    fun onEventEditChange(eventEditChange: EventEditChange) {
        mHandler.postDelayed(Runnable { marketHotStockList() }, 200)
    }

    /**
     * Follow toggle from an active-stock item; logged-out users are sent to login. When logged in
     * and both fields are present, the item position is stored for the result observers. An
     * isConcern of "1", the value those observers set after a follow, sends an unfollow; any other
     * value sends a follow.
     */
    @Subscribe
    fun onEventOption(eventHotOptionSelect: EventHotOptionSelect?) {
        if (null == eventHotOptionSelect) {
            return
        }
        if (isLogin()) {
            if (!TextUtils.isEmpty(eventHotOptionSelect.isConcern) && !TextUtils.isEmpty(
                    eventHotOptionSelect.stockInfo
                )
            ) {
                position=eventHotOptionSelect.position
                val targetRef = eventHotOptionSelect.stockInfo
                if (eventHotOptionSelect.isConcern == "1") {
                    cancelUserSelectStock(targetRef)
                } else {
                    concernStock(targetRef)
                }
            }

        } else {
            login()
        }
    }

    /**
     * Wires the screen's controls. Actions that need an account check isLogin and call login
     * otherwise, and most listeners drop repeated taps through ClickShakeUtil or clickNoRepeat.
     */
    private fun initClick() {
        mViewBind.ivOptionEdit.clickNoRepeat(){
                if (isLogin()) {
                    val bundle = Bundle()
                    bundle.run {
                        putSerializable("OPTION_STOCK_LIST", mStockList)
                        putSerializable("OPTION_STOCK_GROUP_LIST", groupList)
                    }
                    skipActivityPage("/option/editUserStock", bundle)
                    mViewModel.addAppEventLog("Choose_edit_click")
                } else {
                    login()
                }
        }
        mViewBind.ivSearchMarker.setOnClickListener { v ->
            requireNotNull(v)
            if (ClickShakeUtil.isInvalidClick(v)) {
                return@setOnClickListener
            }
            skipActivityPage("/homepage/searchDetail")
            mViewModel.addAppEventLog("Choose_search_click")
        }

        //点击展开
        mViewBind.clBottomView.setOnClickListener { v ->
            requireNotNull(v)
            if (ClickShakeUtil.isInvalidClick(v)) {
                return@setOnClickListener
            }
            // Expanding swaps the collapsed bar for the full active-stock panel; the pack-up
            // button further down does the reverse.
            mViewBind.clBottomView.visibility = View.GONE
            mViewBind.ilHotOption.clContentView.visibility = View.VISIBLE
        }
        //跳转预警
        mViewBind.llEarlyWarning.setOnClickListener { v ->
            requireNotNull(v)
            if (ClickShakeUtil.isInvalidClick(v)) {
                return@setOnClickListener
            }
            if (isLogin()) {
                skipActivityPage("/market/warning")
                val appEventMap = AppEventConstant.getChooseIconClick("预警")
                mViewModel.addAppEventLog("Choose_icon_click", appEventMap)
            } else {
                login()
            }
        }

        //资金
        mViewBind.llFund.setOnClickListener { v ->
            requireNotNull(v)
            if (ClickShakeUtil.isInvalidClick(v)) {
                return@setOnClickListener
            }
            if (isLogin()) {
                val bundle1 = Bundle()
                bundle1.run {
                    putSerializable("OPTION_STOCK_LIST", mStockList)
                    // The news page receives the watchlist with mInforMationType "0". The news,
                    // notice and report buttons below send "1", "2" and "3" to the same route.
                    putString("mInforMationType", "0")
                }
                skipActivityPage("/option/allTypeNews", bundle1)
                val appEventMap = AppEventConstant.getChooseIconClick("资金")
                mViewModel.addAppEventLog("Choose_icon_click", appEventMap)
            } else {
                login()
            }
        }
        //资讯
        mViewBind.llNews.setOnClickListener { v ->
            requireNotNull(v)
            if (ClickShakeUtil.isInvalidClick(v)) {
                return@setOnClickListener
            }
            if (isLogin()) {
                val bundle = Bundle()
                bundle.run {
                    putSerializable("OPTION_STOCK_LIST", mStockList)
                    putString("mInforMationType", "1")
                }
                skipActivityPage("/option/allTypeNews", bundle)
                val appEventMap = AppEventConstant.getChooseIconClick("资讯")
                mViewModel.addAppEventLog("Choose_icon_click", appEventMap)
            } else {
                login()
            }
        }

        //公告
        mViewBind.llPublicNews.clickNoRepeat(){
            if (isLogin()) {
                val bundle2 = Bundle()
                bundle2.run {
                    putSerializable("OPTION_STOCK_LIST", mStockList)
                    putString("mInforMationType", "2")
                }
                skipActivityPage("/option/allTypeNews", bundle2)
                val appEventMap = AppEventConstant.getChooseIconClick("公告")
                mViewModel.addAppEventLog(
                    "Choose_icon_click",
                    appEventMap
                )
            } else {
                login()
            }
        }

        //研报
        mViewBind.llResearch.clickNoRepeat(){
            if (isLogin()) {
                val bundle3 = Bundle()
                bundle3.run {
                    putSerializable("OPTION_STOCK_LIST", mStockList)
                    putString("mInforMationType", "3")
                }
                skipActivityPage("/option/allTypeNews", bundle3)
                val appEventMap = AppEventConstant.getChooseIconClick("研报")
                mViewModel.addAppEventLog(
                    "Choose_icon_click",
                    appEventMap
                )
            } else {
                login()
            }
        }

        //指数弹窗
        mViewBind.clIndexContent.clickNoRepeat(){
            // Nothing happens before initPopu has created the popup, and a popup that is already
            // showing is not shown again.
            if (null == basePopupView) {
                return@clickNoRepeat
            }
            if (!basePopupView!!.isShow) {
                basePopupView!!.show()
            }
        }

        //点击收起
        mViewBind.ilHotOption.ivPackUp.setOnClickListener { v ->
            requireNotNull(v)
            if (ClickShakeUtil.isInvalidClick(v)) {
                return@setOnClickListener
            }
            mViewBind.clBottomView.visibility = View.VISIBLE
            mViewBind.ilHotOption.clContentView.visibility = View.GONE
        }
        //换一批
        mViewBind.ilHotOption.tvChangeMore.setOnClickListener { v ->
            requireNotNull(v)
            if (ClickShakeUtil.isInvalidClick(v)) {
                return@setOnClickListener
            }
            //移除市场个股相关
            mAlreadyStockList.removeAll(mMarketStockList)
            //重新加入所选指数
            initIndexStock()
            // Order matters here. removeAll drops every market stock from the push list, including
            // the index when it was in the market list, so initIndexStock re-adds it. Clearing
            // afterwards removes the index from the market list again, which leaves it only in the
            // push list until the next page arrives.
            mMarketStockList.clear()
            //订阅推送
            autoPushRealTimeExt()
            //页码未达到总页码累加
            if (mTotalPage != mPageSizeEntity!!.currPage) {
                // Pages cycle up to mTotalPage, which the list observer caps at 5. From page 2 of
                // 5 the next request asks for page 3, while on page 5 the page resets instead. The
                // new page's stocks are added back to both lists by hotMarketStockListState.
                mPageSizeEntity!!.nextPage()
            } else {
                mPageSizeEntity!!.resetNextPage()
            }
            marketHotStockList()
        }

        //最新价排序
        mViewBind.tvStockNewPrice.setOnClickListener { v ->
            requireNotNull(v)
            if (ClickShakeUtil.isInvalidClick(v)) {
                return@setOnClickListener
            }

            // Both sort columns share one pair of state fields, and tapping a column resets the
            // other column's state and icon. The tapped column alternates: from state 0 it sorts
            // with sortDirection false and the top icon, and from state 1 with sortDirection true
            // and the bottom icon, so successive taps give false, true, false. The mSortType
            // values are passed unchanged to the comparator and to reportSort.
            mSortType = 10049

            mViewBind.tvStockNewPrice.setCompoundDrawables(null, null, mSortDrawable, null)
            mViewBind.tvUpDownRate.setCompoundDrawables(null, null, mSortDrawable, null)
            mRadioState = 0
            setBtnState(true)
            when (mNewPriceState) {
                0 -> {
                    mNewPriceState = 1
                    sortDirection = false
                    mViewBind.tvStockNewPrice.setCompoundDrawables(
                        null,
                        null,
                        mSortTopDrawable,
                        null
                    )
                    hasSort = true
                }

                1 -> {
                    mNewPriceState = 0
                    sortDirection = true
                    mViewBind.tvStockNewPrice.setCompoundDrawables(
                        null,
                        null,
                        mSortBottomDrawable,
                        null
                    )
                    hasSort = true
                }

                else -> {

                }
            }
            // The local sort replaces the adapter list without a diff. Later realtime batches keep
            // this order through sortAllStock because hasSort is now true.
            localSortStock()
        }

        //涨跌排序
        mViewBind.tvUpDownRate.setOnClickListener { v ->
            requireNotNull(v)
            if (ClickShakeUtil.isInvalidClick(v)) {
                return@setOnClickListener
            }

            // Same cycle as the price column, driven by mRadioState. Tapping here resets
            // mNewPriceState, so the price column starts again from state 0 next time.
            mSortType = 10057

            mViewBind.tvStockNewPrice.setCompoundDrawables(null, null, mSortDrawable, null)
            mViewBind.tvUpDownRate.setCompoundDrawables(null, null, mSortDrawable, null)
            mNewPriceState = 0
            setBtnState(true)
            when (mRadioState) {
                0 -> {
                    mRadioState = 1
                    sortDirection = false
                    mViewBind.tvUpDownRate.setCompoundDrawables(null, null, mSortTopDrawable, null)
                    hasSort = true
                }

                1 -> {
                    mRadioState = 0
                    sortDirection = true
                    mViewBind.tvUpDownRate.setCompoundDrawables(
                        null,
                        null,
                        mSortBottomDrawable,
                        null
                    )
                    hasSort = true
                }

                else -> {

                }
            }
            localSortStock()
        }
        //取消排序 默认排序
        mViewBind.tvCancelSort.setOnClickListener { v ->
            requireNotNull(v)
            if (ClickShakeUtil.isInvalidClick(v)) {
                return@setOnClickListener
            }

            // Acts only while a column sort is active. It clears both states, restores the neutral
            // icons, and asks the server for the watchlist in default order through defaultSort
            // instead of sorting locally.
            if (hasSort) {
                hasSort = false
                mNewPriceState = 0
                mRadioState = 0
                sortDirection = true
                mViewBind.tvUpDownRate.setCompoundDrawables(null, null, mSortDrawable, null)
                mViewBind.tvStockNewPrice.setCompoundDrawables(null, null, mSortDrawable, null)
                defaultSort()
                setBtnState(false)
            }
        }

        //顶部筛选
        mViewBind.btTopScreen.setOnClickListener { v ->
            requireNotNull(v)
            if (ClickShakeUtil.isInvalidClick(v)) {
                return@setOnClickListener
            }
            if (mTopScreenDialog == null) {
                mTopScreenDialog = OptionalTopScreenDialog(requireContext())
            }
            // Copied on every opening, so a purchase recorded after the dialog was created still
            // reaches it.
            mTopScreenDialog!!.mProductIsBuy = mProductIsBuy
            mTopScreenDialog!!.show()
            mViewModel.addAppEventLog("Choose_selct_click")
        }

        //顶部删除
        mViewBind.btTopEliminate.setOnClickListener { v ->
            requireNotNull(v)
            if (ClickShakeUtil.isInvalidClick(v)) {
                return@setOnClickListener
            }
            if (mTopScreenDialog != null) {
                mTopScreenDialog!!.onReset()
            }
        }

        //点击风险管家
        mViewBind.ivRiskManagementLock.setOnClickListener { _ ->
            val rootView = requireNotNull(view)
            // The repeat-tap check uses the fragment's root view rather than the tapped icon, and
            // requireNotNull throws if that view is gone. The purchase check's result is handled
            // by productVersionBuyState.
            if (ClickShakeUtil.isInvalidClick(rootView)) {
                return@setOnClickListener
            }
            if (isLoginShow()) {
                mRequestMarketViewModel.productVersionBuy("{\"productCode\": \"0B26FlC76sq77e12\"}")
            }
        }

        // When logged out, the change is undone so the box keeps its previous state, and the login
        // page opens; when logged in, the adapter switches its risk display.
        mViewBind.cbRiskManagement.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isLogin()) {
                mOptionStockAdapter.setRiskManagement(isChecked)
                mViewModel.addAppEventLog("Choose_risk_click")
            } else {
                mViewBind.cbRiskManagement.isChecked = !isChecked
                login()
            }
        }

        // Applies the same logged-in rule as the risk box, here to the adapter's AI display.
        mViewBind.cbAi.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isLogin()) {
                mOptionStockAdapter.setAi(isChecked)
                mViewModel.addAppEventLog("Choose_test_click")
            } else {
                mViewBind.cbAi.isChecked = !isChecked
                login()
            }
        }
    }

    private fun setBtnState(showViewState: Boolean) {
        if (showViewState) {
            mViewBind.tvCancelSort.visibility = View.VISIBLE
        } else {
            mViewBind.tvCancelSort.visibility = View.GONE
        }
    }

    /**
     * 请求分时数据
     */
    private fun requestTrend() {
        // Indexes recognised by isLeadIndex use the lead-trend request. Both variants reply
        // through mHandler, and disposeMessage forwards the trend data to the popup.
        if (MarketHelper.isLeadIndex(mSelectStock!!.stockcode)) {
            StockServiceApi.getInstances()?.requestTrendLead(mSelectStock!!, mHandler)
        } else {
            StockServiceApi.getInstances()?.requestTrend(mSelectStock!!, mHandler)
        }
    }

    /**
     * 是否处于排序状态
     */
    private var hasSort = false
    /**
     * Sorts a deep copy like sortAllStock, but installs it with setNewInstance, so the whole list
     * is replaced in one step; it is used right after a column tap. hasSort, set by the column
     * taps and cleared by the cancel button, decides whether later data is re-sorted.
     */
    private fun localSortStock() {
        mRealtimeCompare.setSortType(mSortType)
        mRealtimeCompare.setSortDirection(sortDirection)
        try {
            val list1 = StockDetailHelper.deepCopy(mOptionStockAdapter.data)
            Collections.sort<Realtime>(
                list1,
                mRealtimeCompare
            )
            mOptionStockAdapter.setNewInstance(list1)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * 我全部自选股一次排序
     */
    private fun reportSort() {
        // Asks the server to sort the whole watchlist. It sends one CodeInfo per stock in
        // mStockList, the current mSortType and direction, and a range starting at 0 with a count
        // equal to the list size. It is used instead of defaultSort when a watchlist loads while a
        // column sort is active.
        val mSortReq = ArrayList<CodeInfo>()
        for (item in mStockList) {
            val stock = StockServiceApi.getInstances()!!.buildCodeInfo(item) as CodeInfo
            mSortReq.add(stock)
        }
        StockServiceApi.getInstances()!!.requestReportSort(
            2048.toShort(),
            mSortType,
            0,
            mSortReq.size,
            sortDirection,
            mSortReq,
            mHandler
        )
    }

    private fun initAdapter() {
        UIHelper.defaultRecyclerView(mViewBind.rvOptionList, LinearLayoutManager(context))
        // setDiffNewData in sortAllStock depends on this diff callback.
        mOptionStockAdapter.setDiffCallback(DiffRealtimeCallback())
        mViewBind.rvOptionList.adapter = mOptionStockAdapter
        val itemAnimator = OptionDefaultItemAnimator()
        mViewBind.rvOptionList.itemAnimator = itemAnimator
        // The footer is added only when none exists, so running setup again does not stack extra
        // rows.
        if (mOptionStockAdapter.footerLayoutCount == 0) {
            initBottom(mOptionStockAdapter)
        }
        // A tap opens the detail page with a new list holding mStockList's stocks plus the tapped
        // position, so the detail page receives the whole watchlist rather than one stock.
        mOptionStockAdapter.setOnItemClickListener { adapter, view, position ->
            if (CollectionUtils.isNotEmpty(adapter.data)) {
                val item = adapter.data[position] as Realtime
                val tempStock = item.stock
                //数据不为空，跳转
                val stockCodeSingle: MutableList<Stock> = ArrayList()
                stockCodeSingle.addAll(mStockList)
                skipActivityPage(
                    "/market/individualStockDetail",
                    IndividualStockDetailActivityP.buildBundle(
                        tempStock.stockcode,
                        tempStock.codeType,
                        stockCodeSingle, position, "0", false
                    )
                )

            }
        }

        // 创建，编辑分组
        mViewBind.ivCreateGroup.setOnClickListener {   showCreateGroupDialog()}
        mViewBind.ivEditGroup.setOnClickListener {
            showCreateGroupDialog(true)}

        groupAdapter = OptionGroupAdapter1(groupList)
        val ms = LinearLayoutManager(requireContext())
        ms.orientation = LinearLayoutManager.HORIZONTAL
        mViewBind.rvGroup.layoutManager = ms
        // Selecting a group clears every flag, marks and saves the tapped group, loads that
        // group's stocks, and redraws the bar over the same list object.
        groupAdapter!!.setOnItemClickListener { adapter, view, position ->
            groupList?.apply {
                for (item in this) {
                    item.setSelect(false)
                }
                setSelectedState(position)
                getStockListByGroupId()
                adapter.notifyDataSetChanged()
            }

        }
        mViewBind.rvGroup.adapter = groupAdapter
        // Restores the group selected in an earlier session from the key-value store;
        // mGroupListState later keeps it only if a group with the same id still exists.
        val groupDataJson = KvUtils.decodeString("MMKV_STRING_STOCK_GROUP_JSON")
        if (!TextUtils.isEmpty(groupDataJson)) {
            currentGroup = Gson().fromJson(groupDataJson, StockGroupEntity::class.java)
        }
    }

    /**
     * Appends a full-width, 52 dp, white footer row that opens search. The layout params are set
     * before addFooterView so the row keeps that height.
     */
    private fun initBottom(baseQuickAdapter: BaseQuickAdapter<*, *>) {
        val inflate: View =
            LayoutInflater.from(context).inflate(R.layout.item_add_option, null)
        val layoutParams: ViewGroup.LayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AdaptScreenUtils.dip2px(context, 52.0)
            )
        inflate.setBackgroundColor(Color.WHITE)
        inflate.layoutParams = layoutParams
        inflate.setOnClickListener {
            skipActivityPage("/homepage/searchDetail")
            mViewModel.addAppEventLog("Choose_add_click")
        }
        baseQuickAdapter.addFooterView(inflate)
    }

    /**
     * Sends a follow request for one code into group 0, the group that showCreateGroupDialog
     * refuses to edit; the reply goes to optionStockState.
     */
    private fun concernStock(targetRef: String) {
        if (isLogin()) {
            val request = RequestParamHelper.newMap("secCodes", arrayOf<String>(targetRef))
                .put("groupId", 0)
            mRequestMarketViewModel.addOptionStock(request.toString())
        } else {
            login()
        }
    }

    /**
     * Sends an unfollow request with the same body shape; the reply goes to
     * cancelOptionStockState.
     */
    private fun cancelUserSelectStock(targetRef: String) {
        val request = RequestParamHelper.newMap("secCodes", arrayOf<String>(targetRef))
            .put("groupId", 0)
        mRequestMarketViewModel.cancelUserSelectStock(request.toString())
    }

    /**
     * Requests the page that mPageSizeEntity currently points at; the reply goes to
     * hotMarketStockListState.
     */
    private fun marketHotStockList() {
        val request = RequestParamHelper.newPage(mPageSizeEntity)
        mRequestMarketViewModel.hotMarketStockList(request.toString())
    }

    /**
     * Starts a watchlist refresh. The product check updates the lock icon, and the group list
     * reply selects a group and requests its stocks, which in turn rebuilds the stock lists.
     */
    private fun concernStockList() {
        mRequestMarketViewModel.productIsBuy("{\"productCode\": \"0B26FlC76sq77e12\"}")
        getGroupList()
    }

    private var basePopupView: BasePopupView? = null
    override fun lazyLoadData() {}

    /**
     * Setup order matters. The adapter and the default index exist before initIndexStock and
     * initMarketStock use them, the sort icons get bounds before any click handler sets them, and
     * initPopu runs before the index bar click can show the popup.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        // The block given to setLoadContent shows the loading layout and reruns the refresh chain.
        loadService = setLoadContent(mViewBind.srLayoutRefresh) {
            loadService?.showCallback(LoadingCallback::class.java)
            concernStockList()
        }
        mViewBind.srLayoutRefresh.setOnRefreshListener { refreshLayout ->
            LogUtils.e("---setOnRefreshListener---" + isLogin())
            if (isLogin()) {
                concernStockList()
            } else {
                LogUtils.e("TAG---initView---loadService---LoadingCallback---")
                //展示未登录
                loadService?.showCallback(UserStockNotLoginCallback::class.java)
            }
            // The refresh spinner closes after a fixed 600 ms delay, whether or not the data has
            // arrived.
            refreshLayout.finishRefresh(600)
        }

        initAdapter()
        //初始选中的指数
        mSelectStock = Stock("1A0001", 4352)
        // mSelectStock is set just above and must be non-null here.
        initIndexStock()
        initMarketStock()

        //向上后的图标文件
        mSortTopDrawable = ContextCompat.getDrawable(
            requireContext(),
            R.mipmap.ic_sort_top
        )
        // setCompoundDrawables draws nothing for a drawable without bounds, so each icon is given
        // its intrinsic size once here and then reused.
        mSortTopDrawable!!.setBounds(
            0,
            0,
            mSortTopDrawable!!.intrinsicWidth,
            mSortTopDrawable!!.intrinsicHeight
        )
        //向下后的图标文件
        mSortBottomDrawable = ContextCompat.getDrawable(
            requireContext(),
            R.mipmap.ic_sort_bottom
        )
        mSortBottomDrawable!!.setBounds(
            0,
            0,
            mSortBottomDrawable!!.intrinsicWidth,
            mSortBottomDrawable!!.intrinsicHeight
        )
        //排序默认的图标
        mSortDrawable = ContextCompat.getDrawable(
            requireContext(),
            R.mipmap.ic_sort
        )
        mSortDrawable!!.setBounds(
            0,
            0,
            mSortDrawable!!.intrinsicWidth,
            mSortDrawable!!.intrinsicHeight
        )
        initPopu()
        initClick()
    }

    /**
     * Only sends the poll message; disposeMessage posts this runnable again, which forms the
     * 3-second loop.
     */
    private val runnable = Runnable { mHandler.sendEmptyMessage(Msg_Option_Quoter) }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onPause() {
        super.onPause()
        onInvisible()
    }

    /**
     * 控制Fragment 数据刷新（登录，自选管理操作等）
     */
    fun onVisible() {
        // Runs on every resume and always refetches the active-stock page. When logged in, it
        // refreshes the watchlist. Otherwise it posts a switch to the logged-out layout, hides the
        // group bar and wires that layout's button to login. It then re-requests realtime data and
        // pushes for the current lists and restarts polling.
        isViewVisible = true
        LogUtils.e("---onVisible---" + isLogin())
        //加载之前加载过的自选
        //如果没有登录切换到非登录状态
        marketHotStockList()
        if (isLogin()) {
            concernStockList()
        } else {
            LogUtils.e("TAG---onVisible---loadService---UserStockNotLoginCallback---")
            // Posted to mHandler so that the layout switch runs after the current work on the main
            // thread.
            mHandler.post{
                mViewBind.rlGroup.visibility=View.GONE
                //展示未登录
                loadService?.showCallback(UserStockNotLoginCallback::class.java)
                //登录
                val btnGetCode =
                    loadService?.loadLayout?.findViewById<Button>(R.id.btn_get_code)
                btnGetCode?.setOnClickListener(View.OnClickListener { login() })
            }

        }
        if (CollectionUtils.isNotEmpty(mMarketStockList)) {
            //个股全推
            requestRealTime()
        }
        if (CollectionUtils.isNotEmpty(mAlreadyStockList)) {
            autoPushRealTimeExt()
        }
        // Removing the runnable first ensures only one poll chain exists, even when onVisible runs
        // twice without onInvisible in between.
        mHandler.removeCallbacks(runnable)
        mHandler.postDelayed(runnable, delayTime.toLong())
    }

    /**
     * 控制Fragment 订阅停止（未登录，切换,跳转其他首页等）
     */
    private fun onInvisible() {
        // Stops the poll chain and cancels push subscriptions by passing null; onVisible restores
        // both.
        isViewVisible = false
        //主线程移除指定消息
        mHandler.removeCallbacks(runnable)
        //停止接收推送
        StockServiceApi.getInstances()?.cancelSubscriptionAutoPushRealTimeExt(null)
    }

    /**
     * 实时全推数据
     */
    private fun requestRealTime() {
        // Makes a one-off realtime request for the active stocks and any index entries in
        // mMarketStockList; replies come through mHandler.
        StockServiceApi.getInstances()!!.requestRealTime(mMarketStockList, mHandler)
    }

    /**
     * socket重连事件
     *
     * @param eventMarketConnect
     */
    @Subscribe
    fun onEventMarketConnect(eventMarketConnect: EventTcpConnect) {
        // A reconnect is ignored while the screen is hidden, since onVisible repeats these
        // requests on return. Otherwise it reloads the watchlist when logged in and repeats the
        // realtime request and push subscription for the current lists; polling is left unchanged.
        if (!isViewVisible) {
            return
        }
        //重新请求自选数据
        if (isLogin()) {
            concernStockList()
        }
        //重新请求实时数据
        if (CollectionUtils.isNotEmpty(mMarketStockList)) {
            //个股全推
            requestRealTime()
        }
        if (CollectionUtils.isNotEmpty(mAlreadyStockList)) {
            autoPushRealTimeExt()
        }
    }



    /**
     * 实时推送
     */
    private fun autoPushRealTimeExt() {
        // Subscribes to pushes for everything in mAlreadyStockList. Callers rebuild the list first
        // and call this again after each change, and push replies come back through mHandler.
        StockServiceApi.getInstances()!!.subscriptionAutoPushRealTimeExt(
            mAlreadyStockList,
            0.toShort(), mHandler
        )
    }

    /**
     * 自选默认排序
     */
    private fun defaultSort() {
        // Requests realtime data for the watchlist in its unsorted order; it is used when no
        // column sort is active and by the cancel-sort button.
        StockServiceApi.getInstances()!!.requestRealTimeExt(mStockList, mHandler)
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    /**
     * Registers the view-model observers, with the fragment as their lifecycle owner.
     */
    override fun createObserver() {
        mRequestMarketViewModel.productIsBuyState.observe(this) { it ->
            if (it.isSuccess!!) {
                // The data is cast to Int, and any value above zero counts as bought. The lock
                // then becomes INVISIBLE, which keeps its space in the layout.
                mProductIsBuy = it.data!! as Int > 0
                mViewBind.ivRiskManagementLock.visibility =
                    if (mProductIsBuy) View.INVISIBLE else View.VISIBLE
            } else {
                showMessage(this, it.errorMsg, 3)
            }
        }

        mRequestMarketViewModel.optionStockState.observe(this) {
            if (it.isSuccess!!) {
                // Acts only for a follow started from the active-stock panel. The record is marked
                // "1" and redrawn, position is reset, the watchlist reloads, and the group hint
                // appears for that record's secCode. position is read before it is reset; clearing
                // it first would index the adapter with -1.
                if(position!=-1){
                    //不为-1执行：成功后进行刷新
                    val recordsDTO= hotMarketStockAdapter!!.data[position]
                    recordsDTO.isConcern = "1"
                    hotMarketStockAdapter?.notifyItemChanged(position)
                    position=-1
                    concernStockList()
                    //移管到分组
                    val tempStr = recordsDTO.secCode
                    showEditGroupView(tempStr)
                }
            } else {
                showMessage(this, it.errorMsg, 3)
            }
        }

        mRequestMarketViewModel.cancelOptionStockState.observe(this) { it ->
            if (it.isSuccess!!) {
                // Mirrors the follow result: it marks the record "0", redraws it, resets position
                // and reloads the watchlist, without showing the group hint.
                if(position!=-1){
                    //不为-1执行：成功后进行刷新
                    val recordsDTO= hotMarketStockAdapter!!.data[position]
                    recordsDTO.isConcern = "0"
                    hotMarketStockAdapter?.notifyItemChanged(position)
                    position=-1
                    concernStockList()
                }

            } else {
                showMessage(this, it.errorMsg, 3)
            }
        }

        mRequestMarketViewModel.userOptionStockListState.observe(this) { it ->
            if (it.isSuccess!!) {
                //先取消上一次的订阅
                if (null != mConcernDisposable && !mConcernDisposable!!.isDisposed) {
                    // Disposing the previous chain stops an older reply from appending its stocks
                    // to the lists rebuilt below.
                    mConcernDisposable!!.dispose()
                }
                //自选股之前先释放
                mStockList.clear()
                mAlreadyStockList.clear()
                mSelectStock?.let { stock -> mAlreadyStockList.add(stock) }
                for (stock in mMarketStockList) {
                    if (!mAlreadyStockList.contains(stock)) {
                        mAlreadyStockList.add(stock)
                    }
                }
                // The rows are cleared now; the new rows arrive later from the server reply to
                // defaultSort or reportSort.
                mOptionStockAdapter.setNewInstance(null)
                val records = it.data!!.records
                if (CollectionUtils.isNotEmpty(records)) {
                    //设置自选
                    mOptionStockAdapter.setStringData(records)
                    // With a non-empty watchlist, the active-stock panel collapses to its bar; an
                    // empty watchlist expands it instead.
                    mViewBind.clBottomView.visibility = View.VISIBLE
                    mViewBind.ilHotOption.clContentView.visibility = View.GONE
                    // Runs on the main thread from start to finish. Each record that passes
                    // ConcernFilter is a list read as [code, name, code type]. The code type is
                    // read as a Double and truncated to Int, so 2.0 becomes 2. Each record becomes
                    // a Stock that joins the push list unless the list already contains an equal
                    // one, and the collected list is then appended to mStockList.
                    mConcernDisposable = Observable.fromIterable(records)
                        .filter(ConcernFilter(this))
                        .map<Stock>(Function<List<Any?>, Stock> { stockArray ->
                            //先添加到展示数据中
                            val stock = Stock(stockArray[0].toString(), (stockArray[2] as Double).toInt())
                            stock.setStockName(stockArray[1].toString())
                            if (!mAlreadyStockList.contains(stock)) {
                                mAlreadyStockList.add(stock)
                            }
                            stock
                        })
                        .toList()
                        .map(Function<List<Stock>, List<Stock>> { mStockArray ->
                            mStockList.addAll(mStockArray)
                            // An empty result after filtering sends no row request, but the push
                            // subscription below still runs.
                            if (CollectionUtils.isNotEmpty(mStockList)) {
                                if (hasSort) {
                                    reportSort()
                                } else {
                                    defaultSort()
                                }
                            }
                            autoPushRealTimeExt()
                            mStockArray
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { list: List<Stock?> ->
                                loadService?.showSuccess()
                            }
                        ) { throwable: Throwable? ->
                            throwable!!.printStackTrace()
                            // An error anywhere in the chain switches to the error layout, while
                            // success switches to the content layout.
                            loadService?.showCallback(ErrorCallback::class.java)
                        }
                } else {
                    mViewBind.clBottomView.visibility = View.GONE
                    mViewBind.ilHotOption.clContentView.visibility = View.VISIBLE
                    LogUtils.e("TAG---initView---loadService---StateEmptyOptionCallback---")
                    //展示空自选
                    loadService?.showCallback(StateEmptyOptionCallback::class.java)
                }

            } else {
                // A failed request shows the error layout, not the empty-watchlist one.
                LogUtils.e("TAG---initView---loadService---StateEmptyOptionCallback---")
                //展示异常视图
                loadService?.showCallback(ErrorCallback::class.java)

            }
        }

        mRequestMarketViewModel.hotMarketStockListState.observe(this) { it ->
            if (it.isSuccess!!) {
                // The page count is capped at 5: 8 pages gives an mTotalPage of 5, and 3 pages
                // gives 3. "换一批" cycles within this range.
                mHotMarketStockEntityList = it.data?.pageData?.records
                //判断当前页
                mTotalPage = if (it.data!!.pageData.pages > 5) 5 else it.data!!.pageData.pages
                // Each record becomes a Stock that joins the push list if absent and always joins
                // the market list. The realtime request then covers the whole market list, while
                // the push subscription is renewed only if the screen is visible, so a reply after
                // onPause does not restart pushes. Failures are ignored here.
                if (CollectionUtils.isNotEmpty(mHotMarketStockEntityList)) {
                    for (recordsDTO in mHotMarketStockEntityList!!) {
                        val codeType = recordsDTO!!.codeType
                        val stock = Stock(recordsDTO.secCode, codeType)
                        stock.setStockName(recordsDTO.secName)
                        if (!mAlreadyStockList.contains(stock)) {
                            mAlreadyStockList.add(stock)
                        }
                        mMarketStockList.add(stock)
                    }
                    requestRealTime()
                    if (isViewVisible) {
                        autoPushRealTimeExt()
                    }
                }
            }
        }

        mRequestMarketViewModel.productVersionBuyState.observe(this) { it ->
            if (it.isSuccess!!) {
                val dataDTO = it.data!!
                val lockType = dataDTO!!.lockType
                // lockType 1 does nothing. Type 2 opens the purchase dialog in mode 0 when qrCode
                // is null or empty, and in mode 1 otherwise. Type 3 opens the web page at
                // parameter.url when parameter exists. Any other value is ignored.
                when (lockType) {
                    1 -> {}
                    2 -> {
                        //显示购买蒙层
                        if (dataDTO.qrCode == null || dataDTO.qrCode.isEmpty()) {
                            showCostemerDialog(0, dataDTO)
                        } else {
                            showCostemerDialog(1, dataDTO)
                        }
                    }

                    3 -> {
                        if (dataDTO.parameter != null) {
                            skipActivityPage(
                                "/web/page",
                                "key_type", "1015", "key_url", dataDTO.parameter.url
                            )
                        }
                    }

                    else -> {

                    }
                }
            }
        }

        mEditStockViewModel.mAddGroupState.observe(this){
            if (it.isSuccess!!) {
                dialog?.dismiss()
                showMessage(this, "创建成功", 2)
                // The new group is built with data cast to Int as its id and the errorMsg field as
                // its name, and it is appended to the shared list before the bar is refreshed.
                groupList?.add(StockGroupEntity(it.data!! as Int, it.errorMsg))
                notifDataRefresh()
            } else {
                showMessage(this, it.errorMsg, 3)
            }
        }

        mEditStockViewModel.mUpdateGroupState.observe(this) {
            if (it.isSuccess!!) {
                dialog?.dismiss()
                // Every group with the returned id takes the returned name. The list objects are
                // edited in place, so the adapter and the dialog see the change after
                // notifDataRefresh.
                var stockGroupEntity=it.data as StockGroupEntity
                //更新分组名称
                groupList?.let {
                    for (stockGroup in it){
                        if(stockGroup.id == stockGroupEntity.getId()){
                            stockGroup.setName(stockGroupEntity.getName())
                        }
                    }
                }
                showMessage(this, "编辑成功", 2)
                notifDataRefresh()
            } else {
                showMessage(this, it.errorMsg, 3)
            }
        }


        mEditStockViewModel.mGroupListState.observe(this) {
            if (it.isSuccess!!) {
                // The list is refilled in place because the adapter and the select dialog hold the
                // same instance.
                groupList!!.clear()
                groupList!!.addAll(it.data as ArrayList<StockGroupEntity>)
                // A remembered group that still exists by id is flagged and scrolled into view,
                // and currentGroup keeps the restored object. Otherwise the first group is
                // selected, which also saves it, so the list must not be empty here.
                if(currentGroup!=null&&checkSelectedItemInGroupList()){
                    groupList?.let{
                        for ((index, value) in it.withIndex()) {
                            if(value.id==currentGroup!!.getId()){
                                value.setSelect(true)
                                mViewBind.rvGroup.scrollToPosition(index)
                            }
                        }
                    }

                }
                else{
                    //默认选中第一个分组
                    setSelectedState(0)
                    mViewBind.rvGroup.scrollToPosition(0)
                }
                // Every group list reply ends by loading the selected group's stocks, which
                // completes the refresh chain started by concernStockList.
                getStockListByGroupId()
                notifDataRefresh()
            } else {
                showMessage(this, it.errorMsg, 3)
            }
        }
        mEditStockViewModel.optionStockState.observe(this) {
            if (it.isSuccess!!) {
                //自选股加入分组成功后关闭分组弹窗
                selectGroupDialog?.dismiss()
            }
        }
    }

    private fun notifDataRefresh(){
        groupAdapter!!.notifyDataSetChanged()// 通知RecyclerView改变
        groupList?.let {
            // The group bar is hidden when there is exactly one group and shown for any other
            // count, including zero.
            if(it.size==1){
                mViewBind.rlGroup.visibility = View.GONE// 关闭分组列表
            }
            else{
                mViewBind.rlGroup.visibility = View.VISIBLE// 展示分组列表
            }
        }
        // An existing select dialog receives the list again and redraws only if it is showing.
        selectGroupDialog?.let {
            it.setData(groupList!!)
            if(it.isShowing){
                it.notifDataRefresh()
            }

        }
    }
    /**
     * Holds the running watchlist parse chain so the next watchlist reply can dispose it.
     */
    private var mConcernDisposable: Disposable? = null

    // 创建和编辑分组弹窗

    fun showCreateGroupDialog(isEdit:Boolean = false){
        // Editing needs a selected group and is refused for id 0, the group that follow requests
        // use; creating needs no selection. A new dialog is made on each call, and its confirm
        // action is handled by CreateGroupConfirmClick with the edit flag and this fragment.
        if(isEdit&&currentGroup!!.getId()==0){
            showMessage(this, "默认分组不可编辑", 4)
            return
        }
        dialog = EditCreateGroupDialog(requireContext())
        if(isEdit){
            dialog?.setStockGroupEntity(currentGroup!!)
        }
        dialog?.setOnConfirmClickListener(CreateGroupConfirmClick(isEdit,this))
        dialog?.show()
    }
    /**
     * Sends the new name; the reply goes to mAddGroupState.
     */
    fun addGroup(groupName:String){
        val request = HashMap<String, String>()
        request.put("name", groupName)
        mEditStockViewModel.addGroup(request)
    }
    /**
     * Sends the id and the new name; the reply goes to mUpdateGroupState, which renames the
     * matching group.
     */
    fun updateGroup(groupId:Int,groupName:String){
        val request = HashMap<String?, Any?>()
        request.put("id", groupId)
        request.put("name", groupName)
        mEditStockViewModel.updateGroup(request as HashMap<String, Any>)
    }
    /**
     * Requests all groups with an empty JSON body; mGroupListState handles the reply.
     */
    fun getGroupList(){
        mEditStockViewModel.getGroupList("{}")
    }

    /**
     * Does nothing until a group is selected; the reply rebuilds the watchlist in
     * userOptionStockListState.
     */
    fun getStockListByGroupId(){
        if(currentGroup!=null){
            //查询当前分组的股票列表
            mRequestMarketViewModel.userOptionStockList(currentGroup!!.getId())
        }
    }

    /**
     * Gson turns the map into a JSON object with groupIds and secCodes arrays. A success closes
     * the select dialog through mEditStockViewModel.optionStockState.
     */
    fun addOptionStockToGroup(groupIds: List<String>, stockIds: List<String>){
        val request = HashMap<String?, Any?>()
        request.put("groupIds", groupIds)
        request.put("secCodes", stockIds)
        val gsonStr = Gson().toJson(request)
        mEditStockViewModel.addOptionStockToGroup(gsonStr)
    }
    /**
     * Does not clear other flags: the group click clears them first, and mGroupListState calls
     * this on a freshly loaded list. position must be a valid index. The saved JSON is what
     * initAdapter restores on the next start.
     */
    fun setSelectedState(position: Int) {
        groupList?.let {
            currentGroup=it[position]
            currentGroup!!.setSelect(true)
            val gsonStr = Gson().toJson(currentGroup)
            //保存选中的自选分组
            KvUtils.encode("MMKV_STRING_STOCK_GROUP_JSON",gsonStr)
        }

    }

    /**
     * Compares by id, so a restored copy matches a freshly loaded group. currentGroup must be
     * non-null, which the caller checks first.
     */
    fun checkSelectedItemInGroupList(): Boolean {
        groupList?.let {
            for (item in it) {
                if (currentGroup!!.getId() == item.getId()) {
                    return true
                }
            }
        }
        return false
    }
    /**
     * Shows the move-to-group hint for 3 s. Tapping it opens a new select dialog over the current
     * groups, bound to this stock code through SelectGroupClick. Each call replaces the tap
     * listener and posts its own hide.
     */
    fun showEditGroupView(stockCode:String){
        mViewBind.llHint.visibility=View.VISIBLE
        mViewBind.tvEditGroup.setOnClickListener {
            selectGroupDialog = SelectGroupDialog(requireContext())
            groupList?.let {
                selectGroupDialog!!.setData(it)
            }
            selectGroupDialog?.setOnDialogClickListener(SelectGroupClick(this,stockCode))
            selectGroupDialog?.show()
        }
        mHandler.postDelayed(
            Runnable {
                mViewBind.llHint.visibility=View.GONE
            }, 3000
        )
    }




    companion object {
        private val Msg_Option_Quoter = AppMainUtil.makeMessageFlagId()
        /**
         * Poll interval in milliseconds, used by onVisible and by the poll tick in disposeMessage.
         */
        private val delayTime: Int = 3 * 1000
    }
}
