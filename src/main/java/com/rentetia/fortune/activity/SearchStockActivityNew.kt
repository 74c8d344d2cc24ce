/*
 * Runs a stock search screen with two states: typing shows live matches for stocks, funds and
 * plates, while an empty box shows search history, hot stocks, hot news and, under one market
 * config, hot plates. Each text change sends three typed requests through SearchModel, and
 * createObserver routes each reply to the matching adapter by its type field. Any pick from the
 * lists goes through addHistory, which keeps a deduplicated, newest-first list stored as JSON in
 * preferences. Picks then open a plate or stock detail and close this screen. In selection mode, a
 * stock pick is instead posted over EventBus.
 */
package com.rentetia.fortune.activity

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.example.marketmain.base.BasePageSize
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.util.ActivityCollector
import com.example.marketmain.entity.HotSearchListResultNew
import com.example.marketmain.entity.ReportPlateEntity
import com.example.marketmain.entity.stockdetail.StockDetailSetupStockSelectionBean
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.DarkThemeUtils
import com.gyf.immersionbar.ImmersionBar
import com.market.sdk.tcp.client.MarketConfig
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.rentetia.fortune.R
import com.rentetia.fortune.adapter.HotNewsSearchAdapterNew
import com.rentetia.fortune.adapter.HotPlateSearchAdapterNew
import com.rentetia.fortune.adapter.HotSearchAdapterNew
import com.rentetia.fortune.adapter.SearchHistoryAdapter
import com.rentetia.fortune.adapter.SearchMatchAdapter
import com.rentetia.fortune.adapter.SearchMatchPlateAdapter
import com.rentetia.fortune.databinding.ActivitySearchNewBinding
import com.rentetia.fortune.model.SearchModel
import com.rentetia.fortune.view.keyboard.KeyBoardNumber
import com.rentetia.lib.bean.HotSearchListResult
import com.rentetia.lib.net.constant.AppEventConstant
import com.rentetia.lib.net.constant.UrlConstantH5
import com.rentetia.lib.util.LogUtils
import com.rentetia.lib.util.SpTools

import java.util.ArrayList
import java.util.TreeMap

import org.greenrobot.eventbus.EventBus

import com.google.gson.reflect.TypeToken

@com.alibaba.android.arouter.facade.annotation.Route(path = "/homepage/searchDetail")
class SearchStockActivityNew : BaseVmVbActivity<SearchModel,ActivitySearchNewBinding>() {
    /**
     * Status bar is white, with dark icons unless the app is in dark theme, and keyboardEnable
     * lets the window adjust while a keyboard is shown.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.search_color_white)
            .fitsSystemWindows(true)
            .keyboardEnable(true)
            .statusBarDarkFont(!DarkThemeUtils.isDarkTheme(this),0.3f)
            .init()
    }

    /**
     * Search kinds sent to getHotSearchMatchList and compared against the type field of each reply
     * in createObserver to pick the target adapter.
     */
    private val TYPE_STOCK = 1
    private val TYPE_PLATE = 4
    private val TYPE_FUND = 5

    /**
     * Mirrors the current search text; the observer passes it to each match adapter along with
     * results.
     */
    var keyWords = ""
    /**
     * Read from the launching intent; when true, picking a stock reports it back through EventBus
     * instead of opening its detail page.
     */
    private var isSelfSelection = false
    var rootView: View? = null

    /**
     * Newest-first history shared by the history grid, addHistory and startStockDetail; the
     * adapter wraps this same list object.
     */
    private var hisStockList = ArrayList<Stock>()

    private var mHistoryAdapter: SearchHistoryAdapter? = null
    private val mSearchMatchAdapter = SearchMatchAdapter()
    /**
     * Same adapter class as the stock list, so onSearchItemClick treats fund picks exactly like
     * stock picks.
     */
    private val mSearchMatchFundAdapter = SearchMatchAdapter()
    private val mSearchMatchPlateAdapter = SearchMatchPlateAdapter()
    private val mHotSearchAdapter = HotSearchAdapterNew()
    /**
     * Hot-stock page shown, cycled 1 to 4 by nextHotStock.
     */
    private var stockPage = 1

    /**
     * Fields declared lower in the class, such as the hot plate and news adapters, are built with
     * the instance, so they already exist when this runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initLayout()
        mViewBind.setOnClick(this::onClick)
        rootView = this@SearchStockActivityNew.findViewById(android.R.id.content);
    }

    /**
     * 退出Activity
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initLayout() {
        initImmersionBar()
        if (intent.extras != null) {
            val extras = intent.extras
            // Missing extra leaves selection mode off.
            isSelfSelection = extras!!.getBoolean("isSelfSelection", false)
        }
        /** 弹出数字键盘 */
        keyBoard = KeyBoardNumber(this@SearchStockActivityNew, this, mViewBind.etSearch)

        // Returning false lets the field still handle the touch (focus, cursor) after the custom
        // keyboard is shown on finger-up.
        mViewBind.etSearch.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> keyBoard!!.showKeyboard()
                else -> {}
            }
            false
        }

        mViewBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Every non-empty change fires three requests, one per search kind. Clearing the text
            // only swaps the panels back to the hot section and leaves old match results in the
            // adapters.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                keyWords = charSequence.toString()
                LogUtils.e("---onTextChanged---$keyWords")
                if (!TextUtils.isEmpty(keyWords)) {
                    searchStock(keyWords)
                    mViewBind.llSearch.visibility = View.VISIBLE
                    mViewBind.llHot.visibility = View.GONE
                    mViewBind.ivDelete.visibility = View.VISIBLE
                } else {
                    mViewBind.ivDelete.visibility = View.GONE
                    mViewBind.llSearch.visibility = View.GONE
                    mViewBind.llHot.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Must run after isSelfSelection is read, since the match adapters are given that flag
        // here.
        initRecyclerView()

        searchHotStock(stockPage)

        searchHotNews()
    }

    private fun initRecyclerView() {
        //初始化搜索历史
        val s = SpTools.getString(this@SearchStockActivityNew, "search_history_new", "")
        // An empty or missing preference yields an empty list; otherwise the stored JSON array is
        // parsed back into Stock objects.
        hisStockList = if (TextUtils.isEmpty(s)) ArrayList<Stock>() else GsonUtils.fromJson(s, object : TypeToken<ArrayList<Stock?>?>() {}.type)
        if (hisStockList.isEmpty()) {
            mViewBind.llHistory.visibility = View.GONE
        } else {
            mViewBind.llHistory.visibility = View.VISIBLE
        }
        mHistoryAdapter = SearchHistoryAdapter(hisStockList)
        mHistoryAdapter!!.setOnItemClickListener(this::onHisItemClick)
        // Four columns, so the 16-entry cap in addHistory is four rows.
        mViewBind.rvHistory.setLayoutManager(GridLayoutManager(this@SearchStockActivityNew, 4))
        mViewBind.rvHistory.setAdapter(mHistoryAdapter)

        //初始化搜索匹配股票列表
        val linearLayoutManager = LinearLayoutManager(this@SearchStockActivityNew)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mViewBind.rvSearch.setLayoutManager(linearLayoutManager)
        mSearchMatchAdapter.setOnItemClickListener(this::onSearchItemClick)
        mSearchMatchAdapter.setSelfSelection(isSelfSelection)
        mViewBind.rvSearch.setAdapter(mSearchMatchAdapter)

        //初始化搜索匹配基金列表
        val linearLayoutManager2 = LinearLayoutManager(this@SearchStockActivityNew)
        linearLayoutManager2.orientation = RecyclerView.VERTICAL
        mViewBind.rvSearchFund.setLayoutManager(linearLayoutManager2)
        mSearchMatchFundAdapter.setOnItemClickListener(this::onSearchItemClick)
        mSearchMatchFundAdapter.setSelfSelection(isSelfSelection)
        mViewBind.rvSearchFund.setAdapter(mSearchMatchFundAdapter)

        //初始化搜索匹配板块列表
        val llm = LinearLayoutManager(this@SearchStockActivityNew)
        llm.orientation = RecyclerView.VERTICAL
        mViewBind.rvSearchPlate.setLayoutManager(llm)
        mSearchMatchPlateAdapter.setOnItemClickListener(this::onSearchItemClick)
        mViewBind.rvSearchPlate.setAdapter(mSearchMatchPlateAdapter)

        //推荐热搜股票
        val layoutManager = GridLayoutManager(this@SearchStockActivityNew, 2)
        mViewBind.rvHotStock.setLayoutManager(layoutManager)
        mHotSearchAdapter.setOnItemClickListener(this::onHotSearchItemClick)
        mViewBind.rvHotStock.setAdapter(mHotSearchAdapter)

        //热搜板块
        mViewBind.llHotPlan.visibility = View.GONE
        if (MarketConfig.instance.type == 2) {
            mViewBind.llHotPlan.visibility = View.VISIBLE

            //初始化热门板块搜索
            val gridLayoutManager = GridLayoutManager(this@SearchStockActivityNew, 2)
            mViewBind.rvHotPlan.setLayoutManager(gridLayoutManager)
            mHotPlateSearchAdapter.setOnItemClickListener(this::onHotPlateSearchItemClick)
            mViewBind.rvHotPlan.setAdapter(mHotPlateSearchAdapter)
            searchHotPlate()
        }

        //初始化热搜资讯列表
        val linearLayoutManager3 = LinearLayoutManager(this@SearchStockActivityNew)
        linearLayoutManager3.orientation = RecyclerView.VERTICAL
        mViewBind.rvHotNews.setLayoutManager(linearLayoutManager3)
        // News items open their sourceAddress in the web view instead of adding to history.
        mHotNewsSearchAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                WebViewActivity.startActivity("1006",mHotNewsSearchAdapter.getItem(position).sourceAddress, this@SearchStockActivityNew)
            }
        })
        mViewBind.rvHotNews.setAdapter(mHotNewsSearchAdapter)
    }

    /**
     * Records history before navigating, since both navigation paths call finish. Plate matches
     * open plate detail; stock and fund matches share SearchMatchAdapter and open stock detail.
     * Both log a Quotation_search_stock event.
     */
    private fun onSearchItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val t = baseQuickAdapter.getItem(i) as HotSearchListResult.DataDTO.RecordsDTO
        val secName = t.secName
        val secCode = t.secCode
        val codeType = t.codeType
        addHistory(secName, secCode, codeType)
        if (baseQuickAdapter is SearchMatchPlateAdapter) {
            startPlateDetailByType(secCode, codeType)
            val eventLog = AppEventConstant.getQuotationSearchStock(secCode, codeType)
            mViewModel.addAppEventLog("Quotation_search_stock", eventLog)
        } else if(baseQuickAdapter is SearchMatchAdapter) {
            startStockDetail(secCode, codeType, secName)
            val eventLog =
                AppEventConstant.getQuotationSearchStock(secCode, codeType)
            mViewModel.addAppEventLog("Quotation_search_stock", eventLog)
        } else {
            startStockDetail(secCode, codeType, secName)
        }
    }

    /**
     * 添加历史浏览记录
     *
     * @param stockName
     * @param stockCode
     * @param stockType
     */
    private fun addHistory(stockName: String, stockCode: String, stockType: Int) {
        // Entries are matched on code plus code type, so the same code under two types stays as
        // two entries.
        val stock = Stock(stockCode, stockType)
        stock.stockName = stockName
        val optionalStock =
            hisStockList.stream().filter { s: Stock -> s.stockcode == stock.stockcode && s.codeType == stock.codeType }.findFirst()
                .orElse(null)
        // Removes an existing entry so the re-added one moves to the front with the latest name
        // instead of appearing twice.
        optionalStock?.let { hisStockList.remove(it) }

        //加到第一个
        hisStockList.add(0, stock)
        //超过4行时截取列表
        val count = if (hisStockList.size <= 16) hisStockList.size else 16
        SpTools.setString(this@SearchStockActivityNew, "search_history_new", GsonUtils.toJson(hisStockList.subList(0, count)))
    }

    /**
     * Re-adding moves the tapped entry to the front of history. The route depends on whether its
     * code type is a plate.
     */
    private fun onHisItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = mHistoryAdapter!!.getItem(position)
        val stockCode = entity.stockcode
        val stockType = entity.codeType
        val stockName = entity.stockName
        addHistory(stockName, stockCode, stockType)
        if (MarketHelper.isPlate(stockType))    //板块
        {
            startPlateDetailByType(stockCode, stockType)
        } else {
            startStockDetail(stockCode, stockType, stockName)
        }
    }

    //热搜样式
    private fun onHotSearchItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Hot-stock records always open stock detail, even in plate-free form, and are added to
        // history first.
        val t = baseQuickAdapter.getItem(i) as HotSearchListResultNew.PageData.RecordsDTO
        val secCode = t.secCode
        val codeType = t.codeType
        val secName = t.secName
        addHistory(secName, secCode, codeType)
        startStockDetail(secCode, codeType, secName)
    }

    //热门板块点击
    private fun onHotPlateSearchItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val stock = (baseQuickAdapter.getItem(i) as Realtime).stock
        // Navigation runs before addHistory here. finish only schedules closing, so the history
        // write still happens.
        startPlateDetailByType(stock.stockcode, stock.codeType)
        addHistory(stock.stockName, stock.stockcode, stock.codeType)
    }

    fun onClick(view: View) {
        if (view === mViewBind.ivBack) {
            finish()
        } else if (view === mViewBind.ivDelete) {
            mViewBind.etSearch.setText("")
        } else if (view === mViewBind.tvSearch) {
            finish()
        } else if (view === mViewBind.ivHide) {
            // The arrow's rotation doubles as the expanded flag: 0 means collapsed, 180 means
            // expanded with the clear button shown.
            if (mViewBind.ivHide.rotation == 0f) {
                mViewBind.ivHide.rotation = 180f
                mViewBind.tvHisDel.visibility = View.VISIBLE
                mHistoryAdapter!!.setExpanded(true)
            } else {
                mViewBind.ivHide.rotation = 0f
                mViewBind.tvHisDel.visibility = View.GONE
                mHistoryAdapter!!.setExpanded(false)
            }
        } else if (view === mViewBind.tvHisDel) {
            //清除历史浏览记录
            SpTools.setString(this, "search_history_new", "")
            hisStockList.clear()
            mViewBind.llHistory.visibility = View.GONE
        } else if (view === mViewBind.tvStockNext || view === mViewBind.ivStockNext) {
            nextHotStock()
        } else if (view === mViewBind.tvPlateNext || view === mViewBind.ivPlateNext) {
            // Page is advanced here and wrapped inside nextHotPlate, unlike stock paging, which
            // advances inside nextHotStock.
            platePage++
            nextHotPlate()
        } else if (view === mViewBind.tvAllHotNews) {
            //跳转查看更多资讯
            WebViewActivity.startActivity("1006",UrlConstantH5.H5_HOT_NEWS_ALL, this)
        }
    }

    override fun createObserver() {
        mViewModel.apply {
            // All three search kinds arrive on this one LiveData, and the reply's type field
            // chooses the adapter. Failed replies leave the previous results on screen.
            mSearchEntityState.observe(this@SearchStockActivityNew) {
                if (it.isSuccess) {
                    val data = it.data as HotSearchListResult.DataDTO
                    val type = data.type
                    if (type == TYPE_STOCK) {
                        mSearchMatchAdapter.setKeyWord(keyWords)
                        mSearchMatchAdapter.setNewInstance(data.records)
                        // Each section header is shown only when its result list is non-empty.
                        if (mSearchMatchAdapter.data.size > 0) {
                            mViewBind.tvStock.visibility = View.VISIBLE
                        } else {
                            mViewBind.tvStock.visibility = View.GONE
                        }
                    } else if (type == TYPE_PLATE) {
                        mSearchMatchPlateAdapter.setKeyWord(keyWords)
                        mSearchMatchPlateAdapter.setNewInstance(data.records)
                        if (mSearchMatchPlateAdapter.data.size > 0) {
                            mViewBind.tvPlate.visibility = View.VISIBLE
                        } else {
                            mViewBind.tvPlate.visibility = View.GONE
                        }
                    } else if (type == TYPE_FUND) {
                        mSearchMatchFundAdapter.setKeyWord(keyWords)
                        mSearchMatchFundAdapter.setNewInstance(data.records)
                        if (mSearchMatchFundAdapter.data.size > 0) {
                            mViewBind.tvFund.visibility = View.VISIBLE
                        } else {
                            mViewBind.tvFund.visibility = View.GONE
                        }
                    }
                }
            }

            mHotSearchStockEntityState.observe(this@SearchStockActivityNew) {
                if (it.isSuccess) {
                    val list = it.data as HotSearchListResultNew?
                    val stockList = list?.pageData?.records
                    // A null page or records list is passed straight to setNewInstance.
                    mHotSearchAdapter.setNewInstance(stockList)
                }
            }

            mHotSearchNewsEntityState.observe(this@SearchStockActivityNew) {
                if (it.isSuccess) {
                    val data = it.data as BasePageSize?
                    mHotNewsSearchAdapter.setNewInstance(data?.records?.toMutableList())
                }
            }
        }

    }

    /**
     * 搜索股票
     */
    private fun searchStock(keyWords: String) {
        // Three independent requests; their replies may come back in any order, and each fills
        // only its own section.
        mViewModel.getHotSearchMatchList(keyWords, TYPE_STOCK)
        mViewModel.getHotSearchMatchList(keyWords, TYPE_FUND)
        mViewModel.getHotSearchMatchList(keyWords, TYPE_PLATE)
    }

    private fun nextHotStock() {
        // Wraps after page 4: from 4, the next request is page 1.
        stockPage++
        if (stockPage > 4) {
            stockPage = 1
        }
        searchHotStock(stockPage)
    }

    private fun searchHotStock(page: Int) {
        val map = TreeMap<String, Any>()

        // TreeMap keeps the parameters sorted by key; four items fill two rows of the two-column
        // grid.
        map["page"] = page
        map["pageSize"] = 4

        mViewModel.getHotSearchStockList(map)
    }

    private fun searchHotPlate() {
        // Repeats the config check from initRecyclerView. The reply comes back through mHandler to
        // disposeMessage, tagged "3".
        if (MarketConfig.instance.type == 2) {
            StockServiceApi.getInstances()!!.requestReportSort(
                (-23290).toShort(),
                10057, 0, 16, true, null, "3", mHandler
            )
        }
    }

    private fun searchHotNews() {
        val map = TreeMap<String, Any>()

        map["page"] = 1
        map["pageSize"] = 4

        mViewModel.getHotSearchNewList(map)
    }

    //热门板块
    private val mHotPlateSearchAdapter = HotPlateSearchAdapterNew()
    /**
     * Accumulates every plate row received; nextHotPlate shows it four at a time.
     */
    private var mChoicePlateList = ArrayList<Realtime>()
    private var platePage = 1

    /**
     * Shows page platePage as a four-item slice. For example, page 2 gives indices 4 to 8: with 10
     * rows it shows 4 to 7, with 6 rows it shows 4 and 5, and with 3 rows nothing changes. Page 5
     * wraps to 1.
     */
    private fun nextHotPlate() {
        if (platePage > 4) {
            platePage = 1
        }
        val fromIndex = (platePage - 1) * 4
        val count = platePage * 4
        if (mChoicePlateList.size >= count) {
            mHotPlateSearchAdapter.setNewInstance(
                mChoicePlateList.subList(
                    fromIndex,
                    count
                )
            )
        } else {
            if (mChoicePlateList.size > fromIndex) mHotPlateSearchAdapter.setNewInstance(
                mChoicePlateList.subList(
                    fromIndex,
                    mChoicePlateList.size
                )
            )
        }
    }


    private val mHotNewsSearchAdapter = HotNewsSearchAdapterNew()
    private var keyBoard: KeyBoardNumber? = null

    /**
     * Only the message with what 8976 is handled, and only replies tagged "3", the tag
     * searchHotPlate sends, are taken. They are appended to the plate list and page platePage is
     * redrawn. Every message is reported as handled.
     */
    override fun disposeMessage(msg: Message): Boolean {
        when (msg!!.what) {
            8976 -> {
                val entity = msg.obj as ReportPlateEntity
                if (CollectionUtils.isNotEmpty(entity.realtimeList)) {
                    if (entity.type == "3")
                    {
                        mChoicePlateList.addAll(entity.realtimeList)

                        nextHotPlate()
                    }
                }
            }
            else -> {}
        }
        return true
    }

    /**
     * Opens plate detail with the code and type in the bundle, closes any open stock detail
     * screen, then closes this one.
     */
    private fun startPlateDetailByType(stockCode: String, codeType: Int) {
        val bundle = Bundle()
        bundle.putString("BUNDLE_PLATE_STOCK_CODE", stockCode)
        bundle.putInt("BUNDLE_PLATE_STOCK_CODE_TYPE", codeType)
        ARouter.getInstance().build("/market/plateDetail_P").with(bundle)
            .withTransition(R.anim.move_right_in, R.anim.move_left_out).navigation(this)
        ActivityCollector.killActivity(IndividualStockDetailActivityP::class.java)
        finish()
    }

    private fun startStockDetail(secCode: String, codeType: Int, secName: String) {
        // In selection mode no page is opened; the bean goes to whoever subscribes, and the screen
        // closes.
        if (isSelfSelection) {
            val bean = StockDetailSetupStockSelectionBean(secCode, secName, codeType)
            EventBus.getDefault().post(bean)
            finish()
        } else {
            var stockList = ArrayList<Stock>()
            // Only non-plate history entries are handed to stock detail, in newest-first order,
            // with index 0 and an index flag taken from the code type.
            for (stock in hisStockList) {
                if (!MarketHelper.isPlate(stock.codeType)){
                    stockList.add(stock)
                }
            }
            val bundle =
                IndividualStockDetailActivityP.buildBundle(secCode, codeType, stockList, 0, "0",MarketHelper.isIndex(codeType))
            ARouter.getInstance().build("/market/individualStockDetail").with(bundle)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out).navigation(this)

            // Same order as plate navigation: launch first, then close the stock detail screen by
            // class, then close this screen.
            ActivityCollector.killActivity(IndividualStockDetailActivityP::class.java)
            finish()
        }

    }
}
