/*
 * Shows the user's dynamic stock groups as a horizontal row, loads the stocks of the selected
 * group, and keeps their quote rows in OptionStockAdapter up to date. A load goes from
 * concernStockList to the group-list observer, which picks a group and calls
 * getStockListByGroupId. The stock-list observer then turns records into Stock objects and asks
 * StockServiceApi for quotes and pushes. Replies come back through mHandler into disposeMessage.
 * Click handlers and disposeMessage share the sort fields (mSortType, sortDirection, hasSort) and
 * the stock caches. isViewVisible, set in onResume and cleared in onPause, gates the EventBus
 * handlers.
 */
package com.example.marketmain.ui.market

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.marketmain.R
import com.example.marketmain.adapter.OptionDynamicGroupAdapterH
import com.example.marketmain.adapter.OptionStockAdapter
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.callback.loadsir.StateEmptyOptionGroupCallback
import com.jess.arms.callback.UserStockNotLoginCallback
import com.example.marketmain.callback.viewload.ErrorCallback
import com.jess.arms.callback.LoadingCallback
import com.example.marketmain.databinding.FragmentOptionDynamicBinding
import com.example.marketmain.dialog.EditDynamicGroupDialog
import com.example.marketmain.dialog.EditDynamicGroupListDialog
import com.example.marketmain.dialog.OptionalTopScreenDialog
import com.example.marketmain.entity.DynamicGroupEntity
import com.example.marketmain.entity.event.EventRefLock
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.entity.event.EventTopScreenList
import com.example.marketmain.helper.DiffRealtimeCallback
import com.example.marketmain.helper.OptionDefaultItemAnimator
import com.example.marketmain.helper.RealtimeStockCompare
import com.example.marketmain.helper.RequestParamHelper
import com.example.marketmain.helper.StockDetailHelper
import com.example.marketmain.helper.UIHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.RxLifecycleUtils
import com.example.marketmain.viewmodel.DynamicGroupViewModel
import com.example.marketmain.viewmodel.RequestStockViewModel
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.sdk.tcp.entity.CodeInfo
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.scwang.smart.refresh.header.ClassicsHeader
import com.rentetia.lib.net.constant.AppEventConstant
import com.rentetia.lib.net.constant.UrlConstantH5
import com.rentetia.lib.util.LogUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.util.Collections
import org.greenrobot.eventbus.Subscribe

/**
 * 添加自选(自选)
 */
class OptionalDynamicFragment:BaseVmVbFragment<BaseViewModel, FragmentOptionDynamicBinding>() {
    /**
     * Wraps llBottomContent for whole-area states such as "no group" and "not logged in".
     * loadService wraps the refresh layout and is used only for the stock list's own loading,
     * empty and error states.
     */
    protected var loadServiceBig: LoadService<*>? = null
    /**
     * Changed only in place with clear and addAll, never reassigned. The same instance is handed
     * to groupAdapterH and to the group-list edit dialog.
     */
    private var groupList = ArrayList<DynamicGroupEntity>()
    private val mDynamicGroupViewModel: DynamicGroupViewModel by viewModels()
    /*** 防止重复加载数据*/
    private val mAlreadyStockList = ArrayList<Stock>()

    /**
     * 缓存当前分组的股票列表
     */
    private val mStockList = ArrayList<Stock>()
    /**
     * Holds the last full quote list delivered by a message with what 527 or 515 in
     * disposeMessage.
     */
    private var stockRealtimes: List<Realtime> = ArrayList()
    /**
     * Its rows are Realtime objects, cast as such on click, on subscription and in push merging.
     */
    private val mOptionStockAdapter = OptionStockAdapter()

    /**
     * Handles product purchase checks for the risk-management lock, and the follow-up purchase
     * flow when the lock is tapped.
     */
    private val mRequestMarketViewModel: RequestStockViewModel by viewModels()
    //股东头部的筛选
    private var mTopScreenDialog:OptionalTopScreenDialog?=null
    /*** 顶部筛选条件*/
    val mTopScreenList: MutableList<String> = ArrayList()

    /*** 比较器*/
    private val mRealtimeCompare = RealtimeStockCompare()

    /**
     * The price header and the rate header each keep a 0/1 toggle. From 0, a tap sorts ascending
     * (sortDirection false) and moves the toggle to 1; from 1, a tap sorts descending and moves it
     * back to 0. Tapping one header resets the other's toggle to 0, so the other restarts
     * ascending.
     */
    private var mNewPriceState = 0
    private var mRadioState = 0
    /**
     * Sort field handed to both the comparator and reportSort. It is 10049 after a tap on the
     * price header and 10057 after a tap on the rate header, and stays 0 until either is tapped.
     */
    private var mSortType: Int = 0
    private var sortDirection = false//true 表示降序 false表示升序
    /**
     * When a stock list arrives, true makes it request reportSort instead of defaultSort. It also
     * makes each push message re-sort the rows through sortAllStock.
     */
    private var hasSort = false
    /**
     * True when productIsBuyState returned data greater than 0. It drives the lock icon and is
     * copied into the top-screen dialog each time the dialog opens.
     */
    private var mProductIsBuy = false
    /**
     * Bounds are set once in initView, because setCompoundDrawables draws a drawable using the
     * bounds it already has.
     */
    var mSortTopDrawable: Drawable? = null
    var mSortBottomDrawable: Drawable? = null
    var mSortDrawable: Drawable? = null
    var lastTime: Long = 0

    /*** 获取动态组相关 start*/
    private var currentGroup: DynamicGroupEntity? = null
    /**
     * Created in initAdapter. notifDataRefresh dereferences it with !!, so it must not run before
     * initView.
     */
    private var groupAdapterH: OptionDynamicGroupAdapterH? = null
    /**
     * The single-group rename dialog. It is dismissed and set to null when the rename result
     * succeeds.
     */
    private var edgd: EditDynamicGroupDialog? = null
    /**
     * The group-list edit dialog. It is refreshed after a single rename and dismissed after a
     * batch update succeeds.
     */
    private var dialog: EditDynamicGroupListDialog? = null
    /*** 获取动态组相关 end*/

    companion object {
        /**
         * Message id that runnable sends 3 seconds after onVisible.
         */
        private val Msg_Option_Quoter = AppMainUtil.makeMessageFlagId()
    }

    override fun lazyLoadData() { }

    /**
     * Builds the pull-to-refresh header, the status bar, the two load services, the adapters, the
     * sort icons and the click handlers. Keep initAdapter before any path that can reach
     * notifDataRefresh.
     */
    override fun initView(savedInstanceState: Bundle?) {

        var headerBar:ClassicsHeader=ClassicsHeader(requireContext())
        headerBar.setPrimaryColorId(R.color.transparent)
        headerBar.setBackgroundResource(R.color.optional_color_white)
        mViewBind.srLayoutRefresh.setRefreshHeader(headerBar)

        // Runs when there are no arguments, or when "isInItImmersionBar" is absent or true. Only
        // an explicit false skips it.
        if(arguments==null||requireArguments().getBoolean("isInItImmersionBar",true)){
            initImmersionBar()
        }
        // The retry action of either load service shows the loading state and reruns the full
        // load.
        loadService = setLoadContent(
            mViewBind.srLayoutRefresh
        ) { loadService?.showCallback(LoadingCallback::class.java)
            concernStockList()
        }
        loadServiceBig = setLoadContent(
            mViewBind.llBottomContent
        ) { loadServiceBig?.showCallback(LoadingCallback::class.java)
            concernStockList()
        }
        //刷新索求数据
        mViewBind.srLayoutRefresh.setOnRefreshListener {
            LogUtils.e("---setOnRefreshListener---${isLogin()}")
            if (isLogin()) {
                concernStockList()
            } else {
                LogUtils.e("TAG---initView---loadService---LoadingCallback---")
                loadService?.showCallback(UserStockNotLoginCallback::class.java)
            }
            it.finishRefresh(1000)
        }
        initAdapter()
        // Each sort icon is given its intrinsic size as bounds. Without bounds,
        // setCompoundDrawables would show nothing.
        mSortTopDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort_top)
        mSortTopDrawable!!.setBounds(
            0,
            0,
            mSortTopDrawable!!.intrinsicWidth,
            mSortTopDrawable!!.intrinsicHeight
        )
        mSortBottomDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort_bottom)
        mSortBottomDrawable!!.setBounds(
            0,
            0,
            mSortBottomDrawable!!.intrinsicWidth,
            mSortBottomDrawable!!.intrinsicHeight
        )
        mSortDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort)
        mSortDrawable!!.setBounds(
            0,
            0,
            mSortDrawable!!.intrinsicWidth,
            mSortDrawable!!.intrinsicHeight
        )
        initClick()
    }



    /**
     * Makes the status bar transparent and pads vwTopBar below it. It uses light status-bar text,
     * with 0.3 alpha where dark-text switching is unsupported.
     */
    private fun initImmersionBar() {
        ImmersionBar.with(requireActivity())
            .transparentStatusBar()//透明状态栏，不写默认透明色
            .titleBar(mViewBind.vwTopBar,true)
            .statusBarDarkFont(false, 0.3f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
            .init()
    }

    /**
     * All observers use the fragment as lifecycle owner. Their work follows the requests that
     * concernStockList, the click handlers and the dialogs start.
     */
    override fun createObserver() {
        // For example, data 0 leaves the lock visible and gives the checkbox the locked background
        // and colours, while data 3 hides it. INVISIBLE keeps the icon's space in the layout.
        mRequestMarketViewModel.productIsBuyState.observe(this) {
            if (it.isSuccess) {
                mProductIsBuy = it.data!! > 0
                mViewBind.ivRiskManagementLock.visibility = if (mProductIsBuy) View.INVISIBLE else View.VISIBLE
                if(mViewBind.ivRiskManagementLock.visibility==View.VISIBLE){
                    mViewBind.cbRiskManagement.setBackgroundResource(R.drawable.bg_select_option_lock)
                    val colors=ContextCompat.getColorStateList(requireContext(),R.color.text_select_option_lock)
                    mViewBind.cbRiskManagement.setTextColor(colors)
                }else{
                    mViewBind.cbRiskManagement.setBackgroundResource(R.drawable.bg_select_option)
                    val colors=ContextCompat.getColorStateList(requireContext(),R.color.text_select_option)
                    mViewBind.cbRiskManagement.setTextColor(colors)
                }
            } else showMessage(it.errorMsg, 3)
        }
        // lockType 2 opens the customer dialog and lockType 3 opens the web page given in
        // parameter.url. Any other lockType does nothing.
        mRequestMarketViewModel.productVersionBuyState.observe(this) {
            if (it.isSuccess) {
                val data= it.data!!
                val lockType: Int = data.lockType
                when(lockType){
                    2->{
                        // True when qrCode is null or empty, so the dialog gets mode 0; any QR
                        // text gives mode 1.
                        val haqcode=(data.qrCode?.length?:0)==0
                        showCostemerDialog(if(haqcode)0 else 1,data)
                    }
                    3->{
                        if (data.parameter != null) {
                            skipActivityPage("/web/page", "key_type", "1015", "key_url", data.parameter.url)
                        }
                    }
                    else->{}
                }
            }
        }
        // Any earlier conversion still running is disposed first, so that a stale result cannot
        // add its stocks to mStockList after the clear below.
        mDynamicGroupViewModel.userOptionStockListState.observe(this){
            if(it.isSuccess) {
                if (mConcernDisposable != null && mConcernDisposable!!.isDisposed().not()) {
                    mConcernDisposable!!.dispose()
                }
                mStockList.clear()
                mAlreadyStockList.clear()
                mOptionStockAdapter.setNewInstance(null)
                // Records come from the current group's stock list. Empty or null records lead to
                // the empty-group state instead.
                val records = it.data!!.records

                if (CollectionUtils.isNotEmpty(records)) {
                    // The adapter receives the raw records before the top-screen filter runs.
                    mOptionStockAdapter.setStringData(records!!)
                    // Each record is a list read as [code, name, type]; while a top filter is set
                    // only the rows it picks pass the filter, and index 2 must hold a Double or the cast
                    // throws and the error handler shows the error state.
                    mConcernDisposable =
                        Observable.fromIterable(records!!)
                            .filter(
                                DynamicTopScreenFilter(this@OptionalDynamicFragment))
                            .map { objects ->
                                val stock = Stock(
                                    objects[0].toString(),
                                    (objects[2] as Double).toInt()
                                )
                                // mStockList later gets every mapped stock, duplicates included.
                                // mAlreadyStockList, used for push subscriptions, only gets stocks
                                // that contains() does not already find there, going by Stock's
                                // equals.
                                stock.setStockName(objects[1].toString())
                                if (!mAlreadyStockList.contains(stock)) {
                                    //去掉重复数据
                                    mAlreadyStockList.add(stock)
                                }
                                stock
                            }
                            .toList()
                            .map { t ->
                                mStockList.addAll(t)
                                // If the filter let nothing through, no quote request is made and
                                // the list stays empty, because it was cleared above.
                                if (CollectionUtils.isNotEmpty(mStockList)) {
                                    if (hasSort) reportSort() else defaultSort()
                                }

                                /*** 注册自动推送*/
                                autoPushRealTimeExt()
                                // The step passes its list through unchanged; only its side
                                // effects matter here.
                                return@map t
                            }
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .compose(
                                RxLifecycleUtils.bindToLifecycle(
                                    this@OptionalDynamicFragment
                                )
                            )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // Only the state view changes here. The quote rows themselves
                                // arrive later through disposeMessage.
                                loadService?.showSuccess()
                            }, {
                                it.printStackTrace()
                                // Reached when any step throws, such as the Double cast on a
                                // record.
                                loadService?.showCallback(ErrorCallback::class.java)
                            })
                } else {
                    LogUtils.e("TAG---initView---loadService---StateEmptyOptionCallback---")
                    // Shows the empty-group state with its add button hidden and its message text
                    // replaced.
                    loadService?.showCallback(StateEmptyOptionGroupCallback::class.java)

                    var btn_add = loadService?.loadLayout?.findViewById<Button>(R.id.btn_add)
                    var tvAddMessage= loadService?.loadLayout?.findViewById<TextView>(R.id.textViewMessage)
                    btn_add?.visibility=View.GONE
                    tvAddMessage?.text="组内暂无内容";
                }
            }else{
                LogUtils.e("TAG---initView---loadService---StateEmptyOptionCallback---")
                // A failed request shows the error state on the stock list area.
                loadService?.showCallback(ErrorCallback::class.java)
            }

        }

        //分组信息
        mDynamicGroupViewModel.mGroupListState.observe(this){
            // Replaces groupList, then either shows the empty state or restores the selection and
            // loads that group's stocks.
            if (it.isSuccess) {
                groupList.clear()
                // If data or records is null, groupList stays empty and the branch below runs.
                if (it.data!=null && it.data?.records != null) {
                    groupList.addAll(it.data!!.records)
                }
                // The empty state's add button forwards to ivCreateGroup. clearAllData drops
                // currentGroup and the push subscription, and the return skips loading stocks.
                if(groupList.isEmpty()){
                    mViewBind.rlGroup.visibility=View.GONE
                    //显示空分组图片,点击添加跳转到创建分组
                    loadServiceBig?.showCallback(StateEmptyOptionGroupCallback::class.java)
                    val btnAdd=loadServiceBig?.loadLayout?.findViewById<Button>(R.id.btn_add)
                    btnAdd?.setOnClickListener {
                        mViewBind.ivCreateGroup.performClick()
                    }
                    clearAllData()
                    return@observe
                }
                loadServiceBig?.showSuccess()
                mViewBind.rlGroup.visibility=View.VISIBLE
                // A selection survives only if its id is still in the new list. For example, with
                // current id 7 and new ids [3, 7, 9], entry 1 is marked and scrolled to. If 7 is
                // gone, entry 0 becomes currentGroup.
                if(currentGroup==null||!checkSelectedItemInGroupList()){
                    setSelectedState(0)
                    mViewBind.rvGroup.scrollToPosition(0)//滚动到指定位置
                }else{
                    // In this branch currentGroup keeps its earlier object; only the matching new
                    // entity gets isSelect.
                    for((index,entity2) in groupList.withIndex()){
                        if(entity2.id == currentGroup!!.id){
                            //用于默认选中
                            entity2.isSelect=true
                            mViewBind.rvGroup.scrollToPosition(index)
                        }
                    }
                }
                // Reloads the current group's stocks, then redraws the whole group row.
                getStockListByGroupId()
                notifDataRefresh()
            } else {
                showMessage(it.errorMsg, 3)
            }
        }

        //分组更新
        mDynamicGroupViewModel.mGroupUpdateState.observe(this){
            if (it.isSuccess) {

                // Finds the renamed group by id, copies the new name in place and redraws only
                // that row.
                val new=(it.data as DynamicGroupEntity)
                groupList.forEachIndexed { index, dge ->
                    if(dge.id==new.id){
                        dge.name = new.name
                        groupAdapterH?.notifyItemChanged(index)
                    }
                }

                // Passes the result on to the list dialog if it is open, then closes the rename
                // dialog.
                dialog?.refreshItemData(new)
                edgd?.dismiss()
                edgd=null

            } else {
                showMessage(it.errorMsg, 3)
            }
        }

        mDynamicGroupViewModel.mGroupUpdateBatchState.observe(this){
            if (it.isSuccess) {
                // After a batch edit, the whole group list is fetched again. That rerun restores
                // the selection and reloads stocks through the group-list observer.
                mDynamicGroupViewModel.getDynamicGroupList()
                dialog?.dismiss()
            } else {
                showMessage(it.errorMsg, 3)
            }
        }
        mDynamicGroupViewModel.mRefreshDynamicGroupState.observe(this){
            if (it.isSuccess) {
                // Matches groups by stockSelectStrategyId rather than id. Each match gets the new
                // rtime, the update label and a row redraw, and then the current group's stocks
                // are reloaded.
                val new=(it.data as DynamicGroupEntity)
                groupList.forEachIndexed { index, dge ->
                    if(dge.stockSelectStrategyId==new.stockSelectStrategyId){
                        dge.rtime=new.rtime
                        setUpdateTime(dge)
                        groupAdapterH?.notifyItemChanged(index)
                    }
                }
                getStockListByGroupId()
            } else {
                showMessage(it.errorMsg, 3)
            }
        }
    }

    /**
     * Wires the sort headers, cancel-sort, top screen, lock, risk, AI and update controls.
     */
    private fun initClick() {
        //最新价格排序
        mViewBind.tvStockNewPrice.setOnClickListener {
            // Returns early when isInvalidClick rejects the tap.
            if (ClickShakeUtil.isInvalidClick(it)) {
                return@setOnClickListener
            }
            // Both icons are first reset to neutral and the rate toggle is cleared. For example, a
            // first tap gives mNewPriceState 1 with ascending order and the up icon; the next tap
            // gives 0 with descending order and the down icon.
            mSortType = 10049
            mViewBind.tvStockNewPrice.setCompoundDrawables(null, null, mSortDrawable, null)
            mViewBind.tvUpDownRate.setCompoundDrawables(null, null, mSortDrawable, null)
            //取消排序涨跌幅排序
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
                    mViewBind.tvStockNewPrice
                        .setCompoundDrawables(null, null, mSortBottomDrawable, null)
                    hasSort = true
                }
            }
            // Sorts the rows already on screen on the device; no request is sent.
            localSortStock()

        }
        mViewBind.tvUpDownRate.setOnClickListener {
            //涨跌幅
            if (ClickShakeUtil.isInvalidClick(it)) {
                return@setOnClickListener
            }
            // Mirrors the price header, but with its own sort type, and it clears the price
            // toggle.
            mSortType = 10057

            mViewBind.tvStockNewPrice.setCompoundDrawables(null, null, mSortDrawable, null)
            mViewBind.tvUpDownRate.setCompoundDrawables(null, null, mSortDrawable, null)
            //取消排序最新价格排序
            mNewPriceState = 0
            setBtnState(true)
            when (mRadioState) {
                0 -> {
                    mRadioState = 1

                    sortDirection = false
                    mViewBind.tvUpDownRate.setCompoundDrawables(
                        null,
                        null,
                        mSortTopDrawable,
                        null
                    )
                    hasSort = true
                }
                1 -> {
                    mRadioState = 0
                    sortDirection = true
                    mViewBind.tvUpDownRate
                        .setCompoundDrawables(null, null, mSortBottomDrawable, null)
                    hasSort = true
                }
            }
            localSortStock()
        }

        //取消排序
        mViewBind.tvCancelSort.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) {
                return@setOnClickListener
            }
            if(hasSort){
                hasSort=false
                mNewPriceState = 0
                mRadioState = 0
                sortDirection=true
                mViewBind.tvUpDownRate.setCompoundDrawables(null, null, mSortDrawable, null)
                mViewBind.tvStockNewPrice.setCompoundDrawables(null, null, mSortDrawable, null)
                defaultSort()
                setBtnState(false)
            }
        }
        //股东头部筛选
        mViewBind.btTopScreen.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) {
                return@setOnClickListener
            }
            // The dialog is created once and reused, and gets the current purchase flag before
            // each show.
            if(mTopScreenDialog==null) {
                mTopScreenDialog = OptionalTopScreenDialog(requireContext())
            }
            mTopScreenDialog!!.mProductIsBuy=mProductIsBuy
            mTopScreenDialog!!.show()
            mViewModel.addAppEventLog("Choose_selct_click")
        }

        //股东头部消除
        mViewBind.btTopEliminate.setOnClickListener { if (ClickShakeUtil.isInvalidClick(it)) {
            return@setOnClickListener
        }
            // Resets the dialog's filters; nothing happens if the dialog was never opened.
            mTopScreenDialog?.onReset()
        }
        mViewBind.ivRiskManagementLock.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(view))) {
                return@setOnClickListener
            }

            // Only proceeds once isLoginShow passes. The reply is handled by the
            // productVersionBuyState observer.
            if(isLoginShow()) {
                mRequestMarketViewModel.productVersionBuy("{\"productCode\": \"0B26FlC76sq77e12\"}")
            }
        }

        // When logged out, the check is flipped back and login is started instead of changing the
        // adapter.
        mViewBind.cbRiskManagement.setOnCheckedChangeListener{ buttonView, isChecked ->
               if (isLogin()) {
                   mOptionStockAdapter!!.setRiskManagement(isChecked)
                   mViewModel.addAppEventLog("Choose_risk_click")
               } else {
                   mViewBind.cbRiskManagement.isChecked=!isChecked
                   login()
               }
        }
        // Same pattern as the risk toggle, but it drives the adapter's AI column.
        mViewBind.cbAi.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isLogin()){
                mOptionStockAdapter!!.setAi(isChecked)
                mViewModel.addAppEventLog("Choose_test_click")
            } else {
                mViewBind.cbAi.isChecked=!isChecked
                login()
            }
        }
        mViewBind.ivUpdate.setOnClickListener {
            // Does nothing without a selected group. Otherwise it asks for the strategy refresh
            // and spins the icon once, 360 degrees about its centre, over 1000 ms. The result
            // arrives in mRefreshDynamicGroupState.
            if(currentGroup!=null){
                var stockSelectStrategyId=currentGroup!!.stockSelectStrategyId
                mDynamicGroupViewModel.refreshDynamicGroup(
                    stockSelectStrategyId
                )
                val rotateAnimation =RotateAnimation(
                    0f, 360f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f
                )
                rotateAnimation.duration = 1000
                rotateAnimation.repeatCount =0
                mViewBind.ivUpdate.startAnimation(
                    rotateAnimation
                )
            }
        }
    }



    /**
     * 确定是否显示取消排序按钮
     *
     * @param isShow
     */
    private fun setBtnState(isShow: Boolean) {
        if (isShow) {
            mViewBind.tvCancelSort.visibility = View.VISIBLE
        } else {
            mViewBind.tvCancelSort.visibility = View.GONE
        }
    }


     /**
      * Redraws every group chip and shows the group row only when groupList has entries.
      */
     private fun notifDataRefresh(){
         groupAdapterH!!.notifyDataSetChanged()
         if(groupList.size==0){
             mViewBind.rlGroup.visibility=View.GONE
         }else{
             mViewBind.rlGroup.visibility=View.VISIBLE
         }
    }

    /**
     * Builds one CodeInfo per entry of mStockList, and asks for a server-side sort over positions
     * 0 to size with the current type and direction. The reply is delivered to mHandler.
     */
    private fun reportSort() {
        val codeList = ArrayList<CodeInfo>()
        mStockList.forEach { x: Stock? ->
            codeList.add(
                StockServiceApi.getInstances()!!.buildCodeInfo(x!!) as CodeInfo
            )
        }
        StockServiceApi.getInstances()!!.requestReportSort(
            2048.toShort(),
            mSortType, 0, codeList.size, sortDirection, codeList, mHandler)
    }
    /**
     * Sorts a deep copy of the rows and installs it with setNewInstance, so the rows are redrawn
     * without diff animation. If the copy throws, the rows stay in their old order.
     */
    private fun localSortStock(){
        mRealtimeCompare.setSortType(mSortType)
        mRealtimeCompare.setSortDirection(sortDirection)
        try {
            val originRealtimes = StockDetailHelper.deepCopy(mOptionStockAdapter!!.data)
            Collections.sort(originRealtimes, mRealtimeCompare)
            mOptionStockAdapter!!.setNewInstance(originRealtimes)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Sets up the quote list and the group row. DiffRealtimeCallback is what setDiffNewData in
     * sortAllStock relies on.
     */
    private fun initAdapter() {
        UIHelper.defaultRecyclerView(mViewBind.rvOptionList, LinearLayoutManager(context))
        mOptionStockAdapter.setDiffCallback(DiffRealtimeCallback())
        mViewBind.rvOptionList.adapter = mOptionStockAdapter
        val mOptionDefaultItemAnimator = OptionDefaultItemAnimator()
        mViewBind.rvOptionList.itemAnimator = mOptionDefaultItemAnimator
        mOptionStockAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            if (CollectionUtils.isNotEmpty(adapter.data)) {
                // The detail page gets a copy of mStockList plus the tapped adapter position.
                val data = adapter.data[position] as Realtime
                val code = data.stock
                val stockList = ArrayList<Stock>()
                stockList.addAll(mStockList)
                skipActivityPage("/market/individualStockDetail"
                    , IndividualStockDetailActivityP.buildBundle(code.stockcode,
                        code.codeType, stockList, position, "0", false))
            }
        }

        // Opens the web page used to create a new group.
        mViewBind.ivCreateGroup.setOnClickListener { //跳转到H5的创建画面
            skipActivityPage("/web/page", "key_type",
                "1006","key_url", UrlConstantH5.H5_STRATEGIC_MASTER_SEARCH
            )
        }
        mViewBind.ivEditGroup.setOnClickListener {
            // Opens the rename dialog for the selected group; nothing happens when none is
            // selected.
            val dge=currentGroup
            if(dge!=null){
                edgd= EditDynamicGroupDialog(requireContext())
                edgd!!.setDynamicGroupEntity(dge)
                edgd!!.setOnConfirmClickListener(DynamicGroupClickListener(this))
                edgd!!.show()
            }
        }



        groupAdapterH= OptionDynamicGroupAdapterH(groupList)
        val linearLayoutManager1=LinearLayoutManager(requireContext())
        linearLayoutManager1.orientation=LinearLayoutManager.HORIZONTAL
        mViewBind.rvGroup.layoutManager=linearLayoutManager1
        // Clears every isSelect flag, marks the tapped group, reloads its stocks and redraws all
        // chips.
        groupAdapterH!!.setOnItemClickListener { adapter, view, position ->
            for(group in groupList){
                group.isSelect=false
            }
            mViewBind.rvGroup.scrollToPosition(position)
            setSelectedState(position)
            getStockListByGroupId()
            adapter.notifyDataSetChanged()
        }
        mViewBind.rvGroup.adapter=groupAdapterH
    }

    //列表底部添加自选入口
    private fun initBottom(baseQuickAdapter: BaseQuickAdapter<*, *>) {
        val footerView = LayoutInflater.from(context).inflate(R.layout.item_add_option, null)
        val lp: ViewGroup.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AdaptScreenUtils.dip2px(context, 52.0))
        footerView.setBackgroundColor(Color.WHITE)
        footerView.layoutParams = lp
        footerView.setOnClickListener {
            skipActivityPage("/homepage/searchDetail")
            mViewModel.addAppEventLog("Choose_add_click")
        }
        baseQuickAdapter.addFooterView(footerView)
    }



    /*** 防止重复加载数据*/
    private var mConcernDisposable: Disposable? = null
    /**
     * Does nothing when no group is selected. The result arrives in the userOptionStockListState
     * observer.
     */
    fun getStockListByGroupId(){
        if(currentGroup!=null){
            mDynamicGroupViewModel.userOptionStockListByDynamicGroup(currentGroup!!.id)
        }
    }

    private fun concernStock(mTarget: String) {
        if (isLogin()) {
            mRequestMarketViewModel.addOptionStock(
                RequestParamHelper.newMap("secCodes", arrayOf(mTarget)).put(
                    "groupId",
                    0
                ).toString()
            )
        } else login()
    }

    private fun cancelUserSelectStock(mTarget: String) {
        mRequestMarketViewModel.cancelUserSelectStock(
            RequestParamHelper.newMap("secCodes", arrayOf(mTarget)).put(
                "groupId",
                0
            ).toString()
        )
    }

    /**
     * Starts two independent requests: the purchase check and the group list. Each result is
     * handled by its own observer.
     */
    private fun concernStockList() {
        mRequestMarketViewModel.productIsBuy("{\"productCode\": \"0B26FlC76sq77e12\"}"
        )
        //获取股票动态列表
        getDynamicGroupList()
    }

    /**
     * Each resume runs the full visibility path.
     */
    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onPause() {
        super.onPause()
        onInvisible()
    }

    private var isViewVisible = false
    /**
     * Reloads when logged in. Otherwise it shows the not-logged-in state on the whole area;
     * mHandler.post runs that after the current message, once the views are ready for it. Push is
     * resubscribed if stocks are cached. Removing any pending runnable first means only one
     * delayed send is queued.
     */
    fun onVisible() {
        isViewVisible = true
        LogUtils.e("---onVisible---" + isLogin())
        if (isLogin()) concernStockList() else {
            LogUtils.e("TAG---onVisible---loadService---UserStockNotLoginCallback---")
            mHandler.post {

                // 在这里对 view 进行操作
                mViewBind.rlGroup.visibility=View.GONE
                loadServiceBig?.showCallback(UserStockNotLoginCallback::class.java)
                val btnLogin = loadServiceBig?.loadLayout?.findViewById<Button>(R.id.btn_get_code)
                val layoutBg = loadServiceBig?.loadLayout?.findViewById<LinearLayout>(R.id.ll_root)
                btnLogin?.setOnClickListener { login() }
                btnLogin?.setOnClickListener  { login() }
                layoutBg?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.optional_color_bg_root))

            }
        }
        if (CollectionUtils.isNotEmpty(mAlreadyStockList)) {
            autoPushRealTimeExt()
        }
        mHandler.removeCallbacks(runnable)
        mHandler.postDelayed(runnable, 3000)
    }

    /**
     * Stops the delayed send and cancels push subscriptions when the service exists. Passing null
     * cancels with no stock list.
     */
    private fun onInvisible() {
        isViewVisible = false
        mHandler.removeCallbacks(runnable)
        if (StockServiceApi.getInstances() != null) StockServiceApi.getInstances()!!
            .cancelSubscriptionAutoPushRealTimeExt(null)
    }

    /**
     * Sends Msg_Option_Quoter through mHandler.
     */
    private val runnable = Runnable { mHandler.sendEmptyMessage(Msg_Option_Quoter) }

    /**
     * 行情连接事件
     *
     * @param eventMarketConnect
     */
    @Subscribe
    fun onEventMarketConnect(eventMarketConnect: EventTcpConnect?){
        // Events are ignored while paused. A market connection reloads data and, if stocks are
        // cached, resubscribes push.
        if (!isViewVisible) return
        if (isLogin()) concernStockList()
        if (CollectionUtils.isNotEmpty(mAlreadyStockList)) autoPushRealTimeExt()

    }


    @Subscribe
    fun onEventRefLock(eventRefLock: EventRefLock?) {
        // Reloads everything while visible and logged in.
        if (!isViewVisible) return
        if (isLogin()) concernStockList()
    }

    /**
     * 自动推送
     */
    private fun autoPushRealTimeExt() {
        // Subscribes pushes for the stocks in mAlreadyStockList, each added there at most once.
        StockServiceApi.getInstances()!!.subscriptionAutoPushRealTimeExt(
            mAlreadyStockList, 0.toShort(), mHandler
        )
    }

    private fun defaultSort() {
        // Requests quotes for mStockList in group order; the reply is sent to mHandler.
        StockServiceApi.getInstances()!!.requestRealTimeExt(mStockList, mHandler)
    }

    /**
     * Collects the stocks of adapter rows from startPosition to endPosition inclusive; for
     * example, 2 and 5 give rows 2, 3, 4 and 5. With an empty adapter an empty list is subscribed.
     */
    private fun autoPushRealTimeExt(startPosition: Int, endPosition: Int) {
        val stockInfos = ArrayList<Stock>()
        if (mOptionStockAdapter!!.data.size > 0 && startPosition <= endPosition) {
            for (index in startPosition..endPosition) {
                stockInfos.add((mOptionStockAdapter!!.data[index] as Realtime).stock)
            }
        }
        StockServiceApi.getInstances()!!.subscriptionAutoPushRealTimeExt(
            stockInfos, 0.toShort(), mHandler
        )
    }

    /**
     * Only runs when the first visible row is before the last. A single visible row or an empty
     * list (-1, -1) subscribes nothing.
     */
    fun getVisibleItemPosition() {
        val layoutManager = mViewBind.rvOptionList.layoutManager
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        if (firstVisibleItemPosition < lastVisibleItemPosition) {
            autoPushRealTimeExt(firstVisibleItemPosition, lastVisibleItemPosition)
        }
    }

    /**
     * A message with what 527 or 515 replaces all rows with the list it carries. A message with
     * what 2575 merges row updates into the current rows. Every message returns true.
     */
    override fun disposeMessage(msg: Message): Boolean {
        if (msg.what == 527) {
            val tempRealtimes = msg.obj as ArrayList<Realtime>
            stockRealtimes = tempRealtimes
            mOptionStockAdapter!!.setNewInstance(stockRealtimes as MutableList<Realtime>?)
            getVisibleItemPosition()
        } else if (msg.what == 2575) {
            // Each non-null update replaces every row with the same non-empty stockcode and
            // redraws it. For example, an update for a code at rows 1 and 4 changes both. After
            // the merge, an active sort reorders the rows.
            val newRealtimes = msg.obj as ArrayList<Realtime?>
            if (CollectionUtils.isNotEmpty(newRealtimes)) {
                for (newRealtime in newRealtimes) {
                    if (newRealtime == null || newRealtime.stock == null) continue
                    //刷新数据
                    if (CollectionUtils.isNotEmpty(mOptionStockAdapter!!.data)) {
                        val size = mOptionStockAdapter!!.data.size
                        for (index in 0 until size) {
                            val o = mOptionStockAdapter!!.data[index] as Realtime
                            val stockcode = o.stock.stockcode
                            if (!TextUtils.isEmpty(stockcode) && stockcode == newRealtime.stock.stockcode) {
                                mOptionStockAdapter!!.data[index] = newRealtime
                                mOptionStockAdapter!!.notifyItemChanged(index)
                            }
                        }
                    }
                }
                if (hasSort) sortAllStock()
            }
            getVisibleItemPosition()
        } else if (msg.what == 515) {
            val reportRealtimes = msg.obj as ArrayList<Realtime>
            stockRealtimes = reportRealtimes
            mOptionStockAdapter!!.setNewInstance(stockRealtimes as MutableList<Realtime>?)
            getVisibleItemPosition()
        }else if(msg.what == 513){

        }
        return true
    }

    /**
     * Sorts a deep copy, so that the adapter's current list stays unchanged for setDiffNewData to
     * compare against. This animates only the rows that moved.
     */
    private fun sortAllStock() {
        mRealtimeCompare.setSortType(mSortType)
        mRealtimeCompare.setSortDirection(
            sortDirection)
        try {
            val originRealtimes =
                StockDetailHelper.deepCopy(mOptionStockAdapter!!.data)
            Collections.sort(originRealtimes, mRealtimeCompare)
            mOptionStockAdapter!!.setDiffNewData(originRealtimes)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * 显示等待提示
     *
     * @param msg 提示内容
     */
    override fun showLoading(msg: String) {
    }

    override fun dismissLoading() {
    }


    /**
     * 当前选中的分组是否仍在分组列表中
     *
     * @return
     */
     fun checkSelectedItemInGroupList(): Boolean {
        // Needs currentGroup to be non-null. The caller only reaches it after its own null check.
        var check=false
        check=false
        for(group in groupList){
            if(currentGroup!!.id== group.id){
                check=true
            }
        }
        return check
    }

    /**
     * 清除全部数据
     */
    fun clearAllData() {
        // Drops the selection, empties the quote list, stops the delayed send and cancels push.
        currentGroup = null
        mOptionStockAdapter!!.setNewInstance(null)
        mHandler.removeCallbacks(runnable)
        if (StockServiceApi.getInstances() != null) StockServiceApi.getInstances()!!
            .cancelSubscriptionAutoPushRealTimeExt(null)
    }

    /**
     * 顶部筛选抬起
     */
    @Subscribe
    fun onTopScreenEvent(event: EventTopScreenList) {
        // Ignored while paused. A non-empty filter list switches the icon and shows the clear
        // button. The list is copied into mTopScreenList, and a full reload follows so the stock
        // pipeline runs again.
        if (!isViewVisible) return
        if(event.list.isEmpty()){
            mViewBind.btTopScreen.setImageResource(R.drawable.icon_option_01)
            mViewBind.btTopEliminate.visibility=View.GONE
        }else{
            mViewBind.btTopScreen.setImageResource(R.drawable.icon_option_03)
            mViewBind.btTopEliminate.visibility=View.VISIBLE
        }
        mTopScreenList.clear()
        mTopScreenList.addAll(event.list)
        concernStockList()

        val list =event.temp
        //"选择行业-区域"操作事件
        if(list!=null&&list.size==2){
            if(list[0].length==0)list[0]="全部"
            if(list[1].length==0)list[1]="全部"
            mViewModel.addAppEventLog("Choose_selct_choose_click",
                AppEventConstant.getChooseSelctChooseClick(list[0],list[1]))
        }
    }

    /**
     * Each call creates a new list dialog over groupList. Its rename path uses
     * EditGroupClickListener rather than the single-group edit's listener, and batch edits go to
     * updateBatchDynamicGroup.
     */
    fun showEditGroupListDialog(){
        //弹窗
        dialog= EditDynamicGroupListDialog(requireContext())
        dialog!!.setData(groupList)
        dialog!!.onGroupEditListener = object : EditDynamicGroupListDialog.OnGroupEditListener{
            override fun editGroup(item: DynamicGroupEntity) {
                edgd = EditDynamicGroupDialog(requireContext())
                edgd!!.setDynamicGroupEntity(item)
                edgd!!.setOnConfirmClickListener(EditGroupClickListener(this@OptionalDynamicFragment))
                edgd!!.show()
            }
            override fun updateBatchDynamicGroup(dgeList: ArrayList<DynamicGroupEntity>) {
                this@OptionalDynamicFragment.updateBatchDynamicGroup(dgeList)
            }
        }
        dialog!!.show()
    }

    /**
     * Sends {"list": dgeList}; the result arrives in mGroupUpdateBatchState.
     */
    fun updateBatchDynamicGroup(dgeList: ArrayList<DynamicGroupEntity>){
        var param : MutableMap<String,Any> = HashMap()
        param.put("list",dgeList)
        mDynamicGroupViewModel.updateBatchDynamicGroup(param)
    }

    /**
     * Sends id and name; the result arrives in mGroupUpdateState.
     */
    fun updateDynamicGroup(groupId:Int,groupName:String){
        var param : MutableMap<String,Any> = HashMap()
        param.put("id",groupId)
        param.put("name",groupName)
        mDynamicGroupViewModel.updateDynamicGroup(param)
    }

    fun getDynamicGroupList(){
        //获取股票动态列表
        mDynamicGroupViewModel.getDynamicGroupList()
    }


    /**
     * position must be a valid index of groupList. Other groups' isSelect flags are not cleared
     * here; the chip click handler clears them first.
     */
    fun setSelectedState(position:Int){
        currentGroup=groupList[position]
        groupList.get(position).isSelect=true
        setUpdateTime(currentGroup!!)
    }
    /**
     * The label reads "更新于" followed by the group's rtime as it is.
     */
    fun setUpdateTime(dge:DynamicGroupEntity){
        mViewBind.tvUpdateTime.text="更新于"+dge.rtime
    }

}
