/*
 * Drives a stock watchlist screen. It loads the user's stock groups and the stocks of the selected
 * group, then shows them in a sortable list. It also shows a header for one selected index and a
 * paged strip of hot market stocks with a rotating text ticker. Server calls on the two view
 * models report back through LiveData observers in createObserver, while quotes, sort results and
 * trend charts come through mHandler into disposeMessage, keyed by msg.what. Three stock lists are
 * shared state: mStockList holds the group's stocks, mMarketStockList the index plus hot stocks
 * for one-off quote requests, and mAlreadyStockList the union used for push subscriptions.
 * onResume and onPause start and stop a 3-second handler loop and the push subscription, and
 * EventBus events trigger reloads while the screen is resumed.
 */
package com.example.marketmain.ui.market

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
import androidx.recyclerview.widget.RecyclerView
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
import com.example.marketmain.databinding.FragmentOptionMyBinding
import com.example.marketmain.dialog.EditCreateGroupDialog
import com.example.marketmain.dialog.OptionalTopScreenDialog
import com.example.marketmain.dialog.SelectGroupDialog
import com.example.marketmain.entity.HotSearchListResultNew
import com.example.marketmain.entity.StockGroupEntity
import com.example.marketmain.entity.TimeChartReplenishEntity
import com.example.marketmain.entity.event.EventEditChange
import com.example.marketmain.entity.event.EventHotOptionSelect
import com.example.marketmain.entity.event.EventIndexStockChange
import com.example.marketmain.entity.event.EventRefLock
import com.example.marketmain.entity.event.EventStockQuote
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.entity.event.EventTopScreenList
import com.example.marketmain.ext.lifecycle.Lifecycleable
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
import com.lxj.xpopup.interfaces.XPopupCallback
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.sdk.tcp.MarketManager
import com.market.sdk.tcp.entity.CodeInfo
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.rentetia.lib.net.constant.AppEventConstant
import com.rentetia.lib.util.LogUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.util.Collections
import org.greenrobot.eventbus.Subscribe

class OptionalMyFragment : BaseVmVbFragment<BaseViewModel, FragmentOptionMyBinding>() {
    /**
     * 分组列表数据
     */
    private var groupList: ArrayList<StockGroupEntity> = ArrayList()
    /**
     * Adapter for the horizontal group bar. It is built over the same groupList instance, so
     * clearing or filling groupList changes what it shows once notifDataRefresh or
     * notifyDataSetChanged runs.
     */
    private var groupAdapter: OptionGroupAdapter1? = null
    /**
     * Create/edit group dialog. showCreateGroupDialog builds a new one on each call, and the add
     * and update observers dismiss whichever one is current when they succeed.
     */
    private var dialog: EditCreateGroupDialog? = null

    /**
     * Group whose stocks are listed. setSelectedState sets it and persists it as JSON under
     * MMKV_STRING_STOCK_GROUP_JSON, and initAdapter restores it, so the selection survives a new
     * fragment instance.
     */
    private var currentGroup: StockGroupEntity? = null

    private val mEditStockViewModel: EditStockViewModel by viewModels()

    private val mRequestMarketViewModel: RequestStockViewModel by viewModels()

    /**
     * Adapter for the three-column hot strip. Its data is also the source the ticker in
     * setSyncData cycles through.
     */
    private var hotMarketStockAdapter: HotMarketStockAdapter? = null

    /**
     * Index into the hot adapter's data of the record shown in the text ticker. setSyncData
     * advances it every cycle, and the quote branch of disposeMessage resets it to 0.
     */
    private var selectMarketPosition: Int = 0

    /**
     * Sort type code handed to mRealtimeCompare and to reportSort. The latest-price header sets it
     * to 10049 and the change-rate header sets it to 10057.
     */
    private var mSortType: Int = 0

    /**
     * Direction handed to the comparator and to reportSort. A header's first press sets false and
     * its second press sets true; cancelling the sort sets true.
     */
    private var sortDirection: Boolean = false

    /**
     * Whether the purchase check reported a count above zero. It controls the lock icon and is
     * copied into the screening dialog each time that dialog opens.
     */
    private var mProductIsBuy = false
    /**
     * Header sort icons. initView sets their bounds once, because setCompoundDrawables draws a
     * drawable only within the bounds it already has.
     */
    var mSortTopDrawable: Drawable? = null
    var mSortBottomDrawable: Drawable? = null

    var mSortDrawable: Drawable? = null

    /**
     * Screening selections from the last EventTopScreenList. Each event replaces the whole list.
     */
    val mTopScreenList: MutableList<String> = mutableListOf()

    /**
     * True while a header sort is active. Push batches then re-sort the rows, and group reloads go
     * through reportSort instead of defaultSort.
     */
    private var hasSort: Boolean = false

    private val mRealtimeCompare = RealtimeStockCompare()

    /**
     * Subscription of the pending index-switch check in onStockQuote. It is disposed when another
     * switch arrives, so only the newest switch rewrites mSelectStock.
     */
    private var mDisposable: Disposable? = null

    /**
     * Popup wrapper around mIndexTopPopupView, built in initPopu. Its isShow state decides whether
     * the header click opens it and whether the refresh loop fetches the trend.
     */
    private var basePopupView: BasePopupView? = null


    /**
     * Hot-strip row whose add or remove request is in flight. The result observers read it, update
     * that record and reset it to -1; they ignore results while it is -1.
     */
    private var position: Int = -1

    /**
     * 当前选中的指数
     */
    private var mSelectStock: Stock? = null

    /**
     * 跟盘需要显示所有股票（包括用户自选）
     */
    private val mAlreadyStockList: ArrayList<Stock> = arrayListOf()

    /**
     * 用户自选的股票
     */
    private val mStockList: ArrayList<Stock> = arrayListOf()

    /**
     * 市场热门当前显示的股票
     */
    private val mMarketStockList: ArrayList<Stock> = arrayListOf()

    private var stockRealtimes: List<Realtime?> = mutableListOf()

    /**
     * One adapter instance kept for the fragment's whole lifetime. This is why initAdapter checks
     * footerLayoutCount before adding the footer again.
     */
    private val mOptionStockAdapter: OptionStockAdapter = OptionStockAdapter()

    /**
     * 市场热门分页参数
     */
    private var mPageSizeEntity: PageSizeEntity? = null


    /**
     * Number of hot pages the change-group button cycles through. It is taken from the response
     * and capped at 5.
     */
    private var mTotalPage: Int = 0

    /**
     * Subscription of the pipeline that turns group records into Stock objects. It is disposed
     * before a new group result is processed.
     */
    private var mConcernDisposable: Disposable? = null

    /**
     * Records of the last hot page. The quote branch of disposeMessage attaches Realtime objects
     * to them before handing them to the hot adapter.
     */
    private var mHotMarketStockEntityList: List<HotSearchListResultNew.PageData.RecordsDTO>? = null

    /**
     * Chart popup content. It receives realtime data for mSelectStock and trend data from the
     * handler.
     */
    private var mIndexTopPopupView: IndexTopPopupView? = null

    private var mTopScreenDialog: OptionalTopScreenDialog? = null

    /**
     * Two-state toggle for the price header: 0 means the next press sorts with direction false, 1
     * means it sorts with direction true. mRadioState works the same way for the change-rate
     * header.
     */
    private var mNewPriceState: Int = 0

    private var mRadioState: Int = 0

    /**
     * Sends the message that drives the 3-second loop. onVisible and the message branch post it;
     * onInvisible and onDestroy remove it.
     */
    private val runnable = Runnable { mHandler.sendEmptyMessage(Msg_Option_Quoter) }

    /**
     * Makes the status bar transparent with light icons and pads the top bar. It runs only when
     * the isInItImmersionBar argument is true or absent.
     */
    private fun initImmersionBar() {
        ImmersionBar.with(requireActivity()).transparentStatusBar()
            .titleBar(mViewBind.vwTopBar, true).statusBarDarkFont(false, 0.3f).init()
    }

    /**
     * 筛选结果
     */
    @Subscribe
    fun onTopScreenEvent(event: EventTopScreenList) {
        // Events that arrive while the screen is paused are dropped, so mTopScreenList only
        // changes while the screen is resumed.
        if (!isViewVisible) return
        // An empty selection shows the plain filter icon and hides the clear button. Any selection
        // shows the active icon and the clear button.
        if (event.list.isEmpty()) {
            mViewBind.btTopScreen.setImageResource(R.drawable.icon_option_01)
            mViewBind.btTopEliminate.visibility = View.GONE

        } else {
            mViewBind.btTopScreen.setImageResource(R.drawable.icon_option_03)
            mViewBind.btTopEliminate.visibility = View.VISIBLE
        }
        mTopScreenList.clear()
        mTopScreenList.addAll(event.list)
        // Reloads the purchase state and the groups, which ends in a fresh stock load for the
        // current group. That load passes its records through MyTopScreenFilter.
        concernStockList()


        // The two-entry temp array is logged with empty entries replaced by "全部", and the event's
        // own array is changed in place. Example: ["", "x"] becomes ["全部", "x"].
        val temp = event.temp
        if (temp != null && temp.size == 2) {
            temp[0] = if (temp[0].isEmpty()) "全部" else temp[0]
            temp[1] = if (temp[1].isEmpty()) "全部" else temp[1]
            val map = AppEventConstant.getChooseSelctChooseClick(temp[0], temp[1])
            mViewModel.addAppEventLog("Choose_selct_choose_click", map)
        }
    }


    @Subscribe
    fun onEventIndexRequest(eventIndexRequest: EventIndexStockChange) {
        // Refetches the trend for mSelectStock; the chart comes back through mHandler.
        requestTrend()
    }

    @Subscribe
    fun onStockQuote(eventStockQuote: EventStockQuote?) {
        if (eventStockQuote != null) {
            // Only quotes with fromType 1 and a non-empty code switch the header index. A code
            // equal to the current index's code is ignored.
            if (1 == eventStockQuote.fromType) {
                if (!TextUtils.isEmpty(eventStockQuote.stockCode)) {
                    if (mSelectStock!!.stockcode == eventStockQuote.stockCode) return
                    // Cancels an earlier check that is still running, so two switches cannot both
                    // rewrite mSelectStock.
                    mDisposable?.dispose()
                    // Resets the popup's previous-close value to -1f before data for the new index
                    // arrives.
                    mIndexTopPopupView?.setPreClosePrice(-1f)
                    // Checks on an IO thread whether the old index also appears among the user's
                    // rows. The answer decides whether the old index stays in the lists.
                    mDisposable =
                        Observable.just(mOptionStockAdapter.data as List<Realtime?>)
                            .map { realtimes: List<Realtime?> ->
                                if (CollectionUtils.isNotEmpty(realtimes)) {
                                    for (realtime: Realtime? in realtimes) {
                                        if (realtime != null && realtime.stock != null) {
                                            val stockcode = realtime.stock.stockcode
                                            if (stockcode == mSelectStock!!.stockcode) return@map true
                                        }
                                    }
                                }
                                return@map false
                            }
                            .compose(RxLifecycleUtils.bindToLifecycle(this as Lifecycleable<*>))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { isInsert: Boolean ->
                                if (!isInsert) {
                                    mAlreadyStockList.remove(mSelectStock)
                                    mMarketStockList.remove(mSelectStock)
                                }
                                // The new index is added to both lists, then quotes, pushes and
                                // the trend are requested for it.
                                mSelectStock =
                                    Stock(
                                        eventStockQuote.stockCode,
                                        eventStockQuote.codeType,
                                    )
                                mAlreadyStockList.add(mSelectStock!!)
                                mMarketStockList.add(mSelectStock!!)
                                requestRealTime()
                                autoPushRealTimeExt()
                                requestTrend()
                            }
                }
            }
        }
    }

    /**
     * 本地排序
     */
    private fun localSortStock() {
        // Sorts the rows already on screen without a server request. The comparator takes the
        // current type and direction, and the sorted copy replaces the adapter data without
        // diffing.
        mRealtimeCompare.setSortType(mSortType)
        mRealtimeCompare.setSortDirection(sortDirection)
        try {
            // Sorts a deep copy, so the list the adapter holds is never reordered in place. If the
            // copy fails with either exception, the rows keep their order.
            val realtimes: MutableList<Realtime> =
                StockDetailHelper.deepCopy(mOptionStockAdapter.data)
            Collections.sort(realtimes, mRealtimeCompare)
            mOptionStockAdapter.setNewInstance(realtimes)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the popup once. It is anchored to clIndexContent, closes on an outside touch, can be
     * dragged, and neither takes focus nor opens the keyboard.
     */
    private fun initPopu() {
        mIndexTopPopupView = IndexTopPopupView(requireContext())
        basePopupView = XPopup.Builder(context)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .isRequestFocus(false)
            .enableDrag(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onShow(popupView: BasePopupView) {
                    // Turns the arrow upside down while the popup is open and back when it closes.
                    mViewBind.ivStockIndexMore.rotation = 180f

                }
                override fun onDismiss(popupView: BasePopupView) {
                    mViewBind.ivStockIndexMore.rotation = 0f

                }
                override fun onBackPressed(popupView: BasePopupView): Boolean {
                    return true
                }
                override fun onDrag(
                    popupView: BasePopupView,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {
                }
                override fun onClickOutside(popupView: BasePopupView) {
                }
                override fun onCreated(popupView: BasePopupView) {}
                override fun beforeShow(popupView: BasePopupView) {}
                override fun beforeDismiss(popupView: BasePopupView) {}
                override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {}
            })
            .atView(mViewBind.clIndexContent)
            .asCustom(mIndexTopPopupView)
    }

    /**
     * Adds mSelectStock to both the push list and the quote list. mSelectStock must already be
     * set, as initView does just before calling this.
     */
    private fun initIndexStock() {
        mAlreadyStockList.add(mSelectStock!!)
        mMarketStockList.add(mSelectStock!!)

    }

    private fun initMarketStock() {
        // Hot stocks are paged three per request, matching the three-column grid.
        mPageSizeEntity = PageSizeEntity()
        mPageSizeEntity!!.pageSize = 3
        UIHelper.defaultRecyclerView(
            mViewBind.ilHotOption.rvHotMarket,
            GridLayoutManager(context, 3)
        )
        // A zero change duration makes notifyItemChanged from pushes redraw cells without the
        // cross-fade change animation.
        mViewBind.ilHotOption.rvHotMarket.itemAnimator!!.changeDuration = 0
        // Each cell is a third of the screen width; for example, a 1080 px screen gives 360 px
        // cells.
        val itemWidth: Int = AdaptScreenUtils.getScreenWidth(context) / 3
        hotMarketStockAdapter = HotMarketStockAdapter(
            null,
            itemWidth,
            context
        )
        mViewBind.ilHotOption.rvHotMarket.adapter = hotMarketStockAdapter
        // Opens the detail page for the tapped record. It passes the stocks of every record that
        // has realtime data, plus the tapped position. A record without realtime data opens
        // nothing.
        hotMarketStockAdapter?.setOnItemClickListener { adapter, _, position ->
            if (CollectionUtils.isNotEmpty(adapter.data)) {
                val stock: HotSearchListResultNew.PageData.RecordsDTO =
                    adapter.data[position] as HotSearchListResultNew.PageData.RecordsDTO
                val stocks: MutableList<Stock> = ArrayList()
                for (item in adapter.data) {
                    if (item is HotSearchListResultNew.PageData.RecordsDTO) {
                        val entity: HotSearchListResultNew.PageData.RecordsDTO = item
                        if (entity.realtime != null) {
                            stocks.add(entity.realtime.stock)
                        }

                    }
                }
                if (stock.realtime != null) {
                    val tempCode = stock.realtime.stock.stockcode
                    val tempType = stock.realtime.stock.codeType
                    skipActivityPage(
                        "/market/individualStockDetail",
                        IndividualStockDetailActivityP.buildBundle(
                            tempCode, tempType, stocks, position, "0", MarketHelper.isIndex(tempType)
                        )
                    )
                }

            }

        }

    }

    /**
     * 添加和删除自选
     * @param eventEditChange EventEditChange
     */
    @Subscribe
    fun onEventEditChange(eventEditChange: EventEditChange?) {
        // Fetches the hot page again 200 ms later through the handler, after any add or remove of
        // a followed stock.
        mHandler.postDelayed({
            marketHotStockList()
        }, 200)

    }

    /**
     * 市场热门的自选
     * @param eventHotOptionSelect EventHotOptionSelect?
     */
    @Subscribe
    fun onEventOption(eventHotOptionSelect: EventHotOptionSelect?) {
        // An isConcern value of "1" means the record is already followed, so the tap removes it;
        // any other value adds it. Logged-out users are sent to login and no position is stored.
        if (eventHotOptionSelect != null) {
            if (isLogin()) {
                if (!TextUtils.isEmpty(eventHotOptionSelect.isConcern) && !TextUtils.isEmpty(
                        eventHotOptionSelect.stockInfo
                    )
                ) {
                    // Remembered for the result observers, which update this record's flag.
                    position = eventHotOptionSelect.position
                    if (eventHotOptionSelect.isConcern == "1") {
                        val anyToString = eventHotOptionSelect.stockInfo
                        cancelUserSelectStock(anyToString)
                    } else {
                        val anyToString = eventHotOptionSelect.stockInfo
                        concernStock(anyToString)
                    }
                }
            } else {
                login()
            }
        }
    }

    private fun initClick() {
        // Tapping the collapsed bar expands the hot panel; the pack-up button below does the
        // reverse.
        mViewBind.clBottomView.setOnClickListener { v: View? ->
            if (ClickShakeUtil.isInvalidClick(requireNotNull(v))) return@setOnClickListener
            mViewBind.clBottomView.visibility = View.GONE
            mViewBind.ilHotOption.clContentView.visibility = View.VISIBLE
        }

        //点击预警
        mViewBind.llEarlyWarning.setOnClickListener { v: View? ->
            if (ClickShakeUtil.isInvalidClick(requireNotNull(v))) return@setOnClickListener
            // The warning page needs login. Logged-out taps go to login and are not logged as
            // events.
            if (isLogin()) {
                skipActivityPage("/market/warning")
                val map = AppEventConstant.getChooseIconClick("预警")
                mViewModel.addAppEventLog("Choose_icon_click", map)
            } else {
                login()
            }

        }

        //点击资金
        mViewBind.llFund.setOnClickListener { v: View? ->
            if (ClickShakeUtil.isInvalidClick(requireNotNull(v))) return@setOnClickListener
            if (isLogin()) {
                // Funds, news, notices and reports all open /option/allTypeNews with the group's
                // stocks under OPTION_STOCK_LIST. Only mInforMationType differs: "0", "1", "2" and
                // "3" in that order.
                val bundle: Bundle = Bundle()
                bundle.putSerializable("OPTION_STOCK_LIST", mStockList)
                bundle.putString("mInforMationType", "0")
                skipActivityPage("/option/allTypeNews", bundle)

                val map = AppEventConstant.getChooseIconClick("资金")
                mViewModel.addAppEventLog("Choose_icon_click", map)
            } else {
                login()
            }
        }
        mViewBind.llNews.setOnClickListener { v: View? ->
            if (ClickShakeUtil.isInvalidClick(requireNotNull(v))) return@setOnClickListener
            if (isLogin()) {
                val bundle: Bundle = Bundle()
                bundle.putSerializable("OPTION_STOCK_LIST", mStockList)
                bundle.putString("mInforMationType", "1")
                skipActivityPage("/option/allTypeNews", bundle)
                val map = AppEventConstant.getChooseIconClick("资讯")
                mViewModel.addAppEventLog("Choose_icon_click", map)
            } else {
                login()
            }
        }
        mViewBind.llPublicNews.clickNoRepeat {
            if (isLogin()) {
                val bundle: Bundle = Bundle()
                bundle.putSerializable("OPTION_STOCK_LIST", mStockList)
                bundle.putString("mInforMationType", "2")
                skipActivityPage("/option/allTypeNews", bundle)
                val map = AppEventConstant.getChooseIconClick("公告")
                mViewModel.addAppEventLog("Choose_icon_click", map)
            } else {
                login()
            }
        }
        mViewBind.llResearch.clickNoRepeat {
            if (isLogin()) {
                val bundle: Bundle = Bundle()
                bundle.putSerializable("OPTION_STOCK_LIST", mStockList)
                bundle.putString("mInforMationType", "3")
                skipActivityPage("/option/allTypeNews", bundle)
                val map = AppEventConstant.getChooseIconClick("研报")
                mViewModel.addAppEventLog("Choose_icon_click", map)
            } else {
                login()
            }
        }
        // Opens the index popup only when it exists and is not already showing.
        mViewBind.clIndexContent.clickNoRepeat {
            if (null != basePopupView && !basePopupView!!.isShow) {
                basePopupView?.show()

            }

        }

        //点击收起
        mViewBind.ilHotOption.ivPackUp.setOnClickListener { v: View? ->
            if (ClickShakeUtil.isInvalidClick(requireNotNull(v))) return@setOnClickListener
            mViewBind.clBottomView.visibility = View.VISIBLE
            mViewBind.ilHotOption.clContentView.visibility = View.GONE
        }
        //点击换一组
        mViewBind.ilHotOption.tvChangeMore.setOnClickListener { v: View? ->
            if (ClickShakeUtil.isInvalidClick(requireNotNull(v))) return@setOnClickListener
            // Swaps the hot page. The old hot stocks leave the push list, the index is put back,
            // and the push subscription is renewed before the next page is requested. The hot
            // observer then refills mMarketStockList from the response.
            mAlreadyStockList.removeAll(mMarketStockList)
            // initIndexStock re-adds the index to both lists, but the clear on the next line
            // empties the quote list again, so only mAlreadyStockList keeps the index.
            initIndexStock()
            mMarketStockList.clear()
            autoPushRealTimeExt()
            // Pages wrap: on the last counted page resetNextPage is called, otherwise nextPage.
            // With mTotalPage at 5, the strip cycles through five pages.
            if (mTotalPage == mPageSizeEntity!!.currPage) {
                mPageSizeEntity!!.resetNextPage()
            } else {
                mPageSizeEntity!!.nextPage()
            }

            marketHotStockList()
        }

        mViewBind.tvStockNewPrice.setOnClickListener { v: View? ->
            if (ClickShakeUtil.isInvalidClick(requireNotNull(v))) return@setOnClickListener

            // Price header. It resets the other header's icon and state and shows the cancel
            // button. Each press flips between direction false with the top icon and direction
            // true with the bottom icon. Example: the first press gives state 1 and direction
            // false; the second gives state 0 and direction true.
            mSortType = 10049
            mViewBind.tvStockNewPrice.setCompoundDrawables(null, null, mSortDrawable, null)
            mViewBind.tvUpDownRate.setCompoundDrawables(null, null, mSortDrawable, null)
            mRadioState = 0
            setBtnState(true)
            when (mNewPriceState) {
                0 -> {
                    mNewPriceState = 1
                    sortDirection = false
                    mViewBind.tvStockNewPrice.setCompoundDrawables(null, null, mSortTopDrawable, null)
                    hasSort = true
                }

                1 -> {
                    mNewPriceState = 0
                    sortDirection = true
                    mViewBind.tvStockNewPrice.setCompoundDrawables(null, null, mSortBottomDrawable, null)
                    hasSort = true
                }

            }

            localSortStock()
        }
        mViewBind.tvUpDownRate.setOnClickListener { v: View? ->
            if (ClickShakeUtil.isInvalidClick(requireNotNull(v))) return@setOnClickListener
            // Same two-state toggle for the change-rate header, which resets the price header's
            // state instead.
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
                    mViewBind.tvUpDownRate.setCompoundDrawables(null, null, mSortBottomDrawable, null)
                    hasSort = true
                }

            }
            localSortStock()
        }
        mViewBind.tvCancelSort.setOnClickListener { v: View? ->
            if (ClickShakeUtil.isInvalidClick(requireNotNull(v))) return@setOnClickListener
            // Cancelling acts only while a sort is active. It clears both toggles and icons, asks
            // for the group's stocks in server order through defaultSort, and hides the button.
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
        //点击筛选
        mViewBind.btTopScreen.setOnClickListener { v: View? ->
            if (ClickShakeUtil.isInvalidClick(requireNotNull(v))) return@setOnClickListener
            // The screening dialog is created once and reused. The purchase flag is copied onto it
            // before each show.
            if (mTopScreenDialog == null) mTopScreenDialog = OptionalTopScreenDialog(requireContext())
            mTopScreenDialog!!.mProductIsBuy = mProductIsBuy
            mTopScreenDialog!!.show()
            mViewModel.addAppEventLog("Choose_selct_click")
        }


        mViewBind.btTopEliminate.setOnClickListener { v: View? ->
            if (ClickShakeUtil.isInvalidClick(requireNotNull(v))) return@setOnClickListener
            // Clearing is left to the dialog's reset; nothing happens if the dialog was never
            // opened.
            mTopScreenDialog?.onReset()
        }


        mViewBind.ivRiskManagementLock.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(view))) return@setOnClickListener
            // Only logged-in users send the product version request. Its observer chooses between
            // a dialog and a web page.
            if (isLoginShow()) mRequestMarketViewModel.productVersionBuy("{\"productCode\": \"0B26FlC76sq77e12\"}")
        }

        //开启关闭风控
        mViewBind.cbRiskManagement.setOnCheckedChangeListener { _, isChecked ->
            if (isLogin()) {
                mOptionStockAdapter.setRiskManagement(isChecked)
                mViewModel.addAppEventLog("Choose_risk_click")
            } else {
                // Reverts the toggle so the box keeps its earlier state while the user is logged
                // out. The AI box below does the same.
                mViewBind.cbRiskManagement.isChecked = !isChecked
                login()
            }
        }

        //开启关闭AI
        mViewBind.cbAi.setOnCheckedChangeListener { _, isChecked ->
            if (isLogin()) {
                mOptionStockAdapter.setAi(isChecked)
                mViewModel.addAppEventLog("Choose_test_click")
            } else {
                mViewBind.cbAi.isChecked = !isChecked
                login()
            }
        }

    }

    /**
     * Keeps the cancel-sort button visible only while a header sort is in effect.
     */
    private fun setBtnState(isShow: Boolean) {
        if (isShow) {
            mViewBind.tvCancelSort.visibility = View.VISIBLE
        } else {
            mViewBind.tvCancelSort.visibility = View.GONE
        }
    }

    private fun requestTrend() {
        // Lead indexes use a separate trend request. In both cases the chart arrives through
        // mHandler and is applied to the popup.
        if (MarketHelper.isLeadIndex(mSelectStock!!.stockcode)) {
            StockServiceApi.getInstances()?.requestTrendLead(mSelectStock!!, mHandler)
        } else {
            StockServiceApi.getInstances()?.requestTrend(
                mSelectStock!!,
                mHandler
            )
        }
    }

    private fun reportSort() {
        // Asks the server to sort the group's stocks. It sends one CodeInfo per stock in
        // mStockList, starting at 0 and counting all of them, with the current type and direction;
        // the reply comes back through mHandler.
        val codeInfos = arrayListOf<CodeInfo>()
        for (item in mStockList) {
            val info: CodeInfo = StockServiceApi.getInstances()!!.buildCodeInfo(item) as CodeInfo
            codeInfos.add(info)
        }
        StockServiceApi.getInstances()!!.requestReportSort(
            2048.toShort(),
            mSortType, 0, codeInfos.size, sortDirection, codeInfos, mHandler
        )
    }

    private fun initAdapter() {
        UIHelper.defaultRecyclerView(
            mViewBind.rvOptionList,
            LinearLayoutManager(context)
        )
        // The diff callback is what setDiffNewData in sortAllStock uses, so push-driven re-sorts
        // notify moved and changed rows instead of replacing the whole list.
        mOptionStockAdapter.setDiffCallback(DiffRealtimeCallback())
        mViewBind.rvOptionList.adapter = mOptionStockAdapter
        //设置动画
        val optionDefaultItemAnimator: OptionDefaultItemAnimator = OptionDefaultItemAnimator()
        mViewBind.rvOptionList.setItemAnimator(optionDefaultItemAnimator)
        // The footer is added only when none exists, because the adapter outlives the view and
        // initAdapter can run again.
        if (mOptionStockAdapter.footerLayoutCount == 0) initBottom(mOptionStockAdapter)

        // Opens the detail page with a copy of the group's stocks, the tapped row position, and
        // the index flag set to false.
        mOptionStockAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _, position: Int ->
            if (CollectionUtils.isNotEmpty(adapter.data)) {
                val first = adapter.data[position] as Realtime
                val value = first.stock
                val list = arrayListOf<Stock>()
                list.addAll(mStockList)
                skipActivityPage(
                    "/market/individualStockDetail",
                    IndividualStockDetailActivityP.buildBundle(
                        value.stockcode, value.codeType, list, position, "0", false
                    )
                )
            }
        }

        // When scrolling stops, the rows now visible are added to the push subscription.
        mViewBind.rvOptionList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getVisibleItemPosition()
                }
            }
        })



        //点击新增分组
        mViewBind.ivCreateGroup.setOnClickListener {
            showCreateGroupDialog()
        }
        //点击编辑分组
        mViewBind.ivEditGroup.setOnClickListener {
            showCreateGroupDialog(true)
        }

        groupAdapter = OptionGroupAdapter1(groupList)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mViewBind.rvGroup.layoutManager = linearLayoutManager
        //点击分组
        groupAdapter!!.setOnItemClickListener { adapter, view, position ->
            groupList.forEach { it.setSelect(false) }
            mViewBind.rvGroup.scrollToPosition(position)
            setSelectedState(position)
            getStockListByGroupId()
            adapter.notifyDataSetChanged()
        }


        mViewBind.rvGroup.adapter = groupAdapter

        // Restores the group saved by setSelectedState. The group-list observer keeps it only if
        // its id is still present.
        val currentGroupStr = KvUtils.decodeString("MMKV_STRING_STOCK_GROUP_JSON")
        if (!TextUtils.isEmpty(currentGroupStr)) {
            currentGroup = Gson().fromJson(currentGroupStr,
                StockGroupEntity::class.java)
        }
    }

    private fun initBottom(baseQuickAdapter: BaseQuickAdapter<*, *>) {
        // Footer row, 52 dp tall, that opens the search page for adding stocks. Its clicks are not
        // login-checked.
        val view = LayoutInflater.from(context).inflate(R.layout.item_add_option, null)
        view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            AdaptScreenUtils.dip2px(context, 52f)
        )
        view.setOnClickListener { v: View? ->
            skipActivityPage("/homepage/searchDetail")
            mViewModel.addAppEventLog("Choose_add_click")
        }
        baseQuickAdapter.addFooterView(view)
    }

    /**
     * 加自选
     */
    private fun concernStock(mTarget: String) {
        if (isLogin()) {
            // The request body holds secCodes with the single code and groupId 0. The result
            // reaches optionStockState.
            val json = RequestParamHelper.newMap("secCodes", arrayOf(mTarget))
                .put(
                    "groupId",
                    0
                )
                .toString()
            mRequestMarketViewModel.addOptionStock(json)
        } else {
            login()
        }

    }

    /**
     * 删自选
     */
    private fun cancelUserSelectStock(mTarget: String) {
        // Same body shape as concernStock; the result reaches cancelOptionStockState.
        val json =
            RequestParamHelper.newMap("secCodes", arrayOf(mTarget))
                .put(
                    "groupId",
                    0
                )
                .toString()
        mRequestMarketViewModel.cancelUserSelectStock(json)
    }

    private fun marketHotStockList() {
        // Sends the current page entity as parameters; hotMarketStockListState receives the page.
        mRequestMarketViewModel.hotMarketStockList(
            RequestParamHelper.newPage(
                mPageSizeEntity
            ).toString()
        )
    }

    /**
     * 关注股票列表
     */
    private fun concernStockList() {
        // Refreshes the purchase state and the group list. The group-list observer then loads the
        // current group's stocks, so this is the entry point for reloading the list.
        mRequestMarketViewModel.productIsBuy("{\"productCode\": \"0B26FlC76sq77e12\"}")
        getGroupList()
    }

    /**
     * Visibility follows resume and pause.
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
     * True only between onResume and onPause. It guards the delayed retry and the EventBus
     * handlers.
     */
    private var isViewVisible = false
    fun onVisible() {
        isViewVisible = true
        LogUtils.e("---onVisible---" + isLogin())
        // Until MarketManager is running, the method retries itself every 2000 ms while the screen
        // stays visible, and does nothing else.
        if (!MarketManager.getInstance().isRunning) {
            mHandler.postDelayed({
                if (isViewVisible) {
                    onVisible()
                }
            }, 2000)
            return
        }
        marketHotStockList()
        if (isLogin()) {
            concernStockList()
        } else {
            LogUtils.e("TAG---onVisible---loadService---UserStockNotLoginCallback---")
            // The logged-out state runs as a posted task. It hides the group bar, shows the
            // not-logged-in callback and wires that callback's button to login.
            mHandler.post {
                mViewBind.rlGroup.visibility = View.GONE
                loadService?.showCallback(UserStockNotLoginCallback::class.java)
                val button: Button? = loadService?.loadLayout?.findViewById<Button>(R.id.btn_get_code)
                button?.setOnClickListener {
                    login()
                }
            }
        }

        // Requests quotes for the index and hot stocks again, and renews the push subscription,
        // when those lists hold anything.
        if (CollectionUtils.isNotEmpty(mMarketStockList)) requestRealTime()
        if (CollectionUtils.isNotEmpty(mAlreadyStockList)) {
            autoPushRealTimeExt()
        }

        // Removing the runnable before posting it keeps a single loop when onVisible runs again,
        // for example from pull-to-refresh.
        mHandler.removeCallbacks(runnable)
        mHandler.postDelayed(runnable, 3000)
    }

    private fun onInvisible() {
        // Stops the loop and cancels the push subscription with null. Only onVisible starts them
        // again.
        isViewVisible = false
        mHandler.removeCallbacks(runnable)
        StockServiceApi.getInstances()?.cancelSubscriptionAutoPushRealTimeExt(null)
    }

    private fun requestRealTime() {
        // One-off quote request for the index and hot stocks; the answers arrive through mHandler.
        StockServiceApi.getInstances()!!.requestRealTime(mMarketStockList, mHandler)
    }

    @Subscribe
    fun onEventMarketConnect(eventMarketConnect: EventTcpConnect) {
        // After a market reconnect while visible, it reloads the list if logged in and renews
        // quote requests and pushes.
        if (!isViewVisible) return
        if (isLogin()) {
            concernStockList()
        }
        if (CollectionUtils.isNotEmpty(mMarketStockList)) requestRealTime()
        if (CollectionUtils.isNotEmpty(mAlreadyStockList)) {
            autoPushRealTimeExt()
        }
    }

    @Subscribe
    fun onEventRefLock(eventRefLock: EventRefLock) {
        // Reloads purchase state and groups on a lock event, but only while visible and logged in.
        if (!isViewVisible) return
        if (isLogin()) {
            concernStockList()
        }

    }

    /**
     * Subscribes pushes for every stock in mAlreadyStockList: the index, the hot stocks and the
     * group stocks.
     */
    private fun autoPushRealTimeExt() {
        StockServiceApi.getInstances()!!
            .subscriptionAutoPushRealTimeExt(mAlreadyStockList, 0.toShort(), mHandler)
    }

    private fun defaultSort() {
        // Requests quotes for the group's stocks without a sort. This is the unsorted load path
        // and also what cancelling a sort uses.
        StockServiceApi.getInstances()!!.requestRealTimeExt(mStockList, mHandler)
    }

    /**
     * Builds a narrower push list. The index comes first, then hot stocks not yet listed, then the
     * rows from startPosition to endPosition inclusive that exist. Example: rows 2..5 with 4 rows
     * in the list adds rows 2 and 3 only.
     */
    private fun autoPushRealTimeExt(startPosition: Int, endPosition: Int) {
        val stockList: ArrayList<Stock> = arrayListOf<Stock>()
        if (mSelectStock != null) stockList.add(mSelectStock!!)
        if (CollectionUtils.isNotEmpty(mMarketStockList)) {
            for (value: Stock? in mMarketStockList) {
                if (!stockList.contains(value) && value != null) stockList.add(value)
            }
        }
        if (mOptionStockAdapter.data.size > 0) {
            for (index: Int in startPosition..endPosition) {
                if (index < mOptionStockAdapter.data.size) {
                    stockList.add((mOptionStockAdapter.data[index] as Realtime).stock)
                }
            }
        }

        StockServiceApi.getInstances()!!
            .subscriptionAutoPushRealTimeExt(stockList, 0.toShort(), mHandler)

    }

    /**
     * Runs only during trading hours and only when first < last. An empty list reports -1 for both
     * positions and is skipped, as is a single visible row.
     */
    fun getVisibleItemPosition() {
        if (!MarketHelper.isTradeTime()) {
            return
        }
        val layoutManager = mViewBind.rvOptionList.layoutManager
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        if (firstVisibleItemPosition < lastVisibleItemPosition) {
            autoPushRealTimeExt(firstVisibleItemPosition, lastVisibleItemPosition)
        }
    }

    /**
     * Handles every message kind below and always returns true.
     */
    override fun disposeMessage(msg: Message): Boolean {

        if (msg.what == 527) { //排序
            // A sorted list replaces the rows wholesale, then the visible rows are subscribed.
            val realtimeStockPush = msg.obj as ArrayList<Realtime>
            stockRealtimes = realtimeStockPush
            mOptionStockAdapter.setNewInstance(realtimeStockPush)
            getVisibleItemPosition()
        } else if (msg.what == 2575) { //自动推送
            // Each pushed quote updates by stock code in up to three places: the index header,
            // every matching row of the group list, and every matching hot cell.
            val realtimePush = msg.obj as ArrayList<Realtime?>
            if (CollectionUtils.isNotEmpty(realtimePush)) {
                for (realtime: Realtime? in realtimePush) {
                    if (realtime != null && realtime.stock != null) {
                        if (mSelectStock!!.stockcode == realtime.stock.stockcode) {
                            initIndexStockInfo(realtime)
                        }
                        if (CollectionUtils.isNotEmpty(mOptionStockAdapter.data)) {
                            for (i in 0..<mOptionStockAdapter.data.size) {
                                val first: Realtime = mOptionStockAdapter.data[i] as Realtime
                                val firstStockCode = first.stock.stockcode
                                if (!TextUtils.isEmpty(firstStockCode)) {
                                    val secondStockCode = realtime.stock.stockcode
                                    if (firstStockCode == secondStockCode) {
                                        mOptionStockAdapter.data[i] = realtime
                                        mOptionStockAdapter.notifyItemChanged(i)
                                    }
                                }
                            }
                        }

                        // Hot cells match on the record's originalStockcode rather than stockcode.
                        // The record's realtime is replaced before only that cell is notified.
                        if (CollectionUtils.isNotEmpty(hotMarketStockAdapter?.data)) {
                            for (j in 0..<hotMarketStockAdapter?.data?.size!!) {
                                val secondMarketEntity = hotMarketStockAdapter?.data!![j]
                                if (secondMarketEntity.realtime != null) {
                                    val firstStockCode: String =
                                        secondMarketEntity.realtime.stock.originalStockcode
                                    if (!TextUtils.isEmpty(firstStockCode)) {
                                        val secondStockCode = realtime.stock.stockcode
                                        if (firstStockCode == secondStockCode) {
                                            secondMarketEntity.realtime = realtime
                                            hotMarketStockAdapter?.notifyItemChanged(j)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // With an active sort, the rows are re-sorted once after the whole batch, not once
                // per quote, and applied through the diff callback.
                if (hasSort) sortAllStock()
            }
        } else if (msg.what == 515) { //默认排序
            // An unsorted quote list replaces the rows without triggering a visible-row
            // subscription.
            val stockRealtimeList = msg.obj as ArrayList<Realtime>
            stockRealtimes = stockRealtimeList
            mOptionStockAdapter.setNewInstance(stockRealtimeList)
        } else if (msg.what == 513) { //行情
            // Quote results for the index and hot stocks. Each quote updates the header if it is
            // the selected index, and is attached to the first hot record whose converted code
            // equals it exactly, case included.
            val stockRealtimes = msg.obj as ArrayList<Realtime?>?
            if (CollectionUtils.isNotEmpty(stockRealtimes)) {
                for (realtime: Realtime? in stockRealtimes!!) {
                    if (mSelectStock!!.stockcode == realtime!!.stock.stockcode) {
                        initIndexStockInfo(realtime)
                    }
                    if (CollectionUtils.isNotEmpty(mHotMarketStockEntityList)) {
                        for (resultData: HotSearchListResultNew.PageData.RecordsDTO? in mHotMarketStockEntityList!!) {
                            if (resultData != null) {
                                if (!TextUtils.isEmpty(resultData.secCode) && realtime.stock != null) {
                                    // The record's secCode and codeType go through
                                    // transitionChangeIndexCode before they are compared with the
                                    // quote's code.
                                    val replastock =
                                        StockServiceApi.getInstances()?.transitionChangeIndexCode(
                                            resultData.secCode,
                                            resultData.codeType
                                        )
                                    if (replastock.equals(realtime.stock.stockcode, ignoreCase = false)
                                    ) {
                                        resultData.realtime = realtime
                                        break
                                    }
                                }
                            }
                        }

                    }


                }
                // The hot adapter then gets the whole record list, and the ticker restarts at the
                // first record.
                if (CollectionUtils.isNotEmpty(mHotMarketStockEntityList)) {
                    if (hotMarketStockAdapter != null) {
                        hotMarketStockAdapter?.setNewInstance(
                            mHotMarketStockEntityList as MutableList<HotSearchListResultNew.PageData.RecordsDTO>
                        )
                    }

                }
                selectMarketPosition = 0
                if (CollectionUtils.isNotEmpty(mHotMarketStockEntityList)) {

                    val mHotMarketStockEntity: HotSearchListResultNew.PageData.RecordsDTO? =
                        mHotMarketStockEntityList!![selectMarketPosition]
                    if (mHotMarketStockEntity != null) {
                        setTextUI(mHotMarketStockEntity)
                    }
                }
            }
        } else if (msg.what == Msg_Option_Quoter) {
            // Each cycle advances the ticker and refreshes the trend only during trading hours
            // with the popup open. It then schedules the next cycle 3000 ms later.
            setSyncData()
            if (MarketHelper.isTradeTime()) {
                if (null != basePopupView && basePopupView!!.isShow) {
                    requestTrend()
                }
            }

            mHandler.postDelayed(runnable, 3000)
        } else if (msg.what == 769) {
            // Both trend replies are applied to the popup in the same way.
            val entity: TimeChartReplenishEntity =
                msg.obj as TimeChartReplenishEntity
            mIndexTopPopupView?.setTrendData(entity)
        } else if (msg.what == 1794) {
            val entity: TimeChartReplenishEntity =
                msg.obj as TimeChartReplenishEntity
            mIndexTopPopupView?.setTrendData(entity)
        }

        return true
    }

    /**
     * Like localSortStock, but applied through setDiffNewData, so only changed positions are
     * notified. It runs after push batches while a sort is active.
     */
    private fun sortAllStock() {
        mRealtimeCompare.setSortType(mSortType)
        mRealtimeCompare.setSortDirection(sortDirection)
        try {
            val realtimes: MutableList<Realtime> =
                StockDetailHelper.deepCopy(mOptionStockAdapter.data)
            Collections.sort(realtimes, mRealtimeCompare)
            mOptionStockAdapter.setDiffNewData(realtimes)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the index header. The popup gets the quote, the name shows its first two characters or
     * the default string, and price and rate share one colour.
     */
    private fun initIndexStockInfo(realtime: Realtime) {
        if (mIndexTopPopupView != null) {
            mIndexTopPopupView!!.setRealtime(realtime)
        }
        if (realtime.stock != null) {
            if (!TextUtils.isEmpty(realtime.stock.stockName)) {
                mViewBind.tvIndexName.text = realtime.stock.stockName.substring(0, 2)
            } else {
                mViewBind.tvIndexName.text = getString(R.string.default_str)
            }
        } else {
            mViewBind.tvIndexName.text = getString(R.string.default_str)
        }
        // Colour comes from priceChange: above zero is red, below zero is green, and zero, empty
        // or unparsable is neutral. Example: "-1.25" gives green; "abc" stays neutral.
        var colorRes = R.color.optional_color_txt_all_32
        val priceChangeStr = realtime.priceChange
        if (!TextUtils.isEmpty(priceChangeStr)) {
            try {
                val priceChange = priceChangeStr.toDouble()
                if (priceChange > 0) {
                    colorRes = R.color.optional_color_txt_red
                } else if (priceChange < 0) {
                    colorRes = R.color.optional_color_txt_green
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                colorRes = R.color.optional_color_txt_all_32
            }
        }
        val newPrice = realtime.newPrice
        // A new price of exactly 0.0 is treated as no data and shows "--" in both fields.
        if (newPrice != 0.0) {
            mViewBind.tvIndexRate.text = realtime.priceChangePercent
            mViewBind.tvIndexPrice.text = MarketHelper.getPrice(newPrice, false)
        } else {
            mViewBind.tvIndexRate.text = "--"
            mViewBind.tvIndexPrice.text = "--"
        }
        mViewBind.tvIndexRate.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
        mViewBind.tvIndexPrice.setTextColor(ContextCompat.getColor(requireContext(), colorRes))

    }


    /**
     * Advances the ticker one step through the hot adapter's records and shows that record.
     * Example with 3 records: 0 goes to 1, 1 to 2, and 2 back to 0; an out-of-range position
     * becomes 0. Nothing happens when the adapter is null or its data is empty.
     */
    private fun setSyncData() {
        if (hotMarketStockAdapter != null) {
            var mHotMarketStockEntity: HotSearchListResultNew.PageData.RecordsDTO? = null
            if (CollectionUtils.isNotEmpty(hotMarketStockAdapter?.data)) {
                val dataSize: Int = hotMarketStockAdapter?.data?.size ?: 0
                // The loop stops at i == selectMarketPosition, so this amounts to position + 1,
                // wrapping to 0 after the last record.
                if (selectMarketPosition <= dataSize - 1) {
                    for (i in 0..<hotMarketStockAdapter?.data?.size!!) {
                        if (i == selectMarketPosition) {
                            selectMarketPosition = if (i != dataSize - 1) i + 1 else 0
                            break
                        }
                    }
                } else {
                    selectMarketPosition = 0
                }
                if (hotMarketStockAdapter != null) {
                    mHotMarketStockEntity = hotMarketStockAdapter!!.data[selectMarketPosition]
                }
                setTextUI(mHotMarketStockEntity!!)
            }
        }
    }

    /**
     * The ticker always shows the name, but shows price, change and rate only when the record has
     * realtime data. The rate has its % removed before formatting and colour lookup; for example,
     * "2.35%" becomes "2.35".
     */
    private fun setTextUI(mHotMarketStockEntity: HotSearchListResultNew.PageData.RecordsDTO) {
        mViewBind.tvStockName.text = mHotMarketStockEntity.secName
        if (mHotMarketStockEntity.realtime != null) {
            val newPrice = mHotMarketStockEntity.realtime.newPrice
            val priceChangePer = mHotMarketStockEntity.realtime.priceChangePercent
            val priceChangeStr = priceChangePer.replace("%", "")
            TextMarketHelper.textviewDealWith(
                context, mViewBind.tvPriceChangeRate,
                priceChangeStr, newPrice == 0.0, false, true, true
            )
            val colorRes = TextMarketHelper.getMarketColor(context, priceChangeStr)

            val priceChangeAmount = mHotMarketStockEntity.realtime.priceChange
            mViewBind.tvNewPrice.text = MarketHelper.getPrice(newPrice, false)
            mViewBind.tvPriceChange.text =
                MarketHelper.getPrice(priceChangeAmount, false, false, false, newPrice == 0.0)
            mViewBind.tvNewPrice.setTextColor(colorRes)
            mViewBind.tvPriceChange.setTextColor(colorRes)
        }
    }


    /**
     * Order matters here: mSelectStock must be set before initIndexStock, and initPopu must run
     * before initClick so the header click finds the popup.
     */
    override fun initView(savedInstanceState: Bundle?) {

        val header = ClassicsHeader(requireContext())
        header.setPrimaryColorId(R.color.transparent)
        header.setBackgroundResource(R.color.optional_color_white)
        mViewBind.srLayoutRefresh.setRefreshHeader(header)

        // Missing arguments or a missing key default to true, which applies the immersion bar and
        // hides the spacer view.
        val isInItImmersionBar = if (arguments != null) {
            requireArguments().getBoolean("isInItImmersionBar", true)
        } else {
            true
        }
        if (isInItImmersionBar) {
            initImmersionBar()
            mViewBind.viewTopTemp.visibility = View.GONE
        } else {
            mViewBind.viewTopTemp.visibility = View.VISIBLE
        }

        // Retrying from a load state shows loading and reloads purchase state and groups.
        loadService = setLoadContent(mViewBind.srLayoutRefresh) {
            loadService?.showCallback(LoadingCallback::class.java)
            concernStockList()
        }

        // Pull-to-refresh reruns onVisible when logged in, and otherwise shows the not-logged-in
        // state. Either way, the header finishes after 600 ms.
        mViewBind.srLayoutRefresh.setOnRefreshListener { refreshLayout: RefreshLayout ->
            LogUtils.e("---setOnRefreshListener---" + isLogin())
            if (isLogin()) {
                onVisible()
            } else {
                LogUtils.e("TAG---initView---loadService---LoadingCallback---")
                loadService?.showCallback(UserStockNotLoginCallback::class.java)
            }
            refreshLayout.finishRefresh(600)
        }

        initAdapter()
        // Index shown in the header on start. It is also the first member of both the push and
        // quote lists.
        mSelectStock = Stock("1A0001", 4352)
        initIndexStock()
        initMarketStock()

        // Bounds are set from each drawable's intrinsic size, because setCompoundDrawables uses
        // bounds exactly as given.
        mSortTopDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort_top)
        mSortTopDrawable!!.setBounds(0, 0, mSortTopDrawable!!.intrinsicWidth, mSortTopDrawable!!.intrinsicHeight)

        mSortBottomDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort_bottom)
        mSortBottomDrawable!!.setBounds(0, 0, mSortBottomDrawable!!.intrinsicWidth, mSortBottomDrawable!!.intrinsicHeight)
        mSortDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort)
        mSortDrawable!!.setBounds(0, 0, mSortDrawable!!.intrinsicWidth, mSortDrawable!!.intrinsicHeight)

        initPopu()
        initClick()

    }

    override fun createObserver() {
        // Any count above zero counts as purchased: the lock icon hides and the risk box takes the
        // normal style. Otherwise the lock shows and the locked style is used. A failed request
        // shows the error message.
        mRequestMarketViewModel.productIsBuyState.observe(this) {
            if (it.isSuccess) {
                mProductIsBuy = it.data!!.toInt() > 0
                mViewBind.ivRiskManagementLock.visibility = if (mProductIsBuy) View.INVISIBLE else View.VISIBLE
                if (mViewBind.ivRiskManagementLock.visibility == View.VISIBLE) {
                    mViewBind.cbRiskManagement.setBackgroundResource(R.drawable.bg_select_option_lock)
                    val colorStateList = ContextCompat.getColorStateList(requireContext(), R.color.text_select_option_lock)
                    mViewBind.cbRiskManagement.setTextColor(colorStateList)
                } else {
                    mViewBind.cbRiskManagement.setBackgroundResource(R.drawable.bg_select_option)
                    val colorStateList = ContextCompat.getColorStateList(requireContext(), R.color.text_select_option)
                    mViewBind.cbRiskManagement.setTextColor(colorStateList)
                }
            } else {
                showMessage(it.errorMsg, 3)
            }
        }
//添加自选
        mRequestMarketViewModel.optionStockState.observe(
            this) { listResultDefaultUiState ->
            if (listResultDefaultUiState.isSuccess) {
                // Acts only for a tracked row. It marks the record followed, reloads the list, and
                // shows the hint for putting the stock into a group.
                if (position != -1) {
                    val mHotMarketStockEntity = hotMarketStockAdapter?.data?.get(position)!!
                    mHotMarketStockEntity.isConcern = "1"
                    if (hotMarketStockAdapter != null) {
                        hotMarketStockAdapter!!.notifyItemChanged(position)
                    }
                    position = -1
                    concernStockList()
                    val secCode = mHotMarketStockEntity.secCode
                    showEditGroupView(secCode)
                }
            }else{
                showMessage(listResultDefaultUiState.errorMsg, 3)
            }
        }
        //取消添加自选
        mRequestMarketViewModel.cancelOptionStockState.observe(this) {
            if (it.isSuccess) {
                // Marks the record not followed with "0", clears the tracked row and reloads the
                // list.
                if (position != -1) {
                    val mHotMarketStockEntity = hotMarketStockAdapter?.data?.get(position)!!
                    mHotMarketStockEntity.isConcern = "0"
                    if (hotMarketStockAdapter != null) {
                        hotMarketStockAdapter!!.notifyItemChanged(position)
                    }
                    position = -1
                    concernStockList()
                }
            }else{
                showMessage(it.errorMsg, 3)
            }
        }

        //初始化自选
        mRequestMarketViewModel.userOptionStockListState.observe(this) {
            // Rebuilds the lists from scratch. The group stocks are cleared, the push list is
            // reset to the index plus hot stocks without duplicates, and the rows are emptied
            // before the records are converted.
            if (it.isSuccess) {
                if (mConcernDisposable != null && !mConcernDisposable!!.isDisposed) {
                    mConcernDisposable!!.dispose()
                }
                mStockList.clear()
                mAlreadyStockList.clear()
                if (mSelectStock != null) mAlreadyStockList.add(mSelectStock!!)
                if (CollectionUtils.isNotEmpty(mMarketStockList)) {
                    for (value: Stock? in mMarketStockList) {
                        if (!mAlreadyStockList.contains(value)) mAlreadyStockList.add(value!!)
                    }
                }
                mOptionStockAdapter.setNewInstance(null)
                val resultData = it.data!!.records
                if (CollectionUtils.isNotEmpty(resultData)) {
                    mOptionStockAdapter.setStringData(resultData)
                    // A non-empty group collapses the hot panel into the bottom bar.
                    mViewBind.clBottomView.visibility = View.VISIBLE
                    mViewBind.ilHotOption.clContentView.visibility = View.GONE

                    // Each record is a list of code, name and codeType, with codeType arriving as
                    // a Double that is turned into an Int. Records that pass MyTopScreenFilter
                    // become Stocks, which are added to the push list if new.
                    mConcernDisposable =
                        Observable.fromIterable(resultData)
                            .filter(MyTopScreenFilter(this@OptionalMyFragment))
                            .map { stockCode: List<Any?> ->
                                val codeType = (stockCode[2] as Double).toInt()
                                val item = Stock(stockCode[0].toString(), codeType)
                                item.setStockName(stockCode[1].toString())
                                if (!mAlreadyStockList.contains(item)) mAlreadyStockList.add(
                                    item
                                )
                                return@map item
                            }
                            .toList()
                            .map { it: List<Stock> ->
                                mStockList.addAll(it)
                                if (CollectionUtils.isNotEmpty(mStockList)) {
                                    if (hasSort) {
                                        reportSort()
                                    } else {
                                        defaultSort()
                                    }
                                }
                                autoPushRealTimeExt()
                                return@map it
                            }
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycleUtils.bindToLifecycle(this as Lifecycleable<*>))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    // Completion shows the content; any error in the pipeline
                                    // shows the error state.
                                    loadService?.showSuccess()
                                },
                                { throwable ->
                                    throwable.printStackTrace()
                                    loadService?.showCallback(ErrorCallback::class.java)
                                }
                            )

                } else {
                    // An empty group shows the hot panel expanded and the empty-state callback.
                    mViewBind.clBottomView.visibility = View.GONE
                    mViewBind.ilHotOption.clContentView.visibility = View.VISIBLE
                    LogUtils.e("TAG---initView---loadService---StateEmptyOptionCallback---")
                    loadService?.showCallback(StateEmptyOptionCallback::class.java)
                }


            } else {
                LogUtils.e("TAG---initView---loadService---StateEmptyOptionCallback---")
                // A failed stock-list request shows the error state.
                loadService?.showCallback(ErrorCallback::class.java)
            }
        }
        //热门换一换
        mRequestMarketViewModel.hotMarketStockListState.observe(this) {
            if (it.isSuccess) {

                // Takes the page records and the page count, capped at 5. Example: 2 pages gives
                // 2; 12 pages gives 5.
                mHotMarketStockEntityList = it.data?.pageData?.records
                val thisPage = it.data!!.pageData.pages
                if (thisPage <= 5){
                    mTotalPage = thisPage
                } else {
                    mTotalPage = 5
                }
                if (CollectionUtils.isNotEmpty(mHotMarketStockEntityList)) {
                    // Every record becomes a Stock added to the quote list, and to the push list
                    // if not already there. Quotes are then requested, and pushes are renewed only
                    // while visible.
                    for (resultData: HotSearchListResultNew.PageData.RecordsDTO? in mHotMarketStockEntityList!!) {
                        val codeType = resultData!!.codeType
                        val stock =
                            Stock(resultData.secCode, codeType)
                        stock.setStockName(resultData.secName)
                        if (!mAlreadyStockList.contains(stock)) mAlreadyStockList.add(stock)
                        mMarketStockList.add(stock)
                    }
                    requestRealTime()
                    if (isViewVisible) autoPushRealTimeExt()
                }
            }
        }
        //风控
        mRequestMarketViewModel.productVersionBuyState
            .observe(this) {
                if (it.isSuccess) {
                    val data = it.data!!
                    // lockType 2 opens the customer dialog in mode 0 when the QR code string is
                    // null or empty, and in mode 1 otherwise. lockType 3 opens the web page with
                    // the returned URL when a parameter is present. Other values do nothing.
                    when (data.lockType) {
                        2 -> {
                            val qrCode: Int = if (data.qrCode != null) data.qrCode.length else 0
                            if (qrCode == 0) {
                                showCostemerDialog(0, data)
                            } else {
                                showCostemerDialog(1, data)

                            }
                        }

                        3 -> {
                            if (data.parameter != null) {
                                skipActivityPage(
                                    "/web/page", "key_type", "1015",
                                    "key_url", data.parameter.url
                                )
                            }
                        }
                    }
                }
            }

        //创建分组
        mEditStockViewModel.mAddGroupState.observe(this) {
            // Success closes the dialog, appends a group built from the response's data and
            // errorMsg fields, and refreshes the bar.
            if (it.isSuccess) {
                dialog?.dismiss()
                showMessage("创建成功", 2)
                groupList.add(StockGroupEntity(it.data!!, it.errorMsg))
                notifDataRefresh()
            } else {
                showMessage(it.errorMsg, 3)
            }
        }
        //更新分组
        mEditStockViewModel.mUpdateGroupState.observe(this) {
            // Renames every group whose id matches the returned entity, then refreshes the bar and
            // picker.
            if (it.isSuccess) {
                dialog?.dismiss()
                val entity = it.data!! as StockGroupEntity
                groupList.forEach { group ->
                    if (group.id == entity.id) {
                        group.setName(entity.name)
                    }
                }
                showMessage("编辑成功", 2)
                notifDataRefresh()
            } else {
                showMessage(it.errorMsg, 3)
            }
        }
        //分组列表

        mEditStockViewModel.mGroupListState.observe(this) {
            // Replaces the groups. The saved group is reselected and scrolled to if its id still
            // exists; otherwise the first group is selected and saved. The selected group's stocks
            // are then loaded.
            if (it.isSuccess) {
                groupList.clear()
                groupList.addAll(it.data!!)
                if (currentGroup != null&&checkSelectedItemInGroupList()) {
                    groupList.forEachIndexed { index, item ->
                        if (item.id == currentGroup!!.id) {
                            item.setSelect(true)
                            mViewBind.rvGroup.scrollToPosition(index)
                        }
                    }
                } else {
                    setSelectedState(0)
                    mViewBind.rvGroup.scrollToPosition(0)
                }
                getStockListByGroupId()
                notifDataRefresh()
            } else {
                showMessage(it.errorMsg, 3)
            }
        }
        //自选至分组
        mEditStockViewModel.optionStockState.observe(this) {
            if (it.isSuccess) {
                // Adding a stock to groups closes the picker on success; failures leave it open.
                selectGroupDialog?.dismiss()
            }
        }
    }

    /**
     * Redraws the group bar, hiding it when there is exactly one group. It also passes the list to
     * the picker dialog, redrawing the dialog if it is showing.
     */
    private fun notifDataRefresh() {
        groupAdapter!!.notifyDataSetChanged()
        if (groupList.size == 1) {
            mViewBind.rlGroup.visibility = View.GONE
        } else {
            mViewBind.rlGroup.visibility = View.VISIBLE
        }
        if (selectGroupDialog != null) {
            selectGroupDialog?.setData(groupList)
            if (selectGroupDialog!!.isShowing) {
                selectGroupDialog?.notifDataRefresh()
            }
        }
    }

    /**
     * Editing is refused for the group with id 0. Otherwise a fresh dialog opens, filled with
     * currentGroup when editing, and its confirm listener is given the mode and this fragment.
     */
    fun showCreateGroupDialog(isEdit: Boolean = false) {
        if (isEdit&&currentGroup!!.id==0){
            showMessage("默认分组不可编辑", 4)
            return
        }
        dialog = EditCreateGroupDialog(requireContext())
        if (isEdit) {
            dialog!!.setStockGroupEntity(currentGroup!!)
        }
        dialog?.setOnConfirmClickListener(CreateGroupClickListener(isEdit, this))
        dialog?.show()
    }

    /**
     * 新增分组
     */
    fun addGroup(groupName: String) {
        // The body carries only the name; the result arrives in mAddGroupState.
        val paramsMap = HashMap<String, String>()
        paramsMap["name"] = groupName
        mEditStockViewModel.addGroup(paramsMap)
    }

    /**
     * 更新分组
     */
    fun updateGroup(groupId: Int, groupName: String) {
        // The body carries the id and the new name; the result arrives in mUpdateGroupState.
        val paramsMap = HashMap<String, Any>()
        paramsMap["id"] = groupId
        paramsMap["name"] = groupName
        mEditStockViewModel.updateGroup(paramsMap)
    }

    /**
     * 分组列表
     */
    fun getGroupList() {
        // Sends an empty JSON object; mGroupListState receives the groups.
        mEditStockViewModel.getGroupList("{}")
    }

    /**
     * 根据分组id获取列表
     */
    fun getStockListByGroupId() {
        // Does nothing while no group is selected, so the list is not loaded until the group
        // observer picks one.
        if (currentGroup != null) {
            mRequestMarketViewModel.userOptionStockList(currentGroup!!.id)
        }
    }


    /**
     * 自选添加到分组
     */
    fun addOptionStockToGroup(groupIds: List<String>, stockIds: List<String>) {
        // Sends JSON with groupIds and secCodes arrays; success closes the picker dialog.
        val paramsMap = HashMap<String, Any>()
        paramsMap["groupIds"] = groupIds
        paramsMap["secCodes"] = stockIds
        mEditStockViewModel.addOptionStockToGroup(Gson().toJson(paramsMap))
    }

    /**
     * Marks the group at position as selected and saves it as JSON, leaving other groups' flags as
     * they are. position must be a valid index into groupList.
     */
    fun setSelectedState(position: Int) {
        val group = groupList[position]
        currentGroup = group
        currentGroup!!.setSelect(true)
        val json = Gson().toJson(currentGroup)
        KvUtils.encode("MMKV_STRING_STOCK_GROUP_JSON", json)
    }

    /**
     * 检测当前选中的分组是否还在分组列表中
     */
    fun checkSelectedItemInGroupList(): Boolean {
        // Returns true on the first group whose id equals currentGroup's id. currentGroup must be
        // non-null, which the caller checks first.
        var isConnected = false
        groupList.forEach {
            if (currentGroup!!.id == it.id) {
                return true
            }
        }
        return isConnected
    }

    /**
     * Picker dialog, created on each tap of the hint. It is kept so notifDataRefresh can update it
     * and the group-add observer can close it.
     */
    var selectGroupDialog : SelectGroupDialog? = null

    /**
     * Shows the hint for 3000 ms. Tapping it opens a new picker with the current groups and a
     * listener bound to this stock code.
     */
    fun showEditGroupView(stockCode: String) {
        mViewBind.llHint.visibility = View.VISIBLE
        mViewBind.tvEditGroup.setOnClickListener {
            selectGroupDialog = SelectGroupDialog(requireContext())
            if (groupList != null) {
                selectGroupDialog?.setData(groupList)
            }
            if (selectGroupDialog != null) {
                selectGroupDialog!!.setOnDialogClickListener(SelectGroupClickListener(this, stockCode))
            }
            selectGroupDialog?.show()
        }
        mHandler.postDelayed({
            mViewBind.llHint.visibility = View.GONE
        }, 3000)
    }


    override fun lazyLoadData() {}
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    /**
     * Drops all pending handler work, including the loop, the connection retries and the hint
     * hide.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }
    companion object {
        /**
         * Message id for the 3-second refresh cycle, created once for the class.
         */
        private val Msg_Option_Quoter = AppMainUtil.makeMessageFlagId()
    }

}
